/*
 * Publishes a program file described by an SQRJobModelInfo, together with the files it depends on,
 * and returns the resulting SQRJobImpl. loadProgram first builds a private temporary load area and
 * writes the program plus every attached extra, custom, SPF and include file into it, publishing
 * each attachment as a document. Then process runs SQRAnalyzer over the local copy to find
 * referenced include files, input data files and parameters. It publishes the referenced files,
 * creates the program through CreateSQRProgramCommand and copies the job settings onto it. The
 * instance fields carry state from step to step, so process relies on setupLoadArea having set
 * m_dir, m_file and the loaded-file tables.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.Document;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IDocumentInfo;
import com.prilenor.one.services.publisher.idl.IPODataMover;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.info.DocumentInfo;
import com.prilenor.one.services.publisher.info.PODataManager;
import com.prilenor.one.services.publisher.info.ParameterInfo;
import com.prilenor.one.services.publisher.info.SQRJobModelInfo;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.ChangePropertiesCommand;
import com.garsaza.transformer.Container;
import com.garsaza.transformer.ContainerPathName;
import com.garsaza.transformer.CreateSQRProgramCommand;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.Folder;
import com.garsaza.transformer.GetContainerPathNameCommand;
import com.garsaza.transformer.GetCurrentFolderCommand;
import com.garsaza.transformer.GetFolderByPathCommand;
import com.garsaza.transformer.ModifyVersionCommand;
import com.garsaza.transformer.Query;
import com.garsaza.transformer.QueryMiniContainersCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramVersion;
import com.garsaza.transformer.SetFolderCommand;
import com.garsaza.transformer.Version;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class SQRProgramLoader implements PublisherConst {
	static Class sqrProgramLoaderClass;
	/**
	 * The static field caches the Class object, so the lookup by name happens only when the field
	 * is still null.
	 */
	private static Log log = Log.getLog(sqrProgramLoaderClass == null ? (sqrProgramLoaderClass = loadClassByName("com.prilenor.one.services.publisher.impl.SQRProgramLoader")) : sqrProgramLoaderClass);

	public static final String ERR_INVALID_LIFESPAN = "Invalid life span entered!";
	private CommandDispatcher m_dispatcher;
	private SQRJobModelInfo m_sqrInfo;
	/**
	 * Type codes stored in FileReference.m_type to record which attachment list a copied file came
	 * from.
	 */
	private static final int CUSTOM = 1;
	private static final int EXTRA = 2;
	private static final int SPF = 3;
	private static final int INCLUDE = 4;
	private File m_dir;
	private File m_file;
	/**
	 * Stays null until selectExistingSQRFiles fills it, which happens lazily on the first
	 * existence check.
	 */
	private Vector m_existingSQRFiles;
	private boolean m_loadedAnyPrograms;
	private boolean m_loadedAnyFiles;
	/**
	 * These tables map an attachment's file name to its FileReference. m_includeFilesLoaded is
	 * consulted later so that an include file already copied and published is not published a
	 * second time.
	 */
	private Hashtable m_includeFilesLoaded;
	private Hashtable m_extraFilesLoaded;
	private Hashtable m_spfFilesLoaded;
	private Hashtable m_dataFilesLoaded;
	/**
	 * m_includeFilesToLoad is assigned from the analyzer in process; the add and clear methods for
	 * it need that assignment to have happened.
	 */
	private Vector m_includeFilesToLoad;
	private Vector m_dataFilesToLoad;
	private Vector m_extraFilesToLoad;
	private Vector m_spfFilesToLoad;
	private String m_name;
	private Container m_existingSQRProg;
	private SQRAnalyzer m_analyzer;
	/**
	 * Collect the Uuids of published include and data files; updateProgramProperties turns them
	 * into arrays on the job.
	 */
	private Vector m_includeFiles;
	private Vector m_dataFiles;
	private Vector m_runTimeParams;
	private Vector m_askParams;
	private Vector m_keyWords;
	private DataContainer m_iniFile;
	private boolean m_success;
	private Vector m_existingQueryResults;
	private Vector m_existingQueryResultNames;
	private SQRJobImpl m_SQRJob;
	private static Hashtable s_metaTable;
	/**
	 * Base for the load areas, read from the named system property, defaulting to a tmp folder
	 * under the working directory.
	 */
	private static String s_tmpPrefix = System.getProperty("brio.one.tmpdir", "." + File.separator + "tmp");

	/**
	 * Only the keyword, include, data and data-to-load collections are created here; the parameter
	 * vectors and the loaded-file tables stay null until setupLoadArea and process assign them.
	 */
	public SQRProgramLoader(CommandDispatcher dispatcher, SQRJobModelInfo sqrInfo) {
		super();
		m_dispatcher = dispatcher;
		m_sqrInfo = sqrInfo;
		m_existingSQRFiles = null;
		m_loadedAnyPrograms = false;
		m_loadedAnyFiles = false;
		m_keyWords = new Vector();
		m_includeFiles = new Vector();
		m_dataFiles = new Vector();
		m_dataFilesToLoad = new Vector();
		m_SQRJob = null;
		m_success = false;
	}

	/**
	 * Runs the whole load: the load area is prepared before process, which reads the files it
	 * wrote. Checked or unchecked failures all leave as BaseException.
	 */
	public SQRJobImpl loadProgram() throws BaseException {
		File dir = setupLoadArea();
		try {
			m_name = m_sqrInfo.getName();
			return process();
		} catch (Throwable th) {
			if (th instanceof BaseException) {
				// Rethrows the same BaseException with its stack trace refilled from this point.
				throw (BaseException) th.fillInStackTrace();
			} else {
				throw new BaseException(th);
			}
		} finally {
			// The load area is removed on success and failure alike, once published documents no
			// longer need the local copies.
			if (dir != null && dir.exists()) {
				deleteLoadArea(dir);
			}
		}
	}

	/**
	 * mkdir creates only the last path level, and deleteOnExit removes the folder at JVM exit only
	 * if it is empty by then.
	 */
	private File getTempDir() throws BaseException {
		File tmp = new File(s_tmpPrefix);
		if (!tmp.exists()) {
			tmp.mkdir();
			tmp.deleteOnExit();
		}
		return tmp;
	}

	private File setupLoadArea() throws BaseException {
		try {
			// createTempFile reserves a unique name as an empty file; deleting it and making a
			// directory with that name gives each load its own folder.
			m_dir = File.createTempFile("sqr", "", getTempDir());
			if (!m_dir.delete() || !m_dir.mkdir()) {
				throw new IOException("Unable to create load area " + m_dir);
			}
			// When no data file name is given, the last path part of the job name is used, e.g.
			// "reports/sales.sqr" gives "sales.sqr".
			String filename = m_sqrInfo.getDataFilename();
			if (filename == null || SimpleUtility.equals(filename.trim(), null)) {
				filename = new File(m_sqrInfo.getName()).getName();
			}
			m_file = resolveInDir(m_dir, filename);
			m_sqrInfo.saveContentsToFile(m_file.getCanonicalPath(), false);
			// Each copy also publishes the file through addDataFile, so every entry in these
			// tables carries a repository Uuid.
			m_dataFilesLoaded = copyFiles(EXTRA, m_dir, m_sqrInfo.getExtraFilesPOData());
			m_extraFilesLoaded = copyFiles(CUSTOM, m_dir, m_sqrInfo.getCustomFilesPOData());
			m_spfFilesLoaded = copyFiles(SPF, m_dir, m_sqrInfo.getSPFFilesPOData());
			m_includeFilesLoaded = copyFiles(INCLUDE, m_dir, m_sqrInfo.getIncludeFilesPOData());
			return m_dir;
		} catch (IOException ioe) {
			throw new BaseException(ioe);
		}
	}

	/**
	 * For each mover the transmitted data is written into the load area under its file name, then
	 * published. An empty array gives an empty table, and a repeated file name overwrites the
	 * earlier entry.
	 */
	private Hashtable copyFiles(int type, File dir, IPODataMover[] mover) throws BaseException {
		try {
			Hashtable files = new Hashtable();
			for (int i = 0; i < mover.length; i++) {
				File file = resolveInDir(dir, mover[i].fileName);
				PODataManager potd = new PODataManager(mover[i].xmitData, m_sqrInfo.getLocalTransfer(), false, null, m_dispatcher);
				String canPath = file.getCanonicalPath();
				potd.saveContentsToFile(canPath, false);
				FileReference ref = new FileReference(type, addDataFile(canPath), mover[i].fileName, canPath);
				files.put(mover[i].fileName, ref);
			}
			return files;
		} catch (IOException ioe) {
			throw new BaseException(ioe);
		}
	}

	/**
	 * Compares canonical paths so names such as "../x.inc" that resolve outside dir raise
	 * IOException, while "sub/a.inc" passes. The trailing separator stops a sibling folder whose
	 * name merely starts with dir's name from passing the prefix check.
	 */
	private File resolveInDir(File dir, String name) throws IOException {
		File file = new File(dir, name);
		String base = dir.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		if (!file.getCanonicalPath().startsWith(base)) {
			throw new IOException("File name '" + name + "' is outside the load area");
		}
		return file;
	}

	/**
	 * Builds a DocumentInfo whose first version is the local file, marked auto-delete and
	 * browsable, then publishes it and returns the new Uuid.
	 */
	private Uuid addDataFile(String filename) throws BaseException {
		IDocumentInfo idoc = DocumentInfo.createIDocumentInfo();
		DocumentInfo docInfo = new DocumentInfo(idoc);
		docInfo.setLocalTransfer(true);
		docInfo.addVersion(filename, Version.FIRST_VERSION);
		docInfo.setName(new File(filename).getName());
		docInfo.setDescription("automatically loaded job dependent file");
		docInfo.setAutoDelete(true);
		docInfo.setBrowsable(true);
		docInfo.setClientFileName(new File(filename).getName());
		docInfo.setDefaultKeywords(true);
		docInfo.setInline(false);

		PublisherContext pubctx = m_dispatcher.getPublisherContext();
		IPortalObject ibo = new IPortalObject();
		ibo.documentInfo(idoc);
		return pubctx.publish(pubctx.getRequestContext(), ibo);
	}

	/**
	 * Deletes only the direct children and then the folder; File.delete fails on a non-empty
	 * subfolder, and the results are not checked.
	 */
	private void deleteLoadArea(File dir) throws BaseException {
		String filenames[] = dir.list();
		for (int i = 0; i < filenames.length; i++) {
			new File(dir, filenames[i]).delete();
		}
		dir.delete();
	}

	/**
	 * Records an existing repository document as an include file. There is no local copy, so its
	 * name doubles as the path, and an entry with the same name is replaced.
	 */
	public void addIncludeFile(Document doc) throws BaseException {
		if (doc != null) {
			m_includeFilesLoaded.put(doc.getName(), new FileReference(INCLUDE, doc.getIdentifier(), doc.getName(), doc.getName()));
		}
	}

	/**
	 * Null or empty input leaves the vector untouched. When getReplaceParms is set, earlier
	 * entries are dropped before the new ones are appended, and the vector must not be null.
	 */
	void addParameters(Vector vector, Parameter[] params) throws BaseException {
		if (params == null || params.length == 0) {
			return;
		}

		if (m_sqrInfo.getReplaceParms()) {
			vector.removeAllElements();
		}

		for (int i = 0; i < params.length; i++) {
			vector.add(params[i]);
		}
	}

	/**
	 * m_askParams is created in process, so this works only after that assignment.
	 */
	public void addCompileTimeParameters(Parameter[] params) throws BaseException {
		addParameters(m_askParams, params);
	}

	public void addRunTimeParameter(Parameter[] params) throws BaseException {
		addParameters(m_runTimeParams, params);
	}

	/**
	 * Duplicates are skipped by exact, case-sensitive comparison; the first occurrence keeps its
	 * position.
	 */
	public void addIncludeFile(String filename) throws BaseException {
		for (int i = 0; i < m_includeFilesToLoad.size(); i++) {
			if (((String) m_includeFilesToLoad.elementAt(i)).equals(filename)) {
				return;
			}
		}

		m_includeFilesToLoad.addElement(filename);
	}

	public void addIncludeFiles(String filenames[]) throws BaseException {
		for (int i = 0; i < filenames.length; i++) {
			addIncludeFile(filenames[i]);
		}
	}

	public void clearIncludeFileToLoad() {
		m_includeFilesToLoad.removeAllElements();
	}

	public void clearIncludeFile() {
		m_includeFiles.removeAllElements();
	}

	/**
	 * Same case-sensitive de-duplication as for include files.
	 */
	public void addDataFileToLoad(String filename) {
		for (int i = 0; i < m_dataFilesToLoad.size(); i++) {
			if (((String) m_dataFilesToLoad.elementAt(i)).equals(filename)) {
				return;
			}
		}

		m_dataFilesToLoad.addElement(filename);
	}

	public void addDataFilesToLoad(String filenames[]) {
		for (int i = 0; i < filenames.length; i++) {
			addDataFileToLoad(filenames[i]);
		}
	}

	public void addDataFilesToLoad(Vector filenames) {
		for (int i = 0; i < filenames.size(); i++) {
			addDataFileToLoad((String) filenames.elementAt(i));
		}
	}

	public void clearDataFileToLoad() {
		m_dataFilesToLoad.removeAllElements();
	}

	public void clearDataFile() {
		m_dataFiles.removeAllElements();
	}

	public void removeAllKeywords() {
		m_keyWords.removeAllElements();
	}

	/**
	 * Parameters explicitly present in m_sqrInfo take precedence; only when none are given are the
	 * analyzer's discovered parameters used.
	 */
	public SQRJobImpl process() throws BaseException {
		m_analyzer = new SQRAnalyzer(m_dispatcher);
		m_analyzer.doSQRAnalysis(m_file);
		m_includeFilesToLoad = m_analyzer.getIncludeFiles();
		addDataFilesToLoad(m_analyzer.getInputFiles());
		// A fresh vector is used here, so the replace flag in addParameters has nothing earlier to
		// clear.
		if (m_sqrInfo.getRuntimeParameters() != null && m_sqrInfo.getRuntimeParameters().length != 0) {
			m_runTimeParams = new Vector();
			addRunTimeParameter(m_sqrInfo.getRuntimeParameters());
		} else
			m_runTimeParams = m_analyzer.getInputParams();

		if (m_sqrInfo.getAskParameters() == null || m_sqrInfo.getAskParameters().length == 0) {
			m_askParams = m_analyzer.getAskParams();
		} else {
			m_askParams = new Vector();
			addCompileTimeParameters(m_sqrInfo.getAskParameters());
		}
		addSQRProgram(m_analyzer.isSecure());
		if (m_sqrInfo.isCompiled()) {
		}
		return m_SQRJob;
	}

	/**
	 * Include and data files are published before the program is created, so their Uuids are
	 * already in m_includeFiles and m_dataFiles when updateProgramProperties copies them onto the
	 * job.
	 */
	private boolean addSQRProgram(boolean isSecure) throws BaseException {
		loadIncludeFiles();
		loadDataFiles();
		m_success = loadSQRProgram(isSecure);
		if (m_success) {

			updateProgramProperties(isSecure);

			if (m_sqrInfo.getINIFile() != null) {
				m_SQRJob.setINIFile(m_sqrInfo.getINIFile());
			}
		}
		return m_success;
	}

	/**
	 * Accepts names longer than four characters that end in ".sqr" in any case and are readable in
	 * pathname, e.g. "a.SQR" passes but ".sqr" does not.
	 */
	public boolean accept(File pathname, String name) {
		if ((name.length() > 4) && (name.substring(name.length() - 4).equalsIgnoreCase(".sqr"))) {
			boolean readable = (new File(pathname, name)).canRead();
			if (readable)
				return true;
		}
		return false;
	}

	/**
	 * Strips the last four characters when ".sqr" occurs anywhere in m_name, e.g. "sales.sqr"
	 * becomes "sales". It then matches container names without regard to case and stores the first
	 * match in m_existingSQRProg.
	 */
	private boolean programExistsInReportMart() {
		if (m_existingSQRFiles == null)
			selectExistingSQRFiles();

		Container container;
		String str;
		for (int i = 0; i < m_existingSQRFiles.size(); i++) {
			container = (Container) m_existingSQRFiles.elementAt(i);
			if (m_name.indexOf(".sqr") > -1)
				str = m_name.substring(0, m_name.length() - 4);
			else
				str = m_name;
			if (container.getName().equalsIgnoreCase(str)) {
				m_existingSQRProg = container;
				return true;
			}
		}
		return false;
	}

	/**
	 * Switches to the root folder so the query spans the whole repository, then restores the
	 * folder that was current. Any failure is logged and the names gathered so far are returned.
	 */
	private Vector doesFileExistAnywhereInReportMartXXX(String fileName) {
		String current = "GetCurrentFolderCommand";
		m_existingQueryResults = new Vector();
		m_existingQueryResultNames = new Vector();
		try {
			Folder folder = (Folder) m_dispatcher.submit(new GetCurrentFolderCommand());
			String current1 = "GetFolderByPathCommand";
			Folder root = (Folder) m_dispatcher.submit(new GetFolderByPathCommand("/"));
			String current2 = "SetFolderCommand";
			m_dispatcher.submit(new SetFolderCommand(root));
			Query query = new Query();
			query.setName(fileName);
			query.setBrowsable(false);
			query.setClientFilename(true);
			query.setMaxVersions(Query.RETURN_ALL_VERSIONS);
			query.setResolveLinks(true);
			String current3 = "QueryMiniContainersCommand";
			ResultVector temp = (ResultVector) m_dispatcher.submit(new QueryMiniContainersCommand(query));
			String current4 = "GetContainerPathNameCommand";
			ContainerPathName path;
			ResultVector results = (ResultVector) m_dispatcher.submit(new GetContainerPathNameCommand(temp));
			String fullname;
			for (int i = 0; i < results.size(); i++) {
				path = (ContainerPathName) results.elementAt(i);
				fullname = path.getFullPathName();
				// Keeps only paths strictly longer than the name that end with it, e.g.
				// "/a/b/x.dat" for "x.dat".
				if (fullname.length() > fileName.length() && fullname.substring(fullname.length() - fileName.length()).equals(fileName)) {
					m_existingQueryResults.addElement(path);
					m_existingQueryResultNames.addElement(fullname);
				}
			}
			String current5 = "SetFolderCommand";
			folder = (Folder) m_dispatcher.submit(new SetFolderCommand(folder));
		} catch (Exception e) {
			log.error(e);
		}
		return m_existingQueryResultNames;
	}

	/**
	 * The returned array is index-aligned with idents, which loadIncludeFiles relies on when
	 * pairing documents with their Uuids.
	 */
	private Document[] resolveDocumentReferences(Uuid idents[]) throws BaseException {
		Document[] docs = new Document[idents.length];
		PublisherContext pubcontext = m_dispatcher.getPublisherContext();
		ServerRequestContext requestContext = pubcontext.getRequestContext();
		for (int i = 0; i < docs.length; i++) {
			docs[i] = (Document) pubcontext.getObjectByUuid(requestContext, PrefetchAdvice.FULL, idents[i], PortalEntityType.BASE_OBJECT);
		}
		return docs;
	}

	/**
	 * Explicitly listed include documents are registered first. Files the analyzer referenced but
	 * not yet in m_includeFilesLoaded are then published, and finally every Uuid in that table is
	 * appended.
	 */
	private void loadIncludeFiles() throws BaseException {
		Uuid[] includeFileIdents = m_sqrInfo.getIncludeFiles();
		Document[] docs = resolveDocumentReferences(includeFileIdents);
		for (int i = 0; i < docs.length; i++) {
			addIncludeFile(docs[i]);
			m_includeFiles.addElement(includeFileIdents[i]);
		}

		loadReferencedIncludeFiles();
		for (Enumeration refs = m_includeFilesLoaded.elements(); refs.hasMoreElements();) {
			FileReference ref = (FileReference) refs.nextElement();
			m_includeFiles.addElement(ref.m_uuid);
		}
		return;
	}

	/**
	 * Names already in m_includeFilesLoaded are skipped. A name is published only if it resolves
	 * inside the load area and the file exists and is readable. A resolve failure is logged per
	 * file, but any other exception ends the whole loop.
	 */
	private void loadReferencedIncludeFiles() throws BaseException {
		String filename;
		try {
			FileReference ref;
			for (int i = 0; i < m_includeFilesToLoad.size(); i++) {
				filename = (String) m_includeFilesToLoad.elementAt(i);
				if ((ref = (FileReference) m_includeFilesLoaded.get(filename)) == null) {
					ObjectTypeImpl inc = ObjectTypeImpl.getObjectTypeFromMimeType(m_dispatcher, PrefetchAdvice.FULL, "text/includefile");
					File path = null;
					try { path = resolveInDir(m_dir, filename); } catch (IOException e) { log.error(e); }
					if (path != null && path.exists() && path.canRead()) {
						Document doc = storeOrReplaceDataContainer(filename, inc, path, false);
						if (doc != null)
							m_includeFilesLoaded.put(filename, new FileReference(INCLUDE, doc.getIdentifier(), filename, filename));
					} else {
						log.error("Unable to locate or read include file '" + filename + "'. This file will not be loaded");
					}
				}
			}
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Picks the object type from the upper-cased extension: HTM or HTML map to text/html, DAT or
	 * no extension to binary/datafile, anything else, e.g. "CSV" from "rates.csv", to a lookup by
	 * extension that may yield null. Unreadable files are skipped without a log entry, and files
	 * are stored inline.
	 */
	private void loadDataFiles() {
		try {
			String filename;
			ObjectType meta;
			for (int i = 0; i < m_dataFilesToLoad.size(); i++) {
				filename = (String) m_dataFilesToLoad.elementAt(i);
				String str = getFileNameExtension(filename);
				if (str != null) {
					if ((str.equals("HTM")) || (str.equals("HTML"))) {
						meta = ObjectTypeImpl.getObjectTypeFromMimeType(m_dispatcher, PrefetchAdvice.FULL, "text/html");
					} else if (str.equals("DAT")) {
						meta = ObjectTypeImpl.getObjectTypeFromMimeType(m_dispatcher, PrefetchAdvice.FULL, "binary/datafile");
					} else
						meta = FindOrAddMetaTypeInReportMart(str);
				} else
					meta = ObjectTypeImpl.getObjectTypeFromMimeType(m_dispatcher, PrefetchAdvice.FULL, "binary/datafile");

				File path = null;
				try { path = resolveInDir(m_dir, filename); } catch (IOException e) { log.error(e); }
				if (path != null && path.canRead()) {
					Document doc = storeOrReplaceDataContainer(filename, meta, path, true);
					if (doc != null) {
						m_dataFiles.addElement(doc.getIdentifier());
					}
				}
			}
		} catch (Exception e) {
			log.error(e);
		}
	}

	/**
	 * Works on the container found by programExistsInReportMart, so m_existingSQRProg must be set.
	 * The existing job is fetched by its Uuid and its version data is replaced with the local
	 * program file.
	 */
	private boolean replaceSQRProgram() throws BaseException {
		m_SQRJob = null;
		Object file = null;
		if (m_SQRJob == null) {
			Uuid uuid = m_existingSQRProg.getUuid();
			m_SQRJob = (SQRJobImpl) m_dispatcher.getObjectByUuid(PrefetchAdvice.FULL, uuid, PortalEntityType.BASE_OBJECT);
		} else {
			file = m_SQRJob.getIdentifier();
		}
		m_SQRJob.getTAPISQRProgramVersion().setData(m_file);
		m_loadedAnyPrograms = true;
		return true;
	}

	/**
	 * Creates a new program from the local file under the job's name in the fetched subservice. It
	 * returns true whenever submit does not throw, and marks that both a program and files were
	 * loaded.
	 */
	private boolean loadSQRProgram(boolean isSecure) throws BaseException {
		File file = null;

		CreateSQRProgramCommand cmd = new CreateSQRProgramCommand(m_sqrInfo.getName(), SQRSubserviceImpl.fetchSubservice(m_dispatcher, m_sqrInfo.getSubservice()), m_file);
		cmd.setSecureMode(isSecure);
		m_SQRJob = new SQRJobImpl(m_dispatcher, PrefetchAdvice.FULL, (SQRProgram) m_dispatcher.submit(cmd));
		m_loadedAnyPrograms = true;
		m_loadedAnyFiles = true;
		return true;
	}

	/**
	 * Preloaded include and extra file Uuids are merged with those gathered during the load before
	 * being set on the job. Each group of setters has its own try, so a BaseException in one group
	 * is logged and the later groups still run. The version and container changes are submitted at
	 * the end, then the job info is refreshed.
	 */
	private boolean updateProgramProperties(boolean isSecure) throws BaseException {
		Uuid[] includeFileIdents = m_sqrInfo.getPreloadedIncludeFiles();
		for (int i = 0; i < includeFileIdents.length; i++) {
			m_includeFiles.addElement(includeFileIdents[i]);
		}
		includeFileIdents = new Uuid[m_includeFiles.size()];
		m_includeFiles.copyInto(includeFileIdents);

		m_SQRJob.setIncludeFiles(includeFileIdents);

		Uuid[] dataFileIdents = m_sqrInfo.getPreloadedExtraFiles();
		for (int i = 0; i < dataFileIdents.length; i++) {
			m_dataFiles.addElement(dataFileIdents[i]);
		}
		dataFileIdents = new Uuid[m_dataFiles.size()];
		m_dataFiles.copyInto(dataFileIdents);

		m_SQRJob.setDataFiles(dataFileIdents);

		m_SQRJob.setSPFFiles(m_sqrInfo.getSPFFiles());

		try {
			// Secure mode forces HTML output with a table of contents and turns every other output
			// format off. These flags are set on m_sqrInfo, the model passed in by the caller.
			if (isSecure) {
				m_sqrInfo.setHTMLToc(true);
				m_sqrInfo.setHTMLOutput(true);
				m_sqrInfo.setBQDOutput(false);
				m_sqrInfo.setCSVOutput(false);
				m_sqrInfo.setHPOutput(false);
				m_sqrInfo.setLPOutput(false);
				m_sqrInfo.setPDFOutput(false);
				m_sqrInfo.setPSOutput(false);
			}
			m_SQRJob.setExceptionsEnabled(m_sqrInfo.getExceptionsEnabled());
			m_SQRJob.setExceptionText(m_sqrInfo.getExceptionText());
		} catch (BaseException be) {
			log.error(be);
		}

		// Every element must be a ParameterInfo; the cast is outside the try, so another type
		// aborts the whole update.
		if (m_askParams != null) {
			ParameterImpl[] askParams = new ParameterImpl[m_askParams.size()];
			for (int i = 0; i < m_askParams.size(); i++) {
				askParams[i] = new ParameterImpl(m_dispatcher, (ParameterInfo) m_askParams.elementAt(i));
			}
			try {
				m_SQRJob.setAskParameters(askParams);
			} catch (BaseException be) {
				log.error(be);
			}
		}

		// Elements must be Parameter instances for the same reason.
		if (m_runTimeParams != null) {
			Parameter[] runtimeParams = new Parameter[m_runTimeParams.size()];
			for (int i = 0; i < runtimeParams.length; i++) {
				runtimeParams[i] = (Parameter) m_runTimeParams.elementAt(i);
			}
			try {
				m_SQRJob.setRuntimeParameters(runtimeParams);
			} catch (BaseException be) {
				log.error(be);
			}
		}

		try {
			// A life span of zero skips this block.
			if (m_sqrInfo.getOutputLifeSpan() != 0) {
				m_SQRJob.setOutputLifeSpan(m_sqrInfo.getOutputLifeSpan());
				m_SQRJob.setOutputAutoDelete(m_sqrInfo.getOutputAutoDelete());
			}
			String options = m_sqrInfo.getCommandLineOptions();
			// Adds the secure bursting flag unless a "-burst" option is already present in any
			// case. Null options become the flag alone, "-debug" becomes "-debug " plus the flag,
			// and "-Burst:x" stays unchanged.
			if (isSecure) {
				if (options == null) {
					options = m_sqrInfo.getSecureBurstingFlag();
				} else if (options.toLowerCase().indexOf("-burst") == -1) {
					options = options + " " + m_sqrInfo.getSecureBurstingFlag();
				}
			}

			m_SQRJob.setCommandLineOptions(options);
			m_SQRJob.setFlags(m_sqrInfo.getFlags());
		} catch (BaseException be) {
			log.error(be);
		}

		try {
			if (m_sqrInfo.getDescription() != null && m_sqrInfo.getDescription().trim().length() > 0) {
				m_SQRJob.setDescription(m_sqrInfo.getDescription().trim());
			}
			if (m_keyWords.size() > 0) {
				String keywords[] = new String[m_keyWords.size()];
				for (int i = 0; i < m_keyWords.size(); i++) {
					keywords[i] = (String) m_keyWords.elementAt(i);
				}
				m_SQRJob.setKeywords(keywords);
			}
		} catch (BaseException be) {
			log.error(be);
		}

		SQRProgramVersion version = m_SQRJob.getTAPISQRProgramVersion();
		if (m_iniFile != null) {
			version.setINIFile(m_iniFile);
		}
		version.setRerun(m_sqrInfo.getRerun());

		try {
			m_SQRJob.setDBInfoRequired(m_sqrInfo.isDBInfoRequired());
			if (!SimpleUtility.equals(m_sqrInfo.getDBConnectString(), null)) {
				m_SQRJob.setDBConnectString(m_sqrInfo.getDBConnectString());
			}
			if (!SimpleUtility.equals(m_sqrInfo.getDBUserName(), null)) {
				m_SQRJob.setDBUserName(m_sqrInfo.getDBUserName());
			}
			if (!SimpleUtility.equals(m_sqrInfo.getDBPassword(), null)) {
				m_SQRJob.setDBPassword(m_sqrInfo.getDBPassword());
			}
			// A missing INI file or one whose isNull is true clears the job's INI setting.
			if ((m_sqrInfo.getINIFile() == null) || (m_sqrInfo.getINIFile().isNull())) {
				m_SQRJob.setINIFile(null);
			} else {
				m_SQRJob.setINIFile(m_sqrInfo.getINIFile());
			}
			m_SQRJob.setJobCycles(m_sqrInfo.getJobCycles());
			m_SQRJob.setOutputAutoDelete(m_sqrInfo.getOutputAutoDelete());
			m_SQRJob.setOutputLifeSpan(m_sqrInfo.getOutputLifeSpan());
			m_SQRJob.setShowDefaultsPrompt(m_sqrInfo.getShowDefaultsPrompt());
			m_SQRJob.setShowParameterLists(m_sqrInfo.getShowParameterLists());

			m_SQRJob.setBrowsable(m_sqrInfo.getBrowsable());
		} catch (BaseException be) {
			log.error(be);
		}
		try {
			m_SQRJob.setCustomForms(m_sqrInfo.getPreloadedCustomFiles());
		} catch (Exception e) {
			log.error(e);
		}
		long time = System.currentTimeMillis();
		// The version changes are submitted first, then the container properties, and the result
		// of that second submit is handed to setTransferable.
		m_dispatcher.submit(new ModifyVersionCommand(m_SQRJob.getTAPISQRProgramVersion()));
		m_SQRJob.setTransferable(m_dispatcher.submit(new ChangePropertiesCommand(m_SQRJob.getTAPIControlledContainer())));
		m_SQRJob.updateInfo(PrefetchAdvice.FULL);
		return true;
	}

	/**
	 * Lists all containers of the application/x-SQR type, all versions. On failure the vector
	 * stays empty or partly filled, so existence checks find no match rather than retrying.
	 */
	private void selectExistingSQRFiles() {
		m_existingSQRFiles = new Vector();
		try {
			ObjectTypeImpl meta = ObjectTypeImpl.getObjectTypeFromMimeType(m_dispatcher, PrefetchAdvice.FULL, "application/x-SQR");
			Query query = new Query();
			query.setMetaType(meta.getTAPIMetaType());
			query.setMaxVersions(Query.RETURN_ALL_VERSIONS);
			query.setClientFilename(true);
			query.setResolveLinks(true);
			ResultVector temp = (ResultVector) m_dispatcher.submit(new QueryMiniContainersCommand(query));
			for (int i = 0; i < temp.size(); i++)
				m_existingSQRFiles.addElement(temp.elementAt(i));
		} catch (Exception e) {
			new BaseException("publisher", "REP_MSG16", new Object[] { "QueryMiniContainersCommand", e });
		}
	}

	/**
	 * Returns the upper-cased text after the last dot: "a.b.htm" gives "HTM", "x." gives an empty
	 * string and a name without a dot gives null.
	 */
	private String getFileNameExtension(String name) {
		int pos = name.lastIndexOf(".");
		if (pos == -1)
			return null;
		else
			return name.substring(pos + 1).toUpperCase();
	}

	/**
	 * Any of "/", ":", "\" or "]" anywhere in the name counts as a path, e.g. "C:data.dat" is true
	 * and "data.dat" is false.
	 */
	public static boolean isFullPath(String filename) {
		int j = filename.indexOf("/");
		if (j >= 0 && j < filename.length())
			return true;
		j = filename.indexOf(":");
		if (j >= 0 && j < filename.length())
			return true;
		j = filename.indexOf("\\");
		if (j >= 0 && j < filename.length())
			return true;
		j = filename.indexOf("]");
		if (j >= 0 && j < filename.length())
			return true;
		return false;
	}

	/**
	 * loadDataFiles passes an extension here, not a file name. Single quotes become spaces before
	 * trimming, e.g. "'CSV'" gives "CSV". The first type registered for that extension is used,
	 * and any exception, including an empty result, gives null.
	 */
	private ObjectType FindOrAddMetaTypeInReportMart(String filename) throws BaseException {
		ObjectType meta = null;

		if (filename.lastIndexOf("'") != -1) {
			filename = filename.replace('\'', ' ').trim();
		}
		try {
			meta = (ObjectType) ObjectTypeImpl.getObjectTypesByExtension(m_dispatcher, filename)[0];
		} catch (Exception e) {
			meta = null;
		}
		return meta;
	}

	/**
	 * Returns null for "sqr.ini" in any case. Otherwise it first looks up an existing object by
	 * file name. If that lookup throws, for example on an empty result, the local file is loaded
	 * as a new first-version document and fetched by its Uuid. When both attempts fail, the error
	 * is logged and null is returned.
	 */
	private Document storeOrReplaceDataContainer(String filename, ObjectType mimeType, File file, boolean inline) {
		Document doc = null;
		m_loadedAnyFiles = false;

		if (!filename.equalsIgnoreCase("sqr.ini")) {
			try {
				PublisherContext context = m_dispatcher.getPublisherContext();
				doc = (Document) context.getObjectByPathAndType(context.getRequestContext(), PrefetchAdvice.FULL, filename, "ot")[0];
				m_loadedAnyFiles = true;
			} catch (Exception e) {
				try {
					String path = file.getCanonicalPath();
					Uuid uuid = DocumentImpl.loadDocument(m_dispatcher, null, file.getCanonicalPath(), "application/x-zip-compressed", new Byte[0], inline, "",
							PublisherIDLUtility.EMPTY_STRING_LIST, false, new String[0][], null, false, PublisherIDLUtility.EMPTY_STRING_LIST, -1,
							Version.FIRST_VERSION);
					doc = (Document) m_dispatcher.getObjectByUuid(PrefetchAdvice.PARTIAL, uuid, PortalEntityType.BASE_OBJECT);
					m_loadedAnyFiles = true;
				} catch (Exception e2) {
					log.error(e2);
				}
			}
		}
		return doc;
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error so the method can be used
	 * in the static field initializer.
	 */
	static Class loadClassByName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Links a loaded file to its type code and published Uuid. m_filePath holds the canonical
	 * local path for copied files, and just the name for repository documents.
	 */
	class FileReference {
		int m_type;
		Uuid m_uuid;
		String m_fileName;
		String m_filePath;

		FileReference(int type, Uuid uuid, String fileName, String filePath) {
			m_type = type;
			m_uuid = uuid;
			m_fileName = fileName;
			m_filePath = filePath;
		}
	}
} // end of program

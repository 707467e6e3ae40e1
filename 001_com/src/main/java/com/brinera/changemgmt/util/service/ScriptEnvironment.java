package com.brinera.changemgmt.util.service;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.client.LoginInfo;
import com.prilenor.one.client.SessionException;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.utils.CorbaClient;
import com.brinera.changemgmt.bqy.dom.BqyDocument;
import com.brinera.changemgmt.bqy.dom.DocumentFactory;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.PasswordException;
import com.brinera.changemgmt.bqy.dom.ScriptableBqyNode;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.rhino.scriptrunner.engine.ScriptableS9Repository;
import com.brinera.changemgmt.transformer.service.request.Parameter;
import com.garsaza.transformer.MetaTypeDef;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.UndeclaredThrowableException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.Undefined;

/**
 * Implements properties and methods commonly shared by ScriptEnvironmentServer and ScriptEnvironmentDesktop.
 */
public abstract class ScriptEnvironment
{

	//
	// Constants
	//

	protected static final Log logger = Log.getLog(ScriptEnvironment.class);

	protected static final Pattern URL_PATTERN = Pattern.compile("([a-zA-Z]+)://([\\w\\.-]+|):([0-9]+)(\\?username=(\\w+)\\&password=(\\w+))?|([a-zA-Z]+)://(\\w\\:/.*)");
	
	protected static final String DEFAULT_REPOSITORY = "DEFAULT_REPOSITORY";

	private Collection clients = new ArrayList();
	
	private CorbaClient corbaClient;

	//
	// Instance Variables
	//

	/**
	 * The DocumentFactory to use to create BqyDocument instances.
	 */
	private DocumentFactory factory;
	
	protected final Object progressListenersSynch = new Object();

	/**
	 * Logger to use when script requests logging information.
	 */
	protected Log scriptLogger;

	/**
	 * Log level of this action instance.
	 */
	protected Level logLevel = Level.INFO;

	/**
	 * Parameters passed in to this action.
	 */
	protected Map parameters;

	/**
	 * Local directory for this execution.
	 */
	protected File workDirectory;

	/**
	 * List of files that must be cleaned up after this action completes.
	 */
	protected List tempFiles;

	/**
	 * List of ScriptableBqyDocuments managed by this instance.  These are
	 * short-lived documents created solely for use in this execution.
	 */
	protected List scriptableDocuments;

	/**
	 * All s9 repositories.  This Map will contain an entry with the
	 * ScriptableRepository instance tied to URL as the key.  There may or may not
	 * be a default repository.
	 */
	protected Map repositories;
	
	protected Collection progressListeners = new ArrayList();

	/**
	 * Object uuid of the script object that is running 
	 */
	protected String scriptUuid;
	
	/**
	 * Database Id of request instance
	 */
	protected long requestId;
	
	/**
	 * Database Id of action instance
	 */
	protected long actionId;

	/**
	 * Tells us if thread has been interrupted
	 */
	protected boolean interrupted = false;

	/**
	 * Create a new ScriptEnvironment in which scripts will be run.
	 */
	protected ScriptEnvironment(String scriptLibPath)
	{
		// With no library path, the factory is built with its own default setup.
		if (scriptLibPath == null)
			factory = new DocumentFactory(); 
		else
			factory = new DocumentFactory(new File(scriptLibPath)); 

		// tempFiles, parameters and repositories are not set here. A subclass must assign them
		// before createTempFile(), close(), interrupt() or the parameter methods are used.
		scriptableDocuments = new ArrayList();
	}
	
	//
	// Methods
	//

	public boolean isServerMode() throws InterruptedException
	{
		// Each script-facing call checks this flag, so after interrupt() the running script fails
		// at its next call into the environment.
		if (interrupted)
			throw new InterruptedException();
			
		return this instanceof ScriptEnvironmentServer;
	}

	public boolean isDesktopMode() throws InterruptedException
	{
		if (interrupted)
			throw new InterruptedException();
			
		// isServerMode() checks the flag again, so the check happens twice here.
		return !isServerMode();
	}
	
	/**
	 * Registers an ActionProgressListener with us.
	 * @param listener implementation of ActionProgressListener that wants to know 
	 * about actionProgress
	 */
	public synchronized void addActionProgressListener(ActionProgressListener listener)
	{
		// Listeners are guarded by a separate lock, not by this. setActionProgress() takes only
		// that lock, and it notifies listeners while holding it.
		synchronized (progressListenersSynch)
		{
			// Duplicates are ignored, so each listener is notified once per progress update.
			if (!progressListeners.contains(listener))
				progressListeners.add(listener);
		}
	}
	/**
	 * Unregisters an ActionProgressListener.
	 * @param listener implementation of ActionProgressListener that no longer wants to know 
	 * about actionProgress
	 */
	public synchronized void removeActionProgressListener(ActionProgressListener listener)
	{
		synchronized (progressListenersSynch)
		{
			if (progressListeners.contains(listener))
				progressListeners.remove(listener);
		}
	}
	
	public void setActionProgress(int progress) throws InterruptedException
	{
		if (interrupted)
			throw new InterruptedException();
			
		synchronized (progressListenersSynch)
		{
			for (Iterator it = progressListeners.iterator(); it.hasNext();)
			{
				ActionProgressListener listener = (ActionProgressListener) it.next();
				listener.setActionProgress(progress);
			}
		}
	}

	public Uuid getMimeTypeUuid(String mimeString) throws InterruptedException 
	{
		if (interrupted)
			throw new InterruptedException();
			
		// An unknown mime string yields a new Uuid("Undefined") rather than null.
		if (mimeTypes.containsKey(mimeString))
			return (Uuid)mimeTypes.get(mimeString);
		else
			return new Uuid("Undefined");
	}
	
	/**
	 * Return first value for given parameter.
	 */
	public String getParameterValue(String name) throws InterruptedException 
	{
		if (interrupted)
			throw new InterruptedException();
			
		// Only the first value is returned. A missing name gives null.
		if (parameters.containsKey(name))
			return ((Parameter)parameters.get(name)).values[0];
		else
			return null;
	}
	
	/**
	 * Return all parameter values for given parameter.
	 */
	public String [] getParameterValues(String name) throws InterruptedException 
	{
		if (interrupted)
			throw new InterruptedException();
			
		if  (parameters.containsKey(name))
			return ((Parameter)parameters.get(name)).values;
		else
			return null;
	}

	/**
	 * Creates a temporary file, accessible from the ScriptEngine for the
	 * duration of this action.
	 */
	public File createTempFile(String ext) throws InterruptedException, IOException
	{
		if (interrupted)
			throw new InterruptedException();
			
		// ext carries no leading dot, so "bqy" yields something like scriptEnvironment_123.bqy in
		// workDirectory. Registering it in tempFiles makes close() delete it.
		File tmpFile = File.createTempFile("scriptEnvironment_", "." + ext, workDirectory);
		tempFiles.add(tmpFile);
		return tmpFile;
	}

	/**
	 * Returns a repository by calling getRepository(String) with a null URL.
	 * @throws BaseException
	 */
	public ScriptableS9Repository getRepository() throws InterruptedException, BaseException 
	{
		if (interrupted)
			throw new InterruptedException();
			
		return getRepository(null);
	}
	
	/**
	 * Connects to an S9 repository and registers it under its URL.
	 * @param repositoryUrl An S9 repository URL
	 *                      <br/>Format iiop://host:port?username=[username]&password=[password] 
	 * @return the scriptable repository
	 */
	public ScriptableS9Repository getRepository(String repositoryUrl)
	throws InterruptedException, BaseException
	{
		// matches() needs the whole string to fit the pattern, so extra query parameters or a
		// trailing slash are rejected.
		Matcher scheme = URL_PATTERN.matcher(repositoryUrl);
		if (!scheme.matches()) throw new BaseException("Invalid Repository URL, does not match: " + URL_PATTERN.pattern());
		String repositoryType = scheme.group(1);
		// A URL matching only the second alternative has a null group 1, so it ends up in the
		// "Invalid Repository Protocol" branch.
		if ("iiop".equals(repositoryType))
		{
			String host = scheme.group(2);
			int port = 0;
			try
			{
				// Group 3 holds digits only, so parsing fails only on values too large for an int,
				// such as "99999999999".
				port = Integer.parseInt(scheme.group(3));
				if (port > 65536 || port < 1)
					throw new BaseException("Invalid port number, port outside range 1-65536: " + port);
			}
			catch (NumberFormatException e)
			{
				throw new BaseException("Invalid Port: " + port, e);
			}
			
			// Both groups are null when the URL has no query part, and they are passed on as they
			// are.
			String username = scheme.group(5);
			String password = scheme.group(6);
			
			if (corbaClient == null)
			{
				corbaClient = new CorbaClient(new String[0]);
			}
			Client client = ClientFactory.connect(new NetAddress(host, port)).createClient();
			// The client is recorded before the session is created, so close() releases it even
			// when login fails.
			clients.add(client);
			LoginInfo loginInfo = new LoginInfo(new NamePrincipal(username), new StringCredential(password, StringCredential.PASSWORD), 60000L, false);
			client.createSession(loginInfo);
			PublisherService publisherService = (PublisherService)client.acquireService(PublisherService.type); 
			PortalBrowser portalBrowser = publisherService.getPortalBrowser();
			Uuid parentClientUuid = client.getIdentifier();
	
			S9RepositoryServer repository = new S9RepositoryServer(scriptLogger, parentClientUuid, publisherService, null, portalBrowser, workDirectory, actionId, null, null, client, null);
			
			ScriptableS9Repository scriptableRepository = new ScriptableS9Repository(repository);
			// Entries are keyed by the full URL string. A second call with the same URL replaces
			// the map entry, while both clients stay in clients.
			repositories.put(repositoryUrl, scriptableRepository);
	
			return scriptableRepository;
		}
		else
			throw new BaseException("Invalid Repository Protocol: " + repositoryType);
	}

	/**
	 * Returns a new ScriptableBqyDocument with the parent of the DOM tree.
	 */
	public ScriptableBqyNode getBqyDocument(String source, int type, Object progressObserver)
		throws InterruptedException, BaseException, DomException
	{
		return getBqyDocument(source, false);
	}

	/**
	 * Returns a new ScriptableBqyDocument with the parent of the DOM tree.
	 */
	public ScriptableBqyNode getBqyDocument(String source, boolean readOnly)
		throws InterruptedException, BaseException, DomException
	{
		if (interrupted)
			throw new InterruptedException();
			
		BqyDocument document = loadBqyDocument(source, readOnly);

		// The document is closed before the exception, so it is never tracked in
		// scriptableDocuments.
		if (document.isDesignPasswordProtected())
		{
			// Throw exception before ever exposing the document to the script
			try
			{
				document.close();
			}
			catch (IOException e)
			{
				logger.debug("Exception caught while closing a BqyDocument because it is password protected", e);
			}

			throw new PasswordException(
				"Document: "
					+ document.getSource()
					+ " is design-time password protected and cannot be loaded into the script environment.");
		}

		ScriptableBqyNode scriptableDoc = ScriptableBqyNode.scriptableFor(document);

		// Keep track of documents this engine opened so we can clean them up when
		// the engine is closed.
		scriptableDocuments.add(scriptableDoc);

		return scriptableDoc;
	}

	/**
	 * Load up a Bqy Document from a specified source.
	 * @param source   the source of the document
	 * @param readOnly passed on to the DocumentFactory
	 * @return the loaded BqyDocument
	 * @throws DomException if there an an error loading the Bqy Document
	 */
	protected BqyDocument loadBqyDocument(String source , boolean readOnly) throws DomException
	{
		return factory.loadBqyDocument(source , readOnly, false);
	}

	/**
	 * Writes the modified BqyDocument to a temporary location on disk and returns a java.io.File
	 * instance to it.
	 * @return the temp File that the ScriptableBqyDocument was written to.
	 */
	public File writeBqyDom(BqyDocument bqyDoc) throws InterruptedException, BaseException
	{
		if (interrupted)
			throw new InterruptedException();
			
		return writeBqyDom(bqyDoc, null);
	}

	/**
	 * Write the modified BqyDocument out to a specified path.  If the specified path exists,
	 * it will be overwritten.  
	 * @return the File that the ScriptableBqyDocument was written to.
	 */
	public File writeBqyDom(BqyDocument bqyDoc, File file) throws InterruptedException, BaseException
	{
		if (interrupted)
			throw new InterruptedException();
			
		File handle = null;
		
		scriptLogger.debug("writeBqyDom() -- outputFile = " + file);

		// First we will write it to a known temp file...
		try
		{
			scriptLogger.debug("Saving updated document to TMP file...");
			File tmpFile = this.createTempFile("bqy");
			// The document is saved fully before the target path is touched. The target is deleted
			// only after a successful save.
			bqyDoc.save(tmpFile, 1);

			// If a file was specified, the temp file is renamed to that path.
			if (file == null)
			{
				scriptLogger.debug("No specific outputFile specified; returning temp file " + tmpFile);
				return tmpFile;
			}
			else
			{
				scriptLogger.debug("Requested outputFile is '" + file + "'; renaming temp file " + tmpFile);

				if (file.exists())
				{
					scriptLogger.debug(file + " already exists; deleting it");
					// When the delete fails, control falls through to the warning and null is
					// returned. The temp file stays registered for cleanup.
					if (file.delete())
					{
						scriptLogger.debug("Delete of old '" + file + "' succeeded; renaming temp file");
						// renameTempFile() returns null when the rename fails, so this method can
						// return null on that path as well.
						handle = renameTempFile(tmpFile, file);
						scriptLogger.debug("Rename to '" + file + "' succeeded; returning renamed file " + handle);
						return handle;
					}
					else
						scriptLogger.error("Could not delete '" + file.getAbsolutePath() + "', BQY DOM could not be written.");
				}
				else
				{
					scriptLogger.debug("Renaming temp file " + tmpFile + " to '" + file + "' and returning");
					handle = renameTempFile(tmpFile, file);
					scriptLogger.debug("Rename to '" + file + "' succeeded; returning renamed file " + handle);
					return handle;
				}
			}
		}
		catch (Throwable e)
		{
			scriptLogger.error("Caught an exception while saving document");
			throw new BaseException("Caught a BaseException while saving document " + bqyDoc.getSource(), e);
		}

		scriptLogger.warn("writeBqyDom() -- returning null!");
		return null;
	}
	
	private File renameTempFile(File tempFile, File file)
	{
		// The rename works on a fresh File for the same path. tempFile itself is the object
		// removed from tempFiles.
		File handle = new File(tempFile.getPath());
		File handleNew = null;
		if (handle.renameTo(file))
		{
			scriptLogger.debug("Renaming TMP file to '" + file.getAbsolutePath() + "'");
			// Unregistering the renamed file keeps close() from deleting the file just handed to
			// the caller.
			tempFiles.remove(tempFile);
			handleNew = file;
		}
		else
		{
			scriptLogger.error("Failed to rename TMP file to '" + file.getAbsolutePath() + "', BQY DOM could not be written.");
		}
		return handleNew;
	}

	/**
	 * Cleanup any temp files and s9 repository.
	 * The script can call this close method if they wish to free
	 * up resources.  The call to close will, however, be made by the
	 * ScriptEngine when the script execution ends whether the script
	 * calls it or not.
	 */
	public void close() throws IOException
	{
		// Cleanup left-over temporary files.
		for (int i = 0; i < tempFiles.size(); i++)
		{
			File f = (File) tempFiles.get(i);
			// The exists() check skips files that were moved away or already removed.
			if (f.exists() && !f.delete())
				logger.warn("Failed to delete temp file " + f.getAbsolutePath());
		}

		// Cleanup any repositories this engine opened.
		for (Iterator it = repositories.keySet().iterator(); it.hasNext();)
		{
			String record = (String)it.next();
			ScriptableS9Repository s9repository = (ScriptableS9Repository)repositories.get(record);
			s9repository.js_close();
		}
		
		for (Iterator it = clients.iterator(); it.hasNext();)
		{
			// The try sits inside the loop, so a failure on one client does not stop the others
			// from being released.
			try
			{
				Client client = (Client)it.next();
				client.releaseSession();
				client.release();
			}
			catch (SessionException se)
			{
				logger.error(se);
			}
			catch (BaseException be)
			{
				logger.error(be);
			}
		}

		// Cleanup any BqyDocuments left open.
		for (Iterator i = scriptableDocuments.iterator(); i.hasNext();)
			ScriptableBqyNode.purgeScriptableDocument((ScriptableBqyNode)i.next());

		// Make sure the DocumentFactory gets closed.
		factory.close();
	}

	public Level getLogLevel() throws InterruptedException
	{
		if (interrupted)
			throw new InterruptedException();
			
		return logLevel;
	}

	public void setLogLevel(Level level)
	{
		logLevel = level;
	}

	public void log(Object message, Level level, int severity)
	{
		scriptLogger.log(level, message);
	}

	public Collection getFileLines(File inputFile, String encoding)
		throws InterruptedException, IOException, BaseException
	{
		if (interrupted)
			throw new InterruptedException();
			
		// The stream is opened before the try, so a missing file surfaces as
		// FileNotFoundException. Errors while reading are wrapped in BaseException.
		BufferedReader reader =
			new BufferedReader(new InputStreamReader(new FileInputStream(inputFile), encoding));
		try
		{
			ArrayList lines = new ArrayList();

			String line;
			// Lines are stored without their terminators.
			while ((line = reader.readLine()) != null)
			{
				lines.add(line);
			}
			return lines;
		}
		catch (Exception e)
		{
			throw new BaseException(e);
		}
		finally
		{
			// close the BufferedReader, and it will close the inputFile
			reader.close();
		}
	}

	public FileSystem getFileSystem() throws InterruptedException
	{
		if (interrupted)
			throw new InterruptedException();
			
		return new FileSystem();
	}

	public Uuid getNullUuid() throws InterruptedException
	{
		if (interrupted)
			throw new InterruptedException();
			
		return Uuid.NULL_UUID;
	}

	public void interrupt()
	{
		this.interrupted = true;
		
		// The flag is set first, then each repository is told to stop, so work inside a repository
		// can end too.
		for (Iterator it = repositories.keySet().iterator(); it.hasNext();)
		{
			String record = (String)it.next();
			S9Repository repository = (S9Repository)repositories.get(record);
			logger.debug("Calling interrupt() on repository with URL '" + record + "'");
			repository.interrupt();
		}
	}
	
	public boolean getInterrupted()
	{
		return this.interrupted;
	}
	

	/**
	 * Create an MD5 hash of the given string.
	 */
	public String md5Hash(String source) throws BaseException
	{
		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(source.getBytes());
			// The hex form drops leading zeros, so a digest whose first byte is 0x0a gives 31
			// characters, not 32. getBytes() uses the platform default charset, so non-ASCII input
			// can hash differently on other platforms.
			return new BigInteger(1, md.digest()).toString(16);
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new BaseException("NoSuchAlgorithmException: MD5", e);
		}
	}

	/**
	 * Get the object Uuid of this script.
	 * @return string containing object uuid
	 */
	public String getScriptUuid()
	{
		return this.scriptUuid;
	}
	
	/**
	 * Programatically set the value of a parameter.  This allows for scripts that call other scripts to pass the
	 * parameter values down the chain when they can't by appending them to the call to runScript().
	 */
	public void setParameterValue(String paramName, String paramValue) throws InterruptedException
	{
		if (interrupted)
			throw new InterruptedException();
			
		// This replaces any earlier values for the name with this single value.
		Parameter param = new Parameter(paramName, 1, paramValue);
		parameters.put(paramName, param);
	}
	
	public abstract String getActionDescription()
		throws InterruptedException; 

	public abstract void updateActionDescription(String name)
		throws InterruptedException; 
	
	/**
	 * Reads a script into a string.
	 * @param file the script file to read.
	 * @return the script as a sstring.
	 */
	public String readScriptText( File file ) throws IOException
	{
		// Every line gets "\n", the last one included, so CRLF files come back with LF endings.
		StringBuffer sb = new StringBuffer();
		BufferedReader br = new BufferedReader(new FileReader(file));
		try
		{
			String s;
			while ((s = br.readLine()) != null)
				sb.append(s).append("\n");

		}
		finally
		{
			br.close();
		}
		return sb.toString();
	}

	/* Reads a file line by line and return the readed lines in an array of Strings.
	*/
	public String [] getFileLines(Object filePathObject, Object encodingStringObject)
		throws InterruptedException, IOException, BaseException
	{
		String encoding;

		Object filePathJavaObject = filePathObject;
		// Undefined means the script left out the encoding argument. Only then is the byte-order
		// header inspected. An explicit encoding skips detection.
		if (encodingStringObject instanceof Undefined)
		{
			encoding = "UTF-8";

			// assume UTF-8. If not, change that right away
			// Check for the UTF 16 header, and rewrite the file if we found it.
			InputStream in = null;
			try
			{
				in = openFile(filePathJavaObject);
				// openFile() returns null for unsupported path types. The later type dispatch then
				// logs an error and returns null.
				if (in == null) // not a file or string
				{
					// can not do anything the file.
					logger.debug("path is none of File, String nor NativeJavaObject !!");
				}
				if (in != null)
				{
					byte[] headers = new byte[3];
	
					// Files shorter than three bytes skip detection and are read as UTF-8.
					if (in.read(headers) == headers.length)
					{
						if (isUnicodeBigEndianHeader(headers))
						{
							logger.debug("It seems to be UTF-16, big endian");
							// The header stays in the file. Java's "UTF-16" decoder reads it to
							// choose the byte order and drops it.
							encoding = "UTF-16";
						}
						else if (isUnicodeLittleEndianHeader(headers))
						{
							logger.debug("It seems to be UTF-16, little-endian; rewriting as big endian");
							// From here on the rewritten temp copy is read, and the original file
							// is left unchanged.
							filePathJavaObject = rewriteAsBigEndianUnicode(filePathObject);
							encoding = "UTF-16";
						}
						else if (isUtf8Header(headers))
						{
							logger.debug("It seems to be UTF-8 with 3-byte header; removing header");
							// Java's UTF-8 decoder keeps the header, so without this copy the
							// first line would start with U+FEFF.
							filePathJavaObject = rewriteWithoutUtf8Header(filePathObject);
							encoding = "UTF-8";
						}
						else
						{
							logger.debug("The first few bytes represent neither a UTF-16 nor a UTF-8 header; assuming the file is UTF-8");
						}
					}
					else
					{
						logger.debug("Failed to read three header bytes; assuming the file is UTF-8 (but we probably don't care since it's so small)");
					}
				}
			}
			finally
			{
				if (in != null)
					in.close();
			}
		}
		else if (encodingStringObject instanceof String)
		{
			encoding = ((String)encodingStringObject);
		}
		else if (encodingStringObject instanceof NativeJavaObject)
		{
			NativeJavaObject encodingNativeObject = (NativeJavaObject) encodingStringObject;
			encoding = (String)encodingNativeObject.unwrap();
		}
		else
		{
			String errMsg = "getFileLines(dom, [encoding]) method" +
				" doesn't support signature (" + (filePathObject == null ? "null" : (filePathObject.getClass().getName() + ":" + filePathObject.toString()));
			errMsg += ", " + (encodingStringObject == null ? "null" : (encodingStringObject.getClass().getName() + ":" + encodingStringObject.toString()));
			errMsg += ")";
			throw new BaseException(errMsg);
		}

		File file = null;
		if (filePathJavaObject instanceof File)
		{
			file = (File)filePathJavaObject;
		}
		else if (filePathJavaObject instanceof String)
		{
			file = new File(((String)filePathJavaObject));
		}
		else if (filePathJavaObject instanceof NativeJavaObject)
		{
			NativeJavaObject filePathNativeObject = (NativeJavaObject) filePathJavaObject;
			file = new File((String)filePathNativeObject.unwrap());
		}
		else
		{
			String errMsg = "getFileLines(dom, [encoding]) method" +
				" doesn't support signature (" + (filePathJavaObject == null ? "null" : (filePathJavaObject.getClass().getName() + ":" + filePathJavaObject.toString()));
			errMsg += ", " + encodingStringObject.getClass().getName() + ":" + encodingStringObject.toString();
			errMsg += ")";

			scriptLogger.error(errMsg);

			// An unsupported path type yields null rather than an exception.
			return null;
		}

		Collection c = null;
		try
		{
			c = getFileLines(file,encoding);
		}
		catch (Exception e)
		{
			// The declared exception types are rethrown unchanged. Anything else is wrapped so
			// this method needs no wider throws clause.
			if (e instanceof InterruptedException)
				throw (InterruptedException)e;
			if (e instanceof IOException)
				throw (IOException)e;
			if (e instanceof BaseException)
				throw (BaseException)e;
			throw new UndeclaredThrowableException(e);
		}
		String[] lines = (String[]) c.toArray(new String[c.size()]);
		return lines;
	}

	/**
	 * Rewrites the given file without the 3-byte UTF-8 header, and returns a File Object
	 * representing the file.  The new file is registered as a temp file of this environment.
	 * @param filePathObject either a File, String or NativeJavaObject representing the source
	 * @throws InterruptedException if the thread has been interrupted
	 * @throws IOException if there is an IO error
	 * @return a File Object representing the newly created file.
	 */
	private Object rewriteWithoutUtf8Header(Object filePathObject) throws InterruptedException, IOException
	{
		logger.debug("Re-writing file without 3-byte UTF-8 header");
		File tmpFile = null;
		InputStream in = openFile(filePathObject);
		if (in != null)
		{
			OutputStream out = null;

			tmpFile = createTempFile("txt");

			try
			{
				out = new FileOutputStream(tmpFile);

				// Read past the three header bytes
				in.read(new byte[3]);

				byte [] buf = new byte[1024];
				int len = -1;
				while ((len = in.read(buf)) > 0)
				{
					out.write(buf, 0, len);
				}
			}
			finally
			{
				in.close();
				if (out != null)
					out.close();
			}
		}
		return tmpFile;
	}

	/**
	 * Rewrites the given file (in little endian UNICODE) as big-endian UNICODE.
	 * @param source either a File, String or NativeJavaObject representing the source
	 * @throws java.io.IOException
	 */
	private File rewriteAsBigEndianUnicode(Object source) throws InterruptedException, IOException
	{
		logger.debug("Re-writing file as big-endian Unicode");
		File tmpFile = null;
		InputStream in = openFile(source);
		if (in != null)
		{
			OutputStream out = null;

			tmpFile = createTempFile("txt");

			try
			{
				out = new FileOutputStream(tmpFile);

				byte [] shorts = new byte[2];
				// Each byte pair is swapped, so bytes FF FE 41 00 become FE FF 00 41, which
				// decodes as "A". The loop stops once fewer than two bytes come back.
				while (in.read(shorts) == 2)
				{
					out.write(shorts[1]);
					out.write(shorts[0]);
				}
			}
			finally
			{
				in.close();
				if (out != null)
					out.close();
			}
		}
		return tmpFile;
	}

	/**
	 * A short-cut method to create a FileInputStream from a source that can 
	 * either be a File, a String (full path name) or a NativeJavaObject wrapping a path String.
	 * @param source the source of the file
	 * @return the opened stream, or null if the source is of none of these types
	 * @throws FileNotFoundException
	 */
	private InputStream openFile(Object source) throws FileNotFoundException
	{
		InputStream inputStream = null;
		if (source instanceof File)
		{
			inputStream = new FileInputStream((File)source);
		}
		else if (source instanceof String)
		{
			String inputPath = (String)source;
			inputStream = new FileInputStream(inputPath);
		}
		else if (source instanceof NativeJavaObject)
		{
			NativeJavaObject inputFileNativeJavaObject = (NativeJavaObject)source;
			inputStream = new FileInputStream((String)inputFileNativeJavaObject.unwrap());
		}
		return inputStream;
	}

	private boolean isUnicodeLittleEndianHeader(byte [] headers)
	{
		// FF FE = Unicode little endian headers
		byte [] littleEndianHeaders = new byte[] { -1, -2 };
		// Java bytes are signed, so -1 and -2 are 0xFF and 0xFE. Only the first two of the three
		// read bytes are compared.
		for (int i = 0; i < littleEndianHeaders.length; i++)
		{
			if (headers[i] != littleEndianHeaders[i])
				return false;
		}
		return true;
	}

	private boolean isUtf8Header(byte [] headers)
	{
		// EF BB BF = UTF8 headers
		byte [] utf8Headers = new byte[] { -17, -69, -65 };
		// Signed bytes -17, -69 and -65 are 0xEF, 0xBB and 0xBF.
		for (int i = 0; i < utf8Headers.length; i++)
		{
			if (headers[i] != utf8Headers[i])
				return false;
		}
		return true;
	}

	private boolean isUnicodeBigEndianHeader(byte [] headers)
	{
		// FE FF = Unicode big endian headers
		byte [] bigEndianHeaders = new byte[] { -2, -1 };
		// -2 and -1 are 0xFE and 0xFF, and only the first two bytes are compared.
		for (int i = 0; i < bigEndianHeaders.length; i++)
		{
			if (headers[i] != bigEndianHeaders[i])
				return false;
		}
		return true;
	}
	
	public abstract int expandRequestAction(String uuidOrLabel, List parameters) throws InterruptedException, SQLException, BaseException, FinderException;

	public final static int READ_ONLY_DOM = 1;
	public final static int READ_WRITE_DOM = 2;
	
	private static HashMap mimeTypes = new HashMap();

	static
	{
	    mimeTypes.put("application/x-brioquery",MetaTypeDef.BRIO_QUERY);
	    mimeTypes.put("BrioQueryJob",MetaTypeDef.BRIO_QUERY_JOB);
	    mimeTypes.put("OCEFile",MetaTypeDef.OCE_FILE);
	}

	
}

package com.brinera.changemgmt.harvester.service.filestore;

import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.exception.ImpactManagerFatalException;
import com.brinera.changemgmt.util.service.S9RuntimeEnvironment;
import com.brinera.wsearch.util.ClassScanner;
import com.garsaza.transformer.DBLogicalConnection;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Registry mapping mime types to FileStore classes. Stores are found once when the class loads.
 * getInstance then hands out a new instance per call.
 */
public abstract class FileStore {

	private static final Log log = Log.getLog(FileStore.class);

	/**
	 * Keys are mime types and values are FileStore classes. When two stores claim the same mime
	 * type, the later put wins.
	 */
	private static Map /* <String, Class> */fileStores = new HashMap();

	/**
	 * Key and value are always the same string, so this map is used only as a set of configured
	 * mime types.
	 */
	private static Map /* <String, String> */supportedMimeTypes = new HashMap();

	static {
		// Load the 'Harvester-File-Store-NNN' classes
		File libDir = S9RuntimeEnvironment.getFoundationLib();
		// If the lib directory is missing, nothing is scanned and no defaults are loaded. Every
		// getInstance call then throws.
		if (libDir.isDirectory()) {
			try {
				ClassScanner scanner = new ClassScanner(libDir,
						"Harvester-File-Store-\\d+");

				Iterator iter = scanner.getClassNames().iterator();
				while (iter.hasNext()) {
					String className = (String) iter.next();
					try {
						Class storeClass = scanner.classForName(className);
						// Each scanned class is instantiated once only to ask for its mime types.
						// It needs an accessible no-argument constructor.
						FileStore store = (FileStore) storeClass.newInstance();
						String[] mimeTypes = store.getSupportedMimeTypes();
						for (int i = 0; i < mimeTypes.length; i++) {
							fileStores.put(mimeTypes[i], storeClass);
							supportedMimeTypes.put(mimeTypes[i], mimeTypes[i]);
						}
					} catch (ClassNotFoundException e) {
						// A missing class only skips that entry. Instantiation or access errors
						// are caught outside the loop, so they stop the scan and the default
						// loading below.
						log.error("Error while attempting to load file store ",
								e);
					}
				}
				// Load the default file stores if none were found
				if (fileStores.size() < 1) {
					// Defaults load only if no scanned store registered any mime type. A scanned
					// store returning an empty array counts as none.
					log
							.always("Did not find any configured file stores so initialising defaults");
					FileStore store = new S9RepositoryFileStore();
					String[] mimeTypes = store.getSupportedMimeTypes();
					for (int i = 0; i < mimeTypes.length; i++) {
						fileStores.put(mimeTypes[i], store.getClass());
						supportedMimeTypes.put(mimeTypes[i], mimeTypes[i]);
					}

					store = new WAFileStore();
					mimeTypes = store.getSupportedMimeTypes();
					for (int i = 0; i < mimeTypes.length; i++) {
						fileStores.put(mimeTypes[i], store.getClass());
						supportedMimeTypes.put(mimeTypes[i], mimeTypes[i]);
					}
				}
				// Print out the list of file stores
				String[] fsmts = getConfiguredMimeTypes();
				for (int i = 0; i < fsmts.length; i++) {
					log.always("File store found for mime-type:    " + fsmts[i]);
				}
			} catch (InstantiationException e) {
				log.error("Error while scanning for file stores ", e);
			} catch (IllegalAccessException e) {
				log.error("Error while scanning for file stores ", e);
			}
		}
	}

	/**
	 * Returns the supported mime types. The mime type is a concatenation of the
	 * type and subtype e.g. <code>application/x-brioquery</code>.
	 * 
	 * @return the supported mime types
	 */
	public static String[] getConfiguredMimeTypes() {
		// The array is pre-sized so toArray fills it in place. Element order follows HashMap
		// iteration and is unspecified.
		String[] configuredMimeTypes = new String[supportedMimeTypes.size()];
		return (String[]) supportedMimeTypes.keySet().toArray(
				configuredMimeTypes);
	}

	/**
	 * Obtain a suitable FileStore instance for the given contentType
	 * 
	 * @param contentType
	 *            requested file store type
	 * 
	 * @return an instance of a file store or throws
	 *         ImpactManagerFatalException if no filestore found for
	 *         contentType
	 * 
	 * @throws ImpactManagerFatalException
	 */
	public static FileStore getInstance(String contentType)
			throws ImpactManagerFatalException {

		// A null or unknown contentType finds no class and ends in the exception below.
		Class fsClass = (Class) fileStores.get(contentType);
		if (fsClass == null) {
			throw new ImpactManagerFatalException(
					"No filestore found for mime-type " + contentType);
		}
		try {
			// The new instance has no serverClient, logicalConnection or mimeType set. The caller
			// must set whichever the store needs before getFile.
			return (FileStore) fsClass.newInstance();
		} catch (InstantiationException e) {
			throw new ImpactManagerFatalException(
					"No filestore found for mime-type " + contentType, e);
		} catch (IllegalAccessException e) {
			throw new ImpactManagerFatalException(
					"No filestore found for mime-type " + contentType, e);
		}
	}

	/**
	 * This must be overridden by the specific FileStore implementations to
	 * specify which mime type(s) it supports.
	 * 
	 * @return the supported mime types the mime type is a concatenation of the
	 *         type and subtype e.g. <code>application/x-brioquery</code>
	 */
	public abstract String[] getSupportedMimeTypes();

	/**
	 * mimeType property
	 */
	private String mimeType;

	/**
	 * serverClient property
	 */
	protected ServerClient serverClient;

	/**
	 * Used by WAFileStore to reach its repository.
	 */
	protected DBLogicalConnection logicalConnection;

	/**
	 * This is transparent to all subclasses, it just provides a means of
	 * obtaining a local copy of the file that has been requested
	 * 
	 * @param uuid
	 *            The object's UUID
	 * @param docName
	 *            The object name
	 * @param tmpDir
	 *            the location of the tmpDir
	 * 
	 * @return The file to harvest
	 * 
	 * @throws ImpactManagerFatalException
	 */
	public abstract File getFile(String uuid, String docName, String tmpDir)
			throws ImpactManagerFatalException;

	/**
	 * @param serverClient
	 *            the serverClient to set
	 */
	public void setServerClient(ServerClient serverClient) {
		this.serverClient = serverClient;
	}

	public void setLogicalConnection(DBLogicalConnection logicalConnection) {
		this.logicalConnection = logicalConnection;
	}

	/**
	 * @return the mimeType
	 */
	public String getMimeType() {
		return mimeType;
	}

	/**
	 * @param mimeType
	 *            the mimeType to set
	 */
	public void setMimeType(String mimeType) {
		this.mimeType = mimeType;
	}

}

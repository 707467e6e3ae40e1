/*
 * Runs the harvester as a business service. The constructor reads polling, lock and log-retention
 * settings from the service info and detects the database type. It then scans the foundation
 * library for engine classes, recording each engine's supported mime types and falling back to the
 * built-in engines when none are found. postinit fills the worker array sized by the constructor
 * and starts the workers plus one cleanup thread, all sharing one logical database connection;
 * releaseService interrupts and joins those same threads, so it expects postinit to have run.
 * submitRequest lets only administrators write a request row and one row per accepted action in a
 * single commit. setEnabled and isEnabled keep a flag in a property manager that is fetched
 * lazily.
 */
package com.brinera.changemgmt.harvester.service.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.MaintenanceModeException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.utils.AuthenticationHelper;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.globalservicemanager.PropertyManagerType;
import com.prilenor.one.services.globalservicemanager.proxy.GSMPropertyMgrProxy;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.brinera.changemgmt.harvester.HarvesterConstants;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.engine.Harvester;
import com.brinera.changemgmt.harvester.engine.HarvesterEngine;
import com.brinera.changemgmt.harvester.service.HarvesterService;
import com.brinera.changemgmt.harvester.service.db.ServiceDatabase;
import com.brinera.changemgmt.harvester.service.info.HarvesterServiceInfo;
import com.brinera.changemgmt.harvester.service.request.HarvesterRequest;
import com.brinera.changemgmt.harvester.service.request.RequestAction;
import com.brinera.changemgmt.harvester.wa.engine.WebAnalysisHarvesterEngine;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.util.service.S9RuntimeEnvironment;
import com.brinera.wsearch.events.SearchEventServiceBusinessExImpl;
import com.brinera.wsearch.util.ClassScanner;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBLogicalConnection;
import com.garsaza.transformer.ErrorMessages;

import java.io.File;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
  * HarvesterServiceImpl
  */
public class HarvesterServiceImpl extends SearchEventServiceBusinessExImpl {

	private static final Log log = Log.getLog(HarvesterServiceImpl.class);

	/**
	 * The flag is written as String.valueOf(enable), so it holds "true" or "false"; isEnabled
	 * reads anything else, or no value at all, as false.
	 */
	private static final String HARVESTER_ENABLED_PROPERTY = "com.brinera.changemgmt.harvester.service.isServiceEnabled";

	/**
	 * The time (in hours) after which request log records are removed.
	 */
	private int maxRequestLogTime;
	
	/** The directory that the Harvester will use as its working directory */
	private String workDirectory;
	
	/** The type of the database */
	private int dbType;
	
	/** The logical database connections for the workers */
	private DBLogicalConnection logicalConnection;
	
	/** The worker threads that process the queue */
	private WorkerThread[] workerThreads;
	
	/** The cleanup thread that takes care of removing stale locks and old records */
	private RequestLogCleanupThread requestLogCleanupThread;
	
	/** milliseconds to sleep between runs */
	private int pollingInterval;
	
	/**
	 * The maximum time (in seconds) that a Queue record can be locked before being recovered.
	 */
	private int maxQueueLockTime;
	
	private PropertyManager m_propManager = null;
	/**
	 * Keys and values are both the mime type string, so the map acts as a set. It is filled only
	 * by the constructor's engine scan, and submitRequest checks it with containsKey.
	 */
	private Map supportedMimeTypes = new HashMap();

	/**
	 * Constructor
	 *
	 * @param sif the service information object for this service
	 * @exception BaseException if any errors occur constructing the service
	 */
	public HarvesterServiceImpl(HarvesterServiceInfo sif) throws BaseException {
		super(sif, OriginatorType.HARVESTER_SERVICE);

		int loggingId = -1;
		String dbUrl = null;
		try {

			// If this call throws, loggingId stays -1, and the finally block still passes it to
			// endServiceConstruction.
			loggingId = ServiceLoggingContext.startServiceConstruction(this, OriginatorType.HARVESTER_SERVICE);

			// Initial variables 
			workDirectory = System.getProperty("java.io.tmpdir");
			File workingDirectory = new File(workDirectory);
			if (!workingDirectory.exists()) {
				// A directory that cannot be created is only logged; construction carries on with
				// the same path.
				if (!workingDirectory.mkdirs()) {
					log.error("Working directory '" + workDirectory + "' hasn't been created.");
				}
			}

			// Init the parameters for the Worker Threads
			pollingInterval = sif.getPollingInterval()*1000;
			maxQueueLockTime = sif.getMaxQueueLockTime();
			maxRequestLogTime = sif.getMaxRequestLogTime();

			// This only allocates the slots; postinit creates the threads. A pool size of 0 leaves
			// the service with no workers.
			workerThreads = new WorkerThread[sif.getThreadPoolSize()];

			// Init database specific variables
			dbType = detectDbType();
			logicalConnection = getDatabaseConfiguration().getDBLogicalConnection();

		} catch (Throwable e) {
			log.error("Exception constructing HarvesterServiceImpl object. ", e);
			// Any Throwable, Errors included, is wrapped in a BaseException. The finally block
			// below runs on both success and failure, so the settings are logged and the engine
			// scan is tried even when construction fails.
			throw new BaseException(e.getMessage(), e);
		} finally {
			log.info("Starting Harvester");
			log.info("DB Type:               " + dbType);
			log.info("DB URL:                " + dbUrl);
			log.info("workDirectory:         " + workDirectory);
			log.info("pollingInterval (ms):  " + pollingInterval);
			log.info("maxQueueLockTime (s):  " + maxQueueLockTime);
			log.info("maxRequestLogTime (h): " + maxRequestLogTime);
			log.info("workerThreads:         " + workerThreads.length);

			// Scan for harvester engines
			File libDir = S9RuntimeEnvironment.getFoundationLib();
			// If the library path is not a directory, nothing is registered: setHarvesterEngineMap
			// is not called and supportedMimeTypes stays empty, so submitRequest drops every
			// HARVEST and REMOVE action.
			if (libDir.isDirectory()) {
				try {
					ClassScanner scanner =
						new ClassScanner(libDir, "Harvester-Engine-\\d+");
					Collection c = scanner.getClassNames();
					Map map = new HashMap();
					for (Iterator it = c.iterator(); it.hasNext();) {
						String s = (String)it.next();
						try {
							// Each class is instantiated only to ask which types it supports; the
							// map stores the Class, not the instance. A later engine that claims
							// the same type replaces the earlier one. A ClassNotFoundException
							// skips only this class, but an InstantiationException or
							// IllegalAccessException leaves the whole scan and skips
							// setHarvesterEngineMap.
							Class cl = scanner.classForName(s);
							HarvesterEngine engine =
								(HarvesterEngine)cl.newInstance();
							String[] types =
								engine.getSupportedMimeTypes();
							for (int i = 0; i < types.length; i++) {
								String type = types[i];
								map.put(type, cl);
								supportedMimeTypes.put(type, type);
							}
						} catch (ClassNotFoundException e) {
							log.error(
								"Error while attempting to load harvesting engine ",
								e);
						}
					}
					
					// The fallback depends on mappings, not classes: if engines are found but all
					// of them return no types, the map is still empty and the defaults are used.
					// The web-analysis engine is added after the default Harvester, so it wins any
					// type both of them claim.
					if( map.size() < 1 ) {
						log.info("Did not find any external harvesting engines so initialising default engines");
						Harvester harvester = new Harvester();
						String[] types = harvester.getSupportedMimeTypes();
						for (int i = 0; i < types.length; i++) {
							String type = types[i];
							map.put(type, harvester.getClass());
							supportedMimeTypes.put(type,type);
						}						
						WebAnalysisHarvesterEngine waEngine = new WebAnalysisHarvesterEngine();
						String[] waTypes = waEngine.getSupportedMimeTypes();
						for (int i = 0; i < waTypes.length; i++) {
							String type = waTypes[i];
							map.put(type, waEngine.getClass());
							supportedMimeTypes.put(type,type);
						}						
					}
					
					// This static setter makes the map visible to HarvesterEngine as a whole, not
					// just to this service. The types logged next are read back from it.
					HarvesterEngine.setHarvesterEngineMap(map);
					String[] s = HarvesterEngine.getConfiguredMimeTypes();
					for (int i = 0; i < s.length; i++) {
						String type = s[i];
						log.info(
							"supports mime-type:    " + type);
					}

				} catch (InstantiationException e) {
					log.error(
						"Error while scanning for harvesting engines ",
						e);
				} catch (IllegalAccessException e) {
					log.error(
						"Error while scanning for harvesting engines ",
						e);
				}
			}
			// This sits inside the finally block so that it always pairs with the
			// startServiceConstruction call above.
			ServiceLoggingContext.endServiceConstruction(loggingId);
		}
	}

	/**
	 * Returns false on any failure and logs it. Threads started before the failure are not stopped
	 * here. Daemon threads do not keep the JVM alive.
	 */
	public boolean postinit() {
		int loggingId = -1;
		try {
			loggingId =
				ServiceLoggingContext.startRequest(
					this,
					OriginatorType.HARVESTER_SERVICE,
					null,
					null);

			String serviceName = getName();
			ServerClient client = (ServerClient) getClient();

			// Every worker gets the same logical connection, work directory and polling interval;
			// only the thread name differs, by index.
			for (int i = 0; i < workerThreads.length; i++) {
				workerThreads[i] =
					new WorkerThread(
						serviceName,
						client,
						dbType,
						logicalConnection,
						workDirectory,
						pollingInterval);
				workerThreads[i].setParentService(this);
				workerThreads[i].setDaemon(true);
				workerThreads[i].setName("HarvesterWorkerThread" + i);
				log.info("starting thread: " + workerThreads[i].getName());
				workerThreads[i].start();
			}

			// Converts hours to seconds, for example 24 hours gives 24 * 3600 = 86400 seconds.
			int maxSeconds = maxRequestLogTime * 60 * 60;
			requestLogCleanupThread =
				new RequestLogCleanupThread(
					dbType,
					logicalConnection,
					maxSeconds,
					maxQueueLockTime);
			requestLogCleanupThread.setParentService(this);
			requestLogCleanupThread.setDaemon(true);
			requestLogCleanupThread.setName("HarvesterCleanerThread");
			log.info("starting CleanerThread");
			requestLogCleanupThread.start();

			log.info("Harvester started successfully.");

		} catch (Throwable e) {
			e.printStackTrace();
			log.error(
				"Exception during postinit for HarvesterServiceImpl object. ",
				e);
			return false;
		} finally {
			ServiceLoggingContext.endRequest(loggingId);
		}
		return true;
	}

	/**
	 * All threads are interrupted before any join, so they shut down in parallel and the total
	 * wait is not the sum of each thread's exit time.
	 */
	public void releaseService() {
		int loggingId = -1;
		try {
			loggingId =
				ServiceLoggingContext.startRequest(
					this,
					OriginatorType.HARVESTER_SERVICE,
					null,
					null);
			log.info("Stopping Harvester");

			for (int i = 0; i < workerThreads.length; i++) {
				log.debug("Interrupting thread " + workerThreads[i].getName());
				workerThreads[i].interrupt();
			}
			log.debug(
				"Interrupting thread " + requestLogCleanupThread.getName());
			requestLogCleanupThread.interrupt();

			for (int i = 0; i < workerThreads.length; i++) {
				log.debug("Joining thread " + workerThreads[i].getName());
				workerThreads[i].join();
			}
			log.debug("Joining thread " + requestLogCleanupThread.getName());
			requestLogCleanupThread.join();

			// The pool is closed only after every thread has joined, so no worker still holds a
			// pooled connection. If a join is interrupted, this step is skipped.
			DBConnectionPool.closeAll();

		} catch (SQLException e) {
			log.error("SQLException during releaseService()", e);
		} catch (InterruptedException e) {
			log.info(
				"Current thread interrupted, exiting now without finishing the cleanup procedure!",
				e);
		} finally {
			ServiceLoggingContext.endRequest(loggingId);
		}
		// This sits outside the try, so the parent release still runs after a caught SQLException
		// or InterruptedException.
		super.releaseService();
	}


	/**
	 * Submitting the request. 
	 * Filter out the file types that are not supported by the Harvester
	 * 
	 * @param context
	 * 
	 * @param request
	 * 
	 * @return long - the reguest id for the new request
	 * 
	 * @throws BaseException
	 */
	public long submitRequest(RequestContext context, HarvesterRequest request) throws BaseException {
		// Maintenance mode is checked before logging and authorisation, so a request is rejected
		// even if it is not valid.
		if (isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}
		
		//Log the request before proceeding

		StringBuffer buf = new StringBuffer();
		request.toLoggingString(buf);
		log.debug(buf);
		//==============================
		// REQUEST CONTEXT VALIDATION
		//==============================
		if (context == null) {
			log.error("Request context is null, ignoring request!");
			// A null context returns 0, not the -1 used below, and nothing is written.
			return 0;
		}
		Client client = validateRequestContextEx(context);

		// Only administrators may queue work; anyone else gets an exception rather than a return
		// code.
		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			log.info("The Requester does not have ADMINISTRATOR role, exiting now.");
			throw new UnauthorizedException("The Requester does not have ADMINISTRATOR role.");
		}

		Subject subject = client.getSubject();

		log.debug("submitRequest: Subject=" + subject.getName());
		//==============================
		long id = -1;
		// The first connection is fetched outside the try, so a failure here leaves without a
		// BaseException wrap. If the second fetch fails, the finally block still returns con1;
		// releaseConnection ignores the null con2.
		DBConnection con1 = DBConnectionPool.get(logicalConnection);
		DBConnection con2 = null;
		try {
			con2 = DBConnectionPool.get(logicalConnection);
			// p1 carries every insert, and it is the only one committed. p2 serves the read-only
			// lookups made through db2 and hrvDB, on a separate connection.
			PersistenceManager p1 = PersistenceManager.newInstance(dbType, con1.getConnection(), 1);
			PersistenceManager p2 = PersistenceManager.newInstance(dbType, con2.getConnection(), 2);
			boolean requestInsert = false;
			try {
				ServiceDatabase db1 = new ServiceDatabase();
				ServiceDatabase db2 = new ServiceDatabase();
				Database hrvDB = new Database();
				db1.joinTransaction(p1);
				db2.joinTransaction(p2);
				hrvDB.joinTransaction(p2);
				// The request row is inserted first because its generated id is the parent key
				// passed to every action row.
				id = db1.insertHarvesterRequest(
						AuthenticationHelper.fetchFullIdentityName(subject),
						subject.getIdentifier().getValue(),
						request.getPriority());
				Iterator actions = request.actions().iterator();
				while (actions.hasNext()) {
					RequestAction action = (RequestAction) actions.next();
					switch (action.getCommand()) {
					// A SYNCHRONIZE action may have no document: the uuid and filename then stay
					// null, and the version is stored as -1.
					case RequestAction.SYNCHRONIZE :
						String documentUuid = null;
						String filename = null;
						if (action.getDocumentUuid() != null) {
							documentUuid = action.getDocumentUuid().getValue();
							filename = db2.findFileName(action.getDocumentUuid());
						}
						db1.insertRequestAction(
							action.getCommand(),
							documentUuid,
							filename,
							-1,
							id,
							request.getScheduledTime(),
							HarvesterConstants.STATUS_PENDING_EXECUTION,
							request.getPriority(),
							AuthenticationHelper.fetchFullIdentityName(
								subject),
							subject.getIdentifier().getValue(),
							action.getDescription());
						requestInsert = true;
						break;

					// HARVEST and REMOVE need a document uuid and share one path. An action is
					// stored only if the document's mime type is found and is in
					// supportedMimeTypes; otherwise it is skipped with a debug message. Commands
					// not listed in this switch are ignored.
					case RequestAction.HARVEST :
					case RequestAction.REMOVE :
						String uuid = action.getDocumentUuid().getValue();
						filename = db2.findFileName(action.getDocumentUuid());
						String mimeType = db2.findMimeType(action.getDocumentUuid());
						log.debug("Checking whether to add action for uuid: "+ uuid + ", file: "+ filename + ", mime-type: "+ mimeType);
						if (mimeType != null) {
							// filter out unsupported file types 
							if (supportedMimeTypes.containsKey(mimeType)) {
								int maxVersion =
								(int) hrvDB.findMaxVersion(action.getDocumentUuid());
								db1.insertRequestAction(
								action.getCommand(),
								uuid,
								filename,
								maxVersion,
								id,
								request.getScheduledTime(),
								HarvesterConstants.STATUS_PENDING_EXECUTION,
								request.getPriority(),
								AuthenticationHelper.fetchFullIdentityName(subject),
								subject.getIdentifier().getValue(),
								filename);
								requestInsert = true;
							} else {
								log.debug("mime-type is not supported, ignoring action");
							}
						} else {
							log.debug("mime-type not found, ignoring action");
						}
						break;
					} // end switch
				}
				// The commit happens only if at least one action row was inserted. If every action
				// was filtered out, no commit is made, but the request id is still returned.
				if (requestInsert) {
					p1.commit();
				}
	
			} finally {
				p1.closeTransaction();
				p2.closeTransaction();
			}

		} catch (Throwable e) {
			// Any failure inside the transaction, SQL or other, is wrapped in a BaseException that
			// keeps the original message.
			throw new BaseException(e.getMessage(), e);
		} finally {
			releaseConnection(con1);
			releaseConnection(con2);
		}
		return id;
	}


	/**
	 * A failure to return a connection is logged, not thrown, so it cannot hide an exception
	 * already leaving submitRequest.
	 */
	private void releaseConnection(DBConnection con) {
		if (con != null) {
			log.debug(getName()+" - Releasing connection to the pool.");
			try {
				DBConnectionPool.put(con);
			} catch (DBConnectionException e) {
				log.error(getName()+" - Releasing connection to the pool.");
				log.error(getName(), e);
			}
		}
	}

	/**
	 * Enable/disable automatic harvesting.
	 * 
	 * @param requestContext
	 * @param enable
	 */
	public void setEnabled(RequestContext requestContext, boolean enable) throws BaseException {
		log.debug("Setting automatic harvesting to: " + enable);		
		// The old value is removed first so that only the new one remains. update then pushes the
		// change to the global service manager using the caller's validated client, which needs
		// the manager to be a GSMPropertyMgrProxy.
		PropertyManager propMgr = this.getPropertyManager();
		propMgr.removeProperties(HARVESTER_ENABLED_PROPERTY);
		propMgr.setProperty(HARVESTER_ENABLED_PROPERTY, String.valueOf(enable));
		((GSMPropertyMgrProxy)propMgr).update(validateRequestContextEx(requestContext));
	}

	/**
	 *  @return true/false
	 */
	public boolean isEnabled() throws BaseException {
		boolean enabled = false;
		PropertyManager propMgr = this.getPropertyManager();
		ScalarProperty prop = (ScalarProperty)propMgr.getProperty(HARVESTER_ENABLED_PROPERTY);
		if (prop != null) {
			// Boolean.valueOf ignores case, so "TRUE" also enables harvesting.
			enabled = Boolean.valueOf(prop.getValue()).booleanValue();				
		}
		log.debug("Automatic harvesting is: " + enabled);	
		return enabled;
	}

	private PropertyManager getPropertyManager() throws BaseException {
		// The manager is looked up on first use and cached for the life of the service.
		if (m_propManager == null) {
			// instantiate the PropertyManager the first time it's needed
			m_propManager = getClient().getGlobalServiceManager().getPropertyLocatorInterface().getPropertyManager(this,
				new GSMPropertyMgrInfo(PropertyManagerType.serviceType, HarvesterService.type));
		}
		return m_propManager;
	}
	
	
}

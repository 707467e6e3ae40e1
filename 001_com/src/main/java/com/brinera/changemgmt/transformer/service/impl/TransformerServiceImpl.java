/*
 * Runs an administrator-only transformer service: it starts worker threads and a request-log
 * cleanup thread, stores script and undo requests, and answers queries about scripts, requests,
 * actions, operations and data-model sections. The constructor reads configuration into fields,
 * postinit builds and starts the threads from them, and releaseService interrupts and joins them
 * before closing every pooled connection. Nearly every public method refuses in maintenance mode,
 * requires the ADMINISTRATOR role, and borrows a pooled connection. It wraps that connection in a
 * PersistenceManager joined by a ServiceDatabase or Database, then closes the transaction and
 * returns the connection in finally blocks.
 */
package com.brinera.changemgmt.transformer.service.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.MaintenanceModeException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.utils.AuthenticationHelper;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.brinera.changemgmt.harvester.db.Database;
import com.brinera.changemgmt.harvester.db.view.DmDataLogicalView;
import com.brinera.changemgmt.harvester.db.view.DocumentEncodingView;
import com.brinera.changemgmt.harvester.db.view.IncompatibleQueryView;
import com.brinera.changemgmt.harvester.db.view.SectionView;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.changemgmt.transformer.TransformerConstants;
import com.brinera.changemgmt.transformer.service.DocumentSection;
import com.brinera.changemgmt.transformer.service.db.OperationViewComparator;
import com.brinera.changemgmt.transformer.service.db.ServiceDatabase;
import com.brinera.changemgmt.transformer.service.db.view.ActionItemView;
import com.brinera.changemgmt.transformer.service.db.view.ActionOperationView;
import com.brinera.changemgmt.transformer.service.db.view.FileDescriptionView;
import com.brinera.changemgmt.transformer.service.db.view.ResultPage;
import com.brinera.changemgmt.transformer.service.db.view.ScriptRepositoryFolderView;
import com.brinera.changemgmt.transformer.service.db.view.TaskStatusItemView;
import com.brinera.changemgmt.transformer.service.db.view.TaskStatusItemViewComparator;
import com.brinera.changemgmt.transformer.service.db.view.TaskStatusResultView;
import com.brinera.changemgmt.transformer.service.db.view.TaskStatusView;
import com.brinera.changemgmt.transformer.service.db.view.TaskStatusViewComparator;
import com.brinera.changemgmt.transformer.service.db.view.TrRequestView;
import com.brinera.changemgmt.transformer.service.db.view.TrRequestViewComparator;
import com.brinera.changemgmt.transformer.service.info.TransformerServiceInfo;
import com.brinera.changemgmt.transformer.service.request.BatchUpdateParser;
import com.brinera.changemgmt.transformer.service.request.JavascriptParameterParser;
import com.brinera.changemgmt.transformer.service.request.Parameter;
import com.brinera.changemgmt.transformer.service.request.ParameterDescription;
import com.brinera.changemgmt.transformer.service.request.RequestAction;
import com.brinera.changemgmt.transformer.service.request.ScriptDescription;
import com.brinera.changemgmt.transformer.service.request.TransformerRequest;
import com.brinera.changemgmt.util.service.ScriptEnvironment;
import com.brinera.changemgmt.util.service.ScriptEnvironmentServer;
import com.brinera.changemgmt.view.dmUpdate.DmuBqyInfoView;
import com.brinera.changemgmt.view.dmUpdate.DmuSectionView;
import com.brinera.wsearch.events.SearchEventServiceBusinessExImpl;
import com.garsaza.des.DES;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBConnectionPool;
import com.garsaza.transformer.DBLogicalConnection;
import com.garsaza.transformer.ErrorMessages;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.mozilla.javascript.Undefined;

/**
 * Implementation of the Transformer service.
 */
public class TransformerServiceImpl
	extends SearchEventServiceBusinessExImpl
	implements TransformerConstants {
	private static final Log log = Log.getLog(TransformerServiceImpl.class);
	/**
	 * Taken from TransformerConstants, so the data-model matching code below writes to the same
	 * log as other users of that constant.
	 */
	public final static Log lmLogger = TransformerConstants.lmLogger;

	/**
	 * Set from the java.io.tmpdir system property in the constructor, then handed to every worker
	 * thread and to each ScriptEnvironmentServer that retrieves script files.
	 */
	private String workDirectory;
	/**
	 * Result of detectDbType, passed to every PersistenceManager.newInstance call and to both
	 * kinds of background thread.
	 */
	private int dbType;
	/**
	 * Every method borrows from this logical connection through DBConnectionPool.get, and each
	 * borrowed connection must go back through releaseConnection.
	 */
	private DBLogicalConnection logicalConnection;
	/**
	 * Sized in the constructor from the thread pool size but filled and started only in postinit,
	 * so its slots stay null until then.
	 */
	private WorkerThread[] workerThreads;
	/**
	 * Null until postinit creates and starts it; releaseService interrupts and joins it after the
	 * workers.
	 */
	private RequestLogCleanupThread requestLogCleanupThread;
	/**
	 * Held in milliseconds and passed unchanged to each worker thread.
	 */
	private int pollingInterval;
	/**
	 * Passed unchanged to the cleanup thread; the startup log labels it in seconds.
	 */
	private int maxQueueLockTime;
	/**
	 * Held in hours, as the startup log labels it; postinit multiplies it by 3600, so 24 becomes
	 * an interval of 86400 for the cleanup thread.
	 */
	private int maxRequestLogTime;
	/**
	 * Repository path of the script folder, resolved to a folder UUID by
	 * getScriptRepositoryFolderInfo and getScriptDescriptions.
	 */
	private String repositoryRoot;

	/**
	 * Only reads configuration into fields; no thread starts here. Any failure, checked or not, is
	 * rethrown as a BaseException, while the finally block logs the settings and ends the logging
	 * context whether or not construction succeeded.
	 */
	public TransformerServiceImpl(TransformerServiceInfo servInfo)
		throws BaseException {
		// Registers the service under OriginatorType.TRANSFORMER_SERVICE, the same originator used
		// for every logging context opened in this class.
		super(servInfo, OriginatorType.TRANSFORMER_SERVICE);
		String dbURL = null;
		int token = -1;

		try {

			// The token returned here must reach endServiceConstruction in the finally block; it
			// stays -1 if this call itself fails.
			token =
				ServiceLoggingContext.startServiceConstruction(
					this,
					OriginatorType.TRANSFORMER_SERVICE);

			/** Use a default temporary directory */
			workDirectory = System.getProperty("java.io.tmpdir");
			final File workDir = new File(workDirectory);
			// A missing directory that cannot be created is only logged, so construction goes on
			// and later file work in that directory can fail instead.
			if (!workDir.exists() && !workDir.mkdirs()) {
				log.warn("Working directory hasn't been created.");
			}

// Setting the service wide variables like polling interval, etc.
			pollingInterval = servInfo.getPollingInterval() * 1000; // Convert seconds into millis
			maxQueueLockTime = servInfo.getMaxQueueLockTime();
			maxRequestLogTime = servInfo.getMaxRequestLogTime();

// Create the worker threads
			workerThreads = new WorkerThread[servInfo.getThreadPoolSize()];
			requestLogCleanupThread = null;

			this.repositoryRoot =
				"/Administration/Impact Manager/Script Repository";

			// Both the database type and the logical connection must be set here, before postinit
			// passes them to the threads.
			dbType = detectDbType();
			logicalConnection =
				getDatabaseConfiguration().getDBLogicalConnection();

		} catch (Throwable throwable) {
			log.debug(throwable);
			throw new BaseException(throwable.getMessage(), throwable);
		} finally {
			log.info("Starting Transformer");
			log.info("DB Type:               " + this.dbType);
			log.info("DB URL:                " + dbURL);
			log.info("workDirectory:         " + this.workDirectory);
			log.info("pollingInterval (ms):  " + this.pollingInterval);
			log.info("maxQueueLockTime (s):  " + this.maxQueueLockTime);
			log.info("maxRequestLogTime (h): " + this.maxRequestLogTime);
			log.info("workerThreads:         " + this.workerThreads.length);
			log.info("RepositoryRoot:        " + this.repositoryRoot);

			// Closes the context opened with the token from startServiceConstruction.
			ServiceLoggingContext.endServiceConstruction(token);
		}

		return;
	}

	/**
	 * Creates and starts the worker threads and then the cleanup thread, all as daemon threads so
	 * they do not keep the JVM alive. Returns false instead of throwing when anything fails;
	 * threads already started before the failure keep running.
	 */
	@Override
	public boolean postinit() {
		int token = -1;

		try {
			token =
				ServiceLoggingContext.startRequest(
					this,
					OriginatorType.TRANSFORMER_SERVICE,
					null,
					null);

			String serviceName = this.getName();

			// The cast requires getClient to return a ServerClient; any other client throws
			// ClassCastException, which makes postinit return false.
			ServerClient client = (ServerClient) this.getClient();

			// Every worker gets the same client, database type, logical connection, work directory
			// and polling interval, and a numbered name such as TransformerWorkerThread0.
			for (int count = 0; count < this.workerThreads.length; count++) {
				this.workerThreads[count] =
					new WorkerThread(
						serviceName,
						client,
						this.dbType,
						this.logicalConnection,
						this.workDirectory,
						this.pollingInterval);

				// The parent link and daemon flag are set before start, so they are already in
				// place when the thread begins running.
				this.workerThreads[count].setParentService(this);
				this.workerThreads[count].setDaemon(true);
				this.workerThreads[count].setName(
					"TransformerWorkerThread" + count);

				log.info(
					"starting thread: " + this.workerThreads[count].getName());

				this.workerThreads[count].start();
			}

			// Converts hours to seconds; a maxRequestLogTime of 2 gives 7200.
			int requestLogCleanupInterval = this.maxRequestLogTime * 3600;

			this.requestLogCleanupThread =
				new RequestLogCleanupThread(
					this.dbType,
					this.logicalConnection,
					requestLogCleanupInterval,
					this.maxQueueLockTime);

			this.requestLogCleanupThread.setParentService(this);
			this.requestLogCleanupThread.setDaemon(true);
			this.requestLogCleanupThread.setName(
				"TransformerRequestLogCleanerThread");
			log.info("Starting Request Cleaner Thread");
			this.requestLogCleanupThread.start();
			log.info("Transformer started successfully.");
		} catch (Throwable t) {
			log.error(t);
			return false;
		} finally {
			// Runs on success and failure alike, closing the request context opened with the
			// token.
			ServiceLoggingContext.endRequest(token);
		}

		return (true);
	}

	/**
	 * Stops the background threads, closes all pooled connections, then calls the superclass
	 * release. Interrupting every thread before joining any lets them all wind down at once, so
	 * the wait is about as long as the slowest thread rather than the sum of all of them.
	 */
	@Override
	public void releaseService() {
		int token = -1;

		try {
			token =
				ServiceLoggingContext.startRequest(
					this,
					OriginatorType.TRANSFORMER_SERVICE,
					null,
					null);

			log.info("Stopping Transformer");
			for (int count = 0; count < this.workerThreads.length; count++) {
				log.debug(
					"Interrupting thread " + this.workerThreads[count].getName());
				this.workerThreads[count].interrupt();
			}

			this.requestLogCleanupThread.interrupt();

			for (int count = 0; count < this.workerThreads.length; count++) {
				log.debug(
					"Joining thread " + this.workerThreads[count].getName());
				// join has no timeout, so shutdown waits here until each thread has actually
				// ended.
				this.workerThreads[count].join();
			}

			this.requestLogCleanupThread.join();

			// Reached only after every join returns; if the calling thread is interrupted while
			// waiting, control passes to the InterruptedException handler and this call is
			// skipped.
			DBConnectionPool.closeAll();
		} catch (SQLException x) {
			log.error(x);
		} catch (InterruptedException x) {
			log.info(
				"Current thread interrupted, exiting now without "
					+ "finishing the cleanup procedure!",
				x);
		} finally {
			ServiceLoggingContext.endRequest(token);
		}

		// Called after the handlers and finally block, so the superclass release runs even when
		// the cleanup above failed.
		super.releaseService();
		return;
	}

	/**
	 * Writes the message unchanged through the log writer inherited from the superclass.
	 */
	public void logMessage(String message) {
		this.getLogWriter().writeMessage(message);
	}

	/**
	 * Counts the actions that findActionIdsForUndo returns for the request, the same lookup
	 * submitUndoRequest uses, so a caller can learn beforehand how many undo actions a submission
	 * would create; zero means submitUndoRequest would insert nothing and return -1.
	 */
	public long actionCountInUndoRequest(RequestContext context, long requestId)
		throws UnauthorizedException, BaseException {

		// Maintenance mode is checked before the request context, so callers get
		// MaintenanceModeException even when their context is invalid.
		if (isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		// Borrowed before the try so the finally block can always hand it back.
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			// Created with 1 as the last argument, as every access to the request and action
			// tables in this class is.
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				Collection actionIds = db.findActionIdsForUndo(requestId);

				// The read transaction is committed before the finally block closes it.
				pm.commit();

				return actionIds.size();
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}
	}

	/**
	 * Creates one new request holding one undo action per action id found for the original
	 * request, all inside one transaction. Returns the new request id, or -1 when the original
	 * request has no undoable actions, in which case no row is inserted.
	 */
	public long submitUndoRequest(
		RequestContext context,
		long requestId,
		long scheduledTime,
		String description,
		int priority)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		Subject subject = client.getSubject();
		long undoRequestId = -1;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				Collection actionIds = db.findActionIdsForUndo(requestId);

				// With an empty id list no request row is written, yet the transaction is still
				// committed below.
				if (actionIds.size() > 0) {
					undoRequestId =
						db.insertTransformerRequest(
							AuthenticationHelper.fetchFullIdentityName(subject),
							subject.getIdentifier().getValue(),
							priority,
							description);

					// For example, three ids found give one request row, three undo action rows
					// and three parameter rows, all sharing the scheduled time, priority and
					// description passed in.
					for (Iterator iter = actionIds.iterator();
						iter.hasNext();
						) {
						Long actionId = (Long) iter.next();

						long realActionId =
							db.insertUndoAction(
								undoRequestId,
								new Date(scheduledTime),
								priority,
								AuthenticationHelper.fetchFullIdentityName(
									subject),
								subject.getIdentifier().getValue(),
								description);

						// Each undo action records the original action id as text in a parameter
						// named actionId, with input type 1 and value index 0.
						db.insertActionParameter(
							realActionId,
							"actionId",
							1,
							0,
							actionId.toString());
					}
				}

				// A failure in any insert jumps past this commit straight to closeTransaction.
				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return undoRequestId;
	}

	/**
	 * Stores a transformer request with its actions and parameter values and returns the new
	 * request id. Two pooled connections are used: one carries the inserts and is the only one
	 * committed, the other only looks up each action's script file name and is closed without a
	 * commit.
	 */
	public long submitRequest(RequestContext context, TransformerRequest request)
		throws BaseException {

		// Log all request information
		StringBuffer sb = new StringBuffer();
		// The request is logged before the maintenance and role checks, so rejected requests are
		// logged too.
		request.toLoggingString(sb);
		log.debug(sb);

		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			log.info(
				"The Requester does not have ADMINISTRATOR role, exiting now.");
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		Subject subject = client.getSubject();
		log.debug("submitRequest: Subject=" + subject.getName());
		request.dumpRequest(log);

		long requestId = -1;
		// Taken outside the try; docRepCn is taken inside it, so it can still be null when the
		// finally block hands it to releaseConnection.
		DBConnection cnImplSvc = DBConnectionPool.get(this.logicalConnection);
		DBConnection docRepCn = null;

		try {
			docRepCn = DBConnectionPool.get(this.logicalConnection);
			PersistenceManager pmTrans =
				PersistenceManager.newInstance(
					this.dbType,
					cnImplSvc.getConnection(),
					1);

			// Created with 2 as the last argument, like the file, folder and document lookups
			// elsewhere in this class.
			PersistenceManager pmDocRep =
				PersistenceManager.newInstance(
					this.dbType,
					docRepCn.getConnection(),
					2);

			try {
				ServiceDatabase dbTrans = new ServiceDatabase();
				dbTrans.joinTransaction(pmTrans);

				ServiceDatabase dbDocRep = new ServiceDatabase();
				dbDocRep.joinTransaction(pmDocRep);

				// The request row is written first because every action insert below needs its id.
				requestId =
					dbTrans.insertTransformerRequest(
						AuthenticationHelper.fetchFullIdentityName(subject),
						subject.getIdentifier().getValue(),
						request.getPriority(),
						request.getDescription());

				for (Iterator iter = request.actions().iterator(); iter.hasNext();) {
					RequestAction action = (RequestAction) iter.next();
					// The script file name is read through the second connection and stored with
					// the action, whose type is ACTION_TRANSFORMER_SCRIPT.
					String scriptName =
						dbDocRep.findFileName(action.getScriptUuid());

					long actionId =
						dbTrans.insertAction(
							requestId,
							TransformerConstants.ACTION_TRANSFORMER_SCRIPT,
							action.getScriptUuid(),
							action.getScriptVersion(),
							scriptName,
							request.getScheduledTime(),
							request.getPriority(),
							AuthenticationHelper.fetchFullIdentityName(subject),
							subject.getIdentifier().getValue(),
							1,
							action.getDescription());

					// Each value of each parameter becomes its own row, with counter as its
					// position, so a parameter with values a and b yields rows with index 0 and 1.
					for (Iterator iter1 = action.getParameters().iterator();
						iter1.hasNext();
						) {
						Parameter element = (Parameter) iter1.next();

						String[] values = element.values;
						// password inputs are stored encrypted
						boolean encrypt =
							element.inputType == 6;
						for (int counter = 0; counter < values.length;
							counter++) {
							String value = values[counter];

							if (encrypt) {
								// Each value of such a parameter is replaced by the output of
								// DES.encrypt under PassParam.getS() before the insert; values of
								// every other input type are stored as given.
								value = DES.encrypt(value, PassParam.getS().getValueAsString());
							}

							dbTrans.insertActionParameter(
								actionId,
								element.name,
								element.inputType,
								counter,
								value);
						}
					}
				}

				// Only the insert transaction commits; the lookup transaction is just closed in
				// the finally block.
				pmTrans.commit();
			} finally {
				pmTrans.closeTransaction();
				pmDocRep.closeTransaction();
			}
		} catch (Throwable x) {
			// The failure is rewrapped without being logged here first, unlike in the other
			// methods.
			throw new BaseException(x.getMessage(), x);
		} finally {
			// Both connections go back to the pool; releaseConnection skips docRepCn when it is
			// still null because its get failed.
			releaseConnection(cnImplSvc);
			releaseConnection(docRepCn);
		}

		return requestId;
	}

	/**
	 * Returns a borrowed connection to the pool. A null argument is ignored and a failure to put
	 * the connection back is only logged, so the callers' finally blocks never throw from here.
	 */
	private void releaseConnection(DBConnection cn) {
		if (cn != null) {
			String message =
				this.getName() + " - Releasing connection to the pool.";
			log.debug(message);

			try {
				DBConnectionPool.put(cn);
			} catch (DBConnectionException x) {
				log.error(message);
				log.error(this.getName(), x);
			}
		}

		return;
	}

	/**
	 * Reports whether the document UUID has a document id in the Database tables: findDocumentId
	 * returning -1 means false, any other id means true. Nothing is written, so the transaction is
	 * closed without a commit.
	 */
	public boolean isDocumentHarvested(
		RequestContext context,
		Uuid documentUuid,
		int documentVersion)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		boolean harvested = false;
		Subject subject = client.getSubject();
		log.debug("isDocumentHarvested: Subject=" + subject.getName());

		DBConnection cn = DBConnectionPool.get(this.logicalConnection);
		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					2);
			try {
				Database db = new Database();
				db.joinTransaction(pm);

				long documentId = db.findDocumentId(documentUuid);
				harvested = (documentId != -1);
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return harvested;
	}

	/**
	 * Resolves repositoryRoot to its folder UUID and returns both in one view. A FinderException
	 * from the lookup becomes a BaseException saying the folder does not exist, without the
	 * original cause; every other failure keeps its message and cause.
	 */
	public ScriptRepositoryFolderView getScriptRepositoryFolderInfo(
		RequestContext context)
		throws UnauthorizedException, BaseException {
		if (isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		String scriptRepositoryFolderUUID = null;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					2);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				scriptRepositoryFolderUUID =
					db.getScriptRepositoryFolderUUID(this.repositoryRoot);
			} finally {
				pm.closeTransaction();
			}
		} catch (FinderException x) {
			log.error(x);
			throw new BaseException(
				"The scripts repository folder does not exist");
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return new ScriptRepositoryFolderView(
			scriptRepositoryFolderUUID,
			this.repositoryRoot);
	}

	/**
	 * Looks up the script folder UUID, then lists its file descriptions through the private
	 * getFileDescriptions with the fixed filter value ID112, so every returned description is
	 * non-null.
	 */
	public FileDescriptionView[] getScriptDescriptions(RequestContext context)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		FileDescriptionView[] scripts = null;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					2);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				// The folder lookup runs first; if it throws FinderException the listing is never
				// attempted and the caller gets the folder-missing message.
				scripts =
					getFileDescriptions(
						db,
						db.getScriptRepositoryFolderUUID(this.repositoryRoot),
						"ID112");
			} finally {
				pm.closeTransaction();
			}
		} catch (FinderException x) {
			log.error(x);
			throw new BaseException(
				"The scripts repository folder does not exist");
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return scripts;
	}

	/**
	 * Same listing as getScriptDescriptions but for a parent and filter chosen by the caller; here
	 * a FinderException is not singled out and surfaces as a BaseException with its own message.
	 */
	public FileDescriptionView[] getFileDescriptions(RequestContext context,
													 String parentUUID, String groupUuid)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		FileDescriptionView[] fileDescriptions = null;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					2);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				fileDescriptions =
					getFileDescriptions(db, parentUUID, groupUuid);
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return fileDescriptions;
	}

	/**
	 * Returns the descriptions the database finds for a repository path. Unlike
	 * getFileDescription, the not-found case is neither logged nor reported as an error.
	 */
	public FileDescriptionView[] getFileDescriptionsForPath(
		RequestContext context,
		String path)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		FileDescriptionView[] files = null;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					2);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				files = db.getFileDescriptionsForPath(path);
			} finally {
				pm.closeTransaction();
			}
		}
		/* An unknown path yields an empty result.
		 */
		catch (FinderException x) {
			// Returning from inside the catch still runs the finally block, so the connection is
			// released on this path too.
			return new FileDescriptionView[0];
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return files;
	}

	/**
	 * Fetches one file description by UUID; a FinderException becomes a BaseException with a fixed
	 * message and no cause.
	 */
	public FileDescriptionView getFileDescription(
		RequestContext context,
		String uuid)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		FileDescriptionView fileDescription = null;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					2);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				fileDescription = db.getFileDescription(uuid);
			} finally {
				pm.closeTransaction();
			}
		} catch (FinderException x) {
			log.error(x);
			throw new BaseException("The file does not exist");
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return fileDescription;
	}

	/**
	 * Copies the database's collection into an array in iteration order, replacing a null
	 * description with an empty string on the same view objects, so callers never see a null
	 * description. An empty collection gives a zero-length array.
	 */
	private FileDescriptionView[] getFileDescriptions(
		ServiceDatabase db,
		String parentUUID,
		String fileFilter)
		throws SQLException {
		Collection foundFileDescriptions =
			db.getFileDescriptions(parentUUID, fileFilter);

		int count = 0;
		FileDescriptionView[] fileDescriptions =
			new FileDescriptionView[foundFileDescriptions.size()];

		for (Iterator iter = foundFileDescriptions.iterator();
			iter.hasNext();
			) {
			FileDescriptionView fileView = (FileDescriptionView) iter.next();

			// Changes the view object in place rather than building a new one.
			fileView.description =
				(fileView.description == null) ? "" : fileView.description;

			fileDescriptions[count++] = fileView;
		}

		return fileDescriptions;
	}

	/**
	 * Fetches the script file through the repository of a ScriptEnvironmentServer and parses its
	 * parameter declarations with JavascriptParameterParser. The parser returns a LinkedHashMap,
	 * so the resulting array keeps the order in which the parser inserted its entries.
	 */
	public ParameterDescription[] getParameterDescriptions(
		RequestContext context,
		String scriptFullPath)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		if (!this.validateRequestContextEx(context).checkRole(
			RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		LinkedHashMap descriptions;

		try {
			ScriptEnvironment env =
				new ScriptEnvironmentServer(
					log,
					null,
					-1,
					-1,
					getClient(),
					this.workDirectory,
					null,
					null,
					null,
					null);

			// The inner finally closes the reader before the outer one closes the environment, so
			// the file is released before the environment that retrieved it.
			try {
				File scriptFile =
					env.getRepository().js_retrieveFile(
						scriptFullPath,
						Undefined.instance);

				BufferedReader reader = new BufferedReader(new FileReader(scriptFile));

				try {
					descriptions =
						JavascriptParameterParser.getParameterDescriptions(
							reader);
				} finally {
					reader.close();
				}

			} finally {
				env.close();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		}

		// Reached only when the try succeeded, so descriptions is always assigned here; an empty
		// map gives a zero-length array.
		ParameterDescription[] parameters = new ParameterDescription[descriptions.size()];
		descriptions.values().toArray(parameters);
		return parameters;
	}

	/**
	 * Retrieves and reads the script the same way as getParameterDescriptions, but returns the
	 * parser's ScriptDescription object as it is.
	 */
	public ScriptDescription getScriptAndParamDescriptions(
		RequestContext context,
		String scriptFullPath)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		if (!this.validateRequestContextEx(context).checkRole(
			RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		ScriptDescription description;

		try {
			ScriptEnvironment env =
				new ScriptEnvironmentServer(
					log,
					null,
					-1,
					-1,
					getClient(),
					this.workDirectory,
					null,
					null,
					null,
					null);

			try {
				File scriptFile =
					env.getRepository().js_retrieveFile(
						scriptFullPath,
						Undefined.instance);

				BufferedReader reader = new BufferedReader(new FileReader(scriptFile));

				try {
					description =
						JavascriptParameterParser.getScriptDescription(reader);
				} finally {
					reader.close();
				}

			} finally {
				env.close();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		}

		return description;
	}

	/**
	 * Returns the text findScriptLogs gives for the action; the initial empty string never reaches
	 * the caller on failure, because every failure throws.
	 */
	public String getScriptLog(RequestContext context, long actionId)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		if (!this.validateRequestContextEx(context).checkRole(
			RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		String scriptLog = "";
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				scriptLog = db.findScriptLogs(actionId);

				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return scriptLog;
	}

	/**
	 * Returns one page of requests filtered by date range and submitter, starting at cursor, in
	 * the direction chosen by relation. A page holds at most 100 rows; a 101st row from the
	 * database only shows that more rows exist in that direction and is dropped. relation 2 is
	 * handled one way and every other value the mirrored way, with the roles of the two cursors
	 * swapped.
	 */
	public ResultPage findTrRequestViews(
		RequestContext context,
		java.util.Date startDate,
		java.util.Date endDate,
		String fromWhom,
		long cursor,
		int relation)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		if (!this.validateRequestContextEx(context).checkRole(
			RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		ResultPage results;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				boolean moreAfter;
				boolean moreBefore;
				long cursorAfter;
				long cursorBefore;
				List requestList =
					db.findRequests(startDate, endDate, fromWhom, cursor, relation);

				// Worked example for relation 2: 101 rows give cursorBefore from row 1, drop row
				// 101 and take cursorAfter from row 100; 40 rows give moreAfter false and
				// cursorAfter from row 40; no rows give Long.MAX_VALUE for both cursors.
				if (relation == 2) {
					int size = requestList.size();
					// Any positive cursor is taken to mean that rows exist on the other side.
					moreBefore = (cursor > 0);
					cursorBefore =
						(size == 0)
							? 9223372036854775807L
							: ((TrRequestView) requestList.get(0)).requestId;

					if (size == 101) {
						/* We have more rows following the current set, so
						 * more after is true, and drop the one requested
						 * value which we will get later.
						 */
						moreAfter = true;
						requestList.remove(size - 1);
						// size still holds the count before the removal, so size - 2 is the index
						// of the new last row, row 100.
						cursorAfter =
							((TrRequestView) requestList.get(size - 2)).requestId;
					} else {
						/* We are at the end of the result set. Use the last
						 * value to calculate the after cursor.
						 */
						moreAfter = false;
						cursorAfter =
							(size == 0)
								? 9223372036854775807L
								: ((TrRequestView) requestList.get(size - 1)).requestId;
					}
				} else {
					int size = requestList.size();
					// Only a cursor of Long.MAX_VALUE gives moreAfter false here; an empty page
					// uses 0 for both cursors.
					moreAfter = (cursor < 9223372036854775807L);
					cursorAfter =
						(size == 0)
							? 0
							: ((TrRequestView) requestList.get(0)).requestId;

					if (size == 101) {
						/* We have more rows preceding the current set, so
						 * more before is true, and drop the one requested
						 * value which we will get later.
						 */
						moreBefore = true;
						requestList.remove(size - 1);
						cursorBefore =
							((TrRequestView) requestList.get(size - 2)).requestId;
					} else {
						/* We are at the start of the result set. Use the
						 * last value to calculate the before cursor.
						 */
						moreBefore = false;
						cursorBefore =
							(size == 0)
								? 0
								: ((TrRequestView) requestList.get(size - 1)).requestId;
					}
				}

				// Sorting into a TreeSet with TrRequestViewComparator fixes the page order
				// whatever order the query used; views the comparator treats as equal keep only
				// the first one added.
				TreeSet requests =
					new TreeSet(new TrRequestViewComparator());
				requests.addAll(requestList);

				results =
					new ResultPage(
						moreBefore,
						moreAfter,
						cursorBefore,
						cursorAfter,
						requests);

				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return results;
	}

	/**
	 * Wraps the rows for one request id in a ResultPage with both more flags false and both
	 * cursors set to that id.
	 */
	public ResultPage findTrRequestViewSingle(
		RequestContext context,
		long requestId)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		if (!this.validateRequestContextEx(context).checkRole(
			RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		ResultPage results;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				List list = db.findRequestSingle(requestId);
				results =
					new ResultPage(false, false, requestId, requestId, list);

				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return results;
	}

	/**
	 * Pages through the actions of one request with the same 101-row rule and cursor arithmetic as
	 * findTrRequestViews, keyed on actionId, and passes revision through to the query.
	 */
	public ResultPage findActionsForRequest(
		RequestContext context,
		long requestId,
		long cursor,
		int revision,
		int relation)
		throws UnauthorizedException, BaseException {
		log.info(
			"TransformerServiceImpl.findActionsForRequest(req="
				+ requestId
				+ ", "
				+ "act="
				+ cursor
				+ ", rev="
				+ revision
				+ ", page="
				+ relation
				+ ")");

		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		if (!this.validateRequestContextEx(context).checkRole(
			RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		ResultPage results;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				List actionList =
					db.findActionsForRequest(
						requestId,
						cursor,
						revision,
						relation);
				boolean moreAfter;
				boolean moreBefore;
				long cursorAfter;
				long cursorBefore;

				// Under relation 2 the empty-page cursors are Long.MAX_VALUE; under any other
				// relation they are 0.
				if (relation == 2) {
					int size = actionList.size();
					moreBefore = (cursor > 0);
					cursorBefore =
						(size == 0)
							? 9223372036854775807L
							: ((ActionItemView) actionList.get(0)).actionId;

					if (size == 101) {
						/* We have more rows following the current set, so
						 * more after is true, and drop the one requested
						 * value which we will get later.
						 */
						moreAfter = true;
						actionList.remove(size - 1);
						cursorAfter =
							((ActionItemView) actionList.get(size - 2)).actionId;
					} else {
						/* We are at the end of the result set. Use the last
						 * value to calculate the after cursor.
						 */
						moreAfter = false;
						cursorAfter =
							(size == 0)
								? 9223372036854775807L
								: ((ActionItemView) actionList.get(size - 1)).actionId;
					}
				} else {
					int size = actionList.size();
					moreAfter = (cursor < 9223372036854775807L);
					cursorAfter =
						(size == 0)
							? 0
							: ((ActionItemView) actionList.get(0)).actionId;

					if (size == 101) {
						/* We have more rows preceding the current set, so
						 * more before is true, and drop the one requested
						 * value which we will get later.
						 */
						moreBefore = true;
						actionList.remove(size - 1);
						cursorBefore =
							((ActionItemView) actionList.get(size - 2)).actionId;
					} else {
						/* We are at the start of the result set. Use the
						 * last value to calculate the before cursor.
						 */
						moreBefore = false;
						cursorBefore =
							(size == 0)
								? 0
								: ((ActionItemView) actionList.get(size - 1)).actionId;
					}
				}

				// ActionItemViewComparator orders the page; actions it considers equal keep only
				// the first one added.
				TreeSet actions =
					new TreeSet(new ActionItemViewComparator());
				actions.addAll(actionList);

				results =
					new ResultPage(
						moreBefore,
						moreAfter,
						cursorBefore,
						cursorAfter,
						actions);

				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return results;
	}

	/**
	 * Same paging rules again, keyed on operationId, for the operations of one request.
	 */
	public ResultPage findOperationsForRequest(
		RequestContext context,
		long requestId,
		long cursor,
		int relation)
		throws UnauthorizedException, BaseException {
		log.info(
			"TransformerServiceImpl.findOperationsForRequest("
				+ requestId
				+ ", "
				+ cursor
				+ ", "
				+ relation
				+ ")");

		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		if (!this.validateRequestContextEx(context).checkRole(
			RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		ResultPage results;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				List operations =
					db.findOperationsForRequest(
						requestId,
						cursor,
						relation);
				boolean moreAfter;
				boolean moreBefore;
				long cursorAfter;
				long cursorBefore;

				if (relation == 2) {
					int size = operations.size();
					moreBefore = (cursor > 0);
					cursorBefore =
						(size == 0)
							? 9223372036854775807L
							: ((ActionOperationView) operations.get(0)).operationId;

					if (size == 101) {
						/* We have more rows following the current set, so
						 * more after is true, and drop the one requested
						 * value which we will get later.
						 */
						moreAfter = true;
						operations.remove(size - 1);
						cursorAfter =
							((ActionOperationView) operations.get(size - 2)).operationId;
					} else {
						/* We are at the end of the result set. Use the last
						 * value to calculate the after cursor.
						 */
						moreAfter = false;
						cursorAfter =
							(size == 0)
								? 9223372036854775807L
								: ((ActionOperationView) operations.get(size - 1)).operationId;
					}
				} else {
					int size = operations.size();
					moreAfter = (cursor < 9223372036854775807L);
					cursorAfter =
						(size == 0)
							? 0
							: ((ActionOperationView) operations.get(0)).operationId;

					if (size == 101) {
						/* We have more rows preceding the current set, so
						 * more before is true, and drop the one requested
						 * value which we will get later.
						 */
						moreBefore = true;
						operations.remove(size - 1);
						cursorBefore =
							((ActionOperationView) operations.get(size - 2)).operationId;
					} else {
						/* We are at the start of the result set. Use the
						 * last value to calculate the before cursor.
						 */
						moreBefore = false;
						cursorBefore =
							(size == 0)
								? 0
								: ((ActionOperationView) operations.get(size - 1)).operationId;
					}
				}

				// The page is reordered by OperationViewComparator before it is returned.
				TreeSet operationViews =
					new TreeSet(new OperationViewComparator());
				operationViews.addAll(operations);

				results =
					new ResultPage(
						moreBefore,
						moreAfter,
						cursorBefore,
						cursorAfter,
						operationViews);

				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return results;
	}

	/**
	 * Builds a task-status page mixing transformer and harvester actions, each source with its own
	 * cursor. Up to 100 action rows, fewer on a relation 4 page, are grouped into one
	 * TaskStatusView per request and source, each holding its items in a sorted set. The result
	 * carries both more flags and an older and a newer cursor per source, computed by
	 * getMinActionId and getMaxActionId.
	 */
	public TaskStatusResultView findRequests(
		RequestContext context,
		java.util.Date startDate,
		java.util.Date endDate,
		String fromWhom,
		long[] requestIds,
		int status,
		int system,
		long transformerCursor,
		long harvesterCursor,
		int relation)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		if (!this.validateRequestContextEx(context).checkRole(
			RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		TaskStatusResultView results;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				// The counts are needed for the relation 4 page size, and the maximum ids for
				// moreAfter and the empty-source cursors.
				long transformerActionCount =
					db.getTransformerActionCount();
				long harvesterActionCount = db.getHarvesterActionCount();
				long transformerActionMax = db.getMaxTransformerActionId();
				long harvesterActionMax = db.getMaxHarvesterActionId();
				Collection actionList =
					db.findActions(
						startDate,
						endDate,
						fromWhom,
						requestIds,
						status,
						system,
						transformerCursor,
						harvesterCursor,
						relation);
				long transformerFirst = 0, transformerLast = 0;
				long harvesterFirst = 0, harvesterLast = 0;
				boolean moreBefore;
				boolean moreAfter;
				boolean transformerRowsFound = false;
				boolean harvesterRowsFound = false;

				Map harvester = new HashMap();
				Map transformer = new HashMap();
				Iterator resultSetIterator = actionList.iterator();
				long hitCount = 100;

				// For relation 4 the page holds only the remainder of the total over 100: 250
				// actions give 50 rows, while 300 give 0, which is reset to a full 100.
				if (relation == 4) {
					long maxActionCount =
						transformerActionCount
							+ harvesterActionCount;

					hitCount = maxActionCount % hitCount;

					if (hitCount == 0) {
						hitCount = 100;
					}
				}

				// The iterator stays where the last taken row left it, so its hasNext later tells
				// whether rows remain unread.
				for (int count = 0;
					count < hitCount && resultSetIterator.hasNext();
					count++) {
					ActionItemView actionItem =
						(ActionItemView) resultSetIterator.next();

					Map requestMap = null;

					// requestType 1 goes to the transformer map; any other value goes to the
					// harvester map.
					if (actionItem.requestType == 1) {
						/* This belongs in the Transformer section of the
						 * result set.
						 */
						if (!transformerRowsFound) {
							/* Then this is the first Transformer record in
							 * this result set. record the action id.
							 */
							transformerFirst = actionItem.actionId;
							transformerRowsFound = true;
						}

						/* record the last Transformer record we found.
						 */
						transformerLast = actionItem.actionId;

						requestMap = transformer;
					} else {
						/* This belongs in the Harvester section of the
						 * result set.
						 */
						if (!harvesterRowsFound) {
							/* Then this is the first Harvester record in
							 * this result set. record the action id.
							 */
							harvesterFirst = actionItem.actionId;
							harvesterRowsFound = true;
						}

						/* record the last Harvester record we found.
						 */
						harvesterLast = actionItem.actionId;

						requestMap = harvester;
					}

					TaskStatusView taskStatusView;
					// Keyed by request id within each source's own map, so a transformer request
					// and a harvester request with the same id stay separate views.
					Long key = new Long(actionItem.requestId);

					if (requestMap.containsKey(key)) {
						taskStatusView =
							(TaskStatusView) requestMap.get(key);
					} else {
						taskStatusView =
							new TaskStatusView(
								actionItem.requestType,
								actionItem.requestId,
								actionItem.subjectName,
								actionItem.timeSubmitted,
								actionItem.priority);

						taskStatusView.items =
							new TreeSet(
								new TaskStatusItemViewComparator());
						requestMap.put(key, taskStatusView);
					}

					String actionDescription;

					// Only harvester actions of type 201 get the Harvest: prefix on their
					// description.
					if ((actionItem.requestType == 2)
						&& (actionItem.actionType == 201)) {
						actionDescription =
							"Harvest: " + actionItem.description;
					} else {
						actionDescription = actionItem.description;
					}

					// The items set uses TaskStatusItemViewComparator, so an item it considers
					// equal to one already present is not added.
					taskStatusView.items.add(
						new TaskStatusItemView(
							actionItem.actionType,
							actionItem.actionId,
							actionItem.scriptUuid,
							actionItem.scriptVersion,
							actionItem.scriptName,
							actionItem.serviceInstanceName,
							actionItem.status,
							actionItem.duration,
							actionItem.timeCompleted,
							actionDescription));
				}

				// Both maps feed one TreeSet, so TaskStatusViewComparator decides how requests
				// from the two sources interleave.
				TreeSet requests =
					new TreeSet(new TaskStatusViewComparator());
				requests.addAll(transformer.values());
				requests.addAll(harvester.values());

				// For relation 1 and 3 moreAfter comes from rows left unread; relation 3 also
				// reports moreBefore when either cursor is positive.
				if ((relation == 1)
					|| (relation == 3)) {
					/* If we fetch more items AFTER the specified cursor,
					 * and we found some, then we might not be at the end
					 * of the result set. Otherwise, if we didn't find
					 * anything, we must be at the end of the record set.
					 */
					moreAfter = resultSetIterator.hasNext();

					if (relation == 1) {
						moreBefore = false;
					} else {
						/* If we are fetching items after the list
						 * specified in the cursor an failed to find any
						 * items for a given type of action, it could be
						 * because there are some before it. A positive
						 * cursor means there are items to be fetched.
						 */
						moreBefore =
							(transformerCursor > 0)
								|| (harvesterCursor > 0);
					}
				} else {
					/* If we fetch more items BEFORE the specified cursor,
					 * and we found some, then we might not be at the
					 * start of the result set. Otherwise, if we didn't
					 * find anything, by comparing the cursor to the
					 * maximum, we can see whether we just hacked off the
					 * PREVIOUS page OR we are really at the END of the
					 * results
					 */
					moreBefore = resultSetIterator.hasNext();

					// For the other relations moreBefore comes from rows left unread; relation 4
					// never reports more after, and any other value compares each cursor against
					// its source's maximum id.
					if (relation == 4) {
						moreAfter = false;
					} else {
						/* If we are fetching items before the list
						 * specified in the cursor an failed to find any
						 * items for a given type of action, it could be
						 * because there are some after it. By comparing
						 * the cursor to the maximum, we can see whether
						 * there are items to be fetched.
						 */
						moreAfter =
							(transformerCursor
								<= transformerActionMax)
								|| (harvesterCursor <= harvesterActionMax);
					}
				}

				/* Align the cursor with the lowest records listed in the
				 * result set.
				 */
				long transformerOlder =
					getMinActionId(
						transformerRowsFound,
						relation,
						transformerFirst,
						transformerLast,
						transformerCursor,
						transformerActionMax);

				/* Align the cursor with the highest records listed in the
				 * result set.
				 */
				long transformerNewer =
					getMaxActionId(
						transformerRowsFound,
						relation,
						transformerFirst,
						transformerLast,
						transformerCursor,
						transformerActionMax);

				/* Align the cursor with the lowest records listed in the
				 * result set.
				 */
				long harvesterOlder =
					getMinActionId(
						harvesterRowsFound,
						relation,
						harvesterFirst,
						harvesterLast,
						harvesterCursor,
						harvesterActionMax);

				/* Align the cursor with the highest records listed in the
				 * result set.
				 */
				long harvesterNewer =
					getMaxActionId(
						harvesterRowsFound,
						relation,
						harvesterFirst,
						harvesterLast,
						harvesterCursor,
						harvesterActionMax);


				results =
					new TaskStatusResultView(
						moreBefore,
						moreAfter,
						transformerOlder,
						transformerNewer,
						harvesterOlder,
						harvesterNewer,
						requests);

				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return results;
	}

	/**
	 * Gives a source's older cursor. With rows found it is the first row for relation 1 or 3 and
	 * the last row otherwise. With none, relation 1 gives 0, relation 3 gives cursor + 1, relation
	 * 4 gives actionMax + 1 and any other value gives cursor; for example, cursor 500 under
	 * relation 3 yields 501.
	 */
	private long getMinActionId(
		boolean rowsFound,
		int relation,
		long first,
		long last,
		long cursor,
		long actionMax) {
		long value;

		if (rowsFound) {
			/* Since we were able to locate rows in this category, use
			 * them to wind back the left hand log cursor. Which depends
			 * on the relationship being FETCH_FIRST vs
			 * FETCH_LAST. Otherwise, we have to use the cursor, except
			 * when fetching first or last (when we use record 0 or the
			 * max).
			 */
			if ((relation == 1)
				|| (relation == 3)) {
				value = first;
			} else {
				value = last;
			}
		} else {
			/* Keep rolling the row action id cursor back in order to get
			 * the next page of data.
			 */
			switch (relation) {
				case 1 :
					value = 0;
					break;

				case 3 :
					value = cursor + 1;
					break;

				case 4 :
					value = actionMax + 1;
					break;

				default :
					value = cursor;
					break;
			}
		}

		return value;
	}

	/**
	 * Counterpart of getMinActionId for the newer cursor: with rows it takes last for relation 1
	 * or 3 and first otherwise. With none, relation 1 gives 0, relation 3 gives cursor, relation 4
	 * gives actionMax + 1 and other values give cursor - 1, so an empty source under relation 3
	 * with cursor 500 reports older 501 and newer 500.
	 */
	private long getMaxActionId(
		boolean rowsFound,
		int relation,
		long first,
		long last,
		long cursor,
		long actionMax) {
		long value;

		if (rowsFound) {
			/* Since we were able to locate rows in this category, use
			 * them to wind back the left hand log cursor. Which depends
			 * on the relationship being FETCH_FIRST vs
			 * FETCH_LAST. Otherwise, we have to use the cursor, except
			 * when fetching first or last (when we use record 0 or the
			 * max).
			 */
			if ((relation == 1)
				|| (relation == 3)) {
				value = last;
			} else {
				value = first;
			}
		} else {
			/* Keep rolling the row action id cursor back in order to get
			 * the next page of data.
			 */
			switch (relation) {
				case 1 :
					value = 0;
					break;

				case 3 :
					value = cursor;
					break;

				case 4 :
					value = actionMax + 1;
					break;

				default :
					value = cursor - 1;
					break;
			}
		}

		return value;
	}

	/**
	 * Retrieves and reads the script as getParameterDescriptions does, but returns whatever
	 * collection a new BatchUpdateParser builds from the file.
	 */
	public Collection getBatchUpdateDescriptor(
		RequestContext context,
		String scriptFullPath)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		if (!this.validateRequestContextEx(context).checkRole(
			RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		Collection descriptions;

		try {
			ScriptEnvironment env =
				new ScriptEnvironmentServer(
					log,
					null,
					-1,
					-1,
					getClient(),
					this.workDirectory,
					null,
					null,
					null,
					null);

			try {
				File scriptFile =
					env.getRepository().js_retrieveFile(
						scriptFullPath,
						Undefined.instance);

				BufferedReader reader = new BufferedReader(new FileReader(scriptFile));

				try {
					BatchUpdateParser parser = new BatchUpdateParser();

					descriptions = parser.parse(reader);
				} finally {
					reader.close();
				}

			} finally {
				env.close();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		}

		return descriptions;
	}

	/**
	 * Chooses the search by comparisonType: 3 resolves the section id and returns exact matches, 4
	 * resolves it as the replacement section and looks for data models it could replace. Any other
	 * value throws UnsupportedOperationException, which the public caller wraps in a
	 * BaseException.
	 */
	private DocumentSection[] findMatchingDataModels(Uuid docUuid, int docVersion, String dmSectionName, int comparisonType, String encoding1, String encoding2,
	                                                 Database db)
		throws SQLException, FinderException {
		switch (comparisonType) {

			case 3:
				log.info("findMatchingDataModels() -- CT_PHYSICAL_AND_LOGICAL");
				long sectionId = db.findSectionId(docUuid.getValue(), docVersion, dmSectionName);
				log.info("Section id: " + sectionId + " for " + dmSectionName);
				return findMatchingDMsPhysicalAndLogical(sectionId, db);

			case 4:
				log.info("findMatchingDataModels() -- CT_SATISFIABLE_QUERIES"
					+" ... Document UUID = " + docUuid.getValue()
					+ " version = " + docVersion + " DM section = '" + dmSectionName + "'");
				lmLogger.info("Replacement section name = " + dmSectionName);
				final long replacementSectionId = db.findSectionId(docUuid.getValue(), docVersion, dmSectionName);
				return findMatchingDMsReplaceableBy(docUuid, replacementSectionId, encoding1, db);
			default:
				throw new UnsupportedOperationException("Unsupported comparison type: " + comparisonType + ". It should be one of CT_PHYSICAL_AND_LOGICAL or CT_SATISFIABLE_QUERIES.");
		}
	}

	/**
	 * Finds the data model sections all of whose queries are satisfiable by the replacement
	 * section's references. It gathers every compatible query, then repeatedly takes one and finds
	 * its data model and that model's full query set. It keeps the model when all of those queries
	 * are candidates, then removes the whole set from the candidates. The replacement's own model
	 * is never added, and logEntries receives report lines only when info logging is on.
	 */
	private Set<Long> findDatamodelsReplaceableBy(final long replacementSectionId, final Database db,
	                                              final List<String> logEntries)
		throws SQLException, FinderException {
		lmLogger.debug("Replacement datamodel section ID = " + replacementSectionId);
			final Collection references = db.findDataModelReferences(replacementSectionId);
		lmLogger.debug("Number of references Datamodel has  = " + references.size());

			// This working set is the one the loop below shrinks, so it must be mutable.
			final Set<Long> candidateQuerySections = db.findCompatibleQuerySections(references);
		lmLogger.debug("Number of satisfiable queries  = " + candidateQuerySections.size());

			final Set<Long> outputDataModels = new TreeSet<Long>();
		lmLogger.debug("Culling candidates ...");
		// Example: with candidates q1, q2 and q5, where model A holds exactly q1 and q2 and model
		// B holds q5 and q6, testing q1 adds A and removes q1 and q2; testing q5 then rejects B
		// because q6 is not a candidate, removes q5 and q6, and the loop ends on the empty set.
		while (!candidateQuerySections.isEmpty()) {

		// Get a query from our hit list for testing
			final long queryTestSectionId = candidateQuerySections.iterator().next().longValue();

			if (lmLogger.isDebugEnabled()) {
					lmLogger.debug("  candidate sectionId = " + queryTestSectionId + "  '"
						+ db.findQueryBySectionId(queryTestSectionId).sectionName + "'");
		}

			// Get the datamodel for the query we are testing
			final long queryTestDataModelSectionId = db.findQueryDataModel(queryTestSectionId);

			// Stays null unless debug logging is on, which is why the later logging branches test
			// it for null.
			SectionView queryTestDataModel = null;
		if (lmLogger.isDebugEnabled())
		{
				queryTestDataModel = db.findSection(queryTestDataModelSectionId);
				lmLogger.debug("  datamodel ID = " + queryTestDataModelSectionId + " '"
					+ queryTestDataModel.sectionName + "'"
					+ " (in '" + queryTestDataModel.documentPath + "/" + queryTestDataModel.documentName + "')");
		}

			// Get sibling query sections
			final Set<Long> queryTestDataModelQueries = db.findDataModelQueries(queryTestDataModelSectionId);
			lmLogger.debug("  number of siblings = " + queryTestDataModelQueries.size());

			// if we're testing the proposed replacement data model, then we'll assume that
			// all its sibling queries are satisfiable by the proposed replacement data model,
			// so don't bother testing them.
			if (queryTestDataModelSectionId != replacementSectionId) {
				if (lmLogger.isDebugEnabled())
			{
					for (long queryTestDataModelQuerySectionId : queryTestDataModelQueries) {
						lmLogger.debug("    sibling query ID " + queryTestDataModelQuerySectionId + " '"
							+ db.findQueryBySectionId(queryTestDataModelQuerySectionId).sectionName+"'");
				}
			}
				// Are _all_ the queries in that DM (besides the one we are testing)
				// also satisfiable??
				if (candidateQuerySections.containsAll(queryTestDataModelQueries))
			{
					// Yup, we made the cut. Add to our list.
					if (lmLogger.isDebugEnabled() && (queryTestDataModel != null))
				{
						lmLogger.debug("  all siblings are satisfiable; adding datamodel"
							+ " with ID " + queryTestDataModelSectionId + " '"
							+ queryTestDataModel.sectionName + "'");
					}
					outputDataModels.add(new Long(queryTestDataModelSectionId));
					// The report lines for this model are built only when info logging is on, and
					// each one costs extra database lookups.
					if (lmLogger.isInfoEnabled())
					{
						final Set<Long> queryTestDataModelIdHitList = new HashSet<Long>();
						queryTestDataModelIdHitList.add(queryTestDataModelSectionId);

						// This lookup for the report always asks for UTF-8, whatever encoding the
						// caller requested.
						final Collection<DocumentSection> matchingDMs = db.findDatamodelSectionDataFor(queryTestDataModelIdHitList,
			                                                                                           "UTF-8");
						lmLogger.debug("Potential Datamodels (" + matchingDMs.size() + ") ...");

						// Since we're going to sort the log file anyway, we might as well include the DM in it.
						for (DocumentSection matchingDM : matchingDMs) {
							logEntries.add(matchingDM.document + " ... " + db.findSection(queryTestDataModelSectionId).sectionName);
							if (lmLogger.isDebugEnabled()) {
								// And in debug mode, all of the siblings too.
								for (long queryTestDataModelQuerySectionId2: queryTestDataModelQueries) {
									logEntries.add(matchingDM.document + " *** "
										+ db.findQueryBySectionId(queryTestDataModelQuerySectionId2).sectionName);
								}
							}
						}
					}
				}
				else if (lmLogger.isDebugEnabled() && (queryTestDataModel != null))
			{
					lmLogger.debug("  ** not all siblings are satisfiable, so datamodel with"
						+ " ID " + queryTestDataModelSectionId + " '"
						+ queryTestDataModel.sectionName + "' is no good");
					for (long qtdmqid : queryTestDataModelQueries) {
						if (!candidateQuerySections.contains(qtdmqid)) {
							final long badSectionId = qtdmqid;
							lmLogger.debug("    ** sibling query with section ID " + badSectionId + " '"
				                           + db.findQueryBySectionId(badSectionId).sectionName + "' is not satisfiable");
							for (Iterator rows = db.findIncompatibilitiesForQuery(references, badSectionId).iterator(); rows.hasNext();) {
								IncompatibleQueryView row = (IncompatibleQueryView) rows.next();
								lmLogger.debug("      ** needs " + row.reference);
							}
						}
					}
				}
			}

			// Anyway, regardless of the outcome, we've now tested this DM, so remove it ...
			candidateQuerySections.removeAll(queryTestDataModelQueries);
			// ... and continue.
		}

		lmLogger.debug("  number of replaceable datamodels found = " + outputDataModels.size());
		return outputDataModels;
	}

	/**
	 * Turns the replaceable data model ids into DocumentSection rows in the requested encoding,
	 * then drops any that belong to the source document itself, so only data models from other
	 * documents are offered. The report lines gathered by findDatamodelsReplaceableBy are written
	 * sorted, and only when info logging is on.
	 */
	private DocumentSection[] findMatchingDMsReplaceableBy(Uuid docUuid, final long replacementSectionId, String encoding,
	                                                       Database db)
		throws SQLException, FinderException {
		final List<String> logEntries = new ArrayList<String>();
		// Candidates will be a set of section ids for Datamodels only.
		final Set<Long> outputDataModels = findDatamodelsReplaceableBy(replacementSectionId, db, logEntries);

		// An empty id set returns early without querying any section data.
		if (outputDataModels.size() == 0)
		{
			return new DocumentSection[0];
		}
		else
		{
			// Section data for all kept ids is fetched in one call, in the caller's encoding.
			final Collection<DocumentSection> candidates = db.findDatamodelSectionDataFor(outputDataModels, encoding);

			lmLogger.debug("Potential Datamodels (" + candidates.size() + ") ...");
			for (Iterator<DocumentSection> it = candidates.iterator();  it.hasNext();) {
				final DocumentSection section = it.next(); // get the DM
				// Compares raw UUID values, so sections from every version of the source document
				// are removed, not only the current one.
				if (section.documentUuid.getValue().equals(docUuid.getValue()))
				{
					lmLogger.debug("Removing document from list: " + section);
					// Removal goes through the iterator, which lets elements be dropped during the
					// loop without a ConcurrentModificationException.
					it.remove();
				}
				else
				{
					lmLogger.debug("  Datamodel ...");
					lmLogger.debug("    Document '" + section.document + "'");
					lmLogger.debug("    UUID     '" + section.documentUuid + "'");
					lmLogger.debug("    Path     '" + section.path + "'");
					lmLogger.debug("    Version  " + section.version + "");
					lmLogger.debug("    Section  '" + section.sectionName + "'");
		}
			}
			if (lmLogger.isInfoEnabled())
			{
				// The case-insensitive sort groups the lines by document name, since each line
				// begins with it.
				Collections.sort(logEntries, String.CASE_INSENSITIVE_ORDER);
				for (String logEntry : logEntries)
				{
					lmLogger.info(logEntry);
				}
			}
			return candidates.toArray(new DocumentSection[candidates.size()]);
		}

	}

	/**
	 * Returns the data model sections that findExactDatamodels reports for the section id, copied
	 * into an array with no encoding or document filter applied.
	 */
	private DocumentSection[] findMatchingDMsPhysicalAndLogical(long datamodelSectionId, Database db)
		throws SQLException {
		log.debug("Finding exact match for section id: " + datamodelSectionId);
		final Collection<DocumentSection> exactMatches = db.findExactDatamodels(datamodelSectionId);
		log.debug("Found " + exactMatches.size() + " matches");
		DocumentSection[] exactMatchesArray = new DocumentSection[exactMatches.size()];
		exactMatches.toArray(exactMatchesArray);
		return exactMatchesArray;
	}

	/**
	 * Builds a summary of the latest version of a document: its encoding and, for each data model
	 * section that is not empty, the names of the sections that depend on it. The documentVersion
	 * argument is overwritten with the latest version, so the value passed in is used only in the
	 * log line.
	 */
	public DmuBqyInfoView getBqyInfoForDmUpdateWizard(
											 RequestContext context,
											 Uuid documentUuid,
											 int documentVersion
	)
		throws UnauthorizedException, EntityNotFoundException, BaseException {

		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		Subject subject = client.getSubject();
		log.info(
			"getBqyInfoForDmUpdateWizard: document UUID=" + documentUuid.toString() +
				", version=" + documentVersion +
				", subject=" + subject.getName() + ".");

		DBConnection cn = DBConnectionPool.get(this.logicalConnection);
		DmuBqyInfoView bqyInfo;

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				Database db = new Database();
				db.joinTransaction(pm);

				// Always work on the latest version of the document.
				long documentId = db.findMaxVersion(documentUuid);
				// The value from findMaxVersion is narrowed to int and used as the version for
				// every later lookup.
				documentVersion = (int) documentId;

				DocumentEncodingView encodingView =
					db.findDocumentEncoding(documentUuid, documentVersion);

				// Find the DM sections that are not empty.
				Collection<String> dmSectionNames = db.findDmSectionNamesNoEmptyDm(documentUuid, documentVersion);
				log.debug("getBqyInfoForDmUpdateWizard: found " + dmSectionNames.size() +
					' ' + "DM sections not empty.");

				Collection<DmuSectionView> sections = new ArrayList<DmuSectionView>();

				// For each DM section found, prepare an information view.
				for (String dmSectionName : dmSectionNames) {
					// Find the dependent sections of this DM section.
					@SuppressWarnings({"UNCHECKED_CAST"})
					List<String> dependents =
						db.findDependentSectionNames(documentUuid.getValue(), documentVersion, dmSectionName);

					// Add a view of each DM section to the collection.
					DmuSectionView dmSectionView = new DmuSectionView(dmSectionName, dependents);
					sections.add(dmSectionView);
				}
				bqyInfo = new DmuBqyInfoView(documentUuid.getValue(), documentVersion, encodingView.encoding, sections);

				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		} catch (FinderException ex) {
			log.error(ex);
			throw new EntityNotFoundException("Cannot retrieve document details that were available an instant previously");
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}
		return bqyInfo;
	}


	/**
	 * Checks that both encodings are equal and that the given version is the document's latest,
	 * then hands off to the private overload by comparison type. encoding2 is always null.
	 */
	public DocumentSection[] findMatchingDataModels(
		RequestContext context,
		Uuid documentUuid,
		int documentVersion,
		String dmSectionName,
		int comparisonType,
		String docEncoding,
		String newDmEncoding
	)
		throws UnauthorizedException, EntityNotFoundException, BaseException
	{
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		DocumentSection[] documentSections;

		// Checked before any connection is borrowed; a null docEncoding throws
		// NullPointerException here, outside the try.
		if (!docEncoding.equals(newDmEncoding)) {
			String errorMessage = "docEncoding=" + docEncoding +
				" / newDmEncoding=" + newDmEncoding + " is an invalid combination.";
			log.error(errorMessage);
			throw new BaseException(errorMessage);
		}

		documentSections = new DocumentSection[0];
		final String encoding2 = null;

		log.info(
			"findMatchingDatamodels: document UUID=" + documentUuid.toString() + ", version=" + documentVersion +
				", sectionName=" + dmSectionName +
				", comparisonType=" + comparisonType +
				", encoding1=" + docEncoding +
				", encoding2=" + encoding2);

		Subject subject = client.getSubject();
		log.debug("findMatchingDatamodels: Subject=" + subject.getName());

		DBConnection cn = DBConnectionPool.get(this.logicalConnection);
		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				Database db = new Database();
				db.joinTransaction(pm);

				long lastDocumentId = db.findMaxVersion(documentUuid);
				// Compares against the latest version narrowed to int; this
				// EntityNotFoundException is caught by the Throwable handler below and reaches the
				// caller as a BaseException.
				if (documentVersion != (int) lastDocumentId) {
					throw new EntityNotFoundException("Trying to match data models to a superceded document.");
				}

				// The matching runs inside this method's transaction, which is committed only
				// after it returns.
				documentSections = findMatchingDataModels(documentUuid, documentVersion, dmSectionName, comparisonType, docEncoding, encoding2, db);
				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		}
		catch (Throwable t) {
			log.error("document UUID=" + documentUuid.toString() + ", version=" + documentVersion +
				", sectionName=" + dmSectionName +
				", comparisonType=" + comparisonType +
				", encoding1=" + docEncoding +
				", encoding2=" + encoding2);
			log.error(t);
			String message = t.getMessage();
			// A null message is replaced with an empty string before the exception is wrapped.
			if(message == null) {
				message = "";
			}
			throw new BaseException(message, t);
		} finally {
			releaseConnection(cn);
		}

		return documentSections;

	}

	/**
	 * Returns the names of sections that depend on the named data model section of the given
	 * document version, in the order the database lists them; unlike findMatchingDataModels it
	 * does not require the latest version.
	 */
	public String[] findDependentSections(
		RequestContext context,
		Uuid documentUuid,
		int documentVersion,
		String dmSectionName
	)
		throws UnauthorizedException, BaseException {
		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		if (!this.validateRequestContextEx(context).checkRole(
			RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		String[] sectionArray = null;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				Database db = new Database();
				db.joinTransaction(pm);

				@SuppressWarnings({"UNCHECKED_CAST"})
				List<String> sectionNames =
					db.findDependentSectionNames(
						documentUuid.getValue(),
						documentVersion,
						dmSectionName);

				sectionArray = sectionNames.toArray(new String[sectionNames.size()]);

				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return sectionArray;
	}

	/**
	 * Verifies that both documents are at their latest versions, then reports the table.column
	 * names of logical elements present in the source data model but absent from the target. As in
	 * findMatchingDataModels, the superseded-document EntityNotFoundException is rewrapped as a
	 * BaseException by the Throwable handler.
	 */
	public String[] findMissingDisplayNames(
		RequestContext context,
		DocumentSection dmSourceDocument,
		DocumentSection dmTargetDocument
	)
		throws UnauthorizedException, EntityNotFoundException, BaseException {

		if (this.isMaintenanceMode()) {
			log.info("Service is in Maintenance mode, ignoring requests");
			throw new MaintenanceModeException(ErrorMessages.m_MAINTENANCE_MODE);
		}

		Client client = this.validateRequestContextEx(context);

		if (!client.checkRole(RoleDef.ADMINISTRATOR)) {
			throw new UnauthorizedException(
				"The requester does not have the ADMINISTRATOR role");
		}

		String[] missingDisplayNames = new String[0];

		Subject subject = client.getSubject();
		log.debug("findMissingDisplayNames: Subject=" + subject.getName());

		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				Database db = new Database();
				db.joinTransaction(pm);

				long sourceLastDocumentId = db.findMaxVersion(dmSourceDocument.documentUuid);
				long targetLastDocumentId = db.findMaxVersion(dmTargetDocument.documentUuid);
				if ((int) sourceLastDocumentId != dmSourceDocument.version ||
						(int) targetLastDocumentId != dmTargetDocument.version) {
					throw new EntityNotFoundException("Trying to compare data models using one or more superceded documents.");
				}

				missingDisplayNames = findMissingDisplayNames(dmSourceDocument, dmTargetDocument, db);

				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		}
		catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return missingDisplayNames;
	}

	/**
	 * Computes source minus target directly in the set findDmDataLogical returned for the source,
	 * so the result depends on how DmDataLogicalView defines equality and hashing.
	 */
	private String[] findMissingDisplayNames(DocumentSection dmSourceDocument, DocumentSection dmTargetDocument, Database db) throws SQLException {

		Set<DmDataLogicalView> dmSourceLogical =
			db.findDmDataLogical(dmSourceDocument.documentUuid.getValue(), dmSourceDocument.version, dmSourceDocument.sectionName);
		
		Set<DmDataLogicalView> dmTargetLogical =
			db.findDmDataLogical(dmTargetDocument.documentUuid.getValue(), dmTargetDocument.version, dmTargetDocument.sectionName);

		// Now find the difference, the elements that appear in the source DM but not the target DM
		for (DmDataLogicalView logicalElementTarget: dmTargetLogical) {
			dmSourceLogical.remove(logicalElementTarget);
		}

		String[] displayNames = new String[dmSourceLogical.size()];

		log.debug(" *** Number of missing elements is " + dmSourceLogical.size());

		int count = 0;
		for (DmDataLogicalView logicalElement : dmSourceLogical) {
			// Each name joins the table and column with a dot, in the set's iteration order.
			displayNames[count] = logicalElement.getTableName() + '.' + logicalElement.getColumnName();
			++count;
		}

		return displayNames;
	}



	/**
	 * Lists the submitter names recorded on requests as an array. It takes no request context, so
	 * it makes none of the maintenance-mode or role checks the other public methods make.
	 */
	public String[] findRequestsUsers()
		throws BaseException {
		String[] results;
		DBConnection cn = DBConnectionPool.get(this.logicalConnection);

		try {
			PersistenceManager pm =
				PersistenceManager.newInstance(
					this.dbType,
					cn.getConnection(),
					1);

			try {
				ServiceDatabase db = new ServiceDatabase();
				db.joinTransaction(pm);

				Collection varResults = db.findRequestUsers();

				results =
					(String[]) varResults.toArray(
						new String[varResults.size()]);

				pm.commit();
			} finally {
				pm.closeTransaction();
			}
		} catch (Throwable t) {
			log.error(t);
			throw new BaseException(t.getMessage(), t);
		} finally {
			releaseConnection(cn);
		}

		return (results);
	}
}

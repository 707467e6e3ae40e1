/*
 * Runs in the background and works through a queue of keyword-indexing actions for one service
 * name. After a fixed startup delay, run sleeps for the polling period and then starts a pass.
 * Each pass borrows an auto-commit persistence manager from the pool. It then retrieves and locks
 * actions one at a time and sends each to the index or remove handler, until none remain or the
 * engine is in maintenance mode. Each handler binds the shared WSearchDatabase to the borrowed
 * manager and closes that transaction in a finally block. A failed action is unlocked for retry,
 * or deleted once its retry count reaches the limit.
 */
package com.brinera.wsearch.keywords;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.wsearch.SearchConstants;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.indexing.SearchIndexing;
import com.brinera.wsearch.keywords.document.DocumentParser;
import com.brinera.wsearch.keywords.document.DocumentParserFactory;
import com.brinera.wsearch.keywords.document.LuceneDocumentBuilder;
import com.brinera.wsearch.keywords.view.KeywordProviderActionView;
import com.brinera.wsearch.monitor.SearchMonitoring;
import com.brinera.wsearch.monitor.database.WSearchDatabase;
import com.brinera.wsearch.util.PersistenceManagerPool;
import com.garsaza.transformer.DBLogicalConnection;

import java.sql.SQLException;

import org.apache.lucene.index.Term;

public class WorkerThread extends Thread{
	private static final Log log = Log.getLog(WorkerThread.class);

	/**
	 * Startup delay in milliseconds (10 * 1000 = 10000 ms), slept once before the first poll.
	 */
	private static final int THREAD_STARTUP_DELAY = 10 * 1000;

	private SearchKeywordProviderEngine kpsEngine;
	private SearchMonitoring monitoringEngine;
	private SearchIndexing indexingEngine;
	private PersistenceManagerPool connectionPool;
	private String serviceName;
	private DocumentParserFactory parserFactory;
	private DBLogicalConnection logicalConnection;
	private Client client;
	private int pollingPeriod;
	/**
	 * Created once per thread and reused for every action; joinTransaction binds it to whichever
	 * persistence manager a handler passes in.
	 */
	private WSearchDatabase wSearchDatabase;

	/**
	 * Only stores its collaborators, so no polling happens until start() is called; pollingPeriod
	 * is in milliseconds because it goes straight to Thread.sleep.
	 */
	public WorkerThread(String name, DocumentParserFactory parserFactory, DBLogicalConnection logicalConnection, String serviceName, int pollingPeriod,Client client,PersistenceManagerPool connectionPool,SearchKeywordProviderEngine kpsEngine,SearchMonitoring monitoringEngine, SearchIndexing indexingEngine) {
		super();
		this.setName(name);
		this.monitoringEngine=monitoringEngine;
		this.indexingEngine=indexingEngine;
		this.kpsEngine=kpsEngine;
		this.parserFactory = parserFactory;
		this.serviceName = serviceName;
		this.pollingPeriod = pollingPeriod;
		this.logicalConnection = logicalConnection;
		this.connectionPool=connectionPool;
		wSearchDatabase = new WSearchDatabase();
		this.client = client;
	}

	@Override
	public void interrupt() {
		super.interrupt();
	}

	@Override
	public void run() {
		// The loop sits inside the try, so an InterruptedException or any other Throwable from a
		// pass ends the thread after it is logged.
		try {
			ServiceLoggingContext.startThread(getName(), OriginatorType.SEARCH_KEYWORD_PROVIDER_SERVICE);

			log.info(getName() + ": Thread Starting in " + THREAD_STARTUP_DELAY + "ms");
			sleep(THREAD_STARTUP_DELAY);
			while (!isInterrupted()){
				// The sleep comes before each pass, so pollingPeriod is the gap between passes;
				// the time a pass takes is added on top of it.
				Thread.sleep(pollingPeriod);
				// Get the next action
				wakeUpWorkerThread();

			}
		} catch (InterruptedException e) {
			log.error(getName() + " - Worker Thread Interrupted");
		} catch (Throwable t){
			log.error(getName()+" - Unexpected Exception", t);
		}
	}

	private void wakeUpWorkerThread() throws InterruptedException {
		PersistenceManager persistenceManager = null;

		try {
			// The session token is read once per pass and shared by every action handled in that
			// pass.
			String foundationToken = client.getSession().getToken().toString();
			persistenceManager = connectionPool.getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);

			KeywordProviderActionView actionView;

				// A null result means no action is available, which ends the pass.
				actionView = monitoringEngine.retrieveAndLockSearchIndexingAction(serviceName);
			// Maintenance mode is checked before each action, so a pass that is already running
			// stops between actions rather than in the middle of one.
			while ((actionView != null)&&(!this.kpsEngine.isMaintenanceMode())) {
				// Process the Action
				try {
					// COMMAND_INDEX falls through, so both it and COMMAND_REMOVE_VERSION rebuild
					// the document and replace it by its Uuid.
					switch (actionView.indexType) {
						case SearchConstants.COMMAND_INDEX:
							// falls through to indexing
						case SearchConstants.COMMAND_REMOVE_VERSION:
							executeIndexAction(actionView,persistenceManager,indexingEngine,foundationToken);
							break;
						case SearchConstants.COMMAND_REMOVE:
							executeRemoveAction(persistenceManager, actionView.actionId,indexingEngine,actionView.documentUuid);
							break;
						default:
							log.error(getName() + " - Unknown command ID in request queue: " + actionView.indexType);
							break;
					}
				} catch(InterruptedException e){
					// Rethrown rather than treated as an action failure, so an interrupt reaches
					// run and stops the thread.
					throw e;
				} catch( Throwable t ) {
					log.error(getName()+" ", t);
					// retryCount is read from the locked view. For example, with a limit of 3,
					// counts 0 to 2 unlock the action so a later pass can retry it, and count 3
					// deletes it.
					if (actionView.retryCount < SearchConstants.ACTION_MAX_RETRY){
						unlockActionRecord(actionView, persistenceManager);
					} else{
						log.debug(getName() + " - KPS failed for action: " + actionView + " after " + actionView.retryCount + " attempts");
						removeFailedActionRecord(actionView, persistenceManager);
					}
				}

				 // Obtain the next action from the queue
				actionView = monitoringEngine.retrieveAndLockSearchIndexingAction(serviceName);
			}
			if(this.kpsEngine.isMaintenanceMode())log.debug(getName()+" - Keyword Provider Service is in maintenance mode and will no longer process requests");
		} catch(InterruptedException e){
			throw e;
		} catch (Throwable t) {
			log.error(getName(), t);
		} finally {
			// Runs on every exit path, including interruption, so the borrowed manager goes back
			// to the pool after each pass.
			connectionPool.releasePersistenceManager(persistenceManager);
		}
	}

	/**
	 * The action record is deleted only after indexDocument returns. Parser and search exceptions
	 * delete the action at once, with no retry. Any other exception propagates to the retry logic
	 * in wakeUpWorkerThread.
	 */
	private void executeIndexAction(KeywordProviderActionView action, PersistenceManager persistenceManager, SearchIndexing searchIndexing,String foundationToken) throws Exception{
		long startTime = System.currentTimeMillis();

		log.debug(getName()+" - Indexing Attempt: "+action.retryCount);
		log.debug(getName()+" - uuid:             "+action.documentUuid);
		log.debug(getName()+" - mime type:        "+action.mimeType);

		try {
			// Join transaction
			wSearchDatabase.joinTransaction(persistenceManager);
			indexDocument(action.sourceId,foundationToken,searchIndexing,action.mimeType,action.documentUuid);
			// We can now remove the action record
			wSearchDatabase.deleteAction(action.actionId);
			// Elapsed milliseconds are narrowed to int for the log line.
			int timeDiff = (int) (System.currentTimeMillis() - startTime);
			log.debug(getName() + " - Indexing " + action.documentUuid + " took " + timeDiff + " ms.");

		}catch(SearchParserException e){
			// A missing entity is logged at warn level; any other parser failure is logged at
			// error level.
			if (e.getCause() instanceof EntityNotFoundException) {
				log.warn(getName() + " - Caught SearchParserException whilst trying to index document, removing index request", e);
			} else {
				log.error(getName() + " - Caught SearchParserException whilst trying to index document, removing index request", e);
			}
			removeFailedActionRecord(action,persistenceManager);
		} catch(SearchException e){
				log.error(getName() + " - Caught SearchException whilst trying to index document, removing index request",e);
				removeFailedActionRecord(action,persistenceManager);
		}
		finally{
			// Release transaction
			persistenceManager.closeTransaction();
		}
	}

	/**
	 * Returns without indexing when the source does not register the mime type. The caller still
	 * deletes the action in that case, so the request is dropped rather than retried.
	 */
	private void indexDocument(String sourceId,String foundationToken, SearchIndexing searchIndexing, String mimeType, String documentUuid) throws Exception {
		DocumentParser parser ;
		if (!parserFactory.isMimeTypeSupported(sourceId, mimeType)){
			log.debug(getName() + " - Mime-type: " + mimeType + " not registered for Source ID: " + sourceId + ", UUID: " + documentUuid);
			return;
		}

		parser = parserFactory.newDocumentParser(sourceId, mimeType);
		// Only builder-type parsers need the database connection, client and session token, and
		// these must be set before buildDocument is called.
		if(parser instanceof LuceneDocumentBuilder){
			LuceneDocumentBuilder documentBuilder = (LuceneDocumentBuilder) parser;
			documentBuilder.setDbLogicalConnection(logicalConnection);
			documentBuilder.setClient(client);
			documentBuilder.setFoundationToken(foundationToken);
		}

		parser.setUuid(documentUuid);
		parser.setLocation(sourceId);

		// Replacement is keyed on the "Uuid" field, the same field executeRemoveAction deletes by,
		// so both commands act on the same index entries.
		searchIndexing.replaceDocument(parser.buildDocument(), "Uuid", parser.getDocumentAnalyzer());
	}

	/**
	 * Removes every index entry whose Uuid term matches, then deletes the action. Exceptions are
	 * not caught here and go to the retry handling in the caller.
	 */
	private void executeRemoveAction(PersistenceManager persistenceManager, long actionId, SearchIndexing indexer, String documentUuid) throws Exception {
		long startTime = System.currentTimeMillis();
		try {
			log.debug(getName() + " - Removing index records for: " + documentUuid);
			wSearchDatabase.joinTransaction(persistenceManager);
			// Remove records from the default index
			indexer.deleteDocuments(new Term("Uuid" , documentUuid));
			// Remove the action record
			wSearchDatabase.deleteAction(actionId);
			int timeDiff = (int) (System.currentTimeMillis() - startTime);
			log.debug(getName() + " - Document " + documentUuid + " removed from index in " + timeDiff + " ms.");
		} finally{
			// Release transaction
			persistenceManager.closeTransaction();
		}
	}

	/**
	 * A SQLException while unlocking is only logged, and the caller moves on to the next action.
	 */
	private void unlockActionRecord(KeywordProviderActionView action, PersistenceManager persistenceManager) {
		try {
			try{
				log.debug(getName() + " - Unlocking action: " + action.actionId);
				wSearchDatabase.joinTransaction(persistenceManager);
				wSearchDatabase.unlockAction(action.actionId, 10);
			} finally{
				persistenceManager.closeTransaction();
			}
		} catch (SQLException e){
				log.error(getName(), e);
		}
	}
	/**
	 * Deletes the action outright so it is not picked up again. A SQLException is logged and
	 * swallowed.
	 */
	private void removeFailedActionRecord(KeywordProviderActionView action, PersistenceManager persistenceManager){
		try {
			try {
				log.debug(getName() + " - Deleting failed action: " + action.actionId);
				wSearchDatabase.joinTransaction(persistenceManager);
				wSearchDatabase.deleteAction(action.actionId);
			} finally {
				persistenceManager.closeTransaction();
			}
		} catch (SQLException e) {
			log.error(getName(), e);
		}
	}
}

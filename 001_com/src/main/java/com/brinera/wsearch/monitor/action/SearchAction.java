/*
 * Records each ActionInfo in a batch as an index action row in the database, inside one joined
 * transaction. The IndexingThread later picks these rows up.
 */
package com.brinera.wsearch.monitor.action;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.wsearch.monitor.ActionInfo;
import com.brinera.wsearch.monitor.MonitorException;
import com.brinera.wsearch.monitor.database.WSearchDatabase;
import com.brinera.wsearch.util.PersistenceManagerPool;

import java.util.Collection;
import java.util.Iterator;

public class SearchAction implements IAction {

    private static final Log log = Log.getLog(SearchAction.class);

    private PersistenceManagerPool connectionPool;

    public SearchAction(PersistenceManagerPool connectionPool) {
        this.connectionPool = connectionPool;
    }

    public void executeAction(Collection infoList) throws MonitorException {
    	WSearchDatabase database = new WSearchDatabase();
        try {
        	// Every failure from here on, including getting the manager, is caught below.
        	PersistenceManager persistenceManager = connectionPool.getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
            
            try {
                try {
                	database.joinTransaction(persistenceManager);
                    for (Iterator iter = infoList.iterator(); iter.hasNext();) {
                        // An item that is not an ActionInfo throws ClassCastException, which ends
                        // up wrapped in a MonitorException. Rows inserted before that item have
                        // already been written.
                        ActionInfo info = (ActionInfo) iter.next();
                        
                        // Adds them into the database for processing by the IndexingThread.
                        database.insertIndexAction(info.getCommandId(), info.getSourceId(), info.getMimeType(), info.getUuid());
                    }

                } finally {
                    // The transaction is closed and the manager released in nested finally blocks,
                    // even when an insert fails.
                    persistenceManager.closeTransaction();
                }
            } finally {
                connectionPool.releasePersistenceManager(persistenceManager);
            }
        } catch (Throwable t) {
            // Any Throwable is logged and rethrown as a MonitorException, which MonitoringThread
            // logs before it keeps polling.
            log.error(t);
            throw new MonitorException(t);

        }

    }

}

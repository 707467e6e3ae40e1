package com.brinera.wsearch.monitor;

import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.keywords.view.KeywordProviderActionView;
import com.brinera.wsearch.keywords.xml.plugins.SearchConfiguration;
import com.garsaza.transformer.DBConnectionException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Every method declares RemoteException, so the interface can be exposed remotely.
 */
public interface SearchMonitoring {

    /**
     * Retrieves the search configuration of the monitor.
     * 
     * @return the loaded <code>SearchConfiguration</code>.
     */
    SearchConfiguration getSearchConfiguration() throws RemoteException;

    /**
     * Resets the index, this means that the database and the index is reset. This method should be used with great care as it may impact on the performance of the server.
     */
    void resetIndex() throws DBConnectionException, SQLException, InterruptedException, IOException, RemoteException;

    /**
     * Retrieves and locks the next KeywordProviderActionView item. This will prevent any other class retrieving the same item. Returns <code>KeywordProviderActionView</code> or null if there are no more actions
     * 
     * @param lockedBy the object which is retrieving and locking the action.
     * @throws DBConnectionException
     * @throws SearchException if a search specific error occurs.
     */
    KeywordProviderActionView retrieveAndLockSearchIndexingAction(String lockedBy) throws DBConnectionException, SQLException, SearchException, RemoteException;

}

/*
 * Implements SearchMonitoring by delegating every call to the SearchMonitoringService returned by
 * the inherited getProxy(). The constructor hands FoundationCachingProxy the client, a size and
 * SearchMonitoringService.type. Each method fetches and casts the proxy afresh on every call, so
 * the methods keep no state of their own and pass checked exceptions through unchanged.
 */
package com.brinera.wsearch.monitor.service.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.InvalidStateException;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.keywords.view.KeywordProviderActionView;
import com.brinera.wsearch.keywords.xml.plugins.SearchConfiguration;
import com.brinera.wsearch.monitor.SearchMonitoring;
import com.brinera.wsearch.monitor.service.SearchMonitoringService;
import com.brinera.wsearch.util.FoundationCachingProxy;
import com.garsaza.transformer.DBConnectionException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;

public class SearchMonitoringCachingProxy extends FoundationCachingProxy implements SearchMonitoring {

    public SearchMonitoringCachingProxy(Client client, int size) throws InvalidStateException {
        // Throws InvalidStateException if the superclass cannot be set up with this client, size
        // and service type.
        super(client, size, SearchMonitoringService.type);
    }

    public SearchConfiguration getSearchConfiguration() throws RemoteException {
        // The cast holds only while getProxy() yields a SearchMonitoringService; any other object
        // makes every method here fail with ClassCastException.
        return ((SearchMonitoringService) getProxy()).getSearchConfiguration();
    }

    public void resetIndex() throws DBConnectionException, SQLException, InterruptedException, IOException, RemoteException {
        ((SearchMonitoringService) getProxy()).resetIndex();
    }

    public KeywordProviderActionView retrieveAndLockSearchIndexingAction(String requestUserName) throws  DBConnectionException, SQLException, SearchException, RemoteException {
        return ((SearchMonitoringService) getProxy()).retrieveAndLockSearchIndexingAction(requestUserName);
    }
}

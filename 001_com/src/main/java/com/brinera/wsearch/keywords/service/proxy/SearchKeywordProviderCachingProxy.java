/*
 * Exposes the keyword provider service as a SearchKeywordProvider on top of
 * FoundationCachingProxy, which is built from the client, a size and the service type
 * SearchKeywordProviderService.type. Each interface method fetches the current proxy through
 * getProxy(), casts it to SearchKeywordProviderService and delegates the call with its arguments
 * unchanged. The service's results and exceptions pass straight back to the caller. No state is
 * kept here besides what the superclass holds, so every call sees whatever proxy getProxy()
 * returns at that moment.
 */
package com.brinera.wsearch.keywords.service.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.InvalidStateException;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.keywords.KeywordProviderAction;
import com.brinera.wsearch.keywords.SearchKeywordProvider;
import com.brinera.wsearch.keywords.plugin.SourceTypes;
import com.brinera.wsearch.keywords.service.SearchKeywordProviderService;
import com.brinera.wsearch.util.FoundationCachingProxy;
import com.garsaza.transformer.DBConnectionException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;

public class SearchKeywordProviderCachingProxy extends FoundationCachingProxy implements SearchKeywordProvider {

    /**
     * The size is handed to FoundationCachingProxy unchanged, together with the service type that
     * getProxy() is later expected to serve.
     */
    public SearchKeywordProviderCachingProxy(Client client, int size) throws InvalidStateException {
        super(client, size, SearchKeywordProviderService.type);
    }

    /**
     * The cast in this and every other method fails with ClassCastException if getProxy() returns
     * an object that is not a SearchKeywordProviderService.
     */
    public boolean isMaintenanceMode() throws RemoteException {
        return ((SearchKeywordProviderService) getProxy()).isMaintenanceMode();
    }

    public void setMaintenanceMode(boolean isMaintenanceMode) throws RemoteException {
        ((SearchKeywordProviderService) getProxy()).setMaintenanceMode(isMaintenanceMode);
    }

    /**
     * The returned long is the value the service gives for the submitted action, passed back
     * unchanged.
     */
    public long submitRequest(KeywordProviderAction indexActionView) throws RemoteException, DBConnectionException, SQLException {
        return ((SearchKeywordProviderService) getProxy()).submitRequest(indexActionView);
    }

    /**
     * Blocks until the service call returns and can throw any of the service's database, I/O or
     * interruption exceptions.
     */
    public void resetIndex() throws RemoteException, DBConnectionException, SQLException, IOException, InterruptedException {
        ((SearchKeywordProviderService) getProxy()).resetIndex();
    }

    public SourceTypes getSources() throws RemoteException {
        return ((SearchKeywordProviderService) getProxy()).getSources();
    }

    public Analyzer getQueryParserAnalyzer() throws RemoteException {
        return ((SearchKeywordProviderService) getProxy()).getQueryParserAnalyzer();
    }

    public Collection getDocumentFields(Date date, String[] fields) throws RemoteException, SearchException {
        return ((SearchKeywordProviderService) getProxy()).getDocumentFields(date, fields);
    }

    public Map getMimeTypeMapping() throws RemoteException {
        return ((SearchKeywordProviderService) getProxy()).getMimeTypeMapping();
    }
}

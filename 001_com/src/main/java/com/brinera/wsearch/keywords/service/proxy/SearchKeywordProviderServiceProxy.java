package com.brinera.wsearch.keywords.service.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceExProxy;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.common.idl.ISearchCorbaException;
import com.brinera.wsearch.keywords.KeywordProviderAction;
import com.brinera.wsearch.keywords.plugin.SourceTypes;
import com.brinera.wsearch.keywords.service.SearchKeywordProviderService;
import com.brinera.wsearch.keywords.service.SearchKeywordProviderServiceConst;
import com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderService;
import com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServiceHelper;
import com.brinera.wsearch.util.AnalyzerUtil;
import com.brinera.wsearch.util.ObjectUtil;
import com.garsaza.transformer.DBConnectionException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.omg.CORBA.BAD_PARAM;

/**
 * Client-side proxy to the SearchKeywordProvider service. Each call serializes its arguments and
 * dispatches them to the server's methodHandler under a numeric method id; server-side exceptions
 * come back serialized in the CORBA exception and are rethrown here.
 */
public class SearchKeywordProviderServiceProxy extends BusinessServiceExProxy implements
        SearchKeywordProviderService {

    public static SearchKeywordProviderServiceProxy getInstance(Client client,
            IBusinessService service) throws InternalException, BaseException {
        try {
            ISearchKeywordProviderService keywordService = ISearchKeywordProviderServiceHelper.narrow(service);
            return new SearchKeywordProviderServiceProxy(client, keywordService);
        } catch (BAD_PARAM e) {
            throw new InternalException("SearchKeywordProvider",
                    "Search_CorbaBadParameter", new String[]{e.getMessage()});
        }
    }

    public SearchKeywordProviderServiceProxy(Client client, ISearchKeywordProviderService service)
            throws BaseException {
        super(client, service);
        setModelFactory(new SearchKeywordProviderModelFactoryProxy());
    }

    public ISearchKeywordProviderService getSearchKeywordProviderService() {
        return (ISearchKeywordProviderService) getInterface();
    }

    /**
     * Maintenance mode follows the service's events and has no method id, so it cannot be read or
     * set through the proxy.
     */
    public boolean isMaintenanceMode() throws RemoteException {
        throw new RemoteException("isMaintenanceMode is not available through the proxy.");
    }

    public void setMaintenanceMode(boolean isMaintenanceMode) throws RemoteException {
        throw new RemoteException("setMaintenanceMode is not available through the proxy.");
    }

    public long submitRequest(KeywordProviderAction indexActionView) throws RemoteException,
            DBConnectionException, SQLException {
        try {
            byte[] retVal = getSearchKeywordProviderService().methodHandler(getIRequestContext(),
                    SearchKeywordProviderServiceConst.METHOD_submitRequest, ObjectUtil.objectToBytes(new Object[] {indexActionView}));
            return ((Long) ObjectUtil.bytesToObject(retVal)).longValue();
        } catch (ISearchCorbaException e) {
            Throwable rootExcp = (Throwable) ObjectUtil.bytesToObject(e.rootException);
            if (rootExcp instanceof RemoteException) {
                throw (RemoteException) rootExcp;
            } else if (rootExcp instanceof DBConnectionException) {
                throw (DBConnectionException) rootExcp;
            } else if (rootExcp instanceof SQLException) {
                throw (SQLException) rootExcp;
            } else {
                // not a remote exception, wrap it so that it is.
                throw new RemoteException("Unexpected exception.", rootExcp);
            }
        }
    }

    public void resetIndex() throws RemoteException, DBConnectionException, SQLException,
            IOException, InterruptedException {
        try {
            getSearchKeywordProviderService().methodHandler(getIRequestContext(),
                    SearchKeywordProviderServiceConst.METHOD_resetIndex, new byte[0]);
        } catch (ISearchCorbaException e) {
            Throwable rootExcp = (Throwable) ObjectUtil.bytesToObject(e.rootException);
            if (rootExcp instanceof RemoteException) {
                throw (RemoteException) rootExcp;
            } else if (rootExcp instanceof DBConnectionException) {
                throw (DBConnectionException) rootExcp;
            } else if (rootExcp instanceof SQLException) {
                throw (SQLException) rootExcp;
            } else if (rootExcp instanceof IOException) {
                throw (IOException) rootExcp;
            } else if (rootExcp instanceof InterruptedException) {
                throw (InterruptedException) rootExcp;
            } else {
                // not a remote exception, wrap it so that it is.
                throw new RemoteException("Unexpected exception.", rootExcp);
            }
        }
    }

    public SourceTypes getSources() throws RemoteException {
        try {
            byte[] retVal = getSearchKeywordProviderService().methodHandler(getIRequestContext(),
                    SearchKeywordProviderServiceConst.METHOD_getSources, new byte[0]);
            return (SourceTypes) ObjectUtil.bytesToObject(retVal);
        } catch (ISearchCorbaException e) {
            Throwable rootExcp = (Throwable) ObjectUtil.bytesToObject(e.rootException);
            if (rootExcp instanceof RemoteException) {
                throw (RemoteException) rootExcp;
            } else {
                // not a remote exception, wrap it so that it is.
                throw new RemoteException("Unexpected exception.", rootExcp);
            }
        }
    }

    /**
     * The analyzer travels as its toString() text and is rebuilt here.
     */
    public Analyzer getQueryParserAnalyzer() throws RemoteException {
        try {
            byte[] retVal = getSearchKeywordProviderService().methodHandler(getIRequestContext(),
                    SearchKeywordProviderServiceConst.METHOD_getQueryParserAnalyzer, new byte[0]);
            return AnalyzerUtil.rebuildAnalyzerFromToString((String) ObjectUtil.bytesToObject(retVal));
        } catch (ISearchCorbaException e) {
            Throwable rootExcp = (Throwable) ObjectUtil.bytesToObject(e.rootException);
            if (rootExcp instanceof RemoteException) {
                throw (RemoteException) rootExcp;
            } else {
                // not a remote exception, wrap it so that it is.
                throw new RemoteException("Unexpected exception.", rootExcp);
            }
        }
    }

    public Collection getDocumentFields(Date date, String[] fields) throws RemoteException,
            SearchException {
        try {
            byte[] retVal = getSearchKeywordProviderService().methodHandler(getIRequestContext(),
                    SearchKeywordProviderServiceConst.METHOD_getDocumentFields, ObjectUtil.objectToBytes(new Object[] {date, fields}));
            return (Collection) ObjectUtil.bytesToObject(retVal);
        } catch (ISearchCorbaException e) {
            Throwable rootExcp = (Throwable) ObjectUtil.bytesToObject(e.rootException);
            if (rootExcp instanceof RemoteException) {
                throw (RemoteException) rootExcp;
            } else if (rootExcp instanceof SearchException) {
                throw (SearchException) rootExcp;
            } else {
                // not a remote exception, wrap it so that it is.
                throw new RemoteException("Unexpected exception.", rootExcp);
            }
        }
    }

    public Map getMimeTypeMapping() throws RemoteException {
        try {
            byte[] retVal = getSearchKeywordProviderService().methodHandler(getIRequestContext(),
                    SearchKeywordProviderServiceConst.METHOD_getMimeTypeMapping, new byte[0]);
            return (Map) ObjectUtil.bytesToObject(retVal);
        } catch (ISearchCorbaException e) {
            Throwable rootExcp = (Throwable) ObjectUtil.bytesToObject(e.rootException);
            if (rootExcp instanceof RemoteException) {
                throw (RemoteException) rootExcp;
            } else {
                // not a remote exception, wrap it so that it is.
                throw new RemoteException("Unexpected exception.", rootExcp);
            }
        }
    }
}

/*
 * Wraps an ISearchKeywordProviderService CORBA reference so callers can use it through the Java
 * SearchKeywordProviderService interface. Every remote method goes through call(), which
 * serializes an Object[] of arguments and passes it to methodHandler under a method id from
 * SearchKeywordProviderServiceConst. call() then unserializes the reply, and each method casts it
 * to its declared return type. Failures arrive as ISearchCorbaException and pass through
 * rootException(), which throws a RemoteException at once. Any other cause is handed back so each
 * method can rethrow it as one of its declared checked types, or else wrap it.
 */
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

    /**
     * Narrowing to the keyword provider interface throws BAD_PARAM when the reference is of
     * another type; that becomes an InternalException carrying the CORBA message as its one
     * parameter.
     */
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
        // Every proxy gets its own SearchKeywordProviderModelFactoryProxy, and building that
        // factory can throw BaseException out of this constructor.
        setModelFactory(new SearchKeywordProviderModelFactoryProxy());
    }

    /**
     * Casts the inherited getInterface() to the keyword provider interface; call() reaches the
     * server through this for every request.
     */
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

    /**
     * Always throws whatever the argument is, so nothing is sent to the server.
     */
    public void setMaintenanceMode(boolean isMaintenanceMode) throws RemoteException {
        throw new RemoteException("setMaintenanceMode is not available through the proxy.");
    }

    public long submitRequest(KeywordProviderAction indexActionView) throws RemoteException,
            DBConnectionException, SQLException {
        try {
            // The argument travels as a one-element array; the reply is expected to be a boxed
            // Long, which is unboxed to the long returned here.
            return ((Long) call(SearchKeywordProviderServiceConst.METHOD_submitRequest, new Object[] {indexActionView})).longValue();
        } catch (ISearchCorbaException e) {
            // A server-side RemoteException is thrown inside rootException itself;
            // DBConnectionException and SQLException are rethrown as they arrived, and anything
            // else is wrapped.
            Throwable rootExcp = rootException(e);
            if (rootExcp instanceof DBConnectionException) {
                throw (DBConnectionException) rootExcp;
            } else if (rootExcp instanceof SQLException) {
                throw (SQLException) rootExcp;
            }
            throw new RemoteException("Unexpected exception.", rootExcp);
        }
    }

    public void resetIndex() throws RemoteException, DBConnectionException, SQLException,
            IOException, InterruptedException {
        try {
            // The method takes no parameters, so null is what gets serialized as the argument
            // array.
            call(SearchKeywordProviderServiceConst.METHOD_resetIndex, null);
        } catch (ISearchCorbaException e) {
            // Four checked types pass through unchanged, so a server-side IOException reaches the
            // caller as that same IOException, while a RuntimeException ends up as the cause of a
            // new RemoteException.
            Throwable rootExcp = rootException(e);
            if (rootExcp instanceof DBConnectionException) {
                throw (DBConnectionException) rootExcp;
            } else if (rootExcp instanceof SQLException) {
                throw (SQLException) rootExcp;
            } else if (rootExcp instanceof IOException) {
                throw (IOException) rootExcp;
            } else if (rootExcp instanceof InterruptedException) {
                throw (InterruptedException) rootExcp;
            }
            throw new RemoteException("Unexpected exception.", rootExcp);
        }
    }

    public SourceTypes getSources() throws RemoteException {
        try {
            // getSources declares only RemoteException, so every server failure reaches the caller
            // as one, with the server's exception as its cause.
            return (SourceTypes) call(SearchKeywordProviderServiceConst.METHOD_getSources, null);
        } catch (ISearchCorbaException e) {
            throw new RemoteException("Unexpected exception.", rootException(e));
        }
    }

    /**
     * The analyzer travels as its toString() text and is rebuilt here.
     */
    public Analyzer getQueryParserAnalyzer() throws RemoteException {
        try {
            // Only ISearchCorbaException is caught here, so a failure inside
            // rebuildAnalyzerFromToString reaches the caller unwrapped.
            return AnalyzerUtil.rebuildAnalyzerFromToString((String) call(SearchKeywordProviderServiceConst.METHOD_getQueryParserAnalyzer, null));
        } catch (ISearchCorbaException e) {
            throw new RemoteException("Unexpected exception.", rootException(e));
        }
    }

    public Collection getDocumentFields(Date date, String[] fields) throws RemoteException,
            SearchException {
        try {
            // Date and fields travel together as a two-element array in that order; a server-side
            // SearchException comes back as itself.
            return (Collection) call(SearchKeywordProviderServiceConst.METHOD_getDocumentFields, new Object[] {date, fields});
        } catch (ISearchCorbaException e) {
            Throwable rootExcp = rootException(e);
            if (rootExcp instanceof SearchException) {
                throw (SearchException) rootExcp;
            }
            throw new RemoteException("Unexpected exception.", rootExcp);
        }
    }

    public Map getMimeTypeMapping() throws RemoteException {
        try {
            // The reply is cast to a raw Map, so its key and value types are whatever the server
            // serialized.
            return (Map) call(SearchKeywordProviderServiceConst.METHOD_getMimeTypeMapping, null);
        } catch (ISearchCorbaException e) {
            throw new RemoteException("Unexpected exception.", rootException(e));
        }
    }

    /**
     * Dispatches args (none when null) under methodId and returns the reply unserialized.
     */
    private Object call(int methodId, Object[] args) throws RemoteException, ISearchCorbaException {
        // The arguments are turned into bytes before dispatch and the byte reply is turned back
        // into an object, together with the request context from getIRequestContext(). Every
        // argument and result therefore has to survive ObjectUtil's conversion in both directions.
        return ObjectUtil.bytesToObject(getSearchKeywordProviderService().methodHandler(getIRequestContext(),
                methodId, ObjectUtil.objectToBytes(args)));
    }

    /**
     * Unserializes the server-side exception that e carries and throws it when it is a
     * RemoteException; any other is returned for the caller to rethrow as a type it declares or,
     * failing that, wrapped in a RemoteException.
     */
    private static Throwable rootException(ISearchCorbaException e) throws RemoteException {
        // e.rootException holds the server's exception as bytes; it is turned back into an object
        // and cast to Throwable.
        Throwable rootExcp = (Throwable) ObjectUtil.bytesToObject(e.rootException);
        if (rootExcp instanceof RemoteException) {
            // Throwing here means no public method needs its own RemoteException branch.
            throw (RemoteException) rootExcp;
        }
        return rootExcp;
    }
}

/*
 * Client side of the monitoring service. Each SearchMonitoringService method calls the remote
 * IMonitoringService.methodHandler with the request context, a numeric operation code and a byte
 * array built by ObjectUtil, then deserializes the reply into the declared return type.
 * getInstance first narrows a generic IBusinessService to IMonitoringService, and the constructor
 * installs SearchMonitoringModelFactoryProxy as the model factory. Server failures arrive as
 * ISearchCorbaException carrying a serialized root exception. Each method deserializes that
 * exception and rethrows it when its type is declared, and otherwise wraps it in RemoteException.
 */
package com.brinera.wsearch.monitor.service.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceExProxy;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.common.idl.ISearchCorbaException;
import com.brinera.wsearch.keywords.view.KeywordProviderActionView;
import com.brinera.wsearch.keywords.xml.plugins.SearchConfiguration;
import com.brinera.wsearch.monitor.service.SearchMonitoringService;
import com.brinera.wsearch.monitor.service.idl.IMonitoringService;
import com.brinera.wsearch.monitor.service.idl.IMonitoringServiceHelper;
import com.brinera.wsearch.util.ObjectUtil;
import com.garsaza.transformer.DBConnectionException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;

import org.omg.CORBA.BAD_PARAM;

/**
 * Client-side proxy to SearchMonitoring service
 *
 */
public class SearchMonitoringServiceProxy extends BusinessServiceExProxy implements
        SearchMonitoringService {

    /**
     * Instantiates a <code>SearchMonitoringService</code> proxy.
     *
     * @param client -
     *            <code>Client</code> object.
     * @param service -
     *            business service to narrow to <code>IMonitoringService</code>.
     * @throws BaseException -
     *             If proxy instantiation fails.
     * @return instance of service proxy
     */
    public static SearchMonitoringServiceProxy getInstance(Client client,
            IBusinessService service) throws InternalException, BaseException {
        try {

            // A CORBA helper's narrow raises BAD_PARAM when the object does not support the
            // IMonitoringService interface, and the catch below handles that case.
            IMonitoringService monitoringService = IMonitoringServiceHelper.narrow(service);
            return new SearchMonitoringServiceProxy(client, monitoringService);
        } catch (BAD_PARAM e) {
            // Turns the CORBA runtime failure into a checked InternalException under the
            // Search_CorbaBadParameter key, with the CORBA message as its single parameter.
            throw new InternalException("SearchMonitoring",
                    "Search_CorbaBadParameter", new String[]{e.getMessage()});
        }
    }

    /**
     * Instantiates a <code>SearchMonitoringService</code> proxy.
     *
     * @param client -
     *            <code>Client</code> object.
     * @param service -
     *            IMonitoringService service exposed by the server.
     * @throws BaseException -
     *             If proxy instantiation fails.
     */
    public SearchMonitoringServiceProxy(Client client, IMonitoringService service)
            throws BaseException {
        super(client, service);
        // Must follow super(...), which has to run first. From here on this proxy uses a model
        // factory with an empty mapping.
        setModelFactory(new SearchMonitoringModelFactoryProxy());
    }

    /**
     * Gets the <code>IMonitoringService</code> interface to the monitoring
     * service
     *
     * @return <code>IMonitoringService</code> object.
     */
    public IMonitoringService getMonitoringService() {
        // Casts the interface stored by the superclass, which is the IMonitoringService passed to
        // the constructor.
        return (IMonitoringService) getInterface();
    }

    /**
     * Retrieve the search configuration settings from the db
     *
     * @return the search configuration details
     * @throws RemoteException if the remote call fails
     */
    public SearchConfiguration getSearchConfiguration() throws RemoteException {

        try {
            // Operation code 1 takes no arguments, so an empty byte array is sent. The reply bytes
            // are a serialized SearchConfiguration.
            byte[] retVal = getMonitoringService().methodHandler(getIRequestContext(), 1, new byte[0]);

            return (SearchConfiguration) ObjectUtil.bytesToObject(retVal);
        } catch (ISearchCorbaException e) {
            // rootException holds the server-side exception in serialized form, and it is rebuilt
            // here so the caller sees the original type.
            Throwable rootExcp = (Throwable) ObjectUtil.bytesToObject(e.rootException);
             if (rootExcp instanceof RemoteException) {
                // Only RemoteException is declared here, so every other root cause takes the
                // wrapping branch below.
                throw (RemoteException) rootExcp;
            } else {
                // not a remote exception, wrap it so that it is.
                throw new RemoteException("Unexpected exception.", rootExcp);
            }
        }
    }

    /**
     * method to  truncate and create the index tables in the db.
     * @throws DBConnectionException
     * @throws SQLException
     * @throws InterruptedException
     * @throws IOException
     * @throws RemoteException
     */
    public void resetIndex() throws DBConnectionException, SQLException,
            InterruptedException, IOException, RemoteException {
        try {
            // Operation code 2 also sends no arguments, and any reply is ignored because the
            // method returns nothing.
            getMonitoringService().methodHandler(getIRequestContext(), 2, new byte[0]);

        } catch (ISearchCorbaException e) {
            Throwable rootExcp = (Throwable) ObjectUtil.bytesToObject(e.rootException);

            // Each declared exception type is rethrown as the same object. RemoteException is a
            // subclass of IOException, so other IOException subclasses also reach the caller
            // unwrapped through the IOException branch.
            if (rootExcp instanceof RemoteException) {
                throw (RemoteException) rootExcp;
            } else  if (rootExcp instanceof DBConnectionException) {
                throw (DBConnectionException) rootExcp;
            } else if (rootExcp instanceof SQLException) {
                throw (SQLException) rootExcp;
            } else if (rootExcp instanceof InterruptedException) {
                throw (InterruptedException) rootExcp;
            } else if (rootExcp instanceof IOException) {
                throw (IOException) rootExcp;
            } else {
                // not a remote exception, wrap it so that it is.
                throw new RemoteException("Unexpected exception.", rootExcp);
            }
        }

    }

    /**
     * This method retrieves the top action to be processed (indexed/removed) and asks the service
     * to lock it for the given user.
     *
     * @param requestUserName
     * @return the locked action
     * @throws RemoteException
     */
    public KeywordProviderActionView retrieveAndLockSearchIndexingAction(String requestUserName) throws DBConnectionException,
            SQLException, SearchException, RemoteException {
        try {
	        // The single argument travels as an Object array. A null user name is sent as a null
	        // element rather than an empty array.
	        Object[] args = new Object[] { requestUserName};
	        // Operation code 3 uses the serialized argument array. Its reply is a serialized
	        // KeywordProviderActionView, namely the action that has been locked for this user.
	        byte[] retVal = getMonitoringService().methodHandler(getIRequestContext(), 3, ObjectUtil.objectToBytes(args));

	        return (KeywordProviderActionView) ObjectUtil.bytesToObject(retVal);
        } catch (ISearchCorbaException e) {
	        Throwable rootExcp = (Throwable) ObjectUtil.bytesToObject(e.rootException);

	        // Here SearchException takes the place that InterruptedException and IOException hold
	        // in resetIndex. The checks follow the throws clause of this method.
	        if (rootExcp instanceof RemoteException) {
	            throw (RemoteException) rootExcp;
        	} else if (rootExcp instanceof DBConnectionException) {
            	throw (DBConnectionException) rootExcp;
        	} else if (rootExcp instanceof SQLException) {
	            throw (SQLException) rootExcp;
	        } else if (rootExcp instanceof SearchException) {
	            throw (SearchException) rootExcp;
	        } else {
	            // not a remote exception, wrap it so that it is.
	            throw new RemoteException("Unexpected exception.", rootExcp);
	        }
	    }
    }
}

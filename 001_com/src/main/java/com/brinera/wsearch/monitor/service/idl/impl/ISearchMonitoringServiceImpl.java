/*
 * Exposes a monitoring service over CORBA by tying a servant to the default POA and routing
 * numbered calls to the wrapped service. _create builds the servant and its tie, activates the tie
 * under the service identifier's text, and returns null after logging if any step throws.
 * methodHandler decodes serialized arguments, dispatches on the method id, serializes the result,
 * and closes the logging request in a finally block. Failures reach the caller as
 * ISearchCorbaException carrying the serialized throwable, with an empty payload as the last
 * fallback.
 */
package com.brinera.wsearch.monitor.service.idl.impl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.idl.impl.IBusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.POAFactory;
import com.brinera.wsearch.common.idl.ISearchCorbaException;
import com.brinera.wsearch.monitor.service.idl.IMonitoringServiceOperations;
import com.brinera.wsearch.monitor.service.idl.IMonitoringServicePOATie;
import com.brinera.wsearch.monitor.service.impl.SearchMonitoringServiceImpl;
import com.brinera.wsearch.util.ObjectUtil;

import java.rmi.RemoteException;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class ISearchMonitoringServiceImpl extends IBusinessServiceExImpl
implements IMonitoringServiceOperations {
    private static final Log log =
        Log.getLog(ISearchMonitoringServiceImpl.class);

    public static IMonitoringServicePOATie _create(
            POAFactory poaFactory, SearchMonitoringServiceImpl service)
            throws SystemException {
        // Stays null when an exception occurs before activation completes, so callers must check
        // for null.
        IMonitoringServicePOATie iservices = null;
        try {
            POA defaultPOA =
                POAFactory.getDefaultPOA();
            String dispLabel = service.getIdentifier().toString();
            ISearchMonitoringServiceImpl monitorImpl =
                new ISearchMonitoringServiceImpl(service);
            iservices = new IMonitoringServicePOATie(monitorImpl, defaultPOA);
            POAFactory.activateObject(iservices, defaultPOA, dispLabel);
        } catch (Exception e) {
            service.getLogWriter().writeMessage(e);
            // Discards a tie that was built but not activated, so a half-set-up servant is never
            // returned.
            iservices = null;
        }
        return iservices;
    }

    public ISearchMonitoringServiceImpl(SearchMonitoringServiceImpl service) {
        super(service);
    }

    public byte[] methodHandler(IRequestContext executionContext,
            int methodId,
            byte[] args) throws ISearchCorbaException {
        SearchMonitoringServiceImpl service = null;
        // Remains -1 if the cast, context conversion or startRequest throws, and that -1 is still
        // passed to endRequest in the finally block.
        int loggingId = -1;
        byte[] returnVal = null;
        try {
            service = (SearchMonitoringServiceImpl)getService();
            RequestContext requestContext = CommonIdlUtility.convert(executionContext);
            loggingId = ServiceLoggingContext.startRequest(service, OriginatorType.SEARCH_MONITOR_SERVICE, requestContext);
            // Arguments arrive as one serialized Object[]; only method 3 reads from it.
            Object[] objArgs = (Object[]) ObjectUtil.bytesToObject(args, ObjectUtil.ARGUMENTS);

            switch (methodId) {
                case 1: {
                    Object tmpReturn = service.getSearchConfiguration(requestContext);
                    returnVal = ObjectUtil.objectToBytes(tmpReturn);
                    break;
                }
                case 2: {
                    service.resetIndex(requestContext);
                    // The call returns nothing, so an empty array is sent instead of null.
                    returnVal = new byte[0];
                    break;
                }
                case 3: {
                    // The first argument must be a String; a missing or wrong-typed argument
                    // throws and is wrapped by the Throwable handler.
                    Object tmpReturn = service.retrieveAndLockSearchIndexingAction(requestContext, (String) objArgs[0]);
                    returnVal = ObjectUtil.objectToBytes(tmpReturn);
                    break;
                }
                default: {
                    // For example, methodId 7 yields a RemoteException with the text "Unknown
                    // method ID: 7", serialized into the thrown exception.
                    RemoteException nre = new RemoteException("Unknown method ID: " + methodId);
                    log.error("Unknown method ID: " + methodId, nre);
                    byte[] argBytes = ObjectUtil.objectToBytes(nre);
                    throw new ISearchCorbaException(argBytes);
                }
            }
        } catch (ISearchCorbaException ce) {
            // Already-wrapped exceptions, including the one from the default case, are rethrown
            // unchanged rather than wrapped again.
            log.error("Exception in method handler for method ID: " +
                      methodId, ce);
            throw ce;
        } catch (Throwable t) {
            log.error("Exception in method handler for method ID: " +
                      methodId, t);
            try {
                // Serializing the throwable can itself fail; that RemoteException is caught below.
                byte[] argBytes = ObjectUtil.objectToBytes(t);
                throw new ISearchCorbaException(argBytes);
            } catch (RemoteException serializeEx) {
                log.error("Exception serializing original exception.",
                          serializeEx);
                try {
                    byte[] argBytes =
                        ObjectUtil.objectToBytes(serializeEx);
                    // Keeps the original message text but ships the serialization failure instead
                    // of the original stack trace.
                    throw new ISearchCorbaException(t.getMessage() +
                                                    " - Serialization Exception, original stack trace is not available.",
                                                    argBytes);
                } catch (RemoteException remoteEx) {
                    log.error("Exception serializing secondary exception.",
                              remoteEx);
                    // Last resort when even the secondary exception cannot be serialized, so the
                    // payload is empty.
                    throw new ISearchCorbaException(t.getMessage() +
                                                    " - Serialization Exception, original stack trace is not available.",
                                                    new byte[0]);
                }
            }
        } finally {
            // Runs on both success and failure, so each request started above is also ended.
            ServiceLoggingContext.endRequest(loggingId);
        }

        return returnVal;
    }
}

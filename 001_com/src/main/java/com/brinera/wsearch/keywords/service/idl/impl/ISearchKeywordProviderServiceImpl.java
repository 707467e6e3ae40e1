/*
 * Exposes a keyword provider service implementation as a CORBA servant with a generic byte-array
 * dispatch. The static factory wraps a delegate in this adapter and a POA tie, then activates the
 * tie under the delegate's identifier. Each methodHandler call converts the request context, opens
 * a logging context, deserializes the arguments into an Object array, calls the delegate method
 * chosen by the method ID, and serializes the result. Failures are serialized into an
 * ISearchCorbaException for the client. The logging context is ended in a finally block on every
 * path.
 */
package com.brinera.wsearch.keywords.service.idl.impl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.idl.impl.IBusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.POAFactory;
import com.brinera.wsearch.common.idl.ISearchCorbaException;
import com.brinera.wsearch.keywords.KeywordProviderAction;
import com.brinera.wsearch.keywords.service.SearchKeywordProviderServiceConst;
import com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServiceOperations;
import com.brinera.wsearch.keywords.service.idl.ISearchKeywordProviderServicePOATie;
import com.brinera.wsearch.keywords.service.impl.SearchKeywordProviderServiceImpl;
import com.brinera.wsearch.util.ObjectUtil;

import java.rmi.RemoteException;
import java.util.Date;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class ISearchKeywordProviderServiceImpl extends IBusinessServiceExImpl implements ISearchKeywordProviderServiceOperations {

    private static final Log log = Log.getLog(ISearchKeywordProviderServiceImpl.class);

    /**
     * Simple delegation object.
     *
     * @param factory  POA factory object.
     * @param delegate Delegate implementation object.
     * @return activated tie object, or null if creation failed.
     * @throws SystemException If an unexpected or local CORBA error occurs.
     */
    public static ISearchKeywordProviderServicePOATie _create(final POAFactory factory, final SearchKeywordProviderServiceImpl delegate) throws SystemException {
        try {
            final POA poa = POAFactory.getDefaultPOA();
            final String id = delegate.getIdentifier().toString();
            final ISearchKeywordProviderServicePOATie tie =
                    new ISearchKeywordProviderServicePOATie(new ISearchKeywordProviderServiceImpl(delegate), poa);
            // Activate the object under the delegate's identifier.
            POAFactory.activateObject(tie, poa, id);
            return tie;
        } catch (final Exception e) {
            delegate.getLogWriter().writeMessage(e);
            return null;
        }
    }

    /**
     * Constructor.
     *
     * @param aDelegate Delegate object
     */
    public ISearchKeywordProviderServiceImpl(final SearchKeywordProviderServiceImpl aDelegate) {
        super(aDelegate);
    }

    public byte[] methodHandler(IRequestContext ctx, int methodID, byte[] args) throws ISearchCorbaException {
        byte[] returnVal;
        // Starts at -1 so the finally block still has a value to pass to endRequest if an
        // exception occurs before startRequest returns.
        int structID = -1;
 
        try {
            // Typecast delegate to SearchKeywordProviderServiceImpl type (instead of ServiceBase class)
            SearchKeywordProviderServiceImpl mDelegate = (SearchKeywordProviderServiceImpl)getService();

            // Convert CORBA Request Context to RA Request Context
            RequestContext rctx = CommonIdlUtility.convert(ctx);

            // ----- Insert logging keyword
            structID = ServiceLoggingContext.startRequest(mDelegate,
                    OriginatorType.SEARCH_KEYWORD_PROVIDER_SERVICE, rctx);

            // Convert argument byte array to Object array
            Object[] oArgs = (Object[]) ObjectUtil.bytesToObject(args, ObjectUtil.ARGUMENTS);

            // Argument positions per method: submitRequest reads one KeywordProviderAction, and
            // getDocumentFields reads a Date then a String array; the other cases ignore oArgs. A
            // wrong type or short array raises ClassCastException or
            // ArrayIndexOutOfBoundsException, which the Throwable branch below serializes for the
            // client.
            switch (methodID) {
                case SearchKeywordProviderServiceConst.METHOD_submitRequest:
                    long requestId = mDelegate.submitRequest(rctx, (KeywordProviderAction)oArgs[0]);
                    // The primitive request id is boxed into a Long before serialization, so the
                    // client receives a serialized Long.
                    returnVal = ObjectUtil.objectToBytes(new Long(requestId));
                    break;
                case SearchKeywordProviderServiceConst.METHOD_resetIndex:
                    mDelegate.resetIndex(rctx);
                    // For this void method an empty array, not a serialized object, tells the
                    // client the call completed.
                    returnVal = new byte[0];
                    break;
                case SearchKeywordProviderServiceConst.METHOD_getSources:
                    returnVal = ObjectUtil.objectToBytes(mDelegate.getSources(rctx));
                    break;
                case SearchKeywordProviderServiceConst.METHOD_getQueryParserAnalyzer:
                    // The analyzer goes back as its toString() text, not as the object itself.
                    returnVal = ObjectUtil.objectToBytes(mDelegate.getQueryParserAnalyzer(rctx).toString());
                    break;
                case SearchKeywordProviderServiceConst.METHOD_getDocumentFields:
                	returnVal = ObjectUtil.objectToBytes(mDelegate.getDocumentFields(rctx, ((Date)oArgs[0]),  ((String[])oArgs[1])));
                	break;
                case SearchKeywordProviderServiceConst.METHOD_getMimeTypeMapping:
                	// Unlike the other cases, this delegate call takes no request context.
                	returnVal = ObjectUtil.objectToBytes(mDelegate.getMimeTypeMapping());
                	break;
                default:
                    // Unrecognized Method ID
                    RemoteException re = new RemoteException("Unknown method ID: " + methodID);
                    log.error("Unknown method ID: " + methodID, re);
                    byte[] return_arg = ObjectUtil.objectToBytes(re);
                    // This exception is caught by the ISearchCorbaException branch below, logged a
                    // second time there, and rethrown unchanged.
                    throw new ISearchCorbaException(return_arg);
            }

        } catch ( ISearchCorbaException corbaEx) {
            // Rethrown as is so an exception that already carries a serialized payload is not
            // wrapped again by the Throwable branch.
            log.error("Exception in method handler for method ID: " + methodID, corbaEx);
            throw corbaEx;
        } catch (Throwable t) {
            log.error("Exception in method handler for method ID: " + methodID, t);

            byte[] return_arg = null;

            // Serialization is tried in up to three steps: first the original throwable, then the
            // RemoteException raised when that fails, then an empty payload that carries only the
            // original message text. Every branch ends in a throw, so this handler never returns
            // normally.
            try {
                // Place the raised exception in the return arg since it will be propagated to the client
                return_arg = ObjectUtil.objectToBytes(t);
                // Send exception back to rpc layer through corba stub
                throw new ISearchCorbaException(return_arg);

            } catch (RemoteException re) {
                // The original exception could not be serialized.
                log.error("Exception serializing original exception.", re);

                try {
                    return_arg = ObjectUtil.objectToBytes(re);
                    throw new ISearchCorbaException(t.getMessage() + " - Serialization Exception, original stack trace is not available.", return_arg);
                } catch (RemoteException scnd_re) {
                    // The serialization exception could not be serialized either.
                    log.error("Exception serializing secondary exception.", scnd_re);
                    // Last resort: the client gets no serialized exception, only the original
                    // message with the note appended.
                    return_arg = new byte[0];
                    throw new ISearchCorbaException(t.getMessage() + " - Serialization Exception, original stack trace is not available.", return_arg);
                }
            }
        } finally {
            // ----- Remove logging keyword
            ServiceLoggingContext.endRequest(structID);
        }
        // Reached only when one of the switch cases assigned returnVal; every other path throws.
        return returnVal;
    }
}

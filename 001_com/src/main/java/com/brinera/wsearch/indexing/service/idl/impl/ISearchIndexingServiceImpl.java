/*
 * Adapts CORBA calls to the search indexing service: `_create` wraps a `SearchIndexingServiceImpl`
 * in this class, ties it to the default POA and activates it under the implementation's
 * identifier. Each remote call reaches `methodHandler` as a method id plus a serialized argument
 * array. The handler deserializes the arguments, dispatches by id to the implementation and
 * serializes any result back to bytes. Failures leave as `ISearchCorbaException`, carrying a
 * serialized exception where possible, and every request is wrapped in a logging context that is
 * ended in the finally block.
 */
package com.brinera.wsearch.indexing.service.idl.impl;

import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.idl.impl.IBusinessServiceExImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.POAFactory;
import com.brinera.wsearch.common.idl.ISearchCorbaException;
import com.brinera.wsearch.indexing.service.SearchIndexingServiceConst;
import com.brinera.wsearch.indexing.service.idl.ISearchIndexingServiceOperations;
import com.brinera.wsearch.indexing.service.idl.ISearchIndexingServicePOATie;
import com.brinera.wsearch.indexing.service.impl.SearchIndexingServiceImpl;
import com.brinera.wsearch.util.AnalyzerUtil;
import com.brinera.wsearch.util.ObjectUtil;

import java.rmi.RemoteException;
import java.util.List;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.Filter;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;
import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * This class acts as a wrapper for method-handling (delegating to the 
 * implementation object) and some exception handling.
 */
public class ISearchIndexingServiceImpl extends IBusinessServiceExImpl implements ISearchIndexingServiceOperations {
    private static final Log log = Log.getLog(ISearchIndexingServiceImpl.class);

    /**
     * Failures during creation or activation are written to the implementation's log writer and
     * reported by returning null, not by throwing, so callers must check the result.
     */
    public static ISearchIndexingServicePOATie _create(
            POAFactory factory,
            SearchIndexingServiceImpl implementation)
            throws SystemException {

        ISearchIndexingServicePOATie servant = null;

        try {
            POA poa = POAFactory.getDefaultPOA();
            // the object id is the identifier of the implementation
            String objectIdentifier = implementation.getIdentifier().toString();
            // `methodHandler` later casts `getService()` to `SearchIndexingServiceImpl`, which
            // depends on the implementation handed to the superclass here.
            ISearchIndexingServiceImpl iserverService = new ISearchIndexingServiceImpl(implementation);
            servant = new ISearchIndexingServicePOATie(
                    iserverService,
                    poa
            );
            // now activate
            POAFactory.activateObject(servant, poa, objectIdentifier);
        } catch (Exception e) {
            implementation.getLogWriter().writeMessage(e);
            // The servant may already have been constructed when activation fails, so it is reset;
            // otherwise a tie that was never activated would be returned.
            servant = null;
        }

        return servant;
    }

    public ISearchIndexingServiceImpl(SearchIndexingServiceImpl implementation) {
        super(implementation);
    }

    /**
     * Basically this will be an interface shield to the ISearchIndexingService
     * implementation.  The operation is passed as an int rather than the method name.
     * <p/>
     * The args are passed as a serialized object array and results are returned
     * serialized as a byte array - we'll have to understand what type each argument must
     * be and correctly translate the byte array that is given to us
     */
    public byte[] methodHandler(
            IRequestContext requestContext,
            int methodId,
            byte[] methodArgs)
            throws ISearchCorbaException {

        // Stays -1 if anything before `startRequest` throws, such as the cast or the context
        // conversion, and that -1 is what the finally block passes to `endRequest`.
        int currentLoggingId = -1;

        try {
            SearchIndexingServiceImpl searchIndexingService = (SearchIndexingServiceImpl) getService();
            RequestContext context = CommonIdlUtility.convert(requestContext);
            currentLoggingId = ServiceLoggingContext.startRequest(searchIndexingService,
                    OriginatorType.SEARCH_INDEXING_SERVICE,
                    context);
            // The whole argument array is deserialized once, and each case reads its own
            // positions. A wrong type or a too-short array throws `ClassCastException` or
            // `ArrayIndexOutOfBoundsException`, which the `Throwable` handler returns to the
            // caller in serialized form.
            Object[] args = (Object[]) ObjectUtil.bytesToObject(methodArgs, ObjectUtil.ARGUMENTS);

            switch (methodId) {
                case SearchIndexingServiceConst.METHOD_addDocument:
                    // The analyzer arrives as a string and is rebuilt here before use, both for
                    // adding and, below, for replacing and query parsing.
                    searchIndexingService.addDocument(
                            context,
                            (Document) args[0],
                            AnalyzerUtil.rebuildAnalyzerFromToString((String) args[1]));
                    break;
                case SearchIndexingServiceConst.METHOD_replaceDocument:
                    searchIndexingService.replaceDocument(
                            context,
                            (Document) args[0],
                            (String) args[1],
                            AnalyzerUtil.rebuildAnalyzerFromToString((String) args[2]));
                    break;
                // `deleteDocuments` is overloaded, so each parameter type has its own method id,
                // and the cast must match what the client serialized for that id.
                case SearchIndexingServiceConst.METHOD_deleteDocuments_Term:
                    searchIndexingService.deleteDocuments(context, (Term) args[0]);
                    break;
                case SearchIndexingServiceConst.METHOD_deleteDocuments_Array:
                    searchIndexingService.deleteDocuments(
                            context,
                            (Term[]) args[0]);
                    break;
                case SearchIndexingServiceConst.METHOD_deleteDocuments_List:
                    searchIndexingService.deleteDocuments(
                            context,
                            (List) args[0]);
                    break;
                case SearchIndexingServiceConst.METHOD_resetIndex:
                    searchIndexingService.resetIndex(context);
                    break;
                // `args[1]` and `args[2]` must be `Integer` objects; a null there throws
                // `NullPointerException` while unboxing and is reported through the `Throwable`
                // handler.
                case SearchIndexingServiceConst.METHOD_search:
                    return ObjectUtil.objectToBytes(
                            searchIndexingService.search(
                                    context,
                                    (String[]) args[0],
                                    ((Integer) args[1]).intValue(),
                                    ((Integer) args[2]).intValue(),
                                    (Query) args[3],
                                    (Filter) args[4],
                                    (Sort) args[5]));
                // Unlike the indexing and search operations, `spellCheck`,
                // `getDocumentDescriptors` and `initQueryParserAnalyzer` are called without the
                // request context.
                case SearchIndexingServiceConst.METHOD_spellCheck:
                    return ObjectUtil.objectToBytes(
                            searchIndexingService.spellCheck((String) args[0]));
                case SearchIndexingServiceConst.METHOD_getDocumentDescriptors:
                    return ObjectUtil.objectToBytes(
                            searchIndexingService.getDocumentDescriptors((String) args[0], (String) args[1]));
                case SearchIndexingServiceConst.METHOD_initQueryParserAnalyzer:
                    searchIndexingService.initQueryParserAnalyzer(
                            AnalyzerUtil.rebuildAnalyzerFromToString((String) args[0]));
                    break;
                // Here `args[3]` is a query string rather than a `Query`, `Sort` moves to
                // `args[4]` and a third `int` sits in `args[5]`, which selects a different
                // `search` overload by parameter types.
                case SearchIndexingServiceConst.METHOD_search2:
                    return ObjectUtil.objectToBytes(
                            searchIndexingService.search(
                                    context,
                                    (String[]) args[0],
                                    ((Integer) args[1]).intValue(),
                                    ((Integer) args[2]).intValue(),
                                    (String) args[3],
                                    (Sort) args[4],
                                    ((Integer) args[5]).intValue()));
                // The `RemoteException` is serialized so the receiving end can recover it from the
                // byte array. Because it is thrown inside the try, the catch for
                // `ISearchCorbaException` logs it a second time before rethrowing it.
                default:
                    RemoteException exc = new RemoteException("Unknown method ID: " + methodId);
                    log.error("Unknown method ID: " + methodId, exc);
                    // the exception will be serialized and passed to the receiving end as a byte array
                    byte[] bytes = ObjectUtil.objectToBytes(exc);
                    throw new ISearchCorbaException(bytes);
            }
            // Operations without a result return a zero-length array rather than null, so
            // `addDocument` or `resetIndex` yields `new byte[0]`.
            return new byte[0];

        } catch (ISearchCorbaException e) {
            // This catches exceptions already packaged, including the unknown-id case above, and
            // rethrows them unchanged so their payload is not wrapped again.
            log.error("Exception in method handler for method ID: " + methodId, e);
            // no need to try to serialize - the error was serialized in  method
            // implementation
            throw e;

        } catch (Throwable t) {
            // This catches everything else, including `Error`s and the casting and unboxing
            // failures from the dispatch.
            log.error("Exception in method handler for method ID: " + methodId, t);
            // try to serialized this exception
            try {
                // If serializing `t` throws `RemoteException`, control moves to the fallback below
                // instead of losing the error.
                byte[] bytes = ObjectUtil.objectToBytes(t);
                throw new ISearchCorbaException(bytes);
            } catch (RemoteException exc2) {
                // our serialization code threw an exception - capture that and
                // report a misc error to the caller, also returning the error as
                // a byte array
                log.error("Exception serializing original exception.", exc2);
                try {
                    byte[] bytes = ObjectUtil.objectToBytes(exc2);
                    // The fallback carries the serialization failure as bytes and keeps only `t`'s
                    // message text. If `t` has no message, the text begins with "null".
                    throw new ISearchCorbaException(t.getMessage() + " - Serialization Exception, original stack trace is not available.", bytes);
                } catch (RemoteException exc3) {
                    // if we can't serialize the second exception, just send stub info
                    // about the second
                    log.error("Exception serializing secondary exception.", exc3);
                    // This is the last resort: a message built from `t` and an empty payload, so
                    // the caller still gets an `ISearchCorbaException`.
                    throw new ISearchCorbaException(t.getMessage() + " - Serialization Exception, original stack trace is not available.", new byte[0]);
                }
            }
        } finally {
            // Runs on every exit, including the early returns of the search and lookup cases, so
            // each started logging request is ended.
            ServiceLoggingContext.endRequest(currentLoggingId);
        }
    }
}

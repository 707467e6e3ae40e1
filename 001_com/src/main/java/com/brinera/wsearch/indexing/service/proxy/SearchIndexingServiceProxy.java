/*
 * Client-side stub that turns each indexing or query call into one CORBA methodHandler request.
 * Arguments are packed into an Object array, serialized with ObjectUtil.objectToBytes and sent
 * with the request context and a method id from SearchIndexingServiceConst. Methods that return a
 * value deserialize the reply bytes into the expected type, and void methods ignore the reply.
 * getInstance narrows a generic IBusinessService and wraps it, and getSearchIndexingService
 * recovers the typed interface from the parent on every call.
 */
package com.brinera.wsearch.indexing.service.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceExProxy;
import com.brinera.wsearch.SearchServiceException;
import com.brinera.wsearch.common.idl.ISearchCorbaException;
import com.brinera.wsearch.indexing.service.SearchIndexingService;
import com.brinera.wsearch.indexing.service.SearchIndexingServiceConst;
import com.brinera.wsearch.indexing.service.idl.ISearchIndexingService;
import com.brinera.wsearch.indexing.service.idl.ISearchIndexingServiceHelper;
import com.brinera.wsearch.lucene.spell.CheckedString;
import com.brinera.wsearch.query.SearchResult;
import com.brinera.wsearch.query.service.SearchQueryService;
import com.brinera.wsearch.util.ObjectUtil;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.Filter;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;
import org.omg.CORBA.BAD_PARAM;

/**
 * Each call serializes its arguments and dispatches them to the server's
 * methodHandler under a numeric method id; server-side exceptions come back
 * serialized in the CORBA exception and are rethrown here.
 */
public class SearchIndexingServiceProxy
extends BusinessServiceExProxy
implements SearchIndexingService, SearchQueryService{
    public SearchIndexingServiceProxy(Client client,
				      ISearchIndexingService theService)
    throws BaseException
    {
	// Java requires the parent constructor first; only then can setModelFactory install a
	// SearchIndexingModelFactoryProxy, whose mapping is empty.
	super(client, theService);
	setModelFactory(new SearchIndexingModelFactoryProxy());
    }

    public ISearchIndexingService getSearchIndexingService() {
	// The cast holds because the only constructor accepts nothing but an ISearchIndexingService
	// for the parent to store.
	return (ISearchIndexingService) getInterface();
    }

    public static SearchIndexingServiceProxy getInstance(Client client, IBusinessService businessService)
    throws InternalException, BaseException
    {
	try {
	    // narrow raises the CORBA BAD_PARAM when the remote object is not an
	    // ISearchIndexingService; the catch below turns that into an InternalException with the
	    // CORBA message as its only parameter.
	    ISearchIndexingService theService =
		ISearchIndexingServiceHelper.narrow(businessService);
	    return new SearchIndexingServiceProxy(client, theService);
	}
	catch (BAD_PARAM ex) {
	    throw new InternalException("SearchIndexing",
					"Search_CorbaBadParameter",
					new String[] { ex.getMessage() });
	}				      
    }

    public void addDocument(Document doc, Analyzer analyzer)
    throws RemoteException, IOException {

	// Only analyzer.toString() is sent, not the analyzer object, so the receiver gets just its
	// string form; a null analyzer throws NullPointerException here, before any request is made.
	byte[] reqBuffer = ObjectUtil.objectToBytes(new Object[] {doc,
    		analyzer.toString()});
	try{
	    getSearchIndexingService().methodHandler(getIRequestContext(),
	    SearchIndexingServiceConst.METHOD_addDocument,
	    reqBuffer);
	}catch(ISearchCorbaException ex){
	    // rootException holds the serialized server throwable. It is rethrown unchanged when it is
	    // a RemoteException or IOException, so callers see the server's own exception type.
	    Throwable serverSideException = (Throwable) ObjectUtil.bytesToObject(ex.rootException);
	    if (serverSideException instanceof RemoteException) {
		throw (RemoteException) serverSideException;
	    }
	    else if (serverSideException instanceof IOException) {
		throw (IOException) serverSideException;
	    }
	    // Any other throwable, including runtime exceptions and errors, becomes the cause of a
	    // RemoteException so the declared throws clause still holds; a null deserialized value
	    // also ends here, with a null cause.
	    throw new RemoteException("Unexpected exception.", serverSideException);
	}

    }

    public void replaceDocument(Document doc, String pkField, Analyzer analyzer)
    throws RemoteException, IOException {

	// The array is positional (doc, pkField, analyzer string), so reordering or adding elements
	// changes what arrives under METHOD_replaceDocument.
	byte[] reqBuffer = ObjectUtil.objectToBytes(new Object[] {doc, pkField,
    		analyzer.toString()});
	try{
	    getSearchIndexingService().methodHandler(getIRequestContext(),
	    SearchIndexingServiceConst.METHOD_replaceDocument,
	    reqBuffer);
	}catch(ISearchCorbaException ex){
	    Throwable serverSideException = (Throwable) ObjectUtil.bytesToObject(ex.rootException);
	    if (serverSideException instanceof RemoteException) {
		throw (RemoteException) serverSideException;
	    }
	    else if (serverSideException instanceof IOException) {
		throw (IOException) serverSideException;
	    }
	    throw new RemoteException("Unexpected exception.", serverSideException);
	}

    }

    public void deleteDocuments(Term term) throws RemoteException, IOException{
	// A single Term is wrapped in a one-element array. The Term, Term[] and List overloads each
	// use their own method id, so the receiver can tell the argument shapes apart.
	byte[] reqBuffer = ObjectUtil.objectToBytes(new Object[] {term});
	try{
	    getSearchIndexingService().methodHandler(getIRequestContext(),
	    SearchIndexingServiceConst.METHOD_deleteDocuments_Term,
	    reqBuffer);
	}catch(ISearchCorbaException ex){
	    Throwable serverSideException = (Throwable) ObjectUtil.bytesToObject(ex.rootException);
	    if (serverSideException instanceof RemoteException) {
		throw (RemoteException) serverSideException;
	    }
	    else if (serverSideException instanceof IOException) {
		throw (IOException) serverSideException;
	    }
	    throw new RemoteException("Unexpected exception.", serverSideException);
	}

    }

    public void deleteDocuments(Term[] terms) throws RemoteException, IOException{
	// The whole Term array travels as one element of the outer array, not spread into it.
	byte[] reqBuffer = ObjectUtil.objectToBytes(new Object[] {terms});
	try{
	    getSearchIndexingService().methodHandler(getIRequestContext(),
	    SearchIndexingServiceConst.METHOD_deleteDocuments_Array,
	    reqBuffer);
	}catch(ISearchCorbaException ex){
	    Throwable serverSideException = (Throwable) ObjectUtil.bytesToObject(ex.rootException);
	    if (serverSideException instanceof RemoteException) {
		throw (RemoteException) serverSideException;
	    }
	    else if (serverSideException instanceof IOException) {
		throw (IOException) serverSideException;
	    }
	    throw new RemoteException("Unexpected exception.", serverSideException);
	}

    }

    public void deleteDocuments(List docKeysList)throws RemoteException, IOException {
	// The list is passed as a single element under METHOD_deleteDocuments_List, and the reply is
	// ignored like in the other void calls.
	byte[] reqBuffer = ObjectUtil.objectToBytes(new Object[] {docKeysList});
	try{
	    getSearchIndexingService().methodHandler(getIRequestContext(),
	    SearchIndexingServiceConst.METHOD_deleteDocuments_List,
	    reqBuffer);
	}catch(ISearchCorbaException ex){
	    Throwable serverSideException = (Throwable) ObjectUtil.bytesToObject(ex.rootException);
	    if (serverSideException instanceof RemoteException) {
		throw (RemoteException) serverSideException;
	    }
	    else if (serverSideException instanceof IOException) {
		throw (IOException) serverSideException;
	    }
	    throw new RemoteException("Unexpected exception.", serverSideException);
	}

    }

    public void resetIndex()throws RemoteException, IOException {
	try{
	    // resetIndex has no arguments, so an empty byte array is sent instead of a serialized
	    // Object array.
	    getSearchIndexingService().methodHandler(getIRequestContext(),
	    SearchIndexingServiceConst.METHOD_resetIndex,
	    new byte[0]);
	}catch(ISearchCorbaException ex){
	    Throwable serverSideException = (Throwable) ObjectUtil.bytesToObject(ex.rootException);
	    if (serverSideException instanceof RemoteException) {
		throw (RemoteException) serverSideException;
	    }
	    else if (serverSideException instanceof IOException) {
		throw (IOException) serverSideException;
	    }
	    throw new RemoteException("Unexpected exception.", serverSideException);
	}
    }

    public SearchResult search(java.lang.String[] fieldNames,int start,int count,
			       Query query, Filter filter,
			       Sort sort)
    throws RemoteException, IOException, SearchServiceException {

	// The primitive start and count are boxed into Integer to fit the Object array; for example,
	// start 20 and count 10 are sent as Integer(20) and Integer(10) in slots 1 and 2.
	byte[] reqBuffer = ObjectUtil.objectToBytes(new Object[] {fieldNames, new Integer(start),
    		new Integer(count), query, filter, sort});
	try{
	    byte[] rspBuffer = getSearchIndexingService().methodHandler(getIRequestContext(),
	    SearchIndexingServiceConst.METHOD_search,
	    reqBuffer);
	    // The reply is cast to SearchResult; a reply of another type fails with
	    // ClassCastException, which the catch below does not intercept.
	    return (SearchResult) ObjectUtil.bytesToObject(rspBuffer);
    	}catch(ISearchCorbaException ex){
	    Throwable serverSideException = (Throwable) ObjectUtil.bytesToObject(ex.rootException);
	    if (serverSideException instanceof RemoteException) {
		throw (RemoteException) serverSideException;
	    }
	    else if (serverSideException instanceof IOException) {
		throw (IOException) serverSideException;
	    }
	    throw new RemoteException("Unexpected exception.", serverSideException);
	}

    }

    public SearchResult search(String[] fieldNames, int start, int count,
			       java.lang.String queryString, Sort sort,
			       int timezoneDiff)
	throws RemoteException, IOException, SearchServiceException{

	// timezoneDiff travels as the sixth element, after sort, and METHOD_search2 keeps this
	// string-query form apart from the Query-object form.
	byte[] reqBuffer = ObjectUtil.objectToBytes(new Object[] {fieldNames, new Integer(start),
		new Integer(count), queryString, sort, new Integer(timezoneDiff) });
	try{
	    byte[] rspBuffer = getSearchIndexingService().methodHandler(getIRequestContext(),
	    SearchIndexingServiceConst.METHOD_search2,
	    reqBuffer);
	    return (SearchResult) ObjectUtil.bytesToObject(rspBuffer);
	}catch(ISearchCorbaException ex){
	    Throwable serverSideException = (Throwable) ObjectUtil.bytesToObject(ex.rootException);
	    if (serverSideException instanceof RemoteException) {
		throw (RemoteException) serverSideException;
	    }
	    else if (serverSideException instanceof IOException) {
		throw (IOException) serverSideException;
	    }
	    else if (serverSideException instanceof SearchServiceException) {
		throw (SearchServiceException) serverSideException;
	    }
	    throw new RemoteException("Unexpected exception.", serverSideException);
	}
    }

    public CheckedString spellCheck(java.lang.String phrase)
    throws IOException {

	byte[] reqBuffer = ObjectUtil.objectToBytes(new Object[] {phrase});
	try{
	    byte[] rspBuffer = getSearchIndexingService().methodHandler(getIRequestContext(),
	    SearchIndexingServiceConst.METHOD_spellCheck,
	    reqBuffer);
	    // The reply bytes are deserialized and cast to CheckedString.
	    return (CheckedString) ObjectUtil.bytesToObject(rspBuffer);
	}catch(ISearchCorbaException ex){
	    Throwable serverSideException = (Throwable) ObjectUtil.bytesToObject(ex.rootException);
	    if (serverSideException instanceof RemoteException) {
		// RemoteException is a subclass of IOException, so it can be thrown here even though only
		// IOException is declared.
		throw (RemoteException) serverSideException;
	    }
	    else if (serverSideException instanceof IOException) {
		throw (IOException) serverSideException;
	    }
	    throw new RemoteException("Unexpected exception.", serverSideException);
	}
    }

    public void initQueryParserAnalyzer(Analyzer analyzer) throws RemoteException{

	// As in addDocument, only the analyzer's string form is sent, and a null analyzer fails here
	// with NullPointerException.
	byte[] reqBuffer = ObjectUtil.objectToBytes(new Object[] {analyzer.toString()});
	try{
	    getSearchIndexingService().methodHandler(getIRequestContext(),
	    SearchIndexingServiceConst.METHOD_initQueryParserAnalyzer,
	    reqBuffer);
	}catch(ISearchCorbaException ex){
	    Throwable serverSideException = (Throwable) ObjectUtil.bytesToObject(ex.rootException);
	    if (serverSideException instanceof RemoteException) {
		throw (RemoteException) serverSideException;
	    }
	    // IOException is not declared by this method, so a server-side IOException or any other
	    // non-RemoteException is wrapped in a RemoteException.
	    throw new RemoteException("Unexpected exception.", serverSideException);
	}
    }

    public Collection getDocumentDescriptors(String fromUid, String toUid)
    throws RemoteException, IOException {

	// fromUid and toUid go as two positional elements, in that order.
	byte[] reqBuffer = ObjectUtil.objectToBytes(new Object[] {fromUid, toUid});
	try{
	    byte[] rspBuffer = getSearchIndexingService().methodHandler(getIRequestContext(),
	    SearchIndexingServiceConst.METHOD_getDocumentDescriptors,
	    reqBuffer);
	    // The deserialized reply is cast to Collection; the element type is not checked here.
	    return (Collection) ObjectUtil.bytesToObject(rspBuffer);
	}catch(ISearchCorbaException ex){
	    Throwable serverSideException = (Throwable) ObjectUtil.bytesToObject(ex.rootException);
	    if (serverSideException instanceof RemoteException) {
		throw (RemoteException) serverSideException;
	    }
	    if (serverSideException instanceof IOException) {
		throw (IOException) serverSideException;
	    }
	    throw new RemoteException("Unexpected exception.", serverSideException);
	}

    }

}

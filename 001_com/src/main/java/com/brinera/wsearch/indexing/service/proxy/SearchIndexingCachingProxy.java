/*
 * Forwards every indexing and query call unchanged to the object returned by getProxy(). Document
 * and index operations cast that object to SearchIndexingService, while search, spell check and
 * analyzer setup cast it to SearchQueryService. No state is kept here: each method looks up
 * getProxy() again on every call and returns, or lets propagate, whatever the delegate returns or
 * throws.
 */
package com.brinera.wsearch.indexing.service.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.InvalidStateException;
import com.brinera.wsearch.SearchServiceException;
import com.brinera.wsearch.indexing.SearchIndexing;
import com.brinera.wsearch.indexing.service.SearchIndexingService;
import com.brinera.wsearch.lucene.spell.CheckedString;
import com.brinera.wsearch.query.SearchQuery;
import com.brinera.wsearch.query.SearchResult;
import com.brinera.wsearch.query.service.SearchQueryService;
import com.brinera.wsearch.util.FoundationCachingProxy;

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

public class SearchIndexingCachingProxy
extends FoundationCachingProxy
implements SearchIndexing, SearchQuery {

    public SearchIndexingCachingProxy(Client client, int nodeID)
    throws InvalidStateException {

	// The node id and SearchIndexingService.type are handed to the parent, which supplies
	// getProxy(); an InvalidStateException raised there propagates out of this constructor.
	super(client, nodeID, SearchIndexingService.type);
    }

    /**
     * Indexing calls cast the delegate to SearchIndexingService; a delegate of another type fails
     * with ClassCastException before any work is done.
     */
    public void addDocument(Document doc, Analyzer analyzer)
    throws RemoteException, IOException {

	((SearchIndexingService) getProxy()).addDocument(doc, analyzer);
    }

    public void replaceDocument(Document doc, String pkField, Analyzer analyzer)
    throws RemoteException, IOException {

	((SearchIndexingService) getProxy()).replaceDocument(doc, pkField, analyzer);
    }

    public void deleteDocuments(Term term)
    throws RemoteException, IOException {

	((SearchIndexingService) getProxy()).deleteDocuments(term);
    }

    public void deleteDocuments(Term[] terms)
    throws RemoteException, IOException {

	((SearchIndexingService) getProxy()).deleteDocuments(terms);
    }

    public void deleteDocuments(List docKeysList)
    throws RemoteException, IOException {

	((SearchIndexingService) getProxy()).deleteDocuments(docKeysList);
    }

    public void resetIndex()
    throws RemoteException, IOException {

	((SearchIndexingService) getProxy()).resetIndex();
    }

    public Collection getDocumentDescriptors(String fromUid, String toUid)
    throws RemoteException, IOException {

	return ((SearchIndexingService) getProxy()).getDocumentDescriptors(fromUid, toUid);
    }

    public SearchResult search(String[] fieldNames, int start, int count,
				Query query,
				Filter filter, Sort sort)
    throws RemoteException, IOException, SearchServiceException {

	// Query methods cast the same getProxy() result to SearchQueryService, so the delegate must
	// implement both interfaces or these casts throw ClassCastException.
	return ((SearchQueryService) getProxy()).search(fieldNames, start, count,
					    query, filter, sort);
    }

    public SearchResult search(String[] fieldNames, int start, int count,
				String queryString, Sort sort, int timezoneDiff)
    throws RemoteException, IOException,
    SearchServiceException
    {
	return ((SearchQueryService) getProxy()).search(fieldNames, start, count, 
						queryString, sort, timezoneDiff);
    }

    public CheckedString spellCheck(String phrase)
    throws RemoteException, IOException {

	// The CheckedString comes straight from the delegate, with no caching or copying in this
	// class.
	return ((SearchQueryService) getProxy()).spellCheck(phrase);
    }

    public void initQueryParserAnalyzer(Analyzer analyzer)
    throws RemoteException {

	((SearchQueryService) getProxy()).initQueryParserAnalyzer(analyzer);
    }
}

package com.brinera.wsearch.query;

import com.brinera.wsearch.SearchServiceException;
import com.brinera.wsearch.lucene.spell.CheckedString;

import java.io.IOException;
import java.rmi.RemoteException;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.search.Filter;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;

/**
 * Search contract shared by the local service interface. The string overload parses queryString
 * with the analyzer set through initQueryParserAnalyzer and also takes timezoneDiff. The Query
 * overload takes an already built query plus a Filter and has no timezoneDiff. The two overloads
 * order their trailing parameters differently, so a call that passes arguments in the wrong order
 * can still compile against the other overload.
 */
public interface SearchQuery {

    /**
     * Executes a search and returns the results of that search.
     * 
     * @param fieldNames Names of the document fields returned for each hit.
     * @param start Specifies item to start returning results from for pagination.
     * @param count Number of results to return.
     * @param queryString Query that is executed.
     * @param sort Sorting used for documents being searched over.
     * @param timezoneDiff Minutes added to the dates in the query string to bring them to UTC; 0 leaves them as they are.
     * @return The search results.
     * @throws IOException
     * @throws SearchServiceException
     * @throws RemoteException
     */
    public SearchResult search(final String[] fieldNames, final int start, final int count, final String queryString,
            final Sort sort, final int timezoneDiff) throws RemoteException, IOException, SearchServiceException;

    /**
     * Executes a search and returns the results of that search.
     * 
     * @param fieldNames Names of the document fields returned for each hit.
     * @param start Specifies item to start returning results from for pagination.
     * @param count Number of results to return.
     * @param query Query that is executed.
     * @param filter Filter for the query to apply.
     * @param sort Sorting used for documents being searched over.
     * @return The search results.
     * @throws IOException
     * @throws SearchServiceException
     * @throws RemoteException
     */
    public SearchResult search(final String[] fieldNames, final int start, final int count, final Query query,
            final Filter filter, final Sort sort) throws RemoteException, IOException, SearchServiceException;

    /**
     * Initializes the queryprser analyzer for the documents being searched over.
     * 
     * @param analyzer Analyzer for the documents to be searched over.
     * @throws RemoteException
     */
    public void initQueryParserAnalyzer(final Analyzer analyzer) throws RemoteException;

    /**
     * Spell checks the queryString and matches them to terms in the spell checker index.
     * 
     * @param queryString Query string to be spell checked and matched againstthe wordlist.
     * @return Suggested query term matches.
     * @throws RemoteException
     * @throws IOException
     */
    public CheckedString spellCheck(final String queryString) throws RemoteException, IOException;
}

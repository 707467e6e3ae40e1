package com.brinera.wsearch.keywords;

import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.keywords.plugin.SourceTypes;
import com.garsaza.transformer.DBConnectionException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;

/**
 * Implemented by SearchKeywordProviderEngine. While the maintenance flag is set, the engine throws
 * IllegalStateException from every method except isMaintenanceMode and setMaintenanceMode. In the
 * engine, submitRequest returns the identifier from the database insert. resetIndex stops the
 * workers, clears the tables and the index, then restarts the workers. getDocumentFields returns
 * one String[] per document, with values in the order of the requested fields.
 */
public interface SearchKeywordProvider {
    
    /**
     * Get the maintenance mode flag.
     * 
     * @return if the provider is in maintenance mode
     */
    boolean isMaintenanceMode() throws RemoteException;
    
    /**
     * Set the maintenance mode flag.
     * 
     * @param isMaintenanceMode new value of maintenance mode flag
     */
    void setMaintenanceMode(boolean isMaintenanceMode) throws RemoteException;

    /**
     * Submit an index request to the Keyword Provider service.
     * 
     * @param indexActionView view of the request to be executed
     * @return identitifier of the request that was submitted
     */
    long submitRequest(KeywordProviderAction indexActionView) throws RemoteException, DBConnectionException, SQLException;

    /**
     * Clean the keyword provider tables and reset the index.
     * 
     * @throws RemoteException
     * @throws DBConnectionException
     * @throws SQLException
     * @throws IOException
     * @throws InterruptedException
     */
    void resetIndex()
        throws RemoteException, DBConnectionException, SQLException, IOException, InterruptedException;

    /**
     * Get the list of sources
     * 
     * @return the list of supported source types
     * @throws RemoteException
     */
    public SourceTypes getSources() throws RemoteException;

    /**
     * Get the analyzer used by the query parser.
     * @throws RemoteException
     */
    Analyzer getQueryParserAnalyzer() throws RemoteException;

    /**
     * Get document fields by a given date 
     * @param date specified the latest date
     * @param fields List of col names to extract
     * @return a collection containing actions to perform
     * @throws SearchException
     * @throws RemoteException
     */
    public Collection getDocumentFields(Date date, String[] fields) throws RemoteException, SearchException;

    /**
     * Get a map of registered mimetypes to user friendly names.
     * 
     * @throws RemoteException
     */
    Map getMimeTypeMapping() throws RemoteException;

}

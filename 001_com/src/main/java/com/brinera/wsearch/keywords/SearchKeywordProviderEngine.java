/*
 * Runs a keyword indexing service whose worker threads poll a database queue of index actions;
 * this engine manages those threads and answers metadata and lookup calls. The constructor builds
 * the document parser factory and a mime-type name map, which also builds and caches the source
 * type list. startService must run next to create the query analyzer, release stale locks and
 * start daemon workers. submitRequest queues an action, resetIndex stops the workers, clears the
 * tables and index and restarts them, and getDocumentFields rebuilds recently indexed documents to
 * read fields. A maintenance flag makes most calls throw IllegalStateException.
 */
package com.brinera.wsearch.keywords;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.jdbc.FinderException;
import com.brinera.changemgmt.jdbc.PersistenceManager;
import com.brinera.wsearch.SearchDateFormatters;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.indexing.SearchIndexing;
import com.brinera.wsearch.keywords.document.DocumentParser;
import com.brinera.wsearch.keywords.document.DocumentParserFactory;
import com.brinera.wsearch.keywords.document.LuceneDocumentBuilder;
import com.brinera.wsearch.keywords.document.SearchableField;
import com.brinera.wsearch.keywords.plugin.MimeTypeView;
import com.brinera.wsearch.keywords.plugin.PluginMetadata;
import com.brinera.wsearch.keywords.plugin.SourceTypeView;
import com.brinera.wsearch.keywords.plugin.SourceTypes;
import com.brinera.wsearch.keywords.view.KeywordProviderActionView;
import com.brinera.wsearch.keywords.xml.plugins.SearchConfiguration;
import com.brinera.wsearch.lucene.DateMultiFieldQueryParser;
import com.brinera.wsearch.lucene.WSearchPerFieldAnalyzer;
import com.brinera.wsearch.monitor.SearchMonitoring;
import com.brinera.wsearch.monitor.database.WSearchDatabase;
import com.brinera.wsearch.query.SearchQuery;
import com.brinera.wsearch.util.PersistenceManagerPool;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.DBLogicalConnection;

import java.io.IOException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.queryParser.QueryParser;
import org.apache.lucene.search.Query;

public class SearchKeywordProviderEngine implements SearchKeywordProvider {

    private static final Log log = Log
        .getLog(SearchKeywordProviderEngine.class);

    /**
     * Sized to workerThreadCount in the constructor. Its entries stay null until startThreads
     * fills them, which is why stopThreads skips null entries.
     */
    private WorkerThread[] workerThreads;

    private String serviceName;

    private DocumentParserFactory parserFactory;

    /**
     * Built on the first getSources call, and that call already happens during construction
     * through loadMimeTypeMapping. Nothing clears it afterwards, so every later call returns the
     * same object.
     */
    private SourceTypes sourceTypes;

    private Map<String, String> mimeTypeMapping;

    /**
     * Stays null until startService builds it, so getQueryParserAnalyzer returns null if called
     * before the service is started.
     */
    private Analyzer queryParserAnalyzer;

    private int workerPollPeriod;

    private DBLogicalConnection logicalConnection;

    private PersistenceManagerPool connectionPool;

    private Client client;

    private SearchMonitoring monitoringEngine;

    private SearchIndexing indexingEngine;

    private SearchQuery queryEngine;

    /**
     * recoverStaleLocks, submitRequest, resetIndex, getDocumentFields, getSources,
     * getQueryParserAnalyzer and getMimeTypeMapping each throw IllegalStateException while this is
     * true.
     */
    private boolean isMaintenanceMode;

    // positions of the requested fields in each search result row
    private static final int IDX_FIELD_UUID = 0;

    /**
     * These indices must match the order of the names in allFields inside getDocumentFields,
     * because each result row is read by position.
     */
    private static final int IDX_FIELD_MIME_TYPE = 1;

    private static final int IDX_FIELD_LAST_INDEXED_DATE_MILLIS = 2;

    private static final int IDX_FIELD_LOCATION = 3;

    /**
     * Runs worker threads that index documents obtained from the queue table.
     * 
     * @param serviceName name of the service - used for recovering locks
     * @param workerThreadCount number of worker threads
     * @param workerPollPeriod indexing threads look for more work every
     *            workerPollPeriod milliseconds.
     * @param connectionPool persistence manager pool factory
     */
    public SearchKeywordProviderEngine(String serviceName,
            int workerThreadCount, int workerPollPeriod,
            DBLogicalConnection logicalConnection,
            PersistenceManagerPool connectionPool,
            Client client,
            SearchMonitoring monitoringEngine, SearchIndexing indexingEngine,
            SearchQuery queryEngine,
            SearchConfiguration pluginConfig) throws DBConnectionException, SQLException {

        this.client = client;
        this.monitoringEngine = monitoringEngine;
        this.indexingEngine = indexingEngine;
        this.queryEngine = queryEngine;
        this.serviceName = serviceName;
        // Create the parser factory
        parserFactory = DocumentParserFactory.getInstance(
            pluginConfig.getSources(), connectionPool);
        this.workerPollPeriod = workerPollPeriod;
        this.logicalConnection = logicalConnection;
        this.connectionPool = connectionPool;
        // Only the array is allocated here; the thread objects are created in startThreads.
        this.workerThreads = new WorkerThread[workerThreadCount];
        // This must come after parserFactory is assigned, because loadMimeTypeMapping calls
        // getSources, which reads the parser plugins and fills the sourceTypes cache. The
        // maintenance flag still has its default value of false, so the check in getSources
        // passes.
        this.mimeTypeMapping = loadMimeTypeMapping(connectionPool);
        this.isMaintenanceMode = false;

        log.info("Keyword Provider Service Config");
        log.info("DB Type:                      " + connectionPool.getDbType());
        log.info("Polling Period (ms):          " + workerPollPeriod);
        log.info("Worker Threads:               " + workerThreads.length);
    }

    public void startService() {
        log.debug("Starting Keyword Provider Service");
        // Order matters here. The analyzer reaches the query engine before any worker starts, and
        // stale locks are released before new workers poll the queue. Any Throwable skips the
        // remaining steps, including the IllegalStateException that recoverStaleLocks throws in
        // maintenance mode.
        try {
            // to find the analyzer that parsed a field in a document
            queryParserAnalyzer = createPerFieldAnalyzer();
            queryEngine.initQueryParserAnalyzer(queryParserAnalyzer);

            // Recover locks and status of actions in progress
            recoverStaleLocks();
            // Start threads
            startThreads();
        }
        catch (Throwable e) {
            log.error("Exception in SearchKeywordProviderEngine.startService()", e);
            log.error("***********************************************************************");
            log.error("**** SHUTTING DOWN KEYWORD PROVIDER SERVICE DUE TO ERRORS IN INIT! ****");
            log.error("***********************************************************************");
            // If startThreads never ran, every array entry is still null, so stopService finds no
            // threads to stop.
            stopService();
        }

        log.debug("Keyword Provider Service Successfully Started");
    }

    /**
     * Unlock stale locks held by this service.
     * @throws DBConnectionException 
     * @throws SQLException 
     * @throws FinderException 
     */
    private void recoverStaleLocks() throws DBConnectionException, SQLException, FinderException {

        if (isMaintenanceMode())
            throw new IllegalStateException(
                "SearchKeywordProvider is in maintenance mode");
        
        PersistenceManager pm = connectionPool
            .getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
        // The inner finally closes the transaction, and the outer finally returns the persistence
        // manager to the pool even if closing fails. submitRequest, resetIndex and
        // loadMimeTypeMapping follow the same pattern.
        try {
            try {
                WSearchDatabase wsearchDB = new WSearchDatabase();
                wsearchDB.joinTransaction(pm);
                // The service name selects the locks this service held, as the constructor's
                // parameter doc states.
                wsearchDB.unlockStaleLocks(serviceName, 900);
            }
            finally {
                pm.closeTransaction();
            }
        }
        finally {
            connectionPool.releasePersistenceManager(pm);
        }
            
    }
    
    
    public boolean isMaintenanceMode() {
        return isMaintenanceMode;
    }
    
    public void setMaintenanceMode(boolean isMaintenanceMode) {
        // This only sets the flag. Running workers are not stopped or restarted by it.
        this.isMaintenanceMode = isMaintenanceMode;
    }

    /**
     * Create a per field analyzer used by the query parser. Create a map and
     * pass it to all parsers so they can add their field analyzers. See
     * {@link DocumentParser#addFieldAnalyzersToMap}
     * 
     * @return a query parser analyzer
     */
    private WSearchPerFieldAnalyzer createPerFieldAnalyzer() {

        // Each parser adds field-to-analyzer entries to this one shared map. Because it is a
        // HashMap, a field name registered by two parsers keeps the analyzer of the parser visited
        // later.
        Map fieldAnalyzerMap = new HashMap();
        Collection docParsers = parserFactory.getPlugins();
        for (DocumentParser parser : (Collection<DocumentParser>) docParsers) {
            parser.addFieldAnalyzersToMap(fieldAnalyzerMap);
        }
        WSearchPerFieldAnalyzer perFieldAnalyzer = new WSearchPerFieldAnalyzer(
            new StandardAnalyzer());
        // wrap the fields in the map with analyzers
        for (Map.Entry entry : (Set<Map.Entry>) fieldAnalyzerMap.entrySet()) {
            // Every collected field name is registered with the analyzer its parser supplied.
            perFieldAnalyzer.registerAnalyzer((String) entry.getKey(),
                (Analyzer) entry.getValue());
        }
        return perFieldAnalyzer;
    }

    /**
     * Stop the indexKeywordProvider service and it's threads.
     */
    public void stopService() {
        log.info("Stopping Index KeywordProvider");
        try {
            stopThreads();
            log.info("Index KeywordProvider Stopped");
        }
        catch (InterruptedException e) {
            log.error("Current thread interrupted, exiting now without finishing the cleanup procedure!",
                e);
        }
    }

    /**
     * Start the worker threads.
     */
    private void startThreads() {

        // workerIndex always equals i, so three threads are named SearchKPSWorkerThread0,
        // SearchKPSWorkerThread1 and SearchKPSWorkerThread2.
        int workerIndex = 0;
        for (int i = 0; i < workerThreads.length; i++) {
            // Each call creates new thread objects that replace the earlier entries. resetIndex
            // depends on stopThreads having joined the old threads first.
            workerThreads[i] = new WorkerThread(
            // thread name
                "SearchKPSWorkerThread" + workerIndex,
                // document parser factory
                parserFactory,
                // DB logical connection
                logicalConnection,
                // Service name
                serviceName,
                // Polling period
                workerPollPeriod,
                // Foundation client
                client, 
                // Persistence manager factory pool
                connectionPool, 
                // SearchKeywordProvider
                this,
                // Search monitoring engine
                monitoringEngine,
                // Search indexing engine
                indexingEngine);

            // Daemon threads do not keep the JVM running once the non-daemon threads have
            // finished.
            workerThreads[i].setDaemon(true);
            log.debug("Starting Thread: " + workerThreads[i].getName());
            workerThreads[i].start();
            workerIndex++;
        }

        log.debug("All threads started.");
    }

    /**
     * Stop all the threads.
     */
    private void stopThreads() throws InterruptedException {

        // Every worker is interrupted before any is joined, so they all wind down together.
        // Joining inside this loop would wait for each thread before signalling the next one.
        for (int i = 0; i < workerThreads.length; i++) {
            WorkerThread worker = workerThreads[i];
            // threads are not created if the service failed to start
            if (worker == null) {
                continue;
            }
            log.debug("Interrupting Thread: " + worker.getName());
            worker.interrupt();
        }
        for (int i = 0; i < workerThreads.length; i++) {
            WorkerThread worker = workerThreads[i];
            if (worker == null) {
                continue;
            }
            log.debug("Joining Thread: " + worker.getName());
            // This blocks until the worker ends. An InterruptedException propagates: stopService
            // logs it, and resetIndex passes it on to its caller.
            worker.join();
        }
        log.debug("All threads stopped.");
    }

    public long submitRequest(KeywordProviderAction indexActionView)
        throws DBConnectionException, SQLException {
        
        if (isMaintenanceMode())
            throw new IllegalStateException(
                "SearchKeywordProvider is in maintenance mode");

        long requestId = -1;
        PersistenceManager pm = connectionPool
            .getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
        try {
            try {
                WSearchDatabase engine = new WSearchDatabase();
                engine.joinTransaction(pm);
                // Only indexType, sourceId, docType and docUuid are stored; the action's
                // description and docName are not used here. The returned value becomes the
                // request id, and an insert failure propagates rather than returning -1. Examples
                // of index types are INDEX_TYPE_STANDARD (100) and INDEX_TYPE_REMOVE (200).
                requestId = engine.insertIndexAction(indexActionView.indexType,
                    indexActionView.sourceId, indexActionView.docType,
                    indexActionView.docUuid);
            }
            finally {
                pm.closeTransaction();
            }
        }
        finally {
            connectionPool.releasePersistenceManager(pm);
        }

        return requestId;
    }

    /**
     * Clean the keyword provider tables and reinitialize the Lucene index.
     */
    public void resetIndex() throws DBConnectionException, SQLException,
            InterruptedException, IOException {
        
        if (isMaintenanceMode())
            throw new IllegalStateException(
                "SearchKeywordProvider is in maintenance mode");
        
        log.debug("Resetting Keyword Provider Service");
        // Workers are stopped and joined before the tables and the index are cleared, so no worker
        // is in the middle of an action during the reset. If a later step throws, startThreads is
        // never reached and no workers remain running.
        stopThreads();

        WSearchDatabase wsearchDB = new WSearchDatabase();

        PersistenceManager pm = connectionPool
            .getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
        try {
            try {
                wsearchDB.joinTransaction(pm);
                // Clean actions
                wsearchDB.resetKeywordProviderTables();
            }
            finally {
                pm.closeTransaction();
            }
        }
        finally {
            connectionPool.releasePersistenceManager(pm);
        }

        log.debug("Resetting the index");
        // The index is reset after the database tables. startThreads then creates fresh workers.
        indexingEngine.resetIndex();

        startThreads();
    }

    public Collection<String[]> getDocumentFields(Date fromDate,
            String[] requestedFields) throws SearchException {
        
        if (isMaintenanceMode())
            throw new IllegalStateException(
                "SearchKeywordProvider is in maintenance mode");
        
        log.debug("getDocumentFields(" + fromDate + ", "
                + Arrays.asList(requestedFields) + ");");

        Collection<KeywordProviderActionView> actions = new ArrayList<KeywordProviderActionView>();

        try {
            QueryParser queryParser = new DateMultiFieldQueryParser(
                new String[0], new StandardAnalyzer());
            // This builds a Lucene range query on LastIndexedDate that runs from the day of
            // fromDate up to today. Both ends use the same date-only formatter.
            StringBuffer fieldQueryString = new StringBuffer(
                "LastIndexedDate");
            fieldQueryString.append(":[");
            SearchDateFormatters dateFormatters = SearchDateFormatters
                .getInstance();
            DateFormat dateFormat = dateFormatters
                .getFormatter(SearchDateFormatters.Type.YYYY_MM_DD_FORMATTER);
            fieldQueryString.append(dateFormat.format(fromDate));
            fieldQueryString.append(" TO ");
            fieldQueryString.append(dateFormat.format(new Date()));
            fieldQueryString.append("]");
            log.debug("issuing query: " + fieldQueryString.toString());
            Query fieldQuery = queryParser.parse(fieldQueryString.toString());
            String[] allFields = { "Uuid",
                    "MimeType",
                    "LastIndexedDateMillis",
                    "Location" };
            // This asks for every match, using offset 0 and Integer.MAX_VALUE results, with no
            // timestamp or source filter. Each returned row is a String[] in allFields order and
            // is read through the IDX_FIELD constants.
            List documentViews = queryEngine.search(allFields,
                // offset
                0,
                // maxResults
                Integer.MAX_VALUE,
                // keywordsQueryString
                fieldQuery,
                // latestTimeStamp
                null,
                // sourceIds
                null).searchDocumentViews();

            int getSize = documentViews.size();
            long fromTimestamp = fromDate.getTime();
            for (int i = 0; i < getSize; i++) {
                String[] docFields = (String[]) documentViews.get(i);
                // The millis field narrows the day-level range. For example, if fromDate.getTime()
                // is 5000, a row with 4000 matches the day range but is dropped, while a row with
                // 5000 or more is kept.
                long lastIndexed = Long.parseLong(docFields[IDX_FIELD_LAST_INDEXED_DATE_MILLIS]);
                // the range search above is date only, not
                // date and time
                if (lastIndexed >= fromTimestamp) {
                    // Only the uuid, mime type and location come from the index; the other numeric
                    // arguments are passed as -1.
                    actions.add(new KeywordProviderActionView(
                        docFields[IDX_FIELD_UUID],
                        -1,
                        docFields[IDX_FIELD_MIME_TYPE],
                        // location
                        docFields[IDX_FIELD_LOCATION],
                        -1L,
                        -1
                    ));
                }
            }
        }
        catch (Exception e) {
            // Any failure while parsing the query, searching or reading a row becomes a
            // SearchException. This includes a NumberFormatException on the millis field.
            throw new SearchException(e);
        }

        String foundationToken;
        try {
            // One session token is fetched here and shared by every document builder in the loop
            // below.
            foundationToken = client.getSession().getToken().toString();
        }
        catch (InvalidStateException e) {
            throw new SearchException(e);
        }
        
        Collection<String[]> values = new ArrayList<String[]>();
        for (KeywordProviderActionView action : actions) {
            String sourceId = action.sourceId;
            String mimeType = action.mimeType;
            String docUuid = action.documentUuid;
            // Rows whose source the factory does not support are logged and skipped, so the result
            // can hold fewer rows than the search found.
            if (parserFactory.isSourceSupported(sourceId)) {

                // A new parser rebuilds each document from its source. The value read as sourceId
                // is also set as the parser's location.
                DocumentParser documentParser = parserFactory
                    .newDocumentParser(sourceId, mimeType);
                documentParser.setUuid(docUuid);
                documentParser.setLocation(sourceId);
                // Only parsers that are LuceneDocumentBuilder instances receive the DB connection,
                // the client and the token.
                if (documentParser instanceof LuceneDocumentBuilder) {
                    LuceneDocumentBuilder luceneDocParser = (LuceneDocumentBuilder) documentParser;
                    luceneDocParser.setDbLogicalConnection(logicalConnection);
                    luceneDocParser.setClient(client);
                    luceneDocParser.setFoundationToken(foundationToken);
                }
                try {
                    // If any single document fails to build, the whole call ends with a
                    // SearchException and the rows already collected are discarded.
                    documentParser.buildDocument();
                }
                catch (Exception e) {
                    throw new SearchException(e);
                }

                // Each output row holds one content string per requested field, in the caller's
                // order. For example, two requested names give rows of two strings.
                String[] fields = new String[requestedFields.length];
                SearchableField field;
                for (int i = 0; i < requestedFields.length; i++) {
                    field = documentParser.getField(requestedFields[i]);
                    fields[i] = field.getContent();
                }
                values.add(fields);

            }
            else {
                log.error("SearchKeywordProviderEngine.getDocumentFields() - " +
                    "No document builder factory found for source id: " + sourceId);
            }
        }
        return values;
    
    }

    public SourceTypes getSources() {
        
        // The maintenance check runs before the cache lookup, so even a cached value is refused in
        // maintenance mode.
        if (isMaintenanceMode())
            throw new IllegalStateException(
                "SearchKeywordProvider is in maintenance mode");

        // Save it so we don't have to recreate the sources each time
        if (sourceTypes != null) {
            return sourceTypes;
        }
        
        // MimeTypeViews are grouped by source id. Parsers that share a source id append to the
        // same list.
        Map sourceViews = new HashMap();

        Collection docParsers = parserFactory.getPlugins();
        for (DocumentParser parser : (Collection<DocumentParser>) docParsers) {
            PluginMetadata metadata = parser.getPluginMetadata();

            // Build the list of searchable field names for
            // non-hidden fields
            Collection fieldNames = new ArrayList();
            // The field names are collected per parser, and all the MimeTypeViews from that parser
            // share this one collection.
            Collection<SearchableField> customFields = metadata.getCustomFields();
            for (SearchableField searchableField : customFields) {
                if (!searchableField.isHiddenField()) {
                    fieldNames.add(searchableField.getName());
                }
            }
            String sourceId = metadata.getSourceType();
            if (!sourceViews.containsKey(sourceId)) {
                sourceViews.put(sourceId, new ArrayList());
            }
            List mimeTypes = (List)sourceViews.get(sourceId);
            String[] mimeTypeNames = metadata.getMimeTypes();
            log.debug("MIME types for source "+sourceId+" are: "+Arrays.asList(mimeTypeNames));
            for (int i = 0; i < mimeTypeNames.length; i++) {
                // don't leak annotation mime type
                if (!mimeTypeNames[i].equals("application/hyperion-annotation")) {
                    // one mime type maps to one parser
                    if (parserFactory.isMimeTypeParsedBy(
                        sourceId, mimeTypeNames[i], parser)) {
                        // A type is added only when the factory confirms that this parser handles
                        // it for the source, so each view carries that parser's field names.
                        mimeTypes.add(new MimeTypeView(mimeTypeNames[i],
                            fieldNames));
                    }
                }
           }

        }
        
        Collection sourceTypeViews = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) sourceViews.entrySet()) {
            // One SourceTypeView is made for each distinct source id. Their order follows HashMap
            // iteration, not the order of the plugins.
            SourceTypeView sourceView = new SourceTypeView(
                (String) entry.getKey(),
                (Collection) entry.getValue());
            sourceTypeViews.add(sourceView);
            log.info("added sourceView = " + sourceView);
        }
    
        // Then save it
        this.sourceTypes = new SourceTypes(sourceTypeViews);

        return this.sourceTypes;
    
    }
    
    public Analyzer getQueryParserAnalyzer() {
        if (isMaintenanceMode())
            throw new IllegalStateException(
                "SearchKeywordProvider is in maintenance mode");
        
        // This is null until startService has run createPerFieldAnalyzer.
        return queryParserAnalyzer;
    }    

    public Map<String, String> getMimeTypeMapping() {
        if (isMaintenanceMode())
            throw new IllegalStateException(
                "SearchKeywordProvider is in maintenance mode");
        
        // Callers receive the engine's own map, built once in the constructor, so any change a
        // caller makes is seen by later calls.
        return mimeTypeMapping;
    }
    
    /**
     * Get the mimetype mapping from the DB.
     * @throws DBConnectionException 
     * @throws SQLException 
     */
    private Map<String, String> loadMimeTypeMapping(PersistenceManagerPool connectionPool) throws DBConnectionException, SQLException {

        log.debug("Getting the mimetype mapping!");

        Collection mimeTypes = new ArrayList();
        // The first call builds and caches sourceTypes. The annotation mime type was already left
        // out there.
        Collection<SourceTypeView> sourceTypeViews = getSources().getSources();
        for (SourceTypeView sourceTypeView : sourceTypeViews) {
            for (MimeTypeView mimeTypeView : sourceTypeView.getMimeTypeViews()) {
                mimeTypes.add(mimeTypeView.getMimeType());
            }
        }

        Map mimeTypeFriendlyNameMap = new HashMap();
        WSearchDatabase wsearchDB = new WSearchDatabase();
        PersistenceManager pm = connectionPool
            .getPersistenceManager(PersistenceManager.TYPE_AUTO_COMMIT);
        try {
            try {
                wsearchDB.joinTransaction(pm);
                // The database fills the friendly names for the collected mime types. The
                // scorecard entry is put afterwards, so it is always present and replaces any name
                // the database gave that type.
                wsearchDB.getMimeTypeMapping(mimeTypeFriendlyNameMap,
                    mimeTypes);
                // Add Performance Scorecards
                mimeTypeFriendlyNameMap.put(
                    "application/x-scorecard",
                    "Performance Scorecard"
                );
            }
            finally {
                pm.closeTransaction();
            }
        }
        finally {
            connectionPool.releasePersistenceManager(pm);
        }
        
        log.debug("Returning " + mimeTypeFriendlyNameMap.size() + " mappings");
        
        return mimeTypeFriendlyNameMap;

    }
}

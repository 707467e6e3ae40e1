/*
 * Provides the publisher business service, which keeps one PublisherContext per request proxy id
 * in a shared table. Most calls get that context (creating it on first use) and forward to it
 * while holding the context's monitor. The constructor loads the model table from the database
 * into memory, copies scalar service properties into system properties, and registers the service
 * with the default CacheCleaner. The cleaner's periodic execute calls check each context's session
 * about once an hour and drop stale contexts. releaseService() marks the service as terminating,
 * and getContext then rejects requests; several SQR and container methods submit commands straight
 * to the lazily acquired TRCP service instead of going through a context.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.cache.CacheCleaner;
import com.prilenor.one.services.cache.Cleanable;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.impl.ResourceImpl;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.portal.TRCPService;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.VersionedElement;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.idl.IModelInfo;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IServiceDescriptor;
import com.prilenor.one.services.publisher.info.CategoryInfo;
import com.prilenor.one.services.publisher.info.DataSourceInfo;
import com.prilenor.one.services.publisher.info.DatabaseInfo;
import com.prilenor.one.services.publisher.info.DatabaseServerInfo;
import com.prilenor.one.services.publisher.info.DynamicParameterInfo;
import com.prilenor.one.services.publisher.info.FunctionDescriptorInfo;
import com.prilenor.one.services.publisher.info.HostInfo;
import com.prilenor.one.services.publisher.info.ModelInfo;
import com.prilenor.one.services.publisher.info.ObjectTypeInfo;
import com.prilenor.one.services.publisher.info.OutputDirPhysicalResourceInfo;
import com.prilenor.one.services.publisher.info.PlatformInfo;
import com.prilenor.one.services.publisher.info.PortalPropertiesInfo;
import com.prilenor.one.services.publisher.info.PrimaryMemberInfo;
import com.prilenor.one.services.publisher.info.PrinterPhysicalResourceInfo;
import com.prilenor.one.services.publisher.info.ProductInfo;
import com.prilenor.one.services.publisher.info.PublisherRatingInfo;
import com.prilenor.one.services.publisher.info.SQREngineInfo;
import com.prilenor.one.services.publisher.info.SQRSubserviceInfo;
import com.prilenor.one.services.publisher.info.SearchDescriptorInfo;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.SessionManager;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.DynamicParameter;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetMiniContainerByVersionNumberCommand;
import com.garsaza.transformer.GetSQRDynamicParametersCommand;
import com.garsaza.transformer.InterfaceDefinition;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniContainerVersionVector;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.MiniOutputCollection;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramVersion;

import java.net.InetAddress;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Shared state is the context table, the in-memory model definitions and the termination flag; the
 * table is reached from request threads, the cache cleaner thread and service shutdown.
 */
public class PublisherServiceImpl extends BusinessServiceExImpl implements
        PublisherConst, Cleanable
{
    private static Log                      log        = Log.getLog(PublisherServiceImpl.class);

    /**
     * Cached TRCP service handle, filled on first call to getTRCPService and reused afterwards.
     */
    private TRCPService                     m_service  = null;

    /**
     * Maps a proxy id (Uuid from ServerRequestContext.getProxyId) to its PublisherContext;
     * Hashtable makes each single get, put and remove atomic, but sequences of them are not.
     */
    private Hashtable                       m_contextTable = new Hashtable();
    /**
     * Model uuid string to IModelInfo, filled once by loadModelTable in the constructor and only
     * read afterwards by getModelInfo.
     */
    private HashMap                         m_modeldefs;

    /**
     * Set to true by releaseService(); getContext checks it and refuses new requests, and no shown
     * code sets it back to false.
     */
    private boolean                         m_term = false;

    /**
     * Created as the last constructor step, so it is absent if any earlier step threw.
     */
    private PublisherEventManagerImpl       m_eventManager;

    /**
     * Column order here must match the 1-based indices read in loadModelTable: uuid, class name,
     * description.
     */
    private static String MODEL_SELECT = "SELECT MODEL_UUID, MODEL_CLASSNAME, "
            + "MODEL_DESCRIPTION FROM V8_MODELTABLE";

    private static String MODEL_SELECT_BY_UUID = "SELECT MODEL_UUID, MODEL_CLASSNAME, "
            + "MODEL_DESCRIPTION FROM V8_MODELTABLE WHERE M0DEL_UUID = ?";

    private static String MODEL_COUNT = "SELECT COUNT(*) FROM V8_MODELTABLE";

    /**
     * Any Throwable during construction is logged, and the remaining steps are skipped. If
     * loadModelTable fails, it is rethrown as a BaseException and the service is not created.
     */
    public PublisherServiceImpl(BusinessServiceInfo info)
            throws BaseException
    {
        super(info);

        // Starts at 0 so the finally block has a value to pass even if startServiceConstruction
        // itself throws.
        int loggingToken = 0;

        try {
            loggingToken = ServiceLoggingContext.startServiceConstruction(this, OriginatorType.PUBLISHER_SERVICE);

            // Done before any other field is set, so the catch block treats a null map as "failed
            // at or before this point" and rethrows; a failure in startServiceConstruction also
            // leaves the map null and is rethrown.
            m_modeldefs = loadModelTable();

            if (log.isInfoEnabled()) {
                getLogWriter().writeMessage(
                    1,
                    "PUB_ModelTableCreated",
                    new String[] { "" + m_modeldefs.size() });
            }

            // Every ScalarPropertyValue becomes a JVM-wide system property, visible to all code in
            // the process; other PropertyValue kinds are skipped, and a later property with the
            // same name overwrites an earlier one.
            PropertyValue[] properties = getBusinessServiceInfo().getProperties();
    
            if (properties != null) {
                for (int index = 0; index < properties.length; index++) {
                    if (properties[index] instanceof ScalarPropertyValue) {
                        ScalarPropertyValue propVal = (ScalarPropertyValue)properties[index];
                        System.setProperty(propVal.getName(), propVal.getValue());
                    }
                }
            }

            // After registration the cleaner calls execute(cacheInterval, cycleCount) on this
            // service each cycle.
            CacheCleaner cleaner = CacheCleaner.getDefaultInstance();
            cleaner.register(this);

            m_eventManager = new PublisherEventManagerImpl(this);

            if (log.isInfoEnabled()) {
                log.info("PUB_ServiceStarted");
            }

        } catch (Throwable e) {
            // Failures after the model table loaded are only logged, leaving a service that may
            // lack cleaner registration or an event manager.
            log.error(e);
            if (m_modeldefs == null)
                throw new BaseException(e);
        }
        finally {
            // Runs whether construction succeeded or not, closing the logging scope opened with
            // the token.
            ServiceLoggingContext.endServiceConstruction(loggingToken);
        }
    }

    //Cleanable Interface
    public boolean execute(long cacheInterval, long cycleCount)
    {
        if (log.isDebugEnabled()) {
            log.debug("Publisher cache clean cycle initiated - count: " + cycleCount + " waitTime: " + cacheInterval);
        }

        // Hashtable enumerations are not fail-fast, so contexts removed by releaseService during
        // this loop do not raise ConcurrentModificationException.
        Enumeration elements = m_contextTable.elements();
        int count = 0;
        SessionManager sessionManager = null;
        
        // Captured once so every context in a cycle is compared against the same instant.
        long now = System.currentTimeMillis();
        
        while (elements.hasMoreElements()) {
            count++;
            PublisherContext pubCtx = (PublisherContext)elements.nextElement();

            try {
                if (pubCtx == null) {
                    continue;
                }
                    
                // 3600000 ms is one hour; for example, a context last checked at time T is
                // rechecked on the first cycle whose now is past T + 3600000, and on every cycle
                // after that until a check succeeds.
                if(now > pubCtx.m_lastValidityCheck+3600000L)
                {
                    //Check when was the last time the session id was validated
                    //If sessionmanager is down/ active session is released there is a chance that
                    //publisher will be holding onto dead entity which should be removed
                    if(pubCtx.m_validityCheckCount > 3)
                    {
                        //Too many failed checks, drop this context
                        releaseService(pubCtx.getRequestContext());
                    }

                    //This will force acquire service
                    try 
                    {
                    	// A successful lookup of the session manager resets the failure counter to
                    	// 0, whether or not the session itself is still valid.
                    	sessionManager = (SessionManager)mServerClient.acquireServiceById(pubCtx.getRequestContext().getSessionManagerId());
                        //Session manager is available
                        pubCtx.m_validityCheckCount = 0;
                    }
                    catch(BaseException ex) {
                        // A failed lookup skips both the timestamp update and cacheClean, so the
                        // check repeats next cycle; after four failures the count is 4, which is
                        // above 3, and the next due check releases the context from the table.
                        pubCtx.m_validityCheckCount++;
                        continue;
                    }

                    // The session manager says the session is gone, so the context is taken out of
                    // the table and terminated, and no cache cleaning is done for it.
                    if(!sessionManager.isValidSession(pubCtx.getRequestContext().getSessionId()))
                    {
                        //Remove this context
                        releaseService(pubCtx.getRequestContext());
                        continue;
                    }

                    // Updated only after a successful validation, which restarts the one-hour
                    // interval.
                    pubCtx.m_lastValidityCheck = now;                        
                }
             
                // Runs on every cycle for contexts that were not skipped above, whether or not a
                // validity check was due.
                pubCtx.cacheClean(cacheInterval, cycleCount);
                   
            }
            catch (Throwable th) {
                // Errors are caught per context so one failing context does not stop the rest of
                // the cycle.
                log.error(th);
            }
        }

        // count includes every enumerated entry, including those skipped or released, not only
        // those actually cleaned.
        if (log.isDebugEnabled()) {
            log.debug("Publisher cache clean cycle completed, " + count + " items scrubbed");
        }

        // Returns false on every cycle; what that value means is decided by CacheCleaner.
        return false;
    }

    /**
     * Reads every row of the model table into a new map keyed by the MODEL_UUID string; an empty
     * table gives an empty map, and a repeated uuid keeps the last row read.
     */
    private HashMap loadModelTable () throws DatabaseException
    {
        getDatabaseConfiguration ();
        BaseDBManager dbm = new BaseDBManager(this);
        DBPreparedStatement stmt = null;
        // Obtained before the try, so if getting a connection fails there is nothing for the
        // finally block to release.
        DBConnection conn = dbm.getDBConnection ();
        try {
            stmt = dbm.createPreparedStatement (conn, MODEL_SELECT);
            ResultSet rs = stmt.execute();

            HashMap map = new HashMap();

            while(rs.next()) {
                // JDBC columns are 1-based; ind walks 1, 2, 3 in the SELECT order.
                int ind = 1;

                String rsid = rs.getString(ind++);
                String classname = rs.getString(ind++);
                String desc = rs.getString(ind++);

                IModelInfo modelInfo = new IModelInfo();
                modelInfo.uuid = rsid;
                modelInfo.classname = classname;
                modelInfo.desc = desc;

                map.put(rsid, modelInfo);
            }
            return map;
        } catch (SQLException e) {

            // Only the SQL message is carried into the DatabaseException, which the constructor
            // then wraps in a BaseException.
            throw new DatabaseException(e.getMessage());
        }

        finally {
            // Runs on success and on failure, returning the connection to the manager and closing
            // the statement.
            dbm.putDBConnection(conn);
            dbm.close(stmt);
        }
    }

    /**
     * Shuts down the whole service: every context is removed and terminated before the base class
     * releases its own resources.
     */
    public void releaseService()
    {
        // Set first so that concurrent getContext calls are rejected while the contexts are being
        // torn down.
        m_term = true;

        if (log.isInfoEnabled()) {
            log.info("PUB_ServiceTerminationStarted");
        }

        Enumeration elements = m_contextTable.keys();

        while (elements.hasMoreElements()) {
            // Each entry is removed by key before it is terminated, so the table is empty once the
            // loop ends.
            PublisherContext context = (PublisherContext) m_contextTable.remove(elements.nextElement());

            try {
                // A failure to terminate one context is ignored so that the remaining contexts are
                // still processed.
                context.setTerminate();
            }
            catch (BaseException e) {
            }
        }

        if (log.isInfoEnabled()) {
            log.info("PUB_ServiceTerminationCompleted");
        }

        // Called last, after all contexts have been terminated.
        super.releaseService();
    }

    /**
     * Validates the request, rejects it if the service is terminating, then returns the context
     * for the caller's proxy id, creating it through getServiceDescriptor when none exists yet.
     */
    public PublisherContext getContext(RequestContext ctx)
                                 throws BaseException
    {
        Client client = ResourceImpl.validateRequestContextEx (ctx);

        Uuid sessionID = ctx.getSessionId ();

        // The user, session and proxy text is built up front and used only in the termination
        // warning and exception.
        StringBuffer sb = new StringBuffer ();
        sb.append ("User name: ");
        sb.append (client.getSubject ().getName ());
        sb.append (" session id: ");
        sb.append (sessionID);
        sb.append (" proxy id: ");
        // Assumes the request context is a ServerRequestContext; any other implementation gives a
        // ClassCastException here and at each later cast.
        sb.append (((ServerRequestContext) ctx).getProxyId ());

        if (m_term) {

            if (log.isWarnEnabled ()) {
                getLogWriter ().writeMessage (2,
                                    "PUB_RequestAborted1",
                                    new String [] { sb.toString () });
            }

            throw new BaseException (
                    "publisher",
                    "PUB_RequestAborted1",
                    new String [] { sb.toString () });
        }

        PublisherContext context = null ;

        try {
            // The table key is the proxy id, not the session id, so one session can own several
            // contexts, one per proxy.
            context = (PublisherContext) m_contextTable.get (((ServerRequestContext) ctx).getProxyId ());
            if(context == null)
            {
                this.getServiceDescriptor(ctx, "localhost", "127.0.0.1");
                // Read again because getServiceDescriptor returns only the descriptor, not the
                // context it stored.
                context = (PublisherContext) m_contextTable.get (((ServerRequestContext) ctx).getProxyId ());
            }
        }
        catch (Throwable e) {
            throw e;
        }

        return context;
    }

    /**
     * Removes and terminates the context for one proxy; when no context is stored for that proxy
     * id, nothing happens.
     */
    public void releaseService (ServerRequestContext ctx)
                                throws BaseException
    {
        PublisherContext context = null;

        context = (PublisherContext) m_contextTable.remove(ctx.getProxyId());

        if (context != null) {
            context.setTerminate();
        }
    }

    /**
     * After one context changes an object, every other context drops its cached copy of that
     * object id.
     */
    public void releaseObject (PublisherContext context, Uuid id)
    {
        if (log.isDebugEnabled()) {
            log.debug ("Cache invalidation started for updated object: " + id);
        }

        Enumeration elements = m_contextTable.keys();

        while (elements.hasMoreElements()) {

            Uuid sessionID = (Uuid) elements.nextElement();

            // The context that made the update is skipped by comparing table keys with its proxy
            // id.
            if (sessionID.equals(context.getRequestContext().getProxyId())) {
                continue;
            }

            PublisherContext other = (PublisherContext) m_contextTable.get(sessionID);

            try {
                // A failure in one context is ignored so that invalidation still reaches the
                // remaining contexts.
                other.invalidateCachedObject(id);
            }
            catch (BaseException be) {
            }
        }

        if (log.isDebugEnabled()) {
            log.debug ("Cache invalidation completed for object: " + id);
        }
    }

    // ---------------------------------------------------------------------
    //                        Portal Objects
    // ---------------------------------------------------------------------

    public Uuid publish (RequestContext ctx,
                         IPortalObject  ipo)
                  throws BaseException
    {
        PublisherContext context = getContext (ctx);

        Uuid uuid = null;

        // Locking on the context serializes calls that share a proxy id, while different proxies
        // proceed in parallel; most forwarding methods below follow this pattern.
        synchronized (context) {
            uuid = context.publish (ctx, ipo);
        }

        return uuid;
    }

    // ---------------------------------------------------------------------
    //                        Category Manipulation
    // ---------------------------------------------------------------------

    public Uuid getCategoryId (RequestContext ctx,
                               String         path)
                        throws BaseException
    {
        PublisherContext context = getContext (ctx);

        Uuid uuid = null;

        synchronized (context) {
            uuid = context.getCategoryId(ctx, path);
        }

        return uuid;
    }

    public CategoryInfo getCategory (RequestContext ctx,
                                     PrefetchAdvice adv,
                                     String         path)
                              throws BaseException
    {
        PublisherContext context = getContext (ctx);

        CategoryInfo info = null;

        synchronized (context) {
            info = context.getCategory(ctx, adv, path);
        }

        return info;
    }

    public SearchResult[] getCategoryChildren (RequestContext ctx,
                                               PrefetchAdvice adv,
                                               Uuid           uuid,
                                               Boolean        onlyCategories,
                                               Boolean        suppressArchived,
                                               Uuid[]         filterMimeTypes)
                                        throws BaseException
    {
        PublisherContext context = getContext (ctx);

        SearchResult[] children = null;

        synchronized (context) {
            children =
                context.getCategoryChildren (ctx,
                                                         adv,
                                                         uuid,
                                                         onlyCategories,
                                                         suppressArchived,
                                                         filterMimeTypes);
        }

        return children;
    }
        /**
         * Selects the active category by its uuid; the overload below does the same by path.
         */
        public void setActiveCategory (RequestContext ctx,
                                   Uuid           uuid)
                            throws BaseException
    {
        PublisherContext context = getContext (ctx);

        synchronized (context) {
            context.setActiveCategory (ctx, uuid);
        }
    }

    public void setActiveCategory (RequestContext ctx,
                                   String         path)
                            throws BaseException
    {
        PublisherContext context = getContext (ctx);

        synchronized (context) {
            context.setActiveCategory(ctx, path);
        }
    }

    public CategoryInfo getActiveCategory (RequestContext ctx,
                                           PrefetchAdvice adv)
                                    throws BaseException
    {
        PublisherContext context = getContext (ctx);

        CategoryInfo info = null;

        synchronized (context) {
            info = context.getActiveCategory(ctx, adv);
        }

        return info;
    }

    /**
     * Unlike most forwarding methods, this one calls the context without holding its monitor.
     */
    public BusinessObjectInfo getObjectByUuid (RequestContext ctx,
                                               PrefetchAdvice adv,
                                               Uuid           uuid,
                                               PortalEntityType type)
                                        throws BaseException
    {
        return getContext (ctx).getObjectByUuid (ctx, adv, uuid, type);
    }

    /**
     * Looks up each uuid through the context one at a time, without locking the context.
     */
    public BusinessObjectInfo[] getObjectsByUuid (RequestContext ctx,
                                                  PrefetchAdvice adv,
                                                  Uuid[]         uuid,
                                                  PortalEntityType type)
                                        throws BaseException
    {
        PublisherContext pubCtx = getContext (ctx);
        BusinessObjectInfo[] boios = null;

        // The result has the same length and order as the input array; an empty input gives an
        // empty result.
        boios = new BusinessObjectInfo[uuid.length];

        for (int i = 0; i < boios.length; i++) {
            boios[i] = pubCtx.getObjectByUuid (ctx, adv, uuid[i], type);
        }

        return boios;
    }

    public BusinessObjectInfo[] getObjectByPathAndType (RequestContext ctx,
                                                        PrefetchAdvice adv,
                                                        String         path,
                                                        String         typeName)
                                                 throws BaseException
    {
        PublisherContext context = getContext (ctx);

        BusinessObjectInfo[] info = null;

        synchronized (context) {
            info = context.getObjectByPathAndType (ctx, adv, path, typeName);
        }

        return info;
    }

    public PortalPropertiesInfo getPortalProperties (RequestContext ctx, PrefetchAdvice adv)
                                              throws BaseException
    {
        PublisherContext context = getContext (ctx);

        PortalPropertiesInfo info = null;

        synchronized (context) {
            info = context.getPortalProperties(ctx, adv);
        }

        return info;
    }

    public SearchResult[] search (RequestContext       ctx,
                                 PrefetchAdvice           adv,
                                 SearchDescriptorInfo sdi)
                          throws BaseException
    {
        PublisherContext context = getContext (ctx);

        SearchResult[] searchResults = null;

        synchronized (context) {
            searchResults = context.search (ctx, adv, sdi);
        }

        return searchResults;
    }

    /**
     * Reached from process action 5, where objs is the raw params array.
     */
    public SearchResult[] convertToMinis(RequestContext ctx, Object[] objs)
            throws BaseException
    {
        PublisherContext context = getContext(ctx);

        SearchResult[] minis = null;

        VersionedElement[] elements = new VersionedElement[objs.length];
        for (int i=0;i<elements.length;i++) {
            // Every element must be a VersionedElement; any other type fails with
            // ClassCastException before the context is locked.
            elements[i] = (VersionedElement)objs[i];
        }

        synchronized (context) {
            minis = context.convertToMinis(ctx, elements);
        }

        return minis;
    }

    /**
     * Reached from process action 6; also calls the context without locking it.
     */
    public SearchResult[] getChildrenMembers (RequestContext ctx,
                                             Uuid           uuid)
                                      throws BaseException
    {
        return getContext (ctx).getChildrenMembers (uuid);
    }

    // ---------------------------------------------------------------------
    //                        Content Returns
    // ---------------------------------------------------------------------

    public Uuid saveContentstoZip (RequestContext        ctx,
                                   Uuid                     folderId,
                                   String                outputDirectory,
                                   Date                  startTime,
                                   String                returnContent)
                            throws BaseException
    {
    	// Reached from process action 1 with the folder uuid and the three unpacked params.
    	PublisherContext context = getContext (ctx);

        Uuid uuid =null;

        synchronized (context) {
            uuid = context.saveContentstoZip
                            (ctx, folderId, outputDirectory,
                             startTime, returnContent);
        }

        return uuid;
    }

    /**
     * Reached from process action 2.
     */
    public void deleteCategoryTree (RequestContext  ctx,
                                    Uuid              parentId)
                             throws BaseException
    {
    	PublisherContext context = getContext (ctx);


        synchronized (context) {
            context.deleteCategoryTree (ctx, parentId);
        }
    }

    // ---------------------------------------------------------------------
    //                        Other Services
    // ---------------------------------------------------------------------

    public String update (RequestContext ctx,
                          IPortalObject  ipo)
                   throws BaseException
    {
        PublisherContext context = getContext (ctx);

        String str = null;

        synchronized (context) {
            str = context.update(ctx, ipo);
        }

        return str;
    }

    public void delete (RequestContext ctx,
                        Uuid           uuid,
                        PortalEntityType type)
                 throws BaseException
    {
        PublisherContext context = getContext (ctx);

        synchronized (context) {
            context.delete(ctx, uuid, type);
        }
    }

    /**
     * Served from the model map loaded at construction; it does not use the context table or the
     * termination flag.
     */
    public ModelInfo getModelInfo (RequestContext ctx,
                                   Uuid           uuid)
                            throws BaseException
    {
        // Set only when debug logging is on, because only the debug message uses the elapsed time.
        long before = 0;

        if (log.isDebugEnabled()) {
            before = System.currentTimeMillis();
            m_logWriter.writeMessage(
                0,
                "PUB_RequestStarted",
                new String[] { "getModelInfo", ctx.toString() } );
        }

        // The map is keyed by the uuid's string form, as stored from the MODEL_UUID column in
        // loadModelTable.
        IModelInfo imi = (IModelInfo) m_modeldefs.get (uuid.toString ());

        if (log.isDebugEnabled()) {
            m_logWriter.writeMessage(
                0,
                "PUB_RequestFinished",
                new String[] { "getModelInfo", ctx.toString (),
                               CommandDispatcher.getElapsedTime (before)});
        }

        if (imi != null) {
            return new ModelInfo (imi);
        } else {
            // An unknown uuid is reported as an exception, never as a null return.
            throw new BaseException ("model doesn't exist");
        }
    }

    // ---------------------------------------------------------------------
    //                        Platform Environment
    // ---------------------------------------------------------------------

    public SQREngineInfo[] getSQREngines (RequestContext      ctx,
                                          PrefetchAdvice adv)
                                   throws BaseException
    {
        PublisherContext context = getContext (ctx);

        SQREngineInfo[] engines = null;

        synchronized (context) {
            engines = context.getSQREngines (ctx, adv);
        }

        return engines;
    }

    public SQRSubserviceInfo[] getSQRSubservices (RequestContext      ctx,
                                                  PrefetchAdvice adv)
                                           throws BaseException
    {
        PublisherContext context = getContext (ctx);

        SQRSubserviceInfo[] subservices = null;

        synchronized (context) {
            subservices = context.getSQRSubservices (ctx, adv);
        }

        return subservices;
    }

    public DataSourceInfo[] getDataSources (RequestContext      ctx,
                                                   PrefetchAdvice adv)
                                   throws BaseException
    {
        PublisherContext context = getContext (ctx);

        DataSourceInfo[] datasources = null;

        synchronized (context) {
            datasources = context.getDataSources (ctx, adv);
        }

        return datasources;
    }

    public DatabaseServerInfo[] getDatabaseServers (RequestContext      ctx,
                                                    PrefetchAdvice adv)
                                             throws BaseException
    {
        PublisherContext context = getContext (ctx);

        DatabaseServerInfo[] dbservers = null;

        synchronized (context) {
            dbservers = context.getDatabaseServers (ctx, adv);
        }

        return dbservers;
    }

    public DatabaseInfo[] getDatabases (RequestContext      ctx,
                                        PrefetchAdvice adv)
                                 throws BaseException
    {
        PublisherContext context = getContext (ctx);

        DatabaseInfo[] databases = null;

        synchronized (context) {
            databases = context.getDatabases (ctx, adv);
        }

        return databases;
    }

    public ObjectTypeInfo[] getObjectTypes (RequestContext      ctx,
                                            PrefetchAdvice adv)
                                     throws BaseException
    {
        PublisherContext context = getContext (ctx);

        ObjectTypeInfo[] objecttypes = null;

        synchronized (context) {
            objecttypes = context.getObjectTypes (ctx, adv);
        }

        return objecttypes;
    }

    public PlatformInfo[] getPlatforms (RequestContext      ctx,
                                        PrefetchAdvice adv)
                                 throws BaseException
    {
        PublisherContext context = getContext (ctx);

        PlatformInfo[] platforms = null;

        synchronized (context) {
            platforms = context.getPlatforms (ctx, adv);
        }

        return platforms;
    }

    public HostInfo[] getHosts (RequestContext      ctx,
                                PrefetchAdvice adv)
                         throws BaseException
    {
        PublisherContext context = getContext (ctx);

        HostInfo[] hosts = null;

        synchronized (context) {
            hosts = context.getHosts (ctx, adv);
        }

        return hosts;
    }

    public PublisherRatingInfo[] getPublisherRatings (RequestContext      ctx,
                                                      PrefetchAdvice adv)
                                               throws BaseException
    {
        PublisherContext context = getContext (ctx);

        PublisherRatingInfo[] ratings = null;

        synchronized (context) {
            ratings = context.getPublisherRatings (ctx, adv);
        }

        return ratings;
    }

    public FunctionDescriptorInfo[] getBuiltinFunctions (RequestContext      ctx,
                                                         PrefetchAdvice      adv)
                                                  throws BaseException
    {
        PublisherContext context = getContext (ctx);

        FunctionDescriptorInfo[] functions = null;

        synchronized (context) {
            functions = context.getBuiltinFunctions (ctx, adv);
        }

        return functions;
    }

    /**
     * Synchronized on the service, so two first requests for the same proxy cannot both find no
     * context and create two of them.
     */
    public synchronized IServiceDescriptor getServiceDescriptor (RequestContext ctx,
                                                     String hostname, String hostaddress)
                                              throws BaseException
    { 
        ctx.getSessionId();
        IServiceDescriptor result = null ;

        // Returns the existing context's descriptor when one is already stored for this proxy id.
        PublisherContext context = (PublisherContext) m_contextTable.get (((ServerRequestContext) ctx).getProxyId ());

        if(context == null){
            context = this.createContext(ctx, hostname, hostaddress);
        }

        result = context.getServiceDescriptor();
    
        return result;
    }
    
    /**
     * Builds the service descriptor from this host's name and address, then creates the context
     * and stores it under the caller's proxy id.
     */
    private PublisherContext createContext(RequestContext ctx, String hostname, String hostaddress) throws BaseException
    {
        Uuid sessionId = ctx.getSessionId();
        IServiceDescriptor xmlResult = null;

        try {
            xmlResult = new IServiceDescriptor();

            // Name and address come from the JVM's own host, not from the caller's arguments.
            InetAddress localhost = InetAddress.getLocalHost();

            xmlResult.servicename = this.getName();
            xmlResult.hostname = localhost.getHostName();
            xmlResult.hostaddress = localhost.getHostAddress();
            
            // localService is true when either the caller's address or the caller's host name
            // equals this host's value; a match on one is enough.
            xmlResult.localService = (xmlResult.hostaddress.equals(hostaddress) ||
                                      xmlResult.hostname.equals(hostname));
        }
        catch (Throwable e) {
            // Any failure, including host lookup, is wrapped so the caller sees only BaseException
            // and no context is stored.
            throw new BaseException (e);
        }

        // Create a new context.

        PublisherContext context = new PublisherContext ((ServerClient) getClient(), this,
                                                         (ServerRequestContext) ctx, xmlResult);

        // Runs under the service monitor held by getServiceDescriptor, the only caller shown.
        m_contextTable.put(((ServerRequestContext) ctx).getProxyId(), context);

        if (log.isDebugEnabled()) {
            StringBuffer sb = new StringBuffer ();
            sb.append (" session id: ");
            sb.append (sessionId);
            sb.append (" proxy id: ");
            sb.append (((ServerRequestContext) ctx).getProxyId ());

            getLogWriter ().writeMessage (0,
                    "PUB_SessionContextCreated",
                    new String [] { sb.toString () });
        }

        return context;

    }
    
    public IPOData getVersionedData (RequestContext ctx,
                                     Uuid               uuid,
                                     int                version)
                              throws BaseException
    {
        PublisherContext context = getContext (ctx);

        IPOData data = null;

        synchronized (context) {
            data = context.getVersionedData (ctx, uuid, version);
        }

        return data;
    }

    public Uuid[] getObjectTypesFromExtension (RequestContext      ctx,
                                               String         extension)
                                     throws BaseException
    {
        PublisherContext context = getContext (ctx);

        Uuid[] types = null;

        synchronized (context) {
            types = context.getObjectTypesFromExtension (ctx, extension);
        }

        return types;
    }

    public ObjectTypeInfo getObjectTypeFromMimeType (RequestContext      ctx,
                                                     PrefetchAdvice adv,
                                                     String         mimetype)
                                              throws BaseException
    {
        PublisherContext context = getContext (ctx);

        ObjectTypeInfo objecttype = null;

        synchronized (context) {
            objecttype = context.getObjectTypeFromMimeType (ctx, adv, mimetype);
        }

        return objecttype;
    }

    public ProductInfo[] getProducts (RequestContext      ctx,
                                      PrefetchAdvice adv)
                               throws BaseException
    {
        PublisherContext context = getContext (ctx);

        ProductInfo[] products = null;

        synchronized (context) {
            products = context.getProducts (ctx, adv);
        }

        return products;
    }

    public PrinterPhysicalResourceInfo[] getPrinterResources (RequestContext ctx,
                                                              PrefetchAdvice adv)
                                                       throws BaseException
    {
        PublisherContext context = getContext (ctx);

        PrinterPhysicalResourceInfo[] printerResources = null;

        synchronized (context) {
            printerResources = context.getPrinterResources (ctx, adv);
        }

        return printerResources;
    }

    public OutputDirPhysicalResourceInfo[] getOutputDirResources (RequestContext ctx,
                                                                  PrefetchAdvice adv,
                                                                  int resourceType)
                                                           throws BaseException
    {
        PublisherContext context = getContext (ctx);

        OutputDirPhysicalResourceInfo[] outputDirResources = null;

        synchronized (context) {
            outputDirResources = context.getOutputDirResources (ctx, adv, resourceType);
        }

        return outputDirResources;
    }

    public void move (RequestContext ctx,
                      Uuid        itemUuid,
                      Uuid        targetCategoryUuid)
               throws BaseException
    {
        PublisherContext context = getContext (ctx);

        synchronized (context) {
            context.move(ctx, itemUuid, targetCategoryUuid);
        }
    }

    public Uuid link(RequestContext ctx,
                     Uuid uuid,
                     String targetFullPath,
                     String targetContentType)
            throws BaseException
    {
        PublisherContext context = getContext (ctx);

        Uuid linkUuid = null;

        synchronized (context) {
            linkUuid = context.link(ctx, uuid, targetFullPath, targetContentType);
        }

        return linkUuid;
    }


    /**
     * Reached from process action 3, which returns only the identifier of the result.
     */
    public VersionedIdentifier executePregeneration(RequestContext ctx, Uuid folderUuid, Integer timeout)
            throws BaseException
    {
        PublisherContext context = getContext (ctx);

        VersionedIdentifier vIdentifier = null;

        synchronized (context) {
            vIdentifier = context.executePregeneration(ctx, folderUuid, timeout);
        }

        return vIdentifier;
    }

    /**
     * Reached from process action 4, which returns this array as its result.
     */
    public VersionedIdentifier[] fetchJobOutputs (RequestContext ctx, Uuid jobUuid, Integer timeout)
            throws BaseException
    {
        PublisherContext context = getContext (ctx);
        VersionedIdentifier[] vIdentifierArr = null;
        synchronized (context) {
            vIdentifierArr = context.fetchJobOutputs(ctx, jobUuid, timeout);
        }
        return vIdentifierArr;
    }

    public Uuid[] getObjectIDListByAttribute(RequestContext ctx, String attrName, String srchAttrVal)
            throws BaseException
    {
		PublisherContext context = getContext (ctx);

		Uuid[] uuidArr = null;

		synchronized (context) {
			uuidArr = context.getObjectIDListByAttribute(ctx, attrName, srchAttrVal);
		}

		return uuidArr;
	}

    // ---------------------------------------------------------------------
    //                        Very Generic API
    // ---------------------------------------------------------------------

    public Object[] process(RequestContext ctx,
                            short          action,
                            Uuid           uuid,
                            Object[]       params)
                     throws BaseException
    {
        // outer action switch
        switch (action) {
            // Action 1 expects params[0] output directory (String), params[1] start time (Date)
            // and params[2] return-content flag (String).
            case 1 :
                String outputDirectory = (String) params[0];
                java.util.Date startTime = (java.util.Date) params[1];
                String returnContent = (String) params[2];

                return new Object[] {
                        saveContentstoZip (ctx, uuid, outputDirectory, startTime, returnContent) };

            case 2 :
                deleteCategoryTree (ctx, uuid);
                // Action 2 returns NULL_UUID, since deleteCategoryTree itself returns nothing.
                return new Object [] { NULL_UUID };

            case 3:
                // params[0] must be an Integer timeout; only the identifier part of the result is
                // returned.
                VersionedIdentifier vIdentifier = executePregeneration(ctx, uuid, (Integer)params[0]);
                return new Object []{ vIdentifier.getIdentifier() };

            case 4:
                VersionedIdentifier vIArr[] = fetchJobOutputs(ctx, uuid, (Integer)params[0]);
                // An array of VersionedIdentifier is returned directly as Object[], which Java
                // arrays allow.
                return vIArr;
            case 5:
            	return convertToMinis(ctx, params);

            case 6:
            	return getChildrenMembers(ctx, uuid);

            // Any action code other than 1 to 6 is rejected, and the code is quoted in the
            // message.
            default :
                throw new BaseException
                        ("publisher",
                         "PUB_InvalidArgument",
                         new String [] { "ACTION: " + action });
        }
    }

    //
    // ------ SQR Ad Hoc -------
    //

    public int compileSQRJob(RequestContext ctx, SQRJobImpl sqrJob, String userName, String password) 
    throws BaseException {
        // Forwards straight to the job with the given credentials; no publisher context is looked
        // up.
        return sqrJob.compile(userName, password);
    }

    /**
     * Fetches the SQR program container through TRCP, collects its parameter definitions, and asks
     * TRCP to resolve them into dynamic parameter infos.
     */
    public DynamicParameterInfo[] getDynamicSQRParameters(RequestContext reqCtx,
                                                          Uuid newJobProgramUid,
                                                          String newJobOutputFormat,
                                                          String newJobExecutionServer,
                                                          boolean fromIDL)
    throws BaseException
    {
        DynamicParameterInfo[] dynamicParameterInfos = null;

        SQRProgram programContainer = (SQRProgram)this.getContainer(newJobProgramUid);
        // Uses the version at index 0 of getVersions(); the program must have at least one
        // version.
        SQRProgramVersion programVersion = (SQRProgramVersion)programContainer.getContainerVersion ( programContainer.getVersions()[0]);

        InterfaceDefinition idl = null;
        ParamVector dynamicParameterSet = new ParamVector();
        // fromIDL chooses the program's IDL; otherwise the ask interface definition supplies the
        // parameters.
        if (fromIDL) {
            idl = programVersion.getIDL();
        } else {
            idl = programVersion.getAskInterfaceDefinition();
        }

        // Each definition element is copied in order into a new ParamVector, which is the form the
        // command takes.
        for (int i=0;i<idl.size();i++) {
            dynamicParameterSet.addElement(idl.elementAt(i));
        }

        GetSQRDynamicParametersCommand getDynParamCommand = null;
        // A non-empty output format selects the command that also takes the execution server;
        // otherwise the execution server argument is not used.
        if ( (newJobOutputFormat != null) && (newJobOutputFormat.length() > 0) ) {
            getDynParamCommand = new GetSQRDynamicParametersCommand ( programVersion, dynamicParameterSet, newJobOutputFormat, newJobExecutionServer );
        } else {
            getDynParamCommand = new GetSQRDynamicParametersCommand ( programVersion, dynamicParameterSet );
        }

        ResultVector resultVector = (ResultVector) getTRCPService().submit ( getDynParamCommand );
        // One info per element of the result vector, in the same order.
        dynamicParameterInfos = new DynamicParameterInfo[resultVector.size()];
        for(int i=0;i<dynamicParameterInfos.length;i++) {
            DynamicParameter dynamicParameter = (DynamicParameter)resultVector.elementAt(i);
            dynamicParameterInfos[i] = new DynamicParameterInfo(dynamicParameter);
        }
        return dynamicParameterInfos;
    }

    /**
     * Returns null when the container is missing or is neither kind of output collection;
     * otherwise returns one entry per member.
     */
    public PrimaryMemberInfo[] getPrimaryOutputMembers(RequestContext reqCtx, Uuid uuid)
    throws BaseException {

        MiniContainer container = this.getMiniContainer(uuid);
        MiniOutputCollection moc;
        PrimaryMemberInfo[] primaryMembers = null;

        if (container != null) {
            if ( (ContainerType.isOutputCollection(container) ) ||
                 (ContainerType.isBrioQueryOutputCollection(container) ) ) {


                moc = (MiniOutputCollection)container;

                MiniContainerVersionVector containerVers = moc.getMembers();
                primaryMembers = new PrimaryMemberInfo[containerVers.size()];

                for (int i=0; i < primaryMembers.length; i++) {

                    MiniDataContainerVersion containerVer;
                    containerVer = (MiniDataContainerVersion)containerVers.elementAt(i);

                    ControlledContainer  controlledContainer;
                    // The icon and type identifier come from the controlled container's meta type,
                    // while the uuid and version number come from the member's CVersion.
                    controlledContainer = (ControlledContainer)containerVer.getVersionable();

                    MetaType metaType;
                    metaType = controlledContainer.getMetaType();

                    Uuid icon = metaType.getIcon();

                    CVersion cVersion;
                    cVersion = containerVer.getCVersion();

                    Uuid primaryUuid = cVersion.getIdentifier();
                    int primaryVersionNumber = cVersion.getVersion().getID();
                    primaryMembers[i] = new PrimaryMemberInfo(primaryUuid, primaryVersionNumber, icon, metaType.getIdentifier());
                }
            }

        }

        return primaryMembers;
    }

    public ControlledContainer getContainer (Uuid uuid)
    throws BaseException {
        GetContainerCommand getContainerCommand;
        getContainerCommand = new GetContainerCommand(uuid);

        // Submits the command synchronously through TRCP and casts the reply to
        // ControlledContainer.
        return (ControlledContainer) this.getTRCPService().submit(getContainerCommand);
    }

    public MiniContainer getMiniContainer(Uuid uuid)
    throws BaseException {


        TRCPService trcpService = this.getTRCPService();

        GetMiniContainerByVersionNumberCommand miniContainerCommand = new GetMiniContainerByVersionNumberCommand();
        miniContainerCommand.setUUID( uuid.toString() );
        miniContainerCommand.setVersionNumber(-1);
        miniContainerCommand.setMaxJobRuns(-1);
        miniContainerCommand.setResolveCollections(1); //resolve collection

        // getPrimaryOutputMembers reads the members of the container returned here.
        return (MiniContainer)trcpService.submit(miniContainerCommand);
    }

    /**
     * Acquired on first use; if acquisition throws, m_service stays null and the next call tries
     * again.
     */
    public TRCPService getTRCPService() throws BaseException {
        if (m_service == null) {
            m_service = (TRCPService)mServerClient.acquireService(TRCPService.type);
        }
        return m_service;
    }

    /*
           This function returns all the publisher contexts for a given
           sessionUuid (session).
    */
    PublisherContext[] getPublisherContextsBySessionID(Uuid sessionUuid)
        throws BaseException
    {
        // Scans the entire context table and matches on session id rather than proxy id, so every
        // proxy of one session is included.
        PublisherContext pubCtx = null;

        ArrayList sameSessionUuidArray = null;

        sameSessionUuidArray = new ArrayList();

        Enumeration elements = m_contextTable.elements();

        while (elements.hasMoreElements()) {
            pubCtx = (PublisherContext)elements.nextElement();
            if (sessionUuid.equals(pubCtx.getRequestContext().getSessionId())) {
                sameSessionUuidArray.add(pubCtx);
            }
        }

        // convert the array into a PublisherContext[]

        PublisherContext pubCtxs[] = new PublisherContext[sameSessionUuidArray.size()];

        // Fills the pre-sized array, so the result is empty, not null, when no context matches.
        sameSessionUuidArray.toArray(pubCtxs);

        return pubCtxs;
    }

}

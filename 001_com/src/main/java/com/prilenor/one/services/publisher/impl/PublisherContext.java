/*
 * Serves one client's publisher requests. Most public methods begin with methodInit, which refuses
 * work after setTerminate or when the caller's proxy id differs from the stored context. It then
 * adopts the caller's context, and the method works through the CommandDispatcher and entity
 * classes before ending with methodTerm for timing logs. Uuid lookups go through locate, backed by
 * a cache of CacheLocator entries keyed by uuid string; only categories are stored, entries expire
 * by age, and the mutating methods drop the entries they touch. __search turns a search descriptor
 * into a Query, may switch the active category for the duration, and flattens the returned mini
 * containers into SearchResultInfo arrays.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Updateable;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.cache.BaseCachedObject;
import com.prilenor.one.services.impl.ResourceImpl;
import com.prilenor.one.services.info.BusinessObjectInfo;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.publisher.Category;
import com.prilenor.one.services.publisher.Link;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.VersionedDocument;
import com.prilenor.one.services.publisher.VersionedElement;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.ZipArchiveable;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IServiceDescriptor;
import com.prilenor.one.services.publisher.info.BaseObjectInfo;
import com.prilenor.one.services.publisher.info.CategoryInfo;
import com.prilenor.one.services.publisher.info.DataSourceInfo;
import com.prilenor.one.services.publisher.info.DatabaseInfo;
import com.prilenor.one.services.publisher.info.DatabaseServerInfo;
import com.prilenor.one.services.publisher.info.FunctionDescriptorInfo;
import com.prilenor.one.services.publisher.info.HostInfo;
import com.prilenor.one.services.publisher.info.ObjectTypeInfo;
import com.prilenor.one.services.publisher.info.OutputDirPhysicalResourceInfo;
import com.prilenor.one.services.publisher.info.PlatformInfo;
import com.prilenor.one.services.publisher.info.PortalPropertiesInfo;
import com.prilenor.one.services.publisher.info.PrinterPhysicalResourceInfo;
import com.prilenor.one.services.publisher.info.ProductInfo;
import com.prilenor.one.services.publisher.info.PublisherRatingInfo;
import com.prilenor.one.services.publisher.info.SQREngineInfo;
import com.prilenor.one.services.publisher.info.SQRSubserviceInfo;
import com.prilenor.one.services.publisher.info.SearchDescriptorInfo;
import com.prilenor.one.services.publisher.info.SearchResultInfo;
import com.prilenor.one.services.publisher.utils.PublisherHelper;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.Performance;
import com.garsaza.transformer.BaseCollection;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.CreateLinkCommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetFolderByPathCommand;
import com.garsaza.transformer.GetUUIDListByUserAttributeCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MetaTypeDef;
import com.garsaza.transformer.MiniBrioQueryJob;
import com.garsaza.transformer.MiniCollectionVersion;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.MiniContainerVector;
import com.garsaza.transformer.MiniDataContainer;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.MiniOutputGroup;
import com.garsaza.transformer.MiniProgramCollectionVersion;
import com.garsaza.transformer.MiniSQRProgram;
import com.garsaza.transformer.MiniSQRProgramVersion;
import com.garsaza.transformer.MiniVersionedCollection;
import com.garsaza.transformer.MiniVersionedContainer;
import com.garsaza.transformer.MiniVersionedProgramCollection;
import com.garsaza.transformer.Query;
import com.garsaza.transformer.QueryMiniContainersCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.Version;
import com.garsaza.transformer.Versionable;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class PublisherContext extends BaseCachedObject implements PublisherConst {

  private static Log log = Log.getLog(PublisherContext.class);
  /**
   * Context of the most recently accepted request. methodInit compares its proxy id with each
   * caller's and then replaces it with the caller's context, so later logging reads the latest
   * one; setTerminate sets it to null.
   */
  private ServerRequestContext m_rc;
  /**
   * Created in the constructor with a back reference to this context; every server command and
   * object fetch goes through it. setTerminate releases it and sets it to null.
   */
  private CommandDispatcher m_dispatcher;
  /**
   * Set once by setTerminate; methodInit and delete check it before doing any work.
   */
  private boolean m_term;
  private LogWriter m_logWriter;
  /**
   * Category the session currently works in. __search dereferences it to decide whether a
   * temporary category switch is needed, so it must be non-null before a search; the constructor
   * sets it, and getActiveCategory refills it from the default category when it is null.
   */
  private CategoryImpl m_activeCategory;
  /**
   * Obtained from CacheFactory.getInstance() and maps a uuid string to a CacheLocator. locate
   * reads it, putCache writes only category entries, and cacheClean, invalidateCachedObject and
   * the mutating methods remove entries.
   */
  private Cache m_cache;
  IServiceDescriptor m_descriptor;
  /**
   * Static, so only the first constructor call in the class's lifetime attempts the
   * caching-enabled message. The flag is cleared before the info-level check, so if info logging
   * is off at that moment the message is never written later.
   */
  private static boolean s_writeMsg = true;
  int m_validityCheckCount = 0;
  long m_lastValidityCheck = 0;
  /**
   * Shared placeholder used as a search result's data object when the advice is MINIMAL or when
   * converting the container fails.
   */
  static IPortalObject s_notset = new IPortalObject();
  /**
   * Static switch that lets translateToResultInfo print only the first conversion failure's stack
   * trace; later failures are swallowed without output.
   */
  private static boolean s_dump = true;

  /**
   * Cache entry holding the entity plus the time the entry was created. This class never updates
   * m_lastRef after construction, so locate and cacheClean measure age from insertion, not from
   * last use.
   */
  private class CacheLocator {

    PortalEntityImpl m_entity;
    long m_lastRef = System.currentTimeMillis();

    CacheLocator(PortalEntityImpl entity) {
      m_entity = entity;
    }
  }

  static {
    // Runs once at class load, so every result that receives s_notset shares the same instance,
    // already marked.
    s_notset.notset((short) 0);
  }

  /**
   * Order matters: m_rc and m_dispatcher must be assigned before setActiveCategory. methodInit
   * compares m_rc's proxy id with the one passed in, which here is the same context, so the check
   * passes. getDefaultCategory validates m_rc and may call getCategoryId through the dispatcher.
   * Construction fails with the BaseException if neither a default nor a root category can be
   * resolved.
   */
  public PublisherContext(ServerClient client, PublisherServiceImpl service,
          ServerRequestContext rc, IServiceDescriptor descriptor) throws BaseException {
    m_rc = rc;
    m_descriptor = descriptor;
    m_dispatcher = new CommandDispatcher(client, service, rc, this);
    m_logWriter = service.getLogWriter();
    m_cache = CacheFactory.getInstance();
    m_term = false;
    long now = System.currentTimeMillis();
    m_lastValidityCheck = now;
    if (s_writeMsg) {
      s_writeMsg = false;
      if (log.isInfoEnabled()) {
        getLogWriter().writeMessage(1,
                "Object caching enabled: {0}", new Object[]{new Boolean(((CacheBase) m_cache).isEnabled())
        });
      }
    }

    setActiveCategory(rc, getDefaultCategory());
  }

  public LogWriter getLogWriter() {
    return m_logWriter;
  }

  public CommandDispatcher getCommandDispatcher() {
    return m_dispatcher;
  }

  /**
   * Resolves the subject's default folder through ConversionRoutines. When none exists,
   * getCategoryId resolves the root path "/" instead, which also passes through methodInit.
   */
  private Uuid getDefaultCategory() throws BaseException {
    Client client = ResourceImpl.validateRequestContextEx(m_rc);
    Uuid uuid = null;
    try {
      uuid = ConversionRoutines.getDefaultFolder(client);
    } catch (EntityNotFoundException e) {
      // fall back to the root folder
      uuid = getCategoryId(m_rc, "/");
    }
    // Because of operator precedence, the default category appears in the message only when a
    // subject is present; a null subject logs just "no subject".
    if (log.isDebugEnabled()) {
      Subject subject = client.getSubject();
      String mesg = subject == null ? "no subject" : "subject " + subject.getName()
              + " has default category " + uuid;
      log.debug(mesg);
    }
    return uuid;
  }

  /**
   * Converts the IDL object into a fresh entity, then looks up its identifier by uuid. When that
   * finds an instance, cached or fetched, the incoming info is copied onto it so the caller's
   * changes apply to that instance. The converted entity is returned only when the lookup yields
   * null, for example for a null uuid with search false, which is how publish handles new objects.
   */
  private PortalEntityImpl locate(IPortalObject idlObject, boolean search) throws BaseException {
    PortalEntityImpl entity = (PortalEntityImpl) PublisherIDLUtility.convert(m_dispatcher, idlObject, true);
    PortalEntityType type = PortalEntityType.findType(entity);
    PortalEntityImpl entity2 = locate(entity.getIdentifier(), search, type);
    if (entity2 != null) {
      entity2.setInfo(entity.getInfo());
      return entity2;
    }
    return entity;
  }

  /**
   * Shorthand that looks up with PARTIAL prefetch advice.
   */
  private PortalEntityImpl locate(Uuid uuid, boolean search, PortalEntityType type) throws BaseException {
    return locate(PrefetchAdvice.PARTIAL, uuid, search, type);
  }

  /**
   * A null uuid is an argument error when search is true and yields null otherwise. A cached entry
   * is returned only while its age is within Performance.PUBLISHER_CACHE_MAX_AGE milliseconds.
   * With a limit of 60000 and an entry made at t=1000, a lookup at 61000 still hits (the test is
   * <=) and one at 61001 goes to the dispatcher. A hit is returned whatever advice was asked for.
   * A miss fetches through the dispatcher and re-caches the result, which replaces a stale entry
   * if the object is a category.
   */
  private PortalEntityImpl locate(PrefetchAdvice advice, Uuid uuid, boolean search, PortalEntityType type) throws BaseException {
    if (Uuid.isNullUuid(uuid)) {
      if (search) {
        throw new InvalidArgumentException("publisher", "PUB_NullArgument", new String[]{"uuid"});
      } else {
        return null;
      }
    }

    CacheLocator locator = null;

    locator = (CacheLocator) m_cache.get(uuid.toString());
    if ((locator != null) && (System.currentTimeMillis() <= locator.m_lastRef + Performance.PUBLISHER_CACHE_MAX_AGE)) {
      return locator.m_entity;
    }

    PortalEntityImpl entity = m_dispatcher.getObjectByUuid(advice, uuid, type);

    putCache(entity);

    return entity;
  }

  /**
   * Only CategoryImpl instances are stored, and the instanceof test also rejects null. Storing
   * replaces any entry under the same uuid with a new locator, restarting its age.
   */
  private void putCache(PortalEntityImpl entity) {
    if ((entity != null) && (entity instanceof CategoryImpl)) {
      m_cache.put(entity.getIdentifier().toString(), new CacheLocator(entity));
    }
  }

  /**
   * Static counterpart of putCache's rule at the info level: true only for a non-null
   * CategoryInfo.
   */
  public static boolean isCacheable(BusinessObjectInfo objInfo) {
    if ((objInfo != null) && (objInfo instanceof CategoryInfo)) {
      return true;
    }
    return false;
  }

  /**
   * Sweeps the whole cache, removing every entry older than Performance.PUBLISHER_CACHE_MAX_AGE
   * and keeping the rest. locate still hits at exactly the limit, and this sweep likewise removes
   * only ages strictly above it. No methodInit runs, so there is no proxy check.
   */
  public void cacheClean(long t0, long maxDuration) throws BaseException {
    long now = System.currentTimeMillis();
    String method = "cacheClean";
    if (log.isDebugEnabled()) {
      m_logWriter.writeMessage(0, "PUB_RequestStarted", new String[]{
                method,
                m_rc.toString()
              });
    }
    Enumeration keys = m_cache.keys();
    while (keys.hasMoreElements()) {
      String key = (String) keys.nextElement();
      CacheLocator loc = (CacheLocator) m_cache.get(key);
      // Age is measured against the clock read for each entry, not against now, which only feeds
      // the elapsed-time log.
      long delta = System.currentTimeMillis() - loc.m_lastRef;
      if (delta > Performance.PUBLISHER_CACHE_MAX_AGE) {
        if (log.isDebugEnabled()) {
          m_logWriter.writeMessage(0,
                  "Object removed from session cache - rc: {0} id: {1}", new String[]{
                    m_rc.getClientId().toString(),
                    loc.m_entity.getIdentifier().toString()
                  });
        }
        m_cache.remove(key);
        // Clearing the entity reference means anything still holding this locator no longer keeps
        // the entity reachable through it.
        loc.m_entity = null;
      } else {
        if (log.isDebugEnabled()) {
          m_logWriter.writeMessage(0,
                  "Object aging not expired - rc: {0} id: {1} elapsed: {2} threshold: {3}", new String[]{
                    m_rc.getClientId().toString(),
                    loc.m_entity.getIdentifier().toString(),
                    delta + "",
                    Performance.PUBLISHER_CACHE_MAX_AGE + ""
                  });
        }
      }
    }
    if (log.isDebugEnabled()) {
      m_logWriter.writeMessage(0, "PUB_RequestFinished", new String[]{
                method,
                m_rc.toString(),
                CommandDispatcher.getElapsedTime(now)
              });
    }
  }

  /**
   * Drops one entry regardless of its age. The id must be non-null because its string form is the
   * key. move calls this after relocating an object.
   */
  public void invalidateCachedObject(Uuid id) throws BaseException {
    long now = System.currentTimeMillis();
    String method = "invalidateCachedObject";
    if (log.isDebugEnabled()) {
      m_logWriter.writeMessage(0, "PUB_RequestStarted", new String[]{
                method,
                id.toString()
              });

    }
    CacheLocator locator = (CacheLocator) m_cache.get(id.toString());
    if (locator != null) {
      if (log.isDebugEnabled()) {
        m_logWriter.writeMessage(0,
                "Invalidated object removed from session cache - rc: {0} id: {1}", new String[]{
                  m_rc.getClientId().toString(),
                  id.toString()
                });
      }
      m_cache.remove(id.toString());
      locator.m_entity = null;
    }
    if (log.isDebugEnabled()) {
      m_logWriter.writeMessage(0, "PUB_RequestFinished", new String[]{
                method,
                id.toString(),
                CommandDispatcher.getElapsedTime(now)
              });
    }
  }

  /**
   * Marks the context terminated first so that any later methodInit call throws instead of
   * proceeding. The log message is written before the fields are cleared because it reads m_rc and
   * m_logWriter. The dispatcher is released before its reference is dropped.
   */
  public void setTerminate() throws BaseException {
    m_term = true;
    if (log.isDebugEnabled()) {
      StringBuffer buf = new StringBuffer();
      buf.append(" session id: ");
      buf.append(m_rc.getSessionId());
      buf.append(" proxy id: ");
      buf.append(m_rc.getProxyId());
      m_logWriter.writeMessage(0, "PUB_SessionTerminated", new String[]{buf.toString()});
    }

    m_dispatcher.release();
    m_dispatcher = null;
    m_cache = null;
    m_activeCategory = null;
    m_logWriter = null;
    m_descriptor = null;
    m_rc = null;
  }

  public ServerRequestContext getRequestContext() {
    return m_rc;
  }

  /**
   * Every guarded entry point calls this first and passes the result to methodTerm. The caller's
   * context must be a ServerRequestContext and is accepted only if its proxy id equals the stored
   * one. Only then does it replace m_rc, so a mismatched request leaves the stored context
   * untouched. Returns the start time in milliseconds.
   */
  private long methodInit(String method, RequestContext rc) throws BaseException {
    long now = System.currentTimeMillis();
    if (m_term) {
      throw new BaseException("publisher", "PUB_RequestAborted2", new String[]{
                method, m_rc.toString()
              });
    }
    Uuid proxyId = ((ServerRequestContext) rc).getProxyId();
    if (!m_rc.getProxyId().equals(proxyId)) {
      throw new BaseException("publisher", "PUB_ContextMismatch", new String[]{
                method, m_rc.getSessionId().toString(), rc.getSessionId().toString()
              });
    }

    m_rc = (ServerRequestContext) rc;
    if (log.isDebugEnabled()) {
      m_logWriter.writeMessage(0, "PUB_RequestStarted", new String[]{
                method, m_rc.toString()
              });
    }
    return now;
  }

  /**
   * Logs the finish with elapsed time. Callers invoke it only on their success path, so a request
   * that throws leaves a started message with no matching finished one.
   */
  private void methodTerm(String method, long now) {
    if (log.isDebugEnabled()) {
      m_logWriter.writeMessage(0, "PUB_RequestFinished", new String[]{
                method, m_rc.toString(), CommandDispatcher.getElapsedTime(now)
              });
    }
  }

  /**
   * Creates a new object from its IDL form. locate is called with search false, so an object with
   * a null uuid comes back as the freshly converted entity instead of failing. Objects whose info
   * is a BaseObjectInfo are role-checked against their object type first. Only Createable objects
   * whose identifier is NULL_UUID are created; an existing object raises PUB_PublishModelOnly2 and
   * a non-creatable one raises PUB_CreateUnsupported.
   */
  public Uuid publish(RequestContext rc, IPortalObject idlObject) throws BaseException {
    long now = methodInit("publish", rc);

    // Convert Portal object and locate object instance
    PortalEntityImpl obj = locate(idlObject, false);
    if (obj.getInfo() instanceof BaseObjectInfo) {
      Uuid objectType = ((BaseObjectInfo) obj.getInfo()).getObjectType();
      ObjectType otype = null;
      try {
        otype = ObjectTypeImpl.getObjectType(getCommandDispatcher(), objectType);
      } catch (com.prilenor.one.common.EntityNotFoundException enfe) {
        // An object type that cannot be found falls back to the type named "unknown", so the role
        // check still runs instead of the request failing.
        otype = ObjectTypeImpl.getObjectType(getCommandDispatcher(), "unknown");
      }
      PublisherHelper.checkRoleAccess(rc, (otype));
    }
    // Verify object type supports creation
    if (obj instanceof Createable) {
      if (obj.getIdentifier().equals(PublisherConst.NULL_UUID)) {

        // Create object
        ((Createable) obj).create(PrefetchAdvice.PARTIAL);

        // Get object id and invalidate cache
        Uuid uuid = obj.getIdentifier();
        // The entry is keyed by the identifier held after create; before create the identifier
        // equalled NULL_UUID, so removing earlier would target the wrong key.
        m_cache.remove(obj.getIdentifier().toString());

        methodTerm("publish", now);
        if (log.isDebugEnabled()) {
          m_logWriter.writeMessage(0, "Portal object created: {0}", new String[]{uuid.toString()
                  });
        }
        return uuid;
      } else {
        throw new BaseException("publisher", "PUB_PublishModelOnly2", new String[]{
                  obj.getClass().getName(), obj.getName()
                });
      }
    } else {
      throw new BaseException("publisher", "PUB_CreateUnsupported", new String[]{
                obj.getClass().getName(), obj.getName()
              });
    }
  }

  /**
   * Resolves a folder path to its identifier with setCheckExistance(true) on the command. The
   * dispatcher's result must be a Uuid for the cast to succeed. getDefaultCategory uses this with
   * "/" as its fallback.
   */
  public Uuid getCategoryId(RequestContext rc, String path) throws BaseException {
    long now = methodInit("getCategoryId", rc);
    GetFolderByPathCommand cmd = new GetFolderByPathCommand(path);
    cmd.setCheckExistance(true);
    Identifier identifier = (Identifier) m_dispatcher.submit(cmd);
    methodTerm("getCategoryId", now);
    return (Uuid) identifier;
  }

  /**
   * Loads the category at path with the caller's advice, caches it through putCache and returns
   * its info; m_activeCategory is not changed.
   */
  public CategoryInfo getCategory(RequestContext rc, PrefetchAdvice advice, String path) throws BaseException {
    long now = methodInit("getCategory", rc);
    CategoryImpl category = CategoryImpl.getCategory(m_dispatcher, advice, path, false);
    CategoryInfo info = (CategoryInfo) category.getInfo();
    putCache(category);
    methodTerm("getCategory", now);
    return info;
  }

  /**
   * Lists a category's contents by building a SearchDescriptorImpl and passing its info straight
   * to __search, so methodInit and methodTerm run once for this request rather than again inside
   * search. The expired flag also drives setDeleted, so one Boolean controls both filters.
   */
  public SearchResult[] getCategoryChildren(RequestContext rc, PrefetchAdvice advice, Uuid id, Boolean browsable, Boolean expired, Uuid[] classIds) throws BaseException {
    long now = methodInit("getCategoryChildren", rc);
    SearchDescriptorImpl descriptor = new SearchDescriptorImpl(m_dispatcher);
    descriptor.setCategory(id, false);
    descriptor.setBrowsable(browsable);
    descriptor.setExpired(expired);
    descriptor.setObjectTypes(classIds);
    descriptor.setResolveCollections(2);
    descriptor.setResolveLinks(true);
    descriptor.setUserAttributes(true);
    descriptor.setSPFOutputOptions(true);
    descriptor.setSPFOutputHTML(true);

    // Enabling grouping here makes __search skip the per-version expansion of SQR program and
    // program collection job outputs; the query itself always groups.
    descriptor.setGroupJobAndOutput(true);
    descriptor.setSPFOutputHTML(true);
    descriptor.setSPFOutputOptions(true);
    descriptor.setRequiredFiles(true);

    descriptor.setDeleted(expired);


    SearchResultInfo[] info = __search(rc, advice, (SearchDescriptorInfo) descriptor.getInfo());
    methodTerm("getCategoryChildren", now);
    return info;
  }

  /**
   * locate with search true rejects a null id, and the cast requires the object to be a category.
   * A non-null result is activated with setActive, whether it came from the cache or a fresh
   * fetch. Only if locate yields null is the category loaded with FULL advice and cached.
   */
  public void setActiveCategory(RequestContext rc, Uuid id) throws BaseException {
    long now = methodInit("setActiveCategory", rc);
    m_activeCategory = (CategoryImpl) locate(id, true, PortalEntityType.BASE_OBJECT);
    if (m_activeCategory != null) {
      if (log.isDebugEnabled()) {
        m_logWriter.writeMessage(0, "PUB_Generic", new String[]{"new active category located in cache"
                });
      }
      m_activeCategory.setActive();
    } else {
      m_activeCategory = CategoryImpl.getCategory(m_dispatcher, PrefetchAdvice.FULL, id, true);
      putCache(m_activeCategory);
    }
    methodTerm("setActiveCategory", now);
  }

  /**
   * By path, the category is always loaded with FULL advice and cached, with no cache lookup first
   * as in the uuid variant.
   */
  public void setActiveCategory(RequestContext rc, String path) throws BaseException {
    long now = methodInit("setActiveCategory", rc);
    m_activeCategory = CategoryImpl.getCategory(m_dispatcher, PrefetchAdvice.FULL, path, true);
    putCache(m_activeCategory);
    methodTerm("setActiveCategory", now);
  }

  /**
   * Runs without methodInit. When no category is active it falls back to the default category, and
   * that step does pass through methodInit via setActiveCategory.
   */
  public CategoryInfo getActiveCategory(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    if (m_activeCategory == null) {
      setActiveCategory(rc, getDefaultCategory());
    }
    return (CategoryInfo) m_activeCategory.getInfo();
  }

  /**
   * FULL advice is downgraded to PARTIAL before the lookup, so this method never prefetches fully.
   * A located object whose update mode differs from the advice's type has its info refreshed with
   * that advice; otherwise it is returned as is. For versioned documents the queued command flags
   * are cleared before the info is returned.
   */
  public BusinessObjectInfo getObjectByUuid(RequestContext rc, PrefetchAdvice advice, Uuid id, PortalEntityType type) throws BaseException {
    long now = methodInit("getObjectByUuid", rc);

    if (advice.equals(PrefetchAdvice.FULL)) {
      advice = PrefetchAdvice.PARTIAL;
    }
    // Locate cached object
    PortalEntityImpl obj = locate(advice, id, true, type);
    if (obj != null) {
      if (log.isDebugEnabled()) {
        m_logWriter.writeMessage(0, "PUB_Generic", new String[]{"object located in cache by uuid: "
                + id.toString()
              });
      }
      if (advice.getType() != obj.getUpdateMode()) {
        obj.updateInfo(advice);
      }

    } else {
      // If object not found, allocate and initialize object
      obj = m_dispatcher.getObjectByUuid(advice, id, type);
      putCache(obj);
    }

    BusinessObjectInfo info = obj.getInfo();
    if (obj instanceof VersionedDocumentImpl) {
      ((VersionedDocumentImpl) obj).clearFlags(); // clear queued command flags
    }
    methodTerm("getObjectByUuid", now);
    // At message level 0 the returned info is also printed to standard output.
    if (m_logWriter.getMessageLevel() == 0) {
      System.out.println(info);
    }
    return info;
  }

  /**
   * Finds objects named by the last path segment inside the folder named by the rest, optionally
   * filtered by one class id. "/a/b/rep" gives ndx 4, folder "/a/b" and name "rep". "/rep" gives
   * ndx 0 and an empty folder path, which is replaced by "/". "rep" has no slash, so the folder is
   * "./" and substring(0) keeps the whole name. A null class id yields an empty type array instead
   * of a one-element filter.
   */
  public BusinessObjectInfo[] getObjectByPathAndType(RequestContext rc, PrefetchAdvice advice, String path, String classId) throws BaseException {
    long now = methodInit("getObjectByPathAndType", rc);

    if (advice.equals(PrefetchAdvice.FULL)) {
      advice = PrefetchAdvice.PARTIAL;
    }

    SearchDescriptorImpl descriptor = new SearchDescriptorImpl(m_dispatcher);
    int ndx = path.lastIndexOf("/");
    String cpath = (ndx == -1) ? "./" : path.substring(0, ndx);
    if (cpath.equals("")) {
      cpath = "/";
    }
    // Resolves the folder by path to get its uuid for the descriptor; a folder path that does not
    // resolve fails before any search runs.
    com.garsaza.transformer.Folder cat = CategoryImpl.fetchFolder(m_dispatcher, cpath, false);
    Uuid categoryId = cat.getUuid();
    descriptor.setCategory(categoryId, false);
    descriptor.setName(path.substring(ndx + 1));
    descriptor.setBrowsable(null);
    descriptor.setExpired(null);
    Uuid id = new Uuid(classId);
    descriptor.setObjectTypes(id.isNull() ? new Uuid[0] : new Uuid[]{id});

    SearchResultInfo[] results = __search(rc, advice, (SearchDescriptorInfo) descriptor.getInfo());
    methodTerm("getObjectByPathAndType", now);
    // Each returned info is converted from a result's data object, so with MINIMAL advice each
    // comes from the s_notset placeholder rather than a real object.
    return __resolveInfos(advice, results);
  }

  /**
   * Converts each result's IDL data object back into a BusinessObjectInfo, keeping the order and
   * length of results; every element must be a SearchResultInfo.
   */
  private BusinessObjectInfo[] __resolveInfos(PrefetchAdvice advice, SearchResult[] results) throws BaseException {
    BusinessObjectInfo[] infos = new BusinessObjectInfo[results.length];
    for (int i = 0; i < infos.length; i++) {
      SearchResultInfo result = (SearchResultInfo) results[i];
      IPortalObject dataObject = result.getDataObject();
      infos[i] = PublisherIDLUtility.convert(dataObject);
    }
    return infos;
  }

  /**
   * Fetched through PortalPropertiesImpl on each call; nothing is cached here.
   */
  public PortalPropertiesInfo getPortalProperties(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getPortalProperties", rc);
    PortalPropertiesImpl obj = PortalPropertiesImpl.getPortalProperties(m_dispatcher, advice);
    methodTerm("getPortalProperties", now);
    return (PortalPropertiesInfo) obj.getInfo();
  }

  /**
   * Guarded public wrapper. Internal callers use __search directly so that their own methodInit
   * covers the call.
   */
  public SearchResult[] search(RequestContext rc, PrefetchAdvice advice, SearchDescriptorInfo descriptor) throws BaseException {
    long now = methodInit("search", rc);
    SearchResultInfo[] result = __search(rc, advice, descriptor);
    methodTerm("search", now);
    return result;
  }

  /**
   * Runs one QueryMiniContainersCommand built from the descriptor and flattens the returned mini
   * containers into SearchResultInfo objects. When the descriptor names a category other than the
   * active one, the dispatcher's previous category is remembered and the descriptor's category is
   * loaded before the query. The finally block restores the remembered category through
   * setActiveCategory even if the query throws, which also makes it m_activeCategory again.
   * m_activeCategory must be non-null on entry.
   */
  SearchResultInfo[] __search(RequestContext rc, PrefetchAdvice advice, SearchDescriptorInfo descriptor) throws BaseException {
    // Resolve category path
    Category prevCategory = null;
    if (!descriptor.getCategory().equals(PublisherConst.NULL_UUID) && !descriptor.getCategory().equals(m_activeCategory.getInfo().getIdentifier())) {
      prevCategory = m_dispatcher.getActiveCategory();
      CategoryImpl.getCategory(m_dispatcher, PrefetchAdvice.FULL, descriptor.getCategory(), true);
    }

    // Format query command fields from search arguments
    Query query = new Query();
    // An empty name becomes null so the query applies no name filter.
    query.setName(descriptor.getName().equals("") ? null : descriptor.getName());
    query.setStartCreationDate(descriptor.getStartDate());
    query.setEndCreationDate(descriptor.getEndDate());
    query.setRecursive(descriptor.getRecursive());
    // The null test comes first so a null Boolean is never unboxed; null and false both set the
    // query's browsable flag to false.
    if (descriptor.getBrowsable() != null && descriptor.getBrowsable()) {
      query.setBrowsable(true);
    } else {
      query.setBrowsable(false);
    }

    query.setExpired(descriptor.getExpired());
    query.setResolveCollections(descriptor.getResolveCollections());
    query.setMaxVersions(Query.RETURN_ALL_VERSIONS);
    query.setResolveLinks(descriptor.getResolveLinks());
    query.setCaseSensitive(descriptor.getCaseSensitive());
    // Grouping is always requested from the server; descriptor.getGroupJobAndOutput only decides
    // whether the loop below also expands job outputs per version.
    query.setGroupJobAndOutput(true);
    query.setUserAttributes(descriptor.getUserAttributes());
    query.setSPFOutputOptions(descriptor.getSPFOutputOptions());
    query.setSPFOutputHTMLContainers(descriptor.getSPFOutputHTML());

    query.setGeneratedBy(descriptor.getGeneratedBy());
    query.setLookForSubtypes(descriptor.getLookForSubtypes());
    query.setRequiredFiles(descriptor.getRequiredFiles());
    query.setReturnChannel(descriptor.getReturnChannels());
    query.setMaxJobRuns(Query.RETURN_ALL_JOB_OUTPUT);
    query.setAlwaysReturnRequiredFiles(true);
    // Format keyword list
    String[] keywords = descriptor.getKeywords();
    // Keywords and the AND mode from getMatchAll are set only for a non-empty list; with no
    // keywords the mode stays at the query's default.
    if ((keywords != null) && (keywords.length != 0)) {
      for (int i = 0; i < keywords.length; i++) {
        query.addKeyword(keywords[i]);
      }
      query.setKeywordsANDing(descriptor.getMatchAll());
    }

    // Format object type list
    MetaType[] metaTypes = (descriptor.getObjectTypes() == null) ? null : ObjectTypeImpl.getMetaTypes(m_dispatcher, descriptor.getObjectTypes());
    if (metaTypes != null) {
      Vector vector = new Vector();
      for (int i = 0; i < metaTypes.length; i++) {
        vector.addElement(metaTypes[i]);
      }
      query.setMetaTypes(vector);
    }

    try {

      ResultVector results = (ResultVector) m_dispatcher.submit(new QueryMiniContainersCommand(query));
      ArrayList list = new ArrayList(results.size());
      // Collects the version identifiers of each versioned collection's members. After the loop,
      // results with those identifiers are removed, so members of such a collection do not also
      // appear as separate results.
      ArrayList zipcollectionArray = new ArrayList();

      for (int i = 0; i < results.size(); i++) {
        Transferable obj1 = results.elementAt(i);

        // An output group is not added itself; each of its job outputs becomes a separate result.
        if (obj1 instanceof MiniOutputGroup) {
          MiniContainerVector vector1 = ((MiniOutputGroup) obj1).getJobOutputs();
          for (int j = 0; j < vector1.size(); j++) {
            MiniContainer minicontainer = vector1.elementAt(j);
            translateToResultInfo(list, minicontainer, advice);
          }
        } else {
          // Tested before the general MiniContainer branch so that a versioned collection both
          // becomes a result and has its members recorded. Only the version at index 0 of
          // getVersions() is inspected, so the collection must report at least one version.
          if (obj1 instanceof MiniVersionedCollection) {
            translateToResultInfo(list, (MiniContainer) obj1, advice);
            MiniVersionedCollection vCol = (MiniVersionedCollection) obj1;
            ContainerVersion _contVer = vCol.getContainerVersion(vCol.getVersions()[0]);
            if (_contVer instanceof MiniCollectionVersion) {
              Enumeration miniColVerVector = ((MiniCollectionVersion) _contVer).getMembers().elements();
              while (miniColVerVector.hasMoreElements()) {
                zipcollectionArray.add(((MiniDataContainerVersion) miniColVerVector.nextElement()).getCVersionIdentifier());
              }
            }
          } else if (obj1 instanceof MiniContainer) {
            translateToResultInfo(list, (MiniContainer) obj1, advice);
          } else {
            throw new BaseException(
                    "publisher", "PUB_ObjectTypeUnsupported",
                    new String[]{(obj1 == null) ? "null" : obj1.getClass().getName()});
          }
        }
        // Without grouping, the job outputs of every version of an SQR program are appended as
        // separate results; versions with no outputs add nothing.
        if (obj1 instanceof MiniSQRProgram && !descriptor.getGroupJobAndOutput()) {
          MiniSQRProgram program = (MiniSQRProgram) obj1;
          Version[] ver = program.getVersions();
          for (int k = 0; ver != null && k < ver.length; k++) {
            MiniSQRProgramVersion sqrVersion = (MiniSQRProgramVersion) program.getContainerVersion(ver[k]);
            MiniContainerVector outputs = sqrVersion.getJobOutputs();
            if (outputs != null) {
              Enumeration enum2 = outputs.elements();
              while (enum2.hasMoreElements()) {
                translateToResultInfo(list, (MiniContainer) enum2.nextElement(), advice);
              }
            }
          }
        } else if ((obj1 instanceof MiniVersionedProgramCollection || obj1 instanceof MiniBrioQueryJob)
                && !descriptor.getGroupJobAndOutput()) {
          // Program collections and Brio query jobs are expanded the same way; each version's
          // container version must be a MiniProgramCollectionVersion for the cast.
          MiniVersionedContainer pColl = (MiniVersionedContainer) obj1;
          Version[] pColVer = pColl.getVersions();
          for (int l = 0; pColVer != null && l < pColVer.length; l++) {
            MiniProgramCollectionVersion pColverObj =
                    (MiniProgramCollectionVersion) pColl.getContainerVersion(pColVer[l]);
            MiniContainerVector outputs = pColverObj.getJobOutputs();
            if (outputs != null) {
              Enumeration enum3 = outputs.elements();
              while (enum3.hasMoreElements()) {
                translateToResultInfo(list, (MiniContainer) enum3.nextElement(), advice);
              }
            }
          }
        }
      }
      // Member removal runs once, after all results are built, so a member is dropped even if it
      // came before its collection in the result vector.
      removeZippedCollections(list, zipcollectionArray);
      return (SearchResultInfo[]) list.toArray(new SearchResultInfo[list.size()]);
    } finally {
      // restore Context
      if (prevCategory != null) {
        setActiveCategory(rc, prevCategory.getIdentifier());
      }
    }
  }

  /**
   * For each recorded identifier, removes every matching result. After a removal, j is decremented
   * so the element that shifted into slot j is checked too. With [A, B, B, C] and B recorded, j=1
   * removes the first B, j returns to 1 after the increment and removes the second, leaving [A,
   * C]. A failing comparison is printed and that element is kept.
   */
  private void removeZippedCollections(ArrayList reportsAndCollection, ArrayList zipCollection) {
    // Remove all the Zipped collections from the collection Array.
    for (int i = 0; i < zipCollection.size(); i++) {
      for (int j = 0; j < reportsAndCollection.size(); j++) {
        SearchResult result = (SearchResult) reportsAndCollection.get(j);
        try {
          if (result.getIdentifier().equals(zipCollection.get(i))) {
            reportsAndCollection.remove(j);
            j--;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Builds one SearchResultInfo from a mini container and appends it to list. The constructor call
   * is outside the try, so a failure there propagates; any Throwable after it is swallowed and the
   * partly filled result is still added. dataObject is replaced only after conversion succeeds, so
   * on failure or with MINIMAL advice the result carries s_notset.
   */
  private void translateToResultInfo(ArrayList list, MiniContainer container, PrefetchAdvice advice) {
    SearchResultInfo info = new SearchResultInfo(container.getUuid(),
            container.getName(),
            container.getMetaType().getUuid());
    IPortalObject dataObject = s_notset;
    try {
      FederatedName fname = info.getFederatedName();
      fname.setResourceTypeId(container.getContainerType().getUUID());
      info.setFederatedName(fname);

      info.setBrowsable(container.isBrowsable());
      info.setDescription(container.getDescription());

      // Ignore object conversion with the Minimal advice.
      if (advice.equals(PrefetchAdvice.MINIMAL)) {
        dataObject = s_notset;
      } else {
        BusinessObjectInfo objInfo = CommandDispatcher.objectFromMiniContainer(m_dispatcher, advice, container).getInfo();
        dataObject = PublisherIDLUtility.convertToPortalObject(m_dispatcher, objInfo);
      }
    } catch (Throwable e) {
      if (s_dump) {
        e.printStackTrace();
        s_dump = false;
      }
    }
    info.setDataObject(dataObject);
    list.add(info);
  }

  /**
   * The object must implement ZipArchiveable, and its saveContentsToZip produces the identifier
   * returned; any other object raises PUB_OperationUnsupported.
   */
  public Uuid saveContentstoZip(RequestContext rc, Uuid jobUuid, String filename, Date date, String comment) throws BaseException {
    long now = methodInit("saveContentstoZip", rc);

    PortalEntityImpl obj = locate(jobUuid, true, PortalEntityType.BASE_OBJECT);

    if (obj instanceof ZipArchiveable) {
      Uuid id = ((ZipArchiveable) obj).saveContentsToZip(filename, date, comment);
      methodTerm("saveContentstoZip", now);
      return id;
    } else {
      throw new BaseException("publisher", "PUB_OperationUnsupported", new String[]{"saveContentsToZip"});
    }
  }

  /**
   * The object must be a category. Its tree is deleted before the category itself, and only the
   * category's own cache entry is dropped afterwards.
   */
  public void deleteCategoryTree(RequestContext rc, Uuid id) throws BaseException {
    long now = methodInit("deleteCategoryTree", rc);
    CategoryImpl cat = (CategoryImpl) locate(id, true, PortalEntityType.BASE_OBJECT);
    cat.deleteTree();
    cat.delete();
    m_cache.remove(cat.getIdentifier().toString());
    methodTerm("deleteCategoryTree", now);
  }

  /**
   * locate with search true rejects a null uuid and copies the incoming info onto the located
   * instance, so update writes the caller's values. Role checking mirrors publish, including the
   * fallback to the "unknown" type. Only Updateable objects are written; the cache entry is then
   * dropped so the next lookup refetches, and the identifier is returned as a string.
   */
  public String update(RequestContext rc, IPortalObject idlObject) throws BaseException {
    long now = methodInit("update", rc);
    PortalEntityImpl obj = locate(idlObject, true);
    if (obj.getInfo() instanceof BaseObjectInfo) {
      Uuid objectType = ((BaseObjectInfo) obj.getInfo()).getObjectType();
      ObjectType otype = null;
      try {
        otype = ObjectTypeImpl.getObjectType(getCommandDispatcher(), objectType);
      } catch (com.prilenor.one.common.EntityNotFoundException enfe) {
        otype = ObjectTypeImpl.getObjectType(getCommandDispatcher(), "unknown");
      }
      PublisherHelper.checkRoleAccess(rc, (otype));
    }
    if (obj instanceof Updateable) {
      // Update object information
      obj.update();
      m_cache.remove(obj.getIdentifier().toString());

      methodTerm("update", now);
      return obj.getIdentifier().toString();
    } else {
      throw new com.prilenor.one.common.UnsupportedException("publisher", "PUB_OperationUnsupported", new String[]{"update"});
    }
  }

  public void delete(RequestContext rc, Uuid uuid, PortalEntityType type) throws BaseException {
    // The session id is captured before methodInit because methodInit replaces m_rc with rc. The
    // later comparison therefore checks the caller's session against the context stored before
    // this request.
    Object sessionId = m_rc.getSessionId();
    long now = methodInit("delete", rc);

    String method = "delete";
    if (m_term) {
      throw new BaseException("publisher", "PUB_RequestAborted2", new String[]{
                method, m_rc.toString()
              });
    }

    if (!rc.getSessionId().equals(sessionId)) {
      throw new BaseException("publisher", "PUB_ContextMismatch", new String[]{
                method, sessionId.toString(), rc.getSessionId().toString()
              });
    }

    if (log.isDebugEnabled()) {
      m_logWriter.writeMessage(0, "PUB_RequestStarted", new String[]{
                method, m_rc.toString()
              });
    }
    // Fetched straight from the dispatcher with PARTIAL advice rather than through locate, so no
    // cached copy is used; the cache entry is removed only after the delete returns.
    PortalEntityImpl obj = m_dispatcher.getObjectByUuid(PrefetchAdvice.PARTIAL, uuid, type);

    obj.delete();
    m_cache.remove(obj.getIdentifier().toString());
    methodTerm("delete", now);
  }

  /**
   * Fetches the engine list and returns each engine's info in the same order. The static call's
   * result is cast to SQREngineImpl[], so its runtime array type must match; the same holds for
   * the list methods that follow.
   */
  public SQREngineInfo[] getSQREngines(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getSQREngines", rc);

    SQREngineImpl[] impls = (SQREngineImpl[]) SQREngineImpl.getSQREngines(m_dispatcher);
    SQREngineInfo[] infos = new SQREngineInfo[impls.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (SQREngineInfo) impls[i].getInfo();
    }
    methodTerm("getSQREngines", now);
    return infos;
  }

  public SQRSubserviceInfo[] getSQRSubservices(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getSQRSubservices", rc);
    SQRSubserviceImpl[] impls = (SQRSubserviceImpl[]) SQRSubserviceImpl.getSQRSubservices(m_dispatcher);
    SQRSubserviceInfo[] infos = new SQRSubserviceInfo[impls.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (SQRSubserviceInfo) impls[i].getInfo();
    }
    methodTerm("getSQRSubservices", now);
    return infos;
  }

  public DataSourceInfo[] getDataSources(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getDataSources", rc);
    DataSourceImpl[] impls = (DataSourceImpl[]) DataSourceImpl.getDataSources(m_dispatcher);
    DataSourceInfo[] infos = new DataSourceInfo[impls.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (DataSourceInfo) impls[i].getInfo();
    }
    methodTerm("getDataSources", now);
    return infos;
  }

  public DatabaseServerInfo[] getDatabaseServers(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getDatabaseServers", rc);

    DatabaseServerImpl[] impls = (DatabaseServerImpl[]) DatabaseServerImpl.getDatabaseServers(m_dispatcher);
    DatabaseServerInfo[] infos = new DatabaseServerInfo[impls.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (DatabaseServerInfo) impls[i].getInfo();
    }
    methodTerm("getDatabaseServers", now);
    return infos;
  }

  public DatabaseInfo[] getDatabases(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getDatabases", rc);
    DatabaseImpl[] impls = (DatabaseImpl[]) DatabaseImpl.getDatabases(m_dispatcher);
    DatabaseInfo[] infos = new DatabaseInfo[impls.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (DatabaseInfo) impls[i].getInfo();
    }
    methodTerm("getDatabases", now);
    return infos;
  }

  public ObjectTypeInfo[] getObjectTypes(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getObjectTypes", rc);
    ObjectTypeImpl[] impls = (ObjectTypeImpl[]) ObjectTypeImpl.getObjectTypes(m_dispatcher);
    ObjectTypeInfo[] infos = new ObjectTypeInfo[impls.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (ObjectTypeInfo) impls[i].getInfo();
    }
    methodTerm("getObjectTypes", now);
    return infos;
  }

  public PlatformInfo[] getPlatforms(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getPlatforms", rc);

    PlatformImpl[] impls = (PlatformImpl[]) PlatformImpl.getPlatforms(m_dispatcher);
    PlatformInfo[] infos = new PlatformInfo[impls.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (PlatformInfo) impls[i].getInfo();
    }
    methodTerm("getPlatforms", now);
    return infos;
  }

  public HostInfo[] getHosts(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getHosts", rc);
    HostImpl[] impls = (HostImpl[]) HostImpl.getHosts(m_dispatcher);
    HostInfo[] infos = new HostInfo[impls.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (HostInfo) impls[i].getInfo();
    }
    methodTerm("getHosts", now);
    return infos;
  }

  public PublisherRatingInfo[] getPublisherRatings(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getPublisherRatings", rc);
    PublisherRatingImpl[] impls = (PublisherRatingImpl[]) PublisherRatingImpl.getPublisherRatings(m_dispatcher);
    PublisherRatingInfo[] infos = new PublisherRatingInfo[impls.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (PublisherRatingInfo) impls[i].getInfo();
    }
    methodTerm("getPublisherRatings", now);
    return infos;
  }

  public FunctionDescriptorInfo[] getBuiltinFunctions(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getBuiltinFunctions", rc);
    FunctionDescriptorImpl[] impls = (FunctionDescriptorImpl[]) FunctionDescriptorImpl.getBuiltinFunctions(m_dispatcher);
    FunctionDescriptorInfo[] infos = new FunctionDescriptorInfo[impls.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (FunctionDescriptorInfo) impls[i].getInfo();
    }
    methodTerm("getBuiltinFunctions", now);
    return infos;
  }

  public IServiceDescriptor getServiceDescriptor() {
    return m_descriptor;
  }

  /**
   * locate with search true rejects a null id; only a null result triggers a FULL fetch and
   * caching. The object must be a VersionedDataContainer, which supplies the data for the
   * requested version; other objects raise UnsupportedException.
   */
  public IPOData getVersionedData(RequestContext rc, Uuid id, int version) throws BaseException {
    long now = methodInit("getVersionedData", rc);

    PortalEntityImpl obj = locate(id, true, PortalEntityType.BASE_OBJECT);
    // If object not found, allocate and initialize object
    if (obj == null) {
      // Get object information, must be a versioned data container so use BASE_OBJECT here
      obj = m_dispatcher.getObjectByUuid(PrefetchAdvice.FULL, id, PortalEntityType.BASE_OBJECT);
      putCache(obj);
    }

    IPOData newData = null;

    if (obj instanceof VersionedDataContainer) {
      newData = ((VersionedDataContainer) obj).getVersionedData(version);
      methodTerm("getVersionedData", now);
      return newData;
    } else {
      throw new UnsupportedException("publisher", "PUB_OperationUnsupported", new String[]{"getVersionedData"});
    }
  }

  /**
   * Delegates to ObjectTypeImpl to map a file extension to the uuids of its object types.
   */
  public Uuid[] getObjectTypesFromExtension(RequestContext rc, String extension) throws BaseException {
    long now = methodInit("getObjectTypesFromExtension", rc);
    Uuid[] uuids = ObjectTypeImpl.getObjectTypesByExtension(m_dispatcher, extension);
    methodTerm("getObjectTypesFromExtension", now);
    return uuids;
  }

  /**
   * Returns the info of the object type that ObjectTypeImpl resolves for the MIME type, loaded
   * with the caller's advice.
   */
  public ObjectTypeInfo getObjectTypeFromMimeType(RequestContext rc, PrefetchAdvice advice, String mimeType) throws BaseException {
    long now = methodInit("getObjectTypeFromMimeType", rc);
    ObjectTypeImpl obj = ObjectTypeImpl.getObjectTypeFromMimeType(m_dispatcher, advice, mimeType);
    methodTerm("getObjectTypeFromMimeType", now);
    return (ObjectTypeInfo) obj.getInfo();
  }

  public ProductInfo[] getProducts(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getProducts", rc);
    ProductImpl[] impls = (ProductImpl[]) ProductImpl.getProducts(m_dispatcher);
    ProductInfo[] infos = new ProductInfo[impls.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (ProductInfo) impls[i].getInfo();
    }
    methodTerm("getProducts", now);
    return infos;
  }

  /**
   * Unlike most list methods here, the advice is passed to the fetch and each resource goes
   * through putCache, which keeps an entry only when the resource is a CategoryImpl.
   */
  public PrinterPhysicalResourceInfo[] getPrinterResources(RequestContext rc, PrefetchAdvice advice) throws BaseException {
    long now = methodInit("getPrinterResources", rc);
    PrinterPhysicalResourceImpl[] resources = (PrinterPhysicalResourceImpl[]) PrinterPhysicalResourceImpl.getPrinterResources(m_dispatcher, advice);
    PrinterPhysicalResourceInfo[] infos = new PrinterPhysicalResourceInfo[resources.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (PrinterPhysicalResourceInfo) resources[i].getInfo();
      resources[i].getIdentifier();
      putCache(resources[i]);
    }
    methodTerm("getPrinterResources", now);
    return infos;
  }

  /**
   * Follows getPrinterResources, with type passed on to getOutputDirectories.
   */
  public OutputDirPhysicalResourceInfo[] getOutputDirResources(RequestContext rc, PrefetchAdvice advice, int type) throws BaseException {
    long now = methodInit("getOutputDirResources", rc);
    OutputDirPhysicalResourceImpl[] resources = (OutputDirPhysicalResourceImpl[]) OutputDirPhysicalResourceImpl.getOutputDirectories(m_dispatcher, advice, type);
    OutputDirPhysicalResourceInfo[] infos = new OutputDirPhysicalResourceInfo[resources.length];
    for (int i = 0; i < infos.length; i++) {
      infos[i] = (OutputDirPhysicalResourceInfo) resources[i].getInfo();
      resources[i].getIdentifier();
      putCache(resources[i]);
    }
    methodTerm("getOutputDirResources", now);
    return infos;
  }

  /**
   * Both ids must be non-null, and the destination's string form must not be "SYSTEM". The
   * destination must be a category and the object a BaseObjectImpl. After the move, the publisher
   * service releases the object for this context and its cache entry is invalidated, so the next
   * lookup refetches it.
   */
  public void move(RequestContext rc,
          Uuid objectId,
          Uuid dirId) throws BaseException {
    long now = methodInit("move", rc);

    if (Uuid.isNullUuid(objectId)) {
      throw new InvalidArgumentException("publisher", "PUB_NullArgument", new String[]{"source uuid"});
    }
    if (Uuid.isNullUuid(dirId)) {
      throw new InvalidArgumentException("publisher", "PUB_NullArgument", new String[]{"destination uuid"});
    }

    if (dirId.toString().equals("SYSTEM")) {
      throw new InvalidArgumentException("publisher", "Invalid Destination Directory SYSTEM");
    }

    CategoryImpl dir = (CategoryImpl) locate(dirId, true, PortalEntityType.BASE_OBJECT);
    dir.getTAPIFolder();
    PortalEntityImpl portalObj = locate(objectId, true, PortalEntityType.BASE_OBJECT);
    ((BaseObjectImpl) portalObj).move(dir);
    m_dispatcher.getPublisherService().releaseObject(this, objectId);
    invalidateCachedObject(objectId);

    methodTerm("move", now);
  }

  /**
   * Loads the target container by its id string, then creates a link with the given name and
   * destination that carries the target's meta type, and returns the link's identifier. The
   * dispatcher results must be a ControlledContainer and a Link for the casts to succeed.
   */
  public Uuid link(RequestContext rc,
          Uuid objectId,
          String name,
          String destination) throws BaseException {
    long now = methodInit("link", rc);

    if (Uuid.isNullUuid(objectId)) {
      throw new InvalidArgumentException("publisher", "PUB_NullArgument", new String[]{"destination uuid"});
    }

    ControlledContainer linkTarget = (ControlledContainer) m_dispatcher.submit(new GetContainerCommand(objectId.toString()));

    Link link = (Link) m_dispatcher.submit(new CreateLinkCommand(name, destination, linkTarget.getMetaType(),
            linkTarget));
    methodTerm("link", now);
    return link.getIdentifier();
  }

  /**
   * This does not go through methodInit, so no termination or proxy check runs and m_rc is not
   * replaced. The identifier must locate a BQY job or a BQY document (a BQYDocumentImpl is a
   * BQYJobImpl).
   */
  public VersionedIdentifier executePregeneration(RequestContext rc, Uuid id, Integer genType) throws BaseException {
    BQYJobImpl object;
    object = (BQYJobImpl) locate(id, true, PortalEntityType.BASE_OBJECT);
    return object.executePregeneration(genType);
  }

  /**
   * Like executePregeneration, this skips methodInit; the object must be a JobImpl, and genType is
   * passed through to fetchJobOutputs.
   */
  public VersionedIdentifier[] fetchJobOutputs(RequestContext rc, Uuid id, Integer genType) throws BaseException {
    JobImpl object;
    object = (JobImpl) locate(id, true, PortalEntityType.BASE_OBJECT);
    return object.fetchJobOutputs(genType);
  }

  /**
   * Both strings must be non-null since equals is called on them; an empty string becomes null
   * before the command is built, with value passed first and attribute second. A null or empty
   * result gives an empty array; otherwise each element must be a Uuid.
   */
  public Uuid[] getObjectIDListByAttribute(RequestContext rc, String attribute, String value) throws BaseException {
    long now = methodInit("getObjectIDListByAttribute", rc);
    if (attribute.equals("")) {
      attribute = null;
    }
    if (value.equals("")) {
      value = null;
    }
    GetUUIDListByUserAttributeCommand cmd = new GetUUIDListByUserAttributeCommand(value, attribute);
    ResultVector vec = (ResultVector) m_dispatcher.submit(cmd);
    Uuid[] arr = new Uuid[0];
    if (vec != null && vec.size() > 0) {
      arr = new Uuid[vec.size()];
      for (int i = 0; i < arr.length; i++) {
        arr[i] = (Uuid) vec.elementAt(i);
      }
    }
    methodTerm("getObjectIDListByAttribute", now);
    return arr;
  }

  /**
   * Lists the members of a job output's collection, without methodInit. Each member starts with
   * its client file name and the DATA_CONTAINER meta type; if its versionable is a
   * MiniDataContainer, that container's name and meta type replace them. Each result's identifier
   * is the member's version identifier.
   */
  public SearchResult[] getChildrenMembers(Uuid id) throws BaseException {
    JobOutputImpl object = (JobOutputImpl) locate(id, true, PortalEntityType.BASE_OBJECT);
    // If object not found, allocate and initialize object
    if (object == null) {
      // Get object information, must be a versioned data container so use BASE_OBJECT here
      object = (JobOutputImpl) m_dispatcher.getObjectByUuid(PrefetchAdvice.PARTIAL, id, PortalEntityType.BASE_OBJECT);
    }
    BaseCollection colObj = object.getTAPIBaseCollection();
    int size = colObj.size();
    SearchResult[] sRes = new SearchResult[size];
    String name;
    for (int i = 0; i < size; i++) {
      MiniDataContainerVersion dCont = colObj.getMember(i);
      name = dCont.getClientFileName();
      Identifier metTypeID = MetaTypeDef.DATA_CONTAINER;
      Versionable obj = dCont.getVersionable();
      if (obj instanceof MiniDataContainer) {
        name = ((MiniDataContainer) obj).getName();
        metTypeID = ((MiniDataContainer) obj).getMetaType().getIdentifier();
      }
      sRes[i] = new SearchResultInfo(dCont.getCVersionIdentifier(), name, metTypeID);
    }
    return sRes;
  }

  /**
   * Resolves each element through getObjectByUuid with PARTIAL advice, so methodInit runs once per
   * element, and each info must be a VersionedDocument. Results keep the input order.
   */
  public SearchResult[] convertToMinis(RequestContext rc, VersionedElement[] versions) throws BaseException {
    SearchResult[] sRes = new SearchResult[versions.length];
    for (int i = 0; i < versions.length; i++) {
      VersionedDocument vDoc = (VersionedDocument) getObjectByUuid(rc, PrefetchAdvice.PARTIAL, versions[i].getIdentifier(),
              PortalEntityType.BASE_OBJECT);
      sRes[i] = new SearchResultInfo(vDoc.getIdentifier(),
              vDoc.getName(),
              vDoc.getObjectType());
    }
    return sRes;
  }
}

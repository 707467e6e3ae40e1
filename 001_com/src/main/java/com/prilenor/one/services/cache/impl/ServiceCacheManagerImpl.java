package com.prilenor.one.services.cache.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseRuntimeException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventContextUtil;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.impl.EventHandler;
import com.prilenor.one.component.event.impl.EventHandlerBaseImpl;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.cache.CacheCleaner;
import com.prilenor.one.services.cache.CacheGenerator;
import com.prilenor.one.services.cache.Cleanable;
import com.prilenor.one.services.cache.ServiceCacheFinder;
import com.prilenor.one.services.cache.ServiceCacheManager;
import com.prilenor.one.services.globalservicemanager.LocalServiceManager;
import com.prilenor.one.services.info.CachedClientObject;
import com.prilenor.one.services.info.CachedServiceObject;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.SessionManagerEventConst;
import com.prilenor.one.utils.BitVector;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SynchronizedTimedLRUHashtable;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * The CacheManager implementation.<br>
 * 
 * Keeps a timed LRU cache of clients keyed by client id, a cache of service 
 * data keyed by service id and client id, and the cache generators keyed by 
 * service id. Client entries are invalidated on session manager events.
 */
public class ServiceCacheManagerImpl implements ServiceCacheManager, Cleanable, EventHandler
{
  private static Log log = Log.getLog(ServiceCacheManagerImpl.class);
  
  /* This is the client cache table able to hold certain number of clients */
  private static SynchronizedTimedLRUHashtable mClientCache = null;

  /* This is the service cache table, initial capacity of 64 elements */
  private static Hashtable mServiceCache = null;
    
  /* reference of the lsm to get the instance of the sessionManager */
  private LocalServiceManager mLocalServiceManager = null;

  /* This is the cache generator table, initial capacity of 100 elements */
  private static HashMap mCacheGenerator = null;
  
  /**
   * GENERATOR_CACHE_SIZE and SERVICE_CACHE_SIZE are only initial capacities; the tables grow past
   * them.
   */
  private static final int GENERATOR_CACHE_SIZE = 100;
  private static final int SERVICE_CACHE_SIZE = 64;
  private static final int CLIENT_CACHE_SIZE = 4000;   
  /**
   * 15 * 60 * 1000 = 900000 ms, the lifetime handed to the client cache.
   */
  private static final int CLIENT_LIFETIME = (15 * 60 * 1000); 

  /* number of cleaner calls between cleanups */
  private static final int MAX_CLEAN_COUNT = 4; 
  
  /**
   * Stays null until setClient(ServerClient) runs; until then getClient() returns null for every
   * context.
   */
  private ServerClient serverClient = null;
  private LogWriter m_logWriter = null;
  
  private CacheGeneratorImpl defaultCacheGenerator = new CacheGeneratorImpl();
  
  private EventHandlerBaseImpl eventHandlerProxy = null;
  
  /**
   * The caches are static, so every instance of this class reads and writes the same three tables.
   */
  static 
  {
    //15 mins. clientlifetime
    mClientCache = 
      new SynchronizedTimedLRUHashtable(CLIENT_CACHE_SIZE,
                                        0.5f, 
                                        false, 
                                        true, 
                                        CLIENT_LIFETIME, 
                                        CLIENT_CACHE_SIZE);
    mServiceCache  = new Hashtable(SERVICE_CACHE_SIZE, 0.3f);  
    mCacheGenerator = new HashMap(GENERATOR_CACHE_SIZE, 0.3f);
  }
    
    /**
     * A log writer failure is only logged; writeMessage() then falls back to the class logger.
     */
    public ServiceCacheManagerImpl()
    {
      try
      {
        m_logWriter = LogWriterFactory.getInstance("brioone", 
            "log" + File.separator + "service.log");
      }
      catch(Throwable t)
      {
        log.error(t);
      }
      
      // Starts the shared cleaner thread if needed; execute() below then runs once per cleaner
      // interval.
      CacheCleaner cc = CacheCleaner.getDefaultInstance();
      cc.register(this);
    }


    /**
     * The first ServerClient wins; later calls leave it in place.
     */
    public void setClient(ServerClient client)
    {
      if(serverClient == null)
      {
        serverClient = client;
      }
      
      // The event listener is created only once; if creation fails, serverClient is already set
      // and the next call retries only the listener.
      if(eventHandlerProxy == null)
      {
        try
        {
          eventHandlerProxy = 
            new EventHandlerBaseImpl(SessionManagerEventConst.SESSIONMANAGER_LISTEN_EVENTS_MASK, 
                this, (byte) 2);
        }
        catch (BaseException e)
        {
          throw new BaseRuntimeException(e);
        }
      }
    }
    
    public void handle(CommonEvent event)
    {    
      if(event == null)
        return;
    
      // Only session manager events change the cache; any other type is just written to the log.
      if(event.getType().equals(SessionManagerEventConst.SESSIONMANAGER_EVENT) == true)
      {
        Iterator iter = event.getBody().iterator();
        boolean isHandled = false;
        // isHandled is never set here, so every field of the event is examined.
        while(isHandled == false && iter.hasNext() == true)
        {
          EventField field = (EventField)iter.next();
      
          /* fieldId contains the uuid of the changed record */ 
          Uuid fieldId = field.getFieldId(); 
          
          // Only modified records invalidate; the bits are tested in the order client, session,
          // session manager, and only the first one set is acted on.
          if(field.getChangeType().equals(EventFieldChangeType.EF_MODIFIED) == true)
          {
            BitVector subContext = field.getSubcontext();
        
            // bit 0: client, bit 1: session, bit 2: session manager
            if(EventContextUtil.isSet(subContext, SessionManagerEventConst.CLIENT_RELEASED) == true) 
            {
              invalidateClient(fieldId);
            }
            else if(EventContextUtil.isSet(subContext, SessionManagerEventConst.SESSION_RELEASED) == true) 
            {
              invalidateSession(fieldId);
            }
            else if(EventContextUtil.isSet(subContext, SessionManagerEventConst.INIT_NOTIFY) == true) 
            {
              invalidateSessionManager(fieldId);
            }
          }
        }
      }
      else
      {
        writeMessage("unknown type of event received = " + event.toString());
      }
    }

    /**
     * Removes only the client entry; service data cached for that client stays in the service
     * cache.
     */
    private void invalidateClient(Uuid clientId)
    {
      Object cachedClientObject;
      
      cachedClientObject = mClientCache.remove(clientId);
      
      if(DebugLog.SERVICE_CACHE_MANAGER.isDebugEnabled())
      {
        if(cachedClientObject == null)
          DebugLog.SERVICE_CACHE_MANAGER.debug("Client with Id [" + clientId + "] not found in cache.");
        else
          DebugLog.SERVICE_CACHE_MANAGER.debug("Client with Id [" + clientId + "] removed from cache.");
      }
    }
    
    private void invalidateSession(Uuid sessionId)
    {
      CachedClientObject[] cachedClientObjList;
      Uuid sessionIdTemp;
      RequestContext reqContext;
      
      // A null id would match no context worth dropping, so it is ignored.
      if(Uuid.isNullUuid(sessionId) == true)
        return;
      
      if(DebugLog.SERVICE_CACHE_MANAGER.isDebugEnabled() == true)
        DebugLog.SERVICE_CACHE_MANAGER.debug("Invalidating Session Id [" + sessionId + "].");
      
      // Works on an array copy of the values so invalidateClient() can remove entries while the
      // loop runs; every value must be a CachedClientObject or the cast fails.
      cachedClientObjList = (CachedClientObject[])(mClientCache.getValues()).toArray(EMPTY_CCO_LIST);
      
      //try to access the cachedClient which holds a session id as sessionId
      int len = cachedClientObjList.length;
      for(int i = 0; i < len; i++)
      {
        if(cachedClientObjList[i] != null)
        {
          reqContext = cachedClientObjList[i].getRequestContext();
          sessionIdTemp = reqContext.m_sessionId;
          
          if(sessionId.equals(sessionIdTemp) == true)
          {
            // Every cached client of the session is dropped, not just the first match.
            invalidateClient(reqContext.m_clientId);
          }
        }
      }
    }
    /**
     * Shared zero-length array used only to give toArray() the element type.
     */
    private static CachedClientObject[] EMPTY_CCO_LIST = new CachedClientObject[0];
    
    private void invalidateSessionManager(Uuid sessionManagerId)
    {     
      Uuid sessionManagerIdTemp;
      RequestContext reqContext;

      CachedClientObject[] cachedClientObjList;
      
      // Same pattern as invalidateSession(), but matches on the session manager id.
      if(Uuid.isNullUuid(sessionManagerId) == true)
        return;
      
      if(DebugLog.SERVICE_CACHE_MANAGER.isDebugEnabled() == true)
        DebugLog.SERVICE_CACHE_MANAGER.debug("Invalidating Session Manager Id [" + sessionManagerId + "].");
      
      cachedClientObjList = (CachedClientObject[])(mClientCache.getValues()).toArray(EMPTY_CCO_LIST);
      
      //try to access the cachedClient which holds a session manager id as sessionManagerId
      int len = cachedClientObjList.length;
      for(int i = 0; i < len; i++)
      {
        if(cachedClientObjList[i] != null)
        {
          reqContext = cachedClientObjList[i].getRequestContext();
          sessionManagerIdTemp = reqContext.m_sessionManagerId;
          
          if(sessionManagerId.equals(sessionManagerIdTemp) == true)
          {
            invalidateClient(reqContext.m_clientId);
          }
        }
      }
    }
    
    
    /**
     * @param ml the LocalServiceManager
     */
    public ServiceCacheManagerImpl(LocalServiceManager ml)
    {
      // this() must run first so logging and cleaner registration happen before the LSM is stored.
      this();
      init(ml);
    }    
    
    /**
     * 
     * @param ml the LocalServiceManager
     */
    public void init(LocalServiceManager ml)
    {   
      mLocalServiceManager = ml;
    }
      
    /**
     * This function returns a subject for the given request context 
     * @param      requestContext  Request's context associated with this cache request
     * @return  Subject object that is currently kept in the cache for this context
     * @throws BaseException if the client cannot be created
     */
    public Subject getSubject(RequestContext requestContext) throws BaseException
    {
      // Requires setClient(ServerClient) to have run; otherwise getClient() returns null and this
      // call throws NullPointerException.
      return getClient(requestContext).getSubject();
    }

    /**
     *  This method returns the client information related to a particular
     *  request context. During the start of request, the applicaion server
     *  will create an instance of request context. The request context is used
     *  by various components and needs to be passed to ServiceManagerImpl 
     *  to retrieve the information about the clients.
     *  
     *  This methods tries to get the conrespondant data of the particular
     *  clients from its client cache. When this fails, or the cached request
     *  context is outdated, it creates the client using the server client
     *  and stores it in the cache.
     *  
     * @param      requestContext  Request's context associated with this cache request
     * @return Client current active client object for this request context, or 
     *         <tt>null</tt> if the context or the server client is not set
     * @throws BaseException if the client cannot be created
     */
    public Client getClient(RequestContext requestContext) 
        throws BaseException
    {
      Client client = null;
      
      // Returns null when the context is null or no ServerClient has been set.
      if(requestContext != null && serverClient != null)
      {
        Uuid  clientId = null;
        CachedClientObject cachedClientObj = null;
        
        clientId = requestContext.getClientId();
          
        cachedClientObj = (CachedClientObject)mClientCache.get(requestContext.getClientId());
       
        // there is already at least one request context keyed with this clientId
        if(null != cachedClientObj)  
        {
          // A dirty context rebuilds the client and replaces the stored context, so later requests
          // compare against the new dirty count.
          if(requestContext.isDirty(cachedClientObj.getRequestContext().getDirtyCount()))
          {
            cachedClientObj.setClient(serverClient.createClient(requestContext));
            cachedClientObj.setRequestContext(requestContext);
           
            putClientCachedData(clientId, cachedClientObj);
          }

          client = cachedClientObj.getClient();
          // An entry can hold a null client, as setClient(RequestContext, Client) allows; the
          // client is built on demand and set on the cached object in place.
          if(client == null)
          {
            client = serverClient.createClient(requestContext);
            cachedClientObj.setClient(client);
          }
        }
        else
        {
          // Cache miss: the new client is stored together with this context, whose dirty count
          // becomes the reference.
          client = serverClient.createClient(requestContext);
          cachedClientObj = new CachedClientObject(requestContext, client);
          
          putClientCachedData(clientId, cachedClientObj);
        }
      }

      return client;
    }
    
   
     /** This function returns the cache data, which is generated by the 
      * <tt>CacheGenerator</tt>. If there is no cache generator, then the 
      * default generator is used to create/update the cache data object.
      * This method is the only method to both create a new cache instance
      * or return an existing instance
      * @param requestContext the request context making the cache request.
      * @param serverId Id of the server for which a cache of data is being requested.
      * @return the cached data, or <tt>null</tt> if the context or the server id is <tt>null</tt>
     * @throws BaseException if the subject cannot be obtained
      */
  public Object getCachedData(RequestContext requestContext, Uuid serverId) 
    throws BaseException
  {
    Object  cachedDataObj = null;
    // A null context or server id yields null and caches nothing.
    if(requestContext != null && serverId != null)
    {
       // Stays null on the refresh path, so updateCacheData() always receives a null subject; only
       // the create path fetches one.
       Subject subject = null;
       Object  cachedServiceDataObj = null; 
       Uuid  clientId = null;
       CacheGenerator cacheGen = null; 
       Uuid serviceId = null;
       CachedServiceObject cachedServiceObj = null;
       
       clientId = requestContext.getClientId();

       serviceId = serverId;

       // check whether there is an element with the same server id present in the cache
       cachedServiceObj = getCachedServiceObject(serviceId, clientId);

       if(null != cachedServiceObj)
       {
         // Refreshes when the context's dirty count differs from the stored one or when no data is
         // held.
         if(requestContext.isDirty(cachedServiceObj.getDirtyCount())  || (cachedServiceObj.getCachedData() == null))
         {
            // check whether there is a cache generator keyed for this server id
            cacheGen = (CacheGenerator)mCacheGenerator.get(serviceId);
            if(cacheGen == null)
            {
              cacheGen = defaultCacheGenerator;
            }
            // The generator may return the same object or a new one; either way it replaces the
            // stored data.
            cachedServiceDataObj = 
            cacheGen.updateCacheData(requestContext, subject,
                cachedServiceObj.getCachedData()); 
            
            cachedServiceObj.setCachedData(cachedServiceDataObj);
       
            // Recording the current dirty count stops the next request with the same count from
            // refreshing again.
            cachedServiceObj.setDirtyCount(requestContext.getDirtyCount());
       
            putCachedServiceData(serviceId, clientId, cachedServiceObj);
         }
       } 
       else
       {
         //create a new CachedServiceObject and populate it with the information
         // and store it in the cache
         log.info("Creating new cache element");
         // Fetching the subject may itself create and cache the client for this context.
         subject = getSubject (requestContext);

         cacheGen = (CacheGenerator)mCacheGenerator.get(serviceId);
      
          if(cacheGen == null)
          {
            cacheGen = defaultCacheGenerator;
          }
          cachedServiceDataObj = 
            cacheGen.createCacheData(requestContext, subject); 
         
          //create default objects to maintain the current request status 
          cachedServiceObj = 
          new CachedServiceObject(requestContext.getDirtyCount(),
              cachedServiceDataObj);
          putCachedServiceData(serviceId, clientId, cachedServiceObj);          
       }
       cachedDataObj = cachedServiceObj.getCachedData();
    }
    return cachedDataObj;
  }
    
    /***
     * This function sets the cached data generator. Server can call this function to notify
     * the manager the generator in effect for this particular server. In absense of 
     * calling this function the cache manager will use a default generator to generate
     * the cache data. However, if a server needs to create its own version of the cache
     * data, it needs call this function first. This function only sets the <tt>CacheGenerator</tt>
     * and does not start a cache generation. 
     * @param cacheGen Cache generator to be used, This generator should implement the
     *                     <tt>com.prilenor.one.services.cache.CacheGenerator</tt> interface. This value can be
     *                     <tt>null</tt> in which case, the caller is requesting to release
     *                     a generator
     * @param serverId ID of the server whose generator is this.
     * @return      CacheGenerator having the <tt>CacheGenerator</tt> that was previously set before this call
     * @see CacheGeneratorImpl     
    */
  public CacheGenerator setCacheGenerator(CacheGenerator cacheGen, Uuid serverId)
  {
    CacheGenerator oldGenerator = null;

    // A null generator is stored as a null value, which get() reads as absent, so the service
    // falls back to the default generator; returns null if none was set before.
    oldGenerator = (CacheGenerator)mCacheGenerator.get(serverId);
    mCacheGenerator.put(serverId, cacheGen);
    return oldGenerator;
  }

  /**
   * This function is called from the other functions of this class to insert a 
   * clientobject into the Client object cache.
   * @param clientId      Id of the client
   * @param clientObject  Object that needs to be inserted into the cache
   */
  private void putClientCachedData(Uuid clientId, Object clientObject)
  { 
    mClientCache.put(clientId, clientObject);
  }
  
  /**
   * This function is called from the other functions of this class to insert a 
   * cachedServiceObject into the Service cache.
   * @param serviceId           Id of the service
   * @param clientId            Id of the client
   * @param cachedServiceObject Object that needs to be inserted into the cache
   */
  private void putCachedServiceData(Uuid serviceId, 
                                    Uuid clientId,
                                    Object cachedServiceObject)
  {
    Hashtable serviceTable = null;
    
    // The per-service table is created on first use; execute() never trims these tables, only the
    // client cache.
    serviceTable = (Hashtable)mServiceCache.get(serviceId);
    
    if(null == serviceTable)
    {
      serviceTable = new Hashtable();
      mServiceCache.put(serviceId, serviceTable); 
    }
    serviceTable.put(clientId, cachedServiceObject);
  }
  
  /**
   * This function is called from the other functions of this class to retrieve a 
   * cachedServiceObject from the Service cache.
   * @param serviceId           Id of the service
   * @param clientId            Id of the client
   * @return CachedServiceObject Object associated with the service  
   */
  private CachedServiceObject getCachedServiceObject(Uuid serviceId,
                                                     Uuid clientId)
  {
    Hashtable serviceTable = null;
    
    serviceTable = (Hashtable)mServiceCache.get(serviceId);
    
    // Null when either the service or the client has no entry.
    if(null == serviceTable)
    {
      return null;
    }
    
    return (CachedServiceObject) serviceTable.get(clientId);
  }

  /**
   * This method gets the subject related to a particular request context
   * directly from the server client, bypassing the cache.
   * 
   * @param      requestContext  Request's context associated with this cache request
   * @return Subject The subject that is associated with a particular request context
   * @throws BaseException if the subject cannot be obtained
   */
  private Subject getSubjectFromSessionManager(RequestContext requestContext) throws BaseException
  {
     return serverClient.getSubject(requestContext); 
  }
  

    /**
     * Replaces any cached entry for the client unconditionally; the context must not be null, and
     * a null client is rebuilt later by getClient().
     */
    public void setClient(RequestContext requestContext, Client client) throws BaseException
    {
      CachedClientObject cachedClient = null;
      Uuid clientId = requestContext.getClientId();
      
      cachedClient = new CachedClientObject(requestContext, client);
      putClientCachedData(clientId, cachedClient);
    }

/**
  * This is called by the cache cleaners. an object that needs to execute ServiceCacheManager's 
  * execute() function needs to register itself.
  * Primarily, the cache goes thru the client cache and removes the expired elements.
  
  * @param cacheInterval  Interval after which the cache is cleaned 
  * @param count Number of times this cleaner is called. 
  * @return always false
*/
    public boolean execute(long cacheInterval, long count)
    {
       boolean doCleanup = (count % MAX_CLEAN_COUNT) == 0;
       
       if(DebugLog.CACHE_STATUS.isDebugEnabled() == true)
         DebugLog.CACHE_STATUS.debug("Cache Cleanup routine called with count = " + count);
         
       // The client cache is collected on every pass, whatever the count.
       mClientCache.performGC();
      
       if(DebugLog.CACHE_STATUS.isDebugEnabled() == true)
       {
         DebugLog.CACHE_STATUS.debug("The Size of the Client Cache is : " + mClientCache.size());
         DebugLog.CACHE_STATUS.debug("The Size of the Service Cache is : " + mServiceCache.size());
         DebugLog.CACHE_STATUS.debug("The Size of the Generator Cache is : " + mCacheGenerator.size());
       }
       
       // CacheCleaner ignores this value.
       return false;
    }
    
    /**
     * Writes the message to the log file.
     * @param mesg the message to be written in the log file.
     */
    private void writeMessage(String mesg)
    {
      if(m_logWriter != null)
        m_logWriter.writeMessage(mesg);
      else
      log.always(mesg);
    }

    /**
     * Manual harness: builds contexts under keys "1" to "4", then reads the file two bytes at a
     * time, trims each pair into a key and requests data for the matching context; any exception
     * for one key is dropped and reading continues.
     */
    public static void main(String args[])
    {
      try
    {
        ServiceCacheManager mgr = null;
        
        Hashtable hash = new Hashtable();
        Uuid clientId = new Uuid(true);
        Uuid sessionId = new Uuid(true);
        Uuid userId = new Uuid(true);
        Uuid serviceId = new Uuid(true);
       
         // This is for the requestContext
         Thread.sleep(1000);
         hash.put("1", new RequestContext(clientId, sessionId,userId,(short)0,""));
         clientId = new Uuid(true);
         sessionId = new Uuid(true);
         userId = new Uuid(true);
         Thread.sleep(1000);
         hash.put("2", new RequestContext(clientId, sessionId,userId,(short)0,""));
         clientId = new Uuid(true);
         sessionId = new Uuid(true);
         userId = new Uuid(true);
         Thread.sleep(1000);
         hash.put("3", new RequestContext(clientId, sessionId,userId,(short)0,""));
         clientId = new Uuid(true);
         sessionId = new Uuid(true);
         userId = new Uuid(true);
         hash.put("4", new RequestContext(clientId, sessionId,userId,(short)0,""));

             mgr = ServiceCacheFinder.getServiceCacheManager();
             mgr.setCacheGenerator(new CacheGeneratorImpl(), serviceId);

          String key;
          byte[] byteArray = new byte[2];
          RequestContext rc;
          
          File file = new File("d:\\test.txt");
          FileInputStream fis = new FileInputStream(file);
            while(fis.read(byteArray) > -1)
            {
             try
             {
             key = new String(byteArray).trim();
             log.always(key);
             rc = (RequestContext)hash.get(key);
             Object cachedDataObj = 
               mgr.getCachedData(rc, serviceId); 
             
             mgr.getSubject(rc);

             Uuid contextClientId = ((RequestContext)hash.get(key)).getClientId();
             if(cachedDataObj.toString().equalsIgnoreCase(contextClientId.toString()))
             {
              if(log.isInfoEnabled())
                log.info(cachedDataObj + "\n" + contextClientId + " are same\n");
             }
             else
             {
             if(log.isInfoEnabled())
               log.info(cachedDataObj + " and " + contextClientId + " are not same");
             }  
             }
             catch(Exception ioe)
             {
             }
           }

    }
      catch(Exception ex)
    {
      log.error(ex.getMessage());
    }
    }
  }

package com.prilenor.one.services.mgmt.usage.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.mgmt.logging.xml.XMLFileLayout;
import com.prilenor.one.mgmt.usage.UsageEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.mgmt.log4jservice.proxy.Log4jServiceProxy;
import com.prilenor.one.services.mgmt.usage.UsageFilterCriteria;
import com.prilenor.one.services.mgmt.usage.UsageService;
import com.prilenor.one.services.mgmt.usage.idl.IUsageService;
import com.prilenor.one.services.mgmt.usage.idl.IUsageServiceHelper;
import com.prilenor.one.services.mgmt.usage.utils.UsageServiceIdlUtility;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.TimedObject;

import java.util.HashMap;

import org.apache.log4j.spi.LoggingEvent;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.SystemException;

/**
 * The UsageServiceProxy is responsible for establishing it's own connection
 * with the remote UsageService and functioning as a buffer between the client
 * and the server object.
 */

public class UsageServiceProxy extends Log4jServiceProxy implements UsageService
{
    /**
    * A local reference to the TimedObject which holds the cache map of
    * enabled flags.
    */

    private TimedObject m_usageServiceCache = null;

    /**
    * This String is used as a key into the usageServiceCache to represent the 
    * isEnabled flag - a Boolean.
    */
    private static String USAGE_SERVICE_IS_ENABLED_KEY = "UsageServiceIsEnabledKey";

	/**
	 * Constructor for the UsageServiceProxy object.
	 */

	public UsageServiceProxy(Client client, IUsageService server)
		throws BaseException
	{
		super(client, server);
    	// The configured lifetime is treated as minutes and turned into milliseconds. For example,
    	// 5 gives 5 * 1000 * 60 = 300000 ms.
    	m_usageServiceCache = new TimedObject(Configuration.USAGE_SERVICE_CACHE_LIFE_TIME * 1000L*60L);
    }


    /**
    * Checks whether the usage system is enabled, using the cached value if present.
    * @throws BaseException 
    * @return boolean
    */

    //IUsageService.isSystemEnabled

    public boolean isEnabled()
        throws BaseException
    {        
        boolean isEnabled = false;
        // getCacheMap never returns null, so a missing key is the only cache miss here. All flags
        // share one map: the global flag under USAGE_SERVICE_IS_ENABLED_KEY, event flags under the
        // event name, and filter flags under the criteria string. These keys must not collide.
        HashMap cache = getCacheMap();

        if (cache!= null && cache.get(USAGE_SERVICE_IS_ENABLED_KEY) != null)
        {
            isEnabled = ((Boolean)cache.get(USAGE_SERVICE_IS_ENABLED_KEY)).booleanValue();
        }
        else
        {
            try
            {
                IUsageService usageServer = (IUsageService)getIBusinessService();
                isEnabled = usageServer.isSystemEnabled(getIRequestContext());
                // The value is cached only after the remote call succeeds. On a remote error
                // nothing is cached and the default false is left.
                cacheValue(cache,USAGE_SERVICE_IS_ENABLED_KEY,isEnabled);
            }
            catch (SystemException systemException)
            {
                UsageServiceIdlUtility.convert(systemException);
            }
            catch(IBaseException ibaseException)
            {
                UsageServiceIdlUtility.convert(ibaseException);
            }
        }
        return isEnabled;
    }

    /**
     * Enables or disables the usage system.
     * @throws BaseException 
     */

     //IUsageService.setSystemEnabled();
     public void setEnabled(boolean systemState)
        throws BaseException            
    {
         try
         {
             IUsageService usageServer = (IUsageService)this.getIBusinessService();
             usageServer.setSystemEnabled(getIRequestContext(),systemState);
             // The cache is updated only after the server accepts the change, so a failed call
             // leaves the old cached value.
             cacheValue(getCacheMap(),USAGE_SERVICE_IS_ENABLED_KEY,systemState);
         }
         catch (SystemException systemException)
         {
             UsageServiceIdlUtility.convert(systemException);
         }
         catch (IBaseException ibaseException)
         {
             UsageServiceIdlUtility.convert(ibaseException);
         }
     }

    /**
     * Checks whether the given event type is enabled.
     * @param The event type to check.
     * @throws BaseException 
     * @return boolean
     */
    //IUsageService.isEventEnabled();

     public boolean isEnabled(UsageEventType eventType)
        throws BaseException
     {
         boolean isEnabled = false;       
         // Event flags are keyed by the event name alone.
         String key =eventType.getName();
         HashMap cache = getCacheMap();
            
         if (cache!= null && cache.get(eventType.getName()) != null)
         {
            isEnabled = ((Boolean)cache.get(key)).booleanValue();
         }
         else
         {
             try
             {
                 IUsageService usageServer = (IUsageService)getIBusinessService();
                 isEnabled = usageServer.isEventEnabled(getIRequestContext(), UsageServiceIdlUtility.convert(eventType));
                 cacheValue(cache, key, isEnabled);
             }
             catch (SystemException systemException)
             {
                 UsageServiceIdlUtility.convert(systemException);
             }
             catch(IBaseException ibaseException)
             {
                 UsageServiceIdlUtility.convert(ibaseException);
             }
         }
         return isEnabled;
         
     }

     /**
      * Enables or disables the given event type.
      * @param The event type to set.
      * @throws BaseException 
      */

     //IUsageService.setEventEnabled()
     public void setEnabled(UsageEventType eventType, boolean isEnabled)
        throws BaseException
     {
         try
         {
             IUsageService usageServer = (IUsageService)getIBusinessService();
             usageServer.setEventEnabled(getIRequestContext(),UsageServiceIdlUtility.convert(eventType),isEnabled);
             cacheValue(getCacheMap(),eventType.getName(),isEnabled);
         }
         catch (SystemException systemException)
         {
             UsageServiceIdlUtility.convert(systemException);
         }
         catch(IBaseException ibaseException)
         {
             UsageServiceIdlUtility.convert(ibaseException);
         }
     }

     /**
      * Enables or disables the filters for the given event type; clears the cache.
      * @param The event type to set.
      * @param The filter criteria to set.
      * @throws BaseException 
      *
      */

     //IUsageService.setObjectTypeEnabled
     public void setEnabled(UsageEventType eventType, UsageFilterCriteria filterCriteria, boolean isEnabled)
        throws BaseException
     {
         // The whole cache is dropped before the remote call, even if that call then fails. The
         // next lookup of any flag goes back to the server.
         m_usageServiceCache.setObject(null);
         try
         {
             IUsageService usageServer = (IUsageService)getIBusinessService();
             usageServer.setObjectTypeEnabled(getIRequestContext(),UsageServiceIdlUtility.convert(eventType),UsageServiceIdlUtility.convert(filterCriteria),isEnabled);
         }
         catch (SystemException systemException)
         {
             UsageServiceIdlUtility.convert(systemException);
         }
         catch(IBaseException ibaseException)
         {
             UsageServiceIdlUtility.convert(ibaseException);
         }
     }

     /**
     * Checks whether the given event type is enabled for the filter criteria.
     * Only results for open standard document events are cached.
     * @param The event type to check.
     * @param The filter criteria to check.
    
     * @throws BaseException 
     * @return boolean
     */

     //IUsageService.isObjectTypeEnabled
     public boolean isEnabled(UsageEventType eventType, UsageFilterCriteria filterCriteria)
        throws BaseException
     {
         boolean isEnabled =false;
         // The key is the criteria string only, without the event type. This works because only
         // one event type is ever cached. Two criteria with the same string share one entry.
         String key =  filterCriteria.toString();
         HashMap cache = getCacheMap();
         // For any other event type the cache is set to null, so cacheValue skips it and every
         // call goes to the server.
         if ( (! eventType.getIdentifier().equals(UsageEventType.OPEN_STANDARD_DOCUMENT_EVENT_ID)))
            cache = null;

         if (cache!= null && cache.get(key) != null)
         {
            isEnabled = ((Boolean)cache.get(key)).booleanValue();
         }
         else
         {
             try
             {
                 IUsageService usageServer = (IUsageService)getIBusinessService();
                 isEnabled = usageServer.isObjectTypeEnabled(getIRequestContext(), UsageServiceIdlUtility.convert(eventType), UsageServiceIdlUtility.convert(filterCriteria));
             
                 cacheValue(cache,key,isEnabled);
             }
             catch (SystemException systemException)
             {
                 UsageServiceIdlUtility.convert(systemException);
             }
             catch(IBaseException ibaseException)
             {
                 UsageServiceIdlUtility.convert(ibaseException);
             }
         }
         return isEnabled;
     }

     /**
      * Gets the cache map if there is one, else creates an empty one and
      * Returns it.
      * @return HashMap
      */

     private HashMap getCacheMap()
     {
         // When the timed object holds nothing, a new empty map is returned but not stored. It
         // becomes the cache only when cacheValue stores it.
         HashMap cache = (HashMap)m_usageServiceCache.getObject();
         if (cache== null)
            cache = new HashMap();
         return cache;
     }

     /**
      * Caches a value in the cache map and sets the timed object with the
      * cache map
      * @param cache The cache map in question
      * @param key The key for the value stored in the cache
      * @param value The value to cache in the cache map
      */
     private void cacheValue(HashMap cache, String key, boolean value)    
     {
         if (cache != null && m_usageServiceCache !=null)
         {
            // The map is stored back into the timed object so that a newly created map becomes the
            // live cache.
            cache.put(key,new Boolean(value));
            m_usageServiceCache.setObject(cache);
         }
     }


    /**
     * Nothing is caught here, so a CORBA SystemException, which is unchecked, reaches the caller
     * unconverted. No request context is sent with the event.
     */
    public void track(UsageEvent event)
    {

        ( ((IUsageService)getIBusinessService())).track(UsageServiceIdlUtility.convert(event));

    }
        
    public void log(LoggingEvent event)
    {
        // Only log events whose message is a UsageEvent are forwarded; all others are dropped
        // without notice.
        Object message = event.getMessage();
        if (message instanceof UsageEvent)
        {
            track((UsageEvent)message);
        }

    }

    /**
     * Log a list of usage events to the usage service.
     * Each XML String is parsed and its message is sent to the usage service.
     *
     * @param events List of usage events
     */

    public void logList(String[] events) throws BaseException
    {
        Object iUsageEvents = null;
        // A null array sends nothing.
        if (events != null)
        {
            String[] usageEventStrings = new String[events.length];
			for (int i=0;i<events.length;i++)
			{
				// Each entry is parsed from XML before the try block, so parse errors are not
				// converted. The message must be a String or the cast fails.
				usageEventStrings[i] =  (String)XMLFileLayout.fromXML(events[i]) .getMessage();
			}
            try
            {
                ((IUsageService)getIBusinessService()).logList(UsageServiceIdlUtility.convert(usageEventStrings));
            }
            catch ( SystemException se )
            {
                UsageServiceIdlUtility.convert(se);
            }
        }
     }


    public void setGarbageCollectionExpiration(long expirationTime)
        throws BaseException
    {
        try
        {
            IUsageService usageServer = (IUsageService)getIBusinessService();
            usageServer.setGarbageCollectionExpiration(getIRequestContext(),expirationTime);
        }
         catch (SystemException systemException)
         {
             UsageServiceIdlUtility.convert(systemException);
         }
         catch (IBaseException ibaseException)
         {
             UsageServiceIdlUtility.convert(ibaseException);
         }

    }

    public long getGarbageCollectionExpiration()
        throws BaseException
    {
        // Stays 0 if the remote call fails without the conversion throwing.
        long expTime = 0;
        try
        {
            IUsageService usageServer = (IUsageService)getIBusinessService();
            expTime = usageServer.getGarbageCollectionExpiration(getIRequestContext());
        }
         catch (SystemException systemException)
         {
             UsageServiceIdlUtility.convert(systemException);
         }
         catch (IBaseException ibaseException)
         {
             UsageServiceIdlUtility.convert(ibaseException);
         }
        return expTime;
    }

    public  void setGarbageCollectionInterval(long expirationTime)
        throws BaseException
    {
        try
        {
            IUsageService usageServer = (IUsageService)getIBusinessService();
            usageServer.setGarbageCollectionInterval(getIRequestContext(),expirationTime);
        }
         catch (SystemException systemException)
         {
             UsageServiceIdlUtility.convert(systemException);
         }
         catch (IBaseException ibaseException)
         {
             UsageServiceIdlUtility.convert(ibaseException);
         }
    }



    public long getGarbageCollectionInterval()
        throws BaseException
    {
        long expTime = 0;
        try
        {
            IUsageService usageServer = (IUsageService)getIBusinessService();
            expTime = usageServer.getGarbageCollectionInterval(getIRequestContext());
        }
         catch (SystemException systemException)
         {
             UsageServiceIdlUtility.convert(systemException);
         }
         catch (IBaseException ibaseException)
         {
             UsageServiceIdlUtility.convert(ibaseException);
         }
        return expTime;
                
                
     }

    public void setDBUsername(String username) throws BaseException
    {
        try
        {
            IUsageService usageServer = (IUsageService)getIBusinessService();
            // The database credential calls pass the full request context, while the other calls
            // pass getIRequestContext.
            usageServer.setDBUsername(getFullIRequestContext(), UsageServiceIdlUtility.convert(username));
        }
        
        catch (SystemException systemException)
        {
            UsageServiceIdlUtility.convert(systemException);
        }
        catch (IBaseException ibaseException)
        {
            UsageServiceIdlUtility.convert(ibaseException);
        }
    }

    public String getDBUsername() throws BaseException
    {
        String username = null;
        
        try
        {
            IUsageService usageServer = (IUsageService)getIBusinessService();
            username = usageServer.getDBUsername(getFullIRequestContext());
        }
        
        catch (SystemException systemException)
        {
            UsageServiceIdlUtility.convert(systemException);
        }
        catch (IBaseException ibaseException)
        {
            UsageServiceIdlUtility.convert(ibaseException);
        }
        return username;
    }

    public void setDBPassword(String password) throws BaseException
    {
        try {
            IUsageService usageServer = (IUsageService)getIBusinessService();
            // The key is locked before it is read for encryption. The finally block always unlocks
            // it, even when encryption or the remote call fails. The password crosses the wire
            // only in encrypted form.
            lockEncryptionKey();
            IEncryptedText epassword = UsageServiceIdlUtility.encrypt(password, getEncryptionKey());
            usageServer.setDBPassword(getFullIRequestContext(), epassword);
        }
        catch (SystemException systemException) {
            UsageServiceIdlUtility.convert(systemException);
        }
        catch (IBaseException ibaseException)
        {
            UsageServiceIdlUtility.convert(ibaseException);
        }
        finally {
            unlockEncryptionKey(true);
        }


    }

    /**
     * The password is never returned; a masked value is given instead.
     */

    public String getDBPassword() throws BaseException
    {

        // A fixed mask is returned without a remote call, so the stored password cannot be read
        // through this proxy.
        return "******";
    }


	public static UsageServiceProxy getInstance(Client client, IBusinessService server)
		throws InternalException, BaseException
	{
		Object iServer = null;
        try
        {
            // Narrowing throws BAD_PARAM when the server object is not an IUsageService. That is
            // turned into an InternalException carrying the CORBA message.
            IUsageService usageServer = IUsageServiceHelper.narrow(server);
              return new UsageServiceProxy(client, usageServer);
		}
        catch (BAD_PARAM bpe)
        {
			throw new InternalException(
				"BAD_PARAM" + bpe.getMessage());
		}
	}
}

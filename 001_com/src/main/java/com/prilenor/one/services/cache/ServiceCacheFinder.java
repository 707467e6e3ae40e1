package com.prilenor.one.services.cache;

import com.prilenor.one.services.cache.impl.ServiceCacheManagerImpl;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.services.globalservicemanager.proxy.LSMProxy;

/**
 *	         The class <tt>ServiceCacheFinder</tt> helps servers in finding <tt>ServiceCacheManager</tt>
 *	         instance. This static utility class uses the local service manager to come up with
 *	         its "ServiceCacheManager". 
 * @see com.prilenor.one.client.Client
 */

public class ServiceCacheFinder
{
  /* the service cache manager, created on first request */
  private static ServiceCacheManager mServiceCacheManager = null;
  
  /** This method returns the ServiceCacheManager. The instance is created on the first call
   * and the same instance is returned on subsequent calls.
   * @return ServiceCacheManager instance of the default cache manager as configured in the 
   *                  system. ServiceCacheManager can implement a method like execute() and can 
   *                  register itself as a cleaner so that the cache can optimize the cache for 
   *                  this particular server object
   * @throws GSMException            Throws exception if the LSM cannot be found 
   * @see com.prilenor.one.services.cache.ServiceCacheManager
   */
  static public ServiceCacheManager 
  getServiceCacheManager() throws GSMException
  { 
    // Created once and then reused, so every caller shares one manager and one set of static
    // caches.
    if (null == mServiceCacheManager)
    {
      LSMProxy lsmProxy = LSMFinder.getLSM();
      // Nothing is stored when the LSM is missing, so a later call tries again.
      if (null == lsmProxy)
         throw new GSMException();
         
      // Constructing the manager also registers it with the default CacheCleaner, which starts the
      // cleaner thread.
      mServiceCacheManager =
         new ServiceCacheManagerImpl(lsmProxy);
    }     
        
    return mServiceCacheManager;
  }
}

package com.prilenor.one.services.cache.impl;

import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.cache.BaseCachedObject;
import com.prilenor.one.services.cache.CacheGenerator;
import com.prilenor.one.services.sessionmanager.RequestContext;

/**
 * Fallback generator for any service with no generator of its own; its data is an empty
 * BaseCachedObject.
 */
public class CacheGeneratorImpl implements CacheGenerator
{
  private static int count = 0;

  public void init(BusinessService service)
  {

  }

  /**
   * Ignores the context and subject; each call returns a new, separate object.
   */
  public Object createCacheData(RequestContext requestContext, Subject subject)
  {
    return new BaseCachedObject();
  }
  
  /** 
   * <tt>ServiceCacheManager</tt> calls this function to reinitialize the server's specific
   * cache data. This method can be called to reinitialize the data or
   * update the data. In terms of an RDBMS, this method can have a logic to
   * update the cached data instead of deleting all the data and reinserting
   * all data. @see  ServiceCacheManager
   * @param requestContext the request context making the cache request.
   * @param subject the subject making the cache request.
   * @param cachedData the current cached data, may be <tt>null</tt>.
   * @return cached data.
   */
  public Object updateCacheData(RequestContext requestContext,
      Subject subject,
      Object cachedData)
  {
    // Only a missing object is replaced; an existing one is returned unchanged, so refreshes keep
    // the same instance.
    if(cachedData == null)
    {
      cachedData = new BaseCachedObject();
    }

    return cachedData;
  }

}

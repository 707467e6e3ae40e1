package com.prilenor.one.services.cache;

import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.sessionmanager.RequestContext;

/** 
 * To allow servers to manipulate the cached data, a caller needs to provide 
 * this implementation to the cache manager. In absense of an implementation of 
 * this interface, <tt>ServiceCacheManager</tt> will use default class's implementation.
 * @see ServiceCacheManager
 * @see CacheGeneratorImpl
 */
public interface CacheGenerator 
{
	/** 
	  * This function creates the cache data structure. This function should use
	  * the request context and/or subject of the request to create
	  * the instance of the cache data structure. The server should add all
   	  * the data that has been requested in the request to this cache data
 	  * structure. The cache data object should cache data only, and not information
	  * like whether the cache is still valid. That information should still be
	  * available to the server components via the request
	  * @param requestContext the request context making the cache request.
	  * @param subject the subject making the cache request.
	  * @return Object   instance of the cache data
	  */
	Object createCacheData(RequestContext requestContext, Subject subject);

	/** 
	  * This function updates the current cache data. during a cache update operation,
	  * the cache manager will not create a new instance of the cache and assosiate it
	  * with a request's context. This function is named update here just to differentiate
	  * it from <tt>createCacheData</tt> method. Usually, when a new instance of a cache is 
	  * created, it needs to be populated with some data. However, when the generator is asked to 
	  * "update" the data object, it need only to "update" it. Of course, this method can decide that
	  * there is not anything to update and that the current/same data object can be returned to the 
	  * caller
	  * @param requestContext the request context making the cache request.
	  * @param subject the subject making the cache request.
	  * @param cacheData current cache data
	  * @return Object current cache data.
	  * @see createCacheData
	  */
  	Object updateCacheData(RequestContext requestContext, Subject subject, Object cacheData);

}

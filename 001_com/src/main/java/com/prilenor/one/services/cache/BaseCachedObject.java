package com.prilenor.one.services.cache;

/** 
 * Default object that will be created by the CacheGeneratorImpl. This object 
 * is empty and server component's are expected to manipulate this object using 
 * their own implementation of the <tt>CacheGenerator</tt> 
 * <tt>cache generator</tt>
 * @see CacheGenerator
 * @see CacheGeneratorImpl 
 */
public class BaseCachedObject 
{
}

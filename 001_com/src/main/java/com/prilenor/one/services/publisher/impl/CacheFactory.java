/*
 * Builds a Cache from a type name matched ignoring case: null or "null" gives NullCache, "hash"
 * gives HashCache and "lru" gives LRUCache. Any other name throws BaseException PUB_018 with the
 * name as its argument.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;

/**
 *  Factory which creates caches of the requested type.
 */
public class CacheFactory
{
    static final public String CACHE_HASH = "hash";
    static final public String CACHE_LRU = "lru";
    static final public String CACHE_NULL = "null";


    public static Cache getInstance() throws BaseException
    {
        // The type comes from a system property and defaults to LRU when the property is unset.
        return getInstance( System.getProperty( "brio.one.pub.cache.type", CACHE_LRU ) );
    }


    public static Cache getInstance( String type ) throws BaseException
    {
        new NullCache();
        Cache res;
        if ( ( type == null ) || ( type.equalsIgnoreCase( CACHE_NULL ) ) )
            res = new NullCache();
        else if ( type.equalsIgnoreCase( CACHE_HASH ) )
            res = new HashCache();
        else if ( type.equalsIgnoreCase( CACHE_LRU ) )
            res = new LRUCache();
        else throw new BaseException( "publisher", "PUB_018", new String[]{ type } );

        return res;
    }

}

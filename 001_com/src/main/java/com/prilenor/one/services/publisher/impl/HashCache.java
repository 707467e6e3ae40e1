/*
 * Cache named "hash" that keeps published references in a Hashtable, keyed by name.
 */
package com.prilenor.one.services.publisher.impl;

import java.util.Enumeration;
import java.util.Hashtable;

class HashCache extends CacheBase
{
    Hashtable m_cache = new Hashtable();

    HashCache()
    {
        super("hash");
    }

    public Object get(String name)
    {
        // A null name returns null here instead of reaching the Hashtable, which does not accept
        // null keys.
        return name==null ? null : m_cache.get(name);
    }

    public void put(String name, Object publishedRef)
    {
        m_cache.put(name, publishedRef);
    }

    public Object remove(String name)
    {
        return m_cache.remove(name);
    }
    
    public Enumeration keys()
    {
        return m_cache.keys();
    }
}

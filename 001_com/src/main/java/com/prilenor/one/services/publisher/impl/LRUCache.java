package com.prilenor.one.services.publisher.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

/**
 * LRUCache relies on the Pointer class to implement a doubly-linked
 * list. The fundamental operations we need to support are:
 *   get(String) - get an object by its cache key.
 *   put(String,Object) - place an object by its cache key.
 *
 * The public operations lock the cache for thread safety.
 *
 */

class LRUCache extends CacheBase
{
    /**
     * From brio.one.pub.cache.size, default 100.
     */
  protected static int CACHE_SIZE;
  static
  {
    try
    {
      // A non-numeric property falls back to 100.
      CACHE_SIZE=(new Integer(System.getProperty("brio.one.pub.cache.size", "100"))).intValue();
    }
    catch(Throwable t)
    {
      CACHE_SIZE=100;
    }
  }

  protected Pointer m_cacheHead = null;
  protected Pointer m_cacheTail = null;
  protected Pointer m_cacheFree = null;

  protected Pointer m_cache[] = null;

  protected int m_items = 0; // number of valid entries.

  // various statistics
  protected long m_hits;
  protected long m_gets;
  protected long m_puts;

  /**
   * Create a new cache w/ a default name.
   */
  LRUCache()
  {
    this(-1); // CACHE_SIZE # of nodes
  }

  /**
   * Create a new cache w/ a default name.
   * @param maxobjects maximum # of objects.
   */
  LRUCache(int maxobjects)
  {
    this(maxobjects, "lru");
  }

  /**
   * Create a new cache
   * @param maxobjects maximum # of objects.
   * @param name identifier for this cache instance.
   */
  LRUCache(int maxobjects, String name)
  {
    super(name);

    // Any value below 1 means CACHE_SIZE.
    if ( maxobjects < 1 )
    {
      maxobjects = CACHE_SIZE;
    }

    //init cache array
    m_cacheFree = null;
    m_cache = new Pointer[maxobjects];

    //init cache elements.
    for(int i = 0; i < maxobjects; i++)
    {
      m_cache[i] = new Pointer(null,null,null,null);
      // For i == 0 the index -1 throws and is caught, leaving node 0 without a prev. The free list
      // ends up chained 0..n-1 in both directions.
      try
      {
        m_cache[i-1].m_next = m_cache[i];
        m_cache[i  ].m_prev = m_cache[i-1];
      }
      catch(IndexOutOfBoundsException e)
      {
        // exception for first node
      }
    }

    m_cacheFree = m_cache[0]; // all cache nodes in free list.
  }    // LRUCache()

  // -----------------------------------------------------------------------
  // Base class overrides.
  // -----------------------------------------------------------------------

  /**
   * Get a cached object by key from this cache. If the object is not found,
   * reload() is called.
   * @param key key to associate with cached object
   * @return the cached object.
   */
  public Object get(String key)
  {
    Object result = null;
    Pointer p = null;

    synchronized(this)
    {
      p = getFromCache( key );
      // reload() runs under the lock, and its result is returned but not stored.
      result = (p != null) ? p.m_object : reload(key);
    }
    return result;
  }    // get()

  /**
   * Reload a cache object. This method is called from get() to load an
   * object when a key isn't found; it runs while get() holds the lock.
   */
  protected Object reload(String key)
  {

    return null;
  }    // reload()

  /**
   * Retrieve an Pointer from the cache by key.
   * @param key key of Pointer to get from the cache
   * @return reference to cache node if found, otherwise null. Side effect:
   * the Pointer is moved to the head of the cache.
   * Callers must hold the lock on this cache.
   */
  Pointer getFromCache(String key)
  {
    Pointer p = null;
    m_gets++;

    // This is a linear scan from the most recent node; a hit also moves the node to the head.
    p = m_cacheHead;
    for(; p != null; )
    {
      if ( p.m_key.equals( key ) )
      {
        if ( p == m_cacheHead ) // pointer stays in place
        {
          m_hits++;
          return p;
        }
        else
        {
          if ( p == m_cacheTail )
          {
            m_cacheTail = p.m_prev;
          }

          if ( p.m_prev != null )
          {
            p.m_prev.m_next = p.m_next;
          }

          if ( p.m_next != null )
          {
            p.m_next.m_prev = p.m_prev;
          }

          // put p at top of queue
          p.m_prev = null;
          p.m_next = m_cacheHead;

          if ( p.m_next != null )
          {
            p.m_next.m_prev = p;
          }

          m_cacheHead = p;
          m_hits++;
          return p;
        }
      }
      else
      {
        p = p.m_next;
      }
    }
    return p;
  }    // getFromCache()

  /**
   * Place an object onto the cache if the cache is enabled. When the cache
   * is full, the least recently used node is reused.
   */
  public void put(String key, Object value)
  {
    // A disabled cache drops puts silently, but get() still reads.
    if ( !isEnabled() )
    {
      return;
    }

    synchronized(this)
    {
      writeToCache( key, value );
    }
  }    // put()

  protected void write(String key, Object f)
  {
  }

  /**
   * Write a computed or calculated object to the cache. Called from put()
   * while the lock is held.
   */
  protected void writeToCache(String key, Object f)
  {
    m_puts++;
    Pointer p = null;
    // For an existing key the object is replaced, and getFromCache has already moved the node to
    // the head; m_items is unchanged.
    p = getFromCache( key );
    if ( p != null )
    {
      // use the known node if we've done a getFromCache()
      // recently w/ this key.
      p.m_object = f;
      write(key,f);
      return;
    }

    p = m_cacheFree;
    // pull a node from the free list

    if ( p != null )
    {
      // from free nodes.
      m_cacheFree = m_cacheFree.m_next;
      p.m_prev = null;
      p.m_next = null;
      // m_items grows only when a free node is taken, so it never exceeds the array length.
      ++m_items;
    }
    else // from filled nodes
    {
      // When the cache is full, the least recently used tail is reused. Its old key and object are
      // overwritten without calling the remove(key,obj) hook.
      p = m_cacheTail;

      if ( p != null )
      {
        m_cacheTail = p.m_prev;
        p.m_prev = null;
        if ( m_cacheHead == p )
        {
          m_cacheHead = null;
        }
      }
    }
    p.m_next = m_cacheHead;
    m_cacheHead = p;
    if ( p.m_next != null )
    {
      p.m_next.m_prev = p;
    }

    if ( m_cacheTail == null )
    {
      m_cacheTail = p;
    }
    else
    {
      // The new tail still points at the reused node, so the link is cut.
      m_cacheTail.m_next = null;
    }

    //set the object
    p.m_key = key;
    p.m_object = f;
    write(key,f);
  }    // writeToCache()

  /**
   * Remove an Pointer from the cache by key.
   * @param key key of object to remove
   * @return the removed object, or null
   */
  public Object remove(String key)
  {
    Object result = null;
    synchronized(this)
    {
      result = removeFromCache( getFromCache( key ) );
    }
    return result;
  }    // remove()

  /**
   * Removes an Pointer from the cache. Called from remove() while the lock
   * is held.
   * Removes reference to node and places into free list regardless of
   * last usage information.
   * @param p
   */
  private Object removeFromCache(Pointer p)
  {
    if ( p == null )
    {
      return null;
    }

    // This is reached only through getFromCache, which has already moved p to the head, so fixing
    // the head and tail ends is enough to unlink it.
    if ( m_cacheTail == p )
    {
      m_cacheTail = p.m_prev;
      if ( m_cacheTail != null )
      {
        m_cacheTail.m_next = null;
      }
    }

    if ( m_cacheHead == p )
    {
      m_cacheHead = p.m_next;
      if ( m_cacheHead != null )
      {
        m_cacheHead.m_prev = null;
      }
    }

    p.m_prev = null;
    p.m_next = m_cacheFree;

    if ( p.m_next != null )
    {
      p.m_next.m_prev = p;
    }

    m_cacheFree = p;
    --m_items;
    // The hook runs after p is back on the free list; p still holds its old key and object.
    remove(p.m_key,p.m_object);
    return p.m_object;
  }    // removeFromCache()

  protected void remove(String key,Object obj)
  {}

  /**
   * for use of asking what is in the cache.
   */
  public Enumeration keys()
  {
    synchronized(this)
    {
      // The keys are copied under the lock, so the enumeration does not see later changes.
      return Enumerator.getInstance( getKeys() );
    }
  }

  protected String[] getKeys()
  {
    // The array is sized by m_items; the keys are ordered from most to least recently used.
    String keys[] = new String[m_items];
    Pointer p = m_cacheHead;
    int i = 0;
    while( p != null )
    {
      keys[i++] = p.m_key;
      p = p.m_next;
    }
    return keys;
  }

  /**
   * Produce statistics for this LRU cache.
   * @param os
   */
  public void stats(OutputStream os) throws IOException
  {
    super.stats(os);
    os.write((toString()).getBytes());
  }

  // -----------------------------------------------------------------------
  // Cache queue nodes.
  // -----------------------------------------------------------------------

  /**
   * Node in the cache queue.
   */
  class Pointer
  {
    Pointer m_next;
    Pointer m_prev;
    Object m_object; // accessible object
    String m_key; // key of object for searching or removing

    Pointer(Pointer next,Pointer prev,String key,Object object)
    {
      m_next = next;
      m_prev = prev;
      m_key = key;
      m_object = object;
    }
  }    // class Pointer
}

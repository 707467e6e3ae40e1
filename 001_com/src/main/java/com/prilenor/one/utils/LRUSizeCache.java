package com.prilenor.one.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * An LRU cache.  <code>remove()</code>, <code>get()</code>, and 
 * <code>put()</code> all update the LRU ordering.  The size bounds
 * on this cache are in terms of a user-determined maximum size and
 * an expiration time.  Values are <code>Strings</code>. 
 * 
 */
public class LRUSizeCache {

  // Maintaining the LRU order is performed as follows:
  //   We have a LinkedList which is ordered so that the most
  //   recently accessed elements are at the front. At the back
  //   of the list are the oldest elements (which may be removed
  //   when full).
  //   Whenever an element is accessed (i.e. set/get), remove
  //   the key from its current position (if present) and
  //   add it as first key.
  //   When an element gets inserted and max size has been
  //   exceeded remove last keys.
  // Cache keys are stored explicitly in a Map and in the
  // LinkedList singly.
  //   
  private Map cache = new HashMap();
  private LinkedList lruList = new LinkedList();
  /**
   * Limits the total length of all values in chars, not the number of entries.
   */
  private int maxSize; // in characters

  private int currentSize = 0; 
  /**
   * Milliseconds. A value of 0 or less means entries never expire.
   */
  private int lifetime;      // in milliseconds

  public static void main(String[] arg) throws Exception {
    // arg[0] is maxSize in characters and arg[1] the lifetime in seconds. Each input line is
    // stored as both key and value.
    LRUSizeCache cache = new LRUSizeCache( Integer.parseInt( arg[0] ),
                                           Integer.parseInt( arg[1] ) );
    BufferedReader in = new BufferedReader( new InputStreamReader( System.in ) );
    String s;
    while ((s = in.readLine()) != null) {
      cache.put( s, s );
      Iterator i = cache.keySet().iterator();
      System.out.println( "  size = " + cache.getCurrentSize() );
      while ( i.hasNext() ) {
        System.out.println( "  -> " + i.next() );
      }
    }
  }

  /**
   * Completely clears the cache (the Map and the LinkedList).
   */
  public void clear() {
    cache = new HashMap(); 
    lruList = new LinkedList();
    currentSize = 0;
  }

  /**
   * Returns the value identified by the key and updates
   * the LRU ordering. If the keys does not exist it returns
   * <code>null</code>.
   */
  public String get(Object key) {
    // The size can exceed maxSize only if the bookkeeping broke, so this fails fast.
    if (currentSize > maxSize) {
      throw new IllegalStateException( "cache state corrupted" );
    }
    CacheEntry entry = (CacheEntry) cache.get( key );
    if (entry == null) {
      return null;
    } else if (entry.isExpired()) {
      // Expired entries are dropped lazily here, keeping map, list and size in step.
      cache.remove( key );
      lruList.remove( key );
      currentSize -= entry.getSize();
      return null;
    } else {
      noteUsed( key );
      return ((CacheEntry) cache.get( key )).getValue();
    }
  }

  /**
   * Unconditionally inserts the value identified by the
   * key into the cache. 
   * @param key - the identifier for the item being inserted.
   * @param value - the object being inserted.  Must be a String.
   * @return the old value of the entry for that key if the entry
   * was not expired
   * @throws IllegalArgumentException if value is not a String.
   */
  public Object put(Object key, Object value) {
    if (!(value instanceof String)) {
      throw new IllegalArgumentException(
          "this Map only accepts Strings as values" );
    }

    // Cache may contain an entry for this key which needs to be expired.
    // We need to check it, because if present, we want to return it.
    CacheEntry oldValue = (CacheEntry) cache.get( key );
    // A replaced entry's size is subtracted first. Replacing a 5-char value with an 8-char one
    // adds 3 net.
    if (oldValue != null) {
      currentSize -= oldValue.getSize();
    }

    CacheEntry entry = new CacheEntry( (String) value );
    currentSize += entry.getSize();
    cache.put( key, entry );

    // Move key to beginning of LRU ordering (happens even if the
    // key was already present in the Map and its values was replaced).
    noteUsed( key );

    // If the size limit has been exceeded, drop expired entries,
    // then the least recently used ones.
    if (currentSize > maxSize) {
      // Expired entries go first, then the least recently used from the tail. The new key is at
      // the head, so it goes last. A value longer than maxSize empties the whole cache, itself
      // included, ending at size 0.
      removeExpired();
      while (currentSize > maxSize) {
        CacheEntry removedEntry = 
          (CacheEntry) cache.remove( lruList.getLast() );
        lruList.removeLast();
        currentSize -= removedEntry.getSize();
      }
      if (currentSize > maxSize) {
        throw new IllegalStateException( "cache state corrupted" );
      }
    }
    // The replaced value is returned unless it had already expired.
    if (oldValue != null && !oldValue.isExpired()) {
      return oldValue.getValue();
    } else {
      return null;
    }
  }

  /**
   * Removes the the element with key <code>key</code> from the cache.
   * Does nothing if the key does not exist.
   *
   * @return the pre-existing value of the entry for that key if not expired
   */
  public Object remove(Object key) {
    lruList.remove( key );
    CacheEntry entry = (CacheEntry) cache.remove( key );
    if (entry != null) {
      currentSize -= entry.getSize();
    }
    if (entry != null && !entry.isExpired()) {
      return entry.getValue();
    } else {
      return null;
    }
  }

  /**
   * Returns the keys of the cache as a Set instance, after removing
   * expired entries.
   * NOTE: the Set is backed by the Map, <b>not</b> the LinkedList.
   * There is no way to update the LinkedList or the current size
   * when objects are removed via Set.remove().
   */
  public Set keySet() {
    removeExpired();
    return cache.keySet();
  }

  /**
   * Returns the size in characters of the values present in the cache. This should 
   * not exceed the <code>maxSize</code>.
   */
  public int getCurrentSize() {
    return currentSize;
  }

  /**
   * Constructs a new cache of up to <code>maxSize</code> characters in size. 
   * The expiration time (<code>maxLifetime</code>) is measured in seconds 
   * (where 0 or less means unlimited).
   * 
   * @param maxSize - The maximum total length of the values in the cache.
   * @param maxLifetime - The max length of time for which a value is cached (in 
   * 		seconds).  0 or less means unlimited.
   */
  public LRUSizeCache(int maxSize, int maxLifetime) {
    this.maxSize = maxSize;
    // Seconds to milliseconds: 60 becomes 60000. Inputs above 2147483 seconds overflow the int
    // product.
    this.lifetime = maxLifetime * 1000;
  }

  // marks an element as most recently used

  private void noteUsed(Object key) {
    // LinkedList.remove(Object) scans the list, so each access costs time linear in the number of
    // keys.
    lruList.remove( key );
    lruList.addFirst( key );
  }

  // sweep cache and remove expired elements.
  
  private void removeExpired() {
    // With lifetime 0 the sweep still runs, but isExpired() is then always false.
    if ( lifetime < 0 ) {
      return;
    }
    Iterator it = cache.entrySet().iterator();
    while ( it.hasNext() ) {
      Map.Entry entry = (Map.Entry)it.next();
      CacheEntry cEntry = (CacheEntry)entry.getValue();
      if (cEntry.isExpired()) {
        // Removing through the iterator avoids ConcurrentModificationException during the sweep.
        it.remove();
        lruList.remove( entry.getKey() );
        currentSize -= cEntry.getSize();
      }
    }
  }

  /** 
   * Class that holds the value, its size and the expiration time of an entry.
   *
   */
  private class CacheEntry {
    private long expiration;
    private String value;
    private int size;

    public CacheEntry(String value) {
      this.value = value;
      // Size is String.length(), the count of UTF-16 chars.
      this.size = value.length();
      // expiration stays 0 when lifetime is 0 or less. isExpired() never reads it then.
      if ( lifetime > 0 ) {
        this.expiration = new Date().getTime() + lifetime;
      }
    }

    public String getValue() {
      return value;
    }

    public long getSize() {
      return size;
    }

    public boolean isExpired() {
      if (lifetime <= 0) {
        return false;
      }
      return expiration < new Date().getTime();
    }
  }

}

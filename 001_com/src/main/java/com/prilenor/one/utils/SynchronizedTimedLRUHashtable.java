package com.prilenor.one.utils;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Set;

/**
 * Each method overridden here holds this table's monitor, so those calls never run at the same
 * time on one instance.
 */
public class SynchronizedTimedLRUHashtable extends TimedLRUHashtable {

  public SynchronizedTimedLRUHashtable(int capacity, int limit) {
    // This form turns on LRU updates for both get and put, with ttl 0. The other short
    // constructors leave both off.
    this(capacity, 0.75F, true, true, 0L, limit);
  }  
    
  public SynchronizedTimedLRUHashtable(int capacity, 
                                       float loadFactor, 
                                       boolean lruOnGet,
                                       boolean lruOnPut,
                                       long ttl,
                                       int limit) {
    
    super(capacity, loadFactor, lruOnGet, lruOnPut, ttl, limit);

  }

  /**
   * Constructs a new, empty hashtable with the specified capacity, load factor,
   * and timed-lru related details.
   *
   * @param     capacity   the initial capacity of the hashtable.
   * @param     loadFactor the load factor of the hashtable.
   * @param     lruOnGet is true if a get operation should make the element most recently used.
   * @param     lruOnPut is true if a put operation should make the element most recently used.
   * @param     ttl the range (in milliseconds) until a object marked for deletion will live
   *            before being forcibly removed from the cache.
   */
  public SynchronizedTimedLRUHashtable(int capacity, 
                                       float loadFactor, 
                                       boolean lruOnGet,
                                       boolean lruOnPut,
                                       long ttl) {
    
    super(capacity, loadFactor, lruOnGet, lruOnPut, ttl);
    
  }
  
  /**
   * Constructs a new, empty hashtable with the specified capacity, load factor,
   * and timed-lru related details.
   *
   * @param     capacity   the initial capacity of the hashtable.
   * @param     loadFactor the load factor of the hashtable.
   * @param     lruOnGet is true if a get operation should make the element most recently used.
   * @param     lruOnPut is true if a put operation should make the element most recently used.
   */
  public SynchronizedTimedLRUHashtable(int capacity, 
                                       float loadFactor, 
                                       boolean lruOnGet,
                                       boolean lruOnPut) {
    
    // ttl 0 goes through the five-argument constructor, so no limit is passed to the superclass.
    this(capacity, loadFactor, lruOnGet, lruOnPut, 0L);
    
  }

  /**
   * Constructs a new, empty hashtable with the specified initial capacity
   * and default load factor.
   *
   * @param     capacity   the initial capacity of the hashtable.
   */
  public SynchronizedTimedLRUHashtable(int capacity) {

    this(capacity, 0.75F, false, false);
  }

  /**
   * Constructs a new, empty hashtable with a default capacity and load
   * factor.
   */
  public SynchronizedTimedLRUHashtable() {

    this(11, 0.75F, false, false);

  }

  /**
   * Constructs a new, empty hashtable with a capacity sufficient to hold the
   * mappings in <code>t</code> and a default load factor. The mappings
   * themselves are not copied.
   * @param t The map whose size determines the initial capacity.
   */
  public SynchronizedTimedLRUHashtable(Map t) {

    // The capacity is twice the size plus one, but at least 11: a map of size 20 gives 41, and one
    // of size 3 gives 11. Only t.size() is read, and a null t throws.
    this(Math.max(2 * t.size() + 1, 11), 0.75F, false, false);
  }

	/**
	 * Enumerates over Hashtable keys.
	 * @return the enumerator.
	 */
	public synchronized Enumeration keys() {

    // The lock covers only creating the enumeration. Stepping through it afterwards runs outside
    // the lock.
    return super.keys();

	}


	/**
	 * Enumerates over Hashtable elements.
	 * @return the enumerator.
	 */
	public synchronized Enumeration elements() {

    return super.elements();

	}

	/**
	 * Tests whether a value exists in the hashtable.
	 * @param   value a value to search for.
	 * @return  <code>true</code> if some key maps to the
	 *          <code>value</code> argument in this hashtable;
	 *          <code>false</code> otherwise.
	 */
	public synchronized boolean containsValue(Object value) {

		return super.containsValue(value);

	}

	/**
	 * Tests whether some key maps into the specified value
	 * in this hashtable.
	 * @param   key   a key to search for.
	 * @return  <code>true</code> if the specified key exists in
	 *          the hashtable; <code>false</code> otherwise.
	 */
	public synchronized boolean containsKey(Object key) {

		return super.containsKey(key);

	}

  /**
   * Returns the value to which the specified key is mapped in this hashtable.
   * @param   key   a key in the hashtable.
   * @return  the value to which the key is mapped in this hashtable;
   *          <code>null</code> if the key is not mapped to any value in
   *          this hashtable.
   * @see     com.prilenor.one.utils.SynchronizedTimedLRUHashtable#put
   */
	public synchronized Object get(Object key) {

		// With lruOnGet set, a get may reorder entries, so reads take the lock as well.
		return super.get(key);

	}

  /**
   * Maps the specified <code>key</code> to the specified
   * <code>value</code> in this hashtable. <p>
   *
   * The value can be retrieved by calling the <code>get</code> method
   * with a key that is equal to the original key.
   *
   * @param      key     the hashtable key.
   * @param      value   the value.
   * @return     the previous value to which the key is mapped in this hashtable.
   * @see     com.prilenor.one.utils.SynchronizedTimedLRUHashtable#get
   */
	public synchronized Object put(Object key, Object value) {

    return super.put(key, value);

	}


  /**
   * Removes the key (and its corresponding value) from this
   * hashtable.
   * @param   key   the key that needs to be removed.
   * @return  the value to which the key had been mapped in this hashtable,
   *          or <code>null</code> if the key did not have a mapping.
   */
	public synchronized Object remove(Object key) {

    return super.remove(key);

	}


	/**
	 * Copies all of the mappings from the specified map to this one.
	 *
	 * These mappings replace any mappings that this one had for any of the
	 * keys currently in the specified Map.
	 *
	 * @param t Mappings to be stored in this map.
	 */
	public synchronized void putAll(Map t) {

    // The whole copy runs under one lock, so no other synchronized call on this table runs between
    // the individual puts.
    super.putAll(t);

	}


	/**
	 * Clears this hashtable so that it contains no keys.
	 */
	public synchronized void clear() {

		super.clear();
	}


	/**
	 * Creates a copy of this hashtable.
	 *
	 * @return a clone of the hashtable.
	 */
	public synchronized Object clone() {

    return super.clone();

	}

 	/**
	 * Returns a set view of the keys contained in this map.
	 * @return a set view of the keys contained in the map.
	 */
	public synchronized Set keySet() {

    // Only obtaining the view is locked. Callers that need a stable iteration synchronize on this
    // table around the loop.
    return super.keySet();

	}


	/**
	 * Returns a set view of the mappings contained in this map.
	 *
	 * @return a set view of the mappings contained in this map.
	 */
	public synchronized Set entrySet() {

    return super.entrySet();

  }

	/**
	 * Returns a collection view of the values contained in this map.
	 *
	 * @see Collection
	 * @return a collection view of the values contained in this map.
	 */
	public synchronized Collection values() {

    return super.values();

	}

  /**
	 * Compares the specified Object with this Map for equality.
	 * @see Map
	 * @param o Object to be compared for equality with this hashtable
	 * @return true if the specified Object is equal to this Map
	 */
  public synchronized boolean equals(Object o) {

    // Only this table is locked, not o.
    return super.equals(o);

  }

}

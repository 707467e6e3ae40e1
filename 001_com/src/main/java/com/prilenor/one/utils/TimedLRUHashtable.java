package com.prilenor.one.utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The table is its own TTLEntryPtr: it serves as the sentinel of a circular doubly linked TTL
 * list, so m_ttlHead and m_ttlTail point back to this table when the list is empty. Entries live
 * in per-bucket MRUCache objects indexed by key hash.
 */
public class TimedLRUHashtable extends Dictionary implements Map, Cloneable,
		Serializable, TTLEntryPtr {

	/**
	 * Upper bound on how many discarded bucket caches m_recycle keeps for reuse; any beyond this
	 * are dropped.
	 */
	private static final int RECYCLE_SIZE = 
		SimpleUtility.getIntProperty("TIMEDLRU_RECYCLE_SIZE", 50);
	
	// entry factory
	
	private static final int CACHED_ENTRY_SIZE = 
			SimpleUtility.getIntProperty("TIMEDLRU_CACHED_ENTRY_SIZE", 100);
		
	/**
	 * Pool of bucket caches released by rehash and clear. getMRUCache reuses them oldest first.
	 */
	private ArrayList m_recycle;
	
	private KeySet m_keyset;
	private EntrySet m_entryset;
	EntryFactory m_eFactory;
  
	/* hash table structure data item */
	MRUCache[] m_mruCache;

	/* maximum capacity */
	int m_maxSize;

	/**
	 * contains the current number in the hashtable.
	 */
	int m_tLRUsize;

	/**
	 * contains the threshold. If the size exceeds threshold,
	 * the hashtable will be rehashed.
	 * @serial
	 */
	int m_threshold;
  
	/* number of entries in the ttl list */
	int m_ttlGCCount;

	/* time to live */
	long m_ttlValue;
  
	/**
	 * load factor of the hash table
	 */
	float m_loadFactor;
	
	/**
	 * Time to live enable flag
	 */
	boolean m_ttlEnabled;
  
	/**
	 * Resetable cache
	 */
	boolean m_resetEnabled;
  
	/**
	 * Time to live points to the tail of the linked list of MRU
	 * entries. The normal MRU list points to the head of the list.
	 */
	TTLEntryPtr m_ttlHead;	// head of ttl is the most current item
	TTLEntryPtr m_ttlTail;	// tail of ttl is the oldest item (garbage)

	/**
	 * Entry Observer
	 */
	GCObserver m_observer;
	
	public TimedLRUHashtable() {
		this(11, 0.75f, false, false);
	}
	
	public TimedLRUHashtable(int capacity){
		this(capacity, 0.75f, false, false);
	}
	
	public TimedLRUHashtable(int capacity, float gcLoadFactor, 
			boolean resetEnabled, boolean ttlEnabled) {
		this(capacity, gcLoadFactor, resetEnabled, ttlEnabled, 0, Integer.MAX_VALUE);
	}
	
	public TimedLRUHashtable(int capacity, float gcLoadFactor, 
			boolean resetEnabled, boolean ttlEnabled, long ttlValue) {
		this(capacity, gcLoadFactor, resetEnabled, ttlEnabled, ttlValue, Integer.MAX_VALUE);
	}
	
	public TimedLRUHashtable(int capacity, int maxSize) {
		this(capacity, 0.75f, true, true, 0, maxSize);
	}
	
	public TimedLRUHashtable(int capacity, float gcLoadFactor, 
			boolean resetEnabled, boolean ttlEnabled, long ttlValue, int maxSize) {

	    // Compared against the raw argument before setMaxSize maps 0 or less to unlimited, so
	    // maxSize 0 still throws for any positive capacity.
	    if (capacity > maxSize) throw new IllegalArgumentException("capacity > maxSize");
	    
	    m_eFactory = new EntryFactory(CACHED_ENTRY_SIZE);
	    // An empty TTL list has head and tail both pointing at this table; performGC and
	    // validateTTLList stop when they reach it.
	    setNextTTL(this);
	    setPrevTTL(this);

	    m_loadFactor = gcLoadFactor;
		m_recycle = new ArrayList();
		m_resetEnabled = resetEnabled;
		m_ttlEnabled = ttlEnabled;
		m_ttlValue = ttlValue;
		setMaxSize(maxSize);
		allocateCache(capacity);
	}

	// this doesn't make a deep copy
	public TimedLRUHashtable(Map t) {
		// Twice the source size plus one keeps the copy below its 0.75 threshold, e.g. 20 entries
		// give 41 buckets and threshold 30. The minimum is 11 buckets.
		this(Math.max(2*t.size()+1, 11), 0.75f, false, false);
		putAll(t);
	}

	private void addRecycle(MRUCache cache) {
		
		if (cache != null) {
			if (m_recycle.size() < RECYCLE_SIZE) {
				m_recycle.add(cache);
			}
		}
	}

	private void allocateCache(int newCapacity) {
		
		m_mruCache = new MRUCache[newCapacity];
		// Truncates, e.g. 11 buckets at 0.75 give threshold 8, and 23 give 17.
		m_threshold = (int)(newCapacity * m_loadFactor);
	}
	private MRUCache getMRUCache() {
		
		MRUCache newCache;
		
		if (m_recycle.size() == 0) {			
			newCache = new MRUCache(this, m_eFactory, m_resetEnabled, m_ttlEnabled);
		} else {
			// A recycled cache keeps the factory it was built with but takes this table's current
			// flags below.
			newCache = (MRUCache)m_recycle.remove(0);
			newCache.m_enabled = m_ttlEnabled;
			newCache.m_reset = m_resetEnabled;
		}
		return newCache;
	}
	
	private int getHashIndex(Object key) {
		
		if (key == null) {
			throw new NullPointerException();
		}
		// Masking the sign bit keeps the index non-negative for negative hashCode values; the
		// modulo gives 0..length-1. A null key throws NullPointerException.
		final int mask = 0x7FFFFFFF;
		return ((key.hashCode() & mask) % m_mruCache.length); 
	  }
	
	/*
	 * Performs the Garbage Collection if time exceeds TTL
	 */
	public void performGC() {

		// Only runs when TTL is enabled; otherwise neither age nor maxSize evicts anything.
		if (isEnabled()) {
			long now = System.currentTimeMillis();
			while(true) {
				// Works from the tail, the oldest entry, and stops at the first live entry while
				// size is within maxSize, so the cost follows the number evicted.
				TTLEntryPtr end = m_ttlTail;
				if (end == this) {
					// list is empty - might still have some in cache
					// but that's OK
					break;
				}
				// An entry goes if it has expired or if the table is over maxSize. Over capacity,
				// the oldest entries are dropped even though they are still live.
				if (((MRUEntry)end).getTTL() > now && m_tLRUsize <= m_maxSize) {
					// break out if the last record has not expired nor exceeds max size capacity
					break;
				}
				// remove this entry from the linked list
				((MRUEntry)end).unlink();
				// remove it from the tail of the ttl list
				((MRUEntry)end).unlinkTTL();
				m_ttlGCCount--;
				m_tLRUsize--;
				// The observer runs after the entry is unlinked and counted out, so the table it
				// receives no longer holds that key.
				if (m_observer != null) {
					m_observer.notify(this, ((MRUEntry)end).m_key, ((MRUEntry)end).m_value);
				}
			}
		}
	}

	public void setObserver(GCObserver observer) {
		m_observer = observer;
	}

	public GCObserver getObserver() {
		return m_observer;
	}

	/*
	 * If cache is enabled, then put entry at the
	 * head of the time to live
	 */
	public MRUEntry moveToTTLHead(MRUEntry entry, boolean newEntry) {
		
		if (!isEnabled()) {
			return entry;
		}
		
		// add currentTime to timeout to determine expiration TTL
		entry.setTTL(System.currentTimeMillis() + m_ttlValue);
		// Unlinks first so a re-touched entry is not linked in two places.
		entry.unlinkTTL();
		// Inserts between the sentinel and the old head. On an empty list m_ttlHead is this table,
		// so setPrevTTL on it also makes the entry the tail.
		entry.setPrevTTL(this);
		entry.setNextTTL(m_ttlHead);
		m_ttlHead.setPrevTTL(entry);	
		m_ttlHead = entry;
		
		// increment gc count only if its a completely new entry
		if (newEntry) {
			m_ttlGCCount++;
		}
		return entry;
	}

	/*
	 * Returns the number of keys in this 
	 * hashtable.
	 */
	public int size() {
		return m_tLRUsize;
	}

	/*
	 * Returns the number of keys eligible for garbage collection
	 */
	public int gcSize() {
		return m_ttlGCCount;
	}

	/*
	 * Tests if this HashMap maps no keys to values.
	 */
	public boolean isEmpty() {
		return m_tLRUsize == 0;
	}

	/**
	 * Returns an enumeration of the hash table's keys.
	 */
	public Enumeration keys() {

		ArrayListEnumerator keys = new ArrayListEnumerator();

		for (int i = 0; i < m_mruCache.length; i++) {
		
			if (m_mruCache[i] != null) {
				m_mruCache[i].keys(keys);
			}
		}
		return keys;
	}
	
	/*
	 * Bulk Element Extractor - fast way to extract all items in one shot
	 */
	public ArrayList getValues() {

		// Presized to the current count plus slack so the list should not need to grow.
		ArrayList list = new ArrayList(m_tLRUsize + 2);
		
		for (int i = 0; i < m_mruCache.length; i++) {
		
			if (m_mruCache[i] != null) {
				m_mruCache[i].addValues(list);
			}
		}
		return list;
	}
	
	/*
	 * Returns an enumeration of the hash table's values.
	 */
	public Enumeration elements() {

		ArrayListEnumerator vals = new ArrayListEnumerator();
		
		for (int i = 0; i < m_mruCache.length; i++) {
		
			if (m_mruCache[i] != null) {
				m_mruCache[i].elements(vals);
			}
		}
		return vals;
	}
	
	/*
	 * Tests if some key maps into the specified value
	 * in this table.
	 */
	public boolean containsValue(Object value) {

		if (value == null){
			throw new NullPointerException();
		}        
	
		for (int i = 0; i < m_mruCache.length; i++) {
		
			if (m_mruCache[i] != null) {
				if (m_mruCache[i].containsValue(value) == true) {
					return true;
				}
			}
		}
		return false;
	}	
	
	/*
	 * Tests if the specified object is a key in this hashtable.
	 */
	public boolean containsKey(Object key) {
	    
		int index = getHashIndex(key);
	    
		if (m_mruCache[index] == null) {
			return false;
		} 
		return m_mruCache[index].containsKey(key);
	}

	/*
	 * Gets the object associated with the specified key in the
	 * hashtable.
	 */
	public Object get(Object key) {
	    
	    int index = getHashIndex(key);
		// getHashIndex has already rejected a null key, so hashCode here cannot fail on null.
		int keyHash = key.hashCode();
	     
	    if (m_mruCache[index] == null) {
	    	return null;
	    } 
	    return m_mruCache[index].get(key, keyHash);
	}

	/*
	 * Puts the specified element into the hashtable, using the specified
	 * key.
	 */
	public Object put(Object key, Object value) {

		int index = getHashIndex(key);
		int keyHash = key.hashCode();
	
		if (m_mruCache[index] == null) {
			m_mruCache[index] = getMRUCache();
		}
		Object ret = m_mruCache[index].put(key, keyHash, value);
	    
		// Checked after the bucket put. Growth starts once m_tLRUsize reaches m_threshold, e.g. at
		// 8 with 11 buckets.
		if (m_tLRUsize >= m_threshold) {
			// Rehash the table if the threshold is exceeded
			rehash();
		}
	
		return ret;
	}

	/*
	 * Rehashes the content of the table into a bigger table.
	 * This method is called automatically when the hashtable's
	 * size exceeds the threshold.
	 */
	protected void rehash() {
	    
		MRUCache[] oldMap = m_mruCache;
		// The new length is 2n+1 (11, 23, 47, ...). The new array replaces m_mruCache before the
		// old buckets are drained, so rehash(MRUEntry) places each entry into the new array.
		allocateCache((oldMap.length * 2) + 1);
	    
		for (int i = 0; i < oldMap.length; i++) {
	        
			if (oldMap[i] != null) {
				oldMap[i].rehash();
				// The drained bucket goes back to the pool, up to RECYCLE_SIZE.
				addRecycle(oldMap[i]);
			}
		}	
	}

	/**
	 * Places one entry into its bucket in the current array, creating the bucket on demand.
	 */
	void rehash(MRUEntry entry) {
		int index = getHashIndex(entry.getKey());
	    
		if (m_mruCache[index] == null) {
			m_mruCache[index] = getMRUCache();
		}
		m_mruCache[index].moveToHead(entry);
	}
	
	/**
	 * Removes the element corresponding to the key. Does nothing if the
	 * key is not present.
	 */
	public Object remove(Object key) {
	    int index = getHashIndex(key);
	    
	    // don't dig deeper if list isn't there.
	    if (m_mruCache[index] == null) {
	    	return null;
	    } 
	    return m_mruCache[index].remove(key, key.hashCode());
	}

	/**
	 * Copies all of the mappings from the specified Map to this one.
	 *
	 * These mappings replace any mappings that this one had for any of the
	 * keys currently in the specified Map.
	 */
	public void putAll(Map t) {

		// Goes through put, so each insert applies the null-key rule and can trigger a rehash.
		for (Iterator i = t.entrySet().iterator(); i.hasNext(); ) {
			Map.Entry e = (Map.Entry) i.next();
			put(e.getKey(), e.getValue());
		}
	}

	/**
	 * Clears the hash table so that it has no more elements in it.
	 */
	public void clear() {
		for (int i = 0; i < m_mruCache.length; i++) {
		
			if (m_mruCache[i] != null) {
				m_mruCache[i].clear();
				addRecycle(m_mruCache[i]);
				// A null slot lets lookups return at once without asking the bucket.
				m_mruCache[i] = null;
			}
		}
		// there can still be some in the gc list - so reset.
		m_ttlGCCount = 0;
	}
	
	/**
	 * Creates a clone of the hashtable. A shallow copy is made,
	 * the keys and elements themselves are not copied.
	 * This is a relatively expensive operation.
	 */
	public Object clone(){

		// The copy keeps the flags and TTL value but not maxSize or the observer.
		TimedLRUHashtable t = new TimedLRUHashtable(m_threshold, m_loadFactor, 
				m_resetEnabled, m_ttlEnabled, m_ttlValue);
		// Same length as the source, so every bucket keeps its index. Each bucket is cloned
		// against t so its entries belong to the copy.
		t.m_mruCache = new MRUCache[m_mruCache.length];
		
		for (int i = 0; i < m_mruCache.length; i++) {
			
			if (m_mruCache[i] != null) {
				t.m_mruCache[i] = (MRUCache)m_mruCache[i].clone(t);
			}
		}
		t.m_tLRUsize = m_tLRUsize;
		return t;
	}
	
	/*
	 * Returns a string representation of this <tt>TimedLRUHashtable</tt> object
	 * with one entry per line. Each entry is rendered as the key, a tab and
	 * the associated value.
	 */
	public String toString() {

		StringBuffer buf = new StringBuffer();
		Enumeration it = keys();

		while (it.hasMoreElements()) {
			Object key = it.nextElement();
			Object val = get(key);
			// Skips values that are this table itself, so a table that contains itself does not
			// recurse.
			if (val != this) {
				buf.append(key + "\t" + val + "\n");
			}
		}
		// Strips the final line break when any key was enumerated.
		if (((Enumerator)it).size() > 0) {
			buf.setLength(buf.length()-"\n".length());
		}
		return buf.toString();
	}

	/**
	 * Returns a set view of the keys contained in this map. The set is backed by
	 * the map, so changes to the map are reflected in the set, and vice-versa.
	 * If the map is modified while an iteration over the set is in progress
	 * (except through the iterator's own remove operation), the results of the
	 * iteration are undefined. The set supports element removal, which removes
	 * the corresponding mapping from the map, via the Iterator.remove,
	 * Set.remove, removeAll, retainAll and clear operations. It does not
	 * support the add or addAll operations.
	 * 
	 * @return a set view of the keys contained in this map.
	 */
	public Set keySet() {
		// Created lazily once and reused on later calls.
		if (m_keyset == null) {
			m_keyset = new KeySet(this);
		}
		return m_keyset;		
	}

	/**
	 * Returns a collection view of the mappings contained in this map. Each
	 * element in the returned collection is a Map.Entry. The collection is
	 * backed by the map, so changes to the map are reflected in the collection,
	 * and vice-versa. If the map is modified while an iteration over the
	 * collection is in progress (except through the iterator's own remove
	 * operation, or through the setValue operation on a map entry returned by
	 * the iterator), the results of the iteration are undefined. The collection
	 * supports element removal, which removes the corresponding mapping from
	 * the map, via the Iterator.remove, Collection.remove, removeAll,
	 * retainAll and clear operations. It does not support the add or addAll
	 * operations.
	 * 
	 * @return a collection view of the mappings contained in this map.
	 */
	public Set entrySet() {
		if (m_entryset == null) {
			m_entryset = new EntrySet(this);
		}
		return m_entryset;	}

	/**
	 * Returns a collection view of the values contained in this map. The
	 * collection is backed by the map, so changes to the map are reflected in
	 * the collection, and vice-versa. If the map is modified while an iteration
	 * over the collection is in progress (except through the iterator's own
	 * remove operation), the results of the iteration are undefined. The
	 * collection supports element removal, which removes the corresponding
	 * mapping from the map, via the Iterator.remove, Collection.remove,
	 * removeAll, retainAll and clear operations. It does not support the add or
	 * addAll operations.
	 * 
	 * @return a collection view of the values contained in this map.
	 */
	public Collection values() {
		// Unlike keySet and entrySet, this returns a new view on every call.
		return new ValueCollection(this);
	}

	/**
	 * Compares the specified Object with this Map for equality, as per the
	 * definition in the Map interface.
	 * @see Map#equals
	 */
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Map)) {
			return false;
		}
		Map t = (Map) o;
		if (t.size() != size()) {
			return false;
		}
	
		Iterator i = this.keySet().iterator();
		Object k;
		Object v;
		Object mine;
	
		while (i.hasNext()) {
			k = i.next();
			v = t.get(k);
			mine = get(k);
	    
			if (v == null ? mine != null : !v.equals(mine)) {
				return false;
			}	
		}
		return true;
	}

	/**
	 * Returns the identity hash code of this object.
	 */
	public int hashCode() {
		return super.hashCode();
	}
	
	/**
	 * Save the state of the <tt>TimedLRUHashtable</tt> instance to a stream
	 * (i.e., serialize it).
	*/
	synchronized void writeObject(ObjectOutputStream s) throws IOException
	{
		// Write out element count, and any hidden stuff
		s.defaultWriteObject();
	
		// Write out size (number of Mappings)
		s.writeInt(m_mruCache.length);
		// Write out tLRUsize (current number of elements)
		s.writeInt(m_tLRUsize);
		// Server stuff
		s.writeLong(m_ttlValue);
		s.writeBoolean(m_resetEnabled);
		s.writeBoolean(m_ttlEnabled);
		
		// Write out the buckets; empty buckets are written as a dummy cache
		
		DummyMRUCache dummy = new DummyMRUCache();
		// Buckets are written from last to first, each preceded by a presence flag. Empty slots
		// still write a dummy record. readObject must read in the same order and with the same
		// array length.
		for (int i = m_mruCache.length - 1; i >= 0; i--) {
			if (m_mruCache[i] != null) {
				s.writeBoolean(true);
				m_mruCache[i].writeObject(s);
			} else {
				s.writeBoolean(false);
				dummy.writeObject(s);
			}
		}
	}

	/**
	 * Reconstitute the <tt>TimedLRUHashtable</tt> instance from a stream (i.e.,
	 * deserialize it).
	 */
	synchronized void readObject(ObjectInputStream s)
		 throws IOException, ClassNotFoundException
	{
		// Read in element count, and any hidden stuff
		s.defaultReadObject();
	
		// Read in size (number of Mappings)
		int count = s.readInt();
		// Restores the writer's array length, so bucket indices match and keys need no rehashing.
		m_mruCache = new MRUCache[count];

		// Save current element count
		m_tLRUsize = s.readInt();

		// Server stuff
		m_ttlValue = s.readLong();
		m_resetEnabled = s.readBoolean();
		m_ttlEnabled = s.readBoolean();
		
		// Read in the buckets; empty buckets are read into a dummy cache

		DummyMRUCache dummy = new DummyMRUCache();
		for (int i = m_mruCache.length - 1; i >= 0; i--) {
			if (s.readBoolean()) {
				// Takes the bucket from getMRUCache, so it gets the flags just read from the
				// stream.
				MRUCache newCache = getMRUCache();
				m_mruCache[i] = newCache;
				newCache.readObject(s);
			} else {
				dummy.readObject(s);
			}
		}
	}
	
	/**
	 * Set Enabled to true if user expects LRU to support ttl
	 * 
	 * @param enabled
	 */
	public void setEnabled(boolean enabled) {
		// Pushes the flag to existing buckets; buckets created later get it from getMRUCache.
		m_ttlEnabled = enabled;

		// reset all buckets
		for (int i = 0; i < m_mruCache.length; i++) {
			if (m_mruCache[i] != null) {
				m_mruCache[i].m_enabled = m_ttlEnabled;
			}
		}
	}

	public boolean isEnabled() {
		return m_ttlEnabled;
	}
	
	public void setResetable(boolean reset) {
		m_resetEnabled = reset;

		// reset all buckets
		for (int i = 0; i < m_mruCache.length; i++) {
			if (m_mruCache[i] != null) {
				m_mruCache[i].m_reset = m_resetEnabled;
			}
		}
	}
	
	public boolean isResetable() {
		return m_resetEnabled;
	}

	public void setExpirationTTL(long ttlValue) {
		m_ttlValue = ttlValue;
	}

	public long getExpirationTTL() {
		return m_ttlValue;
	}

	/**
	 * Set the maximum size that the container will accept.
	 * Any overflow will be gc'd
	 * 
	 * 0 or less means no limit
	 * @param maxSize
	 */
	public void setMaxSize(int maxSize) {
		
		// Stored as Integer.MAX_VALUE, so the size test in performGC never triggers on its own.
		m_maxSize = maxSize <= 0 ? Integer.MAX_VALUE : maxSize;
	}
	
	public int getMaxSize() {
		
		return m_maxSize;
	}

	/**
	 * On the sentinel, "next" is the head and "prev" is the tail. This is why linking an entry
	 * beside the sentinel updates m_ttlHead or m_ttlTail.
	 */
	public TTLEntryPtr getNextTTL() {
		
		return m_ttlHead;
	}

	public void setNextTTL(TTLEntryPtr entry) {
		
		m_ttlHead = entry;
	}
	
	public TTLEntryPtr getPrevTTL() {

		return m_ttlTail;
	}
	
	public void setPrevTTL(TTLEntryPtr entry) {
		
		m_ttlTail = entry;
	}
	
	// debug purposes
	public void validateTTLList() {
		TTLEntryPtr start;
		long prevTTL;
		long count;
		boolean valid;
		int directionIndex;
		
		// Walks head to tail expecting non-increasing TTLs, then tail to head expecting
		// non-decreasing ones. prevTTL 0 marks the first element. The printed count can be
		// compared with size.
		for (directionIndex = 0; directionIndex < 2; directionIndex++) {
			if (directionIndex == 0) {
				start = m_ttlHead;
			} else {
				start = m_ttlTail;
			}
			prevTTL = 0;
			count = 0;
			valid = true;
			while (start != this) {
				long ttl = ((MRUEntry)start).getTTL();
				if (prevTTL != 0) {
					if (directionIndex == 0 && ttl > prevTTL) {
						valid = false;
					} else if (directionIndex == 1 && ttl < prevTTL) {
						valid = false;
					}
				}
				prevTTL = ttl;
				count++;
				if (directionIndex == 0) {
					start = ((MRUEntry)start).getNextTTL();
				} else {
					start = ((MRUEntry)start).getPrevTTL();
				}
			}
			String direction = (directionIndex == 0) ? "forward" : "reverse";
			System.out.println(direction + " - size: "+ m_tLRUsize +" count: " + count +" valid: " + valid);
		}
	}	
	
	private static class ValueCollection extends AbstractCollection {
		private final TimedLRUHashtable table;

		private ValueCollection(TimedLRUHashtable t) {
			table = t;
		}

		/**
		 * Returns an iterator over the values contained in this collection.
		 * 
		 * @return an iterator over the values contained in this collection.
		 */
		public Iterator iterator() {
			return table.getValues().iterator();
		}

		/**
		 * Returns the number of elements in this collection.
		 * 
		 * @return the number of elements in this collection.
		 */
		public int size() {
			return table.size();
		}

		/**
		 * Returns <code>true</code> if this collection contains the specified
		 * element.
		 * 
		 * @param v
		 *            element whose presence in this collection is to be tested.
		 * @return <code>true</code> if the specified element is present.
		 */
		public boolean contains(Object v) {
			return table.containsValue(v);
		}

		/**
		 * Removes all the elements from this collection.
		 */
		public void clear() {
			table.clear();
		}
	};

	private static class EntrySet extends AbstractSet {
		private final TimedLRUHashtable table;

		private EntrySet(TimedLRUHashtable t) {
			table = t;
		}

		/**
		 * Returns an iterator over the set.
		 * 
		 * @return an iterator over the set.
		 */
		public Iterator iterator() {
			ArrayList list = new ArrayList(table.size());
			for (Enumeration e = table.keys(); e.hasMoreElements(); ) {
				Object k = e.nextElement();
				list.add(new AbstractMap.SimpleEntry(k, table.get(k)));
			}
			return list.iterator();
		}

		/**
		 * Returns the number of elements in this collection.
		 * 
		 * @return the number of elements in this collection.
		 */
		public int size() {
			return table.size();
		}

		/**
		 * Returns <code>true</code> if this collection contains the specified
		 * element.
		 * 
		 * @param v
		 *            element whose presence in this collection is to be tested.
		 * @return <code>true</code> if the specified element is present.
		 */
		public boolean contains(Object v) {
			return table.containsValue(v);
		}

		/**
		 * Removes the specified element from the set, which corresponds to
		 * removing the matching mapping from the map.
		 * 
		 * @param k
		 *            element to be removed from the set.
		 * @return <code>true</code> if the set contained the specified element.
		 */
		public boolean remove(Object k) {
			return table.remove(k) != null;
		}

		/**
		 * Removes all the elements from this collection.
		 */
		public void clear() {
			table.clear();
		}
	};

	private static class KeySet extends AbstractSet {
		private final TimedLRUHashtable table;

		private KeySet(TimedLRUHashtable t) {
			table = t;
		}

		/**
		 * Returns an iterator over the set.
		 * 
		 * @return an iterator over the set.
		 */
		public Iterator iterator() {
			return Collections.list(table.keys()).iterator();
		}

		/**
		 * Returns the number of elements in this collection.
		 * 
		 * @return the number of elements in this collection.
		 */
		public int size() {
			return table.size();
		}

		/**
		 * Returns <code>true</code> if this collection contains the specified
		 * element.
		 * 
		 * @param k
		 *            element whose presence in this collection is to be tested.
		 * @return <code>true</code> if the specified element is present.
		 */
		public boolean contains(Object k) {
			return table.containsKey(k);
		}

		/**
		 * Removes the specified element from the set, which corresponds to
		 * removing the matching mapping from the map.
		 * 
		 * @param k
		 *            element to be removed from the set.
		 * @return <code>true</code> if the set contained the specified element.
		 */
		public boolean remove(Object k) {
			return table.remove(k) != null;
		}

		/**
		 * Removes all the elements from this collection.
		 */
		public void clear() {
			table.clear();
		}
	};
	/**
	 * performGC calls this once per evicted entry, with the key and value that entry held.
	 */
	public static interface GCObserver {
		public void notify(TimedLRUHashtable table, Object key, Object value);
	}
	
}

package com.prilenor.one.utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * This class provides a hash-backed set implementation that is backed
 * by a CachedEntryHashMap.
 */
public class CachedEntryHashSet extends AbstractSet implements Set, Cloneable, Serializable {
    /** The backing map */
    private transient CachedEntryHashMap map;

    /* Dummy value to associate with an Object in the backing Map */
    private static final Object PRESENT = new Object();
                  
    /**
     * Constructs a new, empty set; the backing map instance has
     * an initial capacity of 16.
     */
    public CachedEntryHashSet() {
        // This map comes from ThreadCache. Only the load-factor constructor and readObject build
        // one directly.
        map = ThreadCache.getCachedEntryHashMap(16);
    }

    /**
     * Constructs a new set containing the elements in the specified
     * collection.  The backing map is created with an initial capacity
     * sufficient to contain the elements in the specified collection.
     *
     * @param c the collection whose elements are to be placed into this set.
     */    
    public CachedEntryHashSet(Collection c) {
        // The capacity is twice the collection size, but at least 11: 3 elements give 11, and 20
        // elements give 40.
        map = ThreadCache.getCachedEntryHashMap(Math.max(2*c.size(), 11));
        addAll(c);
    }

    /**
     * Constructs a new, empty set; the backing map instance has the
     * specified initial capacity and the specified load factor.
     *
     * @param initialCapacity the initial capacity of the hash map.
     * @param loadFactor the load factor of the hash map.
     */
    public CachedEntryHashSet(int initialCapacity, float loadFactor) {
        // Specifying a load factor bypasses ThreadCache and builds a new map.
        map = new CachedEntryHashMap(initialCapacity, loadFactor);
    }

    /**
     * Constructs a new, empty set; the backing map instance has the
     * specified initial capacity.
     *
     * @param initialCapacity - the initial capacity of the hash table.
     */
    public CachedEntryHashSet(int initialCapacity) {
        map = ThreadCache.getCachedEntryHashMap(initialCapacity);
    }
    
    /**
     * Returns an iterator over the elements in this set.  The elements
     * are returned in no particular order.
     *
     * @return an Iterator over the elements in this set.
     */
    public Iterator iterator() {
        return map.keySet().iterator();
    }

    /**
     * Returns the number of elements in this set (its cardinality).
     *
     * @return the number of elements in this set (its cardinality).
     */
    public int size() {
        return map.size();
    }

    /**
     * Returns <tt>true</tt> if this set contains no elements.
     *
     * @return <tt>true</tt> if this set contains no elements.
     */
    public boolean isEmpty() {
        return map.isEmpty();
    }

    /**
     * Returns <tt>true</tt> if this set contains the specified element.
     *
     * @param o - element whose presence in this set is to be tested.
     * @return <tt>true</tt> if this set contains the specified element.
     */  
    public boolean contains(Object o) {
        return map.containsKey(o);
    }

    /**
     * Adds the specified element to this set if it is not already
     * present.
     *
     * @param o element to be added to this set.
     * @return <tt>true</tt> if the set did not already contain the specified
     * element.
     */  
    public boolean add(Object o) {
        // Every stored value is PRESENT, so put returns null only when the key was absent.
        return map.put(o, PRESENT)==null;
    }

    /**
     * Removes the specified element from this set if it is present.
     *
     * @param o object to be removed from this set, if present.
     * @return <tt>true</tt> if the set contained the specified element.
     */  
    public boolean remove(Object o) {
        // This is true only when the key existed, since every present key maps to PRESENT.
        return map.remove(o)==PRESENT;
    }

    /**
     * Removes all of the elements from this set.
     */
    public void clear() {
        map.clear();
    }
  
    /**
     * Returns a shallow copy of this set instance: the elements
     * themselves are not cloned.
     *
     * @return a shallow copy of this set.
     */  
    public Object clone() {
        try { 
            CachedEntryHashSet newSet = (CachedEntryHashSet)super.clone();
            // super.clone copies only the field reference, so without this both sets would share
            // one backing map.
            newSet.map = (CachedEntryHashMap) map.clone(); 
            return newSet;
        } catch (CloneNotSupportedException e) { 
            // This cannot be reached because the class implements Cloneable.
            throw new InternalError();
        }
    }

    /**
     * Save the state of this set to a stream (that is, serialize this set).
     *
     * @serialData The capacity of the backing map instance (int),
     * and its load factor (float) are emitted, followed by the
     * size of the set (the number of elements it contains)
     * (int), followed by all of its elements (each an Object) in
     * no particular order.
     */
    private synchronized void writeObject(ObjectOutputStream s) throws IOException  {
        // Write out any hidden serialization magic
        s.defaultWriteObject();

        // Write out map capacity and load factor
        s.writeInt(map.capacity());
        // The map field is transient, so its state is written by hand here. readObject must read
        // these in exactly this order: capacity, load factor, size, then the elements.
        s.writeFloat(map.loadFactor());
        
        // Write out size
        s.writeInt(map.size());
    
        // Write out all elements to the stream.
        for (Iterator i = map.keySet().iterator(); i.hasNext(); )
            s.writeObject(i.next());
    }

    /**
     * Reconstitute the set instance from a stream (that is,
     * deserialize it).
     */
    private synchronized void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
        // Read in any hidden serialization magic
        s.defaultReadObject();

        // Read in map capacity and load factor and create backing map
        int capacity = s.readInt();
        float loadFactor = s.readFloat();
        // The restored map is built directly with the saved capacity and load factor, not taken
        // from ThreadCache.
        map = new CachedEntryHashMap(capacity, loadFactor);

        // Read in size
        int size = s.readInt();
    
        // Read in all elements from the stream
        for (int i=0; i<size; i++) {
            Object e = s.readObject();
            // Restoring each element with PRESENT keeps add and remove returning the right values.
            map.put(e, PRESENT);
        }
    }
}

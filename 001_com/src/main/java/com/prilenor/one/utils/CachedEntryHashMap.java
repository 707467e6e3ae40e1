/*
 * Implements a chained hash map whose Entry objects come from ThreadCache's pool on put and go
 * back to it on remove and clear. Each bucket of table holds a singly linked list; put adds new
 * entries at its head, and rehash grows the table to 2n+1 buckets once size passes threshold.
 * modCount counts structural changes so that EntryIterator, which backs entrySet and with it the
 * inherited AbstractMap methods, throws when the map changes beside it.
 */
package com.prilenor.one.utils;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A hash map whose entry objects are taken from, and given back to, the entry pool of
 * ThreadCache (acquireCachedEntry / releaseCachedEntry), so that short-lived maps do not
 * allocate a new entry for every put.
 */
public class CachedEntryHashMap extends AbstractMap implements Map, Cloneable
{
    static final int DEFAULT_CAPACITY = 16;
    static final float DEFAULT_LOAD_FACTOR = 0.75f;

    /** A pooled entry; its state is reset whenever it is taken from the pool. */
    static class Entry implements Map.Entry
    {
        /**
         * The spread hash is kept so lookups compare it before calling equals, and rehash never
         * calls hashCode again.
         */
        int hash;
        Object key;
        Object value;
        Entry next;

        public Object getKey() { return key; }
        public Object getValue() { return value; }
        public Object setValue(Object newValue)
        {
            Object old = value;
            value = newValue;
            return old;
        }
        public boolean equals(Object o)
        {
            if (!(o instanceof Map.Entry)) return false;
            Map.Entry e = (Map.Entry) o;
            return eq(key, e.getKey()) && eq(value, e.getValue());
        }
        public int hashCode()
        {
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
        public String toString() { return key + "=" + value; }
    }

    private Entry[] table;
    private int size;
    /**
     * Size above which a put rehashes: capacity times load factor, truncated.
     */
    private int threshold;
    private final float loadFactor;
    /**
     * Bumped by each new key, each removal and each clear, but not by replacing a value.
     */
    private int modCount;
    private transient Set entrySet;

    public CachedEntryHashMap()
    {
        this(DEFAULT_CAPACITY, DEFAULT_LOAD_FACTOR);
    }

    public CachedEntryHashMap(int initialCapacity)
    {
        this(initialCapacity, DEFAULT_LOAD_FACTOR);
    }

    public CachedEntryHashMap(int initialCapacity, float loadFactor)
    {
        if (initialCapacity < 0)
            throw new IllegalArgumentException("Illegal initial capacity: " + initialCapacity);
        if (loadFactor <= 0 || Float.isNaN(loadFactor))
            throw new IllegalArgumentException("Illegal load factor: " + loadFactor);
        // Zero becomes 1, giving threshold (int) 0.75 = 0 with the default factor, so the first
        // put rehashes to 3 buckets.
        if (initialCapacity == 0) initialCapacity = 1;
        this.loadFactor = loadFactor;
        table = new Entry[initialCapacity];
        threshold = (int) (initialCapacity * loadFactor);
    }

    public int capacity() { return table.length; }

    public float loadFactor() { return loadFactor; }

    public int size() { return size; }

    public boolean isEmpty() { return size == 0; }

    private static boolean eq(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    private static int hash(Object key)
    {
        int h = key == null ? 0 : key.hashCode();
        // Folds the high 16 bits into the low ones so keys that differ only in high bits can still
        // land in different buckets.
        return h ^ (h >>> 16);
    }

    private int indexFor(int hash, int length)
    {
        // Clearing the sign bit keeps the remainder non-negative; a plain modulo is needed because
        // lengths after a rehash are odd, not powers of two.
        return (hash & 0x7FFFFFFF) % length;
    }

    private Entry getEntry(Object key)
    {
        int h = hash(key);
        for (Entry e = table[indexFor(h, table.length)]; e != null; e = e.next)
        {
            if (e.hash == h && eq(key, e.key)) return e;
        }
        return null;
    }

    public boolean containsKey(Object key) { return getEntry(key) != null; }

    public Object get(Object key)
    {
        Entry e = getEntry(key);
        return e == null ? null : e.value;
    }

    public Object put(Object key, Object value)
    {
        int h = hash(key);
        int i = indexFor(h, table.length);
        for (Entry e = table[i]; e != null; e = e.next)
        {
            if (e.hash == h && eq(key, e.key))
            {
                // A key already present keeps its entry; only the value changes, and size and
                // modCount stay as they were.
                Object old = e.value;
                e.value = value;
                return old;
            }
        }
        modCount++;
        Entry e = (Entry) ThreadCache.getInstance().acquireCachedEntry();
        // The pool may have nothing to give, in which case a fresh entry is made.
        if (e == null) e = new Entry();
        e.hash = h;
        e.key = key;
        e.value = value;
        e.next = table[i];
        table[i] = e;
        // E.g. default capacity 16 has threshold 12, so the 13th key rehashes to 33 buckets with
        // threshold 24.
        if (++size > threshold) rehash();
        return null;
    }

    private void rehash()
    {
        Entry[] old = table;
        // Entries are relinked rather than copied, so nothing goes to or from the pool; entries
        // sharing a new bucket end up in reverse order of the walk.
        Entry[] newTable = new Entry[old.length * 2 + 1];
        for (int i = 0; i < old.length; i++)
        {
            for (Entry e = old[i]; e != null; )
            {
                Entry next = e.next;
                int j = indexFor(e.hash, newTable.length);
                e.next = newTable[j];
                newTable[j] = e;
                e = next;
            }
        }
        table = newTable;
        threshold = (int) (newTable.length * loadFactor);
    }

    public Object remove(Object key)
    {
        Entry e = removeEntry(key);
        if (e == null) return null;
        Object value = e.value;
        // The value is read before release clears the entry.
        release(e);
        return value;
    }

    private Entry removeEntry(Object key)
    {
        int h = hash(key);
        int i = indexFor(h, table.length);
        Entry prev = null;
        for (Entry e = table[i]; e != null; prev = e, e = e.next)
        {
            if (e.hash == h && eq(key, e.key))
            {
                if (prev == null) table[i] = e.next; else prev.next = e.next;
                size--;
                modCount++;
                return e;
            }
        }
        return null;
    }

    private void release(Entry e)
    {
        // Clearing key, value and next before pooling keeps the pool from holding on to this map's
        // objects.
        e.key = null;
        e.value = null;
        e.next = null;
        ThreadCache.getInstance().releaseCachedEntry(e);
    }

    public void clear()
    {
        modCount++;
        for (int i = 0; i < table.length; i++)
        {
            for (Entry e = table[i]; e != null; )
            {
                Entry next = e.next;
                // next is saved first because release clears e.next.
                release(e);
                e = next;
            }
            table[i] = null;
        }
        size = 0;
    }

    public Object clone()
    {
        // The copy starts at this capacity and fills through putAll, drawing its own entries from
        // the pool; keys and values are shared, not cloned.
        CachedEntryHashMap m = new CachedEntryHashMap(table.length, loadFactor);
        m.putAll(this);
        return m;
    }

    public Set entrySet()
    {
        // Created once and kept; being a view, its size and iteration always reflect the map.
        if (entrySet == null)
        {
            entrySet = new AbstractSet() {
                public Iterator iterator() { return new EntryIterator(); }
                public int size() { return size; }
                public void clear() { CachedEntryHashMap.this.clear(); }
            };
        }
        return entrySet;
    }

    private class EntryIterator implements Iterator
    {
        private int index = 0;
        private Entry next;
        private Entry current;
        private int expectedModCount = modCount;

        EntryIterator()
        {
            advance();
        }

        private void advance()
        {
            // Skips empty buckets; index is left pointing past the bucket just taken.
            while (next == null && index < table.length)
            {
                next = table[index++];
            }
        }

        public boolean hasNext() { return next != null; }

        public Object next()
        {
            if (modCount != expectedModCount) throw new ConcurrentModificationException();
            if (next == null) throw new NoSuchElementException();
            current = next;
            next = next.next;
            // At the end of a chain, move on to the next non-empty bucket.
            if (next == null) advance();
            return current;
        }

        public void remove()
        {
            if (current == null) throw new IllegalStateException();
            if (modCount != expectedModCount) throw new ConcurrentModificationException();
            // The entry is unlinked but not pooled: the caller may still hold it.
            removeEntry(current.key);
            current = null;
            // Taking the new modCount lets this iterator go on after its own removal.
            expectedModCount = modCount;
        }
    }
}

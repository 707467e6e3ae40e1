package com.prilenor.one.utils;

import java.util.Map;

/**
 * An entry factory that reuses entries passed to it.
 * 
 *
 */
class EntryFactory 
{
    private int      m_max;
    private double   m_currentSize;
    /**
     * Pooled entries form a stack linked through m_next from m_head. m_currentSize counts them and
     * never exceeds m_max.
     */
    private MRUEntry m_head;

    public EntryFactory(int max) 
    {
        m_max = max;
        m_currentSize = 0;
        m_head = null;
        // The pool starts full, with m_max entries.
        for ( int i = 0; i < max; i++ )
            putEntry( new MRUEntry() );
    }

    /**
     * Gets an entry with no key, hash or value.
     * @return The entry.
     */
    public Map.Entry getEntry()
    {
        return getEntry( null, 0, null );
    }
    
    /**
     * Gets an entry and fills it in with the values passed in. 
     * @param key Key for the entry.
     * @param hash Hashcode for the entry.
     * @param value Value for the entry.
     * @return The entry that was filled in.
     */
    public Map.Entry getEntry( Object key, int hash, Object value )
    {
        // Empty pool: a fresh entry is allocated and the count stays at zero.
        if ( m_head == null )
            return new MRUEntry( key, hash, value );
        else {
            MRUEntry ret = m_head;
            m_head = (MRUEntry)m_head.m_next;
            // A self reference so take it out of the cycle
            ret.m_next = ret;
            ret.refresh( ret, ret, ret, ret, 0, hash, key, value );
            m_currentSize--;
            return ret;
        }
    }
    /** 
    * Puts the entry back in the list to be used again, this method should
    * only be called when the entry will never be used again.
    * @param entry The entry to be put back in the list, null is ignored.
    */    
   public void putEntry(Map.Entry entry)
   {
       // A full pool drops the entry, and null is ignored. Nothing here is locked, so concurrent
       // callers must synchronize.
       if ( entry == null || ( m_currentSize >= m_max))
           return;
       ((MRUEntry)entry).refresh( m_head, (MRUEntry)entry, null, null, 0, 0 , null, null );
       m_head = (MRUEntry)entry;
       m_currentSize++;
   }
   

}

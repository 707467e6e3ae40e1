/*
 * One node can sit in two circular doubly linked lists at once: the MRU list through m_next/m_prev
 * and a TTL list through m_ttlNext/m_ttlPrev. Both constructors point every link at the entry
 * itself, which is the detached state. As a Map.Entry it compares by key and value.
 */
package com.prilenor.one.utils;

import java.util.Map;

class MRUEntry
	implements Map.Entry, MRUEntryPtr, TTLEntryPtr
{

	int m_hash;
	long m_ttl;
	Object m_key;
	Object m_value;
	MRUEntryPtr m_next;
	MRUEntryPtr m_prev;
	TTLEntryPtr m_ttlNext;
	TTLEntryPtr m_ttlPrev;

	public MRUEntry()
	{
		refresh(this, this, this, this, 0L, 0, null, null);
	}

	public MRUEntry(Object key, int hash, Object value)
	{
		// The hash argument is not kept: refresh derives m_hash from key.hashCode(), or 0 for a
		// null key.
		refresh(this, this, this, this, 0L, hash, key, value);
	}

	public MRUEntryPtr getNext()
	{
		return m_next;
	}

	public void setNext(MRUEntryPtr next)
	{
		m_next = next;
	}

	public MRUEntryPtr getPrev()
	{
		return m_prev;
	}

	public void setPrev(MRUEntryPtr prev)
	{
		m_prev = prev;
	}

	public TTLEntryPtr getNextTTL()
	{
		return m_ttlNext;
	}

	public void setNextTTL(TTLEntryPtr next)
	{
		m_ttlNext = next;
	}

	public TTLEntryPtr getPrevTTL()
	{
		return m_ttlPrev;
	}

	public void setPrevTTL(TTLEntryPtr prev)
	{
		m_ttlPrev = prev;
	}

	public Object getValue()
	{
		return m_value;
	}

	public Object setValue(Object newval)
	{
		Object oldval = m_value;
		m_value = newval;
		return oldval;
	}

	public int getHash()
	{
		return m_hash;
	}

	public Object getKey()
	{
		return m_key;
	}

	public void setKey(Object key)
	{
		m_key = key;
		// Keeps m_hash consistent with the key; a null key throws here.
		m_hash = m_key.hashCode();
	}

	public long getTTL()
	{
		return m_ttl;
	}

	public void setTTL(long ttl)
	{
		m_ttl = ttl;
	}

	public void refresh(MRUEntryPtr next, MRUEntryPtr prev, TTLEntryPtr ttlnext, TTLEntryPtr ttlprev, long ttl, int hash, Object key, Object value)
	{
		m_next = next;
		m_prev = prev;
		m_ttlNext = ttlnext;
		m_ttlPrev = ttlprev;
		m_ttl = ttl;
		m_key = key;
		m_hash = m_key != null ? m_key.hashCode() : 0;
		m_value = value;
	}

	public boolean equals(Object o)
	{
		if(!(o instanceof MRUEntry))
			return false;
		MRUEntry entry = (MRUEntry) o;
		return (m_key == null ? entry.m_key == null : m_key.equals(entry.m_key))
			&& (m_value == null ? entry.m_value == null : m_value.equals(entry.m_value));
	}

	public int hashCode()
	{
		// XORs the key hash with the value hash, using 0 for a null value, which matches equals by
		// key and value.
		return m_hash ^ (m_value != null ? m_value.hashCode() : 0);
	}

	public String toString()
	{
		return (new StringBuffer()).append(m_key.toString()).append("=").append(m_value.toString()).toString();
	}

	public void unlink()
	{
		// Only the neighbours are rewired; this entry's own links still point at them, so a walk
		// can continue from it.
		m_next.setPrev(m_prev);
		m_prev.setNext(m_next);
	}

	public void unlinkTTL()
	{
		m_ttlNext.setPrevTTL(m_ttlPrev);
		m_ttlPrev.setNextTTL(m_ttlNext);
	}

	boolean isTTLEntry()
	{
		// True when both TTL links point to the entry itself, as after construction.
		return m_ttlNext == this && m_ttlPrev == this;
	}
}

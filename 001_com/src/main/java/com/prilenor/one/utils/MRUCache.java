/*
 * Keeps key/value entries in a circular doubly linked list ordered from most to least recently
 * used, and finds them by a linear scan comparing hash and then key. Every lookup that finds an
 * entry moves it to the head through moveToHead. moveToHead also calls the owning
 * TimedLRUHashtable: it may move the entry in the owner's TTL list, and it always asks the owner
 * to run performGC. New entries come from m_factory and removed ones go back to it, while the
 * owner's m_tLRUsize and m_ttlGCCount counters are updated here.
 */
package com.prilenor.one.utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

// The cache itself is the sentinel node of its circular entry list.
class MRUCache
	implements MRUEntryPtr, Serializable
{

	/**
	 * Supplies new entries in put and takes back removed or cleared ones.
	 */
	EntryFactory m_factory;
	TimedLRUHashtable m_owner;
	/**
	 * m_head and m_tail act as the sentinel's next and prev links; both point to this when the
	 * list is empty.
	 */
	MRUEntryPtr m_head;
	MRUEntryPtr m_tail;
	/**
	 * When true, each move to the head also moves the entry to the head of the owner's TTL list.
	 */
	boolean m_reset;
	boolean m_enabled;

	public MRUCache()
	{
		this(null, null, false, false);
	}

	public MRUCache(TimedLRUHashtable owner, EntryFactory entryFactory, boolean resetOnAccess, boolean use)
	{
		m_factory = entryFactory;
		m_owner = owner;
		m_head = this;
		m_tail = this;
		m_reset = resetOnAccess;
		m_enabled = use;
	}

	public boolean containsKey(Object key)
	{
		// hashCode is called on the key directly, so a null key throws a NullPointerException.
		return get(key, key.hashCode()) != null;
	}

	public boolean containsValue(Object value)
	{
		for(MRUEntryPtr nextptr = m_head; nextptr != this; nextptr = nextptr.getNext())
		{
			MRUEntry entry = (MRUEntry) nextptr;
			if(entry.m_value.equals(value))
			{
				if(entry != m_head)
					moveToHead(entry);
				return true;
			}
		}

		return false;
	}

	public void rehash()
	{
		MRUEntryPtr nextptr;
		// Drains the list from the tail: each pass unlinks the current tail and hands it to the
		// owner's rehash, stopping once the tail is the sentinel again.
		for(; (nextptr = m_tail) != this; m_owner.rehash((MRUEntry) nextptr))
			((MRUEntry) nextptr).unlink();

	}

	private MRUEntryPtr locate(Object key, int hash)
	{
		for(MRUEntryPtr nextptr = m_head; nextptr != this; nextptr = nextptr.getNext())
		{
			MRUEntry entry = (MRUEntry) nextptr;
			if(entry.m_hash == hash && entry.m_key.equals(key))
			{
				if(entry != m_head)
					entry = moveToHead(entry);
				return entry;
			}
		}

		// The sentinel itself, not null, signals a miss; put and remove compare the result against
		// this.
		return this;
	}

	public MRUEntry moveToHead(MRUEntry entry)
	{
		// Unlinking a self-linked entry, such as one fresh from the MRUEntry constructors, changes
		// nothing, so this path also serves for first insertion.
		entry.unlink();
		entry.setPrev(this);
		entry.setNext(m_head);
		// When the list was empty, m_head is the sentinel, so this sets m_tail; head and tail then
		// both name the new entry.
		m_head.setPrev(entry);
		m_head = entry;
		if(m_reset)
			m_owner.moveToTTLHead(entry, false);
		m_owner.performGC();
		return entry;
	}

	public Object get(Object key, int hash)
	{
		MRUEntryPtr nextptr = m_head;
		do
		{
			if(nextptr == this)
				break;
			MRUEntry entry = (MRUEntry) nextptr;
			if(entry.m_hash == hash && entry.m_key.equals(key))
			{
				if(entry != m_head)
					entry = moveToHead(entry);
				return entry.m_value;
			}
			nextptr = nextptr.getNext();
		} while(true);
		// A miss still gives the owner a chance to collect; on a hit, moveToHead does it.
		m_owner.performGC();
		return null;
	}

	public Object put(Object key, int hash, Object value)
	{
		Object old = null;
		MRUEntryPtr nextptr = locate(key, hash);
		if(nextptr == this)
		{
			// A new key is pushed to the head, registered at the head of the owner's TTL list and
			// counted in m_tLRUsize.
			MRUEntry entry = (MRUEntry) m_factory.getEntry(key, hash, value);
			entry = moveToHead(entry);
			m_owner.moveToTTLHead(entry, true);
			m_owner.m_tLRUsize++;
			m_owner.performGC();
		} else
		{
			// An existing key keeps its entry, which locate has already moved to the head; only
			// the value is replaced.
			old = ((MRUEntry) nextptr).m_value;
			((MRUEntry) nextptr).m_value = value;
		}
		return old;
	}

	public Object remove(Object key, int hash)
	{
		Object oldval = null;
		MRUEntryPtr nextptr = locate(key, hash);
		if(nextptr != this)
		{
			oldval = ((MRUEntry) nextptr).getValue();
			// Read before the entry goes back to the factory: an entry whose TTL links point to
			// itself lowers the owner's m_ttlGCCount.
			boolean isTTLEntry = ((MRUEntry) nextptr).isTTLEntry();
			((MRUEntry) nextptr).unlink();
			((MRUEntry) nextptr).unlinkTTL();
			m_factory.putEntry((MRUEntry) nextptr);
			if(isTTLEntry)
				m_owner.m_ttlGCCount--;
			m_owner.m_tLRUsize--;
			m_owner.performGC();
		}
		return oldval;
	}

	public void clear()
	{
		for(MRUEntryPtr nextptr = m_head; nextptr != this;)
		{
			MRUEntry entry = (MRUEntry) nextptr;
			boolean isTTLEntry = entry.isTTLEntry();
			entry.unlink();
			entry.unlinkTTL();
			// unlink only rewires the neighbours, so the entry's own next link is still valid for
			// the walk; it is read before putEntry receives the entry.
			nextptr = nextptr.getNext();
			m_factory.putEntry(entry);
			if(isTTLEntry)
				m_owner.m_ttlGCCount--;
			m_owner.m_tLRUsize--;
		}

	}

	public Object clone(TimedLRUHashtable database)
	{
		// The copy belongs to database and takes its reset and TTL flags. Each put pushes to the
		// head, so entries land in reverse order and are counted in database's size.
		MRUCache clone = new MRUCache(database, m_factory, database.m_resetEnabled, database.m_ttlEnabled);
		for(MRUEntryPtr nextptr = m_head; nextptr != this; nextptr = nextptr.getNext())
		{
			MRUEntry entry = (MRUEntry) nextptr;
			clone.put(entry.m_key, entry.m_hash, entry.m_value);
		}

		return clone;
	}

	public Enumeration keys(Enumeration dest)
	{
		// dest must be an Enumerator or the cast throws; keys are appended from head to tail.
		Enumerator list = (Enumerator) dest;
		for(MRUEntryPtr nextptr = m_head; nextptr != this; nextptr = nextptr.getNext())
			list.addElement(((MRUEntry) nextptr).getKey());

		return list;
	}

	public void addValues(ArrayList dest)
	{
		for(MRUEntryPtr nextptr = m_head; nextptr != this; nextptr = nextptr.getNext())
			dest.add(((MRUEntry) nextptr).getValue());

	}

	public Enumeration elements(Enumeration dest)
	{
		Enumerator list = (Enumerator) dest;
		for(MRUEntryPtr nextptr = m_head; nextptr != this; nextptr = nextptr.getNext())
			list.addElement(((MRUEntry) nextptr).getValue());

		return list;
	}

	/**
	 * For the sentinel, next is the head and prev is the tail, which lets moveToHead and unlink
	 * treat it like any entry.
	 */
	public MRUEntryPtr getNext()
	{
		return m_head;
	}

	public void setNext(MRUEntryPtr head)
	{
		m_head = head;
	}

	public MRUEntryPtr getPrev()
	{
		return m_tail;
	}

	public void setPrev(MRUEntryPtr tail)
	{
		m_tail = tail;
	}

	synchronized void writeObject(ObjectOutputStream stream)
		throws IOException
	{
		stream.defaultWriteObject();
		// Writes the count, then key/value pairs from head to tail; readObject reads this same
		// format.
		stream.writeInt(getMRUSize());
		for(MRUEntryPtr nextPtr = m_head; nextPtr != this; nextPtr = nextPtr.getNext())
		{
			MRUEntry entry = (MRUEntry) nextPtr;
			stream.writeObject(entry.m_key);
			stream.writeObject(entry.m_value);
		}

	}

	int getMRUSize()
	{
		int size = 0;
		for(MRUEntryPtr nextPtr = m_head; nextPtr != this; nextPtr = nextPtr.getNext())
			size++;

		return size;
	}

	synchronized void readObject(ObjectInputStream stream)
		throws IOException, ClassNotFoundException
	{
		stream.defaultReadObject();
		int size = stream.readInt();
		for(int i = 0; i < size; i++)
		{
			Object key = stream.readObject();
			Object value = stream.readObject();
			// Each pair becomes a new entry pushed to the head, so the last pair read ends up at
			// the head.
			moveToHead(new MRUEntry(key, key.hashCode(), value));
		}

	}
}

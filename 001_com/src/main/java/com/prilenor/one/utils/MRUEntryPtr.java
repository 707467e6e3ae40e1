/*
 * Next/prev links shared by MRU entries and the cache sentinel node.
 */
package com.prilenor.one.utils;

interface MRUEntryPtr
{

	public abstract MRUEntryPtr getNext();

	public abstract void setNext(MRUEntryPtr next);

	public abstract MRUEntryPtr getPrev();

	public abstract void setPrev(MRUEntryPtr prev);
}

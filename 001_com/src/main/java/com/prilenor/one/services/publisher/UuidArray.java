/*
 * Ordered list of Uuids addressed by index, with adding, membership tests, removal by value or by
 * index, and size queries. Every operation may fail with BaseException.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * An ordered list of member Uuids.
 */
public interface UuidArray
{
    public Uuid[] elements() throws BaseException;

    public Uuid elementAt(int index) throws BaseException;

    public void addElement(Uuid element) throws BaseException;

    public boolean contains(Uuid element) throws BaseException;

    public boolean isEmpty() throws BaseException;

    public void removeAllElements() throws BaseException;

    public void removeElement(Uuid element) throws BaseException;

    public void removeElementAt(int index) throws BaseException;

    public int size() throws BaseException;
}

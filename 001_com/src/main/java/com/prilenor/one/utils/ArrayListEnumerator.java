/*
 * Walks an ArrayList using the cursor m_idx inherited from Enumerator: hasMoreElements compares it
 * with the list size, and nextElement reads at it and then advances it.
 */
package com.prilenor.one.utils;

import java.util.ArrayList;

/**
 * Enumerates over an ArrayList.
 */
public class ArrayListEnumerator extends Enumerator
{
    ArrayList m_vector;
    
    public ArrayListEnumerator() {
        this(new ArrayList());
    }
    
    public ArrayListEnumerator(ArrayList a) {
        m_vector = a;
    }
    
    public boolean hasMoreElements() {
        return m_idx < m_vector.size();
    }
    
    public Object nextElement() {
        return m_vector.get(m_idx++);
    }
    
    public void addElement(Object o) {
        if (null == o) {
            throw new NullPointerException();
        }
        m_vector.add(o);
    }
    
    public int size() {
        return m_vector.size();
    }
    
    /**
     * Removes the element at the current cursor, which is the one nextElement would return next.
     */
    public void remove() {
        m_vector.remove(m_idx);
    }
}

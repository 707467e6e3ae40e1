/*
 * Walks an Object array front to back using the inherited index m_idx, and returns null once every
 * element has been handed out.
 */
package com.prilenor.one.services.publisher.impl;

/**
 * Enumerates through a Object arrays
 */
class ArrayEnumerator extends Enumerator
{
    //object array
    Object[] m_vector;

    
    public ArrayEnumerator( Object[] vector )
    {
        m_vector = vector;
    }


    // Enumeration
    public boolean hasMoreElements()
    {
        return( m_idx < m_vector.length );        
    }


    // Enumeration
    public Object nextElement()
    {
        return( hasMoreElements() ? m_vector[m_idx++] : null );
    }

}

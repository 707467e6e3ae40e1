/*
 * Holds ExceptionInfo records in an internal Vector and transfers them as one object. marshal
 * sends the whole vector, and unmarshal replaces it.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

////////////////////////////////////////////////////////////////////////////////////////
//  ExceptionInfoVector 
////////////////////////////////////////////////////////////////////////////////////////

public class ExceptionInfoVector extends Transferable 
{   private Vector m_vector;

    public ExceptionInfoVector ()
    {   m_vector = new Vector(); }

    public void addElement(ExceptionInfo e)
    {   m_vector.addElement(e);  }

    /**
     * Casts on read, so an element that is not an ExceptionInfo throws ClassCastException here.
     * Valid indexes run from 0 to size()-1.
     */
    public ExceptionInfo elementAt (int n)
    {   return (ExceptionInfo) m_vector.elementAt (n);  }

    public boolean isEmpty()
    {   return m_vector.isEmpty();  }

    public void removeAllElements ()
    {   m_vector.removeAllElements();  }

    public int size ()
    {   return m_vector.size();  }

    public Enumeration elements()
    {
		return m_vector.elements();
    }

    public void marshal (TRCP s) throws Exception
    {   super.marshal (s);
	s.sendVector (m_vector); }

    public void unmarshal (TRCP s, File dir) throws Exception
    {   super.unmarshal (s, dir);
	// Replaces the current list rather than appending to it.
	m_vector = s.receiveVector (dir);  }

    public void print( int depth)
    {   super.print (depth);
	printVector (depth+1, m_vector, "m_vector");
    }

}

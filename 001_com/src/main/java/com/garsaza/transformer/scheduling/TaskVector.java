/*
 * Keeps Task objects in a Vector so they can be sent and received over TRCP. marshal writes the
 * Transferable base state first and then the whole vector, and unmarshal reads them back in that
 * same order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A Transferable list of Task objects, sent and received through TRCP.
 */
public class TaskVector extends Transferable
{
    private Vector m_vector = new Vector();
    
    public TaskVector ()
    {
    }
    
    public void addElement (Task t)
    {
        m_vector.addElement(t);
    }
    
    public void setElementAt (Task t, int index)
    {
        m_vector.setElementAt(t, index);
    }    
    
    public Task elementAt (int index)
    {
        // Elements are cast back to Task when read, so every stored element must be a Task.
        return (Task) m_vector.elementAt(index);
    }
    
    public synchronized void append (TaskVector tv)
    {
        // A null argument adds nothing; otherwise each element of tv is added at the end, in tv's
        // order.
        if (tv != null)
        {
	        Enumeration e = tv.elements();
	        while (e.hasMoreElements())
	        {
	            m_vector.addElement(e.nextElement());
	        }
        }
    }

    public boolean isEmpty()
    {
        return m_vector.isEmpty();
    }
    
    public void removeAllElements()
    {
        m_vector.removeAllElements();
    }
    
    public int size()
    {
        return m_vector.size();
    }

    public Enumeration elements()
    {
        return m_vector.elements();
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendVector(m_vector);
    }

    public void unmarshal(TRCP trcp, File tempDirectory) throws Exception
    {
        super.unmarshal(trcp, tempDirectory);
        // The received vector replaces the current contents rather than being merged into them.
        m_vector = trcp.receiveVector(tempDirectory);
    }

    public void print(int indent)
    {
        super.print(indent);
        // The vector is printed one indent level deeper than the base fields.
        printVector(indent+1, m_vector, "m_vector");
    }
}

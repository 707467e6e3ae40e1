package com.garsaza.transformer;

import com.prilenor.one.services.authentication.Subject;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds Subject objects in a Vector so the whole list travels over TRCP as one Transferable.
 */
public class SubjectVector extends Transferable
{
	private Vector m_vector;
	
	public SubjectVector()
	{
		m_vector = new Vector();
	}
	
    public void addElement(Subject subject)
    {
		m_vector.addElement(subject);	
    }

    public void setElementAt(Subject subject, int n)
    throws BadParameterException
    {
		// n must be in 0..size()-1. Otherwise Vector throws ArrayIndexOutOfBoundsException.
		m_vector.setElementAt(subject, n);	
	}

    public Subject elementAt(int n)
    throws BadParameterException
    {
		// Same index range as setElementAt. The cast expects every element to be a Subject,
		// including elements received by unmarshal.
		return (Subject) m_vector.elementAt(n);
	}

    public boolean isEmpty()
    {
		return m_vector.isEmpty();
    }


    public void removeAllElements()
    {
        m_vector.removeAllElements();
    }

    /**
     * Returns the number of elements in the collection
     * @return int size = number of elements in the collection.
     */
    public int size()
    {
		return m_vector.size();
    }

    /**
     * Returns an enumeration of all the elements in the collection
     * @return Enumeration.
     */
    public Enumeration elements()
    {
		return m_vector.elements();
    }
	
    /**
     * Marshals the class data members.
     *
     * @param trcp A TRCP connection.
     * @exception Exception
     */
    public void marshal(TRCP trcp) 
    throws Exception
    {
		super.marshal(trcp);
		// Sent after the inherited fields; unmarshal reads them back in the same order.
		trcp.sendVector(m_vector);
    }


    /**
     * Unmarshals the class data members.
     *
     * @param trcp A TRCP connection.
     * @exception Exception
     */
    public void unmarshal(TRCP trcp, File target) 
    throws Exception
    {
		super.unmarshal(trcp, target);
		// Replaces the whole list with the received one instead of appending.
		m_vector = trcp.receiveVector(target);
    }
	
    /**
     * Debug method.  Prints information about this object.
     */
    public void print(int ident)
    {
		super.print(ident);	
		printVector(ident+1, m_vector, "m_vector");
    }
}

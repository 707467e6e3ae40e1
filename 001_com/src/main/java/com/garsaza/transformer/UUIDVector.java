/*
 * A list of UUID strings that travels as a count followed by each string, so ["a", "b"] goes out
 * as 2, "a", "b". unmarshal rebuilds the list from that sequence, and print lists each entry one
 * level below the banner.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class UUIDVector extends Transferable 
{
	private Vector m_vector = new Vector();
	
	public UUIDVector()
	{
		super();
	}
	
	public void addElement(String o)
	{
		m_vector.addElement(o);
	}

	/**
	 * Out-of-range indexes fail inside the underlying Vector with its own index exception.
	 */
	public void setElementAt(String o,int index) throws BadParameterException
	{
		m_vector.setElementAt(o,index);
	}

	public String elementAt(int index) throws BadParameterException
	{
	    String s;
		s=(String)m_vector.elementAt(index);
		return s;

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

    /**
     * Returns the live internal list, so changes made through it change this object.
     */
    Vector getVector()
    {
        return m_vector;
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendinteger(m_vector.size());
        for ( int i = 0; i < m_vector.size(); i++ )
        {
            trcp.sendString(((String)m_vector.elementAt(i)));
        }
    }

    public void unmarshal(TRCP trcp, File outofbandfile) throws Exception
    {
        super.unmarshal(trcp, outofbandfile);
        int count = trcp.receiveinteger();
        // A fresh list sized to the count replaces any earlier contents rather than appending to
        // them.
        m_vector = new Vector(count);
        for ( int i = 0; i < count; i++ )
            m_vector.addElement(trcp.receiveString());
    }

    public void print(int level)
    {
        super.print(level);
        for ( int i = 0; i < m_vector.size(); i++ )
            printObject(level+1, "uuid: ", (String)m_vector.elementAt(i));
    }
 
}

/*
 * Holds an ordered list of DistributionType objects behind typed add, set and lookup methods and
 * carries it over a TRCP link. marshal sends the superclass state and then the whole vector, and
 * unmarshal reads them back in the same order.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * DistributionTypeVector
 */
public class DistributionTypeVector extends Transferable
{
	private Vector m_vect = new Vector();



	public void addElement(DistributionType dt)
	{
		m_vect.addElement(dt);
	}



	public void setElementAt(DistributionType dt, int iIndex)
	{
		m_vect.setElementAt(dt, iIndex);
	}



	public DistributionType elementAt(int iIndex)
	{
		// The cast throws ClassCastException if an unmarshalled vector holds anything other than a
		// DistributionType.
		return (DistributionType)m_vect.elementAt(iIndex);
	}



	public boolean isEmpty()
	{
		return m_vect.isEmpty();
	}



	public void removeAllElements()
	{
		m_vect.removeAllElements();
	}



	public int size()
	{
		return m_vect.size();
	}



	public Enumeration elements()
	{
		return m_vect.elements();
	}

    	/**
    	 * Writes itself over the trcp.
    	 */
    	public void marshal(TRCP trcp) throws Exception
    	{
    		super.marshal(trcp);
    		trcp.sendVector(m_vect);
    	}

    	public void unmarshal(TRCP trcp, File aFileSpace) throws Exception
    	{
    		super.unmarshal(trcp, aFileSpace);
    		// The received vector replaces the field, so an Enumeration taken earlier still walks
    		// the old contents.
    		m_vect = trcp.receiveVector(aFileSpace);
    	}

	
	/**
	 * print
	 * Display this over the stream.
	 */
	public void print(int iIndentLevel)
	{
		super.print(iIndentLevel);
		printVector(iIndentLevel+1, m_vect, "m_vect");
	}

}

/*
 * Wraps a Vector of AbsoluteTimeEvent objects so a list of events can be sent over TRCP as one
 * transferable, with typed methods to add and read elements. marshal sends the superclass data and
 * then the whole vector, and unmarshal reads them back in the same order, replacing the inner
 * vector.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class AbsoluteTimeEventVector extends Transferable
{
	/****************************** public methods ******************************/
	public AbsoluteTimeEventVector()
	{

		super();
	}

	public void addElement(AbsoluteTimeEvent evt) {
		m_vector.addElement(evt);
	}

	/**
	 * Replaces an existing slot only; index must be below size(), or Vector throws.
	 */
	public void setElementAt(AbsoluteTimeEvent evt, int index) {
		m_vector.setElementAt(evt, index);
	}
	public AbsoluteTimeEvent elementAt(int index) {
		return (AbsoluteTimeEvent)m_vector.elementAt(index);
	}

	public synchronized void append(AbsoluteTimeEventVector vec) {
		//adds the elements of the given vector one by one
		if (vec != null) {
			// Reads through the other wrapper's enumeration and adds each event to the end; a null
			// argument adds nothing.
			Enumeration e = vec.elements();
			while (e.hasMoreElements()) {
				m_vector.addElement(e.nextElement());
			}
		}
	}

	//Vector is synchronized
	public boolean isEmpty() {
		return m_vector.isEmpty();
	}

	public void removeAllElements() {
		m_vector.removeAllElements();
	}

	public int size() {
		return m_vector.size();
	}

	public Enumeration elements() {
		return m_vector.elements();
	}

	//network transferables

	public void marshal(TRCP trcp) throws Exception
	{
		//call the super first
		super.marshal(trcp);
		trcp.sendVector(m_vector);

	}

	public void unmarshal(TRCP trcp, File tmpdir) throws Exception
	{
		//call super first
		super.unmarshal(trcp, tmpdir);
		// Replaces the inner vector with the one received, so any events held before unmarshal are
		// dropped.
		m_vector = trcp.receiveVector(tmpdir);

	}

    public void print(int tabs)
    {

        super.print(tabs);

        // Prints the events one tab deeper than the superclass fields.
        printVector(tabs+1, m_vector, "m_vector");

    }


	/****************************** private vars ********************************/

	private Vector m_vector = new Vector();

}

/*
 * A list of MiniUser objects backed by a Vector, sent over TRCP after the base class data and
 * replaced as a whole on unmarshal.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class MiniUserVector extends Transferable {

	private Vector m_vector;

	public MiniUserVector() {

		m_vector = new Vector();

	}

	public void addElement(MiniUser miniUser) {

		m_vector.addElement(miniUser);

	}

	/**
	 * An index outside 0 to size-1 makes Vector throw ArrayIndexOutOfBoundsException, not the
	 * declared BadParameterException. The same holds for elementAt.
	 */
	public void setElementAt(MiniUser miniUser, int index) throws BadParameterException {

	    m_vector.setElementAt(miniUser, index);

	}

	public MiniUser elementAt(int index) throws BadParameterException {

		return (MiniUser)m_vector.elementAt(index);
	}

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

	public void marshal(TRCP trcp) throws Exception{

		super.marshal(trcp);

		trcp.sendVector(m_vector);

	}

	public void unmarshal(TRCP trcp, File tmpdir) throws Exception {

		super.unmarshal(trcp, tmpdir);

		// The received vector replaces the old one, and elementAt later casts its entries to
		// MiniUser.
		m_vector = trcp.receiveVector(tmpdir);

	}

	public void print(int level) {

		super.print(level);

		printVector(level+1, m_vector, "m_vector");

	}

}

/*
 * Wraps a Vector of AdminLogEntry objects so the whole list can be sent over TRCP and printed as
 * one Transferable.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class AdminLogEntryVector extends Transferable {
	
	public void addElement(AdminLogEntry ale) {
		m_vector.addElement(ale);
	}

	public void setElementAt(AdminLogEntry ale, int index){
		m_vector.setElementAt(ale, index);
	}

	public AdminLogEntry elementAt(int i) {
		return (AdminLogEntry) m_vector.elementAt(i);
	}

	/**
	 * Adds every element of v2 to the end of this list in v2's order; a null v2 adds nothing.
	 */
	public synchronized void append(AdminLogEntryVector v2){
		
		if (v2==null) return;
		Enumeration e = v2.elements();
		for (;e.hasMoreElements();){
			m_vector.addElement(e.nextElement());
		}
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

	/**
	 * The constructor creates this empty, and unmarshal replaces it wholesale.
	 */
	private Vector m_vector;
	
	public AdminLogEntryVector(){
		m_vector = new Vector();
	}

	public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendVector(m_vector);
	}

	/**
	 * Reads the base fields first, in the same order that marshal writes them.
	 */
	public void unmarshal(TRCP trcp, File tempDir)
			throws Exception{
		super.unmarshal(trcp,tempDir);
		m_vector = trcp.receiveVector(tempDir);
	}

	public void print(int level){
		super.print(level);
		printVector(level+1, m_vector, "m_vector");
	}
}

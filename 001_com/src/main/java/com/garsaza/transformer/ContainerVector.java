/*
 * Wraps a Vector of ControlledContainer objects so the list can be marshaled over TRCP, read back
 * in the same order and printed. addElement appends every container it is given, duplicates
 * included, and the typed accessors cast on the way out.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Transferable vector of controlled containers.
 */
public class ContainerVector extends Transferable {
    private Vector m_vector = new Vector();

    /** adds an element to the list */
    public void addElement(ControlledContainer container) {
	m_vector.addElement(container);
    }

    /**
     * sets an element at a particular index
     */
    public void setElementAt(ControlledContainer container, int index) {
	// Replaces an existing slot only. An index outside 0..size()-1 makes Vector throw
	// ArrayIndexOutOfBoundsException.
	m_vector.setElementAt(container, index);
    }

    /**
     * @returns the element at a particular index
     */
    public ControlledContainer elementAt(int index) {
	return (ControlledContainer)m_vector.elementAt(index);
    }

    /**
     * @returns true if the list is empty
     */
    public boolean isEmpty() {
	return m_vector.isEmpty();
    }

    /**
     * removes all the elements
     */
    public void removeAllElements() {
	m_vector.removeAllElements();
    }

    /**
     * @returns the number of elements in the list
     */
    public int size() {
	return m_vector.size();
    }

    /**
     * @returns an enumeration of all the elements in the list
     */
    public Enumeration elements() {
	return m_vector.elements();
    }

    public void marshal(TRCP iob) throws Exception {
	super.marshal(iob);
	iob.sendVector(m_vector);
    }

    public void unmarshal(TRCP iob, File tempDir) throws Exception {
	super.unmarshal(iob,tempDir);
	// The received vector replaces the current one outright, so anything added before unmarshaling
	// is discarded.
	m_vector = iob.receiveVector(tempDir);
    }

    public void print(int level) {
	super.print(level);
	printVector(level+1,m_vector,"m_vector");
    }
}

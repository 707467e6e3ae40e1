/*
 * Holds an ordered, duplicate-free list of ContainerType values that can be sent over TRCP and
 * printed. Code in the package fills it with addElement, while outside callers can only index,
 * count or enumerate it. marshal writes the base Transferable state and then the whole vector, and
 * unmarshal reads them back in that same order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Transferable list of content types
 */
public     
class ContainerTypeList extends Transferable {
    private Vector m_vector = new Vector();

    ContainerTypeList() { }
    
    /**
     * adds an element to the list.  only elements that are not in the
     * list already are added.
     */
    void addElement(ContainerType container_type) {
	// Vector.contains compares with equals, so an element equal to one already present is dropped
	// and the first copy keeps its position.
	if (!m_vector.contains(container_type))
	    m_vector.addElement(container_type);
    }

    /**
     * @returns the element at a particular index
     */
    public ContainerType elementAt(int index){ return (ContainerType)m_vector.elementAt(index);}

    /**
     * @returns true if the list is empty
     */
    public boolean isEmpty(){ return m_vector.isEmpty(); }

    /**
     * @returns the number of elements in the list
     */
    public int size(){return m_vector.size();}

    /**
     * @returns an enumeration of all the elements in the list
     */
    public Enumeration elements(){return m_vector.elements(); }

    public void marshal(TRCP iob) throws Exception {
	super.marshal(iob);
	iob.sendVector(m_vector);
    }

    public void unmarshal(TRCP iob, File tempDir) throws Exception {
	super.unmarshal(iob,tempDir);
	// The received vector replaces the current one outright, so the no-duplicates rule holds only
	// as far as the sender kept it.
	m_vector = iob.receiveVector(tempDir);
    }

    public void print(int level) {
	super.print(level);
	printVector(level+1,m_vector,"m_vector");
    }
}

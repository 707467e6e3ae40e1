package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

//
// ResultVector
//
public class ResultVector extends Transferable {
    // This is the contents of the Vector
    private Vector     m_vector;
    // This field is set to true if the contents have been truncated.
    private boolean    m_truncated;
    private boolean    m_partial;


    // Instantiate a new Vector with the default capacity
    public ResultVector() {
        m_vector    = new Vector();
        m_partial   = false;
        m_truncated = false;
    }

    // Instantiate a new Vector with the specified capacity
    public ResultVector(int size) {
        m_vector    = new Vector(size);
        m_partial   = false;
        m_truncated = false;
    }

    // Instantiate a ResultVector from a Vector
    public ResultVector(Vector vector) throws IllegalArgumentException {
        if (vector != null) {
            for (Enumeration e = vector.elements(); e.hasMoreElements(); ) {
                Object o = e.nextElement();
                if (!(o instanceof Transferable)) {
                    throw new IllegalArgumentException(CommonServices.getErrorMessageInternal(ErrorMessages.m_ERROR_INVALID_ELEMENT));
                }
            }
            m_vector    = vector;
            m_partial   = false;
            m_truncated = false;
        } else {
            m_vector    = new Vector();
            m_partial   = false;
            m_truncated = false;
        }
    }

    // Add a element to the end of the Vector
    public void addElement(Transferable o) {
        m_vector.addElement(o);
    }

    // Append another ResultVector to this one
    public synchronized void append(ResultVector rcv) {
        if (rcv != null) {
            for (Enumeration e = rcv.elements(); e.hasMoreElements(); ) {
                m_vector.addElement(e.nextElement());
            }
        }
    }

    // Set an element at some index
    public void setElementAt(Transferable o, int index) {
        // index must be below size(). Otherwise Vector throws ArrayIndexOutOfBoundsException.
        m_vector.setElementAt(o, index);
    }

    // This method returns the element with the specified zero based index.
    public Transferable elementAt(int index) {
        return (Transferable)(m_vector.elementAt(index));
    }

    // This method returns true if the collection is empty, false otherwise
    public boolean isEmpty() {
        return m_vector.isEmpty();
    }

    // This method returns the index of the first occurrence of the
    // specified object in this Vector.  If the object is not in the
    // Vector, -1 is returned.
    public int indexOf(Object object) {
        return m_vector.indexOf(object);
    }

    // This method returns true if the vector contains the argument o.  The
    // equality of objects is determined by using the equals method.  False
    // is returned otherwise.
    public boolean contains(Object object) {
        return m_vector.contains(object);
    }

    // This method returns the first element in the Vector.
    public Transferable firstElement() {
        // Throws NoSuchElementException when the vector is empty. lastElement() behaves the same
        // way.
        return (Transferable)(m_vector.firstElement());
    }

    // This method returns the last element in the Vector.
    public Transferable lastElement() {
        return (Transferable)(m_vector.lastElement());
    }

    public void removeAllElements() {
        m_vector.removeAllElements();
    }

    /**
     * Removes only the first element equal to o, if there is one.
     */
    public void removeElement(Host o) {
        m_vector.removeElement(o);
    }

    public void removeElementAt(int index) {
        m_vector.removeElementAt(index);
    }

    void insertElementAt(Transferable obj, int index) {
        m_vector.insertElementAt(obj , index);
    }

    // This method is used to set a size to a particular value
    void setSize(int size) {
        // Growing pads the vector with null entries. Shrinking drops trailing elements.
        m_vector.setSize(size);
    }

    // This method is used to return the number of element in the Vector
    public int size() {
        return (m_vector.size());
    }

    public Enumeration elements() {
        return m_vector.elements();
    }

    // This method returns the Vector that holds the elements, not a copy
    public Vector getVector() {
        return m_vector;
    }

    public boolean isTruncated() {
        return m_truncated;
    }

    void setTruncated(boolean truncated) {
        m_truncated = truncated;
    }

    public boolean isPartial() {
        return m_partial;
    }

    void setPartial(boolean partial) {
        m_partial = partial;
    }

    //
    // Marshalling TRCP method.  This Vector marshals itself, including
    // sending other objects which also need to be marshalled.
    //
    public void marshal(TRCP trcp) throws Exception {
        // Field order is vector, truncated, partial. unmarshal() must read them in this same
        // order.
        super.marshal(trcp);
        trcp.sendVector(m_vector);
        trcp.sendboolean(m_truncated);
        trcp.sendboolean(m_partial);
    }

    //
    // Unmarshalling TRCP method.  This Vector unmarshals itself, including
    // receiving objects which also need to be unmarshalled.
    //
    public void unmarshal(TRCP trcp, File tmpDir) throws Exception {
        super.unmarshal(trcp, tmpDir);
        // The received vector replaces the current contents outright.
        m_vector = trcp.receiveVector(tmpDir);
        m_truncated = trcp.receiveboolean();
        m_partial = trcp.receiveboolean();
    }

    // Debug method which prints the contents of this object
    public void print(int offset) {
        super.print(offset);
        printVector(offset+1, m_vector, "m_vector");
        printObject(offset+1, "m_truncated", new Boolean(m_truncated));
        printObject(offset+1, "m_partial", new Boolean(m_partial));
    }

}

/*
 * Wraps a Vector of RecurringTimeEvent objects as a Transferable so a whole list of events can
 * travel over TRCP in one object. Callers add, replace, append and read elements; marshal sends
 * the vector after the superclass fields, and unmarshal replaces it with the received one in the
 * same order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This is a vector of RecurringTimeEvent objects.
 */

public class RecurringTimeEventVector extends Transferable {

    private Vector m_vector = new Vector();

    public RecurringTimeEventVector() {
    }

    public void addElement(RecurringTimeEvent rte) {
        m_vector.addElement(rte);
    }

    public void setElementAt(RecurringTimeEvent rte, int pos) {
        m_vector.setElementAt(rte, pos);
    }

    public RecurringTimeEvent elementAt(int index) {

        Object o = m_vector.elementAt(index);
        // The cast throws ClassCastException if the stored element is not a RecurringTimeEvent;
        // unmarshal fills the vector without checking element types.
        return (RecurringTimeEvent) o;
    }

    /**
     * A null argument leaves this vector unchanged; otherwise elements are added after the
     * existing ones, in the order rtes enumerates them.
     */
    public synchronized void append(RecurringTimeEventVector rtes) {

        if (rtes != null) {
            Enumeration enumeration = rtes.elements();
            while (enumeration.hasMoreElements()) {
                m_vector.addElement(enumeration.nextElement());
            }
        }
    }

    public boolean isEmpty() {
        return (m_vector.isEmpty());
    }

    public void removeAllElements() {

        m_vector.removeAllElements();
    }

    public int size() {
        return (m_vector.size());
    }

    public Enumeration elements() {
        return (m_vector.elements());
    }

    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendVector(m_vector);

    }

    public void unmarshal(TRCP trcp, File scratch) throws Exception {
        super.unmarshal(trcp, scratch);
        m_vector = trcp.receiveVector(scratch);

    }

    public void print(int indentLevel) {

        super.print(indentLevel);
        printVector(indentLevel + 1, m_vector, "m_vector");
    }
}

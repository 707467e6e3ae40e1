/*
 * A transferable list of MiniContainer objects backed by a Vector. The add, set and clear methods
 * are package-private, while reads are public. Marshalling sends the whole vector after the
 * superclass data, and unmarshal replaces the backing vector with the one received.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class MiniContainerVector extends Transferable
{
    private Vector m_vector;

    public MiniContainerVector()
    {
        m_vector = new Vector();
    }


    public MiniContainerVector(int size)
    {
        m_vector = new Vector(size);
    }


    void addElement(MiniContainer mini)
    {
        m_vector.addElement(mini);
    }

    void setElementAt(MiniContainer mini, int i)
    {
        m_vector.setElementAt(mini, i);
    }

    public MiniContainer elementAt(int i)
    {
        // As with Vector, an index outside 0 to size minus one throws
        // ArrayIndexOutOfBoundsException.
        return (MiniContainer)m_vector.elementAt(i);
    }

    public boolean isEmpty()
    {
        return m_vector.isEmpty();
    }

    void removeAllElements()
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
 *==================================================
 *
 * Marshalling routines
 *
 *==================================================
 */

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendVector(m_vector);
    }

    public void unmarshal(TRCP trcp, File tempdir) throws Exception
    {
        super.unmarshal(trcp, tempdir);
        // Replaces the backing vector, so elements added before unmarshal are dropped.
        m_vector = trcp.receiveVector(tempdir);
    }

    public void print(int indent)
    {
        super.print(indent);
        printVector(indent+1, m_vector, "m_vector");
    }


}

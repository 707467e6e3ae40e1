/*
 * A transferable list of container versions with a compact wire form. Instead of sending each
 * version object, it sends the count and then one Version and versionable pair per entry. On
 * receipt, each pair is turned back into a container version by asking the received versionable
 * for the matching version. Add, set and remove are package-private, while reads and contains are
 * public.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

public class MiniContainerVersionVector extends Transferable
{
    private static final String className = MiniContainerVersionVector.class.getName();

    private Vector m_vector;

    public MiniContainerVersionVector()
    {
        m_vector = new Vector();
    }

    void addElement(MiniContainerVersion containerVersion)
    {
        m_vector.addElement(containerVersion);
    }

    void setElementAt(MiniContainerVersion containerVersion, int i)
    {
        m_vector.setElementAt(containerVersion, i);
    }

    public MiniContainerVersion elementAt(int i)
    {
        return (MiniContainerVersion)m_vector.elementAt(i);
    }

    public boolean isEmpty()
    {
        return m_vector.isEmpty();
    }

    void removeAllElements()
    {
        m_vector.removeAllElements();
    }

    void removeElementAt(int i)
    {
        m_vector.removeElementAt(i);
    }

    public int size()
    {
        return m_vector.size();
    }

    public Enumeration elements()
    {
        return m_vector.elements();
    }

    public boolean contains(MiniContainerVersion containerVersion)
    {
        return m_vector.contains(containerVersion);
    }


    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);

        // The count goes first so that unmarshal knows how many pairs to read.
        trcp.sendinteger(m_vector.size());

        for (int i = 0; i < m_vector.size(); i++)
        {
            ContainerVersion containerVersion = 
                        (ContainerVersion)m_vector.elementAt(i);
            trcp.sendTransferable(containerVersion.getVersion());
            // This cast requires each entry's versionable to be a Transferable.
            trcp.sendTransferable((Transferable)containerVersion.getVersionable());
        }
    }

    public void unmarshal(TRCP trcp, File tempdir) throws Exception
    {
        super.unmarshal(trcp, tempdir);

        int size = trcp.receiveinteger();

        // A fresh vector replaces the old contents rather than adding to them.
        m_vector = new Vector();

        for (int i = 0; i < size; i++)
        {
            // each entry is sent as its version followed by its versionable
            Version version = (Version)trcp.receiveTransferable(tempdir);
            Versionable versionable = (Versionable)trcp.receiveTransferable(tempdir);
            // The stored entry is whatever the versionable returns for this version, not a
            // separately sent copy.
            ContainerVersion cvers = versionable.getContainerVersion(version);
            m_vector.addElement(cvers);
        }
    }

    public void print(int indent)
    {
        super.print(indent);
        printVector(indent + 1, m_vector, "m_vector");
    }

}

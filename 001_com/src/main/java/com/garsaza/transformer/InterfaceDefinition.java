/*
 * Holds an ordered list of Param objects as a persistent definition, with list operations over
 * that list, change tracking that asks each param in turn, and transfer over TRCP. marshal and
 * unmarshal handle the base class state first and the param vector second, so both sides must keep
 * that order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

public class InterfaceDefinition extends Persistent
{
    private Vector m_params = new Vector();

    public InterfaceDefinition()
    {
    }

    InterfaceDefinition(Identifier id)
    {
        super(id);
    }

    /**
     * Builds a new definition with the no-argument constructor and adds a clone of each param,
     * keeping their order.
     */
    protected Object clone()
    {
        InterfaceDefinition id = new InterfaceDefinition();
        int size = size();
        for(int i = 0; i < size; i++)
            id.addElement((Param)(elementAt(i).clone()));
        return(id);
    }

    public final int size()
    {
        return(m_params.size());
    }

    public void insertElementAt(Param p, int index)
    {
        m_params.insertElementAt(p, index);
    }
    public final synchronized Param elementAt(int pos)
    {
        return((Param)(m_params.elementAt(pos)));
    }

    public final synchronized void removeAllElements()
    {
        m_params.removeAllElements();
    }
    /** Removes the given cycle from every BQParam in this
     * definition. */
    final synchronized void removeElements(int cycle_id)
    {
        // Walks from the end of the list; params that are not BQParam are left untouched.
        for(int i = size()-1; i >= 0; i--)
        {
            Param p = elementAt(i);
            if(p instanceof BQParam)
                ((BQParam)p).removeCycle(cycle_id);
        }
    }
    public final synchronized void addElement(Param obj)
    {
        m_params.addElement(obj);
    }

    /**
     * Returns true at the first param that reports a change; an empty list gives false.
     */
    boolean hasValueChanged()
    {
        int size = size();
        Param param;

        for(int i = 0; i < size; i++)
        {
            param = elementAt(i);
            if(param.hasValueChanged())
                return(true);
        }
        return(false);
    }
    void clearValueChangedFlag()
    {
        int size = size();
        Param param;

        for(int i = 0; i < size; i++)
        {
            param = elementAt(i);
            param.clearValueChangedFlag();
        }
    }
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        // Sent after the base fields, so unmarshal must read them back in the same order.
        trcp.sendVectorWithoutHeader(m_params);
    }
    public void unmarshal(TRCP trcp,File tmpdir)
        throws Exception
        {
            super.unmarshal(trcp, tmpdir);
            // Replaces the whole param list with the received vector; tmpdir is passed through for
            // the receive.
            m_params = trcp.receiveVectorWithoutHeader(tmpdir);
        }


    void populate(CommonServices CS, DBConnection conn,
                  Identifier cont_id, String table)
        throws TransformerException
    {
    }
    void store(CommonServices CS, DBConnection conn,
               Identifier cont_id, String table)
        throws TransformerException
    {
    }
    void delete(CommonServices CS, DBConnection conn,
                Identifier cont_id, String table)
        throws TransformerException
    {
    }

    public void print(int nesting)
    {
        super.print(nesting);
        printVector(nesting+1, m_params, "m_params");
    }
}

/*
 * Sends and receives the connection pool's state strings over TRCP as a count followed by each
 * string, and prints them one per line.
 */
package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

class DBConnectionPoolState extends Transferable
{
    private Vector m_list;

    DBConnectionPoolState()
    {
        // The list comes from DBConnectionPool at construction; unmarshal appends the received
        // strings after those entries.
        m_list = DBConnectionPool.getPoolState();
    }

    public void marshal(TRCP trcp)
        throws Exception
    {
        super.marshal(trcp);
        // The count must go first, because unmarshal reads it to know how many strings follow.
        trcp.sendSize(new Integer(m_list.size()));
        for(int i = 0; i < m_list.size(); i++)
            trcp.sendString((String)m_list.elementAt(i));
    }

    public void unmarshal(TRCP trcp, File file)
        throws Exception
    {
        super.unmarshal(trcp, file);
        int i = trcp.receiveSize();
        for(int j = 0; j < i; j++)
            m_list.addElement(trcp.receiveString());
    }

    public void print(int i)
    {
        for(int j = 0; j < m_list.size(); j++)
            Transferable.printLine(i, (String)m_list.elementAt(j));
    }
}

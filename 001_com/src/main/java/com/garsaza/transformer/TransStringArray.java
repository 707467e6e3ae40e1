/*
 * Sends an array of strings over TRCP and reads it back, handing the stream to Transferable first
 * so the base fields travel ahead of the array.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * Carries an array of strings between client and server.
 */
public class TransStringArray extends Transferable
{
    private String[] m_strings;

    public TransStringArray(String[] strings)
    {
        m_strings = strings;
    }

    /**
     * Leaves m_strings null until unmarshal fills it.
     */
    TransStringArray()
    {
        super();
    }

    public String[] getStrings()
    {
        return m_strings;
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendStringArray(m_strings);
    }

    public void unmarshal(TRCP trcp, File dir) throws Exception
    {
        super.unmarshal(trcp, dir);
        m_strings = trcp.receiveStringArray();
    }
}

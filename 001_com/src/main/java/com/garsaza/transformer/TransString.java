/*
 * Carries one string between client and server: marshal sends it after the base fields and
 * unmarshal reads it back in the same place.
 */
package com.garsaza.transformer;

import java.io.File;

public class TransString extends Transferable
{
    private String m_string;

    public TransString(String string)
    {
        m_string = string;
    }

    TransString()
    {
        super();
    }

    /**
     * Equality is by text: any object whose toString matches this string counts as equal; the
     * argument must not be null.
     */
    public boolean equals(Object o)
    {
        return o.toString().equals(this.toString());
    }

    public String toString()
    {
        return m_string;
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendString(m_string);
    }

    public void unmarshal(TRCP trcp, File outofbandfile) throws Exception
    {
        super.unmarshal(trcp, outofbandfile);
        m_string = trcp.receiveString();
    }

    public void print(int level)
    {
        super.print(level);
        printLine(level, "m_string", m_string);
    }
}

/*
 * Wraps one int so it can travel over TRCP: marshal writes the base Transferable fields and then
 * the int, and unmarshal reads them back in the same order.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * An int result sent with TRCP (for example the outcome code of RunScheduledJobNowCommand).
 */
public class TransferableInteger extends Transferable
{
    private int m_value;

    public TransferableInteger(int value)
    {
        m_value = value;
    }

    /**
     * The value stays 0 until unmarshal sets it.
     */
    TransferableInteger()
    {
        super();
    }

    public int intValue()
    {
        return m_value;
    }

    public String toString()
    {
        return Integer.toString(m_value);
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendinteger(m_value);
    }

    public void unmarshal(TRCP trcp, File outofbandfile) throws Exception
    {
        super.unmarshal(trcp, outofbandfile);
        m_value = trcp.receiveinteger();
    }

    /**
     * Adds the value as one line after the base class's own output, at the same level.
     */
    public void print(int level)
    {
        super.print(level);
        printLine(level, "m_value", Integer.toString(m_value));
    }
}

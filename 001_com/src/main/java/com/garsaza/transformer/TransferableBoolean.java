/*
 * Wraps a boolean so it can be sent with sendboolean and read back with receiveboolean after the
 * base fields.
 */
package com.garsaza.transformer;

import java.io.File;

// Transferable wrapper around a boolean value.

class TransferableBoolean extends Transferable
{
    boolean m_bool;

    TransferableBoolean()
    {
        super();
        m_bool = false;
    }

    public TransferableBoolean(boolean bool)
    {
        m_bool = bool;
    }

    public void set(boolean bool)
    {
        m_bool = bool;
    }

    /**
     * Maps an integer in C style: 0 gives false and any other value, negatives included, gives
     * true, so set(-1) stores true.
     */
    public void set(int i)
    {
        if ( i == 0 )
        {
            m_bool = false;
        }
        else
        {
            m_bool = true;
        }
    }

    public boolean booleanValue()
    {
        return m_bool;
    }

    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendboolean(m_bool);
    }

    public void unmarshal(TRCP trcp,
                          File outofbandfile) throws Exception
    {
        super.unmarshal(trcp, outofbandfile);
        m_bool = trcp.receiveboolean();
    }
}

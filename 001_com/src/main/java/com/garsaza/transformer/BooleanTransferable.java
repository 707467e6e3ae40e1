/*
 * Wraps a Boolean so it can travel through TRCP, writing and reading it after the superclass
 * state.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * This class allows a boolean to be treated as a Transferable object.
 */

public class BooleanTransferable extends Transferable {

    /**
     * Null after the no-argument constructor until unmarshal fills it; booleanValue and both
     * equals overloads dereference it.
     */
    Boolean  m_boolean = null;

    public BooleanTransferable()
    {
    }

    public BooleanTransferable(Boolean boolInput)
    {
		m_boolean = boolInput;
    }

    public BooleanTransferable(boolean boolInput)
    {
		m_boolean = new Boolean(boolInput);
    }

	public boolean booleanValue()
		{
		return m_boolean.booleanValue();
		}

 	/**
 	 * An overload, not an override of Object.equals, so collections and equals(Object) calls don't
 	 * use it.
 	 */
 	public boolean equals(Boolean compare)
    {     
		if (m_boolean.booleanValue() == compare.booleanValue()) 
		{
			return true;
		}
		else
			return false;
    }

 	public boolean equals(boolean compare)
    {     
		if (m_boolean.booleanValue() == compare) 
		{
			return true;
		}
		else
			return false;
    }

    public void marshal(TRCP trcp) throws Exception {
		super.marshal(trcp);
		trcp.sendBoolean(m_boolean);
    }
    
    public void unmarshal(TRCP trcp, File tmpfile) throws Exception {
		super.unmarshal(trcp, tmpfile);
		m_boolean = trcp.receiveBoolean();	
    }

}

package com.garsaza.transformer;

import java.io.File;
import java.util.Vector;

/**
 * A Transferable list of MetaType objects, sent over TRCP as a single vector.
 */
public class MetaTypeList extends Transferable
// ---------------------------------------------------------------------------- 
{
	
	private Vector m_metatypes = new Vector(4);


	public int size()
	// ---------------------------------------------------------------------------- 
	{
		return m_metatypes.size();
	}


	public MetaType elementAt(int idx) throws BadParameterException
	// ---------------------------------------------------------------------------- 
	{
		MetaType obj = null;
		try {
			// Any failure, such as an index out of range, is rethrown as BadParameterException
			// carrying the original message.
			obj = (MetaType)m_metatypes.elementAt(idx);
		} catch (Exception ex) {
			throw new BadParameterException(ex.getMessage());
		}

		return obj;
	}


	public void removeAllElements()
	// ---------------------------------------------------------------------------- 
	{
		m_metatypes.removeAllElements();
	}


	public void addElement(MetaType mt) throws BadParameterException
	// ---------------------------------------------------------------------------- 
	{
		m_metatypes.addElement(mt);
	}


    public synchronized int indexOf(MetaType mt)
    // ---------------------------------------------------------------------------- 
    {
		// Linear search using equals; returns -1 when nothing matches. Only BadParameterException
		// is caught, so a null stored element lets a NullPointerException escape.
		for (int ii = 0; ii < size(); ++ii) {
			try {
				if (elementAt(ii).equals(mt))
					return ii;
			} catch (BadParameterException e) { }
		}
		return -1;
	}


	/**
	 * Unlike elementAt, a bad index here reaches the caller as the Vector's own
	 * ArrayIndexOutOfBoundsException.
	 */
	public void removeElementAt(int idx)
	// ---------------------------------------------------------------------------- 
	{
		m_metatypes.removeElementAt(idx);
	}


	public void insertElementAt(MetaType mt, int idx)
	// ---------------------------------------------------------------------------- 
	{
		m_metatypes.insertElementAt(mt, idx);
	}


    /**
    Transmit this MetaTypeList instance over the network via TRCP.

    @param trcp The stream to transmit this command across.
    @throws Exception
    **/
    public void marshal(TRCP trcp) throws Exception 
    // ---------------------------------------------------------------------------- 
    {
		// The superclass data goes first, then the vector. unmarshal must read them back in this
		// same order.
		super.marshal(trcp);
		trcp.sendVector(m_metatypes);
	}


	 /**
    Receive a MetaTypeList instance from the network (must have previously been marshalled).
    Called on the receiving end.

    @param trcp The stream to receive the list across.
    @param tmpdir The File passed on when receiving the vector.
    @throws Exception
    **/
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception
    // ---------------------------------------------------------------------------- 
    {
		super.unmarshal(trcp, tmpdir);
		// Replaces the whole list with the received vector.
		m_metatypes = trcp.receiveVector(tmpdir);
	}


    public void print(int level)
    // ---------------------------------------------------------------------------- 
    {
    	printVector(level, m_metatypes, "m_metatypes");
	}

		
}

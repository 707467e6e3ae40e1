/*
 * Abstract persistent object that adds a name to what Persistent carries. marshal sends the
 * parent's data and then the name, and unmarshal reads them back in that same order, so the two
 * must stay matched.
 */
package com.garsaza.transformer;

import java.io.File;

public abstract class SubService extends Persistent 
{
	private String m_subservice_name;

	SubService()
	{
	}

	SubService(Identifier id, String name)
	{
		super(id);
		m_subservice_name = name;
	}

	public void setName(String name)
	{
		m_subservice_name = name;
	}

	public String getName()
	{
		return m_subservice_name;
	}

	public void marshal(TRCP trcp) 
	throws Exception
	{
		super.marshal(trcp);
		trcp.sendString(m_subservice_name);
	}

	public void unmarshal(TRCP trcp, File f) 
	throws Exception
	{
		super.unmarshal(trcp, f);
		m_subservice_name = trcp.receiveString();
	}

	public void print(int ident)
	{
		super.print(ident);
		Transferable.printLine(ident, "Name:", m_subservice_name);
	}
}

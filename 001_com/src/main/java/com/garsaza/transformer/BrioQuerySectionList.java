/*
 * Holds an ordered list of BrioQuerySectionInfo entries that can be sent over a TRCP connection
 * and printed for diagnosis. Callers fill it with addElement or addElements and read it by index.
 * marshal writes the whole list after the superclass data, and unmarshal reads it back in that
 * same order.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.util.ArrayList;

public class BrioQuerySectionList extends Transferable
{
	/**
	 * The list is untyped, and elementAt casts every element it returns to BrioQuerySectionInfo.
	 */
	private ArrayList m_sections = new ArrayList();

	BrioQuerySectionList()
	{
	}

	public final int size()
	{
		return m_sections.size();
	}

	public final synchronized void addElements(BrioQuerySectionInfo[] sections)
	{
		SimpleUtility.appendList(m_sections, sections);
	}

	public final synchronized BrioQuerySectionInfo elementAt(int index)
	{
		return (BrioQuerySectionInfo)m_sections.get(index);
	}

	public final synchronized void removeAllElements()
	{
		m_sections.removeAll(m_sections);
	}

	public final synchronized void addElement(BrioQuerySectionInfo section)
	{
		m_sections.add(section);
	}

	//
	// transmission methods
	//
	public void marshal(TRCP trcp) throws Exception
	{
		super.marshal(trcp);
		trcp.sendArrayList(m_sections);
	}

	public void unmarshal(TRCP trcp, File cachedir) throws Exception
	{
		super.unmarshal(trcp, cachedir);
		m_sections = trcp.receiveArrayList(cachedir);
	}

	//
	// diagnostic method
	//
	public void print(int depth)
	{
		super.print(depth);

		if (m_sections != null)
		{
			for (int i = 0; i < size(); i++)
				elementAt(i).print(depth);
			return;
		}
	}
}

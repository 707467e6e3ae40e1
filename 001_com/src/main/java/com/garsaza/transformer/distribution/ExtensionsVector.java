package com.garsaza.transformer.distribution;

import com.garsaza.transformer.Transferable;

import java.util.Enumeration;
import java.util.Vector;

/**
 * ExtensionsVector
 */
public class ExtensionsVector extends Transferable
{
	private Vector m_vector;

	/**
	 * ExtensionsVector constructor
	 */
	public ExtensionsVector()
	{
		super();
		m_vector = new Vector();

	}


	/**
	 * ExtensionsVector constructor
	 */
	public ExtensionsVector(ExtensionsVector aEV)
	{
		super();
		m_vector = new Vector();

		// Elements are copied one by one, so later adds to either vector do not affect the other.
		// The strings themselves are shared.
		for (int e = 0; e < aEV.size(); e++)
		{
			m_vector.addElement(aEV.elementAt(e));
		}
	}



	/**
	 * Adds the extension unless it is already present.
	 * @param s java.lang.String
	 */
	public void addElement(String s)
	{
		boolean bDuplicate = false;
		// The duplicate check is case-sensitive, unlike isValidExtension, so "HTM" and "htm" are
		// both stored.
		for (int i = 0; i < m_vector.size(); i++)
		{
			if (((String)m_vector.elementAt(i)).equals(s)) bDuplicate = true;
		}

		if (!bDuplicate) m_vector.addElement(s);
	}



	/**
	 * @return java.lang.String
	 * @param i int
	 */
	public String elementAt(int i)
	{
		return (String)m_vector.elementAt(i);
	}



	/**
	 * @return java.util.Enumeration
	 */
	public Enumeration elements()
	{
		return m_vector.elements();
	}



	/**
	 * Returns true if an htm or html extension is present.
	 * @return boolean
	 */
	public boolean hasDependantExtension()
	{
		boolean bReturn = false;
		// The check ignores case, so "HTML" also counts.
		if (isValidExtension("htm") || isValidExtension("html"))
			bReturn = true;
		return bReturn;
	}



	public boolean isEmpty()
	{
		return m_vector.isEmpty();
	}



	/**
	 * Checks whether the extension is present, ignoring case.
	 * @return boolean
	 * @param s java.lang.String
	 */
	public boolean isValidExtension(String s)
	{
		boolean bReturn = false;
		int stop = m_vector.size();
		// The loop stops at the first match.
		for (int i = 0; i < stop && !bReturn; i++)
		{

			// Both sides are lowercased, so the match ignores case. A null s throws
			// NullPointerException.
			if (((String)m_vector.elementAt(i)).toLowerCase().equals(s.toLowerCase()))
				bReturn = true;
		}
		return bReturn;
	}


	/**
	 * print
	 * Display this over the stream.
	 */
	public void print(int iIndentLevel)
	{
		super.print(iIndentLevel);

		printVector(iIndentLevel + 1, m_vector, "m_vector");
	}



	public void removeAllElements()
	{
		m_vector.removeAllElements();
	}



	public int size()
	{
		return m_vector.size();
	}
}

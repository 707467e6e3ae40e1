package com.garsaza.transformer.distribution;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;

/**
 * A named set of allowed string values that can be sent over TRCP.
 */
public class EnumType extends Transferable
{
	private String m_sName = null;
	private String[] m_saValidValues = null;


	/**
	 * EnumType constructor
	 */
	public EnumType()
	{
		super();
	}




	/**
	 * EnumType constructor
	 */
	EnumType(String sName, String[] saValidValues)
	{
		super();
		m_sName = sName;
		// The array is stored as given, not copied.
		m_saValidValues = saValidValues;
	}



	/**
	 * @return java.lang.String
	 */
	public String getName()
	{
		return m_sName;
	}



	/**
	 * Returns a copy of the valid values.
	 * @return java.lang.String[]
	 */
	public String[] getValidValues()
	{
		// Needs a value list. An EnumType built with null values throws here and in isValidValue.
		String[] sa = new String[m_saValidValues.length];
		System.arraycopy(m_saValidValues, 0, sa, 0, m_saValidValues.length);

		return sa;
	}



	/**
	 * Checks the value against the valid values, ignoring case.
	 * @return boolean
	 * @param sValue java.lang.String
	 */
	public boolean isValidValue(String sValue)
	{
		boolean bReturn = false;

		for (int i = 0; i < m_saValidValues.length; i++)
		{
			// A null sValue matches nothing, since equalsIgnoreCase(null) returns false.
			if (m_saValidValues[i].equalsIgnoreCase(sValue))
			{
				bReturn = true;
				break;
			}
		}
		return bReturn;
	}



	/**
	 * @param trcp com.garsaza.transformer.TRCP
	 */
	public void marshal(TRCP trcp) throws Exception
	{
		// Order must match unmarshal: superclass state, name, values.
		super.marshal(trcp);
		trcp.sendString(m_sName);
		trcp.sendStringArray(m_saValidValues);
	}



	public void unmarshal(TRCP trcp, File aFileSpace) throws Exception
	{
		super.unmarshal(trcp, aFileSpace);
		m_sName = trcp.receiveString();
		m_saValidValues = trcp.receiveStringArray();
	}
}

package com.garsaza.transformer.scheduling;

//wrapper class holding a single parameter value.
class ParmValue
{
	/**
	 * Set only by the constructor and never changed afterwards.
	 */
	private String m_value;

	ParmValue(String value)
	{
		m_value = value;
	}

	protected String getValue()
	{
		return m_value;
	}
}

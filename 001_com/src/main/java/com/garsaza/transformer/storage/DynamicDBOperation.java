/*
 * Extends DBOperation with a cached full SQL string, m_sFullSQL, which getFullSQL hands back and
 * every parameter change resets to null. Each Param can also render itself as text through
 * getDynamicSQLRepresentation, and buildSQL collects these per index, leaving null for unset
 * slots.
 */
package com.garsaza.transformer.storage;

import java.util.Vector;

/**
 * A dynamic database operation.
 */
public abstract class DynamicDBOperation extends DBOperation
{
	/** The full SQL statement. */
	private String m_sFullSQL = null;

	/**
	 * Constructs a DynamicDBOperation for the specified SQL statement.
	 * @param sSQL The SQL statement.
	 */
	DynamicDBOperation(String sSQL)
	{
		super(sSQL);
	}

	/**
	 * Constructs a DynamicDBOperation for the specified SQL statement and
	 * parameters.
	 * @param sSQL The SQL statement.
	 * @param vParamValues The parameters.
	 */
	DynamicDBOperation(String sSQL, Vector vParamValues)
	{
		super(sSQL, vParamValues);
	}

	/**
	 * Collects the dynamic SQL representation of each parameter; the
	 * returned statement is always empty.
	 * @return String The SQL statement.
	 */
	private String buildSQL()
	{
		Object obj = null;
		Vector vParamValues = super.getParameterValues();
		// One slot per parameter position, so gaps left by setParam become null entries.
		String[] sValues = new String[vParamValues.size()];
		for (int i = 0; i < vParamValues.size(); i++)
		{
			obj = vParamValues.elementAt(i);
			if ((Param)obj != null)
			{
				sValues[i] = ((Param)obj).getDynamicSQLRepresentation();
			}
			else
			{
				sValues[i] = null;
			}
		}

		return "";
	}

	/**
	 * Provides the full SQL statement.
	 * @return String The SQL statement.
	 */
	protected String getFullSQL()
	{
		if (m_sFullSQL == null)
		{
		}
		return m_sFullSQL;
	}

	/**
	 * For dynamic database operations, always keep full SQL string and param 
	 * list in sync.
	 * @param iParameterIndex The parameter position.
	 * @param param The parameter.
	 */
	protected void setParam(int iParameterIndex, Param param)
	{
		// Resetting before delegating means no cached string survives a change, even one that then
		// fails inside super.setParam.
		m_sFullSQL = null;	// mark as dirty
		super.setParam(iParameterIndex, param);
	}
}

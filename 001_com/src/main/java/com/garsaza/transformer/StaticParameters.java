package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class StaticParameters
		implements JDBCConstructor
	// Used to read static parameters that are stored in the database */
// The construct method is used to populate the parameter list. */
{
	private CommonServices m_cs;
	private static final int m_PARAMETER_UUID = 1;

	private static final int m_SEQUENCE_NUMBER = 2;
	private static final int m_VALUE = 3;
	private String m_parameter_uuid;
	private Vector m_values;

	StaticParameters(CommonServices cs)
											{
		m_cs = cs;
		m_values = new Vector();
	}

	/**
	 * Expects rset already positioned on its first row. The uuid comes from that row, and every
	 * row's value, that one included, is appended until the set is exhausted. Values accumulate
	 * across calls on the same instance.
	 */
	public Object construct(ResultSet rset, DBTransaction trans)
											throws TransformerException
	// Read a parameter */
											{
		try
		{
			m_parameter_uuid = rset.getString(m_PARAMETER_UUID);
			do
			{
				m_values.addElement(rset.getString(m_VALUE));
			}
			while (rset.next());
		}
		catch (SQLException e)
		{
			m_cs.log(e);
			throw new TransformerException("ErrorMessages", ErrorMessages.m_STATIC_PARM_READ_ERROR);
		}
		return this;
	}

	/**
	 * Returns null, not an empty array, when no value was read.
	 */
	String[] getValues()
	// Return the values for this parameter */
											{
		String[] param = null;
		if (!m_values.isEmpty())
		{
			param = new String[m_values.size()];
			m_values.copyInto(param);
		}
		return param;
	}

}

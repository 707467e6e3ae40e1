/*
 * Wraps an int parameter tagged as SQL INTEGER. Dynamic SQL gets its decimal text, prepared
 * statements bind it through setIntParameter, and toString shows the type and the value.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.SQLException;

class IntParam extends Param {

	private int m_x = 0;

	IntParam(int x) {
		super.setSQLType(java.sql.Types.INTEGER);
		m_x = x;
	}

	String getDynamicSQLRepresentation() {
		return Integer.toString(m_x);
	}

	int getValue() {
		return m_x;
	}

	void setParamOnPreparedStatement(DBPreparedStatement ps, int pos) throws SQLException {
		ps.setIntParameter(pos, getValue());
	}

	public String toString() {
		return "INTEGER, " + Integer.toString(m_x);
	}
}

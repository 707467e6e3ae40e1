/*
 * Wraps a long parameter tagged as SQL BIGINT. Dynamic SQL gets its decimal text, prepared
 * statements bind it through setLongParameter, and toString shows the type and the value.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.SQLException;

class LongParam extends Param {

	private long m_x = 0;

	LongParam(long x) {
		super.setSQLType(java.sql.Types.BIGINT);
		m_x = x;
	}

	String getDynamicSQLRepresentation() {
		return Long.toString(m_x);
	}

	long getValue() {
		return m_x;
	}

	void setParamOnPreparedStatement(DBPreparedStatement ps, int pos)
		throws SQLException {
		ps.setLongParameter(pos, getValue());
	}

	public String toString() {
		return "LONG, " + Long.toString(m_x);
	}
}

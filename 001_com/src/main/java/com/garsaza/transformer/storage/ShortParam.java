/*
 * Wraps a short parameter tagged as SQL SMALLINT. Dynamic SQL gets its decimal text, prepared
 * statements bind it through setShortParameter, and toString shows the type and the value.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.SQLException;

class ShortParam extends Param {

	private short m_x = 0;

	ShortParam(short x) {
		super.setSQLType(java.sql.Types.SMALLINT);
		m_x = x;
	}

	String getDynamicSQLRepresentation() {
		return Short.toString(m_x);
	}

	short getValue() {
		return m_x;
	}

	void setParamOnPreparedStatement(DBPreparedStatement ps, int pos)
		throws SQLException {
		ps.setShortParameter(pos, getValue());
	}

	public String toString() {
		return "SHORT, " + Short.toString(m_x);
	}
}

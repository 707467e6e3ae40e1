/*
 * Stands for an SQL NULL parameter. Dynamic SQL gets the literal NULL, while prepared statements
 * bind null through setNullParameter with the java.sql.Types code passed to the constructor.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.SQLException;

class NullParam extends Param {

	private int m_x = -1;

	NullParam(int x) {
		super.setSQLType(java.sql.Types.NULL);
		m_x = x;
	}

	String getDynamicSQLRepresentation() {
		return "NULL";
	}

	int getValue() {
		return m_x;
	}

	void setParamOnPreparedStatement(DBPreparedStatement ps, int pos)
		throws SQLException {
		ps.setNullParameter(pos, getValue());
	}

	public String toString() {
		return "NULL, " + m_x;
	}
}

/*
 * Base for typed parameters: each subclass constructor records its java.sql.Types code and
 * supplies both an inline SQL literal and a prepared-statement binding.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.SQLException;

abstract class Param {

	/**
	 * Stays -1 until a subclass constructor calls setSQLType.
	 */
	private int m_iSQLType = -1;

	int getSQLType() {
		return m_iSQLType;
	}

	abstract String getDynamicSQLRepresentation();

	abstract void setParamOnPreparedStatement(DBPreparedStatement ps, int pos)
		throws SQLException;

	protected void setSQLType(int iSQLType) {
		m_iSQLType = iSQLType;
	}
}

/*
 * Adds an optional table qualifier to a text search criterion. constructWhereClause puts the table
 * name in front of the column and then hands the qualified column to the superclass. marshal and
 * unmarshal carry the name after the superclass fields, so both sides must keep that order.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;

import java.io.File;

public class CompositeJobTextTableNameSearchCriteria extends CompositeJobTextSearchCriteria {

	private String m_tableName = null;

	public void setTableName(String p_tableName) {
		m_tableName = p_tableName;
	}

	public String getTableName() {
		return m_tableName;
	}

	public String constructWhereClause(String p_column) {
		String column = p_column;
		if (m_tableName != null && m_tableName.length() > 0) {
			// Only dotted identifiers such as JOBS.NAME pass this pattern; anything else throws
			// IllegalArgumentException before any SQL is built. A null or empty name skips
			// qualification entirely.
			if (!m_tableName.matches("[A-Za-z_][A-Za-z0-9_$#]*(\\.[A-Za-z_][A-Za-z0-9_$#]*)*"))
				throw new IllegalArgumentException("Invalid table name: " + m_tableName);
			column = m_tableName + "." + column;
		}
		return super.constructWhereClause(column);
	}
	
	public void marshal(TRCP rcp) throws Exception {
		super.marshal(rcp);
		rcp.sendString(m_tableName);
	}

	public void unmarshal(TRCP rcp, File cacheDir) throws Exception {
		super.unmarshal(rcp,cacheDir);
		m_tableName = rcp.receiveString();
	}
	public void print(int indent) {
		super.print(indent);
		printLine(indent,"m_tableName: ", m_tableName);
	}

}

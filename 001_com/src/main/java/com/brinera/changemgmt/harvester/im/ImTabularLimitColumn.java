/*
 * Holds the limit values for one tabular column and formats them as a quoted, comma-separated
 * list. The second storing pass writes that string against the column's id.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;

public class ImTabularLimitColumn {
	/**
	 * Returned in place of null values, so callers can always read its length.
	 */
	private final static String[] EMPTY_STRING_ARRAY = new String[] {};
	private ImTabularColumn imTabularColumn;
	private String[] values;

	public ImTabularLimitColumn(ImTabularColumn imTabularColumn, String[] values) {
		this.imTabularColumn = imTabularColumn;
		this.values = values;
	}
	public ImTabularLimitColumn() {
		this.imTabularColumn = null;
		this.values = null;
	}

	/**
	 * Needs a tabular column; ImTabularSection uses this name as the map key when the limit is
	 * added.
	 */
	public String getName() { return imTabularColumn.getName(); }

	public ImTabularColumn getImTabularColumn() { return imTabularColumn; }

	public void setImTabularColumn(ImTabularColumn imTabularColumn) {
		this.imTabularColumn = imTabularColumn;
	}

	public String[] getValues() {
		return (values == null) ? EMPTY_STRING_ARRAY : values;
	}

	public void setValues(String[] values) {
		this.values = values;
	}

	public String getValuesAsString() {
		String[] allValues = getValues();
		if (allValues.length == 0) {
			return "";
		}

		// E.g. values {"A","B"} give "'A', 'B'"; a single value gives "'A'" with no comma.
		StringBuffer allNames = new StringBuffer("'" + allValues[0] + "'");
		for (int i = 1; i < allValues.length; i++) {
			String value = allValues[i];
			allNames.append(", '").append(value).append("'");
		}

		return allNames.toString();
	}

	public void dump(PrintStream out, String prefix) {
		out.println(prefix + "   Values: " + getValuesAsString());
	}

	public void storeSecondPass(Database db) throws SQLException {
		// The column's id must already be set by the first pass.
		db.insertImTabularLimitColumn(imTabularColumn.getId(), getValuesAsString());
	}

}

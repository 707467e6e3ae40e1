/*
 * Base for sections that show columns: it keeps its tabular columns and limit columns by name and
 * exposes only display columns through the ImHpsuTable methods. Storing runs in two passes.
 * storeFirstPass creates an ImHpsuTableImpl record, reuses its id as the section id, and stores
 * each column under it. storeSecondPass, which needs those ids, writes dependencies, column links
 * and limit values.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ImTabularSection extends ImSection implements ImHpsuTable {
	/**
	 * Unlike the RDBMS maps, a later column with the same name replaces the earlier one.
	 */
	private Map allColumns; // map of key colName, value ImTabularColumn
	private Map tabularLimitColumns;

	public ImTabularSection(String name, String rptName, String runtimeClassName) {
		super(name, rptName, runtimeClassName);
		this.allColumns = null;
	}

	// ----------------------------------------
	// Implementation of ImHpsuTable interface.
	// ----------------------------------------
	public void addHpsuColumn(ImHpsuColumn column) {
		// Rejects other column kinds with IllegalArgumentException, so the map holds only
		// ImTabularColumn.
		if (! (column instanceof ImTabularColumn))
			throw new IllegalArgumentException("Input parameter must be of type ImTabularColumn, not " + column.getClass().getName());
		addColumn((ImTabularColumn) column);
	}

	public Collection getHpsuColumns() {
		// Builds a new list on each call and skips limit-only columns; e.g. flags 101, 102 and 103
		// yield only the last two.
		Collection hpsuColumns = new ArrayList();
		for (Iterator iterColumns = getAllColumns().iterator(); iterColumns.hasNext(); ) {
			ImTabularColumn imTabularColumn = (ImTabularColumn) iterColumns.next();
			if (imTabularColumn.isDisplayColumn())
				hpsuColumns.add(imTabularColumn);
		}

		return hpsuColumns;
	}

	public ImHpsuColumn getHpsuColumn(String name) {
		ImTabularColumn imTabularColumn = getColumn(name);
		// A limit-only column exists in the map but looks absent through this interface.
		if ((imTabularColumn == null) || (! imTabularColumn.isDisplayColumn()))
			return null;
		else
			return imTabularColumn;
	}

	public void addColumn(ImTabularColumn column) {
		if (allColumns == null)
			allColumns = new HashMap();
		allColumns.put(column.getName(), column);
	}

	public Collection getAllColumns() { return (allColumns == null) ? Collections.EMPTY_LIST : allColumns.values(); }
	public ImTabularColumn getColumn(String name) {
		if (allColumns == null)
			return null;
		else
			return (ImTabularColumn) allColumns.get(name);
	}

	public void addTabularLimitColumn(ImTabularLimitColumn imTabularLimitColumn) {
		if (tabularLimitColumns == null)
			tabularLimitColumns = new HashMap();
		// Keyed by the underlying column's name, so the limit column must have its ImTabularColumn
		// set before it is added; this keeps one limit per column name.
		tabularLimitColumns.put(imTabularLimitColumn.getName(), imTabularLimitColumn);
	}

	public Collection getTabularLimitColumns() { return (tabularLimitColumns == null) ? Collections.EMPTY_LIST : tabularLimitColumns.values(); }
	public ImTabularLimitColumn getTabularLimitColumn(String name) {
		return (tabularLimitColumns == null) ? null : (ImTabularLimitColumn) tabularLimitColumns.get(name);
	}

	// ----------------------------------------
	// Miscellaneous.
	// ----------------------------------------
	public void dump(PrintStream out, String prefix) {
		super.dump(out, prefix);
	}

	public void storeFirstPass(long documentId, Database db) throws SQLException {
		// A negative id means the section is not yet stored, so a repeated call adds no second
		// record.
		if (getId() < 0) {
			ImHpsuTableImpl imHpsuTableImpl = new ImHpsuTableImpl(getRuntimeClassType(), getName());
			imHpsuTableImpl.storeFirstPass(documentId, db);

			// The section id becomes the ImHpsuTableImpl id, and ImSection.storeFirstPass then
			// writes the section row under that id.
			super.storeFirstPass(imHpsuTableImpl.getId(), documentId, db);

			for (Iterator iterColumns = getAllColumns().iterator(); iterColumns.hasNext(); ) {
				ImTabularColumn imTabularColumn = (ImTabularColumn) iterColumns.next();
				imTabularColumn.storeFirstPass(imHpsuTableImpl.getId(), db);
			}
		}
	}

	public void storeSecondPass(long documentId, Database db) throws SQLException {
		super.storeSecondPass(documentId, db);

		// Runs after the dependencies; each column's links need the referenced columns' ids from
		// the first pass.
		for (Iterator iterColumns = getAllColumns().iterator(); iterColumns.hasNext(); ) {
			ImTabularColumn imTabularColumn = (ImTabularColumn) iterColumns.next();
			imTabularColumn.storeSecondPass(getId(), db);
		}

		if (tabularLimitColumns != null) {
			for (Iterator iterTabularLimitColumns = tabularLimitColumns.values().iterator(); iterTabularLimitColumns.hasNext(); ) {
				ImTabularLimitColumn imTabularLimitColumn = (ImTabularLimitColumn) iterTabularLimitColumns.next();
				// Limit values are stored last and rely on column ids set in the first pass.
				imTabularLimitColumn.storeSecondPass(db);
			}
		}
	}
}

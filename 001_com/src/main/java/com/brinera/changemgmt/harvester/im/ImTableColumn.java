/*
 * A tabular column that follows another tabular column and takes its name. In the second storing
 * pass it records the link from its own id to that parent's id.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;

public class ImTableColumn extends ImTabularColumn {
	private ImTabularColumn parentImTabularColumn;

	public ImTableColumn() {
		super();
		this.parentImTabularColumn = null;
	}

	public ImTableColumn(String name) {
		super(name);
		this.parentImTabularColumn = null;
	}

	public ImTableColumn(ImTabularColumn parentImTabularColumn) {
		super();
		setParentImTabularColumn(parentImTabularColumn);
	}

	public void setParentImTabularColumn(ImTabularColumn parentImTabularColumn) {
		this.parentImTabularColumn = parentImTabularColumn;
		// The name is copied from the parent, so a null parent throws NullPointerException here;
		// the constructor taking a parent goes through this path too.
		setName(parentImTabularColumn.getName());
	}

	public void dump(PrintStream out, String prefix) {
		String sortFlag = isSortColumn() ? "(Sort column)" : "";
		out.println(prefix + "   " + getName() + " " + sortFlag);
		out.println(prefix + "   parentImTabularColumn: " + ((parentImTabularColumn == null) ? "null" : parentImTabularColumn.getName()));
	}

	public void storeSecondPass(long imHpsuId, Database db) throws SQLException {
		super.storeSecondPass(imHpsuId, db);
		// No link row is written when no parent was set.
		if (parentImTabularColumn != null)
			db.insertImTableColumn(getId(), parentImTabularColumn.getId());
	}
}

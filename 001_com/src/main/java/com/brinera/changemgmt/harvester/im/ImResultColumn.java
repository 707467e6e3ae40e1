/*
 * A tabular column that maps to a collection of query columns. In the second storing pass it links
 * its own id to the id of each of them.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class ImResultColumn extends ImTabularColumn {
	/**
	 * Null until set, and dump and storeSecondPass then skip their loops; the caller's collection
	 * is held by reference, so later changes to it show up here.
	 */
	private Collection imQueryColumns; // Collection of ImQueryColumns

	public ImResultColumn() {
		super();
		this.imQueryColumns = null;
	}

	public ImResultColumn(String name) {
		super();
		this.imQueryColumns = null;
		setName(name);
	}

	/**
	 * This constructor does not set a name.
	 */
	public ImResultColumn(Collection imQueryColumns) {
		super();
		setImQueryColumns(imQueryColumns);
	}

	public void setImQueryColumns(Collection imQueryColumns) {
		this.imQueryColumns = imQueryColumns;
	}

	public void dump(PrintStream out, String prefix) {
		String sortFlag = isSortColumn() ? "(Sort column)" : "";
		out.println(prefix + "   " + getName() + " " + sortFlag);
		out.println(prefix + "   Columns");
		if (imQueryColumns != null) {
			for (Iterator iterColumns = imQueryColumns.iterator(); iterColumns.hasNext(); ) {
				ImQueryColumn imQueryColumn = (ImQueryColumn) iterColumns.next();
				out.println(prefix + "   " + imQueryColumn.getName());
			}
		}
	}

	public void storeSecondPass(long imHpsuId, Database db) throws SQLException {
		super.storeSecondPass(imHpsuId, db);
		if (imQueryColumns != null) {
			for (Iterator iterColumns = imQueryColumns.iterator(); iterColumns.hasNext(); ) {
				ImHpsuColumn imHpsuColumn = (ImHpsuColumn) iterColumns.next();
				// The mapped columns must already carry ids from the first pass, because both ids
				// are inserted as they stand.
				db.insertImQueryColumnInImResultColumn(getId(), imHpsuColumn.getId());
			}
		}
	}

}

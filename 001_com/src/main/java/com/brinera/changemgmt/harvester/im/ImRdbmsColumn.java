/*
 * Models a database column by its name and publish type and stores it under a given table id,
 * keeping the id that comes back. dump prints the name and the type on one line.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;

/**
 * Analog of schema.table.column, with the data type it was published with.
 **/
public class ImRdbmsColumn {
	private long id;
	private String name;
	private String publishType;
	private ImRdbmsTable table;

	public ImRdbmsColumn(String name, String publishType, ImRdbmsTable table) {
		this.id = -1L;
		this.name = name;
		this.publishType = publishType;
		this.table = table;
	}

	public long getId() { return id; }
	public String getName() { return name; }

	public void dump(PrintStream out, String prefix) {
		out.println(prefix + "   column: " + name + " (" + publishType + ")");
	}

	/**
	 * The id is looked up only once.
	 */
	public void storeFirstPass(long tableId, Database db) throws SQLException {
		// A negative id means no id has been stored yet. Once set, later calls do not reach the
		// database.
		if (id < 0)
			id = db.findOrInsertImColumn(name, publishType, tableId);
	}
}

/*
 * Models one owner (schema) inside an ImRdbmsDatabase and collects its ImRdbmsTable objects by
 * name. Tables are created on demand through retrieveOrAddTable. storeFirstPass writes the owner
 * row and caches its id, then passes that id down to each table that holds columns, and each such
 * table stores its own columns. getKey chains the database key with the owner name, and equals and
 * hashCode compare database and name only.
 */
package com.brinera.changemgmt.harvester.im;

import com.brinera.changemgmt.harvester.db.Database;

import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Analog of schema.owner or sysdb.owner.
 **/
public class ImRdbmsOwner {
	/**
	 * -1 means no row stored yet; storeFirstPass looks up or inserts only while the id is
	 * negative, so a repeated call reuses the cached id.
	 */
	private long id;
	private String name;
	private ImRdbmsDatabase database;
	/**
	 * Created lazily by the first addTable; while null, getTables and getTable behave as if the
	 * owner has no tables.
	 */
	private Map tables;

	/**
	 * Creates a new ImRdbmsOwner instance with arguments copied into the new object.
	 *
	 * @param name the name of the table owner or schema
	 * @param database the database containing this schema or owner
	 **/
	public ImRdbmsOwner(String name, ImRdbmsDatabase database) {
		this.id = -1L;
		this.name = name;
		this.database = database;
		this.tables = null;
	}

	// ----------------------------------------
	// Accessing attributes.
	// ----------------------------------------
	public void setId(long id) { this.id = id; }
	public long getId() { return id; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public ImRdbmsDatabase getDatabase() { return database; }
	public void setDatabase(ImRdbmsDatabase database) { this.database = database; }

	public void addTable(ImRdbmsTable table) {
		if (tables == null)
			tables = new HashMap();
		// First table wins: a later table with the same name is ignored, so each name keeps one
		// object.
		if (! tables.containsKey(table.getName()))
			tables.put(table.getName(), table);
	}

	/**
	 * Returns the map's live values view rather than a copy; the no-table case returns a shared
	 * immutable empty list.
	 */
	public Collection getTables() { return (tables == null) ? Collections.EMPTY_LIST : tables.values(); }
	public ImRdbmsTable getTable(String name) {
		if (tables == null)
			return null;
		else
			return (ImRdbmsTable) tables.get(name);
	}

	public ImRdbmsTable retrieveOrAddTable(String tableName) {
		ImRdbmsTable imRdbmsTable = getTable(tableName);
		if (imRdbmsTable == null) {
			imRdbmsTable = new ImRdbmsTable(tableName, this);
			addTable(imRdbmsTable);
		}
		return imRdbmsTable;
	}

	public boolean hasColumns() {
		for (Iterator iter = getTables().iterator(); iter.hasNext(); ) {
			ImRdbmsTable element = (ImRdbmsTable) iter.next();
			if (element.hasColumns())
				return true;
		}

		return false;
	}

	public String getKey() {
		// E.g. a database key "srv" and owner "sales" give "srv.sales"; each table appends its own
		// name to this.
		return database.getKey() + "." + name;
	}

	// ----------------------------------------
	// Miscellaneous methods.
	// ----------------------------------------
	public void dump(PrintStream out, String prefix) {
		out.println(prefix + "Owner");
		out.println(prefix + "  name: " + name);
		out.println();
		out.println(prefix + "  tables");
		if (tables != null) {
			for (Iterator iterTables = tables.values().iterator(); iterTables.hasNext(); ) {
				ImRdbmsTable imRdbmsTable = (ImRdbmsTable) iterTables.next();
				imRdbmsTable.dump(out, prefix + "  ");
				out.println();
			}
		}
	}

	public void storeFirstPass(long databaseId, Database db) throws SQLException {
		if (id < 0)
			id = db.findOrInsertImOwner(name, databaseId);
		if (tables != null) {
			for (Iterator iterTables = tables.values().iterator(); iterTables.hasNext(); ) {
				ImRdbmsTable imRdbmsTable = (ImRdbmsTable) iterTables.next();
				// Tables without columns get no row at all, the same test hasColumns uses.
				if (imRdbmsTable.hasColumns())
					imRdbmsTable.storeFirstPass(id, db);
			}
		}
	}

	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (! getClass().equals(obj.getClass()))
			return false;

		ImRdbmsOwner other = (ImRdbmsOwner) obj;
		// Id and tables are ignored, so an owner compares equal before and after storing; name and
		// database must be non-null here and in hashCode.
		return database.equals(other.database) && name.equals(other.name);
	}

	public int hashCode() {
		return (database.hashCode() ^ name.hashCode());
	}
}

/*
 * Models one table (or attribute) under an ImRdbmsOwner and collects its ImRdbmsColumn objects by
 * name. retrieveOrAddColumn creates a column on first lookup. storeFirstPass finds or inserts the
 * table row with the owner's id, caches the id, then stores every column under it. Keys extend the
 * owner key with the table name, and equality uses owner and name.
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
 * Analog of schema.table or sysdb.attribute.
 **/
public class ImRdbmsTable {
	/**
	 * -1 until storeFirstPass records the database id; later calls skip the lookup.
	 */
	private long id;
	private String name;
	private ImRdbmsOwner owner;
	private Map columns;

	/**
	 * Creates a new ImRdbmsTable instance with arguments copied into the new object.
	 *
	 * @param name the name of the table or attribute
	 * @param owner the owner or schema containing this table or attribute
	 **/
	public ImRdbmsTable(String name, ImRdbmsOwner owner) {
		this.id = -1L;
		this.name = name;
		this.owner = owner;
		this.columns = null;
	}

	/**
	 * Creates a new empty ImRdbmsTable instance.
	 **/
	public ImRdbmsTable() {
		// This constructor leaves name, owner and columns null; getKey, equals and hashCode need
		// owner and name set through the setters first.
		this.id = -1L;
	}

	// ----------------------------------------
	// Access attributes.
	// ----------------------------------------
	public long getId() { return id; }
	public void setId(long id) { this.id = id; }

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public ImRdbmsOwner getOwner() { return owner; }
	public void setOwner(ImRdbmsOwner owner) { this.owner = owner; }

	public void addColumn(ImRdbmsColumn column) {
		if (columns == null)
			columns = new HashMap();
		// Keeps the first column stored under a name; a duplicate name is dropped without notice.
		if (! columns.containsKey(column.getName()))
			columns.put(column.getName(), column);
	}

	public Collection getColumns() { return (columns == null) ? Collections.EMPTY_LIST : columns.values(); }
	public ImRdbmsColumn getColumn(String name) {
		if (columns == null)
			return null;
		else
			return (ImRdbmsColumn) columns.get(name);
	}

	public ImRdbmsColumn retrieveOrAddColumn(String columnName, String publishType) {
		ImRdbmsColumn imRdbmsColumn = getColumn(columnName);
		if (imRdbmsColumn == null) {
			// publishType is used only when the column is new; an existing column keeps its own.
			imRdbmsColumn = new ImRdbmsColumn(columnName, publishType, this);
			addColumn(imRdbmsColumn);
		}
		return imRdbmsColumn;
	}

	/**
	 * The owner calls this to skip tables with no columns, both in its own hasColumns and when
	 * storing.
	 */
	public boolean hasColumns() { return (columns != null) && (columns.size() > 0); }
	public String getKey() {
		// E.g. owner key "srv.sales" and table "orders" give "srv.sales.orders".
		return owner.getKey() + "." + name;
	}

	// ----------------------------------------
	// Miscellaneous methods.
	// ----------------------------------------
	public void dump(PrintStream out, String prefix) {
		out.println(prefix + "   name: " + name);
		out.println(prefix + "   Columns");
		if (columns != null) {
			for (Iterator iterColumns = columns.values().iterator(); iterColumns.hasNext(); ) {
				ImRdbmsColumn imRdbmsColumn = (ImRdbmsColumn) iterColumns.next();
				imRdbmsColumn.dump(out, prefix + "   ");
			}
		}
	}

	public void storeFirstPass(long ownerId, Database db) throws SQLException {
		if (id < 0)
			id = db.findOrInsertImTable(name, ownerId);
		if (columns != null) {
			for (Iterator iterColumns = columns.values().iterator(); iterColumns.hasNext(); ) {
				ImRdbmsColumn imRdbmsColumn = (ImRdbmsColumn) iterColumns.next();
				// Each column receives this table's id, so the id must be resolved above before
				// the loop.
				imRdbmsColumn.storeFirstPass(id, db);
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

		ImRdbmsTable other = (ImRdbmsTable) obj;
		return owner.equals(other.owner) && name.equals(other.name);
	}

	public int hashCode() {
		return (owner.hashCode() ^ name.hashCode());
	}
}

/*
 * Typed view of a stored-table node with six numeric header properties, each read and written by a
 * fixed name in the inherited property store. StoreTable_MyData exposes the same six names with
 * the same types. ByteOrder, NullOffset, RowCount, TupleLen and Version are DWord properties;
 * IsCompressed is the only byte-sized one.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class StoreTable_CachedData extends BqyNode {
	public StoreTable_CachedData(String name, BaseNode[] children, BaseProperty[] props) {
		super(name, children, props);
	}

	public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] props) {
		return new StoreTable_CachedData(name, children, props);
	}

	public int get_ByteOrder() {
		return getDWordPropertyValue("ByteOrder");
	}

	public void set_ByteOrder(int newValue) {
		setDWordProperty("ByteOrder", newValue);
	}

	/**
	 * The byte-sized value comes back widened to int, and set_IsCompressed likewise takes an int
	 * for a byte property.
	 */
	public int get_IsCompressed() {
		return getBytePropertyValue("IsCompressed");
	}

	public void set_IsCompressed(int newValue) {
		setByteProperty("IsCompressed", newValue);
	}

	public int get_NullOffset() {
		return getDWordPropertyValue("NullOffset");
	}

	public void set_NullOffset(int newValue) {
		setDWordProperty("NullOffset", newValue);
	}

	/**
	 * RowCount and TupleLen are stored separately, and nothing in this class checks one against
	 * the other.
	 */
	public int get_RowCount() {
		return getDWordPropertyValue("RowCount");
	}

	public void set_RowCount(int newValue) {
		setDWordProperty("RowCount", newValue);
	}

	public int get_TupleLen() {
		return getDWordPropertyValue("TupleLen");
	}

	public void set_TupleLen(int newValue) {
		setDWordProperty("TupleLen", newValue);
	}

	public int get_Version() {
		return getDWordPropertyValue("Version");
	}

	public void set_Version(int newValue) {
		setDWordProperty("Version", newValue);
	}
}

/*
 * Typed view over a BqyNode with the same keys and value kinds as the other limit-map node class,
 * but a distinct concrete type. Each accessor forwards one literal property key to the base-class
 * string or byte helpers, and all state lives in the property array.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class LimitMapSQL_RepConnect extends BqyNode {
	/**
	 * Hands name, children and properties to BqyNode unchanged; any validation or null handling
	 * belongs to the base class.
	 */
	public LimitMapSQL_RepConnect(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		super(name, nodes, propertys);
	}

	/**
	 * Returns a new instance of this same class built from the given parts, keeping the concrete
	 * type when a node is recreated through the BqyNode interface.
	 */
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		return new LimitMapSQL_RepConnect(name, nodes, propertys);
	}

	/**
	 * The key literal is repeated in each getter and setter, so a rename must change both
	 * together.
	 */
	public String get_ColumnDescription() {
		return getStringPropertyValue("ColumnDescription");
	}

	public void set_ColumnDescription(String value) {
		setStringProperty("ColumnDescription", value);
	}

	public String get_ColumnValue() {
		return getStringPropertyValue("ColumnValue");
	}

	public void set_ColumnValue(String value) {
		setStringProperty("ColumnValue", value);
	}

	/**
	 * Kept in a byte-typed property yet passed as int; whether a wide value is cut or rejected
	 * rests on setByteProperty.
	 */
	public int get_IsCustomLookup() {
		return getBytePropertyValue("IsCustomLookup");
	}

	public void set_IsCustomLookup(int value) {
		setByteProperty("IsCustomLookup", value);
	}

	public String get_LimitMapFrom() {
		return getStringPropertyValue("LimitMapFrom");
	}

	public void set_LimitMapFrom(String value) {
		setStringProperty("LimitMapFrom", value);
	}

	public String get_LimitMapWhere() {
		return getStringPropertyValue("LimitMapWhere");
	}

	public void set_LimitMapWhere(String value) {
		setStringProperty("LimitMapWhere", value);
	}

	public String get_LookupID() {
		return getStringPropertyValue("LookupID");
	}

	public void set_LookupID(String value) {
		setStringProperty("LookupID", value);
	}

	public String get_LookupWhere() {
		return getStringPropertyValue("LookupWhere");
	}

	public void set_LookupWhere(String value) {
		setStringProperty("LookupWhere", value);
	}

	public String get_SrcDBName() {
		return getStringPropertyValue("SrcDBName");
	}

	public void set_SrcDBName(String value) {
		setStringProperty("SrcDBName", value);
	}

	public String get_SrcOwner() {
		return getStringPropertyValue("SrcOwner");
	}

	public void set_SrcOwner(String value) {
		setStringProperty("SrcOwner", value);
	}

	public String get_SrcTable() {
		return getStringPropertyValue("SrcTable");
	}

	public void set_SrcTable(String value) {
		setStringProperty("SrcTable", value);
	}
}

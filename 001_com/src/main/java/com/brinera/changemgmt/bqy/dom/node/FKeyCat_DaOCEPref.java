/*
 * Typed node holding eleven string properties, each read and written through a getter and setter
 * over the inherited property store. They form an F-prefixed group and a P-prefixed group, each
 * with ColName, DBName, Owner and Table members, plus SeqKey, Source and Where. Each property is
 * set on its own, and no method checks that the two groups are filled together.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class FKeyCat_DaOCEPref extends BqyNode {

	public FKeyCat_DaOCEPref(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Factory override returning this class, so nodes copied generically keep these accessors.
	 */
	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new FKeyCat_DaOCEPref(name, nodes, properties);
	}
	/**
	 * The F-prefixed accessors mirror the P-prefixed ones further on, with one property key each.
	 */
	public String get_FColName() {
		return getStringPropertyValue("FColName");
	}

	public void set_FColName(String value) {
		setStringProperty("FColName", value);
	}

	public String get_FDBName() {
		return getStringPropertyValue("FDBName");
	}

	public void set_FDBName(String value) {
		setStringProperty("FDBName", value);
	}

	public String get_FOwner() {
		return getStringPropertyValue("FOwner");
	}

	public void set_FOwner(String value) {
		setStringProperty("FOwner", value);
	}

	public String get_FTable() {
		return getStringPropertyValue("FTable");
	}

	public void set_FTable(String value) {
		setStringProperty("FTable", value);
	}

	public String get_PColName() {
		return getStringPropertyValue("PColName");
	}

	public void set_PColName(String value) {
		setStringProperty("PColName", value);
	}

	public String get_PDBName() {
		return getStringPropertyValue("PDBName");
	}

	public void set_PDBName(String value) {
		setStringProperty("PDBName", value);
	}

	public String get_POwner() {
		return getStringPropertyValue("POwner");
	}

	public void set_POwner(String value) {
		setStringProperty("POwner", value);
	}

	public String get_PTable() {
		return getStringPropertyValue("PTable");
	}

	public void set_PTable(String value) {
		setStringProperty("PTable", value);
	}

	/**
	 * SeqKey is a string property like the rest, and no numeric form is offered here.
	 */
	public String get_SeqKey() {
		return getStringPropertyValue("SeqKey");
	}

	public void set_SeqKey(String value) {
		setStringProperty("SeqKey", value);
	}

	public String get_Source() {
		return getStringPropertyValue("Source");
	}

	public void set_Source(String value) {
		setStringProperty("Source", value);
	}

	/**
	 * Where holds free string text, and nothing here parses or validates it.
	 */
	public String get_Where() {
		return getStringPropertyValue("Where");
	}

	public void set_Where(String value) {
		setStringProperty("Where", value);
	}



}

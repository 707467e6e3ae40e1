/*
 * Typed view of a string-array node with a DWord Count and an indexed text property V, offering
 * get, set and append access.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class StrArr_SortSortDescColumns extends BqyNode {
	public StrArr_SortSortDescColumns(String name, BaseNode[] children, BaseProperty[] props) {
		super(name, children, props);
	}

	public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] props) {
		return new StrArr_SortSortDescColumns(name, children, props);
	}

	public int get_Count() {
		return getDWordPropertyValue("Count");
	}

	public void set_Count(int newValue) {
		setDWordProperty("Count", newValue);
	}

	public String get_V(int i) {
		return getStringProperty("V").getValues()[i];
	}

	/**
	 * Assigns slot i of the array that getValues returns. Because an array assignment cannot grow
	 * the array, an index past the end throws, and new entries need add_V.
	 */
	public void set_V(int i, String newValue) {
		getStringProperty("V").getValues()[i] = newValue;
	}

	/**
	 * Count stays as it was after this call, so callers that depend on it must call set_Count
	 * themselves.
	 */
	public void add_V(String newValue) {
		getStringProperty("V").addValue(newValue);
	}
}

/*
 * Typed view of a string-array node with a DWord Count and a text property V that is handled as
 * one string, unlike the indexed V of StrArr_SortColumns.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class StrArr_SortDescColumns extends BqyNode {
	public StrArr_SortDescColumns(String name, BaseNode[] children, BaseProperty[] props) {
		super(name, children, props);
	}

	public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] props) {
		return new StrArr_SortDescColumns(name, children, props);
	}

	public int get_Count() {
		return getDWordPropertyValue("Count");
	}

	public void set_Count(int newValue) {
		setDWordProperty("Count", newValue);
	}

	/**
	 * Returns V as a single value through getStringPropertyValue, so there is no index to
	 * range-check here.
	 */
	public String get_V() {
		return getStringPropertyValue("V");
	}

	public void set_V(String newValue) {
		setStringProperty("V", newValue);
	}
}

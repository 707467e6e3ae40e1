/*
 * Typed node for a view entry that exposes four properties of the underlying BqyNode: a
 * component-name string, two byte flags surfaced as int, and a DWord NumSieve. Every read and
 * write goes through the inherited helpers, keyed by the literal names below.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DerivedView_MyDerivedView extends BqyNode {

	public DerivedView_MyDerivedView(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Factory override, so generic copy code produces a node of this class.
	 */
	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new DerivedView_MyDerivedView(name, nodes, properties);
	}

	public String get_DocCompName() {
		return getStringPropertyValue("DocCompName");
	}
	public void set_DocCompName(String value) {
		setStringProperty("DocCompName", value);
	}

	public int get_IsDimension() {
		return getBytePropertyValue("IsDimension");
	}
	public void set_IsDimension(int value) {
		setByteProperty("IsDimension", value);
	}

	public int get_IsExternal() {
		return getBytePropertyValue("IsExternal");
	}
	public void set_IsExternal(int value) {
		setByteProperty("IsExternal", value);
	}

	/**
	 * NumSieve is stored as a DWord, and callers pass and receive it as a plain int.
	 */
	public int get_NumSieve() {
		return getDWordPropertyValue("NumSieve");
	}
	public void set_NumSieve(int value) {
		setDWordProperty("NumSieve", value);
	}


}

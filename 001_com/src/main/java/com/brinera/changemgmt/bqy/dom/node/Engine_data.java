/*
 * Typed node exposing three properties through the inherited BqyNode helpers: the DocCompName and
 * REName strings and the IsExternal byte flag, read as int.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Engine_data extends BqyNode {
	public Engine_data(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Recreates this concrete class from a name, children and properties for generic factory code.
	 */
	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new Engine_data(name, nodes, properties);
	}

	public String get_DocCompName() {
		return getStringPropertyValue("DocCompName");
	}

	public void set_DocCompName(String value) {
		setStringProperty("DocCompName", value);
	}

	/**
	 * The flag is stored as a byte property and widened to int.
	 */
	public int get_IsExternal() {
		return getBytePropertyValue("IsExternal");
	}

	public void set_IsExternal(int value) {
		setByteProperty("IsExternal", value);
	}

	public String get_REName() {
		return getStringPropertyValue("REName");
	}

	public void set_REName(String value) {
		setStringProperty("REName", value);
	}


}

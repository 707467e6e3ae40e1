/*
 * Typed node that exposes a DocCompName string and an IsExternal byte flag as getter and setter
 * pairs over the inherited property store.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DocCompMoniker_Depend extends BqyNode {

	public DocCompMoniker_Depend(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new DocCompMoniker_Depend(name, nodes, properties);
	}

	public String get_DocCompName() {
		return getStringPropertyValue("DocCompName");
	}
	public void set_DocCompName(String value) {
		setStringProperty("DocCompName", value);
	}

	/**
	 * The byte-sized flag is widened to int when read and passed as int when written.
	 */
	public int get_IsExternal() {
		return getBytePropertyValue("IsExternal");
	}
	public void set_IsExternal(int value) {
		setByteProperty("IsExternal", value);
	}


}

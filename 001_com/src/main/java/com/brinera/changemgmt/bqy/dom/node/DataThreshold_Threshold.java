/*
 * Typed node exposing two properties: a DWord named Op, read and written as int, and a string
 * named Str.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DataThreshold_Threshold extends BqyNode {

	public DataThreshold_Threshold(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Recreates a node of this class from its parts, so callers that build nodes generically keep
	 * the subclass type.
	 */
	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new DataThreshold_Threshold(name, nodes, properties);
	}

	public int get_Op() {
		return getDWordPropertyValue("Op");
	}
	public void set_Op(int value) {
		setDWordProperty("Op", value);
	}

	public String get_Str() {
		return getStringPropertyValue("Str");
	}
	public void set_Str(String value) {
		setStringProperty("Str", value);
	}


}

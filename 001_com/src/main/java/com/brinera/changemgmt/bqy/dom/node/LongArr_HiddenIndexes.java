/*
 * Wraps a BqyNode whose only typed accessor is Count, read and written as a DWord property.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class LongArr_HiddenIndexes extends BqyNode {
	public LongArr_HiddenIndexes(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		super(name, nodes, propertys);
	}

	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		return new LongArr_HiddenIndexes(name, nodes, propertys);
	}

	/**
	 * Returns Count as stored; this class offers no accessor for a value list to check it against.
	 */
	public int get_Count() {
		return getDWordPropertyValue("Count");
	}

	public void set_Count(int value) {
		setDWordProperty("Count", value);
	}
}

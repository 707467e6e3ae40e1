/*
 * Node wrapper pairing a Count property with a DWord list V. Values are read by index, overwritten
 * or appended, and Count is never changed by the V methods.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class LongArr_FactAttrs extends BqyNode {
	public LongArr_FactAttrs(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		super(name, nodes, propertys);
	}

	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		return new LongArr_FactAttrs(name, nodes, propertys);
	}

	public int get_Count() {
		return getDWordPropertyValue("Count");
	}

	public void set_Count(int value) {
		setDWordProperty("Count", value);
	}

	/**
	 * A plain array read: valid indexes run from 0 to length minus one, and others throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public int get_V(int index) {
		return getDWordProperty("V").getValues()[index];
	}

	/**
	 * Overwrites one slot of the array getValues returns; it cannot extend the list, which add_V
	 * does.
	 */
	public void set_V(int index, int value) {
		getDWordProperty("V").getValues()[index] = value;
	}

	public void add_V(int value) {
		getDWordProperty("V").addValue(value);
	}
}

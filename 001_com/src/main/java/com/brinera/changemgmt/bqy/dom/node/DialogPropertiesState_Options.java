/*
 * Typed node holding two DWord properties, AxisNumber and TabNumber, each read and written as int
 * through the inherited BqyNode helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DialogPropertiesState_Options extends BqyNode {

	public DialogPropertiesState_Options(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Builds a new node of this same class, so generic tree-copying code keeps the typed
	 * accessors.
	 */
	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new DialogPropertiesState_Options(name, nodes, properties);
	}

	public int get_AxisNumber() {
		return getDWordPropertyValue("AxisNumber");
	}
	public void set_AxisNumber(int value) {
		setDWordProperty("AxisNumber", value);
	}

	public int get_TabNumber() {
		return getDWordPropertyValue("TabNumber");
	}
	public void set_TabNumber(int value) {
		setDWordProperty("TabNumber", value);
	}


}

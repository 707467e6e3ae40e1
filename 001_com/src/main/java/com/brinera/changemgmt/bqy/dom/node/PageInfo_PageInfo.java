/*
 * Gives typed access to three named page properties of a BqyNode, two as DWord and one as byte,
 * all exposed as int.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PageInfo_PageInfo extends BqyNode {
	
	public PageInfo_PageInfo(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new PageInfo_PageInfo(name, nodes, properties);
	}

	
	public int get_DimensionsPX() {
		return getDWordPropertyValue("DimensionsPX");
	}

	public void set_DimensionsPX(int value) {
		setDWordProperty("DimensionsPX", value);
	}


	public int get_DimensionsPY() {
		return getDWordPropertyValue("DimensionsPY");
	}

	public void set_DimensionsPY(int value) {
		setDWordProperty("DimensionsPY", value);
	}


	/**
	 * Unlike the two dimension values, IsLandscape goes through the byte accessors, though callers
	 * still pass and receive an int.
	 */
	public int get_IsLandscape() {
		return getBytePropertyValue("IsLandscape");
	}

	public void set_IsLandscape(int value) {
		setByteProperty("IsLandscape", value);
	}

}

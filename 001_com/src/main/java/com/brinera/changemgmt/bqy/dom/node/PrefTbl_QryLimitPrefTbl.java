/*
 * Gives String access to two named properties of a BqyNode, each through the inherited String
 * accessor under a fixed name.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PrefTbl_QryLimitPrefTbl extends BqyNode {
	
	public PrefTbl_QryLimitPrefTbl(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new PrefTbl_QryLimitPrefTbl(name, nodes, properties);
	}

	
	/**
	 * The font size is kept as a String, not a number, so numeric use needs conversion by the
	 * caller.
	 */
	public String get_QryLimitLineFontPoints() {
		return getStringPropertyValue("QryLimitLineFontPoints");
	}

	public void set_QryLimitLineFontPoints(String value) {
		setStringProperty("QryLimitLineFontPoints", value);
	}


	public String get_QryLimitLineFontStyle() {
		return getStringPropertyValue("QryLimitLineFontStyle");
	}

	public void set_QryLimitLineFontStyle(String value) {
		setStringProperty("QryLimitLineFontStyle", value);
	}

}

/*
 * Gives String access to one named property of a BqyNode through the inherited String accessor.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PrefTbl_QryColPrefTbl extends BqyNode {
	
	public PrefTbl_QryColPrefTbl(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new PrefTbl_QryColPrefTbl(name, nodes, properties);
	}

	
	/**
	 * The getter and setter share the name DispFmt as their key.
	 */
	public String get_DispFmt() {
		return getStringPropertyValue("DispFmt");
	}

	public void set_DispFmt(String value) {
		setStringProperty("DispFmt", value);
	}

}

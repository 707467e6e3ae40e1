/*
 * Gives String access to two named properties of a BqyNode, each through the inherited String
 * accessor keyed by a fixed name.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PrefTbl_MyColUIPrefs extends BqyNode {
	
	public PrefTbl_MyColUIPrefs(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new PrefTbl_MyColUIPrefs(name, nodes, properties);
	}

	
	public String get_DispFmt() {
		return getStringPropertyValue("DispFmt");
	}

	public void set_DispFmt(String value) {
		setStringProperty("DispFmt", value);
	}


	/**
	 * Show is handled as a String like DispFmt, so callers compare or parse the text themselves.
	 */
	public String get_Show() {
		return getStringPropertyValue("Show");
	}

	public void set_Show(String value) {
		setStringProperty("Show", value);
	}

}

/*
 * Gives String access to four named properties of a BqyNode. Each get_/set_ pair calls the
 * inherited String accessor with one fixed name, which links getter, setter and stored value.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PrefTbl_RptPrefTbl extends BqyNode {
	
	public PrefTbl_RptPrefTbl(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new PrefTbl_RptPrefTbl(name, nodes, properties);
	}

	
	/**
	 * The value is a String even though the name reads like a flag, so callers interpret the text
	 * themselves.
	 */
	public String get_FactTitlesOnTop() {
		return getStringPropertyValue("FactTitlesOnTop");
	}

	public void set_FactTitlesOnTop(String value) {
		setStringProperty("FactTitlesOnTop", value);
	}


	public String get_FactTitlesShown() {
		return getStringPropertyValue("FactTitlesShown");
	}

	public void set_FactTitlesShown(String value) {
		setStringProperty("FactTitlesShown", value);
	}


	public String get_PrintPrev() {
		return getStringPropertyValue("PrintPrev");
	}

	public void set_PrintPrev(String value) {
		setStringProperty("PrintPrev", value);
	}


	public String get_PvTitleDisplay() {
		return getStringPropertyValue("PvTitleDisplay");
	}

	public void set_PvTitleDisplay(String value) {
		setStringProperty("PvTitleDisplay", value);
	}

}

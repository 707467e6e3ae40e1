/*
 * Gives String access to eight named properties of a BqyNode. The constructor only hands its
 * arguments to BqyNode. Each get_/set_ pair calls the inherited String accessor with one fixed
 * name, and that name is the only link between getter, setter and stored property.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PrefTbl_DerivedViewPrefs extends BqyNode {
	
	public PrefTbl_DerivedViewPrefs(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Builds a new node of this class from the given name, children and properties, so generic
	 * code can make one without naming the type.
	 */
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new PrefTbl_DerivedViewPrefs(name, nodes, properties);
	}

	
	public String get_AllowIconView() {
		return getStringPropertyValue("AllowIconView");
	}

	public void set_AllowIconView(String value) {
		setStringProperty("AllowIconView", value);
	}


	public String get_FontName() {
		return getStringPropertyValue("FontName");
	}

	public void set_FontName(String value) {
		setStringProperty("FontName", value);
	}


	/**
	 * FontPoints is kept as a String rather than a number, so any numeric use needs conversion by
	 * the caller.
	 */
	public String get_FontPoints() {
		return getStringPropertyValue("FontPoints");
	}

	public void set_FontPoints(String value) {
		setStringProperty("FontPoints", value);
	}


	public String get_FontStyle() {
		return getStringPropertyValue("FontStyle");
	}

	public void set_FontStyle(String value) {
		setStringProperty("FontStyle", value);
	}


	/**
	 * The four pane values are likewise stored and returned as text, not as integers.
	 */
	public String get_PaneBottom() {
		return getStringPropertyValue("PaneBottom");
	}

	public void set_PaneBottom(String value) {
		setStringProperty("PaneBottom", value);
	}


	public String get_PaneLeft() {
		return getStringPropertyValue("PaneLeft");
	}

	public void set_PaneLeft(String value) {
		setStringProperty("PaneLeft", value);
	}


	public String get_PaneRight() {
		return getStringPropertyValue("PaneRight");
	}

	public void set_PaneRight(String value) {
		setStringProperty("PaneRight", value);
	}


	public String get_PaneTop() {
		return getStringPropertyValue("PaneTop");
	}

	public void set_PaneTop(String value) {
		setStringProperty("PaneTop", value);
	}

}

/*
 * Gives String access to nineteen named properties of a BqyNode. The constructor only passes its
 * arguments to BqyNode, and newInstance makes another node of this class. Each get_/set_ pair
 * calls the inherited String accessor with one fixed name, and that name is the key the two share.
 * Changing the string in only one method of a pair splits them onto different properties.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PrefTbl_MyUIPrefs extends BqyNode {
	
	public PrefTbl_MyUIPrefs(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Returns a new node of this class from the given parts, letting code that holds any BqyNode
	 * create one of this concrete type.
	 */
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new PrefTbl_MyUIPrefs(name, nodes, properties);
	}

	
	/**
	 * Although the name suggests a yes-or-no setting, the value is stored and returned as a
	 * String, so any interpretation is left to the caller.
	 */
	public String get_AllowDetailView() {
		return getStringPropertyValue("AllowDetailView");
	}

	public void set_AllowDetailView(String value) {
		setStringProperty("AllowDetailView", value);
	}


	public String get_AllowIconView() {
		return getStringPropertyValue("AllowIconView");
	}

	public void set_AllowIconView(String value) {
		setStringProperty("AllowIconView", value);
	}


	/**
	 * The height and width values for detail and structure are also kept as text rather than int,
	 * unlike the DWord sizes used by other node classes.
	 */
	public String get_DetailHt() {
		return getStringPropertyValue("DetailHt");
	}

	public void set_DetailHt(String value) {
		setStringProperty("DetailHt", value);
	}


	public String get_DetailWd() {
		return getStringPropertyValue("DetailWd");
	}

	public void set_DetailWd(String value) {
		setStringProperty("DetailWd", value);
	}


	public String get_Enabled() {
		return getStringPropertyValue("Enabled");
	}

	public void set_Enabled(String value) {
		setStringProperty("Enabled", value);
	}


	public String get_FontName() {
		return getStringPropertyValue("FontName");
	}

	public void set_FontName(String value) {
		setStringProperty("FontName", value);
	}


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


	public String get_IconLeft() {
		return getStringPropertyValue("IconLeft");
	}

	public void set_IconLeft(String value) {
		setStringProperty("IconLeft", value);
	}


	public String get_IconTop() {
		return getStringPropertyValue("IconTop");
	}

	public void set_IconTop(String value) {
		setStringProperty("IconTop", value);
	}


	public String get_IsWinShade() {
		return getStringPropertyValue("IsWinShade");
	}

	public void set_IsWinShade(String value) {
		setStringProperty("IsWinShade", value);
	}


	/**
	 * The pane edges are text values here too, read and written under the same names as in the
	 * derived-view preferences node.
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


	/**
	 * RowsToLoad is a String as well; a caller wanting a count must parse it and handle text that
	 * is not a number.
	 */
	public String get_RowsToLoad() {
		return getStringPropertyValue("RowsToLoad");
	}

	public void set_RowsToLoad(String value) {
		setStringProperty("RowsToLoad", value);
	}


	public String get_StructHt() {
		return getStringPropertyValue("StructHt");
	}

	public void set_StructHt(String value) {
		setStringProperty("StructHt", value);
	}


	public String get_StructWd() {
		return getStringPropertyValue("StructWd");
	}

	public void set_StructWd(String value) {
		setStringProperty("StructWd", value);
	}


	public String get_ViewMode() {
		return getStringPropertyValue("ViewMode");
	}

	public void set_ViewMode(String value) {
		setStringProperty("ViewMode", value);
	}

}

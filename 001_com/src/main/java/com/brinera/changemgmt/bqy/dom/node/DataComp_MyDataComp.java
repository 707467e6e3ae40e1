/*
 * Typed accessor node that maps eight named properties of the underlying BqyNode to getter and
 * setter pairs. The four positions and the font size are DWord properties, the two names are
 * strings, and the external flag is a byte property. All of them reach callers as int or String.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DataComp_MyDataComp extends BqyNode {

	public DataComp_MyDataComp(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Returns a fresh node of this concrete class, so generic copy code keeps these typed
	 * accessors.
	 */
	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new DataComp_MyDataComp(name, nodes, properties);
	}

	/**
	 * Each of the four position values is its own property, and nothing here keeps left below
	 * right or top below bottom.
	 */
	public int get_BottomPos() {
		return getDWordPropertyValue("BottomPos");
	}

	public void set_BottomPos(int value) {
		setDWordProperty("BottomPos", value);
	}

	public String get_DocCompName() {
		return getStringPropertyValue("DocCompName");
	}

	public void set_DocCompName(String value) {
		setStringProperty("DocCompName", value);
	}

	public String get_FontName() {
		return getStringPropertyValue("FontName");
	}

	public void set_FontName(String value) {
		setStringProperty("FontName", value);
	}

	public int get_FontSize() {
		return getDWordPropertyValue("FontSize");
	}

	public void set_FontSize(int value) {
		setDWordProperty("FontSize", value);
	}

	public int get_IsExternal() {
		return getBytePropertyValue("IsExternal");
	}

	public void set_IsExternal(int value) {
		setByteProperty("IsExternal", value);
	}

	public int get_LeftPos() {
		return getDWordPropertyValue("LeftPos");
	}

	public void set_LeftPos(int value) {
		setDWordProperty("LeftPos", value);
	}

	public int get_RightPos() {
		return getDWordPropertyValue("RightPos");
	}

	public void set_RightPos(int value) {
		setDWordProperty("RightPos", value);
	}

	public int get_TopPos() {
		return getDWordPropertyValue("TopPos");
	}

	public void set_TopPos(int value) {
		setDWordProperty("TopPos", value);
	}


}

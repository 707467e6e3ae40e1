/*
 * Gives typed access to a checkbox-field node whose data sits in the property set it inherits from
 * Box_Item. Each get_/set_ pair reads or writes one named property. It uses the byte, DWord or
 * string accessor that matches how that property is stored, so the Java int or String is only a
 * view of the stored value. EScript and EType hold several values and are reached by position; the
 * other properties are read and written as single values. The node's associative-array key is its
 * ScriptName, so renaming the node changes where it is filed.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Box_Item_CheckboxField extends Box_Item {

	/**
	 * Hands the name, children and properties straight to Box_Item without checking which
	 * properties are present.
	 */
	public Box_Item_CheckboxField(String nodeName, BaseNode[] children,
			BaseProperty[] properties) {
		super(nodeName, children, properties);
	}

	/**
	 * Builds a new node of this same subclass from the given parts, so code holding any instance
	 * can create another of the same kind without naming the class.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children,
			BaseProperty[] properties) {
		return new Box_Item_CheckboxField(nodeName, children, properties);
	}

	/**
	 * Returns the same value as get_ScriptName, so a call to set_ScriptName also changes this key.
	 */
	public String _keyForAssociativeArray() {
		return getStringPropertyValue("ScriptName");
	}

	/**
	 * Active is read and written through the byte accessors rather than the DWord ones, although
	 * its Java type is int; TabOrder below works the same way.
	 */
	public int get_Active() {
		return getBytePropertyValue("Active");
	}

	public void set_Active(int v) {
		setByteProperty("Active", v);
	}

	/**
	 * Indexes the array that getValues returns, so an index below zero, or at or past its length,
	 * throws ArrayIndexOutOfBoundsException; with three scripts the valid indexes are 0 to 2.
	 */
	public String get_EScript(int index) {
		return getStringProperty("EScript").getValues()[index];
	}

	/**
	 * Can only overwrite a slot that already exists; use add_EScript to lengthen the list.
	 */
	public void set_EScript(int index, String v) {
		getStringProperty("EScript").getValues()[index] = v;
	}

	public void add_EScript(String v) {
		getStringProperty("EScript").addValue(v);
	}

	/**
	 * EScriptCount is its own DWord property and is read directly, not computed from the length of
	 * the EScript list.
	 */
	public int get_EScriptCount() {
		return getDWordPropertyValue("EScriptCount");
	}

	public void set_EScriptCount(int v) {
		setDWordProperty("EScriptCount", v);
	}

	public int get_EScriptEncrypt() {
		return getDWordPropertyValue("EScriptEncrypt");
	}

	public void set_EScriptEncrypt(int v) {
		setDWordProperty("EScriptEncrypt", v);
	}

	/**
	 * Follows the same indexing rules as get_EScript, but the values are ints taken from a DWord
	 * property.
	 */
	public int get_EType(int index) {
		return getDWordProperty("EType").getValues()[index];
	}

	public void set_EType(int index, int v) {
		getDWordProperty("EType").getValues()[index] = v;
	}

	public void add_EType(int v) {
		getDWordProperty("EType").addValue(v);
	}

	public int get_FillStyleType() {
		return getDWordPropertyValue("FillStyleType");
	}

	public void set_FillStyleType(int v) {
		setDWordProperty("FillStyleType", v);
	}

	public String get_FontFontName() {
		return getStringPropertyValue("FontFontName");
	}

	public void set_FontFontName(String v) {
		setStringProperty("FontFontName", v);
	}

	public int get_FontFontPointsPX() {
		return getDWordPropertyValue("FontFontPointsPX");
	}

	public void set_FontFontPointsPX(int v) {
		setDWordProperty("FontFontPointsPX", v);
	}

	public int get_FontFontPointsPY() {
		return getDWordPropertyValue("FontFontPointsPY");
	}

	public void set_FontFontPointsPY(int v) {
		setDWordProperty("FontFontPointsPY", v);
	}

	public int get_FontFontStyle() {
		return getDWordPropertyValue("FontFontStyle");
	}

	public void set_FontFontStyle(int v) {
		setDWordProperty("FontFontStyle", v);
	}

	/**
	 * OriginPX and OriginPY are separate properties, so changing both takes two setter calls; the
	 * Size and SpringOffset pairs below work the same way.
	 */
	public int get_OriginPX() {
		return getDWordPropertyValue("OriginPX");
	}

	public void set_OriginPX(int v) {
		setDWordProperty("OriginPX", v);
	}

	public int get_OriginPY() {
		return getDWordPropertyValue("OriginPY");
	}

	public void set_OriginPY(int v) {
		setDWordProperty("OriginPY", v);
	}

	public String get_RuntimeClassName() {
		return getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String v) {
		setStringProperty("RuntimeClassName", v);
	}

	public String get_ScriptName() {
		return getStringPropertyValue("ScriptName");
	}

	public void set_ScriptName(String v) {
		setStringProperty("ScriptName", v);
	}

	public int get_SizePX() {
		return getDWordPropertyValue("SizePX");
	}

	public void set_SizePX(int v) {
		setDWordProperty("SizePX", v);
	}

	public int get_SizePY() {
		return getDWordPropertyValue("SizePY");
	}

	public void set_SizePY(int v) {
		setDWordProperty("SizePY", v);
	}

	public int get_SpringOffsetPX() {
		return getDWordPropertyValue("SpringOffsetPX");
	}

	public void set_SpringOffsetPX(int v) {
		setDWordProperty("SpringOffsetPX", v);
	}

	public int get_SpringOffsetPY() {
		return getDWordPropertyValue("SpringOffsetPY");
	}

	public void set_SpringOffsetPY(int v) {
		setDWordProperty("SpringOffsetPY", v);
	}

	public String get_SpringTo() {
		return getStringPropertyValue("SpringTo");
	}

	public void set_SpringTo(String v) {
		setStringProperty("SpringTo", v);
	}

	public int get_TabOrder() {
		return getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int v) {
		setByteProperty("TabOrder", v);
	}

	public String get_Text() {
		return getStringPropertyValue("Text");
	}

	/**
	 * Text is stored as a string property and, unlike ScriptName, has no part in the
	 * associative-array key.
	 */
	public void set_Text(String v) {
		setStringProperty("Text", v);
	}
}

/*
 * Gives typed access to a horizontal-line field node whose values live in the named properties
 * Box_Item holds. Each get_/set_ pair touches exactly one property. AccessbltyIsAutoText, Active
 * and TabOrder are byte-backed, AccessbltyDesc, RuntimeClassName, ScriptName and SpringTo are
 * strings, and the rest are DWords. EScript and EType are lists reached by position, and
 * ScriptName doubles as the associative-array key.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Box_Item_HorzLineField extends Box_Item {

	public Box_Item_HorzLineField(String nodeName, BaseNode[] children,
			BaseProperty[] properties) {
		super(nodeName, children, properties);
	}

	/**
	 * Builds a new node of this subclass from the given parts, so generic code can produce a
	 * matching node from any instance.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children,
			BaseProperty[] properties) {
		return new Box_Item_HorzLineField(nodeName, children, properties);
	}

	/**
	 * Reads ScriptName, the same property get_ScriptName returns.
	 */
	public String _keyForAssociativeArray() {
		return getStringPropertyValue("ScriptName");
	}

	public String get_AccessbltyDesc() {
		return getStringPropertyValue("AccessbltyDesc");
	}

	public void set_AccessbltyDesc(String v) {
		setStringProperty("AccessbltyDesc", v);
	}

	/**
	 * Uses the byte accessors although the Java type is int; Active and TabOrder do the same.
	 */
	public int get_AccessbltyIsAutoText() {
		return getBytePropertyValue("AccessbltyIsAutoText");
	}

	public void set_AccessbltyIsAutoText(int v) {
		setByteProperty("AccessbltyIsAutoText", v);
	}

	public int get_Active() {
		return getBytePropertyValue("Active");
	}

	public void set_Active(int v) {
		setByteProperty("Active", v);
	}

	/**
	 * Course is stored as a DWord property.
	 */
	public int get_Course() {
		return getDWordPropertyValue("Course");
	}

	public void set_Course(int v) {
		setDWordProperty("Course", v);
	}

	/**
	 * Indexes the array from getValues; an index outside 0 to length minus one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String get_EScript(int index) {
		return getStringProperty("EScript").getValues()[index];
	}

	public void set_EScript(int index, String v) {
		getStringProperty("EScript").getValues()[index] = v;
	}

	/**
	 * Appends one value to EScript; EScriptCount is a separate property that this method does not
	 * set.
	 */
	public void add_EScript(String v) {
		getStringProperty("EScript").addValue(v);
	}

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
	 * Same positional access as EScript, but over int values from the DWord property EType.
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

	public int get_LineStyleType() {
		return getDWordPropertyValue("LineStyleType");
	}

	public void set_LineStyleType(int v) {
		setDWordProperty("LineStyleType", v);
	}

	/**
	 * OriginPX and OriginPY are stored separately, as are the Size and SpringOffset pairs, so each
	 * axis needs its own setter call.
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

	/**
	 * PenSize and PenStyle are independent DWord properties, each read and written on its own.
	 */
	public int get_PenSize() {
		return getDWordPropertyValue("PenSize");
	}

	public void set_PenSize(int v) {
		setDWordProperty("PenSize", v);
	}

	public int get_PenStyle() {
		return getDWordPropertyValue("PenStyle");
	}

	public void set_PenStyle(int v) {
		setDWordProperty("PenStyle", v);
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

	/**
	 * Also changes the key that _keyForAssociativeArray returns.
	 */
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

	/**
	 * TabOrder is read through the byte accessor, not the DWord one.
	 */
	public int get_TabOrder() {
		return getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int v) {
		setByteProperty("TabOrder", v);
	}
}

/*
 * Typed accessors for a Box_Item node, each reaching one named property by a fixed key through the
 * inherited string, byte or double-word helpers. Its key set is narrower than the other field
 * types in this package, with no font, format, DocCompName or IsExternal accessors. EScript and
 * EType are indexed lists, and ScriptName also serves as the associative-array key.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Box_Item_RoundRectField extends Box_Item {

	public Box_Item_RoundRectField(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		super(name, nodes, propertys);
	}
	/**
	 * Builds a new node of this exact class from the given arguments only. A prototype can thus
	 * produce more nodes of its type without the caller naming the class.
	 */
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		return new Box_Item_RoundRectField(name, nodes, propertys);
	}

	/**
	 * Same value as get_ScriptName, so setting ScriptName also moves this node's associative-array
	 * key.
	 */
	public String _keyForAssociativeArray() {
		return getStringPropertyValue("ScriptName");
	}

	public String get_AccessbltyDesc() {
		return getStringPropertyValue("AccessbltyDesc");
	}

	public void set_AccessbltyDesc(String _AccessbltyDesc) {
		setStringProperty("AccessbltyDesc", _AccessbltyDesc);
	}

	/**
	 * Byte-sized property read and written as int; setByteProperty receives the int unchanged.
	 */
	public int get_AccessbltyIsAutoText() {
		return getBytePropertyValue("AccessbltyIsAutoText");
	}

	public void set_AccessbltyIsAutoText(int _AccessbltyIsAutoText) {
		setByteProperty("AccessbltyIsAutoText", _AccessbltyIsAutoText);
	}

	public int get_Active() {
		return getBytePropertyValue("Active");
	}

	public void set_Active(int _Active) {
		setByteProperty("Active", _Active);
	}

	/**
	 * Throws ArrayIndexOutOfBoundsException for any index outside the array that getValues
	 * returns.
	 */
	public String get_EScript(int i) {
		return getStringProperty("EScript").getValues()[i];
	}

	/**
	 * Overwrites an existing slot only. The list grows only through add_EScript.
	 */
	public void set_EScript(int i, String _EScript) {
		getStringProperty("EScript").getValues()[i] = _EScript;
	}

	/**
	 * Does not adjust EScriptCount, which is kept as its own double-word property.
	 */
	public void add_EScript(String _EScript) {
		getStringProperty("EScript").addValue(_EScript);
	}

	public int get_EScriptCount() {
		return getDWordPropertyValue("EScriptCount");
	}

	public void set_EScriptCount(int _EScriptCount) {
		setDWordProperty("EScriptCount", _EScriptCount);
	}

	public int get_EScriptEncrypt() {
		return getDWordPropertyValue("EScriptEncrypt");
	}

	public void set_EScriptEncrypt(int _EScriptEncrypt) {
		setDWordProperty("EScriptEncrypt", _EScriptEncrypt);
	}

	/**
	 * A separate list from EScript, indexed the same way. Its positions are not tied to EScript
	 * positions by this class.
	 */
	public int get_EType(int i) {
		return getDWordProperty("EType").getValues()[i];
	}

	public void set_EType(int i, int _EType) {
		getDWordProperty("EType").getValues()[i] = _EType;
	}

	public void add_EType(int _EType) {
		getDWordProperty("EType").addValue(_EType);
	}

	public int get_FillStyleType() {
		return getDWordPropertyValue("FillStyleType");
	}

	public void set_FillStyleType(int _FillStyleType) {
		setDWordProperty("FillStyleType", _FillStyleType);
	}

	public int get_LineStyleType() {
		return getDWordPropertyValue("LineStyleType");
	}

	public void set_LineStyleType(int _LineStyleType) {
		setDWordProperty("LineStyleType", _LineStyleType);
	}

	/**
	 * Origin and Size values are plain ints, with no check on sign or range here.
	 */
	public int get_OriginPX() {
		return getDWordPropertyValue("OriginPX");
	}

	public void set_OriginPX(int _OriginPX) {
		setDWordProperty("OriginPX", _OriginPX);
	}

	public int get_OriginPY() {
		return getDWordPropertyValue("OriginPY");
	}

	public void set_OriginPY(int _OriginPY) {
		setDWordProperty("OriginPY", _OriginPY);
	}

	public int get_Pattern() {
		return getDWordPropertyValue("Pattern");
	}

	public void set_Pattern(int _Pattern) {
		setDWordProperty("Pattern", _Pattern);
	}

	public int get_PenSize() {
		return getDWordPropertyValue("PenSize");
	}

	public void set_PenSize(int _PenSize) {
		setDWordProperty("PenSize", _PenSize);
	}

	public int get_PenStyle() {
		return getDWordPropertyValue("PenStyle");
	}

	public void set_PenStyle(int _PenStyle) {
		setDWordProperty("PenStyle", _PenStyle);
	}

	public String get_RuntimeClassName() {
		return getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String _RuntimeClassName) {
		setStringProperty("RuntimeClassName", _RuntimeClassName);
	}

	public String get_ScriptName() {
		return getStringPropertyValue("ScriptName");
	}

	public void set_ScriptName(String _ScriptName) {
		setStringProperty("ScriptName", _ScriptName);
	}

	public int get_SizePX() {
		return getDWordPropertyValue("SizePX");
	}

	public void set_SizePX(int _SizePX) {
		setDWordProperty("SizePX", _SizePX);
	}

	public int get_SizePY() {
		return getDWordPropertyValue("SizePY");
	}

	public void set_SizePY(int _SizePY) {
		setDWordProperty("SizePY", _SizePY);
	}

	/**
	 * Each offset axis has its own key, so setting one leaves the other unchanged.
	 */
	public int get_SpringOffsetPX() {
		return getDWordPropertyValue("SpringOffsetPX");
	}

	public void set_SpringOffsetPX(int _SpringOffsetPX) {
		setDWordProperty("SpringOffsetPX", _SpringOffsetPX);
	}

	public int get_SpringOffsetPY() {
		return getDWordPropertyValue("SpringOffsetPY");
	}

	public void set_SpringOffsetPY(int _SpringOffsetPY) {
		setDWordProperty("SpringOffsetPY", _SpringOffsetPY);
	}

	public String get_SpringTo() {
		return getStringPropertyValue("SpringTo");
	}

	public void set_SpringTo(String _SpringTo) {
		setStringProperty("SpringTo", _SpringTo);
	}

	/**
	 * TabOrder is a byte property surfaced as int. Values outside a byte's range are passed to
	 * setByteProperty unchanged.
	 */
	public int get_TabOrder() {
		return getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int _TabOrder) {
		setByteProperty("TabOrder", _TabOrder);
	}

}

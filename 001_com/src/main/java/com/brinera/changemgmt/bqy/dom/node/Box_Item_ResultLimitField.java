/*
 * Typed view over a Box_Item node whose values live in named properties. Each get_/set_ pair reads
 * or writes one property through the inherited helpers, using a fixed string key. The helper it
 * calls is the string, byte or double-word form chosen for that key. Byte-sized values travel as
 * int in both directions. EScript and EType are list properties, reached by index or appended to,
 * while EScriptCount is a separate scalar that the list methods never touch. ScriptName doubles as
 * the key used when the node is placed in an associative array.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Box_Item_ResultLimitField extends Box_Item {

	/**
	 * Passes name, children and properties straight to Box_Item. The class declares no fields of
	 * its own, so every accessor below reaches its value through the inherited property helpers by
	 * key.
	 */
	public Box_Item_ResultLimitField(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		super(name, nodes, propertys);
	}
	/**
	 * Lets code holding any BqyNode build a fresh node of this same concrete class from new parts.
	 * Only the arguments are used, so none of the receiver's own properties carry over to the
	 * result.
	 */
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		return new Box_Item_ResultLimitField(name, nodes, propertys);
	}

	/**
	 * Returns the same ScriptName string as get_ScriptName, so renaming the script through
	 * set_ScriptName also changes the key this node is filed under.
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
	 * Byte properties are widened to int here. The matching setter hands its int to
	 * setByteProperty as is; this class does no range check of its own.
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

	public String get_DocCompName() {
		return getStringPropertyValue("DocCompName");
	}

	public void set_DocCompName(String _DocCompName) {
		setStringProperty("DocCompName", _DocCompName);
	}

	/**
	 * Indexes the array that getValues returns. An index below zero or past its end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String get_EScript(int i) {
		return getStringProperty("EScript").getValues()[i];
	}

	/**
	 * Assigns into an array slot from getValues rather than calling a setter on the property. It
	 * can only replace an existing entry and never grows the list; add_EScript is the way to
	 * append.
	 */
	public void set_EScript(int i, String _EScript) {
		getStringProperty("EScript").getValues()[i] = _EScript;
	}

	/**
	 * Appends through addValue but leaves the EScriptCount property as it was. That count changes
	 * only through set_EScriptCount.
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
	 * EType follows the same index, replace and append pattern as EScript, but on its own DWord
	 * list. Nothing in this class links an EType index to an EScript index.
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

	public int get_FieldNeedsProcessed() {
		return getDWordPropertyValue("FieldNeedsProcessed");
	}

	public void set_FieldNeedsProcessed(int _FieldNeedsProcessed) {
		setDWordProperty("FieldNeedsProcessed", _FieldNeedsProcessed);
	}

	public int get_FillStyleType() {
		return getDWordPropertyValue("FillStyleType");
	}

	public void set_FillStyleType(int _FillStyleType) {
		setDWordProperty("FillStyleType", _FillStyleType);
	}

	public String get_FontFontName() {
		return getStringPropertyValue("FontFontName");
	}

	public void set_FontFontName(String _FontFontName) {
		setStringProperty("FontFontName", _FontFontName);
	}

	/**
	 * Each PX/PY accessor reads or writes its own key, so setting one value of a pair leaves the
	 * other unchanged.
	 */
	public int get_FontFontPointsPX() {
		return getDWordPropertyValue("FontFontPointsPX");
	}

	public void set_FontFontPointsPX(int _FontFontPointsPX) {
		setDWordProperty("FontFontPointsPX", _FontFontPointsPX);
	}

	public int get_FontFontPointsPY() {
		return getDWordPropertyValue("FontFontPointsPY");
	}

	public void set_FontFontPointsPY(int _FontFontPointsPY) {
		setDWordProperty("FontFontPointsPY", _FontFontPointsPY);
	}

	public int get_FontFontStyle() {
		return getDWordPropertyValue("FontFontStyle");
	}

	public void set_FontFontStyle(int _FontFontStyle) {
		setDWordProperty("FontFontStyle", _FontFontStyle);
	}

	public String get_Format() {
		return getStringPropertyValue("Format");
	}

	public void set_Format(String _Format) {
		setStringProperty("Format", _Format);
	}

	public int get_IsExternal() {
		return getBytePropertyValue("IsExternal");
	}

	public void set_IsExternal(int _IsExternal) {
		setByteProperty("IsExternal", _IsExternal);
	}

	public int get_JustFlag() {
		return getDWordPropertyValue("JustFlag");
	}

	public void set_JustFlag(int _JustFlag) {
		setDWordProperty("JustFlag", _JustFlag);
	}

	public int get_LineStyleType() {
		return getDWordPropertyValue("LineStyleType");
	}

	public void set_LineStyleType(int _LineStyleType) {
		setDWordProperty("LineStyleType", _LineStyleType);
	}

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

	public String get_QuerySectionName() {
		return getStringPropertyValue("QuerySectionName");
	}

	public void set_QuerySectionName(String _QuerySectionName) {
		setStringProperty("QuerySectionName", _QuerySectionName);
	}

	public String get_RuntimeClassName() {
		return getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String _RuntimeClassName) {
		setStringProperty("RuntimeClassName", _RuntimeClassName);
	}

	/**
	 * Same property that _keyForAssociativeArray returns, so both methods always agree.
	 */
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
	 * TabOrder is held as a byte property but returned as int, like Active and IsExternal.
	 */
	public int get_TabOrder() {
		return getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int _TabOrder) {
		setByteProperty("TabOrder", _TabOrder);
	}

	public int get_TextStyle() {
		return getDWordPropertyValue("TextStyle");
	}

	public void set_TextStyle(int _TextStyle) {
		setDWordProperty("TextStyle", _TextStyle);
	}

	/**
	 * Plain double-word read. Like every scalar getter here, it adds no default of its own for a
	 * node that lacks the key.
	 */
	public int get_ThreshCount() {
		return getDWordPropertyValue("ThreshCount");
	}

	public void set_ThreshCount(int _ThreshCount) {
		setDWordProperty("ThreshCount", _ThreshCount);
	}

}

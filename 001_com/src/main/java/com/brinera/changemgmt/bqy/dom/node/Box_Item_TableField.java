/*
 * Typed accessors for a table-style Box_Item node, giving each stored value a get_ and set_ method
 * bound to one fixed property key. Most values go through the inherited string, byte or
 * double-word helpers. RowHeight and TitleHeight instead fetch a double property object and read
 * or write its value directly. EScript and EType are lists reached by index or appended to.
 * Column, row, title-row and table-border dividers each come as a style-type and width pair on
 * separate keys, and ScriptName also supplies the associative-array key.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Box_Item_TableField extends Box_Item {

	/**
	 * Hands all three arguments to Box_Item unchanged. The class adds no fields, so every accessor
	 * works only through the inherited property helpers.
	 */
	public Box_Item_TableField(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		super(name, nodes, propertys);
	}
	/**
	 * Creates a node of this same class from the arguments alone. No state of the receiver is
	 * copied into it.
	 */
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		return new Box_Item_TableField(name, nodes, propertys);
	}

	/**
	 * Shares the ScriptName property with get_ScriptName, so a rename through set_ScriptName
	 * changes this key too.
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

	public int get_BgFillStyleType() {
		return getDWordPropertyValue("BgFillStyleType");
	}

	public void set_BgFillStyleType(int _BgFillStyleType) {
		setDWordProperty("BgFillStyleType", _BgFillStyleType);
	}

	public int get_BgWidth() {
		return getDWordPropertyValue("BgWidth");
	}

	public void set_BgWidth(int _BgWidth) {
		setDWordProperty("BgWidth", _BgWidth);
	}

	/**
	 * BreakRowCollCount and ColCollCount are stored scalars. Nothing here counts child nodes to
	 * derive them, so they change only through their own setters.
	 */
	public int get_BreakRowCollCount() {
		return getDWordPropertyValue("BreakRowCollCount");
	}

	public void set_BreakRowCollCount(int _BreakRowCollCount) {
		setDWordProperty("BreakRowCollCount", _BreakRowCollCount);
	}

	public int get_ColCollCount() {
		return getDWordPropertyValue("ColCollCount");
	}

	public void set_ColCollCount(int _ColCollCount) {
		setDWordProperty("ColCollCount", _ColCollCount);
	}

	/**
	 * Divider settings pair a style type with a width on two keys. Changing one leaves the other
	 * as it was.
	 */
	public int get_ColDivStyleType() {
		return getDWordPropertyValue("ColDivStyleType");
	}

	public void set_ColDivStyleType(int _ColDivStyleType) {
		setDWordProperty("ColDivStyleType", _ColDivStyleType);
	}

	public int get_ColDivWidth() {
		return getDWordPropertyValue("ColDivWidth");
	}

	public void set_ColDivWidth(int _ColDivWidth) {
		setDWordProperty("ColDivWidth", _ColDivWidth);
	}

	public int get_ColTitleType() {
		return getDWordPropertyValue("ColTitleType");
	}

	public void set_ColTitleType(int _ColTitleType) {
		setDWordProperty("ColTitleType", _ColTitleType);
	}

	public String get_DocCompName() {
		return getStringPropertyValue("DocCompName");
	}

	public void set_DocCompName(String _DocCompName) {
		setStringProperty("DocCompName", _DocCompName);
	}

	/**
	 * Indexes the array from getValues directly; any index outside it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String get_EScript(int i) {
		return getStringProperty("EScript").getValues()[i];
	}

	/**
	 * Replaces an existing entry only. The list's length changes solely through add_EScript.
	 */
	public void set_EScript(int i, String _EScript) {
		getStringProperty("EScript").getValues()[i] = _EScript;
	}

	/**
	 * Appends without touching EScriptCount, which is read and written only through its own
	 * accessors.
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
	 * Own DWord list with the same index and append rules as EScript. Its positions are not linked
	 * to EScript's by this class.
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

	public int get_IsExternal() {
		return getBytePropertyValue("IsExternal");
	}

	public void set_IsExternal(int _IsExternal) {
		setByteProperty("IsExternal", _IsExternal);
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

	public int get_RowDivStyleType() {
		return getDWordPropertyValue("RowDivStyleType");
	}

	public void set_RowDivStyleType(int _RowDivStyleType) {
		setDWordProperty("RowDivStyleType", _RowDivStyleType);
	}

	public int get_RowDivWidth() {
		return getDWordPropertyValue("RowDivWidth");
	}

	public void set_RowDivWidth(int _RowDivWidth) {
		setDWordProperty("RowDivWidth", _RowDivWidth);
	}

	/**
	 * Unlike the int getters, this reads through getDoubleProperty and then getDoubleValue. The
	 * height therefore comes back as a double, and this class does not round it to an int.
	 */
	public double get_RowHeight() {
		return getDoubleProperty("RowHeight").getDoubleValue();
	}

	/**
	 * Writes on the property object returned by getDoubleProperty, not through a set...Property
	 * helper like the other setters.
	 */
	public void set_RowHeight(double _RowHeight) {
		getDoubleProperty("RowHeight").setDoubleValue(_RowHeight);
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

	/**
	 * Byte property surfaced as int; the setter passes its int to setByteProperty with no range
	 * check here.
	 */
	public int get_ShowRowNum() {
		return getBytePropertyValue("ShowRowNum");
	}

	public void set_ShowRowNum(int _ShowRowNum) {
		setByteProperty("ShowRowNum", _ShowRowNum);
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
	 * Border style and width sit on separate keys, so each must be set on its own.
	 */
	public int get_TabBorderStyleType() {
		return getDWordPropertyValue("TabBorderStyleType");
	}

	public void set_TabBorderStyleType(int _TabBorderStyleType) {
		setDWordProperty("TabBorderStyleType", _TabBorderStyleType);
	}

	public int get_TabBorderWidth() {
		return getDWordPropertyValue("TabBorderWidth");
	}

	public void set_TabBorderWidth(int _TabBorderWidth) {
		setDWordProperty("TabBorderWidth", _TabBorderWidth);
	}

	public int get_TabOrder() {
		return getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int _TabOrder) {
		setByteProperty("TabOrder", _TabOrder);
	}

	/**
	 * Same double-property path as RowHeight, read and written on the object that
	 * getDoubleProperty returns.
	 */
	public double get_TitleHeight() {
		return getDoubleProperty("TitleHeight").getDoubleValue();
	}

	public void set_TitleHeight(double _TitleHeight) {
		getDoubleProperty("TitleHeight").setDoubleValue(_TitleHeight);
	}

	public int get_TitleRowDivStyleType() {
		return getDWordPropertyValue("TitleRowDivStyleType");
	}

	public void set_TitleRowDivStyleType(int _TitleRowDivStyleType) {
		setDWordProperty("TitleRowDivStyleType", _TitleRowDivStyleType);
	}

	public int get_TitleRowDivWidth() {
		return getDWordPropertyValue("TitleRowDivWidth");
	}

	public void set_TitleRowDivWidth(int _TitleRowDivWidth) {
		setDWordProperty("TitleRowDivWidth", _TitleRowDivWidth);
	}

	/**
	 * Another byte property exposed as int, set through setByteProperty as is.
	 */
	public int get_TotalAbvData() {
		return getBytePropertyValue("TotalAbvData");
	}

	public void set_TotalAbvData(int _TotalAbvData) {
		setByteProperty("TotalAbvData", _TotalAbvData);
	}

	/**
	 * Last byte-sized accessor pair. Like the others, it adds no validation of the int it stores.
	 */
	public int get_UseTableColPropForBackground() {
		return getBytePropertyValue("UseTableColPropForBackground");
	}

	public void set_UseTableColPropForBackground(int _UseTableColPropForBackground) {
		setByteProperty("UseTableColPropForBackground", _UseTableColPropForBackground);
	}

}

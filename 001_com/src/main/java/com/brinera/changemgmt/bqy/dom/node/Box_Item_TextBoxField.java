/*
 * Models a text box node as a typed view over a generic property bag. Each accessor forwards a
 * fixed property name to an inherited typed helper, and the class keeps no state of its own. Byte
 * and DWord values are returned as int and strings as String. EScript and EType are positional
 * lists that are read and overwritten through the array returned by getValues, or extended with
 * addValue. newInstance lets generic code build a node of this same subclass, and the
 * associative-array key is taken from ScriptName.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * 文本框
 */
public class Box_Item_TextBoxField extends Box_Item {
	/**
	 * Passes the node name, child nodes and properties straight to Box_Item. Every accessor below
	 * reads from these properties, so a value must already be among them to be found.
	 */
	public Box_Item_TextBoxField(String nodeName, BaseNode[] nodes, BaseProperty[] propertys) {
		super(nodeName, nodes, propertys);
	}

	/**
	 * Builds a fresh node of this exact subclass from the given parts. Code that holds only a
	 * BqyNode can then produce a node that keeps the text box accessors instead of a base type.
	 */
	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] propertys) {
		return new Box_Item_TextBoxField(nodeName, nodes, propertys);
	}

	/**
	 * Keys the node by its ScriptName string, the same property that get_ScriptName and
	 * set_ScriptName use. Two text boxes with equal ScriptName values therefore yield equal keys.
	 */
	@Override
	public String _keyForAssociativeArray() {
		return this.getStringPropertyValue("ScriptName");
	}

	/**
	 * Active is a byte property returned as int; set_Active writes it back under the same name
	 * through setByteProperty.
	 */
	public int get_Active() {
		return this.getBytePropertyValue("Active");
	}

	public void set_Active(int value) {
		this.setByteProperty("Active", value);
	}

	/**
	 * Reads one entry of the multi-valued EScript property by position. If the array holds two
	 * scripts, index 1 returns the second and index 2 throws ArrayIndexOutOfBoundsException.
	 */
	public String get_EScript(int index) {
		return this.getStringProperty("EScript").getValues()[index];
	}

	/**
	 * Overwrites an existing slot only and cannot grow the list, so a new script has to go through
	 * add_EScript.
	 */
	public void set_EScript(int index, String value) {
		this.getStringProperty("EScript").getValues()[index] = value;
	}

	/**
	 * Appends through addValue and leaves EScriptCount as it is. In this class only
	 * set_EScriptCount writes that count, so the caller keeps the two in step.
	 */
	public void add_EScript(String value) {
		this.getStringProperty("EScript").addValue(value);
	}

	public int get_EScriptCount() {
		return this.getDWordPropertyValue("EScriptCount");
	}

	public void set_EScriptCount(int value) {
		this.setDWordProperty("EScriptCount", value);
	}

	public int get_EScriptEncrypt() {
		return this.getDWordPropertyValue("EScriptEncrypt");
	}

	public void set_EScriptEncrypt(int value) {
		this.setDWordProperty("EScriptEncrypt", value);
	}

	/**
	 * EType uses the same indexed layout as EScript but holds DWord integers, and the same index
	 * bounds apply.
	 */
	public int get_EType(int index) {
		return this.getDWordProperty("EType").getValues()[index];
	}

	public void set_EType(int index, int value) {
		this.getDWordProperty("EType").getValues()[index] = value;
	}

	public void add_EType(int value) {
		this.getDWordProperty("EType").addValue(value);
	}

	public String get_FontFontName() {
		return this.getStringPropertyValue("FontFontName");
	}

	public void set_FontFontName(String value) {
		this.setStringProperty("FontFontName", value);
	}

	public int get_FontFontPointsPX() {
		return this.getDWordPropertyValue("FontFontPointsPX");
	}

	public void set_FontFontPointsPX(int value) {
		this.setDWordProperty("FontFontPointsPX", value);
	}

	public int get_FontFontPointsPY() {
		return this.getDWordPropertyValue("FontFontPointsPY");
	}

	public void set_FontFontPointsPY(int value) {
		this.setDWordProperty("FontFontPointsPY", value);
	}

	public int get_FontFontStyle() {
		return this.getDWordPropertyValue("FontFontStyle");
	}

	public void set_FontFontStyle(int value) {
		this.setDWordProperty("FontFontStyle", value);
	}

	/**
	 * isPassword, isScrollable and TabOrder are byte properties, unlike the DWord font and
	 * geometry values, and are read and written as int.
	 */
	public int get_isPassword() {
		return this.getBytePropertyValue("isPassword");
	}

	public void set_isPassword(int value) {
		this.setByteProperty("isPassword", value);
	}

	public int get_isScrollable() {
		return this.getBytePropertyValue("isScrollable");
	}

	public void set_isScrollable(int value) {
		this.setByteProperty("isScrollable", value);
	}

	public int get_OriginPX() {
		return this.getDWordPropertyValue("OriginPX");
	}

	public void set_OriginPX(int value) {
		this.setDWordProperty("OriginPX", value);
	}

	public int get_OriginPY() {
		return this.getDWordPropertyValue("OriginPY");
	}

	public void set_OriginPY(int value) {
		this.setDWordProperty("OriginPY", value);
	}

	public String get_RuntimeClassName() {
		return this.getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String value) {
		this.setStringProperty("RuntimeClassName", value);
	}

	public String get_ScriptName() {
		return this.getStringPropertyValue("ScriptName");
	}

	public void set_ScriptName(String value) {
		this.setStringProperty("ScriptName", value);
	}

	public int get_SizePX() {
		return this.getDWordPropertyValue("SizePX");
	}

	public void set_SizePX(int value) {
		this.setDWordProperty("SizePX", value);
	}

	public int get_SizePY() {
		return this.getDWordPropertyValue("SizePY");
	}

	public void set_SizePY(int value) {
		this.setDWordProperty("SizePY", value);
	}

	public int get_SpringOffsetPX() {
		return this.getDWordPropertyValue("SpringOffsetPX");
	}

	public void set_SpringOffsetPX(int value) {
		this.setDWordProperty("SpringOffsetPX", value);
	}

	public int get_SpringOffsetPY() {
		return this.getDWordPropertyValue("SpringOffsetPY");
	}

	public void set_SpringOffsetPY(int value) {
		this.setDWordProperty("SpringOffsetPY", value);
	}

	public String get_SpringTo() {
		return this.getStringPropertyValue("SpringTo");
	}

	public void set_SpringTo(String value) {
		this.setStringProperty("SpringTo", value);
	}

	public int get_TabOrder() {
		return this.getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int value) {
		this.setByteProperty("TabOrder", value);
	}
}

/*
 * Wraps one oval item node of the BQY document tree and gives typed read and write access to its
 * properties by fixed name. Each accessor delegates to the inherited byte, dword or string
 * helpers; the class declares no fields, so setters change the node's property set in place.
 * EScript and EType hold several values each and are read or replaced by position or extended by
 * appending. Copies are made through newInstance, and the node is keyed in associative arrays by
 * ScriptName.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Box_Item_OvalField extends Box_Item {
	public Box_Item_OvalField(String name, BaseNode[] children, BaseProperty[] properties) {
		super(name, children, properties);
	}
	/**
	 * Returns a new Box_Item_OvalField rather than a plain Box_Item, so nodes made through this
	 * hook keep the oval accessors.
	 */
	public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
		return new Box_Item_OvalField(name, children, properties);
	}

	/**
	 * ScriptName doubles as this node's associative-array key; renaming through set_ScriptName
	 * therefore moves the node to a different key.
	 */
	public String _keyForAssociativeArray() {
		return this.getStringPropertyValue("ScriptName");
	}

	public String get_AccessbltyDesc() {
		return this.getStringPropertyValue("AccessbltyDesc");
	}
	public void set_AccessbltyDesc(String value) {
		this.setStringProperty("AccessbltyDesc", value);
	}
	/**
	 * Byte-typed property exchanged as int in both directions.
	 */
	public int get_AccessbltyIsAutoText() {
		return this.getBytePropertyValue("AccessbltyIsAutoText");
	}
	public void set_AccessbltyIsAutoText(int value) {
		this.setByteProperty("AccessbltyIsAutoText", value);
	}
	public int get_Active() {
		return this.getBytePropertyValue("Active");
	}
	public void set_Active(int value) {
		this.setByteProperty("Active", value);
	}
	/**
	 * Reads EScript by position; valid indexes run from 0 to one less than the number of values,
	 * and anything else throws ArrayIndexOutOfBoundsException.
	 */
	public String get_EScript(int index) {
		return this.getStringProperty("EScript").getValues()[index];
	}
	/**
	 * Assigns into the array from getValues, so it replaces an existing entry and cannot add one.
	 */
	public void set_EScript(int index, String value) {
		this.getStringProperty("EScript").getValues()[index] = value;
	}
	/**
	 * Grows the EScript values by one through addValue; this method itself does not set
	 * EScriptCount.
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
	 * EType follows the same index rules as EScript, over int values.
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
	/**
	 * FillStyleType, LineStyleType, Pattern, PenSize and PenStyle are plain dword properties read
	 * and written as int.
	 */
	public int get_FillStyleType() {
		return this.getDWordPropertyValue("FillStyleType");
	}
	public void set_FillStyleType(int value) {
		this.setDWordProperty("FillStyleType", value);
	}
	public int get_LineStyleType() {
		return this.getDWordPropertyValue("LineStyleType");
	}
	public void set_LineStyleType(int value) {
		this.setDWordProperty("LineStyleType", value);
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
	public int get_Pattern() {
		return this.getDWordPropertyValue("Pattern");
	}
	public void set_Pattern(int value) {
		this.setDWordProperty("Pattern", value);
	}
	public int get_PenSize() {
		return this.getDWordPropertyValue("PenSize");
	}
	public void set_PenSize(int value) {
		this.setDWordProperty("PenSize", value);
	}
	public int get_PenStyle() {
		return this.getDWordPropertyValue("PenStyle");
	}
	public void set_PenStyle(int value) {
		this.setDWordProperty("PenStyle", value);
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
	/**
	 * TabOrder is byte-typed like Active and AccessbltyIsAutoText.
	 */
	public int get_TabOrder() {
		return this.getBytePropertyValue("TabOrder");
	}
	public void set_TabOrder(int value) {
		this.setByteProperty("TabOrder", value);
	}
	
}

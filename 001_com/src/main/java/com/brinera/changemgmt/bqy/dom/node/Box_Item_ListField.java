/*
 * Wraps one list-field node of the BQY document tree and exposes its named properties as typed
 * getters and setters, each forwarding a fixed property name to the inherited byte, dword or
 * string helpers. The class declares no fields of its own, so all state lives in the inherited
 * properties and children. EScript and EType hold several values each, read or replaced by
 * position or extended by appending. The list values themselves come from a child node, found by
 * name and wrapped as a StringArray, and the node is keyed in associative arrays by ScriptName.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Box_Item_ListField extends Box_Item {
	public Box_Item_ListField(String name, BaseNode[] children, BaseProperty[] properties) {
		super(name, children, properties);
	}
	/**
	 * Factory hook that builds a fresh node of this same concrete type from the given name,
	 * children and properties, so code holding any instance can create another of the same kind
	 * without naming the subclass.
	 */
	public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] properties) {
		return new Box_Item_ListField(name, children, properties);
	}
	
	/**
	 * Key used when these nodes are stored in an associative array; it is the ScriptName property,
	 * so calling set_ScriptName also changes the key under which the node is found.
	 */
	public String _keyForAssociativeArray() {
		return this.getStringPropertyValue("ScriptName");
	}
	
	/**
	 * Active is a byte-typed property but is passed as an int in both directions.
	 */
	public int get_Active() {
		return this.getBytePropertyValue("Active");
	}
	public void set_Active(int value) {
		this.setByteProperty("Active", value);
	}
	public int get_AllowMultSel() {
		return this.getBytePropertyValue("AllowMultSel");
	}
	public void set_AllowMultSel(int value) {
		this.setByteProperty("AllowMultSel", value);
	}
	/**
	 * Reads one entry of the multi-valued EScript property by position; with three values, index 2
	 * is the last and index 3 throws ArrayIndexOutOfBoundsException.
	 */
	public String get_EScript(int index) {
		return this.getStringProperty("EScript").getValues()[index];
	}
	/**
	 * Assigns into the array returned by getValues, so it can only replace an existing slot; use
	 * add_EScript to grow the list.
	 */
	public void set_EScript(int index, String value) {
		this.getStringProperty("EScript").getValues()[index] = value;
	}
	/**
	 * Appends one script value via addValue; this method itself does not set EScriptCount, which
	 * has its own accessors.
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
	 * Same indexed pattern as EScript, over the dword EType values returned as int.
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
	
	/**
	 * Scans the direct children in order and wraps the first whose node name equals name exactly
	 * in a new StringArray, so later children with the same name are never reached. Returns null
	 * when nothing matches, including when there are no children. Each child is cast to BqyNode,
	 * so a child of another BaseNode type makes this throw ClassCastException.
	 */
	public StringArray getStringArray(String name) throws DomException {
		BaseNode[] bNodes = this.getChildren();
		for (int i = 0; i < bNodes.length; i++) {
			BqyNode bNode = (BqyNode) bNodes[i];
			if (bNode.getNodeName().equals(name)) {
				return new StringArray(bNode);
			}
		}
		return null;	
	}
	/**
	 * List values of this field, taken from the child node named StrArr.Values; callers must
	 * handle a null result when that child is absent.
	 */
	public StringArray get_StrArr_Values() throws DomException {
		return this.getStringArray("StrArr.Values");
	}

	/**
	 * TabOrder is a byte-typed property exchanged as int, like Active.
	 */
	public int get_TabOrder() {
		return this.getBytePropertyValue("TabOrder");
	}
	public void set_TabOrder(int value) {
		this.setByteProperty("TabOrder", value);
	}

	
}

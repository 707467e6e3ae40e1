/*
 * Exposes a radio-button item node as typed getters and setters over its generic property list.
 * Each accessor is bound to one fixed property name and kind (byte, dword or string) and hands
 * storage to the inherited Box_Item helpers. newInstance lets code holding one instance build
 * another of the same class, and _keyForAssociativeArray keys the node by its ScriptName value.
 * EScript and EType are multi-valued and reached by index, while EScriptCount is a separate scalar
 * that the add methods leave unchanged.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * <b>XML Based Node Class</b> with Node Class/Node Name/Property Class/Property Names hard coded.
 */
public class Box_Item_RadioField extends com.brinera.changemgmt.bqy.dom.node.Box_Item {

	/** constructor for non-complex node with retrieved properties*/
	public Box_Item_RadioField (String _nodeName, BaseNode[] _children, BaseProperty[] _properties) {
		// Passes the name, children and properties straight to Box_Item; the class adds no fields,
		// so every accessor reads back what was handed in here.
		super (_nodeName,_children,_properties);
	}

	/** full abstraction query to any node for newInstance*/
	@Override
	public BqyNode newInstance(String _nodeName, BaseNode[] _children, BaseProperty[] _properties) {
		// Builds a Box_Item_RadioField rather than a plain Box_Item, so nodes made through this
		// prototype keep the radio-field accessors.
		return new com.brinera.changemgmt.bqy.dom.node.Box_Item_RadioField(_nodeName,_children,_properties);
	}//newInstance

	/** full abstraction query to any node for key field */
	@Override
	public java.lang.String _keyForAssociativeArray() {
		// Reads the same property as get_ScriptName, so calling set_ScriptName changes the key
		// this method returns afterwards.
		return getStringPropertyValue("ScriptName");
	}

	public int get_Active() {
		// Active is read with the byte helper and widened to int; its setter also uses the byte
		// helper, so both sides agree on the kind.
		return getBytePropertyValue("Active");
	}

	public void set_Active(int _value) {
		setByteProperty("Active",_value);
	}

	public java.lang.String get_EScript(int _index) {
		// Indexes the array that getValues() returns, so an index outside 0 to length minus one
		// throws ArrayIndexOutOfBoundsException; use add_EScript to grow the list.
		return getStringProperty("EScript").getValues()[_index];
	}

	public void set_EScript(int _index,String _value) {
		// Assigns into the array that getValues() returns; the index must already exist, since
		// this cannot extend the list.
		getStringProperty("EScript").getValues()[_index] = _value;
	}

	public void add_EScript(String _value) {
		// Appends one value via addValue and does not touch EScriptCount, so that property changes
		// only through set_EScriptCount.
		getStringProperty("EScript").addValue(_value);
	}

	public int get_EScriptCount() {
		return getDWordPropertyValue("EScriptCount");
	}

	public void set_EScriptCount(int _value) {
		setDWordProperty("EScriptCount",_value);
	}

	public int get_EScriptEncrypt() {
		return getDWordPropertyValue("EScriptEncrypt");
	}

	public void set_EScriptEncrypt(int _value) {
		setDWordProperty("EScriptEncrypt",_value);
	}

	public int get_EType(int _index) {
		// Same indexed pattern as EScript, but over a dword property, so each element comes back
		// as an int.
		return getDWordProperty("EType").getValues()[_index];
	}

	public void set_EType(int _index,int _value) {
		getDWordProperty("EType").getValues()[_index] = _value;
	}

	public void add_EType(int _value) {
		getDWordProperty("EType").addValue(_value);
	}

	public int get_FillStyleType() {
		return getDWordPropertyValue("FillStyleType");
	}

	public void set_FillStyleType(int _value) {
		setDWordProperty("FillStyleType",_value);
	}

	public java.lang.String get_FontFontName() {
		return getStringPropertyValue("FontFontName");
	}

	public void set_FontFontName(String _value) {
		setStringProperty("FontFontName",_value);
	}

	public int get_FontFontPointsPX() {
		return getDWordPropertyValue("FontFontPointsPX");
	}

	public void set_FontFontPointsPX(int _value) {
		setDWordProperty("FontFontPointsPX",_value);
	}

	public int get_FontFontPointsPY() {
		return getDWordPropertyValue("FontFontPointsPY");
	}

	public void set_FontFontPointsPY(int _value) {
		setDWordProperty("FontFontPointsPY",_value);
	}

	public int get_FontFontStyle() {
		return getDWordPropertyValue("FontFontStyle");
	}

	public void set_FontFontStyle(int _value) {
		setDWordProperty("FontFontStyle",_value);
	}

	@Override
	public java.lang.String get_GroupName() {
		// Overrides the Box_Item accessor; here the value comes from the GroupName string
		// property.
		return getStringPropertyValue("GroupName");
	}

	@Override
	public void set_GroupName(String _value) {
		setStringProperty("GroupName",_value);
	}

	public int get_OriginPX() {
		return getDWordPropertyValue("OriginPX");
	}

	public void set_OriginPX(int _value) {
		setDWordProperty("OriginPX",_value);
	}

	public int get_OriginPY() {
		return getDWordPropertyValue("OriginPY");
	}

	public void set_OriginPY(int _value) {
		setDWordProperty("OriginPY",_value);
	}

	public java.lang.String get_RuntimeClassName() {
		return getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String _value) {
		setStringProperty("RuntimeClassName",_value);
	}

	public java.lang.String get_ScriptName() {
		return getStringPropertyValue("ScriptName");
	}

	public void set_ScriptName(String _value) {
		setStringProperty("ScriptName",_value);
	}

	public int get_SizePX() {
		return getDWordPropertyValue("SizePX");
	}

	public void set_SizePX(int _value) {
		setDWordProperty("SizePX",_value);
	}

	public int get_SizePY() {
		return getDWordPropertyValue("SizePY");
	}

	public void set_SizePY(int _value) {
		setDWordProperty("SizePY",_value);
	}

	public int get_SpringOffsetPX() {
		return getDWordPropertyValue("SpringOffsetPX");
	}

	public void set_SpringOffsetPX(int _value) {
		setDWordProperty("SpringOffsetPX",_value);
	}

	public int get_SpringOffsetPY() {
		return getDWordPropertyValue("SpringOffsetPY");
	}

	public void set_SpringOffsetPY(int _value) {
		setDWordProperty("SpringOffsetPY",_value);
	}

	public java.lang.String get_SpringTo() {
		return getStringPropertyValue("SpringTo");
	}

	public void set_SpringTo(String _value) {
		setStringProperty("SpringTo",_value);
	}

	public int get_TabOrder() {
		// TabOrder, like Active, is stored as a byte property and exposed as int.
		return getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int _value) {
		setByteProperty("TabOrder",_value);
	}

	@Override
	public java.lang.String get_Text() {
		return getStringPropertyValue("Text");
	}

	public void set_Text(String _value) {
		setStringProperty("Text",_value);
	}

}//end class

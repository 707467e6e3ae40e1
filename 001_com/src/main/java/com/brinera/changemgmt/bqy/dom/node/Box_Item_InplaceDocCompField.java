/*
 * Wraps one node of the in-place document component field kind and exposes its named properties
 * through typed getter and setter pairs over the property set held by Box_Item. newInstance
 * recreates the same subclass from a tag label, children and properties. _keyForAssociativeArray
 * supplies the node's ScriptName property as its key. Single-valued properties use the inherited
 * String, Byte and DWord helpers, while EScript and EType hold several values and are reached
 * through the value arrays of their property objects.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * The "Inplace document component field" EssCppClass class
 */
public class Box_Item_InplaceDocCompField extends Box_Item
{

	/**
	 * Constructor
	 */
	public Box_Item_InplaceDocCompField(String _tagLabel, BaseNode[] _children, BaseProperty[] _properties)
	{
		// Hands the arguments to Box_Item unchanged; this class declares no fields of its own.
		super(_tagLabel, _children, _properties);
	}

	/**
	 * Wrapper to create a new object instance of the same type. This is needed to enable
	 * polymorphism behaviour.
	 * @return BqyNode New instance of (sub)type of the calling object
	 */
	public BqyNode newInstance(String _tagLabel, BaseNode[] _children, BaseProperty[] _properties)
	{
		// Returns this subclass, so a caller that only holds a BqyNode still gets an in-place
		// document component field node.
		return new Box_Item_InplaceDocCompField(_tagLabel, _children, _properties);
	}

	public String _keyForAssociativeArray() {
		// Reads the same property as get_ScriptName, so a value stored through set_ScriptName is
		// the key this method returns afterwards; when ScriptName is unset, the result is whatever
		// getStringPropertyValue gives for a missing name.
		return this.getStringPropertyValue("ScriptName");
	}

	/**
	 * Access and modification methods
	 */

	public String get_AccessbltyDesc()
	{
		return this.getStringPropertyValue("AccessbltyDesc");
	}

	public void set_AccessbltyDesc(String v)
	{
		this.setStringProperty("AccessbltyDesc", v);
	}

	public int get_AccessbltyIsAutoText()
	{
		// Byte properties such as this one, Active, AutoSizeContent and the IsExternal and
		// IsPost82ESO flags are read and written as int, with no range check in this class.
		return this.getBytePropertyValue("AccessbltyIsAutoText");
	}

	public void set_AccessbltyIsAutoText(int v)
	{
		this.setByteProperty("AccessbltyIsAutoText", v);
	}

	public int get_Active()
	{
		return this.getBytePropertyValue("Active");
	}

	public void set_Active(int v)
	{
		this.setByteProperty("Active", v);
	}

	public int get_AutoSizeContent()
	{
		return this.getBytePropertyValue("AutoSizeContent");
	}

	public void set_AutoSizeContent(int v)
	{
		this.setByteProperty("AutoSizeContent", v);
	}

	public String get_DocCompName()
	{
		return this.getStringPropertyValue("DocCompName");
	}

	public void set_DocCompName(String v)
	{
		this.setStringProperty("DocCompName", v);
	}

	public String get_DocFullName()
	{
		return this.getStringPropertyValue("DocFullName");
	}

	public void set_DocFullName(String v)
	{
		this.setStringProperty("DocFullName", v);
	}

	public String get_EScript(int _lbound)
	{
		// _lbound is a zero-based array index: with two EScript values only 0 and 1 are valid, and
		// 2 throws ArrayIndexOutOfBoundsException.
		return this.getStringProperty("EScript").getValues()[_lbound];
	}

	public void set_EScript(int _lbound, String _value)
	{
		// Replaces an existing slot in the returned array and cannot lengthen it; add_EScript is
		// the way to append.
		this.getStringProperty("EScript").getValues()[_lbound] = _value;
	}

	public void add_EScript(String _value)
	{
		// Appends through addValue and leaves EScriptCount untouched, since that count is read and
		// written as its own DWord property.
		this.getStringProperty("EScript").addValue(_value);
	}

	public int get_EScriptCount()
	{
		return this.getDWordPropertyValue("EScriptCount");
	}

	public void set_EScriptCount(int v)
	{
		this.setDWordProperty("EScriptCount", v);
	}

	public int get_EScriptEncrypt()
	{
		return this.getDWordPropertyValue("EScriptEncrypt");
	}

	public void set_EScriptEncrypt(int v)
	{
		this.setDWordProperty("EScriptEncrypt", v);
	}

	public int get_EType(int _lbound)
	{
		// Follows the same zero-based indexing rule as get_EScript; set_EType overwrites an
		// existing slot and add_EType appends.
		return this.getDWordProperty("EType").getValues()[_lbound];
	}

	public void set_EType(int _lbound, int _value)
	{
		this.getDWordProperty("EType").getValues()[_lbound] = _value;
	}

	public void add_EType(int _value)
	{
		this.getDWordProperty("EType").addValue(_value);
	}

	public int get_IsExternal()
	{
		return this.getBytePropertyValue("IsExternal");
	}

	public void set_IsExternal(int v)
	{
		this.setByteProperty("IsExternal", v);
	}

	public int get_IsPost82ESO()
	{
		return this.getBytePropertyValue("IsPost82ESO");
	}

	public void set_IsPost82ESO(int v)
	{
		this.setByteProperty("IsPost82ESO", v);
	}

	public int get_Link()
	{
		// Link is held as a DWord int and is returned as stored, with no lookup of any other node.
		return this.getDWordPropertyValue("Link");
	}

	public void set_Link(int v)
	{
		this.setDWordProperty("Link", v);
	}

	public int get_OldStyleResize()
	{
		return this.getBytePropertyValue("OldStyleResize");
	}

	public void set_OldStyleResize(int v)
	{
		this.setByteProperty("OldStyleResize", v);
	}

	public int get_OriginPX()
	{
		return this.getDWordPropertyValue("OriginPX");
	}

	public void set_OriginPX(int v)
	{
		this.setDWordProperty("OriginPX", v);
	}

	public int get_OriginPY()
	{
		return this.getDWordPropertyValue("OriginPY");
	}

	public void set_OriginPY(int v)
	{
		this.setDWordProperty("OriginPY", v);
	}

	public String get_RuntimeClassName()
	{
		return this.getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String v)
	{
		this.setStringProperty("RuntimeClassName", v);
	}

	public int get_ScaleFactorXDen()
	{
		// The four ScaleFactor properties are separate DWord values; this class never combines a
		// Num value with its Den value, so no division and no zero check happen here.
		return this.getDWordPropertyValue("ScaleFactorXDen");
	}

	public void set_ScaleFactorXDen(int v)
	{
		this.setDWordProperty("ScaleFactorXDen", v);
	}

	public int get_ScaleFactorXNum()
	{
		return this.getDWordPropertyValue("ScaleFactorXNum");
	}

	public void set_ScaleFactorXNum(int v)
	{
		this.setDWordProperty("ScaleFactorXNum", v);
	}

	public int get_ScaleFactorYDen()
	{
		return this.getDWordPropertyValue("ScaleFactorYDen");
	}

	public void set_ScaleFactorYDen(int v)
	{
		this.setDWordProperty("ScaleFactorYDen", v);
	}

	public int get_ScaleFactorYNum()
	{
		return this.getDWordPropertyValue("ScaleFactorYNum");
	}

	public void set_ScaleFactorYNum(int v)
	{
		this.setDWordProperty("ScaleFactorYNum", v);
	}

	public String get_ScriptName()
	{
		return this.getStringPropertyValue("ScriptName");
	}

	public void set_ScriptName(String v)
	{
		this.setStringProperty("ScriptName", v);
	}

	public int get_ScrollbarsAlwaysShown()
	{
		return this.getBytePropertyValue("ScrollbarsAlwaysShown");
	}

	public void set_ScrollbarsAlwaysShown(int v)
	{
		this.setByteProperty("ScrollbarsAlwaysShown", v);
	}

	public int get_SizePX()
	{
		return this.getDWordPropertyValue("SizePX");
	}

	public void set_SizePX(int v)
	{
		this.setDWordProperty("SizePX", v);
	}

	public int get_SizePY()
	{
		return this.getDWordPropertyValue("SizePY");
	}

	public void set_SizePY(int v)
	{
		this.setDWordProperty("SizePY", v);
	}

	public int get_SpringOffsetPX()
	{
		return this.getDWordPropertyValue("SpringOffsetPX");
	}

	public void set_SpringOffsetPX(int v)
	{
		this.setDWordProperty("SpringOffsetPX", v);
	}

	public int get_SpringOffsetPY()
	{
		return this.getDWordPropertyValue("SpringOffsetPY");
	}

	public void set_SpringOffsetPY(int v)
	{
		this.setDWordProperty("SpringOffsetPY", v);
	}

	public String get_SpringTo()
	{
		return this.getStringPropertyValue("SpringTo");
	}

	public void set_SpringTo(String v)
	{
		this.setStringProperty("SpringTo", v);
	}

	public int get_TabOrder()
	{
		return this.getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int v)
	{
		// TabOrder goes through the Byte helpers here as well, while the position and size
		// properties above use DWord.
		this.setByteProperty("TabOrder", v);
	}
}

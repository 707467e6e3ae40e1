/*
 * Wraps one node of the line-field kind and exposes its named properties through typed getter and
 * setter pairs over the property set held by Box_Item. newInstance recreates the same subclass
 * from a tag label, children and properties. _keyForAssociativeArray supplies the ScriptName
 * property as the node's key. Single-valued properties use the String, Byte and DWord helpers, and
 * EScript and EType are reached through the value arrays of their property objects.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * The "Line Field" EssCppClass class
 */
public class Box_Item_LineField extends Box_Item
{

	/**
	 * Constructor
	 */
	public Box_Item_LineField(String _tagLabel, BaseNode[] _children, BaseProperty[] _properties)
	{
		// Passes the arguments to Box_Item unchanged; this class adds no state.
		super(_tagLabel, _children, _properties);
	}

	/**
	 * Wrapper to create a new object instance of the same type. This is needed to enable
	 * polymorphism behaviour.
	 * @return BqyNode New instance of (sub)type of the calling object
	 */
	public BqyNode newInstance(String _tagLabel, BaseNode[] _children, BaseProperty[] _properties)
	{
		// Returns this subclass, so a caller working through BqyNode gets a line-field node back.
		return new Box_Item_LineField(_tagLabel, _children, _properties);
	}

	public String _keyForAssociativeArray() {
		// Returns the same value as get_ScriptName, so changing ScriptName also changes this key.
		return this.getStringPropertyValue("ScriptName");
	}

	/**
	 * Access and modification methods
	 */
	public String get_AccessbltyDesc()
	{
		return this.getStringPropertyValue("AccessbltyDesc");
	}

	public void set_AccessbltyDesc(String value)
	{
		this.setStringProperty("AccessbltyDesc", value);
	}


	public int get_AccessbltyIsAutoText()
	{
		// Byte properties are exposed as int and passed through without any range check.
		return this.getBytePropertyValue("AccessbltyIsAutoText");
	}

	public void set_AccessbltyIsAutoText(int value)
	{
		this.setByteProperty("AccessbltyIsAutoText", value);
	}


	public int get_Active()
	{
		return this.getBytePropertyValue("Active");
	}

	public void set_Active(int value)
	{
		this.setByteProperty("Active", value);
	}


	public int get_Course()
	{
		// Course is a plain DWord int; this class applies no meaning or bounds to it.
		return this.getDWordPropertyValue("Course");
	}

	public void set_Course(int value)
	{
		this.setDWordProperty("Course", value);
	}


	public String get_EScript(int _lbound)
	{
		// Indexes directly into getValues(): with three values, _lbound 0 to 2 is valid and 3
		// throws ArrayIndexOutOfBoundsException.
		return this.getStringProperty("EScript").getValues()[_lbound];
	}

	public void set_EScript(int _lbound, String _value)
	{
		// Overwrites an existing slot of the returned array and cannot add one; add_EScript
		// appends.
		this.getStringProperty("EScript").getValues()[_lbound] = _value;
	}

	public void add_EScript(String _value)
	{
		// Appends through addValue without changing EScriptCount, which is a separate DWord
		// property.
		this.getStringProperty("EScript").addValue(_value);
	}


	public int get_EScriptCount()
	{
		return this.getDWordPropertyValue("EScriptCount");
	}

	public void set_EScriptCount(int value)
	{
		this.setDWordProperty("EScriptCount", value);
	}


	public int get_EScriptEncrypt()
	{
		return this.getDWordPropertyValue("EScriptEncrypt");
	}

	public void set_EScriptEncrypt(int value)
	{
		this.setDWordProperty("EScriptEncrypt", value);
	}


	public int get_EType(int _lbound)
	{
		// Follows the same zero-based index rule as get_EScript, over the int array of EType.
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


	public int get_LineStyleType()
	{
		return this.getDWordPropertyValue("LineStyleType");
	}

	public void set_LineStyleType(int value)
	{
		this.setDWordProperty("LineStyleType", value);
	}


	public int get_OriginPX()
	{
		return this.getDWordPropertyValue("OriginPX");
	}

	public void set_OriginPX(int value)
	{
		this.setDWordProperty("OriginPX", value);
	}


	public int get_OriginPY()
	{
		return this.getDWordPropertyValue("OriginPY");
	}

	public void set_OriginPY(int value)
	{
		this.setDWordProperty("OriginPY", value);
	}


	public int get_PenSize()
	{
		// PenSize and PenStyle are separate DWord properties, so each must be set on its own.
		return this.getDWordPropertyValue("PenSize");
	}

	public void set_PenSize(int value)
	{
		this.setDWordProperty("PenSize", value);
	}


	public int get_PenStyle()
	{
		return this.getDWordPropertyValue("PenStyle");
	}

	public void set_PenStyle(int value)
	{
		this.setDWordProperty("PenStyle", value);
	}


	public String get_RuntimeClassName()
	{
		return this.getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String value)
	{
		this.setStringProperty("RuntimeClassName", value);
	}


	public String get_ScriptName()
	{
		return this.getStringPropertyValue("ScriptName");
	}

	public void set_ScriptName(String value)
	{
		this.setStringProperty("ScriptName", value);
	}


	public int get_SizePX()
	{
		return this.getDWordPropertyValue("SizePX");
	}

	public void set_SizePX(int value)
	{
		this.setDWordProperty("SizePX", value);
	}


	public int get_SizePY()
	{
		return this.getDWordPropertyValue("SizePY");
	}

	public void set_SizePY(int value)
	{
		this.setDWordProperty("SizePY", value);
	}


	public int get_SpringOffsetPX()
	{
		return this.getDWordPropertyValue("SpringOffsetPX");
	}

	public void set_SpringOffsetPX(int value)
	{
		this.setDWordProperty("SpringOffsetPX", value);
	}


	public int get_SpringOffsetPY()
	{
		return this.getDWordPropertyValue("SpringOffsetPY");
	}

	public void set_SpringOffsetPY(int value)
	{
		this.setDWordProperty("SpringOffsetPY", value);
	}


	public String get_SpringTo()
	{
		return this.getStringPropertyValue("SpringTo");
	}

	public void set_SpringTo(String value)
	{
		this.setStringProperty("SpringTo", value);
	}


	public int get_TabOrder()
	{
		return this.getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int value)
	{
		// TabOrder uses the Byte helpers, unlike the DWord position and size properties above.
		this.setByteProperty("TabOrder", value);
	}
}

/*
 * Wraps one parsed node of the hyperlink-field kind and exposes its named properties as typed
 * getter and setter pairs. The constructor and newInstance both hand the tag label, child nodes
 * and property array to the Box_Item constructor, and every accessor then reads or writes that
 * inherited property set by a fixed name. Single-valued properties go through the inherited
 * String, Byte and DWord helpers. EScript and EType hold several values and are reached through
 * the value array of their property object. No accessor checks or converts its value; a property's
 * type is set only by which helper its pair calls.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * The "Hyperlink field" EssCppClass class
 */
public class Box_Item_HyperLinkField extends Box_Item
{

	/**
	 * Constructor
	 */
	public Box_Item_HyperLinkField(String _tagLabel, BaseNode[] _children, BaseProperty[] _properties)
	{
		// Passes all three arguments on unchanged; this class declares no fields, so the node's
		// whole state sits in Box_Item.
		super(_tagLabel, _children, _properties);
	}

	/**
	 * Wrapper to create a new object instance of the same type. This is needed to enable
	 * polymorphism behaviour.
	 * @return BqyNode New instance of (sub)type of the calling object
	 */
	public BqyNode newInstance(String _tagLabel, BaseNode[] _children, BaseProperty[] _properties)
	{
		// Overrides the parent factory so that code holding only a BqyNode gets a
		// Box_Item_HyperLinkField back rather than a plain Box_Item; the arguments are passed
		// straight through, as in the constructor.
		return new Box_Item_HyperLinkField(_tagLabel, _children, _properties);
	}

	/**
	 * Access and modification methods
	 */

	public String get_AccessbltyDesc()
	{
		// Each getter and setter pair repeats the same literal property name, so renaming a
		// property means changing both strings together; if they differ, the getter and the setter
		// address different properties.
		return this.getStringPropertyValue("AccessbltyDesc");
	}

	public void set_AccessbltyDesc(String v)
	{
		this.setStringProperty("AccessbltyDesc", v);
	}

	public int get_AccessbltyIsAutoText()
	{
		// Byte-typed properties are exposed as int on both sides, and this class passes the int
		// through with no range check; any narrowing is left to getBytePropertyValue and
		// setByteProperty.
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

	public String get_BrowseListingURL()
	{
		return this.getStringPropertyValue("BrowseListingURL");
	}

	public void set_BrowseListingURL(String v)
	{
		this.setStringProperty("BrowseListingURL", v);
	}

	public String get_DocFoldePath()
	{
		return this.getStringPropertyValue("DocFoldePath");
	}

	public void set_DocFoldePath(String v)
	{
		this.setStringProperty("DocFoldePath", v);
	}

	public String get_DocName()
	{
		return this.getStringPropertyValue("DocName");
	}

	public void set_DocName(String v)
	{
		this.setStringProperty("DocName", v);
	}

	public int get_DocType()
	{
		// DocType goes through the DWord helpers, so it is handled as a plain int with no bounds
		// applied here.
		return this.getDWordPropertyValue("DocType");
	}

	public void set_DocType(int v)
	{
		this.setDWordProperty("DocType", v);
	}

	public String get_DocUUID()
	{
		return this.getStringPropertyValue("DocUUID");
	}

	public void set_DocUUID(String v)
	{
		this.setStringProperty("DocUUID", v);
	}

	public String get_DocVersion()
	{
		return this.getStringPropertyValue("DocVersion");
	}

	public void set_DocVersion(String v)
	{
		this.setStringProperty("DocVersion", v);
	}

	public String get_EScript(int _lbound)
	{
		// Indexes straight into the array returned by getValues(), so _lbound is zero-based and
		// must lie between 0 and length - 1. For example, with three values, 0, 1 and 2 are valid
		// and 3 throws ArrayIndexOutOfBoundsException.
		return this.getStringProperty("EScript").getValues()[_lbound];
	}

	public void set_EScript(int _lbound, String _value)
	{
		// Assigns into the array returned by getValues() rather than calling a setter, so it can
		// only replace an existing slot and cannot lengthen the array; add_EScript is the way to
		// append.
		this.getStringProperty("EScript").getValues()[_lbound] = _value;
	}

	public void add_EScript(String _value)
	{
		// Appends through addValue, the only method in this class that adds an EScript value; it
		// neither reads nor changes the separate EScriptCount property.
		this.getStringProperty("EScript").addValue(_value);
	}

	public int get_EScriptCount()
	{
		// EScriptCount is its own DWord property read by name; it is not computed from the number
		// of EScript values.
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
		// Follows the same zero-based indexing rule as get_EScript, applied to the int array of
		// the EType DWord property.
		return this.getDWordProperty("EType").getValues()[_lbound];
	}

	public void set_EType(int _lbound, int _value)
	{
		// Overwrites an existing EType slot in the returned int array; only add_EType adds a new
		// one.
		this.getDWordProperty("EType").getValues()[_lbound] = _value;
	}

	public void add_EType(int _value)
	{
		// Appends one int through addValue; this class offers no count accessor for EType.
		this.getDWordProperty("EType").addValue(_value);
	}

	public String get_ExtURL()
	{
		return this.getStringPropertyValue("ExtURL");
	}

	public void set_ExtURL(String v)
	{
		this.setStringProperty("ExtURL", v);
	}

	public int get_FillStyleType()
	{
		return this.getDWordPropertyValue("FillStyleType");
	}

	public void set_FillStyleType(int v)
	{
		this.setDWordProperty("FillStyleType", v);
	}

	public String get_FontFontName()
	{
		return this.getStringPropertyValue("FontFontName");
	}

	public void set_FontFontName(String v)
	{
		this.setStringProperty("FontFontName", v);
	}

	public int get_FontFontPointsPX()
	{
		return this.getDWordPropertyValue("FontFontPointsPX");
	}

	public void set_FontFontPointsPX(int v)
	{
		this.setDWordProperty("FontFontPointsPX", v);
	}

	public int get_FontFontPointsPY()
	{
		return this.getDWordPropertyValue("FontFontPointsPY");
	}

	public void set_FontFontPointsPY(int v)
	{
		this.setDWordProperty("FontFontPointsPY", v);
	}

	public int get_FontFontStyle()
	{
		return this.getDWordPropertyValue("FontFontStyle");
	}

	public void set_FontFontStyle(int v)
	{
		this.setDWordProperty("FontFontStyle", v);
	}

	public String get_Format()
	{
		return this.getStringPropertyValue("Format");
	}

	public void set_Format(String v)
	{
		this.setStringProperty("Format", v);
	}

	public String get_GSM()
	{
		return this.getStringPropertyValue("GSM");
	}

	public void set_GSM(String v)
	{
		this.setStringProperty("GSM", v);
	}

	public String get_IntURL()
	{
		return this.getStringPropertyValue("IntURL");
	}

	public void set_IntURL(String v)
	{
		this.setStringProperty("IntURL", v);
	}

	public int get_isExtURL()
	{
		// isExtURL keeps its lowercase first letter, and both accessors must use that exact
		// spelling for the name lookup to match.
		return this.getBytePropertyValue("isExtURL");
	}

	public void set_isExtURL(int v)
	{
		this.setByteProperty("isExtURL", v);
	}

	public int get_JustFlag()
	{
		return this.getDWordPropertyValue("JustFlag");
	}

	public void set_JustFlag(int v)
	{
		this.setDWordProperty("JustFlag", v);
	}

	public int get_LineStyleType()
	{
		return this.getDWordPropertyValue("LineStyleType");
	}

	public void set_LineStyleType(int v)
	{
		this.setDWordProperty("LineStyleType", v);
	}

	public int get_OpenURLTarget()
	{
		return this.getDWordPropertyValue("OpenURLTarget");
	}

	public void set_OpenURLTarget(int v)
	{
		this.setDWordProperty("OpenURLTarget", v);
	}

	public int get_OriginPX()
	{
		// OriginPX and OriginPY, like SizePX/SizePY and SpringOffsetPX/SpringOffsetPY further
		// down, are separate DWord properties, so setting one value of a pair leaves the other
		// unchanged.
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

	public int get_Pattern()
	{
		return this.getDWordPropertyValue("Pattern");
	}

	public void set_Pattern(int v)
	{
		this.setDWordProperty("Pattern", v);
	}

	public int get_PenSize()
	{
		return this.getDWordPropertyValue("PenSize");
	}

	public void set_PenSize(int v)
	{
		this.setDWordProperty("PenSize", v);
	}

	public int get_PenStyle()
	{
		return this.getDWordPropertyValue("PenStyle");
	}

	public void set_PenStyle(int v)
	{
		this.setDWordProperty("PenStyle", v);
	}

	public int get_RunJob()
	{
		return this.getBytePropertyValue("RunJob");
	}

	public void set_RunJob(int v)
	{
		this.setByteProperty("RunJob", v);
	}

	public String get_RuntimeClassName()
	{
		return this.getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String v)
	{
		this.setStringProperty("RuntimeClassName", v);
	}

	public String get_ScriptName()
	{
		return this.getStringPropertyValue("ScriptName");
	}

	public void set_ScriptName(String v)
	{
		this.setStringProperty("ScriptName", v);
	}

	public int get_SelFileNamePos()
	{
		return this.getDWordPropertyValue("SelFileNamePos");
	}

	public void set_SelFileNamePos(int v)
	{
		this.setDWordProperty("SelFileNamePos", v);
	}

	public int get_SelSecNamePos()
	{
		return this.getDWordPropertyValue("SelSecNamePos");
	}

	public void set_SelSecNamePos(int v)
	{
		this.setDWordProperty("SelSecNamePos", v);
	}

	public String get_Servlet()
	{
		return this.getStringPropertyValue("Servlet");
	}

	public void set_Servlet(String v)
	{
		this.setStringProperty("Servlet", v);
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

	public int get_SpdMenuStyle()
	{
		return this.getDWordPropertyValue("SpdMenuStyle");
	}

	public void set_SpdMenuStyle(int v)
	{
		this.setDWordProperty("SpdMenuStyle", v);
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
		// TabOrder goes through the Byte helpers even though it is handled as int, unlike the
		// DWord-based position and size properties.
		return this.getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int v)
	{
		this.setByteProperty("TabOrder", v);
	}

	public String get_targetWin()
	{
		return this.getStringPropertyValue("targetWin");
	}

	public void set_targetWin(String v)
	{
		this.setStringProperty("targetWin", v);
	}

	public int get_TextStyle()
	{
		return this.getDWordPropertyValue("TextStyle");
	}

	public void set_TextStyle(int v)
	{
		this.setDWordProperty("TextStyle", v);
	}

	public int get_ThreshCount()
	{
		return this.getDWordPropertyValue("ThreshCount");
	}

	public void set_ThreshCount(int v)
	{
		this.setDWordProperty("ThreshCount", v);
	}

	public int get_ToolbarStyle()
	{
		return this.getDWordPropertyValue("ToolbarStyle");
	}

	public void set_ToolbarStyle(int v)
	{
		this.setDWordProperty("ToolbarStyle", v);
	}

	public int get_UseRelPath()
	{
		return this.getBytePropertyValue("UseRelPath");
	}

	public void set_UseRelPath(int v)
	{
		this.setByteProperty("UseRelPath", v);
	}

	public String get_WebServer()
	{
		return this.getStringPropertyValue("WebServer");
	}

	public void set_WebServer(String v)
	{
		// Like every setter here, passes v on unchanged, including null, to setStringProperty,
		// which decides what a null value does.
		this.setStringProperty("WebServer", v);
	}
}

/*
 * Box_Item_QueryPropertyField maps each named property of one Box_Item node to a typed get_/set_
 * pair, using the inherited string, byte or DWord accessors chosen by the property's type.
 * newInstance rebuilds a node of this same subclass from a type, child nodes and properties, and
 * _keyForAssociativeArray keys the node by ScriptName. EScript and EType hold several values,
 * reached by position and extended with add_ calls; every other property holds one value. All
 * state stays in the base node's properties.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Box_Item_QueryPropertyField extends Box_Item {

	/**
	 * Arguments go straight to Box_Item; this subclass adds no fields of its own.
	 */
	public Box_Item_QueryPropertyField(String type, BaseNode[] children, BaseProperty[] props) {
		super(type, children, props);
	}
	
	/**
	 * Produces this subclass, not a bare Box_Item, so recreated nodes keep these accessors.
	 */
	@Override
	public BqyNode newInstance(String type, BaseNode[] children, BaseProperty[] props) {
		return new Box_Item_QueryPropertyField(type, children, props);
	}
	
	/**
	 * The key comes from the ScriptName string property, so a rename through set_ScriptName moves
	 * the node to a new key.
	 */
	@Override
	public String _keyForAssociativeArray() {
		return this.getStringPropertyValue("ScriptName");
	}
		
	/**
	 * Looks the property up by this exact name; a misspelt literal would read or write some other
	 * property, or none.
	 */
	public String get_AccessbltyDesc(){ return this.getStringPropertyValue("AccessbltyDesc"); }
	public void set_AccessbltyDesc(String v){ this.setStringProperty("AccessbltyDesc", v); }
	
	/**
	 * AccessbltyIsAutoText, Active, IsExternal and TabOrder are byte properties carried as int;
	 * setByteProperty decides how the int is stored.
	 */
	public int get_AccessbltyIsAutoText(){ return this.getBytePropertyValue("AccessbltyIsAutoText"); }
	public void set_AccessbltyIsAutoText(int v){ this.setByteProperty("AccessbltyIsAutoText", v); }
	
	public int get_Active(){ return this.getBytePropertyValue("Active"); }
	public void set_Active(int v){ this.setByteProperty("Active", v); }

	public String get_DocCompName(){ return this.getStringPropertyValue("DocCompName"); }
	public void set_DocCompName(String v){ this.setStringProperty("DocCompName", v); }
	
	/**
	 * Reads EScript entry idx; idx has to be within the values array, or Java throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String get_EScript(int idx){ 
		return this.getStringProperty("EScript").getValues()[idx]; 
	}
	/**
	 * Assigns into the array returned by getValues at idx; it can only replace entries that
	 * already exist.
	 */
	public void set_EScript(int idx, String str){ 
		this.getStringProperty("EScript").getValues()[idx] = str; 
	}
	/**
	 * Appends a script; EScriptCount and EScriptEncrypt are separate DWord properties and are not
	 * touched here.
	 */
	public void add_EScript(String str){ this.getStringProperty("EScript").addValue(str); }
	
	/**
	 * This and the remaining int pairs use the DWord accessors and apply no checks of their own.
	 */
	public int get_EScriptCount() { return this.getDWordPropertyValue("EScriptCount"); }
	public void set_EScriptCount(int v){ this.setDWordProperty("EScriptCount", v); }
	
	public int get_EScriptEncrypt() { return this.getDWordPropertyValue("EScriptEncrypt"); }
	public void set_EScriptEncrypt(int v){ this.setDWordProperty("EScriptEncrypt", v); }
	
	/**
	 * Positional read of EType, under the same bounds rule as get_EScript.
	 */
	public int get_EType(int idx){ 
		return this.getDWordProperty("EType").getValues()[idx]; 
	}
	/**
	 * Replaces an existing EType value; an index past the end throws rather than growing the list.
	 */
	public void set_EType(int idx, int v){ 
		this.getDWordProperty("EType").getValues()[idx] = v; 
	}
	/**
	 * Adds one EType value at the end through addValue.
	 */
	public void add_EType(int i){ this.getDWordProperty("EType").addValue(i); }
	
	public int get_FieldNeedsProcessed() {  return this.getDWordPropertyValue("FieldNeedsProcessed"); }
	public void set_FieldNeedsProcessed(int v){ this.setDWordProperty("FieldNeedsProcessed", v); }
	
	public int get_FillStyleType() { return this.getDWordPropertyValue("FillStyleType"); }
	public void set_FillStyleType(int v){ this.setDWordProperty("FillStyleType", v); }
	
	public String get_FontFontName(){ return this.getStringPropertyValue("FontFontName"); }
	public void set_FontFontName(String v){ this.setStringProperty("FontFontName", v); }
	
	public int get_FontFontPointsPX() { return this.getDWordPropertyValue("FontFontPointsPX"); }
	public void set_FontFontPointsPX(int v){ this.setDWordProperty("FontFontPointsPX", v); }
	
	public int get_FontFontPointsPY() { return this.getDWordPropertyValue("FontFontPointsPY"); }
	public void set_FontFontPointsPY(int v){ this.setDWordProperty("FontFontPointsPY", v); }
	
	public int get_FontFontStyle() { return this.getDWordPropertyValue("FontFontStyle"); }
	public void set_FontFontStyle(int v){ this.setDWordProperty("FontFontStyle", v); }
	
	public String get_Format(){ return this.getStringPropertyValue("Format"); }
	public void set_Format(String v){ this.setStringProperty("Format", v); }
	
	public int get_IsExternal(){ return this.getBytePropertyValue("IsExternal"); }
	public void set_IsExternal(int v){ this.setByteProperty("IsExternal", v); }
	
	public int get_JustFlag() { return this.getDWordPropertyValue("JustFlag"); }
	public void set_JustFlag(int v){ this.setDWordProperty("JustFlag", v); }
	
	public int get_LineStyleType() { return this.getDWordPropertyValue("LineStyleType"); }
	public void set_LineStyleType(int v){ this.setDWordProperty("LineStyleType", v); }
	
	public int get_OriginPX() { return this.getDWordPropertyValue("OriginPX"); }
	public void set_OriginPX(int v){ this.setDWordProperty("OriginPX", v); }
	
	public int get_OriginPY() { return this.getDWordPropertyValue("OriginPY"); }
	public void set_OriginPY(int v){ this.setDWordProperty("OriginPY", v); }
	
	public int get_Pattern() { return this.getDWordPropertyValue("Pattern"); }
	public void set_Pattern(int v){ this.setDWordProperty("Pattern", v); }
	
	public int get_PenSize() { return this.getDWordPropertyValue("PenSize"); }
	public void set_PenSize(int v){ this.setDWordProperty("PenSize", v); }
	
	public int get_PenStyle() { return this.getDWordPropertyValue("PenStyle"); }
	public void set_PenStyle(int v){ this.setDWordProperty("PenStyle", v); }
	
	public String get_RuntimeClassName(){ return this.getStringPropertyValue("RuntimeClassName"); }
	public void set_RuntimeClassName(String v){ this.setStringProperty("RuntimeClassName", v); }
	
	/**
	 * This value is also the associative-array key.
	 */
	public String get_ScriptName(){ return this.getStringPropertyValue("ScriptName"); }
	public void set_ScriptName(String v){ this.setStringProperty("ScriptName", v); }
	
	public int get_SizePX() { return this.getDWordPropertyValue("SizePX"); }
	public void set_SizePX(int v){ this.setDWordProperty("SizePX", v); }
	
	public int get_SizePY() { return this.getDWordPropertyValue("SizePY"); }
	public void set_SizePY(int v){ this.setDWordProperty("SizePY", v); }
	
	public int get_SpringOffsetPX() { return this.getDWordPropertyValue("SpringOffsetPX"); }
	public void set_SpringOffsetPX(int v){ this.setDWordProperty("SpringOffsetPX", v); }
	
	public int get_SpringOffsetPY() { return this.getDWordPropertyValue("SpringOffsetPY"); }
	public void set_SpringOffsetPY(int v){ this.setDWordProperty("SpringOffsetPY", v); }
	
	public String get_SpringTo(){ return this.getStringPropertyValue("SpringTo"); }
	public void set_SpringTo(String v){ this.setStringProperty("SpringTo", v); }
	
	/**
	 * TabOrder is read and written as a byte property.
	 */
	public int get_TabOrder(){ return this.getBytePropertyValue("TabOrder"); }
	public void set_TabOrder(int v){ this.setByteProperty("TabOrder", v); }
	 
	public int get_TextStyle() { return this.getDWordPropertyValue("TextStyle"); }
	public void set_TextStyle(int v){ this.setDWordProperty("TextStyle", v); }
	
	/**
	 * ThreshCount is stored as given, with no check against other properties.
	 */
	public int get_ThreshCount() { return this.getDWordPropertyValue("ThreshCount"); }
	public void set_ThreshCount(int v){ this.setDWordProperty("ThreshCount", v); }
	
}

/*
 * Gives typed access to a document-usage field node whose values are named properties held by
 * Box_Item. Each get_/set_ pair maps to one property and uses the accessor for its stored width or
 * kind. AccessbltyIsAutoText, Active, IsExternal and TabOrder use the byte form. The text-valued
 * ones, such as AccessbltyDesc, DocCompName, Format and SpringTo, use the string form, and the
 * remaining numbers use the DWord form. EScript and EType are lists reached by position, and
 * ScriptName is the node's key in associative arrays.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Box_Item_DocUsageField extends Box_Item {

	public Box_Item_DocUsageField(String nodeName, BaseNode[] children,
			BaseProperty[] properties) {
		super(nodeName, children, properties);
	}

	/**
	 * Returns a new instance of this subclass from the given name, children and properties, so
	 * callers working through BqyNode keep the concrete type.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children,
			BaseProperty[] properties) {
		return new Box_Item_DocUsageField(nodeName, children, properties);
	}

	/**
	 * Same value as get_ScriptName; renaming through set_ScriptName changes this key as well.
	 */
	public String _keyForAssociativeArray() {
		return getStringPropertyValue("ScriptName");
	}

	/**
	 * AccessbltyDesc is a string property, while its companion AccessbltyIsAutoText below uses the
	 * byte accessors.
	 */
	public String get_AccessbltyDesc() {
		return getStringPropertyValue("AccessbltyDesc");
	}

	public void set_AccessbltyDesc(String v) {
		setStringProperty("AccessbltyDesc", v);
	}

	public int get_AccessbltyIsAutoText() {
		return getBytePropertyValue("AccessbltyIsAutoText");
	}

	public void set_AccessbltyIsAutoText(int v) {
		setByteProperty("AccessbltyIsAutoText", v);
	}

	/**
	 * Active is read and written through the byte accessors even though the Java type is int.
	 */
	public int get_Active() {
		return getBytePropertyValue("Active");
	}

	public void set_Active(int v) {
		setByteProperty("Active", v);
	}

	/**
	 * DocCompName is read as a single string through the inherited string accessor.
	 */
	public String get_DocCompName() {
		return getStringPropertyValue("DocCompName");
	}

	public void set_DocCompName(String v) {
		setStringProperty("DocCompName", v);
	}

	/**
	 * Reads one slot of the array from getValues; indexes outside 0 to length minus one throw
	 * ArrayIndexOutOfBoundsException, so with two scripts index 2 fails.
	 */
	public String get_EScript(int index) {
		return getStringProperty("EScript").getValues()[index];
	}

	/**
	 * Overwrites an existing slot only; add_EScript is the way to append.
	 */
	public void set_EScript(int index, String v) {
		getStringProperty("EScript").getValues()[index] = v;
	}

	/**
	 * Adds one value at the end of the EScript list; the separate EScriptCount property is not
	 * touched by this method.
	 */
	public void add_EScript(String v) {
		getStringProperty("EScript").addValue(v);
	}

	/**
	 * EScriptCount is stored as its own DWord, not derived from the EScript list's length.
	 */
	public int get_EScriptCount() {
		return getDWordPropertyValue("EScriptCount");
	}

	public void set_EScriptCount(int v) {
		setDWordProperty("EScriptCount", v);
	}

	public int get_EScriptEncrypt() {
		return getDWordPropertyValue("EScriptEncrypt");
	}

	public void set_EScriptEncrypt(int v) {
		setDWordProperty("EScriptEncrypt", v);
	}

	/**
	 * EType uses the same positional rules as EScript, over int values from a DWord property.
	 */
	public int get_EType(int index) {
		return getDWordProperty("EType").getValues()[index];
	}

	public void set_EType(int index, int v) {
		getDWordProperty("EType").getValues()[index] = v;
	}

	public void add_EType(int v) {
		getDWordProperty("EType").addValue(v);
	}

	/**
	 * FieldNeedsProcessed is held as a DWord, not through the byte accessors used for Active and
	 * IsExternal.
	 */
	public int get_FieldNeedsProcessed() {
		return getDWordPropertyValue("FieldNeedsProcessed");
	}

	public void set_FieldNeedsProcessed(int v) {
		setDWordProperty("FieldNeedsProcessed", v);
	}

	public int get_FillStyleType() {
		return getDWordPropertyValue("FillStyleType");
	}

	public void set_FillStyleType(int v) {
		setDWordProperty("FillStyleType", v);
	}

	public String get_FontFontName() {
		return getStringPropertyValue("FontFontName");
	}

	public void set_FontFontName(String v) {
		setStringProperty("FontFontName", v);
	}

	public int get_FontFontPointsPX() {
		return getDWordPropertyValue("FontFontPointsPX");
	}

	public void set_FontFontPointsPX(int v) {
		setDWordProperty("FontFontPointsPX", v);
	}

	public int get_FontFontPointsPY() {
		return getDWordPropertyValue("FontFontPointsPY");
	}

	public void set_FontFontPointsPY(int v) {
		setDWordProperty("FontFontPointsPY", v);
	}

	public int get_FontFontStyle() {
		return getDWordPropertyValue("FontFontStyle");
	}

	public void set_FontFontStyle(int v) {
		setDWordProperty("FontFontStyle", v);
	}

	/**
	 * Format is stored as a single string property.
	 */
	public String get_Format() {
		return getStringPropertyValue("Format");
	}

	public void set_Format(String v) {
		setStringProperty("Format", v);
	}

	/**
	 * IsExternal is one of the byte-backed properties, alongside Active, AccessbltyIsAutoText and
	 * TabOrder.
	 */
	public int get_IsExternal() {
		return getBytePropertyValue("IsExternal");
	}

	public void set_IsExternal(int v) {
		setByteProperty("IsExternal", v);
	}

	/**
	 * JustFlag is kept as a DWord value.
	 */
	public int get_JustFlag() {
		return getDWordPropertyValue("JustFlag");
	}

	public void set_JustFlag(int v) {
		setDWordProperty("JustFlag", v);
	}

	public int get_LineStyleType() {
		return getDWordPropertyValue("LineStyleType");
	}

	public void set_LineStyleType(int v) {
		setDWordProperty("LineStyleType", v);
	}

	/**
	 * OriginPX and OriginPY are separate properties, so changing both needs two setter calls; the
	 * Size and SpringOffset pairs behave the same way.
	 */
	public int get_OriginPX() {
		return getDWordPropertyValue("OriginPX");
	}

	public void set_OriginPX(int v) {
		setDWordProperty("OriginPX", v);
	}

	public int get_OriginPY() {
		return getDWordPropertyValue("OriginPY");
	}

	public void set_OriginPY(int v) {
		setDWordProperty("OriginPY", v);
	}

	public int get_Pattern() {
		return getDWordPropertyValue("Pattern");
	}

	public void set_Pattern(int v) {
		setDWordProperty("Pattern", v);
	}

	/**
	 * PenSize and PenStyle are separate DWord properties, each set on its own.
	 */
	public int get_PenSize() {
		return getDWordPropertyValue("PenSize");
	}

	public void set_PenSize(int v) {
		setDWordProperty("PenSize", v);
	}

	public int get_PenStyle() {
		return getDWordPropertyValue("PenStyle");
	}

	public void set_PenStyle(int v) {
		setDWordProperty("PenStyle", v);
	}

	public String get_RuntimeClassName() {
		return getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String v) {
		setStringProperty("RuntimeClassName", v);
	}

	public String get_ScriptName() {
		return getStringPropertyValue("ScriptName");
	}

	/**
	 * Changes the value that _keyForAssociativeArray returns, so the node's key changes with it.
	 */
	public void set_ScriptName(String v) {
		setStringProperty("ScriptName", v);
	}

	public int get_SizePX() {
		return getDWordPropertyValue("SizePX");
	}

	public void set_SizePX(int v) {
		setDWordProperty("SizePX", v);
	}

	public int get_SizePY() {
		return getDWordPropertyValue("SizePY");
	}

	public void set_SizePY(int v) {
		setDWordProperty("SizePY", v);
	}

	public int get_SpringOffsetPX() {
		return getDWordPropertyValue("SpringOffsetPX");
	}

	public void set_SpringOffsetPX(int v) {
		setDWordProperty("SpringOffsetPX", v);
	}

	public int get_SpringOffsetPY() {
		return getDWordPropertyValue("SpringOffsetPY");
	}

	public void set_SpringOffsetPY(int v) {
		setDWordProperty("SpringOffsetPY", v);
	}

	public String get_SpringTo() {
		return getStringPropertyValue("SpringTo");
	}

	public void set_SpringTo(String v) {
		setStringProperty("SpringTo", v);
	}

	/**
	 * TabOrder uses the byte accessors, unlike the DWord-backed TextStyle and ThreshCount that
	 * follow.
	 */
	public int get_TabOrder() {
		return getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int v) {
		setByteProperty("TabOrder", v);
	}

	public int get_TextStyle() {
		return getDWordPropertyValue("TextStyle");
	}

	public void set_TextStyle(int v) {
		setDWordProperty("TextStyle", v);
	}

	/**
	 * ThreshCount is read as a DWord like the other numeric layout properties.
	 */
	public int get_ThreshCount() {
		return getDWordPropertyValue("ThreshCount");
	}

	public void set_ThreshCount(int v) {
		setDWordProperty("ThreshCount", v);
	}
}

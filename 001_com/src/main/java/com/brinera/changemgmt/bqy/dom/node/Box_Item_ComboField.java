/*
 * Gives typed access to a combo-field node held as Box_Item properties plus child nodes. The
 * scalar accessors map each method pair to one named property. Active and TabOrder use the byte
 * form, the rest use the DWord or string form, and EScript and EType are reached by position.
 * StrArr.Values is not a property at all: getStringArray finds it by scanning the node's children
 * in order and wraps the match in a StringArray. ScriptName also serves as the key for associative
 * arrays.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.bqy.dom.StringArray;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Box_Item_ComboField extends Box_Item {

	public Box_Item_ComboField(String nodeName, BaseNode[] children,
			BaseProperty[] properties) {
		super(nodeName, children, properties);
	}

	/**
	 * Returns a new combo-field node built from the given parts, keeping the subclass when a
	 * caller copies or rebuilds a node.
	 */
	public BqyNode newInstance(String nodeName, BaseNode[] children,
			BaseProperty[] properties) {
		return new Box_Item_ComboField(nodeName, children, properties);
	}

	/**
	 * Uses the same ScriptName value that get_ScriptName returns, so set_ScriptName changes this
	 * key too.
	 */
	public String _keyForAssociativeArray() {
		return getStringPropertyValue("ScriptName");
	}

	public int get_Active() {
		return getBytePropertyValue("Active");
	}

	public void set_Active(int v) {
		setByteProperty("Active", v);
	}

	/**
	 * Indexes the array from getValues; an index outside 0 to length minus one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String get_EScript(int index) {
		return getStringProperty("EScript").getValues()[index];
	}

	public void set_EScript(int index, String v) {
		getStringProperty("EScript").getValues()[index] = v;
	}

	/**
	 * Appends to the end of the EScript list; EScriptCount is a separate DWord property and is not
	 * read or set here.
	 */
	public void add_EScript(String v) {
		getStringProperty("EScript").addValue(v);
	}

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
	 * Same indexed access as EScript, but over the int values of the DWord property EType.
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
	 * OriginPX and OriginPY are stored separately, so moving along both takes two setter calls.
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

	public String get_RuntimeClassName() {
		return getStringPropertyValue("RuntimeClassName");
	}

	public void set_RuntimeClassName(String v) {
		setStringProperty("RuntimeClassName", v);
	}

	public String get_ScriptName() {
		return getStringPropertyValue("ScriptName");
	}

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
	 * Scans the children in order and wraps the first one whose name equals nodeName exactly, case
	 * included, so a later child with the same name is never reached. It returns null when nothing
	 * matches, which includes a null nodeName because equals(null) is false. Each call builds a
	 * new StringArray, and any DomException propagates to the caller.
	 */
	public StringArray getStringArray(String nodeName) throws DomException {
		for (BaseNode node : getChildren()) {
			// Each child is cast to BqyNode, so a child of another BaseNode type ends the scan
			// with ClassCastException.
			BqyNode node2 = (BqyNode) node;
			if(node2.getNodeName().equals(nodeName)) {
				return new StringArray(node2);
			}
		}
		return null;
	}
	
	/**
	 * The dot is part of the child's literal name, not a path; a node without that child yields
	 * null, which the caller must handle.
	 */
	public StringArray get_StrArr_Values() throws DomException {
		return getStringArray("StrArr.Values");
	}
	
	/**
	 * TabOrder goes through the byte accessors, like Active, rather than the DWord ones.
	 */
	public int get_TabOrder() {
		return getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int v) {
		setByteProperty("TabOrder", v);
	}
}

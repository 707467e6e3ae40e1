/*
 * Describes a vertical line node using the same property-bag pattern as the other Box_Item nodes.
 * Each getter and setter forwards one fixed property name to the inherited typed helpers, and the
 * class holds no state itself. Besides the shared origin, size, spring and script properties, it
 * exposes line-drawing values (Course, LineStyleType, PenSize, PenStyle) and accessibility text.
 * EScript and EType are positional lists that can be edited in place or appended to. The node is
 * keyed by ScriptName.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * 垂直表格线
 */
public class Box_Item_VertLineField extends Box_Item {
	/**
	 * Hands the name, children and properties to Box_Item unchanged. The accessors below work only
	 * on properties that arrive here.
	 */
	public Box_Item_VertLineField(String nodeName, BaseNode[] nodes, BaseProperty[] propertys) {
		super(nodeName, nodes, propertys);
	}

	/**
	 * Returns a new Box_Item_VertLineField built from the given parts, so generic node-building
	 * code keeps this subclass and its accessors.
	 */
	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] propertys) {
		return new Box_Item_VertLineField(nodeName, nodes, propertys);
	}

	/**
	 * The lookup key is the ScriptName string shared with get_ScriptName. Because it is read on
	 * each call, changing ScriptName through set_ScriptName also changes the key.
	 */
	@Override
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
	 * A byte property returned as int, like Active and TabOrder below.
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
	 * Course is stored as a DWord and returned as a plain int, with no conversion in this class.
	 */
	public int get_Course() {
		return this.getDWordPropertyValue("Course");
	}

	public void set_Course(int value) {
		this.setDWordProperty("Course", value);
	}

	/**
	 * Indexes straight into the array from getValues, so any index outside its length throws
	 * ArrayIndexOutOfBoundsException. With one stored script, only index 0 is valid.
	 */
	public String get_EScript(int index) {
		return this.getStringProperty("EScript").getValues()[index];
	}

	/**
	 * Replaces an existing entry only; add_EScript is the way to extend the list.
	 */
	public void set_EScript(int index, String value) {
		this.getStringProperty("EScript").getValues()[index] = value;
	}

	/**
	 * Adds a value without touching EScriptCount, which in this class only set_EScriptCount
	 * writes.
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

	public int get_EType(int index) {
		return this.getDWordProperty("EType").getValues()[index];
	}

	/**
	 * The same in-place array write as set_EScript, applied to the DWord values of EType.
	 */
	public void set_EType(int index, int value) {
		this.getDWordProperty("EType").getValues()[index] = value;
	}

	public void add_EType(int value) {
		this.getDWordProperty("EType").addValue(value);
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

	/**
	 * PenSize and PenStyle are both DWord properties, passed through without range checks.
	 */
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

	public int get_TabOrder() {
		return this.getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int value) {
		this.setByteProperty("TabOrder", value);
	}
}

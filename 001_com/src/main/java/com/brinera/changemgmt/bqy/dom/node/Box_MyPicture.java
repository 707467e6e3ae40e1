/*
 * Models a picture node as a typed view over its named properties. Unlike the field nodes, it
 * extends BqyNode directly rather than Box_Item. Each accessor forwards a fixed property name to
 * an inherited typed helper: byte and DWord values are returned as int, strings as String, and
 * XScale and YScale as double through the Double property object. EScript and EType are positional
 * lists that can be edited in place or appended to. newInstance rebuilds a node of this same class
 * from the given parts.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * 图片
 */
public class Box_MyPicture extends BqyNode {
	/**
	 * Passes the name, child nodes and properties directly to BqyNode, skipping Box_Item. No
	 * _keyForAssociativeArray override is declared here.
	 */
	public Box_MyPicture(String nodeName, BaseNode[] nodes, BaseProperty[] propertys) {
		super(nodeName, nodes, propertys);
	}

	/**
	 * Returns a new Box_MyPicture so generic node-building code keeps the picture accessors.
	 */
	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] propertys) {
		return new Box_MyPicture(nodeName, nodes, propertys);
	}

	public String get_AccessbltyDesc() {
		return this.getStringPropertyValue("AccessbltyDesc");
	}

	public void set_AccessbltyDesc(String value) {
		this.setStringProperty("AccessbltyDesc", value);
	}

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
	 * Reads an EScript entry by position. With three stored scripts, indexes 0 to 2 are valid and
	 * index 3 throws ArrayIndexOutOfBoundsException.
	 */
	public String get_EScript(int index) {
		return this.getStringProperty("EScript").getValues()[index];
	}

	/**
	 * Overwrites an existing slot in place and cannot add a new one.
	 */
	public void set_EScript(int index, String value) {
		this.getStringProperty("EScript").getValues()[index] = value;
	}

	/**
	 * Appends via addValue; EScriptCount stays as it was unless set_EScriptCount is called.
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

	public void set_EType(int index, int value) {
		this.getDWordProperty("EType").getValues()[index] = value;
	}

	public void add_EType(int value) {
		this.getDWordProperty("EType").addValue(value);
	}

	/**
	 * FileName and imgUuid are separate string properties, so setting one leaves the other as it
	 * was.
	 */
	public String get_FileName() {
		return this.getStringPropertyValue("FileName");
	}

	public void set_FileName(String value) {
		this.setStringProperty("FileName", value);
	}

	public int get_FillStyleType() {
		return this.getDWordPropertyValue("FillStyleType");
	}

	public void set_FillStyleType(int value) {
		this.setDWordProperty("FillStyleType", value);
	}

	public String get_imgUuid() {
		return this.getStringPropertyValue("imgUuid");
	}

	public void set_imgUuid(String value) {
		this.setStringProperty("imgUuid", value);
	}

	/**
	 * JustFlag, FillStyleType, PaintMode and Pattern are DWord values passed through without range
	 * checks.
	 */
	public int get_JustFlag() {
		return this.getDWordPropertyValue("JustFlag");
	}

	public void set_JustFlag(int value) {
		this.setDWordProperty("JustFlag", value);
	}

	public int get_LineStyleType() {
		return this.getDWordPropertyValue("LineStyleType");
	}

	public void set_LineStyleType(int value) {
		this.setDWordProperty("LineStyleType", value);
	}

	/**
	 * Locked, Shadow and Visible are byte properties returned as int.
	 */
	public int get_Locked() {
		return this.getBytePropertyValue("Locked");
	}

	public void set_Locked(int value) {
		this.setByteProperty("Locked", value);
	}

	public int get_PaintMode() {
		return this.getDWordPropertyValue("PaintMode");
	}

	public void set_PaintMode(int value) {
		this.setDWordProperty("PaintMode", value);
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

	public String get_ScriptName() {
		return this.getStringPropertyValue("ScriptName");
	}

	public void set_ScriptName(String value) {
		this.setStringProperty("ScriptName", value);
	}

	public int get_Shadow() {
		return this.getBytePropertyValue("Shadow");
	}

	public void set_Shadow(int value) {
		this.setByteProperty("Shadow", value);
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

	public int get_TabOrder() {
		return this.getBytePropertyValue("TabOrder");
	}

	public void set_TabOrder(int value) {
		this.setByteProperty("TabOrder", value);
	}

	public int get_Visible() {
		return this.getBytePropertyValue("Visible");
	}

	public void set_Visible(int value) {
		this.setByteProperty("Visible", value);
	}

	/**
	 * Fetches the Double property object and calls getDoubleValue on it, instead of the one-step
	 * property-value helper used by the int and String getters.
	 */
	public double get_XScale() {
		return this.getDoubleProperty("XScale").getDoubleValue();
	}

	/**
	 * Updates the existing XScale property object in place through setDoubleValue rather than
	 * replacing the property.
	 */
	public void set_XScale(double value) {
		this.getDoubleProperty("XScale").setDoubleValue(value);
	}

	/**
	 * YScale follows the same two-step pattern as XScale, through its own Double property object.
	 */
	public double get_YScale() {
		return this.getDoubleProperty("YScale").getDoubleValue();
	}

	public void set_YScale(double value) {
		this.getDoubleProperty("YScale").setDoubleValue(value);
	}
}

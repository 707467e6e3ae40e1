/*
 * Typed view over a BqyNode holding one limit entry's settings as named properties of four kinds:
 * 32-bit DWord ints, byte flags, strings and one double. Most accessors forward a literal key to a
 * base-class value helper. The double is read and written through the property object itself
 * instead of a value helper. No accessor depends on another, so calls may come in any order.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class LimitValuesList_LimitValuesList extends BqyNode {
	/**
	 * Forwards all three arguments to BqyNode with no checks of its own.
	 */
	public LimitValuesList_LimitValuesList(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		super(name, nodes, propertys);
	}

	/**
	 * Recreates a node of this exact class from the given parts, so a copy made through BqyNode
	 * keeps all these typed accessors.
	 */
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] propertys) {
		return new LimitValuesList_LimitValuesList(name, nodes, propertys);
	}

	/**
	 * DWord properties pass through as Java int with no conversion here, so their range is that of
	 * int.
	 */
	public int get_CalcType() {
		return getDWordPropertyValue("CalcType");
	}

	public void set_CalcType(int value) {
		setDWordProperty("CalcType", value);
	}

	public int get_ColumnIndex() {
		return getDWordPropertyValue("ColumnIndex");
	}

	public void set_ColumnIndex(int value) {
		setDWordProperty("ColumnIndex", value);
	}

	public int get_DataOp() {
		return getDWordPropertyValue("DataOp");
	}

	public void set_DataOp(int value) {
		setDWordProperty("DataOp", value);
	}

	public int get_DataOpIndex() {
		return getDWordPropertyValue("DataOpIndex");
	}

	public void set_DataOpIndex(int value) {
		setDWordProperty("DataOpIndex", value);
	}

	public String get_DisplayName() {
		return getStringPropertyValue("DisplayName");
	}

	public void set_DisplayName(String value) {
		setStringProperty("DisplayName", value);
	}

	/**
	 * This flag and the IsValueMeasure flag are byte properties exposed as int; values outside a
	 * byte are handled however setByteProperty handles them.
	 */
	public int get_IsDrillDownLimit() {
		return getBytePropertyValue("IsDrillDownLimit");
	}

	public void set_IsDrillDownLimit(int value) {
		setByteProperty("IsDrillDownLimit", value);
	}

	public int get_IsValueMeasure() {
		return getBytePropertyValue("IsValueMeasure");
	}

	public void set_IsValueMeasure(int value) {
		setByteProperty("IsValueMeasure", value);
	}

	public String get_LimitStrUniqueValue() {
		return getStringPropertyValue("LimitStrUniqueValue");
	}

	public void set_LimitStrUniqueValue(String value) {
		setStringProperty("LimitStrUniqueValue", value);
	}

	public String get_LimitStrValue() {
		return getStringPropertyValue("LimitStrValue");
	}

	public void set_LimitStrValue(String value) {
		setStringProperty("LimitStrValue", value);
	}

	public String get_MeasureSyntax() {
		return getStringPropertyValue("MeasureSyntax");
	}

	public void set_MeasureSyntax(String value) {
		setStringProperty("MeasureSyntax", value);
	}

	/**
	 * Fetches the double property object and reads its value; unlike the other getters it
	 * dereferences the returned object, so the result for a node lacking this key depends on what
	 * getDoubleProperty returns.
	 */
	public double get_MeasureValue() {
		return getDoubleProperty("MeasureValue").getDoubleValue();
	}

	/**
	 * Mutates the existing property object in place instead of calling a set helper.
	 */
	public void set_MeasureValue(double value) {
		getDoubleProperty("MeasureValue").setDoubleValue(value);
	}

	public int get_OpType() {
		return getDWordPropertyValue("OpType");
	}

	public void set_OpType(int value) {
		setDWordProperty("OpType", value);
	}

	public int get_OpTypeIndex() {
		return getDWordPropertyValue("OpTypeIndex");
	}

	public void set_OpTypeIndex(int value) {
		setDWordProperty("OpTypeIndex", value);
	}

	public int get_TopIndex() {
		return getDWordPropertyValue("TopIndex");
	}

	public void set_TopIndex(int value) {
		setDWordProperty("TopIndex", value);
	}

	public String get_TopMeasure() {
		return getStringPropertyValue("TopMeasure");
	}

	public void set_TopMeasure(String value) {
		setStringProperty("TopMeasure", value);
	}
}

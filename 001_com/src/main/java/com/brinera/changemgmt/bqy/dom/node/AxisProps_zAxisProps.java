/*
 * Gives typed access to the axis settings stored on a BqyNode. Each get_/set_ pair reads or writes
 * one property by its string key, using the base-class accessor that matches the stored type:
 * byte, DWord, string or double. The class keeps no state of its own; everything sits in the
 * properties passed to the constructor.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class AxisProps_zAxisProps extends BqyNode {

	/**
	 * Passes all three arguments to BqyNode unchanged and adds no setup, so the accessors below
	 * operate on exactly the properties supplied.
	 */
	public AxisProps_zAxisProps(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}

	/**
	 * Returns a new object of this concrete class built from the given parts, so code that knows
	 * only BqyNode can make another node of the same type.
	 */
	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new AxisProps_zAxisProps(nodeName, children, properties);
	}

	/**
	 * Byte properties are returned as int straight from getBytePropertyValue, with no conversion
	 * added here.
	 */
	public int get_adjMaxMin() {
		return getBytePropertyValue("adjMaxMin");
	}

	/**
	 * The int is passed on without a range check; fitting it into a byte is left to
	 * setByteProperty.
	 */
	public void set_adjMaxMin(int adjMaxMin) {
		setByteProperty("adjMaxMin", adjMaxMin);
	}

	/**
	 * The lookup key is the exact literal "inteval", so altering the string alone would make this
	 * accessor target a different property.
	 */
	public double get_inteval() {
		return getDoubleProperty("inteval").getDoubleValue();
	}

	/**
	 * The value is written on the property object that getDoubleProperty returns, unlike the byte,
	 * DWord and string setters, which give the key and value to a base-class setter.
	 */
	public void set_inteval(double inteval) {
		getDoubleProperty("inteval").setDoubleValue(inteval);
	}

	public int get_isIntervalAuto() {
		return getBytePropertyValue("isIntervalAuto");
	}

	public void set_isIntervalAuto(int isIntervalAuto) {
		setByteProperty("isIntervalAuto", isIntervalAuto);
	}

	public int get_isScaleAuto() {
		return getBytePropertyValue("isScaleAuto");
	}

	public void set_isScaleAuto(int isScaleAuto) {
		setByteProperty("isScaleAuto", isScaleAuto);
	}

	public int get_isScaleLogarithmic() {
		return getBytePropertyValue("isScaleLogarithmic");
	}

	public void set_isScaleLogarithmic(int isScaleLogarithmic) {
		setByteProperty("isScaleLogarithmic", isScaleLogarithmic);
	}

	public String get_labelFormat() {
		return getStringPropertyValue("labelFormat");
	}

	public void set_labelFormat(String labelFormat) {
		setStringProperty("labelFormat", labelFormat);
	}

	/**
	 * labelJust and titleJust are DWord properties, read as a full int through
	 * getDWordPropertyValue rather than as bytes.
	 */
	public int get_labelJust() {
		return getDWordPropertyValue("labelJust");
	}

	public void set_labelJust(int labelJust) {
		setDWordProperty("labelJust", labelJust);
	}

	public double get_labelMarginMm() {
		return getDoubleProperty("labelMarginMm").getDoubleValue();
	}

	public void set_labelMarginMm(double labelMarginMm) {
		getDoubleProperty("labelMarginMm").setDoubleValue(labelMarginMm);
	}

	public int get_labelMarginSet() {
		return getBytePropertyValue("labelMarginSet");
	}

	public void set_labelMarginSet(int labelMarginSet) {
		setByteProperty("labelMarginSet", labelMarginSet);
	}

	public double get_max() {
		return getDoubleProperty("max").getDoubleValue();
	}

	/**
	 * max and min are independent properties with no check that min stays below max, so callers
	 * that set a range must keep both values consistent.
	 */
	public void set_max(double max) {
		getDoubleProperty("max").setDoubleValue(max);
	}

	public double get_min() {
		return getDoubleProperty("min").getDoubleValue();
	}

	public void set_min(double min) {
		getDoubleProperty("min").setDoubleValue(min);
	}

	public int get_showAxis() {
		return getBytePropertyValue("showAxis");
	}

	public void set_showAxis(int showAxis) {
		setByteProperty("showAxis", showAxis);
	}

	public int get_showLabels() {
		return getBytePropertyValue("showLabels");
	}

	public void set_showLabels(int showLabels) {
		setByteProperty("showLabels", showLabels);
	}

	public int get_showMarkers() {
		return getBytePropertyValue("showMarkers");
	}

	public void set_showMarkers(int showMarkers) {
		setByteProperty("showMarkers", showMarkers);
	}

	public int get_showTitle() {
		return getBytePropertyValue("showTitle");
	}

	public void set_showTitle(int showTitle) {
		setByteProperty("showTitle", showTitle);
	}

	public String get_title() {
		return getStringPropertyValue("title");
	}

	public void set_title(String title) {
		setStringProperty("title", title);
	}

	public double get_titleHeightMm() {
		return getDoubleProperty("titleHeightMm").getDoubleValue();
	}

	public void set_titleHeightMm(double titleHeightMm) {
		getDoubleProperty("titleHeightMm").setDoubleValue(titleHeightMm);
	}

	public int get_titleJust() {
		return getDWordPropertyValue("titleJust");
	}

	public void set_titleJust(int titleJust) {
		setDWordProperty("titleJust", titleJust);
	}

	public double get_titlePosXRel() {
		return getDoubleProperty("titlePosXRel").getDoubleValue();
	}

	public void set_titlePosXRel(double titlePosXRel) {
		getDoubleProperty("titlePosXRel").setDoubleValue(titlePosXRel);
	}

	public double get_titlePosYRel() {
		return getDoubleProperty("titlePosYRel").getDoubleValue();
	}

	public void set_titlePosYRel(double titlePosYRel) {
		getDoubleProperty("titlePosYRel").setDoubleValue(titlePosYRel);
	}

	public double get_titleWidthMm() {
		return getDoubleProperty("titleWidthMm").getDoubleValue();
	}

	public void set_titleWidthMm(double titleWidthMm) {
		getDoubleProperty("titleWidthMm").setDoubleValue(titleWidthMm);
	}

}

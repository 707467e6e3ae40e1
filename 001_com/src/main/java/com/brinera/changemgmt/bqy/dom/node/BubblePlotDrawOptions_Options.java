/*
 * Holds bubble plot drawing options stored as four kinds of property. Colours are split into DWord
 * channels (BgR, BgG, BgB and FgR, FgG, FgB), the borders and MaxBubble are doubles, the Show
 * flags are bytes handled as int, and SizeAxisFormat is a string. Every accessor reaches its
 * property by name, and newInstance makes a further node of this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BubblePlotDrawOptions_Options extends BqyNode {
	public BubblePlotDrawOptions_Options(String name, BaseNode[] nodes,
			BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	public BqyNode newInstance(String name, BaseNode[] nodes,
			BaseProperty[] properties) {
		return new BubblePlotDrawOptions_Options(name, nodes, properties);
	}

	/**
	 * Background colour channels are separate DWord properties; white, for example, is set with
	 * set_BgR(255), set_BgG(255) and set_BgB(255).
	 */
	public int get_BgB() {
		return getDWordPropertyValue("BgB");
	}

	public void set_BgB(int value) {
		setDWordProperty("BgB", value);
	}

	public int get_BgG() {
		return getDWordPropertyValue("BgG");
	}

	public void set_BgG(int value) {
		setDWordProperty("BgG", value);
	}

	public int get_BgR() {
		return getDWordPropertyValue("BgR");
	}

	public void set_BgR(int value) {
		setDWordProperty("BgR", value);
	}

	/**
	 * The double accessors work on the DoubleProperty object returned by getDoubleProperty, rather
	 * than through a value helper as the int and string accessors do.
	 */
	public double get_BorderBottom() {
		return getDoubleProperty("BorderBottom").getDoubleValue();
	}

	/**
	 * The value is written in place on the existing property object found by name; this setter
	 * does not create a property if none is returned.
	 */
	public void set_BorderBottom(double value) {
		getDoubleProperty("BorderBottom").setDoubleValue(value);
	}

	public double get_BorderLeft() {
		return getDoubleProperty("BorderLeft").getDoubleValue();
	}

	public void set_BorderLeft(double value) {
		getDoubleProperty("BorderLeft").setDoubleValue(value);
	}

	/**
	 * These borders are doubles here, whereas Chart2class_Chart keeps its borders as DWord ints.
	 */
	public double get_BorderRight() {
		return getDoubleProperty("BorderRight").getDoubleValue();
	}

	public void set_BorderRight(double value) {
		getDoubleProperty("BorderRight").setDoubleValue(value);
	}

	public double get_BorderTop() {
		return getDoubleProperty("BorderTop").getDoubleValue();
	}

	public void set_BorderTop(double value) {
		getDoubleProperty("BorderTop").setDoubleValue(value);
	}

	public int get_FgB() {
		return getDWordPropertyValue("FgB");
	}

	public void set_FgB(int value) {
		setDWordProperty("FgB", value);
	}

	public int get_FgG() {
		return getDWordPropertyValue("FgG");
	}

	public void set_FgG(int value) {
		setDWordProperty("FgG", value);
	}

	public int get_FgR() {
		return getDWordPropertyValue("FgR");
	}

	public void set_FgR(int value) {
		setDWordProperty("FgR", value);
	}

	/**
	 * Read and written the same way as the borders, through the DoubleProperty object found by
	 * name.
	 */
	public double get_MaxBubble() {
		return getDoubleProperty("MaxBubble").getDoubleValue();
	}

	public void set_MaxBubble(double value) {
		getDoubleProperty("MaxBubble").setDoubleValue(value);
	}

	public int get_SeriesCount() {
		return getDWordPropertyValue("SeriesCount");
	}

	public void set_SeriesCount(int value) {
		setDWordProperty("SeriesCount", value);
	}

	/**
	 * ShowBackPlane, ShowNegative and ShowZerro are byte properties passed as int in both
	 * directions.
	 */
	public int get_ShowBackPlane() {
		return getBytePropertyValue("ShowBackPlane");
	}

	public void set_ShowBackPlane(int value) {
		setByteProperty("ShowBackPlane", value);
	}

	public int get_ShowNegative() {
		return getBytePropertyValue("ShowNegative");
	}

	public void set_ShowNegative(int value) {
		setByteProperty("ShowNegative", value);
	}

	/**
	 * The property name is spelled ShowZerro, and lookups match it exactly, so the spelling must
	 * not be changed here alone.
	 */
	public int get_ShowZerro() {
		return getBytePropertyValue("ShowZerro");
	}

	public void set_ShowZerro(int value) {
		setByteProperty("ShowZerro", value);
	}

	/**
	 * The format is stored and returned as a plain string; this class neither parses nor checks
	 * it.
	 */
	public String get_SizeAxisFormat() {
		return getStringPropertyValue("SizeAxisFormat");
	}

	public void set_SizeAxisFormat(String value) {
		setStringProperty("SizeAxisFormat", value);
	}

}

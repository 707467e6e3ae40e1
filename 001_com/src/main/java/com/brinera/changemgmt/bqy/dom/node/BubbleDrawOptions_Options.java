/*
 * Holds bubble chart drawing options. Background and foreground colours are each split into three
 * DWord properties, one per red, green and blue channel, while AutoResize, ShowBorder and
 * ShowPartView are byte properties handled as int. Every accessor reaches the inherited helpers by
 * property name, and newInstance makes a further node of this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BubbleDrawOptions_Options extends BqyNode {
	public BubbleDrawOptions_Options(String name, BaseNode[] nodes,
			BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	public BqyNode newInstance(String name, BaseNode[] nodes,
			BaseProperty[] properties) {
		return new BubbleDrawOptions_Options(name, nodes, properties);
	}

	/**
	 * A byte property used as a flag and passed as int both ways, like ShowBorder and ShowPartView
	 * below.
	 */
	public int get_AutoResize() {
		return getBytePropertyValue("AutoResize");
	}

	public void set_AutoResize(int value) {
		setByteProperty("AutoResize", value);
	}

	/**
	 * A colour is written one channel per call; for example, a background of (255, 128, 0) takes
	 * set_BgR(255), set_BgG(128) and set_BgB(0).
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
	 * The foreground uses the same one-channel-per-property layout as the background, under the
	 * names FgR, FgG and FgB.
	 */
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
	 * SeriesCount is stored as its own DWord property and is not derived from any child nodes in
	 * this class.
	 */
	public int get_SeriesCount() {
		return getDWordPropertyValue("SeriesCount");
	}

	public void set_SeriesCount(int value) {
		setDWordProperty("SeriesCount", value);
	}

	public int get_ShowBorder() {
		return getBytePropertyValue("ShowBorder");
	}

	public void set_ShowBorder(int value) {
		setByteProperty("ShowBorder", value);
	}

	public int get_ShowPartView() {
		return getBytePropertyValue("ShowPartView");
	}

	public void set_ShowPartView(int value) {
		setByteProperty("ShowPartView", value);
	}

}

/*
 * Gives typed access to a document node whose properties hold a title string, four border values
 * and two byte-valued flags. Each getter and setter passes a fixed property name to an inherited
 * BqyNode lookup, so these names must match the names stored with the node. The border values go
 * through the property object's double accessors, while Modified and Visible are read and written
 * as byte properties widened to int. newInstance lets code that holds only a BqyNode build another
 * node of this same concrete subclass.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class XAxisTitleDrawOptions_Options extends BqyNode {

	public XAxisTitleDrawOptions_Options(String name, BaseNode[] child_nodes, BaseProperty[] properties) {
		super(name, child_nodes, properties);
	}

	public BqyNode newInstance(String name, BaseNode[] child_nodes, BaseProperty[] properties) {
		return new XAxisTitleDrawOptions_Options(name, child_nodes, properties);
	}

	/**
	 * The value comes from the property object stored under this name. BaseProperty's default
	 * getDoubleValue throws UnsupportedOperationException, so that object must be a class that
	 * overrides it.
	 */
	public double get_BorderBottom() {
		return getDoubleProperty("BorderBottom").getDoubleValue();
	}

	public void set_BorderBottom(double borderBottom) {
		getDoubleProperty("BorderBottom").setDoubleValue(borderBottom);
	}

	public double get_BorderLeft() {
		return getDoubleProperty("BorderLeft").getDoubleValue();
	}

	public void set_BorderLeft(double borderLeft) {
		getDoubleProperty("BorderLeft").setDoubleValue(borderLeft);
	}

	public double get_BorderRight() {
		return getDoubleProperty("BorderRight").getDoubleValue();
	}

	public void set_BorderRight(double borderRight) {
		getDoubleProperty("BorderRight").setDoubleValue(borderRight);
	}

	public double get_BorderTop() {
		return getDoubleProperty("BorderTop").getDoubleValue();
	}

	public void set_BorderTop(double borderTop) {
		getDoubleProperty("BorderTop").setDoubleValue(borderTop);
	}

	/**
	 * Byte properties come back widened to int; set_Modified passes the int straight to
	 * setByteProperty.
	 */
	public int get_Modified() {
		return getBytePropertyValue("Modified");
	}

	public void set_Modified(int modified) {
		setByteProperty("Modified", modified);
	}

	public String get_Title() {
		return getStringPropertyValue("Title");
	}

	public void set_Title(String title) {
		setStringProperty("Title", title);
	}

	public int get_Visible() {
		return getBytePropertyValue("Visible");
	}

	public void set_Visible(int visible) {
		setByteProperty("Visible", visible);
	}

}

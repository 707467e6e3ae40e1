/*
 * Annotation node that exposes RuntimeClassName as a string and ViewDock as a byte property, each
 * through a getter and setter over the inherited store.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Doc_Annotation_DocViewProps extends Doc_Annotation {

	public Doc_Annotation_DocViewProps(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new Doc_Annotation_DocViewProps(name, nodes, properties);
	}

	/**
	 * Returns RuntimeClassName as the associative-array key, so changing that property changes how
	 * this node is looked up.
	 */
	@Override
	public String _keyForAssociativeArray() {
		return getStringPropertyValue("RuntimeClassName");
	}

	public String get_RuntimeClassName() {
		return getStringPropertyValue("RuntimeClassName");
	}
	public void set_RuntimeClassName(String value) {
		setStringProperty("RuntimeClassName", value);
	}

	/**
	 * ViewDock is byte-sized in storage and widened to int for callers.
	 */
	public int get_ViewDock() {
		return getBytePropertyValue("ViewDock");
	}
	public void set_ViewDock(int value) {
		setByteProperty("ViewDock", value);
	}
}

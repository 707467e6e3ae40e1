/*
 * Annotation node with just the RuntimeClassName string property, exposed through a getter and
 * setter.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Doc_Annotation_WebDocInfo extends Doc_Annotation {

	public Doc_Annotation_WebDocInfo(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new Doc_Annotation_WebDocInfo(name, nodes, properties);
	}

	/**
	 * Uses RuntimeClassName as its associative-array key, read from the property on each call.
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
}

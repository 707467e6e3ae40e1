/*
 * Annotation node whose only own property is the RuntimeClassName string, which has a getter and
 * setter and also serves as the lookup key.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Doc_Annotation_ODSDocInfo extends Doc_Annotation {

	public Doc_Annotation_ODSDocInfo(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new Doc_Annotation_ODSDocInfo(name, nodes, properties);
	}

	/**
	 * The associative-array key is the RuntimeClassName value, read from the property on each
	 * call.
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

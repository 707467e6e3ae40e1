/*
 * Annotation node carrying the DesignP and RuntimeClassName string properties, with a getter and
 * setter for each.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Doc_Annotation_DocProtectionInfo extends Doc_Annotation {

	public Doc_Annotation_DocProtectionInfo(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new Doc_Annotation_DocProtectionInfo(name, nodes, properties);
	}

	/**
	 * Uses the RuntimeClassName string as this node's key for associative-array lookup, so
	 * changing that property through set_RuntimeClassName changes the key as well.
	 */
	@Override
	public String _keyForAssociativeArray() {
		return getStringPropertyValue("RuntimeClassName");
	}

	public String get_DesignP() {
		return getStringPropertyValue("DesignP");
	}
	public void set_DesignP(String value) {
		setStringProperty("DesignP", value);
	}

	/**
	 * Duplicates the inherited getRuntimeClassName under the underscore naming that the other
	 * accessors use.
	 */
	public String get_RuntimeClassName() {
		return getStringPropertyValue("RuntimeClassName");
	}
	public void set_RuntimeClassName(String value) {
		setStringProperty("RuntimeClassName", value);
	}


}

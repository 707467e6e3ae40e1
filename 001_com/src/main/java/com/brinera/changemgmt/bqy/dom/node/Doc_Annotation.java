/*
 * Base node for annotation entries, adding only a read of the RuntimeClassName string, which the
 * annotation subclasses build on.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Doc_Annotation extends BqyNode {

	public Doc_Annotation(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new Doc_Annotation(name, nodes, properties);
	}

	/**
	 * Read-only here; the subclasses add a matching setter and use this same value as their
	 * associative-array key.
	 */
	public String getRuntimeClassName() {
		return getStringPropertyValue("RuntimeClassName");
	}
}

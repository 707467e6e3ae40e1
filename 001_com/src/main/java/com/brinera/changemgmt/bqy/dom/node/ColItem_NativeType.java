/*
 * Adds no properties of its own; its data lives entirely in the tag, children and properties held
 * by BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ColItem_NativeType extends BqyNode {

	public ColItem_NativeType(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		super(tag, myChildren, myProperties);
	}
	@Override
	public BqyNode newInstance(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		// Keeps the concrete class when a new node is made through newInstance.
		return new ColItem_NativeType(tag, myChildren, myProperties);
	}

}

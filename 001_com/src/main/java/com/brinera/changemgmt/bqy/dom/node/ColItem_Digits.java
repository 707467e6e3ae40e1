/*
 * Node type with no accessors of its own; it only passes the tag, children and properties to
 * BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ColItem_Digits extends BqyNode {

	public ColItem_Digits(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		super(tag, myChildren, myProperties);
	}
	@Override
	public BqyNode newInstance(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		// Returns this concrete type, so the node keeps its class when rebuilt.
		return new ColItem_Digits(tag, myChildren, myProperties);
	}

}

/*
 * Has no accessors of its own and only marks a node with a distinct subclass type.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class TableFilter_RepConnect extends BqyNode{
	
	public TableFilter_RepConnect(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		super(nodeName, nodes, properties);
		
	}

	/**
	 * Returns a TableFilter_RepConnect made from the supplied name, children and properties.
	 */
	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		return new TableFilter_RepConnect(nodeName, nodes, properties);
	}

	
}

/*
 * Declares no accessors of its own, so it only passes its arguments to BqyNode and lets
 * newInstance make another node of this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PrefTbl_QryPrefTbl extends BqyNode {
	
	public PrefTbl_QryPrefTbl(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new PrefTbl_QryPrefTbl(name, nodes, properties);
	}

	
}

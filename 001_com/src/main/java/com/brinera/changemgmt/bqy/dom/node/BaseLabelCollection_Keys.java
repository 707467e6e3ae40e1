/*
 * Exposes two DWord properties of a BqyNode, lastId and NumLabel, as int getters and setters keyed
 * by name, and newInstance builds another node of this same class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class BaseLabelCollection_Keys extends BqyNode {

	public BaseLabelCollection_Keys(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		super(nodeName, children, properties);
	}

	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] children, BaseProperty[] properties) {
		return new BaseLabelCollection_Keys(nodeName, children, properties);
	}

	public int get_lastId() {
		return getDWordPropertyValue("lastId");
	}

	public void set_lastId(int lastId) {
		setDWordProperty("lastId", lastId);
	}

	public int get_NumLabel() {
		return getDWordPropertyValue("NumLabel");
	}

	/**
	 * No link to lastId or the children is kept when NumLabel is set; each setter passes only its
	 * own key and value.
	 */
	public void set_NumLabel(int numLabel) {
		setDWordProperty("NumLabel", numLabel);
	}

}

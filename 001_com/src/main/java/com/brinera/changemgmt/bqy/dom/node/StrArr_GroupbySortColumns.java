/*
 * Typed view of a string-array node that exposes only its DWord Count property, read and written
 * by name in the inherited property store. No accessor for V is offered here.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class StrArr_GroupbySortColumns extends BqyNode {
	public StrArr_GroupbySortColumns(String name, BaseNode[] children, BaseProperty[] props) {
		super(name, children, props);
	}

	public BqyNode newInstance(String name, BaseNode[] children, BaseProperty[] props) {
		return new StrArr_GroupbySortColumns(name, children, props);
	}

	public int get_Count() {
		return getDWordPropertyValue("Count");
	}

	public void set_Count(int newValue) {
		setDWordProperty("Count", newValue);
	}
}

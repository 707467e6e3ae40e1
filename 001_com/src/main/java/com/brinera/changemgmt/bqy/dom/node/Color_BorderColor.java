/*
 * Exposes the r, g and b properties of the underlying BqyNode as ints, each through
 * getDWordPropertyValue and setDWordProperty under its own name.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Color_BorderColor extends BqyNode {

	public Color_BorderColor(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		super(tag, myChildren, myProperties);
	}
	@Override
	public BqyNode newInstance(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		// Keeps the concrete class when a node is made through newInstance.
		return new Color_BorderColor(tag, myChildren, myProperties);
	}


	/** "b" : int */
	public int  get_b() {return getDWordPropertyValue("b");}
	/**
	 * A value is passed to setDWordProperty as given, and this class applies no bounds.
	 */
	public void set_b(final int value) {setDWordProperty("b", value);}

	/** "g" : int */
	public int  get_g() {return getDWordPropertyValue("g");}
	public void set_g(final int value) {setDWordProperty("g", value);}

	/** "r" : int */
	public int  get_r() {return getDWordPropertyValue("r");}
	public void set_r(final int value) {setDWordProperty("r", value);}

}

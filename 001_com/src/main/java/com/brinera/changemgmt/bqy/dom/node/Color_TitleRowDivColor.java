/*
 * Gives one colour node of the BqyNode tree typed int access to its r, g and b channels. Each
 * accessor only forwards to the inherited DWord property calls, keyed by a one-letter string
 * literal, so changing a literal changes which stored property is read or written.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * Each channel r, g and b is a separate DWord property. Setting one channel leaves the other two
 * unchanged, and no range is checked here.
 */
public class Color_TitleRowDivColor extends BqyNode {

	/**
	 * No fields are declared here, so all state comes from what BqyNode builds out of these
	 * arguments.
	 */
	public Color_TitleRowDivColor(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		super(tag, myChildren, myProperties);
	}
	/**
	 * Returns a Color_TitleRowDivColor so nodes made through newInstance keep these channel accessors.
	 */
	@Override
	public BqyNode newInstance(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		return new Color_TitleRowDivColor(tag, myChildren, myProperties);
	}


	/** "b" : int */
	public int  get_b() {return getDWordPropertyValue("b");}
	public void set_b(final int value) {setDWordProperty("b", value);}

	/** "g" : int */
	public int  get_g() {return getDWordPropertyValue("g");}
	public void set_g(final int value) {setDWordProperty("g", value);}

	/** "r" : int */
	public int  get_r() {return getDWordPropertyValue("r");}
	public void set_r(final int value) {setDWordProperty("r", value);}

}

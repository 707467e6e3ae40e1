/*
 * Exposes two properties of the underlying BqyNode: an int ColLength through the DWord accessors
 * and a String ColName through the String accessors.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ColItem_Name extends BqyNode {

	public ColItem_Name(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		super(tag, myChildren, myProperties);
	}
	@Override
	public BqyNode newInstance(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		// Returns a ColItem_Name rather than a plain BqyNode, built from the arguments given.
		return new ColItem_Name(tag, myChildren, myProperties);
	}


	/** "ColLength" : int */
	public int  get_ColLength() {return getDWordPropertyValue("ColLength");}
	/**
	 * No range check is done here before the value reaches setDWordProperty.
	 */
	public void set_ColLength(final int value) {setDWordProperty("ColLength", value);}

	/** "ColName" : String */
	public String  get_ColName() {return getStringPropertyValue("ColName");}
	public void set_ColName(final String value) {setStringProperty("ColName", value);}

}

/*
 * Node type with an int ColLength accessor and a String ColName accessor, each reading or writing
 * the named property on the underlying BqyNode.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ColItem_ColNum extends BqyNode {

	public ColItem_ColNum(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		super(tag, myChildren, myProperties);
	}
	@Override
	public BqyNode newInstance(final String tag, final BaseNode[] myChildren, final BaseProperty[] myProperties) {
		return new ColItem_ColNum(tag, myChildren, myProperties);
	}


	/** "ColLength" : int */
	public int  get_ColLength() {return getDWordPropertyValue("ColLength");}
	/**
	 * Length and name are separate properties; each setter passes only its own name, and each
	 * getter reads only its own name.
	 */
	public void set_ColLength(final int value) {setDWordProperty("ColLength", value);}

	/** "ColName" : String */
	public String  get_ColName() {return getStringPropertyValue("ColName");}
	public void set_ColName(final String value) {setStringProperty("ColName", value);}

}

/*
 * Reads and writes a node's Count DWord and the string values stored under its V property, each
 * found by name through the BqyNode helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class StrArr_Values extends BqyNode{
	
	public StrArr_Values(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		super(nodeName, nodes, properties);
		
	}

	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		return new StrArr_Values(nodeName, nodes, properties);
	}

	public int get_Count(){
		return getDWordPropertyValue("Count");
	}
	public void set_Count(int value){
		setDWordProperty("Count", value);
	}
	public String get_V(int index){
		return getStringProperty("V").getValues()[index];
	}
	/**
	 * Replaces one element of the getValues() array; an index out of range throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void set_V(int index, String value){
		getStringProperty("V").getValues()[index] = value;
	}
	
	/**
	 * Count is not updated here.
	 */
	public void add_V(String value){
		getStringProperty("V").addValue(value);
	}
	
}

/*
 * Gives typed access to a node's Count DWord and the string values of its V property, each looked
 * up by name through the BqyNode helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class StrArr_TableNameList extends BqyNode{
	
	public StrArr_TableNameList(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		super(nodeName, nodes, properties);
		
	}

	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		return new StrArr_TableNameList(nodeName, nodes, properties);
	}

	public int get_Count(){
		return getDWordPropertyValue("Count");
	}
	public void set_Count(int value){
		setDWordProperty("Count", value);
	}
	/**
	 * Indexes the getValues() array directly, so an index outside its bounds throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String get_V(int index){
		return getStringProperty("V").getValues()[index];
	}
	public void set_V(int index, String value){
		getStringProperty("V").getValues()[index] = value;
	}
	/**
	 * Appends to V without touching Count.
	 */
	public void add_V(String value){
		getStringProperty("V").addValue(value);
	}
	
	
}

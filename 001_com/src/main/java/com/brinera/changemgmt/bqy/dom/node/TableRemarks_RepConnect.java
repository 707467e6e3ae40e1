/*
 * Reads and writes a node's NumTableTabs DWord and five string properties named TabName0 through
 * TabName4, each accessor handing its property name to BqyNode. Each tab name is its own fixed
 * property with a dedicated accessor pair, not an entry in a list.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class TableRemarks_RepConnect extends BqyNode{
	
	public TableRemarks_RepConnect(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		super(nodeName, nodes, properties);
		
	}

	/**
	 * Returns a new TableRemarks_RepConnect over the given name, children and properties, letting
	 * generic node code produce this typed subclass.
	 */
	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		return new TableRemarks_RepConnect(nodeName, nodes, properties);
	}

	/**
	 * Independent of the TabName properties; none of the name setters here update it.
	 */
	public int get_NumTableTabs(){
		return getDWordPropertyValue("NumTableTabs");
	}
	public void set_NumTableTabs(int value){
		setDWordProperty("NumTableTabs", value);
	}
	public String get_TabName0(){
		return getStringPropertyValue("TabName0");
	}
	public void set_TabName0(String value){
		setStringProperty("TabName0", value);
	}
	public String get_TabName1(){
		return getStringPropertyValue("TabName1");
	}
	public void set_TabName1(String value){
		setStringProperty("TabName1", value);
	}
	public String get_TabName2(){
		return getStringPropertyValue("TabName2");
	}
	public void set_TabName2(String value){
		setStringProperty("TabName2", value);
	}
	public String get_TabName3(){
		return getStringPropertyValue("TabName3");
	}
	public void set_TabName3(String value){
		setStringProperty("TabName3", value);
	}
	public String get_TabName4(){
		return getStringPropertyValue("TabName4");
	}
	public void set_TabName4(String value){
		setStringProperty("TabName4", value);
	}

	
}

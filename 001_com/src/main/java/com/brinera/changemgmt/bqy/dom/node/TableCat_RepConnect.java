/*
 * Reads and writes a node's OrderBy, Source and Where string properties by name, with every
 * accessor delegating to the BqyNode string helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class TableCat_RepConnect extends BqyNode{
	
	public TableCat_RepConnect(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		super(nodeName, nodes, properties);
		
	}

	/**
	 * Produces a new TableCat_RepConnect from the given name, children and properties, so code
	 * that holds only a BqyNode can make this typed subclass.
	 */
	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		return new TableCat_RepConnect(nodeName, nodes, properties);
	}

	public String get_OrderBy(){
		return getStringPropertyValue("OrderBy");
	}
	public void set_OrderBy(String value){
		setStringProperty("OrderBy", value);
	}
	public String get_Source(){
		return getStringPropertyValue("Source");
	}
	public void set_Source(String value){
		setStringProperty("Source", value);
	}
	public String get_Where(){
		return getStringPropertyValue("Where");
	}
	public void set_Where(String value){
		setStringProperty("Where", value);
	}

	
}

/*
 * Typed accessors for a node that carries four double border values, two byte properties named
 * Modified and Visible, and a Title string, each reached by property name through BqyNode. The
 * doubles go through the property object that getDoubleProperty returns, while the byte and string
 * values use the value-level get and set helpers.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class SubTitleDrawOptions_Options extends BqyNode{
	
	public SubTitleDrawOptions_Options(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		super(nodeName, nodes, properties);
		
	}

	/**
	 * Builds a node of this same subclass from the given name, children and properties, so code
	 * that holds only a BqyNode can create a typed instance.
	 */
	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		return new SubTitleDrawOptions_Options(nodeName, nodes, properties);
	}

	public double get_BorderBottom(){
		return getDoubleProperty("BorderBottom").getDoubleValue();
	}
	public void set_BorderBottom(double value){
		getDoubleProperty("BorderBottom").setDoubleValue(value);
	}
	public double get_BorderLeft(){
		return getDoubleProperty("BorderLeft").getDoubleValue();
	}
	public void set_BorderLeft(double value){
		getDoubleProperty("BorderLeft").setDoubleValue(value);
	}
	public double get_BorderRight(){
		return getDoubleProperty("BorderRight").getDoubleValue();
	}
	public void set_BorderRight(double value){
		getDoubleProperty("BorderRight").setDoubleValue(value);
	}
	public double get_BorderTop(){
		return getDoubleProperty("BorderTop").getDoubleValue();
	}
	public void set_BorderTop(double value){
		getDoubleProperty("BorderTop").setDoubleValue(value);
	}
	/**
	 * Modified and Visible are byte properties passed as int in both directions.
	 */
	public int get_Modified(){
		return getBytePropertyValue("Modified");
	}
	public void set_Modified(int value){
		setByteProperty("Modified", value);
	}
	public String get_Title(){
		return getStringPropertyValue("Title");
	}
	public void set_Title(String value){
		setStringProperty("Title", value);
	}
	public int get_Visible(){
		return getBytePropertyValue("Visible");
	}
	public void set_Visible(int value){
		setByteProperty("Visible", value);
	}
}

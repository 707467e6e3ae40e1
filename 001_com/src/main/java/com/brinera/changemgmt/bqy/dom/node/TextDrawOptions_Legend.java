/*
 * Typed accessors for a node that carries the DWords BgR, BgG, BgB, FgR, FgG and FgB, a FontName
 * string, and the DWords FontPoint, FontStyle and Just, each looked up by property name on
 * BqyNode. Every numeric value passes as a plain int, and no range check or conversion happens in
 * this class.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class TextDrawOptions_Legend extends BqyNode{
	
	public TextDrawOptions_Legend(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		super(nodeName, nodes, properties);
		
	}

	/**
	 * Builds another TextDrawOptions_Legend from the given name, children and properties, so
	 * generic node code can create this typed subclass.
	 */
	@Override
	public BqyNode newInstance(String nodeName, BaseNode[] nodes, BaseProperty[] properties) {
		return new TextDrawOptions_Legend(nodeName, nodes, properties);
	}

	public int get_BgB(){
		return getDWordPropertyValue("BgB");
	}
	public void set_BgB(int value){
		setDWordProperty("BgB", value);
	}
	public int get_BgG(){
		return getDWordPropertyValue("BgG");
	}
	public void set_BgG(int value){
		setDWordProperty("BgG", value);
	}
	public int get_BgR(){
		return getDWordPropertyValue("BgR");
	}
	public void set_BgR(int value){
		setDWordProperty("BgR", value);
	}
	public int get_FgB(){
		return getDWordPropertyValue("FgB");
	}
	public void set_FgB(int value){
		setDWordProperty("FgB", value);
	}
	public int get_FgG(){
		return getDWordPropertyValue("FgG");
	}
	public void set_FgG(int value){
		setDWordProperty("FgG", value);
	}
	public int get_FgR(){
		return getDWordPropertyValue("FgR");
	}
	public void set_FgR(int value){
		setDWordProperty("FgR", value);
	}
	/**
	 * FontName is the only string property here, so it uses the string helpers rather than the
	 * DWord ones.
	 */
	public String get_FontName(){
		return getStringPropertyValue("FontName");
	}
	public void set_FontName(String value){
		setStringProperty("FontName", value);
	}
	public int get_FontPoint(){
		return getDWordPropertyValue("FontPoint");
	}
	public void set_FontPoint(int value){
		setDWordProperty("FontPoint", value);
	}
	public int get_FontStyle(){
		return getDWordPropertyValue("FontStyle");
	}
	public void set_FontStyle(int value){
		setDWordProperty("FontStyle", value);
	}
	public int get_Just(){
		return getDWordPropertyValue("Just");
	}
	public void set_Just(int value){
		setDWordProperty("Just", value);
	}
}

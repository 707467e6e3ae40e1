package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

/**
 * Gives typed access to six named properties of a BqyNode, passing each to the inherited DWord or
 * String accessor. The getters and setters mirror those of the entire-grid node.
 */
public class OLAPVisualData_FactGrid extends BqyNode {
	
	public OLAPVisualData_FactGrid(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Returns a fresh node of this class built from the given parts rather than a copy of this
	 * one.
	 */
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new OLAPVisualData_FactGrid(name, nodes, properties);
	}

	
	/**
	 * The getter and setter use the same name string as their key, so renaming it in only one of
	 * them makes the two address different properties.
	 */
	public int get_BorderStyle() {
		return getDWordPropertyValue("BorderStyle");
	}

	public void set_BorderStyle(int value) {
		setDWordProperty("BorderStyle", value);
	}


	public String get_FontName() {
		return getStringPropertyValue("FontName");
	}

	public void set_FontName(String value) {
		setStringProperty("FontName", value);
	}


	public int get_FontSize() {
		return getDWordPropertyValue("FontSize");
	}

	public void set_FontSize(int value) {
		setDWordProperty("FontSize", value);
	}


	public int get_FontStyle() {
		return getDWordPropertyValue("FontStyle");
	}

	public void set_FontStyle(int value) {
		setDWordProperty("FontStyle", value);
	}


	public String get_Format() {
		return getStringPropertyValue("Format");
	}

	public void set_Format(String value) {
		setStringProperty("Format", value);
	}


	public int get_TextAlign() {
		return getDWordPropertyValue("TextAlign");
	}

	public void set_TextAlign(int value) {
		setDWordProperty("TextAlign", value);
	}

}

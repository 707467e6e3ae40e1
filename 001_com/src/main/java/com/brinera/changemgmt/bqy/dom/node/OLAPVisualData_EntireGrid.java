/*
 * Gives typed access to six named properties of a BqyNode. The constructor only passes its
 * arguments to BqyNode. Each get_/set_ pair hands one fixed name string to the inherited accessor
 * for its stored type: DWord values come back as int, and FontName and Format as String.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class OLAPVisualData_EntireGrid extends BqyNode {
	
	public OLAPVisualData_EntireGrid(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Builds a new node of this same class from the given name, children and properties, so code
	 * holding only a BqyNode can make another node of this concrete type.
	 */
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new OLAPVisualData_EntireGrid(name, nodes, properties);
	}

	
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

/*
 * Gives String access to eleven named properties of a BqyNode. The constructor only hands its
 * arguments to BqyNode. Each get_/set_ pair calls the inherited String accessor with one fixed
 * name shared by getter and setter, and no value is checked or converted on the way in or out.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class PrefTbl_PrefTbl extends BqyNode {
	
	public PrefTbl_PrefTbl(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Builds a new node of this class from the given name, children and properties.
	 */
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new PrefTbl_PrefTbl(name, nodes, properties);
	}

	
	/**
	 * The stored text is passed through as given in both directions; this class neither parses nor
	 * validates it.
	 */
	public String get_CustomSQL() {
		return getStringPropertyValue("CustomSQL");
	}

	public void set_CustomSQL(String value) {
		setStringProperty("CustomSQL", value);
	}


	public String get_HasNulls() {
		return getStringPropertyValue("HasNulls");
	}

	public void set_HasNulls(String value) {
		setStringProperty("HasNulls", value);
	}


	public String get_Ignore() {
		return getStringPropertyValue("Ignore");
	}

	public void set_Ignore(String value) {
		setStringProperty("Ignore", value);
	}


	public String get_NameEditor() {
		return getStringPropertyValue("NameEditor");
	}

	public void set_NameEditor(String value) {
		setStringProperty("NameEditor", value);
	}


	public String get_Operator() {
		return getStringPropertyValue("Operator");
	}

	public void set_Operator(String value) {
		setStringProperty("Operator", value);
	}


	public String get_Options() {
		return getStringPropertyValue("Options");
	}

	public void set_Options(String value) {
		setStringProperty("Options", value);
	}


	public String get_Prompt() {
		return getStringPropertyValue("Prompt");
	}

	public void set_Prompt(String value) {
		setStringProperty("Prompt", value);
	}


	/**
	 * ServerValues and UserValues are separate properties, each under its own name, so setting one
	 * leaves the other unchanged.
	 */
	public String get_ServerValues() {
		return getStringPropertyValue("ServerValues");
	}

	public void set_ServerValues(String value) {
		setStringProperty("ServerValues", value);
	}


	public String get_Title() {
		return getStringPropertyValue("Title");
	}

	public void set_Title(String value) {
		setStringProperty("Title", value);
	}


	public String get_TypeInBox() {
		return getStringPropertyValue("TypeInBox");
	}

	public void set_TypeInBox(String value) {
		setStringProperty("TypeInBox", value);
	}


	public String get_UserValues() {
		return getStringPropertyValue("UserValues");
	}

	public void set_UserValues(String value) {
		setStringProperty("UserValues", value);
	}

}

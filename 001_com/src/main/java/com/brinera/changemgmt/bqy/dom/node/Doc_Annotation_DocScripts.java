/*
 * Annotation node holding script data: a multi-valued string property EScript and a multi-valued
 * DWord property EType, each with indexed get, indexed set and append. It also holds the DWord
 * values EScriptCount and EScriptEncrypt. The count and the two lists are separate properties, and
 * nothing in these methods keeps EScriptCount in step with the number of EScript or EType entries.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class Doc_Annotation_DocScripts extends Doc_Annotation {

	public Doc_Annotation_DocScripts(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new Doc_Annotation_DocScripts(name, nodes, properties);
	}

	/**
	 * Keyed by RuntimeClassName for associative-array lookup, the same as the other annotation
	 * nodes.
	 */
	@Override
	public String _keyForAssociativeArray() {
		return getStringPropertyValue("RuntimeClassName");
	}

	/**
	 * Direct array indexing, so an index outside the current values throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String get_EScript(int index) {
		return getStringProperty("EScript").getValues()[index];
	}

	public void set_EScript(int index, String value) {
		getStringProperty("EScript").getValues()[index] = value;
	}

	public void add_EScript(String value) {
		getStringProperty("EScript").addValue(value);;
	}
	public int get_EScriptCount() {
		return getDWordPropertyValue("EScriptCount");
	}
	public void set_EScriptCount(int value) {
		setDWordProperty("EScriptCount", value);
	}

	public int get_EScriptEncrypt() {
		return getDWordPropertyValue("EScriptEncrypt");
	}
	public void set_EScriptEncrypt(int value) {
		setDWordProperty("EScriptEncrypt", value);
	}

	/**
	 * EType values sit in their own DWord array, and the same indexing rules as for EScript apply.
	 */
	public int get_EType(int index) {
		return getDWordProperty("EType").getValues()[index];
	}

	public void set_EType(int index, int value) {
		getDWordProperty("EType").getValues()[index] = value;
	}

	public void add_EType(int value) {
		getDWordProperty("EType").addValue(value);;
	}

	public String get_RuntimeClassName() {
		return getStringPropertyValue("RuntimeClassName");
	}
	public void set_RuntimeClassName(String value) {
		setStringProperty("RuntimeClassName", value);
	}
}

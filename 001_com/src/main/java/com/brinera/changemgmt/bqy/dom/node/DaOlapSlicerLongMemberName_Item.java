/*
 * Typed view over one document-tree node that reads and writes four named properties through the
 * inherited BqyNode helpers. Two properties are strings, and two are byte-sized values that
 * callers see as int.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DaOlapSlicerLongMemberName_Item extends BqyNode {

	public DaOlapSlicerLongMemberName_Item(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Builds a node of this same class from a name, children and properties, so factory code that
	 * copies nodes keeps these typed accessors.
	 */
	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new DaOlapSlicerLongMemberName_Item(name, nodes, properties);
	}

	public String get_DimensionName() {
		return getStringPropertyValue("DimensionName");
	}
	public void set_DimensionName(String value) {
		setStringProperty("DimensionName", value);
	}

	public int get_Enabled() {
		return getBytePropertyValue("Enabled");
	}
	public void set_Enabled(int value) {
		setByteProperty("Enabled", value);
	}

	public int get_IsSubstMemberName() {
		return getBytePropertyValue("IsSubstMemberName");
	}
	public void set_IsSubstMemberName(int value) {
		setByteProperty("IsSubstMemberName", value);
	}

	public String get_MemberName() {
		return getStringPropertyValue("MemberName");
	}
	public void set_MemberName(String value) {
		setStringProperty("MemberName", value);
	}


}

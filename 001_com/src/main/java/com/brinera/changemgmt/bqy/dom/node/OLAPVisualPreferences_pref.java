/*
 * Gives typed access to five named properties of a BqyNode, each stored as a DWord and handled as
 * int. The constructor passes its arguments straight to BqyNode. Each get_/set_ pair calls the
 * inherited DWord accessor with one shared fixed name, and that name is what ties the pair
 * together.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class OLAPVisualPreferences_pref extends BqyNode {
	
	public OLAPVisualPreferences_pref(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	/**
	 * Creates another node of this class from the given parts, so generic code can keep the
	 * concrete type.
	 */
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new OLAPVisualPreferences_pref(name, nodes, properties);
	}

	
	public int get_colwidth_size() {
		return getDWordPropertyValue("colwidth_size");
	}

	public void set_colwidth_size(int value) {
		setDWordProperty("colwidth_size", value);
	}


	public int get_CornerLabels() {
		return getDWordPropertyValue("CornerLabels");
	}

	public void set_CornerLabels(int value) {
		setDWordProperty("CornerLabels", value);
	}


	public int get_data_size() {
		return getDWordPropertyValue("data_size");
	}

	public void set_data_size(int value) {
		setDWordProperty("data_size", value);
	}


	public int get_rowheight_size() {
		return getDWordPropertyValue("rowheight_size");
	}

	public void set_rowheight_size(int value) {
		setDWordProperty("rowheight_size", value);
	}


	public int get_threshold_size() {
		return getDWordPropertyValue("threshold_size");
	}

	public void set_threshold_size(int value) {
		setDWordProperty("threshold_size", value);
	}

}

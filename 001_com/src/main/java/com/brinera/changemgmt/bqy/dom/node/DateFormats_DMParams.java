/*
 * Wraps the multi-valued string property DateAttr, giving indexed read, indexed write and append.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class DateFormats_DMParams extends BqyNode {

	public DateFormats_DMParams(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);
	}

	@Override
	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new DateFormats_DMParams(name, nodes, properties);
	}

	/**
	 * Indexes straight into the property's value array, so an index outside it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String get_DateAttr(int index) {
		return getStringProperty("DateAttr").getValues()[index];
	}

	/**
	 * Replaces an existing slot in place, and an index outside the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void set_DateAttr(int index, String value) {
		getStringProperty("DateAttr").getValues()[index] = value;
	}

	public void add_DateAttr(String value) {
		getStringProperty("DateAttr").addValue(value);;
	}


}

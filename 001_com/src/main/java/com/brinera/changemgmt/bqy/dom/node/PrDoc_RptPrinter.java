/*
 * Gives typed access to seven named properties of a BqyNode and, on construction, rebuilds listed
 * double-typed properties as DateProperty objects. The constructor lets BqyNode take the arguments
 * first, then swaps matching entries in the inherited properties array. The accessors read and
 * write each property by its fixed name with the DWord, byte or long helper.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.DateProperty;
import com.brinera.changemgmt.bqy.dom.property.DoubleProperty;

import java.util.Set;
import java.util.TreeSet;

public class PrDoc_RptPrinter extends BqyNode {
	
	/**
	 * Holds the names of properties the constructor rebuilds as DateProperty. It is shared by all
	 * instances and filled once in the static block.
	 */
	private static Set dateProperties = new TreeSet();

	static {
		dateProperties.add("LastPrinted");
	}

	
	public PrDoc_RptPrinter(String name, BaseNode[] nodes, BaseProperty[] properties) {
		super(name, nodes, properties);

		// A null array is skipped, while a null element would fail at getName. The replacement
		// writes to the same index i in the inherited array as in the argument.
		if (properties != null) {
			for (int i=0;i<properties.length;i++) {
				String pName = properties[i].getName();
				if (dateProperties.contains(pName)) {
					if (properties[i] instanceof DoubleProperty) {
						DoubleProperty dp = (DoubleProperty)properties[i];
						long[] values = dp.getValues();

						// Keeps the name and the long[] values and changes only the property type.
						// For example, given [TopMarg as DWord, LastPrinted as DoubleProperty],
						// only index 1 is replaced; a LastPrinted of any other type stays as it
						// is.
						this.properties[i] = new DateProperty(dp.getName(), values);
					}
				}
			}
		}
	}

	public BqyNode newInstance(String name, BaseNode[] nodes, BaseProperty[] properties) {
		return new PrDoc_RptPrinter(name, nodes, properties);
	}

	
	public int get_BottomMarg() {
		return getDWordPropertyValue("BottomMarg");
	}

	public void set_BottomMarg(int value) {
		setDWordProperty("BottomMarg", value);
	}

	public long get_LastPrinted() {
		return getLongPropertyValue("LastPrinted");
	}

	public void set_LastPrinted(long value) {
		setLongProperty("LastPrinted", value);
	}

	public int get_LeftMarg() {
		return getDWordPropertyValue("LeftMarg");
	}

	public void set_LeftMarg(int value) {
		setDWordProperty("LeftMarg", value);
	}

	public int get_PageNumOffset() {
		return getDWordPropertyValue("PageNumOffset");
	}

	public void set_PageNumOffset(int value) {
		setDWordProperty("PageNumOffset", value);
	}

	public int get_PageOrientation() {
		return getBytePropertyValue("PageOrientation");
	}

	public void set_PageOrientation(int value) {
		setByteProperty("PageOrientation", value);
	}

	public int get_RightMarg() {
		return getDWordPropertyValue("RightMarg");
	}

	public void set_RightMarg(int value) {
		setDWordProperty("RightMarg", value);
	}

	public int get_TopMarg() {
		return getDWordPropertyValue("TopMarg");
	}

	public void set_TopMarg(int value) {
		setDWordProperty("TopMarg", value);
	}

}

/*
 * Gives a BqyNode typed int getter/setter pairs for the properties B, G, R and Marker. Each value
 * is stored through the inherited DWord helpers under its literal name, and this class keeps no
 * state of its own.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ScatterSeriesDrawOptions_Options extends BqyNode
{

	/**
	 * Public Constructor.
	 */
	public ScatterSeriesDrawOptions_Options( String definition, BaseNode subNodes[], BaseProperty properties[] )
	{
		super( definition, subNodes, properties );
	}

	/**
	 * Method newInstance.
	 */
	public BqyNode newInstance( String definition, BaseNode subNodes[], BaseProperty properties[] )
	{
		// Creates another node of this same class from the given arguments.
		return new ScatterSeriesDrawOptions_Options( definition, subNodes, properties );
	}

	/**
	 * get_B method.
	 */
	public int get_B()
	{
		// The getter and setter must use the same name literal; if they differ, one property is
		// read and another is written.
		return getDWordPropertyValue("B");
	}

	/**
	 * set_B method.
	 */
	public void set_B(int value)
	{
		setDWordProperty("B", value);
	}

	/**
	 * get_G method.
	 */
	public int get_G()
	{
		return getDWordPropertyValue("G");
	}

	/**
	 * set_G method.
	 */
	public void set_G(int value)
	{
		setDWordProperty("G", value);
	}

	/**
	 * get_Marker method.
	 */
	public int get_Marker()
	{
		return getDWordPropertyValue("Marker");
	}

	/**
	 * set_Marker method.
	 */
	public void set_Marker(int value)
	{
		setDWordProperty("Marker", value);
	}

	/**
	 * get_R method.
	 */
	public int get_R()
	{
		return getDWordPropertyValue("R");
	}

	/**
	 * set_R method.
	 */
	public void set_R(int value)
	{
		setDWordProperty("R", value);
	}

}

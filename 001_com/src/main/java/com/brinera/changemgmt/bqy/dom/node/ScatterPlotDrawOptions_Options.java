/*
 * Wraps a BqyNode as a typed node and exposes a fixed set of named properties as getter/setter
 * pairs. Int values go through the inherited DWord or byte helpers by name. The Border values are
 * doubles, read and written through the property object that getDoubleProperty returns. The class
 * keeps no state of its own, so every call reads or changes the underlying node directly.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ScatterPlotDrawOptions_Options extends BqyNode
{

	/**
	 * Public Constructor.
	 */
	public ScatterPlotDrawOptions_Options( String definition, BaseNode subNodes[], BaseProperty properties[] )
	{
		// The arguments are passed to BqyNode unchanged, and the base class holds all values.
		super( definition, subNodes, properties );
	}

	/**
	 * Method newInstance.
	 */
	public BqyNode newInstance( String definition, BaseNode subNodes[], BaseProperty properties[] )
	{
		// Returns a new node of this same class built from the given arguments, so callers get the
		// typed accessors rather than a plain BqyNode.
		return new ScatterPlotDrawOptions_Options( definition, subNodes, properties );
	}

	/**
	 * get_BgB method.
	 */
	public int get_BgB()
	{
		// The colour-channel-named and count properties all use the DWord helpers and are
		// exchanged as int, keyed by the exact literal name.
		return getDWordPropertyValue("BgB");
	}

	/**
	 * set_BgB method.
	 */
	public void set_BgB(int value)
	{
		setDWordProperty("BgB", value);
	}

	/**
	 * get_BgG method.
	 */
	public int get_BgG()
	{
		return getDWordPropertyValue("BgG");
	}

	/**
	 * set_BgG method.
	 */
	public void set_BgG(int value)
	{
		setDWordProperty("BgG", value);
	}

	/**
	 * get_BgR method.
	 */
	public int get_BgR()
	{
		return getDWordPropertyValue("BgR");
	}

	/**
	 * set_BgR method.
	 */
	public void set_BgR(int value)
	{
		setDWordProperty("BgR", value);
	}

	/**
	 * get_BorderBottom method.
	 */
	public double get_BorderBottom()
	{
		// Unlike the int accessors, this fetches the property object first and then reads its
		// double value, so it depends on getDoubleProperty returning an object for this name.
		return getDoubleProperty("BorderBottom").getDoubleValue();
	}

	/**
	 * set_BorderBottom method.
	 */
	public void set_BorderBottom(double value)
	{
		// The value is written into the fetched property object in place rather than through a set
		// helper; the other Border setters follow the same pattern.
		getDoubleProperty("BorderBottom").setDoubleValue(value);
	}

	/**
	 * get_BorderLeft method.
	 */
	public double get_BorderLeft()
	{
		return getDoubleProperty("BorderLeft").getDoubleValue();
	}

	/**
	 * set_BorderLeft method.
	 */
	public void set_BorderLeft(double value)
	{
		getDoubleProperty("BorderLeft").setDoubleValue(value);
	}

	/**
	 * get_BorderRight method.
	 */
	public double get_BorderRight()
	{
		return getDoubleProperty("BorderRight").getDoubleValue();
	}

	/**
	 * set_BorderRight method.
	 */
	public void set_BorderRight(double value)
	{
		getDoubleProperty("BorderRight").setDoubleValue(value);
	}

	/**
	 * get_BorderTop method.
	 */
	public double get_BorderTop()
	{
		return getDoubleProperty("BorderTop").getDoubleValue();
	}

	/**
	 * set_BorderTop method.
	 */
	public void set_BorderTop(double value)
	{
		getDoubleProperty("BorderTop").setDoubleValue(value);
	}

	/**
	 * get_FgB method.
	 */
	public int get_FgB()
	{
		return getDWordPropertyValue("FgB");
	}

	/**
	 * set_FgB method.
	 */
	public void set_FgB(int value)
	{
		setDWordProperty("FgB", value);
	}

	/**
	 * get_FgG method.
	 */
	public int get_FgG()
	{
		return getDWordPropertyValue("FgG");
	}

	/**
	 * set_FgG method.
	 */
	public void set_FgG(int value)
	{
		setDWordProperty("FgG", value);
	}

	/**
	 * get_FgR method.
	 */
	public int get_FgR()
	{
		return getDWordPropertyValue("FgR");
	}

	/**
	 * set_FgR method.
	 */
	public void set_FgR(int value)
	{
		setDWordProperty("FgR", value);
	}

	/**
	 * get_MarkerSize method.
	 */
	public int get_MarkerSize()
	{
		// MarkerSize is stored through the DWord helpers; the getter and setter share the same
		// name literal.
		return getDWordPropertyValue("MarkerSize");
	}

	/**
	 * set_MarkerSize method.
	 */
	public void set_MarkerSize(int value)
	{
		setDWordProperty("MarkerSize", value);
	}

	/**
	 * get_SeriesCount method.
	 */
	public int get_SeriesCount()
	{
		return getDWordPropertyValue("SeriesCount");
	}

	/**
	 * set_SeriesCount method.
	 */
	public void set_SeriesCount(int value)
	{
		setDWordProperty("SeriesCount", value);
	}

	/**
	 * get_ShowBackPlane method.
	 */
	public int get_ShowBackPlane()
	{
		// ShowBackPlane is the only property here that uses the byte helpers, and its value is
		// still exposed as int.
		return getBytePropertyValue("ShowBackPlane");
	}

	/**
	 * set_ShowBackPlane method.
	 */
	public void set_ShowBackPlane(int value)
	{
		setByteProperty("ShowBackPlane", value);
	}

}

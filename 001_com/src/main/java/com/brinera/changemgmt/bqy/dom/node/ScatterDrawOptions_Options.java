/*
 * Wraps a generic BqyNode as a typed node and exposes its named properties as getter/setter pairs.
 * Each accessor passes a fixed property-name string to an inherited helper, and that helper holds
 * and changes the value. The byte or DWord helper is chosen per property. This class keeps no
 * state of its own, so every call goes straight to the underlying node.
 */
package com.brinera.changemgmt.bqy.dom.node;

import com.brinera.changemgmt.bqy.dom.BaseNode;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;

public class ScatterDrawOptions_Options extends BqyNode
{

	/**
	 * Public Constructor.
	 */
	public ScatterDrawOptions_Options( String definition, BaseNode subNodes[], BaseProperty properties[] )
	{
		// The arguments are handed to BqyNode unchanged; this class adds no fields, so the base
		// class holds all the values.
		super( definition, subNodes, properties );
	}

	/**
	 * Method newInstance.
	 */
	public BqyNode newInstance( String definition, BaseNode subNodes[], BaseProperty properties[] )
	{
		// Builds a fresh node of this exact class from the given arguments, so code holding one
		// instance can make another of the matching typed class rather than a plain BqyNode.
		return new ScatterDrawOptions_Options( definition, subNodes, properties );
	}

	/**
	 * get_AutoResize method.
	 */
	public int get_AutoResize()
	{
		// AutoResize, ShowBorder and ShowPartView go through the byte helpers, but their values
		// are passed in and out as int here.
		return getBytePropertyValue("AutoResize");
	}

	/**
	 * set_AutoResize method.
	 */
	public void set_AutoResize(int value)
	{
		setByteProperty("AutoResize", value);
	}

	/**
	 * get_BgB method.
	 */
	public int get_BgB()
	{
		// Lookup is by name, so the string must match the stored property name exactly, and the
		// getter and setter of a pair must use the same literal; if they differ, the setter writes
		// one property while the getter reads another.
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
	 * get_SeriesCount method.
	 */
	public int get_SeriesCount()
	{
		// SeriesCount uses the DWord helpers like the other non-byte properties in this class.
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
	 * get_ShowBorder method.
	 */
	public int get_ShowBorder()
	{
		return getBytePropertyValue("ShowBorder");
	}

	/**
	 * set_ShowBorder method.
	 */
	public void set_ShowBorder(int value)
	{
		setByteProperty("ShowBorder", value);
	}

	/**
	 * get_ShowPartView method.
	 */
	public int get_ShowPartView()
	{
		return getBytePropertyValue("ShowPartView");
	}

	/**
	 * set_ShowPartView method.
	 */
	public void set_ShowPartView(int value)
	{
		setByteProperty("ShowPartView", value);
	}

}

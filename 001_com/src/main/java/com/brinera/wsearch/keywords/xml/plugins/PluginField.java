/*
 * Holds a field name and its boost, fixed at construction since there are no setters.
 */
package com.brinera.wsearch.keywords.xml.plugins;

import java.io.Serializable;

/**
 * A field named in the search configuration, with its boost.
 *
 */
public class PluginField implements Serializable
{
	/**
	 * Name of the field
	 */
	private String name;

	/**
	 * Boost value of the field
	 */
	private float boost;

	public PluginField(String name, float boost)
	{
		this.name = name;
		this.boost = boost;
	}

	public String getName()
	{
		return this.name;
	}

	public float getBoost()
	{
		return this.boost;
	}

	/**
	 * Prints both values, for example "PluginField: {title, 2.0}" for name title and boost 2.0f.
	 */
	public String toString()
	{
		return "PluginField: {" + this.name + ", " + this.boost + "}";
	}
}

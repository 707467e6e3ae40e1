/*
 * Holds one name and value pair fixed by the constructor, since the fields are private and have no
 * setters; neither value is checked, so a null is kept as given.
 */
package com.brinera.wsearch.keywords.xml.plugins;

import java.io.Serializable;

/**
 * A name/value property of a source or a plugin in the search configuration.
 *
 */
public class PluginProperty implements Serializable
{
	private String name;

	private String value;

	public PluginProperty(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return this.name;
	}

	public String getValue()
	{
		return this.value;
	}
}

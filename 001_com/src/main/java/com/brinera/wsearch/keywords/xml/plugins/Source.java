package com.brinera.wsearch.keywords.xml.plugins;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A configured search source with its properties and plugins.
 *
 */
public class Source implements Serializable
{
	/**
	 * Version indicator for serialization
	 */
	private static final long serialVersionUID = 7416171137551665457L;

	/**
	 * Type of the source
	 */
	private String type;

	/**
	 * ID of the source
	 */
	private String sourceId;

	/**
	 * Name of monitor class
	 */
	private String monitorClassName;
	/**
	 * Name of authorization class
	 */
	private String authorizationClassName;
	/**
	 * Properties specific to the source
	 */
	private Map<String, String> properties;
	/**
	 * List of plugins for source
	 */
	private Collection<SearchPluginDescriptor> plugins;

	/**
	 * Constructor.
	 *
	 * @param type the source's type.
	 * @param sourceId the source's ID.
	 * @param monitorClassName the monitor to use for the source.
	 * @param authorizationClassName the authorization class name for the source.
	 */
	public Source(String type, String sourceId, String monitorClassName,
			String authorizationClassName)
	{

		// Any of the four values is null when the matching attribute is missing from the source
		// element.
		this.type = type;
		this.sourceId = sourceId;
		this.monitorClassName = monitorClassName;
		this.authorizationClassName = authorizationClassName;
		this.properties = new HashMap<String,String>();
		this.plugins = new ArrayList<SearchPluginDescriptor>();
	}

	public String getType()
	{
		return this.type;
	}

	/**
	 * Only these identity fields have setters. The handler sets them through the constructor
	 * alone.
	 */
	public void setType(String type)
	{
		this.type = type;
	}

	public String getSourceId()
	{
		return this.sourceId;
	}

	public void setSourceId(String sourceId)
	{
		this.sourceId = sourceId;
	}

	public String getMonitorClassName()
	{
		return this.monitorClassName;
	}

	public void setMonitorClassName(String monitorClassName)
	{
		this.monitorClassName = monitorClassName;
	}
	public String getAuthorizationClassName()
	{
		return authorizationClassName;
	}

	public void setAuthorizationClassName(String authorizationClassName)
	{
		this.authorizationClassName = authorizationClassName;
	}

	/**
	 * Gets the collection of plugins.
	 *
	 * @return the collection of plugins.
	 */
	public Collection<SearchPluginDescriptor> getPlugins()
	{
		// Returns the live collection in the order the plugins appeared in the file.
		return this.plugins;
	}

	/**
	 * Adds the plugin to the collection.
	 *
	 * @param plugin the plugin to add.
	 */
	public void addPlugin(SearchPluginDescriptor plugin)
	{
		this.plugins.add(plugin);
	}

	/**
	 * @return the properties
	 */
	public Map<String, String> getProperties()
	{
		// Returns the live map, so changes made through it alter this source.
		return this.properties;
	}

	/**
	 * Returns the value of a single property.
	 *
	 * @param propertyName the property's name.
	 *
	 * @return the property's value, or null if not defined.
	 */
	public String getProperty(String propertyName)
	{
		// Returns null both for a name that is absent and for a name stored with a null value.
		return this.properties.containsKey(propertyName) ? this.properties.get(propertyName) : null;
	}

	/**
	 * Adds a property.
	 *
	 * @param name the name of the property
	 * @param value the property's value
	 */
	public void addProperty(String name, String value)
	{
		// A second property with the same name replaces the first.
		this.properties.put(name, value);
	}

	/**
	 * Displays the source in a human readable format
	 * Format is
	 * Source{type:<<type>>, sourceId:<<source id>>, monitorClassName:<<monitor class name>>, authorizationClassName:<<authorization class name>>}
	 */
	public String toString()
	{
		// Plugins and properties are not included, so two sources with equal identity fields print
		// the same.
		StringBuffer monitorBuffer = new StringBuffer();
		monitorBuffer.append("Source{").append("type:").append(type).append(", ");
		monitorBuffer.append("sourceId:").append(sourceId).append(", ");
		monitorBuffer.append("monitorClassName:").append(monitorClassName).append(", ");
		monitorBuffer.append("authorizationClassName:").append(authorizationClassName).append("}");
		return monitorBuffer.toString();
	}

}

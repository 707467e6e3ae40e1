package com.prilenor.one.component.property.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.info.PropertyManagerInfo;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.utils.PrintUtility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class 'publishes' the properties of a component by delegating to a PropertyManagerInfo.
 */

public class PropertyManagerProxy implements PropertyManager
{

	/**
	 * Every constructor builds the PropertyManagerInfo delegate first and then calls init; if the
	 * delegate's constructor throws BaseException, no proxy is created.
	 */
	public PropertyManagerProxy(LogWriter the_writer, Property[] propertys, HashMap url_map) throws BaseException
	{
		m_property_manager = new PropertyManagerInfo(propertys, url_map);
		init(the_writer);
	}

	public PropertyManagerProxy(LogWriter the_writer, PropertyValue[] property_values, HashMap pending_property_map, HashMap property_definitions) throws BaseException
	{
		m_property_manager = new PropertyManagerInfo(property_values, pending_property_map, property_definitions);
		init(the_writer);
	}

	public PropertyManagerProxy(LogWriter the_writer, ArrayList property_values, HashMap pending_property_map, HashMap property_definitions) throws BaseException
	{
		m_property_manager = new PropertyManagerInfo(property_values, pending_property_map, property_definitions);
		init(the_writer);
	}

	/**
	 * Returns null when the proxy was built with a null writer.
	 */
	protected LogWriter getLogWriter()
	{
		return m_logwriter;
	}

	/**
	 * Establish defaults for this PropertyManager. Only unused properties in this PropertyManager are assigned defaults. The defaults passed in this method are
	 * added to the PropertyManager's set of defaults.
	 */
	public void setDefaults(PropertyManager default_property_manager)
	{
		m_property_manager.setDefaults(default_property_manager);
	}

	/**
	 * Set whether or not this PropertyManager should search its defaults when a property is not found. This typically only applies to the default
	 * PropertyManager hierarchy.
	 */
	public void setSearchPrecedence(boolean setting)
	{
		m_property_manager.setSearchPrecedence(setting);
	}

	/**
	 * Set the working domain for this PropertyManager. The working domain denotes context in which the properties are being viewed. For example, the working
	 * domain could be the component using the PropertyManager. This context is used in decisions regarding cascading property overrides.
	 */
	public void setWorkingDomain(Uuid the_uuid)
	{
		m_property_manager.setWorkingDomain(the_uuid);
	}

	/**
	 * Get all the active name/value pairs as a map. Any existing defaults will be included in this result.
	 */
	public HashMap getProperties()
	{
		return m_property_manager.getProperties();
	}

	/**
	 * Get one or more named properties that are active. Any existing defaults will be included in this result if they are active and they were requested.
	 */
	public HashMap getProperties(String[] names)
	{
		return m_property_manager.getProperties(names);
	}

	/**
	 * Get a named property that is active. An existing default will be returned if no local property exists.
	 */
	public Property getProperty(String name)
	{
		return m_property_manager.getProperty(name);
	}

	/**
	 * Get all properties and defaults that match a name or property name, either active or inactive.
	 */
	public Property[] getAllProperties(String name)
	{
		return m_property_manager.getAllProperties(name);
	}

	/**
	 * Removes the given property from this manager/definition if such a property exists. This is the equivalent of setting the value of the property to null or
	 * empty list. Only those properties that are :explicitly set: will be removed.
	 */
	public boolean removeProperty(Property the_property)
	{
		return m_property_manager.removeProperty(the_property);
	}

	/**
	 * @param the_property_name -
	 *            name of the properties to remove
	 * 
	 * @return the actual Properties that were removed
	 */
	public Property[] removeProperties(String the_property_name)
	{
		return m_property_manager.removeProperties(the_property_name);
	}

	/**
	 * Set a property at a specific level or magnitude.
	 */
	public Property[] setProperty(Property the_property) throws BaseException
	{
		return m_property_manager.setProperty(the_property);
	}

	/**
	 * Set an overriding property for specific Uuid scope. The value assigned in this call is known to override any existing value for the same property name and
	 * scope.
	 */
	public Property[] setProperty(String name, String the_value) throws BaseException
	{
		return m_property_manager.setProperty(name, the_value);
	}

	/**
	 * Set an overriding property for specific Uuid scope. The value assigned in this call is known to override any existing value for the same property name and
	 * scope.
	 */
	public Property[] setProperty(String name, String[] the_value) throws BaseException
	{
		return m_property_manager.setProperty(name, the_value);
	}

	public HashMap getPropertyDefinitions()
	{
		return m_property_manager.getPropertyDefinitions();
	}

	public PropertyValue[] getPropertyValues()
	{
		return m_property_manager.getPropertyValues();
	}

	/**
	 * Dirty state belongs to the delegate; isDirty and setDirty never touch a field of this class.
	 */
	public boolean isDirty()
	{
		return m_property_manager.isDirty();
	}

	public void setDirty(boolean setting)
	{
		m_property_manager.setDirty(setting);
	}

	/**
	 * Not supported by this proxy.
	 * 
	 * @throws BaseException always, as a NotImplementedException
	 */
	public void update() throws BaseException
	{
		// Always throws, unlike every other PropertyManager call here, which forwards to the
		// delegate; callers must not rely on update through this proxy.
		throw new NotImplementedException();

	}

	public String toString()
	{
		// Printing starts at level 1, so the delegate's entries appear nested at level 2.
		StringBuffer sb = new StringBuffer();
		this.print(sb, 1);
		return sb.toString();
	}

	public void print(StringBuffer sb, int level)
	{
		// With no delegate, a single null-valued line is written instead of the nested listing.
		if (m_property_manager != null)
		{
			PrintUtility.addLabel(sb, level, "propertyManager");
			m_property_manager.print(sb, level + 1);
		}
		else
		{
			PrintUtility.addLine(sb, level, "propertyManager", null);
		}
	}

	private void init(LogWriter the_writer)
	{
		// A null writer is accepted; bundle registration is then skipped, but the null is still
		// stored.
		if (the_writer != null)
		{
			// Adds the property bundle name to the writer's resource manager, once for each proxy
			// constructed.
			the_writer.getResourceManager().addBundleName("property");
		}
		m_logwriter = the_writer;
	}

	/**
	 * Holds all property state; this proxy keeps none of its own, so dirty flags, defaults and
	 * search precedence all live in the delegate.
	 */
	private PropertyManagerInfo m_property_manager = null;

	private LogWriter m_logwriter = null;
}

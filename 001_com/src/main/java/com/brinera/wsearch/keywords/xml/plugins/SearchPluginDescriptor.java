package com.brinera.wsearch.keywords.xml.plugins;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes a search plugin configured for a MIME type.
 *
 */
public class SearchPluginDescriptor implements Serializable
{
	/**
	 * Version indicator for serialization
	 */
	private static final long serialVersionUID = 6197430781522060274L;

	/**
	 * Name of the MIME type
	 */
	private String mimeTypeName;

	/**
	 * Document boost value
	 */
	private float documentBoost;

	/**
	 * Collection of custom fields (in addition to the defaults)
	 */
	private Collection<PluginField> customFields;

	/**
	 * Map of properties specific to the plugin<key-name of the property -> value-value
	 */
	private Map<String, String> properties;

	/**
	 * Constructor.
	 *
	 * @param mimeTypeName the MIME type's name,
	 * @param documentBoost the boost to apply to the entire document.
	 */
	public SearchPluginDescriptor(String mimeTypeName, float documentBoost)
	{
		// mimeTypeName is null when the plugin element has no mime-type attribute.
		this.mimeTypeName = mimeTypeName;
		this.documentBoost = documentBoost;
		this.customFields = new ArrayList<PluginField>();
		this.properties = new HashMap<String,String>();
	}

	/**
	 * Gets the name of this MIME type
	 *
	 * @return the MIME type's name.
	 */
	public String getMimeTypeName()
	{
		return this.mimeTypeName;
	}
	
	/**
	 * Gets the doucment boost value.
	 *
	 * @return the document boost.
	 */
	public float getDocumentBoost()
	{
		return this.documentBoost;
	}

	/**
	 * Gets the custom fields collection.
	 *
	 * @return the collection of custom fields.
	 */
	public Collection<PluginField> getCustomFields()
	{
		return this.customFields;
	}

	/**
	 * Adds a custom field.
	 *
	 * @param field the field to add.
	 */
	public void addField(PluginField field)
	{
		// Fields keep their insertion order, and duplicates are kept.
		this.customFields.add(field);
	}

	/**
	 * Gets the collection of properties.
	 *
	 * @return the collection of properties.
	 */
	public Map<String, String> getProperties()
	{
		return this.properties;
	}

	/**
	 * Adds a property.
	 *
	 * @param name the name of this property.
	 * @param value the property's value.
	 */
	public void addProperty(String name, String value)
	{
		// A second property with the same name overwrites the first.
		this.properties.put(name, value);
	}

	/**
	 * Creates a new instance of MimeType, based on the configurated information.
	 *
	 * @return a MimeType instance.
	 */
	public MimeType newMimeType()
	{
		// Only the names of the custom fields are carried over. Boosts, properties and the default
		// fields are not part of the MimeType. Fields "title" and "body" become a MimeType with
		// custom fields "title" and "body".
		MimeType mimeType = new MimeType(this.mimeTypeName);
		for (PluginField field : this.customFields)
		{
			mimeType.addCustomField(field.getName());
		}
		return mimeType;
	}
	
	/**
	 * Returns a human-readable representation of this object.
	 *
	 * @return the string described.
	 */
	public String toString()
	{
		// Prints all four values, for example "SearchPluginDescriptor: {text/plain, 1.0, [...],
		// {...}}".
		return "SearchPluginDescriptor: {" +
					this.mimeTypeName + ", " +
					this.documentBoost + ", " +
					this.customFields + ", " +
					this.properties +
				"}";
	}

}

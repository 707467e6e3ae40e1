package com.prilenor.one.component.property.info;

import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.ResourceBroker;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.utils.PrintUtility;

import java.util.Locale;

/**
 * This class represents the base definition of a property.  All property
 * definitions should derive from this base class.
 */

public abstract class PropertyDefinitionInfo implements PropertyDefinition
{
    /**
     * The prefix to the property's name within its resource bundle.
     */
    private final static String PROPERTY_PREFIX = "property.";
    /**
     * The suffix of the property's name within its resource bundle.
     */
    private final static String NAME_SUFFIX = ".name";
    /**
     * The suffix of the property's description within its resource bundle.
     */
    private final static String DESCRIPTION_SUFFIX = ".description";
    /**
     * The identifier for this definition.
     */
    private Uuid identifier;
    /**
     * The name of this definition.
     */
    private String name;
    /**
     * The description of this definition.
     */
    private String description;
    /**
     * 'true' if the name of the value overrides name of property.
     */
    private boolean useNameOfPropertyValue;
    /**
     * 'true' if the property value varies across domains.
     */
    private boolean isDomainDependent;
    /**
     * 'true' if property values can be null.
     */
    private boolean isNullAllowed;
    /**
     * Array of string attributes
     */
    private String attributes[] = null;
    /**
     * The bundle to use for this property.
     */
    private String bundleName = null;

    /**
     * Create a new property definition.
     * @param identifier           This property's identifier.
     * @param name                 This property's name (if doesn't use name of
     *                             value).
     * @param description          This property's description (if any).
     * @param useNameOfPropertyValue Indicate whether this property uses name of
     *                             values.
     * @param isNullAllowed        Indicate whether property may allow null.
     * @param isDomainDependent    Indicate whether property varies across
     *                             domains.
     * @param bundleName           Name of bundle.
     */
    protected PropertyDefinitionInfo(
        Uuid identifier,
        String name,
        String description,
        boolean useNameOfPropertyValue,
        boolean isNullAllowed,
        boolean isDomainDependent,
        String bundleName)
    {
        // Attributes are not taken here and stay null until setAttributes is called.
        this.identifier = identifier;
        this.name = name;
        this.description = description;
        this.useNameOfPropertyValue = useNameOfPropertyValue;
        this.isDomainDependent = isDomainDependent;
        this.isNullAllowed = isNullAllowed;
        this.bundleName = bundleName;
    }

    /**
     * Set the list of attributes for the property.
     * @param attributes   Array of string attributes.
     */
    public void setAttributes(String attributes[])
    {
        // The array is stored without copying, so it is shared with the caller.
        this.attributes = attributes;
    }

    /**
     * Copy constructor.
     *
     * @param source The source property definition that is being copied.
     */
    public PropertyDefinitionInfo(PropertyDefinitionInfo source)
    {
        this.identifier  = source.identifier;
        this.name        = source.name;
        this.description = source.description;
        this.useNameOfPropertyValue = source.useNameOfPropertyValue;
        this.isDomainDependent = source.isDomainDependent;
        this.isNullAllowed = source.isNullAllowed;
        // The attributes array is shared with the source, not copied.
        this.attributes = source.attributes;
        this.bundleName = source.bundleName;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * @param otherObject   The object with which to compare.
     * @return true if this object is the same as the obj argument, otherwise,
     *         false.
     */
    public boolean equals(Object otherObject)
    {
        if (this == otherObject) {
            return true;
        }

        if (!(otherObject instanceof PropertyDefinitionInfo)) {
            return false;
        }

        PropertyDefinitionInfo definitionObject =
            (PropertyDefinitionInfo) otherObject;
        // Equality rests on the identifier alone. Name, description, flags, attributes and bundle
        // are ignored.
        return identifier.equals((definitionObject.identifier));
    }

    /**
     * Returns a hash code consistent with equals, based on the identifier.
     * @return the hash code of this definition.
     */
    public int hashCode()
    {
        return identifier == null ? 0 : identifier.hashCode();
    }

    /**
     * Set the bundle name for this property.
     * @param bundleName The name of the bundle.
     */
    public void setResourceBundleName(String bundleName)
    {
        this.bundleName = bundleName;
    }

    /**
     * Get the identifier of the definition.
     * @return the identifier of the definition.
     */
    public Uuid getIdentifier()
    {
        return identifier;
    }

    /**
     * Get the name of the definition (may be overridden by the property name).
     * @return the name of the definition.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Get the description of the definition.
     * @return the description of the definition.
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Get a flag that indicates whether this property varies by domain.
     * @return true if this property varies by domain.
     */
    public boolean canVaryByDomain()
    {
        return isDomainDependent;
    }

    /**
     * Get a flag that indicates whether this property may allow null.
     * @return true if null is allowed for this property, else false.
     */
    public boolean isNullAllowed()
    {
        return isNullAllowed;
    }

    /**
     * Get a flag that indicates whether this property uses the name of its
     * value.
     * @return true if the name of this property comes from its value.
     */
    public boolean useNameOfPropertyValue()
    {
        return useNameOfPropertyValue;
    }

    /**
     * Retrieve the list of attributes for this property.
     * @return    Array of string attributes.
     */
    public String[] getAttributes()
    {
        return attributes;
    }

    /**
     * Retrieve the localized name of this property.
     * @param locale Desired locale.
     * @return The localized display name of this property.
     */
    public String getDisplayName(Locale locale)
    {
        // See if the displayName attribute is set.  If so, then return its
        // value.
        String []stringAttributes = getAttributes ();
        // The first entry that starts with the prefix wins, and null entries are skipped. For
        // example, "displayName=Total Cost" gives "Total Cost", and a bare "displayName=" gives an
        // empty name.
        if (stringAttributes != null) {
            for (int i = 0; i < stringAttributes.length; i++) {
                String stringAttribute = stringAttributes [i];
                // An attribute override is used before any bundle lookup, and it is the same for
                // every locale.
                final String prefix = "displayName=";
                if (stringAttribute != null &&
                    stringAttribute.startsWith (prefix)) {
                    return stringAttribute.substring (prefix.length ());
                }
            }
        }

        // If here, we'll look for locale specific messages.
        if (bundleName == null) {
            // The name of the property is used as default.
            return name;
        }

        // Check the resource.
        ResourceBroker resourceBroker = getResourceBroker(locale);

        // Define the message id, which uses this property's name to
        // reference its name.
        StringBuffer idBuffer = new StringBuffer(PROPERTY_PREFIX);
        // The key is built from the unlocalised name. For example, the name "cost" gives
        // "property.cost.name".
        idBuffer.append (name);
        idBuffer.append (NAME_SUFFIX);

        // The name of the property is used as default.
        return resourceBroker.getString(bundleName, idBuffer.toString (), name);
    }

    /**
     * Retrieve the localized description of this property.
     * @param locale Desired locale.
     * @return The localized description of this property.
     */
    public String getDisplayDescription(Locale locale)
    {
        if (bundleName == null) {
            // The description of the property is used as default.
            return description;
        }

        // Check the resource.
        ResourceBroker resourceBroker = getResourceBroker(locale);

        // Define the message id, which uses this property's name to
        // reference its description.
        StringBuffer idBuffer = new StringBuffer(PROPERTY_PREFIX);
        // The key is built from the name, not the description. For example, "cost" gives
        // "property.cost.description", and the plain description is used when the key is missing.
        idBuffer.append (name);
        idBuffer.append (DESCRIPTION_SUFFIX);

        // The description of the property is used as default.
        return resourceBroker.getString(bundleName, idBuffer.toString (),
                                        description);
    }


    /**
     * Returns the ResourceBroker to use for the given Locale.
     * @param locale The relevant Locale.
     * @return ResourceBroker to use for the given Locale.
     */
    private ResourceBroker getResourceBroker(Locale locale)
    {
        // The broker is fetched for each lookup, using the locale passed to the display methods.
        return ResourceBroker.getInstance(locale);
    }


    /**
     * Retrieve the name of resource bundle used to get this property's text
     * information.
     * @return resource bundle name.
     */
    public String getResourceBundleName()
    {
        return bundleName;
    }

    /**
     * Get an empty property.
     * @return The empty property model.
     * @exception InternalException if error occurs.
     */
    public abstract Property getPropertyModel()
        throws InternalException;

    /**
     * Provides a string representation of this object for output.
     * FOR DEBUGGING ONLY.
     * @return string representation of this object.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        // The text starts at indent 1, not 0.
        final int indent = 1;
        print(buffer, indent);
        return buffer.toString();
    }

    /**
     * Add debugging information.
     * FOR DEBUGGING ONLY.
     * @param buffer    The StringBuffer to print to.
     * @param indent    The indent at which the object should be printed.
     */
    public void print(StringBuffer buffer, int indent)
    {
        PrintUtility.addLabel(buffer, indent,
            "----- " + this.getClass().getName() + " -----");
        PrintUtility.addLine(buffer, indent, "identifier", identifier);
        PrintUtility.addLine(buffer, indent, "name", name);
        PrintUtility.addLine(buffer, indent, "description", description);
        PrintUtility.addLine(buffer, indent,
            "useNameOfPropertyValue", useNameOfPropertyValue ? "true" : "false");
        PrintUtility.addLine(buffer, indent,
            "isDomainDependent", isDomainDependent ? "true" : "false");
        PrintUtility.addLine(buffer, indent,
            "isNullAllowed"    , isNullAllowed     ? "true" : "false");
        if (attributes != null) {
            // Attributes are joined with ", ", so {"a", "b"} prints as "a, b".
            StringBuffer temp = new StringBuffer();
            for (int i = 0; i < attributes.length; ++i) {
                if (i != 0) {
                    temp.append(", ");
                }
                temp.append(attributes[i]);
            }
            PrintUtility.addLine(buffer, indent, "attributes", temp.toString());
        } else {
            PrintUtility.addLine(buffer, indent, "attributes", null);
        }
        PrintUtility.addLine(buffer,   indent, "bundleName"   , bundleName   );
    }
}

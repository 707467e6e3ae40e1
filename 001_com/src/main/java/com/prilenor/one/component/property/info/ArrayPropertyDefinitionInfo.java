package com.prilenor.one.component.property.info;

import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.ArrayPropertyDefinition;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.utils.PrintUtility;

/**
 * This class represents the definition of an array based property.
 */

public class ArrayPropertyDefinitionInfo
    extends PropertyDefinitionInfo
    implements ArrayPropertyDefinition
{
    /**
     * The property definition that defines the values that compose this
     * array.
     */
    private PropertyDefinition elementDefn;

    /**
     * Create a new array property definition.
     *
     * @param identifier           This property's identifier.
     * @param name                 This property's name (if it doesn't use the
     *                             name of its values).
     * @param description          This property's description (if any).
     * @param useNameOfPropertyValue Indicate whether this property uses the
     *                             names of its values.
     * @param isNullAllowed        Indicate whether the array should allow null.
     * @param isDomainDependent    Indicate whether this property should vary by
     *                             domain.
     * @param bundleName           Bundle name from which to get property
     *                             information.
     */
    public ArrayPropertyDefinitionInfo(
        Uuid identifier,
        String name,
        String description,
        boolean useNameOfPropertyValue,
        boolean isNullAllowed,
        boolean isDomainDependent,
        String bundleName)
    {
        // The element definition is not set here. It must be given through setElementDefinition
        // before code that reads it, such as print or ArrayPropertyInfo.setElements.
        super(identifier, name, description, useNameOfPropertyValue,
              isNullAllowed, isDomainDependent, bundleName);
    }

    /**
     * Set the property that defines the elements of the array.
     *
     * @param elementDefn The property that defines the elements of the
     *                    array.
     */
    public void setElementDefinition(PropertyDefinition elementDefn)
    {
        this.elementDefn = elementDefn;
    }

    /**
     * Copy constructor.
     *
     * @param source The source property definition that is being copied.
     */
    public ArrayPropertyDefinitionInfo(ArrayPropertyDefinitionInfo source)
    {
        super(source);
        // The element definition is shared with the source, not copied.
        this.elementDefn = source.elementDefn;
    }

    /**
     * Retrieve the property definition that defines the elements of the array.
     *
     * @return The property definition that defines the elements of the array.
     */
    public PropertyDefinition getElementPropertyDefinition()
    {
        return elementDefn;
    }

    /**
     * Get an empty property.
     *
     * @return an empty property, but the property with a
     *         property value with an identifier.
     */
    public Property getPropertyModel()
        throws InternalException
    {
        // The model value takes this definition's id and a new identifier, with no name, parent or
        // domain. Its element list is null, so the model starts out null.
        ArrayPropertyValueInfo propertyValueModel =
            new ArrayPropertyValueInfo(getIdentifier(), null, null,
                                       new Uuid (true), null);

        // A null element list is passed, so the property also starts with no elements.
        return new ArrayPropertyInfo(this, propertyValueModel, null);
    }
    /**
     * Add debug information.
     *
     * @param buffer    The StringBuffer to print to.
     * @param indent    The indent at which the object should be printed.
     */
    public void print(StringBuffer buffer, int indent)
    {
        super.print(buffer, indent);
        if (elementDefn == null) {
            PrintUtility.addLine(buffer, indent, "elementDefinition", null);
        } else {
            PrintUtility.addLabel(buffer, indent, "elementDefinition");
            ((PropertyDefinitionInfo)elementDefn).print(buffer, indent + 1);
            PrintUtility.addLabel(buffer, indent, "End of elementDefinition");
        }
    }
}

package com.prilenor.one.component.property.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.AggregateProperty;
import com.prilenor.one.component.property.AggregatePropertyValue;
import com.prilenor.one.component.property.ArrayPropertyDefinition;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.StructuredPropertyDefinition;
import com.prilenor.one.utils.SimpleUtility;

/**
 * This class implements base class for an aggregate property type.
 */

public abstract class AggregatePropertyInfo extends PropertyInfo
    implements AggregateProperty {

    /**
     * Elements that define this aggregate.
     */
    private Property[] elements = null;

    /**
     * Construct an aggregate property from structured property definition.
     *
     * @param defn        The definition of this aggregate property.
     * @param value       The value of this aggregate property.
     * @param elements    The list of value elements in this aggregate property.
     */
    protected AggregatePropertyInfo(
        StructuredPropertyDefinition defn,
        AggregatePropertyValue value,
        Property[] elements)
        throws InternalException
    {
        // The element array is stored as passed, not copied, so later changes to it by the caller
        // show through.
        super(defn, value);
        this.elements = elements;
    }

    /**
     * Construct an aggregate property from array property definition.
     *
     * @param defn        The definition of this aggregate property.
     * @param value       The value of this aggregate property.
     * @param elements    The list of value elements in this aggregate property.
     */
    protected AggregatePropertyInfo(
        ArrayPropertyDefinition defn,
        AggregatePropertyValue value,
        Property[] elements)
        throws InternalException
    {
        super(defn, value);
        this.elements = elements;
    }

    /**
     * Hidden copy constructor.
     *
     * @param src          Object being copied.
     * @param keepIdentity Indicates if identity should be maintained.
     */
    protected AggregatePropertyInfo(
        AggregatePropertyInfo src,
        boolean keepIdentity)
        throws InternalException
    {
        super(src, keepIdentity);
        // The parent constructor has already set this property's value, and the element properties
        // are rebuilt from that value's elements.
        copyPropertyElements(src, (AggregatePropertyValue)getPropertyValue());
    }
    /**
     * Private copy constructor with property value.
     *
     * @param src      Object being copied.
     * @param propertyValue The new property value for the cloned/copied.
     */
    protected AggregatePropertyInfo(
        AggregatePropertyInfo src, AggregatePropertyValue propertyValue)
        throws InternalException
    {
        super(src, propertyValue);
        // The element properties are rebuilt from the supplied value, so each new element wraps
        // that value's element at the same index.
        copyPropertyElements(src, propertyValue);
    }
    /**
     * Helper method to copy property elements.
     *
     * @param src Source rule property information
     * @param propertyValue The new property value for the cloned/copied.
     */
    private void copyPropertyElements(
        AggregatePropertyInfo src, AggregatePropertyValue propertyValue)
        throws InternalException
    {
        // Cleared first so a value with no element list leaves this property with no elements.
        elements = null;
        PropertyValue[] elementValues = propertyValue.getElements();
        if (elementValues != null) {
            elements = new Property[elementValues.length];
            for (int i = 0; i < elementValues.length; i++) {
                // Pairs by index, so the source must have an element property at every index of
                // the value's element list. Each new element is made by its source counterpart and
                // keeps that element's concrete type.
                elements[i] = src.elements[i].createNewProperty(
                    elementValues[i]);
            }
        }
    }

    /**
     * Returns whether this object is equal to the supplied object.
     *
     * @param otherObject   The other object to test.
     * @param ignoreDerived 'true' indicates that derived fields should be
     *                      ignored in the comparison.
     *
     * @return 'true' if this object is equal to the supplied object.
     */
    public boolean equals(
        Object otherObject,
        boolean ignoreDerived)
    {
        // Same instance is equal without the field-by-field checks below.
        if (this == otherObject) {
            return true;
        } else if (!super.equals(otherObject, ignoreDerived)) {
            return false;
        } else if (!(otherObject instanceof AggregatePropertyInfo)) {
            return false;
        }

        AggregatePropertyInfo propertyInfo =
            (AggregatePropertyInfo) otherObject;

        // A null element list only equals another null list. An empty array is a separate case
        // from null here.
        if (elements == null) {
            return propertyInfo.elements == null;
        } else if (propertyInfo.elements == null) {
            return false;
        } else {
            int length = elements.length;
            if (length != propertyInfo.elements.length) {
                return false;
            }
            // Elements are compared in order, so the same elements in a different order are not
            // equal.
            for (int i = 0; i < length; i++) {
                if (!elements[i].equals(propertyInfo.elements[i],
                    ignoreDerived)) {
                    return false;
                }
            }
            return true;
        }
    }


    /**
     * Retrieve the elements which this aggregate property is defined in terms
     * of.
     *
     * @return         The elements which this aggregate property is defined in
     *                 terms of.
     */
    public Property[] getElements()
    {
        return elements;
    }

    /**
     * Set the elements which this aggregate property is defined in terms of.
     *
     * @param elements The elements that this aggregate property is defined in
     *                 terms of.
     */
    public void setElements(Property[] elements)
        throws BaseException
    {
        this.elements = elements;
    }

    /**
     * Indicate whether this aggregate (or sub-aggregate) has properties whose
     * definition equals the specified property definition identifier.
     *
     * @param definitionId  The property definition identifier to test for.
     *
     * @return true, if the aggregate (or sub-aggregate) has the property;
     *         false, otherwise.
     */
    public boolean hasPropertyDefinitionId(
        Uuid definitionId)
    {
        // The aggregate's own definition counts as a match before any element is looked at.
        if (getPropertyDefinitionId().equals(definitionId)) {
            // The overall aggregate has the predicate property itself, so says
            // yes.
            return true;
        } else if (elements == null) {
            // There are no other properties in the aggregate, so says false.
            return false;
        }

        // Check the property definition id of this aggregate's elements to see
        // if any of them are equal to the one passed in.  If so return true.
        // In case of aggregates, we also check the definitions of their
        // elements.
        for (int i = 0; i < elements.length; ++i) {
            // The search is depth-first. It stops at the first match, and only elements that are
            // AggregatePropertyInfo are searched further down.
            Property property = elements[i];
            if (property.getPropertyDefinitionId().equals(definitionId)) {
                return true;
            } else if (property instanceof AggregatePropertyInfo) {
                AggregatePropertyInfo aggregateProperty =
                    (AggregatePropertyInfo)property;
                if (aggregateProperty.hasPropertyDefinitionId(definitionId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Indicate whether this property value is a subset of the supplied
     * property value.
     *
     * This returns true only if:
     *
     * - for at least one of the values on the other side, the definition
     *   property ids identifies these two values (if they are both aggregates,
     *   this may be true for any one of the elements for the 'other' aggregate
     *   value.
     *
     * - AND if the definition ids are the same:
     *     - the names match
     *     - if this value is null, then all null values are valid
     *     - if this value is not null and the other value is null, then
     *       the other value (null) is not a subset
     *     - otherwise, both values are non-null and this value must be a
     *       direct subset of the other value.
     *
     * @param otherValue   The other value.
     * @param familyEqual  'true' indicates that families should be used for
     *                     comparison.
     *
     */
    public boolean isSubset(
        Property otherValue,
        boolean familyEqual)
        throws BaseException
    {
        // A scalar can never contain an aggregate. Any other type must be an AggregateProperty, or
        // the cast below fails.
        if (otherValue instanceof ScalarProperty) {
            return false;
        }

        AggregateProperty otherProperty = (AggregateProperty)otherValue;
        Uuid propertyDefinitionId = getPropertyDefinitionId();

        // First, make the common check where the other value must have any
        // one of the properties set.
        if (!otherProperty.hasPropertyDefinitionId(propertyDefinitionId)) {
            return false;
        }

        // If here, one of them (or the top-level) was the other property
        // value.

        if (isNull()) {
            return true;
        } else if (otherProperty.isNull()) {
            return false;
        }

        Property[] elementValues = getElements();
        Property[] otherElementValues = otherProperty.getElements();

        // If both property definition id's are the same, the names must match
        // and 'isDirectSubset' of the sub-class must be true.
        if (propertyDefinitionId.equals(otherProperty.getPropertyDefinitionId())
            && SimpleUtility.equals(getName(), otherProperty.getName())
            && isDirectSubset(otherProperty, familyEqual))
        {
            return true;
        }

        // Otherwise, try and see if this aggregate is a subset of one of the
        // other aggregate's elements.
        if (otherElementValues == null) {
            return false;
        }
        for (int i = 0; i < otherElementValues.length; ++i) {
            Property otherElement = otherElementValues[i];
            if (isSubset(otherElement, familyEqual)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Indicate whether this property is valid (non-null values are valid for
     * this property and its sub-properties).
     *
     * @return  True, if this property (or its sub-properties) is valid;
     *          false, otherwise.
     */
    public boolean isValid()
    {
        // The base checks run first, and the element checks run only if those pass.
        if (!super.isValid()) {
            return false;
        }

        // Element validity is judged by the null rules alone, not by the elements' own isValid.
        return isNullValid();
    }

    /**
     * Indicate whether this property is null valid (null values are valid for
     * this property and its sub-properties).
     *
     * @return  True, if this property (or its sub-properties) is null valid;
     *          false, otherwise.
     */
    public boolean isNullValid()
    {
        if (!super.isNullValid()) {
            return false;
        } else if (elements != null) {
            for (int i = 0; i < elements.length; i++) {
                // Each element must be a PropertyInfo. The check recurses through nested
                // aggregates.
                if (!((PropertyInfo)elements[i]).isNullValid()) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Indicate whether this aggregate is a direct subset (in other words, in
     * case of arrays, every sub-element a subset of some element of the other,
     * in case of structured, set of property co-exist with sub-sets) of
     * the supplied aggregate.
     *
     * @param otherValue   The other value.
     * @param familyEqual  'true' indicates that families be used for
     *                     comparison.
     *
     * @exception BaseException if an unexpected exception occurs.
     */
    protected abstract boolean isDirectSubset(
        AggregateProperty otherValue,
        boolean familyEqual)
        throws BaseException;

    /**
     * Add debug information.
     *
     * @param buffer    The StringBuffer to print to.
     * @param indent    The indent at which the value should be printed.
     */
    public void print(StringBuffer buffer, int indent)
    {
        // Only the base fields are printed, and the element properties are left out.
        super.print(buffer, indent);
    }
}

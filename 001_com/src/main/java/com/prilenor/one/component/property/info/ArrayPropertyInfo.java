package com.prilenor.one.component.property.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.AggregateProperty;
import com.prilenor.one.component.property.ArrayProperty;
import com.prilenor.one.component.property.ArrayPropertyDefinition;
import com.prilenor.one.component.property.ArrayPropertyValue;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyValue;

/**
 * This class implements a property for an array of homogeneous values.
 */
public class ArrayPropertyInfo
    extends AggregatePropertyInfo
    implements ArrayProperty {

    /**
     * Construct an array property.
     *
     * @param defn        The definition of this array property.
     * @param value       The value of this array property.
     * @param propertys   The list of properties that comprise this array.
     */
    public ArrayPropertyInfo(
        ArrayPropertyDefinition defn,
        ArrayPropertyValue value,
        Property[] propertys)
        throws InternalException
    {
        // A zero length array is stored as null.
        super(defn, value, handleNullElements(propertys));
    }

    /**
     * Helper method to map a zero element array to null, for normalization
     * purposes.
     *
     * @param propertys The supplied array, null or not.
     *
     * @return null or the existing array but never a zero length array.
     */
    private static Property[] handleNullElements(
        Property[] propertys)
    {
        // Storing an empty array as null keeps isNull and the null-allowed check the same for both
        // forms.
        if (propertys != null && propertys.length == 0) {
            return null;
        }
        return propertys;
    }


    /**
     * Hidden copy constructor.
     *
     * @param src        Object being copied.
     * @param keepIdentity Indicates if identity should be maintained.
     */
    protected ArrayPropertyInfo(ArrayPropertyInfo src,
                                boolean keepIdentity)
        throws InternalException
    {
        super(src, keepIdentity);
    }

    /**
     * Private copy constructor with property value.
     *
     * @param src      Object being copied.
     * @param propertyValue The new property value for the cloned/copied.
     */
    private ArrayPropertyInfo(
        ArrayPropertyInfo src, ArrayPropertyValue propertyValue)
        throws InternalException
    {
        super(src, propertyValue);
    }


    /**
     * Clone the property with the same identity.
     *
     * @return The cloned property.
     *
     * Note: If an internal exception occurs, null is returned.
     */
    public Object clone()
    {
        try {
            // The element properties are rebuilt from the cloned value, so they keep their
            // identities as well.
            return new ArrayPropertyInfo(this, true);
        } catch (InternalException ex) {
            // clone cannot throw the checked exception, so null is returned.
            return null;
        }
    }

    /**
     * Copy this property with a new identity.
     *
     * @return The copied property.
     *
     * @exception InternalException if an unexpected exception occurs.
     */
    public Property copy()
        throws InternalException
    {
        // The value is copied with a new identifier, and the elements are rebuilt from that copy.
        return new ArrayPropertyInfo(this, false);
    }

    /**
     * Create a new property with the new property value of the same type
     * as this property.
     *
     * @param propertyValue The property value with which to create the new
     *                      property.
     *
     * @return The new property.
     *
     * @exception InternalException if an unexpected exception occurs.
     */
    public Property createNewProperty(
        PropertyValue propertyValue)
        throws InternalException
    {
        // The cast needs an ArrayPropertyValue. Passing any other value type throws
        // ClassCastException.
        return new ArrayPropertyInfo(this, (ArrayPropertyValue)propertyValue);
    }

    /**
     * Indicate whether this array is a direct subset of the supplied
     * aggregate, that is, whether every element of this array is a subset
     * of some element of the other aggregate.
     *
     * @param otherProperty The other value.
     * @param familyEqual  'true' indicates that families be used for
     *                     comparison.
     *
     * @exception BaseException if an unexpected exception occurs.
     */
    protected boolean isDirectSubset(
        AggregateProperty otherProperty,
        boolean familyEqual)
        throws BaseException
    {
        // For arrays, it suffices if each property element in this array is
        // a subset of any one of the elements in the other array.

        Property[] elements = getElements();
        // This is reached from isSubset only after both sides were found non-null, so both element
        // lists are expected to be present.
        Property[] otherElements = otherProperty.getElements();
        // Order and count are ignored. With this = {a, b} and other = {x, y, z}, a and b each need
        // one matching element among x, y and z, and both may match the same one.
        for (int i = 0; i < elements.length; i++) {
            Property thisProperty = elements[i];
            boolean isThisPropertySubset = false;
            for (int j = 0;
                 !isThisPropertySubset && j < otherElements.length; ++j)
            {
                if (thisProperty.isSubset(otherElements[j], familyEqual)) {
                    isThisPropertySubset = true;
                }
            }
            if (!isThisPropertySubset) {
                return false;
            }
        }
        return true;
    }


    /**
     * Set this and this aggregate's sub-values null.
     *
     * @exception BaseException if an error occurs.
     */
    public void setNull()
        throws BaseException
    {
        // setElements(null) also clears the element values on the value. It throws when the
        // definition does not allow null.
        super.setNull();
        setElements(null);
    }

    /**
     * Set the array of properties that comprise this array.
     *
     * @param propertys The element values that comprise this array.
     *
     * @exception BaseException if the list contains mixed type of array
     *            values.
     */
    public void setElements(Property[] propertys)
        throws BaseException
    {
        // This normalises first, so an empty array is tested against the null rule just like null.
        propertys = handleNullElements(propertys);

        // Test that the constraints are verified.  If it isn't null allowed,
        // then the value must not be null.  Each element must be of the
        // element type and null valid.
        if (propertys == null && !isNullAllowed()) {
                // This is raised before any state changes, so a rejected list leaves the property
                // and its value as they were.
                throw new UnsupportedException("property",
                                               "PROP_PropertyCannotBeNull");
        } else if (propertys != null) {

            // Test the element type.
            Uuid elementId =
                ((ArrayPropertyDefinition)getDefinition()).
                    getElementPropertyDefinition().getIdentifier();
            for (int i = 0; i < propertys.length; i++) {
                Property property = propertys[i];
                // Only the definition identifier is compared. Each element must also be a
                // PropertyInfo for the null-validity test.
                if (!property.getPropertyDefinitionId().equals(elementId)) {
                    throw new InvalidArgumentException(
                        "property", "PROP_ArrayPropertyElementInvalidType");
                } else if (!((PropertyInfo)property).isNullValid()) {
                    throw new InvalidArgumentException(
                        "property", "PROP_ArrayPropertyElementNull");
                }
            }
        }

        // Pass the properties to super class.
        super.setElements(propertys);

        // Set the element values.
        PropertyValue[] propertyValues = null;
        // The value list is built in the same order as the property list. The copy constructors
        // depend on this, since they pair elements by index.
        if (propertys != null) {
            propertyValues = new PropertyValue[propertys.length];
            for (int i = 0; i < propertys.length; ++i) {
                propertyValues[i] = ((PropertyInfo)propertys[i]).
                                    getPropertyValue();
            }
        }
        ((ArrayPropertyValue)getPropertyValue()).setElements(propertyValues);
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
        // This returns the model of a single element, not of the array, so callers get an empty
        // element to fill in.
        return ((ArrayPropertyDefinition)getDefinition()).
            getElementPropertyDefinition().getPropertyModel();
    }
}

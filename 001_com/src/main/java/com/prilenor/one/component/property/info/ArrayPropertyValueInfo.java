package com.prilenor.one.component.property.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.ArrayPropertyValue;
import com.prilenor.one.component.property.PropertyValue;

/**
 * This class implements an array property value.
 */

public class ArrayPropertyValueInfo extends AggregatePropertyValueInfo
    implements ArrayPropertyValue {

    /**
     * Construct an array property value.
     *
     * @param definitionId The unique id associated with this aggregate's
     *                     definition.
     * @param name         The user specified name for this aggregate instance.
     * @param parentId     The id of the parent property container to which this
     *                     aggregate is owned.
     * @param identifier   The identifier of this aggregate.
     * @param domainId     The id of the context domain to which this aggregate is
     *                     associated.
     */
    public ArrayPropertyValueInfo(
        Uuid definitionId,
        String name,
        Uuid parentId,
        Uuid identifier,
        Uuid domainId)
    {
        super(definitionId, name, parentId, identifier, domainId);
    }

    /**
     * Hidden copy constructor.
     *
     * @param source       The property value that is being copied.
     * @param keepIdentity Indicates if identity should be maintained.
     */
    protected ArrayPropertyValueInfo(
        ArrayPropertyValueInfo source, boolean keepIdentity)
    {
        super(source, keepIdentity);
    }

    /**
     * Clone this property value with the same identity.
     *
     * @return The cloned property value.
     */
    public Object clone()
    {
        return new ArrayPropertyValueInfo(this, true);
    }

    /**
     * Copy this property value with a new identity.
     *
     * @return The cloned property value.
     */
    public PropertyValue copy()
    {
        return new ArrayPropertyValueInfo(this, false);
    }

    /**
     * Initialize the list of elements in this aggregate value.  The null
     * constraint will NOT be checked.
     *
     * @param elements The list of property value elements that are owned by
     *                 this aggregate property value.
     */
    public void initializeElements(PropertyValue[] elements)
    {
        // Nullify zero-length array
        if (elements != null && elements.length == 0) {
            // This maps an empty array to null so that isNull is true for it, matching how
            // ArrayPropertyInfo stores elements.
            elements = null;
        }
        super.initializeElements(elements);
    }

    /**
     * Set the array of property values that comprise this aggregate.
     *
     * @param elements  The property values that comprise this aggregate.
     */
    public void setElements(PropertyValue[] elements)
    {
        initializeElements(elements);
        // The parameter is still the caller's array here. An empty one just skips the loop.
        if (elements != null) {
            // Set the parent id of the values to the id of this aggregate.
            Uuid identifier = getIdentifier();
            // Every element is given this aggregate's identifier as its parent, which replaces any
            // earlier parent.
            for (int i = 0; i < elements.length; ++i) {
                ((PropertyValueInfo)elements[i]).setParentId(identifier);
            }
        }
        // The value is marked dirty even when it is set to null or to the same elements.
        setDirty(true);
    }

    /**
     * Set the value as null.
     */
    public void setNull()
    {
        // This marks the value dirty, because setElements always does so.
        setElements(null);
    }

    /**
     * Get the null status of this value.
     *
     * @return 'true' if this property value is null, otherwise 'false'
     */
    public boolean isNull()
    {
        // Null and empty are the same here, since empty lists are stored as null.
        return getElements() == null;
    }
}

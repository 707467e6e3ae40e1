package com.prilenor.one.component.property;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;

/**
 * A <code>StructuredProperty</code> is a Property made up of named element properties.
 */

public interface StructuredProperty extends AggregateProperty {
    /**
     * Set whether this struct property is null or not.
     * @param isNull boolean whether property should be null or not
     * @exception BaseException the operation failed
     */
    void setNull(boolean isNull) throws BaseException;

    /**
     * Return an element of this property.  This represents a child of the property.
     * @param nameOfChildProperty - The String nameOfChildProperty is the name or key of the property
     * @return Property
     */
    Property getElement(String nameOfChildProperty) throws InvalidArgumentException;
}

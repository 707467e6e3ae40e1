package com.prilenor.one.component.property;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;

/** Property that contains an array of homogeneous elements. */
public interface ArrayProperty extends AggregateProperty
{
//---------------------------------------------------------------------
// Element Related Property Methods
//---------------------------------------------------------------------

/**
 * Set array of contains within this array property.  The array cannot be null.
 *
 * @param elements An array of the elements that this array property contains
 *          (may not be null).
 * @throws BaseException
 */
void setElements(Property[] elements) throws BaseException;

/**
 * Find the model for each property element contained within this
 * ArrayProperty.  This might differ from the element definition for this
 * array if a specific element has not been set yet.
 *
 * @return Property A property or group of properties that represent the
 * contens of this array.
 * @throws InternalException
 */
Property getPropertyModel() throws InternalException;
}

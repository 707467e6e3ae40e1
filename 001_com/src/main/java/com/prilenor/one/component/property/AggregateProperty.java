package com.prilenor.one.component.property;

import com.prilenor.one.common.Uuid;

/**
 * An aggregate is made of other properties. getElements never returns null, so an aggregate with
 * no elements reports a zero-length array.
 */
public interface AggregateProperty extends Property
{

/**
 * Returns an immutable array of the elements that this aggregate property
 * contains.
 *
 * @return   An array of the elements that this aggregate property contains
 *          (may not be null).
 */
Property[] getElements();

/**
 * Indicates whether or not this aggregrate property (or any of
 * its elements) are based on the passed property definition.
 *
 * @param definitionId Id for the property definition.
 * @return True if the aggregate property contains a value based on the
 * passed property definition id. False otherwise.
 */
boolean hasPropertyDefinitionId(Uuid definitionId);
}

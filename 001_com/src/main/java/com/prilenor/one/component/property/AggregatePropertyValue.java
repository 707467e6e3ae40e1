package com.prilenor.one.component.property;

import com.prilenor.one.common.Uuid;

/**
 * Value half of an aggregate. findAggregate in PropertyUtility pairs aggregates by this
 * per-instance identifier.
 */
public interface AggregatePropertyValue extends PropertyValue
{
/**
 * Return the unique per instance identifier (not a definition identifier)
 * for this AggregateProperty.
 */
Uuid getIdentifier();

/**
 * Return array of the elements this aggregate property value contains.
 * It is never null
 *
 * @return   An array of the elements that this aggregate property value contains
 *          (may not be null).
 */
PropertyValue[] getElements();
}

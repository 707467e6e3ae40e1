/*
 * Array property value whose element array can be replaced in one call.
 */
package com.prilenor.one.component.property;

public interface ArrayPropertyValue extends AggregatePropertyValue
{
void setElements(PropertyValue[] elements);
}

/*
 * Array property definition that also supplies one definition for its elements.
 */
package com.prilenor.one.component.property;

public interface ArrayPropertyDefinition extends PropertyDefinition
{
    PropertyDefinition getElementPropertyDefinition();
}

package com.prilenor.one.component.property;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * PropertyUtility reads isDirty. A confidential value that holds the mask counts as masked only
 * while it is not dirty, so a value the user changed must be set dirty to keep what was typed.
 */
public interface PropertyValue extends Cloneable
{
/**
 * Return an indication of whether or not this property value has a null value.
 * If it is a nullable type then a value of null means a value was not set so
 * a default value should be used in it's place.
 */
boolean isNull();

/**
 * For a nullable type, null means no value was set and a default should be used in its place.
 */
void setNull();

/**
 * Return the domain to which this property value belongs.  If null then this
 * property value is global (all domains).
 */
Uuid getDomainId();

/**
 * Set the domain to which this property value belongs to.  If null then this
 * property value is global (all domains).
 */
void setDomainId(Uuid domainId);

/**
 * Returns a Uuid which uniquely identifies the property definition for this property value.
 */
Uuid getPropertyDefinitionId();

/**
 * Get the name for this property value.
 *
 */
String getName();

/**
 * Set the name of this property value.
 *
 */
void setName(String name) throws BaseException;

/**
 * Get the unique identifier which specifies who owns this logical property.
 */
Uuid getParentId();

/**
 * Return a reference to a deep clone of this object.
 *
 * @return Clone of this object.
 */
// Cloneable
Object clone();

/** Retrieve a (deep) copy of this property value.
 *
 * @return Copy of property value.
 */
PropertyValue copy();

/**
 * Returns a boolean flag for whether property is dirty.
 *
 */
boolean isDirty();

/**
 * Sets a boolean flag for whether the property is dirty.
 *
 */
void setDirty(boolean dirty);

}

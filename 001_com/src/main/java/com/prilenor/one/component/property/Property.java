package com.prilenor.one.component.property;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Uuid;

import java.util.Locale;

/**
 * Extends PropertyConst, so implementations and callers can use its constants unqualified. clone
 * is documented as deep, while copy returns an empty property of the same definition with its
 * values set to null, and createNewProperty builds a property from a given value. These three are
 * not interchangeable. equals(Object) ignores the domain and equals(Object, boolean) can include
 * it, so two properties equal under the first may differ under the second. isSubset reports
 * containment, such as a scalar held inside an aggregate, not equality. A null domain means the
 * property applies to every domain.
 */
public interface Property extends Cloneable, PropertyConst
{
/**
 * Shared zero-length array for returning no properties. A zero-length array has no slots, so one
 * instance can be handed to every caller without any of them seeing another's changes.
 */
Property[] EMPTYLIST = {};

/**
 * Gets the user-friendly name for this property
 *
 * @return   The user-friendly name for this property.
 * @see #setName
 */
String getName();

/**
 * Sets the user-friendly name for this property.
 *
 * @param name The user-friendly name.
 * @see #getName
 * @throws BaseException
 */
void setName(String name) throws BaseException;

/**
 * Gets the property descriptor.  This field may contain information about the
 * property value type.
 *
 * @return   The property descriptor.
 */
String getDescription();

/**
 * Gets the property definition identifier.
 *
 * @return The id for this property.
 */
Uuid getPropertyDefinitionId();

/**
 * Gets the domain that this property belongs to.  This can be null which
 * indicates this property is applicable to every domain.
 *
 * @return   The id of the domain of this property.
 * @see #setDomainId
 */
Uuid getDomainId();

/**
 * Sets the domain id of this property.  This can be null which indicates this
 * property is applicable to any domain.
 *
 * @param domainId     The id of the domain of this property.
 * @see #getDomainId
 */
void setDomainId(Uuid domainId);

/**
 * Indicates if this property can vary by domain.
 *
 * @return True if the property can vary by domain, False otherwise.
 */
boolean canVaryByDomain();

/**
 * Indicate if null set of the property value is allowed.
 *
 * @return True if null is allowed.
 */
boolean isNullAllowed();

/**
 * Gets the 'null indicator'.
 *
 */
boolean isNull();

/**
 * Sets the value to null indicating no propety value is present.
 *
 * @throws BaseException
 */
void setNull() throws BaseException;

/**
 * Returns if the property is valid and can be used.
 *
 * @return Returns a boolean indicating if the property is valid.
 */
boolean isValid();

/**
 * Retrieves all of the attributes for this property.  The values should be set
 * in a key=value format only.
 *
 * @return Set to an array of attribute values.
 */
String[] getAttributes();

/**
 * Get a user-friendly name which could potentially be localized.
 * The value would not be included in the definition model hence
 * you either need to query for from a running server or specify a
 * localized property during property definition.
 *
 * @param locale Locale to use for looking up a localized version
 *        of the value.
 * @return User-friendly name of the property.
 */
String getDisplayName(Locale locale);

/**
 * Get a description which could potentially be localized.
 * The value would not be included in the definition model hence
 * you either need to query for from a running server or specify a
 * localized property during property definition.
 *
 * @param locale Locale to use for looking up a localized version
 *        of the value.
 * @return Description of the property.
 */
String getDisplayDescription(Locale locale);

/**
 * Return a deep clone of this object.
 *
 * @return The clone.
 */
// Cloneable
Object clone();

/**
 * Returns an empty property of this property type based on this
 * property's definition.
 * @return An empty property (values are set to null).
 * @throws InternalException
 */
Property copy() throws InternalException;

/**
 * Construct a new property based on passed value and this prototype.
 *
 * @param value Value to use to construct the new property.
 * @return property Newly constructed property.
 */
Property createNewProperty(PropertyValue value)
	throws InternalException;

/**
 * Compares the equality of this property to the passed in property.
 * Will not compare the domain (use equals(Object, boolean) to
 * compare the domain for equality).
 *
 * @param property       The property to compare.
 * @return               True if equal; False otherwise.
 * @see #equals(Object, boolean)
 */
boolean equals(Object property);

/**
 * Compares the equality of this property to the passed in property.
 *
 * @param property       The property to compare to
 * @param compareDomain  Indicates whether the domain is to be included in the comparison.
 * @return               True if equal; False otherwise.
 * @see #equals(Object)
 */
boolean equals(Object property, boolean compareDomain);

/**
 * Return true if this is a subset of the passed property.
 * A property is considered a subset if it is contained within the passed property.
 * For example, consider a value property which is contained within an aggregate
 * property.  The value property is a subset of the aggregate property.
 *
 * @param property Property to compare against.
 * @param includeDomain If domain comparison should be included.
 * @throws BaseException
 */
boolean isSubset(Property property, boolean includeDomain) throws BaseException;
}

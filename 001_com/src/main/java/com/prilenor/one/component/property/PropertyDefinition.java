package com.prilenor.one.component.property;

import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Uuid;

import java.util.Locale;

/** Defines the name and function of a property value. */
public interface PropertyDefinition
{
/**
 * Return the unique identifier which identifies this definition.
 */
Uuid getIdentifier();

/**
 * PropertyUtility.getName falls back to this name when a scalar value's own name is null or empty.
 */
String getName();

boolean useNameOfPropertyValue();

String getDescription();

boolean canVaryByDomain();

boolean isNullAllowed();

/**
 * Compare Property.getAttributes, which expects key=value entries. PropertyConst also holds bare
 * attribute names such as EXPORTABLE_ATTRIBUTE.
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
 * Return the definition resource bundle for this property definition.
 */
String getResourceBundleName();

/**
 * Build an empty property that is based on this definition.
 */
Property getPropertyModel() throws InternalException;
}

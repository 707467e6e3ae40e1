package com.prilenor.one.component.property;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.util.HashMap;

/**
 * According to the getter docs, lookups return a domain-specific value first and fall back to the
 * global value, which has a null domain. setProperty returns an array rather than a single
 * property.
 */
public interface PropertyManager
{

void setDefaults(PropertyManager defaults);

void setSearchPrecedence(boolean compress);

void setWorkingDomain(Uuid domainId);

/**
 * Get a hashmap indexed by property name with properties have
 * their value set.
 */
HashMap getProperties();

/** Get a list of properties which have values for passed list of names.
 *
 * All named properties which have values are returned regardless of domain
 * Implementations should first search for domain specific values and
 * if none exist return back default (global) values.
 *
 * @param names Array of names to search for.
 * @return Map containing the found properties.
 */
HashMap getProperties(String[] names);

/**
 * Get stored property value as named Property object.
 *
 * All named properties which have values are returned regardless of domain.
 * Implementations should first search for domain specific values and
 * if none exist return back default (global) values.
 *
 * @param name Name of property value to retrieve.
 * @return Property object.
 */
Property getProperty(String name);

Property[] getAllProperties(String name);

boolean removeProperty(Property prop);

Property[] removeProperties(String name);

Property[] setProperty(Property prop) throws BaseException;

Property[] setProperty(String key, String value) throws BaseException;

Property[] setProperty(String key, String[] value) throws BaseException;

/**
 * Maps definitions by key, as PropertyUtility.getPropertyDefinitionHashMap does by identifier.
 */
public HashMap getPropertyDefinitions();

void update() throws BaseException;

}

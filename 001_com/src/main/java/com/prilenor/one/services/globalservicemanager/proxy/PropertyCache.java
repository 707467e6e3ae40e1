/*
 * Holds per-client lookups of property definitions, validators and types, each kept both as an
 * array and as a HashMap. getInstance fetches the instance that the client's ProxyCache holds
 * under a fixed class-wide id, and callers fill and read it through the setters and getters. Array
 * setters store the given reference, while map setters store a shallow clone made by cloneMap.
 */
package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyType;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.services.proxy.ProxyCache;

import java.util.HashMap;

public class PropertyCache
{

    // Holds the Property Definitions
    PropertyDefinition[] propertyDefinitions = null;
    // Holds the Property Definitions in a HashMap
    HashMap propertyDefinitionHashMap = null;

    // Holds the Property Validators
    PropertyValidator[] propertyValidators = null;
    // Holds the Property Validators in a HashMap
    HashMap propertyValidatorHashMap = null;

    // Holds the Property Types
    PropertyType[] propertyTypes = null;
    // Holds the Property Types in a HashMap
    HashMap propertyTypeHashMap = null;

    // Cache Id
    private static Uuid cacheId = new Uuid(true);
    
    public static PropertyCache getInstance(Client client)
    {
        PropertyCache result = null;

        ProxyCache proxyCache = ProxyCache.getCache(client);
        // The same static cacheId is passed for every client, so all lookups through one client's
        // ProxyCache use one key. The result is cast to PropertyCache.
        result =
            (PropertyCache)proxyCache.getCache(cacheId, PropertyCache.class, null);
        
        return result;
    }

    public PropertyValidator[] getPropertyValidators()
    {
        // Getters return the stored array or map itself, so changes a caller makes to it show up
        // in the cache.
        return propertyValidators;
    }

    public HashMap getPropertyValidatorHashMap()
    {
        return propertyValidatorHashMap;
    }

    public PropertyDefinition[] getPropertyDefinitions()
    {
        return propertyDefinitions;
    }

    public HashMap getPropertyDefinitionHashMap()
    {
        return propertyDefinitionHashMap;
    }
    
    public PropertyType[] getPropertyTypes()
    {
        return propertyTypes;
    }

    public HashMap getPropertyTypeHashMap()
    {
        return propertyTypeHashMap;
    }

    public void setPropertyValidators(PropertyValidator[] propertyValidators)
    {
        // The array is stored by reference, not copied, unlike the map setters.
        this.propertyValidators = propertyValidators;
    }

    public void setPropertyValidatorHashMap(HashMap propertyValidatorHashMap)
    {
        this.propertyValidatorHashMap = cloneMap(propertyValidatorHashMap);
    }

    public void setPropertyDefinitions(PropertyDefinition[] propertyDefinitions)
    {
        this.propertyDefinitions = propertyDefinitions;
    }

    public void setPropertyDefinitionHashMap(HashMap propertyDefinitionHashMap)
    {
        this.propertyDefinitionHashMap = cloneMap(propertyDefinitionHashMap);
    }

    public void setPropertyTypes(PropertyType[] propertyTypes)
    {
        this.propertyTypes = propertyTypes;
    }

    public void setPropertyTypeHashMap(HashMap propertyTypeHashMap)
    {
        this.propertyTypeHashMap = cloneMap(propertyTypeHashMap);
    }

    public HashMap cloneMap(HashMap map)
    {
        HashMap returnMap = null;

        try
        {
            // HashMap.clone is shallow: the new map is separate, but its keys and values are the
            // same objects. A null map raises NullPointerException, which the catch turns into a
            // null result, so setting a null map leaves the field null.
            returnMap = (HashMap)map.clone();
        }
        catch(Exception e)
        {
            returnMap = null;
        }

        return returnMap;
    }

}

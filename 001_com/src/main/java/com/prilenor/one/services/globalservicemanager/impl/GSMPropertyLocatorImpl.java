package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyType;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.services.sessionmanager.ServiceRequestContext;

import java.util.HashMap;

/**
 * Implements a GSM Property Locator
 */
public class GSMPropertyLocatorImpl
{
    /**
     * Protected so LSMPropertyLocatorImpl can replace it with the LSM. Every call below goes to
     * whichever manager this field holds.
     */
    protected GlobalServiceManagerImpl service;         // The GSM reference


    /**
     * Constructor. Get GSM Reference
     */
    public GSMPropertyLocatorImpl()
    {
        // Subclasses may overwrite this after calling super().
        service = GlobalServiceManagerImpl.getGSM();
    }


    /**
     * Get Properties
     *
     * @param session Authentication Information/Context
     * @param propInfo Reference to manager for Property
     *
     * @return PropertyValue[]
     *
     * @exception BaseException General Exception
     * @exception GSMException Exception in GSM Operation 
     */
    public PropertyValue[] getProperties(ServiceRequestContext session,
            GSMPropertyMgrInfo propInfo)
        throws BaseException, GSMException
    {
        // The session-aware overload goes through secureGetProperties. The single-argument
        // overload calls getProperties and passes no session.
        return (service.secureGetProperties(session, propInfo));
    }


    /**
     * Get Property Values
     *
     * @param propInfo Reference to manager for Property
     *
     * @return PropertyValue[]
     *
     * @exception BaseException General Exception
     * @exception GSMException Exception in GSM Operation 
     */
    public PropertyValue[] getProperties(GSMPropertyMgrInfo propInfo)
        throws BaseException, GSMException
    {
        //only get property values not expecting a token
        return (service.getProperties(propInfo));
    }


    /**
     * Get Property Validators
     *
     * @return PropertyValidator[]
     *
     * @exception BaseException General Exception
     * @exception GSMException Exception in GSM Operation 
     */
    public PropertyValidator[] getPropertyValidators()
        throws BaseException, GSMException
    {
        return (service.getPropertyValidators());
    }


    /**
     * Get Property Validator HashMap
     *
     * @return HashMap
     *
     * @exception BaseException General Exception
     */
    public HashMap getPropertyValidatorHashMap()
        throws BaseException
    {
        // Validators are fetched again on every call. The map is rebuilt each time, not cached.
        return (PropertyUtility.getPropertyValidatorHashMap(
                getPropertyValidators()));
    }


    /**
     * Get Property Definitions
     *
     * @return PropertyDefinition[]
     *
     * @exception BaseException General Exception
     * @exception GSMException Exception in GSM Operation 
     */
    public PropertyDefinition[] getPropertyDefinitions()
        throws BaseException, GSMException
    {
        return (service.getPropertyDefinitions());
    }


    /**
     * Get Property Definitions HashMap
     *
     * @return HashMap
     *
     * @exception BaseException General Exception
     */
    public HashMap getPropertyDefinitionHashMap()
        throws BaseException
    {
        // Definitions are fetched again on every call. The map is rebuilt each time, not cached.
        return (PropertyUtility.getPropertyDefinitionHashMap(
                getPropertyDefinitions()));
    }


    /**
     * Get Property Types
     *
     * @return PropertyType[]
     *
     * @exception BaseException General Exception
     * @exception GSMException Exception in GSM Operation 
     */
    public PropertyType[] getPropertyType()
        throws BaseException, GSMException
    {
        return (service.getPropertyType());
    }


    /**
     * Update Property Values
     */
    public void updatePropertyValues(RequestContext callingSession,
                                     GSMPropertyMgrInfo propertyMgrInfo,
                                     PropertyValue[] propertyValues)
        throws BaseException
    {
        // The caller's context is passed through, and any check on it is left to the manager.
        service.updatePropertiesValues(callingSession, propertyMgrInfo,
                                       propertyValues);
    }

    /**
     * For LSMPropertyLocatorImpl this returns the LSM, despite the declared type.
     */
    public GlobalServiceManagerImpl getService()
    {
        return service;
    }
}

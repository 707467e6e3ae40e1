package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.component.property.idl.IPropertyValue;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds information about the client login
 */
public final class IClientLoginInfo
    implements IDLEntity
{
    /**
     * The client ID
     */
    public String clientId;
    /**
     * The client property values
     */
    public IPropertyValue[] propertyValues;
    /**
     * The default constructor
     */
    public IClientLoginInfo() 
    {
    }
    /**
     * A constructor with parameters
     *
     * @param clientId  The client ID
     * @param propertyValues  The client property values
     */
    public IClientLoginInfo(String clientId, IPropertyValue[] propertyValues) 
    {
        // propertyValues is stored as given, not copied. The field order matches
        // IClientLoginInfoHelper: clientId, then propertyValues.
        this.clientId = clientId;
        this.propertyValues = propertyValues;
    }

}

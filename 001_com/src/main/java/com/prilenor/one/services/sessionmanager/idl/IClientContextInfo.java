package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.component.property.idl.IPropertyValue;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds information about the client context.
 */
public final class IClientContextInfo
    implements IDLEntity
{
    /**
     * The Client ID
     */       
    public String clientId;
    /**
     * The Session ID
     */       
    public String sessionId;
    /**
     * The Client Property Values
     */       
    public IPropertyValue[] propertyValues;
    /**
     *  The default constructor
     */       
    public IClientContextInfo() 
    {
    }

    /**
     * A constructor with parameters
     *
     * @param clientId  The client ID
     * @param sessionId  The session ID
     * @param propertyValues  The client property values
     */
    public IClientContextInfo(String clientId, String sessionId, IPropertyValue[] propertyValues) 
    {
        // propertyValues is stored as given, not copied. The field order matches
        // IClientContextInfoHelper: clientId, sessionId, then propertyValues.
        this.clientId = clientId;
        this.sessionId = sessionId;
        this.propertyValues = propertyValues;
    }

}

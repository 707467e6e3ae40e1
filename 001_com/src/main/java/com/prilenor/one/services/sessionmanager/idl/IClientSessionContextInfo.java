package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Holds information about the client- and session context.
 */
public final class IClientSessionContextInfo
    implements IDLEntity
{
    /**
     * The session token
     */      
    public ISessionToken token;
    /**
     * The session context info
     */      
    public ISessionContextInfo sessionInfo;
    /**
     * The client context info
     */      
    public IClientContextInfo clientInfo;
    /**
     * The default constructor
     */      
    public IClientSessionContextInfo() 
    {
    }

    /**
     * A constructor with parameters
     *
     * @param token  The session token
     * @param sessionInfo  The session context info
     * @param clientInfo  The client context info
     */
    public IClientSessionContextInfo(ISessionToken token, ISessionContextInfo sessionInfo, IClientContextInfo clientInfo) 
    {
        // The nested objects are stored by reference, not copied. The field order matches
        // IClientSessionContextInfoHelper: token, sessionInfo, clientInfo.
        this.token = token;
        this.sessionInfo = sessionInfo;
        this.clientInfo = clientInfo;
    }

}

/*
 * Data holder for the ISessionContextInfo IDL struct, with no behavior. Its public fields group a
 * subject, three long time values, an authentication system id, property values, access info and a
 * session token.
 */
package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.portable.IDLEntity;

public final class ISessionContextInfo implements IDLEntity
{
    public com.prilenor.one.services.authentication.idl.ISubject subject;
    public long maxIdleTime;
    public long creationTime;
    public long lastAccessedTime;
    public String authenticationSystemId;
    /**
     * The array is shared with whoever passed it in, since the constructor assigns it without
     * copying.
     */
    public com.prilenor.one.component.property.idl.IPropertyValue[] propertyValues;
    public IAccessInfo accessInfo;
    public ISessionToken sessionToken;

    public ISessionContextInfo ()
    {
    }

    /**
     * Assigns each argument directly; the no-argument constructor instead leaves references null
     * and the longs zero.
     */
    public ISessionContextInfo (com.prilenor.one.services.authentication.idl.ISubject subject, long maxIdleTime, long creationTime,
                                long lastAccessedTime, String authenticationSystemId,
                                com.prilenor.one.component.property.idl.IPropertyValue[] propertyValues, IAccessInfo accessInfo, ISessionToken sessionToken)
    {
        this.subject = subject;
        this.maxIdleTime = maxIdleTime;
        this.creationTime = creationTime;
        this.lastAccessedTime = lastAccessedTime;
        this.authenticationSystemId = authenticationSystemId;
        this.propertyValues = propertyValues;
        this.accessInfo = accessInfo;
        this.sessionToken = sessionToken;
    }

}

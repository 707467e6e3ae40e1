/*
 * Extends the request context with a service credential string that is set at construction and can
 * be replaced later. Equality and hashing still come from RequestContext, so two contexts with the
 * same client id are equal whatever their credentials.
 */
package com.prilenor.one.services.sessionmanager;

import com.prilenor.one.common.Uuid;

public class ServiceRequestContext extends RequestContext 
{    
    private String m_serviceCredential = null;
    
    /** The full constructor.
     */
   public ServiceRequestContext(Uuid sessionManagerId, Uuid sessionId, Uuid clientId, 
           short dirtyCount, String user, String serviceCredential)
    {
        super(sessionManagerId, sessionId, clientId, dirtyCount, user);
        // Going through the setter means a subclass override of setServiceCredential also runs
        // during construction.
        setServiceCredential(serviceCredential);
    }

    public void setServiceCredential(String credential)
    {
        m_serviceCredential = credential;
    }
    
    public String getServiceCredential()
    {
        return m_serviceCredential;
    }    
}

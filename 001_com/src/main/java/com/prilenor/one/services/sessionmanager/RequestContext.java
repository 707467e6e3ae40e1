package com.prilenor.one.services.sessionmanager;

import com.prilenor.one.common.Uuid;

/**
 * Identifies the caller of a request. Equality and hashing use only the client id, so two contexts
 * for one client match.
 */
public class RequestContext
{
    public Uuid m_sessionManagerId;
    public Uuid m_sessionId;
    public Uuid m_clientId;
    /**
     * This is a short, so updateDirty wraps from 32767 to -32768.
     */
    public short m_dirtyCount;
    
    public String m_userName;
    
    /** The default constructor.
     */
   public RequestContext()
    {        
        m_sessionManagerId = null;
        m_sessionId = null;
        m_clientId = null;
        m_dirtyCount = 0;
        // Empty rather than null, so getUserName returns a non-null value after this constructor
        // and the four-argument one.
        m_userName = "";
    }

    /** The constructor without a user name.
     */
   public RequestContext(Uuid sessionManagerId, Uuid sessionId, Uuid clientId, short dirtyCount)
    {
        m_sessionManagerId = sessionManagerId;
        m_sessionId = sessionId;
        m_clientId = clientId;
        m_dirtyCount = dirtyCount;
        m_userName = "";
    }

    /** The full constructor.
     */
   public RequestContext(Uuid sessionManagerId, Uuid sessionId, Uuid clientId, short dirtyCount, String user)
    {
        m_sessionManagerId = sessionManagerId;
        m_sessionId = sessionId;
        m_clientId = clientId;
        m_dirtyCount = dirtyCount;
        m_userName = user;
    }

    /** Return the session manager id.
     */
    public Uuid getSessionManagerId()
    {
        return m_sessionManagerId;
    }

    /** Return the session id.
     */
    public Uuid getSessionId()
    {
        return m_sessionId;
    }

    /** Return the client id.
     */
    public Uuid getClientId()
    {
        return m_clientId;
    }

    /** Return the dirty count.
     */
    public short getDirtyCount()
    {
        return m_dirtyCount;
    }

    public String getUserName()
    {
        return m_userName;
    }
    
    /** Checks if this request context is dirty with respect to the given
     *  dirty count.
     */
    public boolean isDirty(short dirtyCount)
    {
        // Any difference counts as dirty, including a wrapped value, because no ordering is
        // checked.
        return dirtyCount != m_dirtyCount;
    }

    /** Sets the dirty count.
     */
    public void setDirtyCount(short dirtyCount)
    {
        m_dirtyCount = dirtyCount;
    }

    public void updateDirty()
    {
        m_dirtyCount++;
    }
    
    public boolean equals(Object obj)
    {
        boolean answer = false;
        if(obj instanceof RequestContext)
        {
            RequestContext other = (RequestContext)obj;
            // Throws NullPointerException when this context's client id is null, as it is after
            // the default constructor.
            answer = m_clientId.equals(other.m_clientId);
        }
        return answer;
    }
    
    public int hashCode()
    {
        return m_clientId.hashCode();
    }
}

/*
 * Holds the four values that identify a session as a CORBA struct: three string identifiers and a
 * network address. All four are public and start as null, and ISessionTokenHelper marshals them in
 * declaration order.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.INetAddress;

public final class ISessionToken implements org.omg.CORBA.portable.IDLEntity
{
    public String sessionId = null;
    public String subjectId = null;
    public String sessionManagerId = null;
    public com.prilenor.one.common.idl.INetAddress gsmAddress = null;
    public ISessionToken ()
    {
    }

    public ISessionToken(String sessionId, String subjectId, String sessionManagerId, INetAddress gsmAddress)
    {
        this.sessionId = sessionId;
        this.subjectId = subjectId;
        this.sessionManagerId = sessionManagerId;
        this.gsmAddress = gsmAddress;
    }
}

/*
 * CORBA struct value with a single field, dest, which IMoveableInfoHelper marshals as a uuid.
 */
package com.prilenor.one.services.publisher.idl;

public final class IMoveableInfo implements org.omg.CORBA.portable.IDLEntity
{
    public java.lang.String dest;

    public IMoveableInfo()
    {
    }

    public IMoveableInfo(java.lang.String _dest)
    {
        dest = _dest;
    }
}

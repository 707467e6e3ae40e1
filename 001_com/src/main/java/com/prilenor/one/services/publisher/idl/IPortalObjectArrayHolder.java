/*
 * Holds an IPortalObject array for CORBA out and inout parameters, leaving reads, writes and the
 * TypeCode to IPortalObjectArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IPortalObjectArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public com.prilenor.one.services.publisher.idl.IPortalObject[] value;
    
    /**
     * Starts with a null array; set value before _write, which reads its length.
     */
    public IPortalObjectArrayHolder () {}
    public IPortalObjectArrayHolder (final com.prilenor.one.services.publisher.idl.IPortalObject[] initial)
    {
        value = initial;
    }
    
    public void _read (final org.omg.CORBA.portable.InputStream i)
    {
        value = com.prilenor.one.services.publisher.idl.IPortalObjectArrayHelper.read (i);
    }
    
    public void _write (final org.omg.CORBA.portable.OutputStream o)
    {
        com.prilenor.one.services.publisher.idl.IPortalObjectArrayHelper.write (o, value);
    }
    
    public org.omg.CORBA.TypeCode _type ()
    { return com.prilenor.one.services.publisher.idl.IPortalObjectArrayHelper.type ();
    }
}

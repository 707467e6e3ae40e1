/*
 * A mutable box for one IResourceMaskInfo that implements Streamable by delegating _read, _write
 * and _type to IResourceMaskInfoHelper, so the ORB can fill or send value in place.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IResourceMaskInfoHolder
    implements Streamable
{

    // Constructors
    public IResourceMaskInfoHolder()
    {
    }

    public IResourceMaskInfoHolder(com.prilenor.one.services.authorization.idl.IResourceMaskInfo iresourcemaskinfo)
    {
        value = iresourcemaskinfo;
    }

    // Methods
    public void _read(InputStream inputstream)
    {
        // Replaces value with a newly read struct rather than updating the existing one.
        value = IResourceMaskInfoHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        IResourceMaskInfoHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return IResourceMaskInfoHelper.type();
    }

    public com.prilenor.one.services.authorization.idl.IResourceMaskInfo value;
}

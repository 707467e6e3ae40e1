/*
 * A Streamable box holding an IResourceMaskInfo array, with marshalling and the TypeCode delegated
 * to IResourceMaskInfoListHelper.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IResourceMaskInfoListHolder
    implements Streamable
{

    // Constructors
    public IResourceMaskInfoListHolder()
    {
    }

    public IResourceMaskInfoListHolder(IResourceMaskInfo infos[])
    {
        value = infos;
    }

    // Methods
    public void _read(InputStream inputstream)
    {
        // Replaces the whole array reference with the newly read one.
        value = IResourceMaskInfoListHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        IResourceMaskInfoListHelper.write(outputstream, value);
    }

    public TypeCode _type()
    {
        return IResourceMaskInfoListHelper.type();
    }

    public IResourceMaskInfo value[];
}

/*
 * Streamable wrapper that lets an IResourceCreator reference be passed as an out or inout
 * parameter, using IResourceCreatorHelper for stream and TypeCode work.
 */
package com.prilenor.one.services.authorization.idl;

public final class IResourceCreatorHolder
    implements org.omg.CORBA.portable.Streamable
{
    public IResourceCreator value;

    public IResourceCreatorHolder()
    {
    }

    public IResourceCreatorHolder(IResourceCreator value)
    {
        this.value = value;
    }

    /**
     * Each read goes through narrow, so value may come back null.
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = IResourceCreatorHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IResourceCreatorHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IResourceCreatorHelper.type();
    }
}

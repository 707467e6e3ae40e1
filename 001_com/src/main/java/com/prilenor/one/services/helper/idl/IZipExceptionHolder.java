/*
 * Streamable holder for an IZipException that delegates its wire form and TypeCode to
 * IZipExceptionHelper, so the id string comes before the code and message whenever _write or _read
 * runs.
 */
package com.prilenor.one.services.helper.idl;

final public class IZipExceptionHolder implements org.omg.CORBA.portable.Streamable
{
    public IZipException value = null;

    public IZipExceptionHolder()
    {
    }

    public IZipExceptionHolder(IZipException initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = IZipExceptionHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IZipExceptionHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IZipExceptionHelper.type();
    }
}

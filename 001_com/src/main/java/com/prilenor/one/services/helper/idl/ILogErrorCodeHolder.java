/*
 * Streamable holder for one ILogErrorCode, used for out and inout parameters; _read, _write and
 * _type each forward to ILogErrorCodeHelper.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Holder for ILogErrorCode values.
 */


public final class ILogErrorCodeHolder implements org.omg.CORBA.portable.Streamable
{
    public ILogErrorCode value;

    public ILogErrorCodeHolder()
    {
        super();
    }

    public ILogErrorCodeHolder(ILogErrorCode value)
    {
        super();
        this.value = value;
    } // ctor

    /**
     * Replaces value with the shared instance that from_int picks, so value may become IT_ENUM_MAX
     * for an unknown code.
     */
    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = ILogErrorCodeHelper.read(in);
    } // _read

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        ILogErrorCodeHelper.write(out, value);
    } // _write

    public org.omg.CORBA.TypeCode _type()
    {
        return ILogErrorCodeHelper.type();
    } // _type

} // class ILogErrorCodeHolder

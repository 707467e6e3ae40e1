/*
 * Streamable holder for a _ServiceHelper reference, used for out and inout parameters. _read
 * narrows the incoming reference through _ServiceHelperHelper, so it throws BAD_PARAM when the
 * object is of another type.
 */
package com.prilenor.one.services.helper.idl;

final public class _ServiceHelperHolder implements org.omg.CORBA.portable.Streamable
{
    public _ServiceHelper value = null;

    public _ServiceHelperHolder()
    {
    }

    public _ServiceHelperHolder(_ServiceHelper initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = _ServiceHelperHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        _ServiceHelperHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return _ServiceHelperHelper.type();
    }
}

/*
 * Streamable holder that lets an IUsageResultMessage pass through an out or inout parameter. value
 * starts null unless given to the constructor, and _read, _write and _type all delegate to
 * IUsageResultMessageHelper.
 */
package com.prilenor.one.services.helper.idl;

final public class IUsageResultMessageHolder implements org.omg.CORBA.portable.Streamable
{
    public IUsageResultMessage value = null;

    public IUsageResultMessageHolder()
    {
    }

    public IUsageResultMessageHolder(IUsageResultMessage initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = IUsageResultMessageHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IUsageResultMessageHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IUsageResultMessageHelper.type();
    }
}

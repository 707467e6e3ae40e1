/*
 * Streamable holder that lets an IUsageMessage travel as an out or inout parameter. _read replaces
 * value with a newly read message, and _write sends the current one through IUsageMessageHelper.
 */
package com.prilenor.one.services.helper.idl;

final public class IUsageMessageHolder implements org.omg.CORBA.portable.Streamable
{
    public IUsageMessage value = null;

    public IUsageMessageHolder()
    {
    }

    public IUsageMessageHolder(IUsageMessage initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = IUsageMessageHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IUsageMessageHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IUsageMessageHelper.type();
    }
}

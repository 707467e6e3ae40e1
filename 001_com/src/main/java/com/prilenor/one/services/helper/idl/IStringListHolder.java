/*
 * Streamable holder that lets a String array travel as an out or inout parameter. Reading, writing
 * and the TypeCode all go through IStringListHelper, so the count-then-elements form is the same.
 */
package com.prilenor.one.services.helper.idl;

final public class IStringListHolder implements org.omg.CORBA.portable.Streamable
{
    public String value[] = null;

    public IStringListHolder()
    {
    }

    public IStringListHolder(String[] initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = IStringListHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IStringListHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IStringListHelper.type();
    }
}

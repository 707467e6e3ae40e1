/*
 * Holds a String[][] table in a mutable field so it can be passed as a CORBA out or inout
 * argument. All streaming goes through IUuidTableHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IUuidTableHolder implements org.omg.CORBA.portable.Streamable
{
    public String[][] value;

    public IUuidTableHolder()
    {
    }

    public IUuidTableHolder(String[][] that)
    {
        this.value = that;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = IUuidTableHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IUuidTableHelper.write(out,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IUuidTableHelper.type();
    }
}

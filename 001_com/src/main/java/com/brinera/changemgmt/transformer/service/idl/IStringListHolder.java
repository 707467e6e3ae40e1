/*
 * Holds a String array as a Streamable so it can travel as an out or inout IStringList argument.
 * _read replaces value with a newly decoded array. _write needs value to be non-null, because
 * IStringListHelper.write reads its length.
 */
package com.brinera.changemgmt.transformer.service.idl;

public final class IStringListHolder implements org.omg.CORBA.portable.Streamable {
    public String value[];

    public IStringListHolder() {
    }

    public IStringListHolder(String[] initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = com.brinera.changemgmt.transformer.service.idl.IStringListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        com.brinera.changemgmt.transformer.service.idl.IStringListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.brinera.changemgmt.transformer.service.idl.IStringListHelper.type();
    }
}

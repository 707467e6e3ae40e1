/*
 * Holds an IOfficeProductEnum for CORBA out and inout parameters; _read, _write and _type all pass
 * to IOfficeProductEnumHelper, and value is null until it is assigned.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOfficeProductEnumHolder
        implements org.omg.CORBA.portable.Streamable {
    public IOfficeProductEnum value = null;

    public IOfficeProductEnumHolder() {
    }

    public IOfficeProductEnumHolder(IOfficeProductEnum initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IOfficeProductEnumHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IOfficeProductEnumHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IOfficeProductEnumHelper.type();
    }
}

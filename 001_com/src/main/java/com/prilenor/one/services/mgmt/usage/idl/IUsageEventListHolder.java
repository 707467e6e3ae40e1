/*
 * Streamable holder for an IUsageEvent array, used to carry it as an out or inout CORBA parameter.
 * value starts as null, and _read, _write and _type all delegate to IUsageEventListHelper.
 */
package com.prilenor.one.services.mgmt.usage.idl;

public final class IUsageEventListHolder implements org.omg.CORBA.portable.Streamable {
    public com.prilenor.one.mgmt.usage.idl.IUsageEvent[] value = null;
    public IUsageEventListHolder() {
    }

    public IUsageEventListHolder(
        com.prilenor.one.mgmt.usage.idl.IUsageEvent[] initial_value) {
        value = initial_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IUsageEventListHelper.read(in);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IUsageEventListHelper.type();
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IUsageEventListHelper.write(out, value);
    }
}

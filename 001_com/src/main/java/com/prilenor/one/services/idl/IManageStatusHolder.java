/*
 * Streamable holder for one IManageStatus, the CORBA holder form for out and inout arguments of
 * that type. Reading replaces value through IManageStatusHelper, writing sends whatever value
 * holds, and _type reports the helper's enum TypeCode.
 */
package com.prilenor.one.services.idl;

public final class IManageStatusHolder
        implements org.omg.CORBA.portable.Streamable {
    public com.prilenor.one.services.idl.IManageStatus value;

    public IManageStatusHolder() {
    }

    public IManageStatusHolder(com.prilenor.one.services.idl.IManageStatus initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = com.prilenor.one.services.idl.IManageStatusHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        com.prilenor.one.services.idl.IManageStatusHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.prilenor.one.services.idl.IManageStatusHelper.type();
    }

}

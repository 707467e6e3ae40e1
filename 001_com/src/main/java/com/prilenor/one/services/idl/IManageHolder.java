/*
 * Streamable holder for one IManage reference, the CORBA holder form for out and inout arguments.
 * _read, _write and _type all forward to IManageHelper, and _read replaces value.
 */
package com.prilenor.one.services.idl;

public final class IManageHolder
        implements org.omg.CORBA.portable.Streamable {
    public com.prilenor.one.services.idl.IManage value;

    public IManageHolder() {
    }

    public IManageHolder(com.prilenor.one.services.idl.IManage initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream istream) {
        value = com.prilenor.one.services.idl.IManageHelper.read(istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream ostream) {
        com.prilenor.one.services.idl.IManageHelper.write(ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.prilenor.one.services.idl.IManageHelper.type();
    }

}

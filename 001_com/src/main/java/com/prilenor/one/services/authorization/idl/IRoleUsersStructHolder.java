/*
 * Wraps one IRoleUsersStruct so CORBA can pass it as an out or inout argument. _read, _write and
 * _type each delegate to IRoleUsersStructHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleUsersStructHolder implements org.omg.CORBA.portable.Streamable{
    public IRoleUsersStruct value;

    public IRoleUsersStructHolder() {
    }
    public IRoleUsersStructHolder(IRoleUsersStruct initialValue) {
        value = initialValue;
    }
    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IRoleUsersStructHelper.read(i);
    }
    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IRoleUsersStructHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return IRoleUsersStructHelper.type();
    }
}

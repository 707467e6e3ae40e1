/*
 * Wraps one IRoleUsers union so CORBA can pass it as an out or inout argument. Streaming and the
 * TypeCode come from IRoleUsersHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleUsersHolder implements org.omg.CORBA.portable.Streamable{
    public IRoleUsers value;

    public IRoleUsersHolder() {
    }
    public IRoleUsersHolder(IRoleUsers initialValue) {
        value = initialValue;
    }
    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IRoleUsersHelper.read(i);
    }
    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IRoleUsersHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return IRoleUsersHelper.type();
    }
}

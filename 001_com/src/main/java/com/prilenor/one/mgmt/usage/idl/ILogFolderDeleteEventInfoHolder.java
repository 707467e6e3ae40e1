/*
 * Wraps an ILogFolderDeleteEventInfo in a mutable Streamable so CORBA can pass it as an out or
 * inout parameter. _read, _write and _type all delegate to ILogFolderDeleteEventInfoHelper.
 */
package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.TypeCode;

public final class ILogFolderDeleteEventInfoHolder implements org.omg.CORBA.portable.Streamable {

    public ILogFolderDeleteEventInfo value;

    public ILogFolderDeleteEventInfoHolder() {
    }

    public ILogFolderDeleteEventInfoHolder(ILogFolderDeleteEventInfo initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = ILogFolderDeleteEventInfoHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        ILogFolderDeleteEventInfoHelper.write(out, value);
    }

    public TypeCode _type() {
        return ILogFolderDeleteEventInfoHelper.type();
    }

}

/*
 * Wraps one IRoleSearchResults so CORBA can pass it as an out or inout argument. _read, _write and
 * _type each delegate to IRoleSearchResultsHelper, so the wire format is defined there.
 */
package com.prilenor.one.services.authorization.idl;

public final class IRoleSearchResultsHolder implements org.omg.CORBA.portable.Streamable{
    public IRoleSearchResults value;

    public IRoleSearchResultsHolder() {
    }
    public IRoleSearchResultsHolder(IRoleSearchResults initialValue) {
        value = initialValue;
    }
    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = IRoleSearchResultsHelper.read(i);
    }
    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IRoleSearchResultsHelper.write(o,value);
    }
    public org.omg.CORBA.TypeCode _type() {
        return IRoleSearchResultsHelper.type();
    }
}

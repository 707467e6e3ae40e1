/*
 * Holder for passing an IQueryVariableLimitPreferences as an out or inout argument; its stream
 * methods and TypeCode all go to IQueryVariableLimitPreferencesHelper.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IQueryVariableLimitPreferencesHolder
        implements org.omg.CORBA.portable.Streamable {
    public IQueryVariableLimitPreferences value = null;

    public IQueryVariableLimitPreferencesHolder() {
    }

    public IQueryVariableLimitPreferencesHolder(IQueryVariableLimitPreferences initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        // _read replaces value with a newly built struct instead of updating the existing one.
        value = IQueryVariableLimitPreferencesHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        IQueryVariableLimitPreferencesHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IQueryVariableLimitPreferencesHelper.type();
    }
}

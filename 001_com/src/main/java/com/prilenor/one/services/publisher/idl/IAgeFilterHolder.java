/*
 * Wraps a mutable IAgeFilter slot so CORBA out and inout parameters can stream it, passing
 * reading, writing and type lookup to IAgeFilterHelper.
 */
package com.prilenor.one.services.publisher.idl;

//
//Generated from IDL definition of enum "IAgeFilter"
//
public final class IAgeFilterHolder implements org.omg.CORBA.portable.Streamable {
    public IAgeFilter value;

    public IAgeFilterHolder () {
    }

    public IAgeFilterHolder (IAgeFilter val) {
        value = val;
    }

    public void _read (org.omg.CORBA.portable.InputStream in) {
        // Replaces the held value; unknown codes arrive as IT_ENUM_MAX.
        this.value  = IAgeFilterHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out) {
        IAgeFilterHelper.write (out, this.value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return IAgeFilterHelper.type ();
    }
}

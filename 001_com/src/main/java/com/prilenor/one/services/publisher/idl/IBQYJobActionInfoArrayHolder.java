/*
 * Wraps a mutable IBQYJobActionInfo array so it can travel as a CORBA out or inout argument. Every
 * stream operation and the TypeCode lookup go through IBQYJobActionInfoArrayHelper, and _write
 * reads value.length, so a null array cannot be written.
 */
package com.prilenor.one.services.publisher.idl;

//
//Generated from IDL definition of alias "IBQYJobActionInfoArray"
//
public final class IBQYJobActionInfoArrayHolder implements org.omg.CORBA.portable.Streamable {
    public IBQYJobActionInfo[] value;

    public IBQYJobActionInfoArrayHolder () {
    }

    public IBQYJobActionInfoArrayHolder(IBQYJobActionInfo[] val) {
        value = val;
    }

    public void _read (org.omg.CORBA.portable.InputStream in) {
        this.value  = IBQYJobActionInfoArrayHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out) {
        IBQYJobActionInfoArrayHelper.write (out, this.value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return IBQYJobActionInfoArrayHelper.type ();
    }
}

/*
 * Carries one IBQYJobActionInfo for CORBA out and inout parameters: _read overwrites value with a
 * newly read struct, _write sends the current one, and _type reports the cached TypeCode from
 * IBQYJobActionInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IBQYJobActionInfoHolder implements org.omg.CORBA.portable.Streamable {
    public IBQYJobActionInfo value;

    public IBQYJobActionInfoHolder () {
    }

    public IBQYJobActionInfoHolder(IBQYJobActionInfo val) {
        value = val;
    }

    public void _read (org.omg.CORBA.portable.InputStream in) {
        this.value  = IBQYJobActionInfoHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out) {
        IBQYJobActionInfoHelper.write (out, this.value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return IBQYJobActionInfoHelper.type ();
    }
}

/*
 * Wraps an IBQYJobInfo for CORBA out and inout parameters, passing _read, _write and _type to
 * IBQYJobInfoHelper; _read replaces value with a new struct rather than updating the old one.
 */
package com.prilenor.one.services.publisher.idl;

public final class IBQYJobInfoHolder implements org.omg.CORBA.portable.Streamable {
    public IBQYJobInfo value;

    public IBQYJobInfoHolder () {
    }

    public IBQYJobInfoHolder(IBQYJobInfo val) {
        value = val;
    }

    public void _read (org.omg.CORBA.portable.InputStream in) {
        this.value  = IBQYJobInfoHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out) {
        IBQYJobInfoHelper.write (out, this.value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return IBQYJobInfoHelper.type ();
    }
}

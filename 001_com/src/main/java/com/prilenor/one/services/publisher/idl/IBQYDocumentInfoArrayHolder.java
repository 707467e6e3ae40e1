/*
 * Holds an IBQYDocumentInfo array for CORBA out and inout parameters. _read replaces the whole
 * array with a newly read one and _write sends the current array, both through
 * IBQYDocumentInfoArrayHelper, so value must be non-null before _write.
 */
package com.prilenor.one.services.publisher.idl;

//
//Generated from IDL definition of alias "IBQYDocumentInfoArray"
//
public final class IBQYDocumentInfoArrayHolder implements org.omg.CORBA.portable.Streamable {
    public IBQYDocumentInfo[] value;

    public IBQYDocumentInfoArrayHolder () {
    }

    public IBQYDocumentInfoArrayHolder(IBQYDocumentInfo[] val) {
        value = val;
    }

    public void _read (org.omg.CORBA.portable.InputStream in) {
        this.value  = IBQYDocumentInfoArrayHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out) {
        IBQYDocumentInfoArrayHelper.write (out, this.value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return IBQYDocumentInfoArrayHelper.type ();
    }
}

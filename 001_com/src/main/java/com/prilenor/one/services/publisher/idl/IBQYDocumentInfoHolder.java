/*
 * Holds an IBQYDocumentInfo for CORBA out and inout parameters, streaming it with
 * IBQYDocumentInfoHelper and reporting that helper's TypeCode; _read discards the previous value
 * and stores a newly built struct.
 */
package com.prilenor.one.services.publisher.idl;

public final class IBQYDocumentInfoHolder implements org.omg.CORBA.portable.Streamable {
    public IBQYDocumentInfo value;

    public IBQYDocumentInfoHolder () {
    }

    public IBQYDocumentInfoHolder(IBQYDocumentInfo val) {
        value = val;
    }

    public void _read (org.omg.CORBA.portable.InputStream in) {
        this.value  = IBQYDocumentInfoHelper.read (in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream out) {
        IBQYDocumentInfoHelper.write (out, this.value);
    }

    public org.omg.CORBA.TypeCode _type () {
        return IBQYDocumentInfoHelper.type ();
    }
}

/*
 * Gives the common IEncryptedText type a second TypeCode, an alias named under this package, while
 * reading and writing exactly as the common helper does. The encoded bytes are therefore the same
 * under either name. type() builds the alias on first use and caches it.
 */
package com.prilenor.one.component.property.idl;

import com.prilenor.one.common.idl.IEncryptedText;

public class IEncryptedTextHelper {

    private static org.omg.CORBA.TypeCode _type;

    public IEncryptedTextHelper () {
    }

    public static void insert(org.omg.CORBA.Any any, IEncryptedText encryptedText) {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();

        write(out, encryptedText);
    }

    public static IEncryptedText extract(org.omg.CORBA.Any any) {
        // equivalent looks through aliases, so an Any typed with either this alias or the common
        // IEncryptedText TypeCode passes the check.
        if (any.type().equivalent(type())) {
            org.omg.CORBA.portable.InputStream in = any.create_input_stream();
            return read(in);
        } else {
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        }
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null){
            org.omg.CORBA.TypeCode _tm0 = com.prilenor.one.common.idl.IEncryptedTextHelper.type();

            _type = _orb().create_alias_tc(id(), "IEncryptedText", _tm0);
        }
        return _type;
    }

    public static org.omg.CORBA.ORB _orb () {
        return org.omg.CORBA.ORB.init();
    }

    public static String id() {
        return "IDL:com/prilenor/one/component/property/idl/IEncryptedText:1.0";
    }

    public static IEncryptedText read(org.omg.CORBA.portable.InputStream in) {
        // The alias adds no data to the wire, so decoding goes straight to the common helper.
        return com.prilenor.one.common.idl.IEncryptedTextHelper.read(in);
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IEncryptedText value) {
        com.prilenor.one.common.idl.IEncryptedTextHelper.write(out,value);
    }

}

/*
 * Converts ISSOInfo structs to and from CORBA streams and Any values. type() describes the struct
 * as seven members, two string and encrypted-text pairs followed by three booleans, and caches
 * that typecode. read and write walk the same seven fields in the same order, so the typecode,
 * read and write must change together or a reader will misalign. insert and extract wrap the same
 * encoding in an Any.
 */
package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class ISSOInfoHelper
{
    private static TypeCode _type;

    public ISSOInfoHelper ()
    {
    }

    public static void insert (Any any, com.prilenor.one.services.sessionmanager.idl.ISSOInfo that)
    {
        any.type (type ());
        write (any.create_output_stream (), that);
    }

    public static com.prilenor.one.services.sessionmanager.idl.ISSOInfo extract (org.omg.CORBA.Any any)
    {
        // equal is stricter than the equivalent used by the alias helpers in this package: it also
        // compares member names and does not resolve aliases, so only an exactly matching typecode
        // is accepted.
        if (!any.type ().equal (type ()))
            throw new org.omg.CORBA.BAD_TYPECODE
                ("Error inserting/extracting value from typecode.");
        return read (any.create_input_stream ());
    }

    public static TypeCode type ()
    {
        if (_type == null)
        {
            // The array index is the wire position, and the member names recorded here are what
            // equal compares in extract.
            org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[7];
            TypeCode temp0 = IStringHelper.type ();
            _members[0] = new org.omg.CORBA.StructMember ("loginUsername", temp0, null);
            TypeCode temp1 = IEncryptedTextHelper.type ();
            _members[1] = new org.omg.CORBA.StructMember ("loginPassword", temp1, null);
            TypeCode temp2 = IStringHelper.type ();
            _members[2] = new org.omg.CORBA.StructMember ("specifiedUsername", temp2, null);
            TypeCode temp3 = IEncryptedTextHelper.type ();
            _members[3] = new org.omg.CORBA.StructMember ("specifiedPassword", temp3, null);
            // The three flags use the ORB's primitive boolean typecode rather than a helper.
            TypeCode temp4 = _orb ().get_primitive_tc (TCKind.tk_boolean);
            _members[4] = new org.omg.CORBA.StructMember ("useLoginCredential", temp4, null);
            TypeCode temp5 = _orb ().get_primitive_tc (TCKind.tk_boolean);
            _members[5] = new org.omg.CORBA.StructMember ("useUserSpecCredential", temp5, null);
            TypeCode temp6 = _orb ().get_primitive_tc (TCKind.tk_boolean);
            _members[6] = new org.omg.CORBA.StructMember ("allowUserSpecCredential", temp6, null);
            _type = _orb ().create_struct_tc (id (), "ISSOInfo", _members);
        }
        return _type;
    }

    public static ORB _orb ()
    {
        return ORB.init ();
    }

    public static String id ()
    {
        return "IDL:com/prilenor/one/services/sessionmanager/idl/ISSOInfo:1.0";
    }

    public static com.prilenor.one.services.sessionmanager.idl.ISSOInfo read (InputStream istream)
    {
        // Fields are filled one at a time from the stream; if a read throws partway, the exception
        // propagates and no value is returned.
        com.prilenor.one.services.sessionmanager.idl.ISSOInfo value = new com.prilenor.one.services.sessionmanager.idl.ISSOInfo ();
        value.loginUsername = IStringHelper.read (istream);
        value.loginPassword = IEncryptedTextHelper.read (istream);
        value.specifiedUsername = IStringHelper.read (istream);
        value.specifiedPassword = IEncryptedTextHelper.read (istream);
        // The flags are read in the order they are written; because all three share a type,
        // swapping two of these lines would silently swap their values.
        value.useLoginCredential = istream.read_boolean ();
        value.useUserSpecCredential = istream.read_boolean ();
        value.allowUserSpecCredential = istream.read_boolean ();
        return value;
    }

    public static void write (OutputStream ostream, com.prilenor.one.services.sessionmanager.idl.ISSOInfo value)
    {
        IStringHelper.write (ostream, value.loginUsername);
        IEncryptedTextHelper.write (ostream, value.loginPassword);
        IStringHelper.write (ostream, value.specifiedUsername);
        IEncryptedTextHelper.write (ostream, value.specifiedPassword);
        ostream.write_boolean (value.useLoginCredential);
        ostream.write_boolean (value.useUserSpecCredential);
        ostream.write_boolean (value.allowUserSpecCredential);
    }

}

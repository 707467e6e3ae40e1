/*
 * Marshals IEncryptedText as a boolean flag followed by the text written through IStringHelper, in
 * the same order the cached struct TypeCode lists its two members. insert tags the Any with that
 * TypeCode before writing, and extract checks it first and throws BAD_TYPECODE on a mismatch.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

/**
 * A text value together with a flag telling whether it is encrypted.
 */
public class IEncryptedTextHelper {
  private static TypeCode _type;

  public IEncryptedTextHelper () {}

  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.common.idl.IEncryptedText that) {
    any.type (type());
    write (any.create_output_stream(), that);
  }

  public static com.prilenor.one.common.idl.IEncryptedText extract(org.omg.CORBA.Any any) {
    if ( ! any.type().equal (type()))
       throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    // Built on the first call and kept in _type. The text member reuses IStringHelper's TypeCode
    // so both descriptions agree.
    if (_type == null) {

      StructMember[] _members = new StructMember[2];

        TypeCode _member = null;

          _member = _orb().get_primitive_tc(TCKind.tk_boolean);
          _members[0] = new StructMember("isEncrypted",_member,null);
         _member = com.prilenor.one.common.idl.IStringHelper.type();
          _members[1] = new StructMember("text",_member,null);
      _type = _orb().create_struct_tc(id(), "IEncryptedText",_members);
    }

    return _type;
  }

  public static ORB _orb() {
       return ORB.init();
  }

  public static String id() {
    return "IDL:com/prilenor/one/common/idl/IEncryptedText:1.0";
  }

  public static com.prilenor.one.common.idl.IEncryptedText read(org.omg.CORBA.portable.InputStream _in) {
    com.prilenor.one.common.idl.IEncryptedText s = new com.prilenor.one.common.idl.IEncryptedText();

         // The flag is read as stored, and the text is taken as it arrives whether or not
         // isEncrypted is true, with no decryption here.
         s.isEncrypted = _in.read_boolean();
        s.text = com.prilenor.one.common.idl.IStringHelper.read(_in);
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out, com.prilenor.one.common.idl.IEncryptedText s) {

     _out.write_boolean(s.isEncrypted);
      com.prilenor.one.common.idl.IStringHelper.write(_out, s.text);
  }
} // class IEncryptedTextHelper

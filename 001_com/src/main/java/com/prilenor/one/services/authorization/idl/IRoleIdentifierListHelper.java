/*
 * Converts arrays of IRoleIdentifier to and from CORBA streams and Any values, marshalling them as
 * a length-prefixed sequence aliased under the IRoleIdentifierList repository id. insert and
 * extract wrap write and read with the type code from type(), which is built on first use and
 * cached in _type; element encoding is delegated to IRoleIdentifierHelper.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IRoleIdentifierListHelper
{
  private static TypeCode _type = null;

  public static void insert(Any a, IRoleIdentifier[] that)
  {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static IRoleIdentifier[] extract(Any a)
  {
    if (!a.type().equivalent(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null) {
      TypeCode tmp0 = IRoleIdentifierHelper.type();

      TypeCode tmp1 = _orb().create_sequence_tc(0, tmp0);
      String s = id();
      // The unbounded sequence (bound 0) is wrapped in an alias so the type code carries this
      // list's own repository id and name.
      _type = _orb().create_alias_tc(s, "IRoleIdentifierList", tmp1);
    }
    return _type
            ;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/authorization/idl/IRoleIdentifierList:1.0";
  }

  public static IRoleIdentifier[] read(InputStream istream)
  {
    IRoleIdentifier[] value = null;

    // Wire format is an unsigned count followed by that many elements; for a count of 3 the loop
    // makes three IRoleIdentifierHelper.read calls, mirroring the count and element writes in
    // write.
    int length = istream.read_ulong();
    value = new IRoleIdentifier[length];
    try {
      // content_type() throws BadKind if the type code is not a sequence/alias
      type().content_type();
      for (int i = 0; i < length; i++)
        value[i] = IRoleIdentifierHelper.read(istream);
    }
    catch (BadKind ex) {
    }
    return value;
  }

  public static void write(OutputStream ostream, IRoleIdentifier[] value)
  {
    ostream.write_ulong(value.length);
    for (int i = 0; i < value.length; i++)
      IRoleIdentifierHelper.write(ostream, value[i]);
  }
}

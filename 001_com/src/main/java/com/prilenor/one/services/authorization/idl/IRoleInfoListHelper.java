/*
 * Marshals IRoleInfo arrays as an unbounded CORBA sequence aliased under the IRoleInfoList
 * repository id, with each element encoded by IRoleInfoHelper. The type code is built once from
 * IRoleInfoHelper.type() and cached; insert and extract wrap write and read around an Any.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IRoleInfoListHelper
{
  private static TypeCode _type = null;

  public static void insert(Any a, IRoleInfo[] that)
  {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static IRoleInfo[] extract(Any a)
  {
    // equivalent is used here, so an Any whose type code matches once aliases are resolved is
    // accepted.
    if (!a.type().equivalent(type()))
      throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(a.create_input_stream());
  }

  public static TypeCode type()
  {
    if (_type == null) {
      TypeCode tmp0 = IRoleInfoHelper.type();

      TypeCode tmp1 = _orb().create_sequence_tc(0, tmp0);
      String s = id();
      _type = _orb().create_alias_tc(s, "IRoleInfoList", tmp1);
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
    return "IDL:com/prilenor/one/services/authorization/idl/IRoleInfoList:1.0";
  }

  public static IRoleInfo[] read(InputStream istream)
  {
    IRoleInfo[] value = null;

    // Reads an unsigned count and then that many structs; a count of 0 gives a zero-length array
    // rather than null.
    int length = istream.read_ulong();
    value = new IRoleInfo[length];
    try {
      // content_type() throws BadKind if the type code is not a sequence/alias
      type().content_type();
      for (int i = 0; i < length; i++)
        value[i] = IRoleInfoHelper.read(istream);
    }
    catch (BadKind ex) {
    }
    return value;
  }

  public static void write(OutputStream ostream, IRoleInfo[] value)
  {
    ostream.write_ulong(value.length);
    for (int i = 0; i < value.length; i++)
      IRoleInfoHelper.write(ostream, value[i]);
  }
}

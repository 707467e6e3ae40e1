/*
 * Follows the same pattern for byte arrays: an alias TypeCode named IByteArray over the common
 * IByteArrayHelper's TypeCode, with read and write passed straight through to that helper. insert
 * and extract use the alias to tag and check an Any. The skeleton's methodHandler parameters and
 * result both move through read and write here.
 */
package com.brinera.wsearch.keywords.service.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IByteArrayHelper
{
  private static String  _id = "IDL:com/brinera/wsearch/keywords/service/idl/IByteArray:1.0";

  public static void insert (Any a, byte[] that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static byte[] extract (Any a)
  {
    if (!a.type ().equivalent (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The base TypeCode is fetched first because the alias wraps it; the finished alias is
      // cached in __typeCode after the first call.
      TypeCode original = com.brinera.wsearch.common.idl.IByteArrayHelper.type ();
      __typeCode = _orb ().create_alias_tc (id (), "IByteArray", original);
    }
    return __typeCode;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }

  public static String id ()
  {
    return _id;
  }

  public static byte[] read (InputStream istream)
  {
    return com.brinera.wsearch.common.idl.IByteArrayHelper.read (istream);
  }

  public static void write (OutputStream ostream, byte[] value)
  {
    com.brinera.wsearch.common.idl.IByteArrayHelper.write (ostream, value);
  }

}

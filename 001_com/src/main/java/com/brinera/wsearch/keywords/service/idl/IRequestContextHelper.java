/*
 * Registers the request context type under this package's repository id as an alias, with reading
 * and writing handed to com.prilenor.one.common.idl.IRequestContextHelper, so the stream format is
 * that helper's. The skeleton reads each call's context through read before the method id and
 * parameters. That read must therefore consume exactly the bytes that were written for the
 * context, and nothing more.
 */
package com.brinera.wsearch.keywords.service.idl;

import com.prilenor.one.common.idl.IRequestContext;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class IRequestContextHelper
{
  private static String  _id = "IDL:com/brinera/wsearch/keywords/service/idl/IRequestContext:1.0";

  public static void insert (Any a, IRequestContext that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static IRequestContext extract (Any a)
  {
    // A mismatched Any type raises BAD_TYPECODE before any bytes are read.
    if (!a.type ().equivalent (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (a.create_input_stream ());
  }

  private static TypeCode __typeCode = null;
  public static TypeCode type ()
  {
    if (__typeCode == null)
    {
      TypeCode original = com.prilenor.one.common.idl.IRequestContextHelper.type ();
      __typeCode = _orb ().create_alias_tc (id (), "IRequestContext", original);
    }
    return __typeCode;
  }

  public static ORB _orb()
  {
    // ORB.init() with no arguments returns the singleton ORB, which is enough for creating
    // TypeCodes.
    return ORB.init();
  }

  public static String id ()
  {
    return _id;
  }

  public static IRequestContext read (InputStream istream)
  {
    return com.prilenor.one.common.idl.IRequestContextHelper.read (istream);
  }

  public static void write (OutputStream ostream, IRequestContext value)
  {
    com.prilenor.one.common.idl.IRequestContextHelper.write (ostream, value);
  }

}

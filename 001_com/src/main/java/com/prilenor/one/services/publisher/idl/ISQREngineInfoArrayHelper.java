/*
 * Marshals arrays of ISQREngineInfo as an unbounded CORBA sequence wrapped in the
 * ISQREngineInfoArray alias. write and read carry a ulong length followed by each element through
 * ISQREngineInfoHelper, so both must keep that order. insert and extract move the same encoding
 * into and out of an Any tagged with the cached type().
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

public class ISQREngineInfoArrayHelper
{
  private static TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, ISQREngineInfo[] s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  }

  public static ISQREngineInfo[] extract (org.omg.CORBA.Any any)
  {
    // equivalent strips aliases before comparing, so an Any typed as a plain sequence of the same
    // struct is also accepted.
    if (!any.type ().equivalent (type ()))
      throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_type == null)
    {
      // type code for the element is needed
      TypeCode _member = ISQREngineInfoHelper.type ();
      // type code for the sequence <type>
      TypeCode _sequence = _orb ().create_sequence_tc (0, _member);
      // and now the alias itself
      _type = _orb ().create_alias_tc ("IDL:com/prilenor/one/services/publisher/idl/ISQREngineInfoArray:1.0", "ISQREngineInfoArray" , _sequence);
    }
    return _type;
  }

  public static ORB _orb()
  {
    return ORB.init();
  }
  public static String id ()
  {
    return "IDL:com/prilenor/one/services/publisher/idl/ISQREngineInfoArray:1.0";
  }
  public static ISQREngineInfo[] read (org.omg.CORBA.portable.InputStream in)
  {
    // The element count comes first; a stream holding 2 entries yields a two-slot array filled in
    // order.
    int _len0 = in.read_ulong ();
    ISQREngineInfo _val[] = new ISQREngineInfo[_len0];
    try
    {
      type().content_type();
      for (int _o1 = 0;_o1 < _val.length; ++_o1)
      {
        _val[_o1] = com.prilenor.one.services.publisher.idl.ISQREngineInfoHelper.read (in);
      }
    }
    catch ( org.omg.CORBA.TypeCodePackage.BadKind ex )
    {
    }
    return (ISQREngineInfo[])_val;
  }
  public static void write (org.omg.CORBA.portable.OutputStream out, ISQREngineInfo[] s)
  {
    // A null array fails here with NullPointerException, so sending no elements takes an empty
    // array.
    out.write_ulong (s.length);
    for (int i = 0; i < s.length; i++)
    {
      com.prilenor.one.services.publisher.idl.ISQREngineInfoHelper.write (out, s[i]);
    }
  }

}

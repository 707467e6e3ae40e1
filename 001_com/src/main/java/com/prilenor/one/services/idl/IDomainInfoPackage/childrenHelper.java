/*
 * Marshals a sequence of IDomainInfo values to and from CORBA streams and Any values, and builds
 * the matching TypeCode on first use. write emits the element count as an unsigned long and then
 * each element through IDomainInfoHelper, and read takes them back in that same order. The
 * TypeCode is cached in a static field that insert, extract and the holder class all share.
 */
package com.prilenor.one.services.idl.IDomainInfoPackage;

import com.prilenor.one.services.idl.IDomainInfo;
import com.prilenor.one.services.idl.IDomainInfoHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class childrenHelper
{
  /**
   * Cached sequence TypeCode; it stays null until type() first runs.
   */
  private static TypeCode _type = null;
  public static void insert (Any any, IDomainInfo[] that)
  {
    any.type (type ());
    write (any.create_output_stream (), that);
  }

  public static IDomainInfo[] extract (Any any)
  {
    // Only an Any whose TypeCode equals this sequence type is accepted; any other Any raises
    // BAD_TYPECODE before a byte is read.
    if ( !any.type ().equal (type ()))
      throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
    return read (any.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_type == null)
    {
      // recursive type
      TypeCode _tmp = _orb ().create_recursive_tc ("IDL:com/prilenor/one/services/idl/IDomainInfo:1.0");
          // A bound of 0 makes an unbounded sequence whose element type refers back to IDomainInfo
          // by repository id.
          _type = _orb().create_sequence_tc(0, _tmp);
    }
    return _type;
  }

  public static ORB _orb ()
  {
    return ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/idl/IDomainInfo/children:1.0";
  }

  public static IDomainInfo[] read (InputStream istream)
  {
    IDomainInfo value[] = null;
    // The length prefix sizes the array, so a count of 3 allocates three slots and reads three
    // elements in order, and a count of 0 yields an empty array.
    int _len0 = istream.read_ulong ();
    value = new IDomainInfo[_len0];
    try
    {
      // content_type can throw BadKind, which the catch below absorbs, leaving the array as filled
      // so far.
      type ().content_type ();
      for(int r=0; r<_len0 ; r++)
        value[r] = IDomainInfoHelper.read(istream);
    }catch(BadKind ex){}
    return value;
  }

  public static void write (OutputStream ostream, IDomainInfo[] value)
  {
    // value must be non-null; its length becomes the prefix that read takes back first.
    ostream.write_ulong (value.length);
    for( int s = 0; s < value.length; ++s)
      IDomainInfoHelper.write(ostream, value[s]);
  }

}

/*
 * Marshals arrays of IProductInfo as an unbounded sequence aliased to the name IProductInfoList,
 * and moves them into and out of Any values. The type code wraps the struct type from
 * IProductInfoHelper, and read and write put a count before the elements, handing each element to
 * that helper.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;

public class IProductInfoListHelper
{
  private static TypeCode _type;

  public static void insert(Any any,
                            IProductInfo[] val) {
    any.type(type());
    write(any.create_output_stream(),val);
  }

  public static IProductInfo[] extract(Any any) {
    // equivalent, unlike equal, also accepts an Any tagged with the bare sequence type or another
    // alias of it.
    if ( !any.type().equivalent(type()) ) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      // Get the sequence
      TypeCode type = IProductInfoHelper.type();
      
      // Bound 0 makes the sequence unbounded.
      TypeCode anonSeq = _orb().create_sequence_tc(0, type); 
      _type = _orb().create_alias_tc(id(), "IProductInfoList", anonSeq);
    }
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return ORB.init();
  }

  public static String id() { return "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductInfoList:1.0"; }

  public static IProductInfo[] read(org.omg.CORBA.portable.InputStream istream) {
    IProductInfo[] value = null;
    // read_ulong returns an int, so a count above Integer.MAX_VALUE arrives negative (0xFFFFFFFF
    // reads as -1) and is refused with MARSHAL.
    int len = istream.read_ulong();
    if (len < 0) throw new MARSHAL("Invalid sequence length.");
    java.util.ArrayList elements = new java.util.ArrayList();
    try {
      type().content_type();
      for (int i=0; i<len; i++){
        elements.add(IProductInfoHelper.read(istream));
      }
    } catch (BadKind bk) {
      // type() will not throw.
 
    }
    // Elements stay in stream order; a count of zero yields an empty array, never null.
    value = (com.prilenor.one.services.globalservicemanager.idl.IProductInfo[])
        elements.toArray(new com.prilenor.one.services.globalservicemanager.idl.IProductInfo[elements.size()]);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           IProductInfo[] value) {
    // The count goes first so read knows how many elements to take.
    ostream.write_ulong(value.length);
    for (int i=0; i<value.length; i++) {
      IProductInfoHelper.write(ostream, value[i]);
    }
  }
}

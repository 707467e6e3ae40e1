/*
 * Marshals arrays of IProductLocator references as an unbounded sequence aliased to the name
 * IProductLocatorList, and moves them into and out of Any values. Each element is read or written
 * through IProductLocatorHelper, so incoming references arrive already narrowed, and a count comes
 * before the elements on the wire.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.TypeCodePackage.BadKind;

public class IProductLocatorListHelper
{
  private static TypeCode _type;

  public static void insert(Any any,
                            IProductLocator[] val) {
    any.type(type());
    write(any.create_output_stream(),val);
  }

  public static IProductLocator[] extract(Any any) {
    // equivalent lets an Any tagged with the plain sequence type, or another alias of it, pass the
    // check.
    if ( !any.type().equivalent(type()) ) throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      // Get the sequence
      TypeCode type = IProductLocatorHelper.type();
      
      // Bound 0 means the sequence has no maximum length.
      TypeCode anonSeq = _orb().create_sequence_tc(0, type); 
      _type = _orb().create_alias_tc(id(), "IProductLocatorList", anonSeq);
    }
    return _type;
 
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return ORB.init();
  }

  public static String id() { return "IDL:com/prilenor/one/services/globalservicemanager/idl/IProductLocatorList:1.0"; }

  public static IProductLocator[] read(org.omg.CORBA.portable.InputStream istream) {
    IProductLocator[] value = null;
    // A count above Integer.MAX_VALUE comes back negative from read_ulong, for instance 0xFFFFFFFF
    // as -1, and triggers MARSHAL.
    int len = istream.read_ulong();
    if (len < 0) throw new MARSHAL("Invalid sequence length.");
    java.util.ArrayList elements = new java.util.ArrayList();
    try {
      type().content_type();
      for (int i=0; i<len; i++){
        elements.add(IProductLocatorHelper.read(istream));
      }
    } catch (BadKind bk) {
      // type() will not throw.
 
    }
    // References keep their stream order; a zero count gives an empty array rather than null.
    value = (com.prilenor.one.services.globalservicemanager.idl.IProductLocator[])
        elements.toArray(new com.prilenor.one.services.globalservicemanager.idl.IProductLocator[elements.size()]);
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream ostream,
                           IProductLocator[] value) {
    // The count must precede the references, matching what read consumes first.
    ostream.write_ulong(value.length);
    for (int i=0; i<value.length; i++) {
      IProductLocatorHelper.write(ostream, value[i]);
    }
  }
}

/*
 * Marshals arrays of IResourceTypeInfo as an unbounded CORBA sequence aliased under the
 * IResourceTypeInfoList repository id. write emits the element count as an unsigned long, then
 * each struct through IResourceTypeInfoHelper, and read rebuilds the array from the same layout.
 * The alias TypeCode is built on first use and cached in a static field.
 */
package com.prilenor.one.services.idl;

public class IResourceTypeInfoListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.idl.IResourceTypeInfo[] that)
  {
    any.type (type ());
    write (any.create_output_stream (), that);
  }

  public static com.prilenor.one.services.idl.IResourceTypeInfo[] extract (org.omg.CORBA.Any any)
  {
    // equivalent compares TypeCodes with aliases resolved, so an Any typed as the bare sequence is
    // also accepted.
    if ( any.type().equivalent( type() ) )
          return read (any.create_input_stream ());
    else
          throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type != null)
      return _type;

    // A bound of 0 makes the sequence unbounded; the alias gives it this list's id and name.
    _type = _orb().create_alias_tc( id(), "IResourceTypeInfoList", _orb().create_sequence_tc(0, com.prilenor.one.services.idl.IResourceTypeInfoHelper.type() ) );
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/idl/IResourceTypeInfoList:1.0";
  }

  public static com.prilenor.one.services.idl.IResourceTypeInfo[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // The length prefix sizes the array before any element is read; for example, a prefix of 3
    // leads to three struct reads in order.
    com.prilenor.one.services.idl.IResourceTypeInfo value[] = new com.prilenor.one.services.idl.IResourceTypeInfo[istream.read_ulong ()];
    try
    {
      // If content_type throws BadKind, the loop is skipped and the array comes back with every
      // slot null.
      type().content_type();
      for (int i = 0; i < value.length; i++)
        value[i] = com.prilenor.one.services.idl.IResourceTypeInfoHelper.read (istream);
    }
    catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {}
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.idl.IResourceTypeInfo[] value)
  {
    // value must not be null; an empty array writes only the count 0.
    ostream.write_ulong (value.length);
    for (int i = 0; i < value.length; i++)
      com.prilenor.one.services.idl.IResourceTypeInfoHelper.write (ostream, value[i]);
  }

}

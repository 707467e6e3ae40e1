/*
 * Marshals arrays of IResourceTypeVersion as an unbounded CORBA sequence aliased under the
 * IResourceTypeVersionList repository id. write emits the element count as an unsigned long, then
 * each struct through IResourceTypeVersionHelper, and read rebuilds the array from that layout.
 * The alias TypeCode is built on first use and cached in a static field.
 */
package com.prilenor.one.services.idl;

public class IResourceTypeVersionListHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.prilenor.one.services.idl.IResourceTypeVersion[] that)
  {
    any.type (type ());
    write (any.create_output_stream (), that);
  }

  public static com.prilenor.one.services.idl.IResourceTypeVersion[] extract (org.omg.CORBA.Any any)
  {
    // equivalent compares TypeCodes with aliases resolved, so an Any typed as the plain sequence
    // is accepted too.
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
    _type = _orb().create_alias_tc( id(), "IResourceTypeVersionList", _orb().create_sequence_tc(0, com.prilenor.one.services.idl.IResourceTypeVersionHelper.type() ) );
    return _type;
  }

  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init();
  }

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/idl/IResourceTypeVersionList:1.0";
  }

  public static com.prilenor.one.services.idl.IResourceTypeVersion[] read (org.omg.CORBA.portable.InputStream istream)
  {
    // The count prefix fixes the array size before any element is read; for example, a prefix of 2
    // leads to two struct reads.
    com.prilenor.one.services.idl.IResourceTypeVersion value[] = new com.prilenor.one.services.idl.IResourceTypeVersion[istream.read_ulong ()];
    try
    {
      // If content_type throws BadKind, the loop is skipped and the array comes back with every
      // slot null.
      type().content_type();
      for (int i = 0; i < value.length; i++)
        value[i] = com.prilenor.one.services.idl.IResourceTypeVersionHelper.read (istream);
    }
    catch (org.omg.CORBA.TypeCodePackage.BadKind ex) {}
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.idl.IResourceTypeVersion[] value)
  {
    // value must not be null; an empty array writes only the count 0.
    ostream.write_ulong (value.length);
    for (int i = 0; i < value.length; i++)
      com.prilenor.one.services.idl.IResourceTypeVersionHelper.write (ostream, value[i]);
  }

}

/*
 * Marshals IUsageFilterCriteria values to and from CORBA streams and Any containers, and describes
 * them with a struct TypeCode. insert and extract wrap write and read, and they set or check the
 * TypeCode that type() builds once and caches in a static field. On the wire the objectTypes list
 * comes first, then one boolean, so type(), read and write must list the fields in the same order.
 */
package com.prilenor.one.services.mgmt.usage.idl;

public class IUsageFilterCriteriaHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert(org.omg.CORBA.Any any, com.prilenor.one.services.mgmt.usage.idl.IUsageFilterCriteria s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.prilenor.one.services.mgmt.usage.idl.IUsageFilterCriteria extract(org.omg.CORBA.Any any)
  {
    // An Any whose TypeCode does not equal this struct's is rejected before any read, with the
    // same message used for both directions.
    if (!any.type().equal(type())) throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
    return read(any.create_input_stream());
  }

  public static org.omg.CORBA.TypeCode type()
  {
    // The TypeCode is built only when the cache is empty; later calls return the cached instance.
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      _tcOf_members0 = IUuidListHelper.type();
      members[ 0 ] = new org.omg.CORBA.StructMember(
         "objectTypes",
         _tcOf_members0,
         null);
      members[ 1 ] = new org.omg.CORBA.StructMember(
         "isTrackAllMetatypesEnabled",
         _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean),
        null);
      _type = _orb().create_struct_tc(id(), "IUsageFilterCriteria", members);
    }
    return _type;
  }
  public static org.omg.CORBA.ORB _orb()
  {
    return org.omg.CORBA.ORB.init( );

  }

  public static String id()
  {
    return "IDL:com/prilenor/one/services/mgmt/usage/idl/IUsageFilterCriteria:1.0";
  }

  public static com.prilenor.one.services.mgmt.usage.idl.IUsageFilterCriteria read(org.omg.CORBA.portable.InputStream input)
  {
    com.prilenor.one.services.mgmt.usage.idl.IUsageFilterCriteria s = new com.prilenor.one.services.mgmt.usage.idl.IUsageFilterCriteria();
    s.objectTypes = IUuidListHelper.read( input );
    // Read order mirrors write: the list first, then the flag.
    s.isTrackAllMetatypesEnabled = input.read_boolean( );
    return s;
  }

  public static void write(org.omg.CORBA.portable.OutputStream output, com.prilenor.one.services.mgmt.usage.idl.IUsageFilterCriteria s)
  {
    IUuidListHelper.write( output, s.objectTypes );
    output.write_boolean( s.isTrackAllMetatypesEnabled );
  }

}

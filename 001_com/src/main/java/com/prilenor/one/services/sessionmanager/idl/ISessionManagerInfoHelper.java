/*
 * Marshals ISessionManagerInfo structs to and from CORBA streams and Any values. The struct
 * TypeCode is built once with one member, serviceInfo, whose type comes from the business service
 * info helper, and it is then cached. extract checks an Any against that TypeCode before reading.
 * read and write pass the single field to IBusinessServiceInfoHelper, so the wire form is exactly
 * that nested value.
 */
package com.prilenor.one.services.sessionmanager.idl;

public class ISessionManagerInfoHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any a, com.prilenor.one.services.sessionmanager.idl.ISessionManagerInfo that)
  {
    a.type (type ());
    write (a.create_output_stream (), that);
  }

  public static com.prilenor.one.services.sessionmanager.idl.ISessionManagerInfo extract (org.omg.CORBA.Any a)
  {
    if ( !a.type().equal( type() ))
    {
      throw new org.omg.CORBA.BAD_TYPECODE( "Error inserting/extracting value from typecode." );
    }
    return read (a.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // One entry per struct field; the array order fixes the member order in the TypeCode and
      // must match the order read and write use.
      org.omg.CORBA.StructMember[] temp = new org.omg.CORBA.StructMember[1];

		org.omg.CORBA.TypeCode typeRef;

		typeRef = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.type();
		temp[0] = new org.omg.CORBA.StructMember ("serviceInfo", typeRef, null);
      _type = _orb().create_struct_tc (id(), "ISessionManagerInfo", temp);
    }
    return _type;
  }

	public static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

  public static String id ()
  {
    return "IDL:com/prilenor/one/services/sessionmanager/idl/ISessionManagerInfo:1.0";
  }

  public static com.prilenor.one.services.sessionmanager.idl.ISessionManagerInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    // Each read builds a new struct that shares nothing with earlier results.
    com.prilenor.one.services.sessionmanager.idl.ISessionManagerInfo value = new com.prilenor.one.services.sessionmanager.idl.ISessionManagerInfo ();
    value.serviceInfo = com.prilenor.one.services.idl.IBusinessServiceInfoHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.prilenor.one.services.sessionmanager.idl.ISessionManagerInfo value)
  {
    com.prilenor.one.services.idl.IBusinessServiceInfoHelper.write (ostream, value.serviceInfo);
  }

}

/*
 * Marshals the ITypeID struct as two consecutive IString fields, typeId then appName, and moves it
 * in and out of an Any. type() builds and caches a struct TypeCode whose two members both take the
 * IStringHelper alias TypeCode. read and write must keep the same field order as that member list,
 * because nothing on the wire marks which field is which.
 */
package com.prilenor.one.services.logger.idl;

public class ITypeIDHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, ITypeID that)
    {
	any.type (type ());
	write (any.create_output_stream (), that);
    }

    public static ITypeID extract(org.omg.CORBA.Any any)
    {
	// equal demands an exact TypeCode match, names included, unlike the equivalent check in the
	// array helpers.
	if (!any.type ().equal (type ()))
	    throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
	return read (any.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type()
    {
	if (_type == null)
	{
	    // Both members use the IString alias, so the struct TypeCode records that alias for each
	    // field.
	    org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
	    org.omg.CORBA.TypeCode _tcOf_members0 = null;
	    _tcOf_members0 = IStringHelper.type ();
	    members[0] = new org.omg.CORBA.StructMember ("typeId",
		    _tcOf_members0, null);
	    org.omg.CORBA.TypeCode _tcOf_members1 = null;
	    _tcOf_members1 = IStringHelper.type ();
	    members[1] = new org.omg.CORBA.StructMember ("appName",
		    _tcOf_members1, null);
	    _type = _orb ().create_struct_tc (ITypeIDHelper.id (), "ITypeID",
		    members);
	}
	return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
	return org.omg.CORBA.ORB.init ();
    }

    public static String id()
    {
	return "IDL:com/prilenor/one/services/logger/idl/ITypeID:1.0";
    }

    public static ITypeID read(
	    org.omg.CORBA.portable.InputStream istream)
    {
	ITypeID value = new ITypeID ();
	// typeId is read before appName, matching write and the member order in type().
	value.typeId = IStringHelper.read (istream);
	value.appName = IStringHelper.read (istream);
	return value;
    }

    public static void write(
	    org.omg.CORBA.portable.OutputStream ostream, ITypeID value)
    {
	// A null value throws NullPointerException before either field is written.
	IStringHelper.write (ostream, value.typeId);
	IStringHelper.write (ostream, value.appName);
    }

}

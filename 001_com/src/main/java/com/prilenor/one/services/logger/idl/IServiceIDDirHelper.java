/*
 * Marshals the IServiceIDDir struct, a serviceId string followed by an iidDirs string array, and
 * moves it in and out of an Any. type() builds and caches a struct TypeCode whose two members
 * reuse the IStringHelper and IStringArrHelper TypeCodes. read and write visit the fields in that
 * same member order, and the untagged wire layout depends on it.
 */
package com.prilenor.one.services.logger.idl;

public class IServiceIDDirHelper
{
    private static org.omg.CORBA.TypeCode _type = null;

    public static void insert(org.omg.CORBA.Any any, IServiceIDDir that)
    {
	any.type (type ());
	write (any.create_output_stream (), that);
    }

    public static IServiceIDDir extract(org.omg.CORBA.Any any)
    {
	// equal requires every TypeCode parameter to match, names included, where the array helpers
	// use the looser equivalent.
	if (!any.type ().equal (type ()))
	    throw new org.omg.CORBA.BAD_TYPECODE ("Error inserting/extracting value from typecode.");
	return read (any.create_input_stream ());
    }

    public static org.omg.CORBA.TypeCode type()
    {
	if (_type == null)
	{
	    // The member order here must match read and write below, because struct fields go on the
	    // wire in declaration order with no field tags.
	    org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
	    org.omg.CORBA.TypeCode _tcOf_members0 = null;
	    _tcOf_members0 = IStringHelper.type ();
	    members[0] = new org.omg.CORBA.StructMember ("serviceId",
		    _tcOf_members0, null);
	    org.omg.CORBA.TypeCode _tcOf_members1 = null;
	    _tcOf_members1 = IStringArrHelper.type ();
	    members[1] = new org.omg.CORBA.StructMember ("iidDirs", _tcOf_members1,
		    null);
	    _type = _orb ().create_struct_tc (IServiceIDDirHelper.id (),
		    "IServiceIDDir", members);
	}
	return _type;
    }

    public static org.omg.CORBA.ORB _orb()
    {
	return org.omg.CORBA.ORB.init ();
    }

    public static String id()
    {
	return "IDL:com/prilenor/one/services/logger/idl/IServiceIDDir:1.0";
    }

    public static IServiceIDDir read(
	    org.omg.CORBA.portable.InputStream istream)
    {
	IServiceIDDir value = new IServiceIDDir ();
	// serviceId must be read before iidDirs; swapping these two lines would misparse every struct.
	value.serviceId = IStringHelper.read (istream);
	value.iidDirs = IStringArrHelper.read (istream);
	return value;
    }

    public static void write(
	    org.omg.CORBA.portable.OutputStream ostream, IServiceIDDir value)
    {
	// A null value throws NullPointerException here, before any bytes are written.
	IStringHelper.write (ostream, value.serviceId);
	IStringArrHelper.write (ostream, value.iidDirs);
    }

}

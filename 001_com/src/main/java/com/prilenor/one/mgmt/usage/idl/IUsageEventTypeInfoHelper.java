package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals IUsageEventTypeInfo as an IUuid id followed by an IString name.
 */
public class IUsageEventTypeInfoHelper
{

	private static TypeCode _type;


  /**
  * This method is used to insert an IUsageEventTypeInfo instance into an Any. 
  */
	public static void insert (Any a, IUsageEventTypeInfo that)
	{
		a.type (type ());
		write (a.create_output_stream (), that);
	}


  /**
  * This method is used to extract an IUsageEventTypeInfo instance out of an Any. 
  */
	public static IUsageEventTypeInfo extract (Any a)
	{
		// Strict equal(), so an Any typed with an alias of this struct is rejected.
		if (!a.type ().equal (type ()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (a.create_input_stream ());
	}


  /**
  * This method is used to get the TypeCode describing the struct IUsageEventTypeInfo. 
  */
	public static TypeCode type()
	{
		if (_type == null)
    {
			// The member order, id then name, must match read() and write().
			StructMember[] members = new StructMember[2];
			TypeCode member_type;

			member_type = IUuidHelper.type ();
			members[0] = new StructMember
				("id",
				 member_type,
				 null
        );

			member_type = IStringHelper.type ();
			members[1] = new StructMember
				("name",
				 member_type,
				 null
        );

			_type = _orb().create_struct_tc (IUsageEventTypeInfoHelper.id (), "IUsageEventTypeInfo", members);
    }
		return _type;
	}


  /**
  * This method returns the singleton ORB. 
  */
	public static ORB _orb()
	{
		return ORB.init();
	}


  /**
  * This method returns the repository id of the struct. 
  */
	public static String id()
	{
		return "IDL:com/prilenor/one/mgmt/usage/idl/IUsageEventTypeInfo:1.0";
	}


  /**
  * This method is used to read an instance of the struct from the 
  * stream.
  * @return an IUsageEventTypeInfo object.
  */
	public static IUsageEventTypeInfo read (InputStream in)
	{
		IUsageEventTypeInfo result = new IUsageEventTypeInfo ();
		// This is the wire order. Swapping these two lines would mismatch id and name with the
		// other side.
		result.id = IUuidHelper.read (in);
		result.name = IStringHelper.read (in);
		return result;
	}


  /**
  * This method is used to write an IUsageEventTypeInfo object into the
  * CDR stream. 
  */
	public static void write (OutputStream out, IUsageEventTypeInfo that)
	{
		IUuidHelper.write (out, that.id);
		IStringHelper.write (out, that.name);
	}

}

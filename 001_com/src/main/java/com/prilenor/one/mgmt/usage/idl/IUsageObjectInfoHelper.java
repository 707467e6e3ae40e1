package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals IUsageObjectInfo as a nested IUsageAccessInfo struct followed by two IUuid strings.
 */
public class IUsageObjectInfoHelper
{

	private static TypeCode _type;


  /**
  * This method is used to insert an IUsageObjectInfo instance into an Any. 
  */
	public static void insert (Any a, IUsageObjectInfo that)
	{
		a.type (type ());
		write (a.create_output_stream (), that);
	}


  /**
  * This method is used to extract an IUsageObjectInfo instance out of an Any. 
  */
	public static IUsageObjectInfo extract (Any a)
	{
		if (!a.type ().equal (type ()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (a.create_input_stream ());
	}


  /**
  * This method is used to get the TypeCode describing the struct IUsageObjectInfo. 
  */
	public static TypeCode type()
	{
		if (_type == null)
    {
			// The order usageAccess, objectId, objectType must match read() and write().
			StructMember[] members = new StructMember[3];
			TypeCode member_type;

			// The nested type code comes from its own helper, which builds it on first use if
			// needed.
			member_type = IUsageAccessInfoHelper.type ();
			members[0] = new StructMember
				("usageAccess",
				 member_type,
				 null
        );

			member_type = IUuidHelper.type ();
			members[1] = new StructMember
				("objectId",
				 member_type,
				 null
        );

			member_type = IUuidHelper.type ();
			members[2] = new StructMember
				("objectType",
				 member_type,
				 null
        );

			_type = _orb().create_struct_tc (IUsageObjectInfoHelper.id (), "IUsageObjectInfo", members);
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
		return "IDL:com/prilenor/one/mgmt/usage/idl/IUsageObjectInfo:1.0";
	}


  /**
  * This method is used to read an instance of the struct from the 
  * stream.
  * @return an IUsageObjectInfo object.
  */
	public static IUsageObjectInfo read (InputStream in)
	{
		IUsageObjectInfo result = new IUsageObjectInfo ();
		// The nested struct is read in full before the ids, in the same order write() emits them.
		result.usageAccess = IUsageAccessInfoHelper.read (in);
		result.objectId = IUuidHelper.read (in);
		result.objectType = IUuidHelper.read (in);
		return result;
	}


  /**
  * This method is used to write an IUsageObjectInfo object into the
  * CDR stream. 
  */
	public static void write (OutputStream out, IUsageObjectInfo that)
	{
		IUsageAccessInfoHelper.write (out, that.usageAccess);
		IUuidHelper.write (out, that.objectId);
		IUuidHelper.write (out, that.objectType);
	}

}

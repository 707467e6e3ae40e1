package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals IUsageEventInfo as four fields in declaration order: two long long times, then two
 * IUuid strings.
 */
public class IUsageEventInfoHelper
{

	private static TypeCode _type;


  /**
  * This method is used to insert an IUsageEventInfo instance into an Any. 
  */
	public static void insert (Any a, IUsageEventInfo that)
	{
		a.type (type ());
		write (a.create_output_stream (), that);
	}


  /**
  * This method is used to extract an IUsageEventInfo instance out of an Any. 
  */
	public static IUsageEventInfo extract (Any a)
	{
		// Strict equal(), so an Any typed with an alias of this struct fails here.
		if (!a.type ().equal (type ()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (a.create_input_stream ());
	}


  /**
  * This method is used to get the TypeCode describing the struct IUsageEventInfo. 
  */
	public static TypeCode type()
	{
		if (_type == null)
    {
			// The member order here must match read() and write(), or decoding an Any by its type
			// code would pair the values with the wrong fields.
			StructMember[] members = new StructMember[4];
			TypeCode member_type;

			// tk_longlong is the 64-bit IDL type, matching the Java long fields.
			member_type = _orb().get_primitive_tc (TCKind.tk_longlong);
			members[0] = new StructMember
				("startTime",
				 member_type,
				 null
        );

			member_type = _orb().get_primitive_tc (TCKind.tk_longlong);
			members[1] = new StructMember
				("endTime",
				 member_type,
				 null
        );

			member_type = IUuidHelper.type ();
			members[2] = new StructMember
				("originator",
				 member_type,
				 null
        );

			member_type = IUuidHelper.type ();
			members[3] = new StructMember
				("sessionId",
				 member_type,
				 null
        );

			_type = _orb().create_struct_tc (IUsageEventInfoHelper.id (), "IUsageEventInfo", members);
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
		return "IDL:com/prilenor/one/mgmt/usage/idl/IUsageEventInfo:1.0";
	}


  /**
  * This method is used to read an instance of the struct from the 
  * stream.
  * @return an IUsageEventInfo object.
  */
	public static IUsageEventInfo read (InputStream in)
	{
		IUsageEventInfo result = new IUsageEventInfo ();
		result.startTime = in.read_longlong ();
		result.endTime = in.read_longlong ();
		// Both string fields go through the local IUuid alias, which hands off to the common IUuid
		// helper.
		result.originator = IUuidHelper.read (in);
		result.sessionId = IUuidHelper.read (in);
		return result;
	}


  /**
  * This method is used to write an IUsageEventInfo object into the
  * CDR stream. 
  */
	public static void write (OutputStream out, IUsageEventInfo that)
	{
		out.write_longlong (that.startTime);
		out.write_longlong (that.endTime);
		IUuidHelper.write (out, that.originator);
		IUuidHelper.write (out, that.sessionId);
	}

}

package com.prilenor.one.mgmt.usage.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Local alias of the common IUuid string type. The wire form is that of the common type.
 */
public class IUuidHelper
{
	private static TypeCode _type;


  /**
  * This method is used to insert an IUuid instance into an Any. 
  */
	public static void insert (Any a, String that)
	{
		a.type (type ());
		write (a.create_output_stream (), that);
	}


  /**
  * This method is used to extract an IUuid instance out of an Any. 
  */
	public static String extract (Any a)
	{
		// equivalent() ignores aliases, so an Any typed with the common IUuid also passes.
		if (!a.type ().equivalent (type ()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (a.create_input_stream ());
	}


  /**
  * This method is used to get the TypeCode describing the alias IUuid. 
  */
	public static TypeCode type()
	{
		if (_type == null)
    {
			// Fully qualified because this class has the same simple name as the common helper.
			TypeCode member_type = com.prilenor.one.common.idl.IUuidHelper.type ();
			_type = _orb().create_alias_tc(IUuidHelper.id (), "IUuid", member_type);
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
  * This method returns the repository id of the alias. 
  */
	public static String id()
	{
		return "IDL:com/prilenor/one/mgmt/usage/idl/IUuid:1.0";
	}


  /**
  * This method is used to read an IUuid from the stream.
  * @return an IUuid object.
  */
	public static String read (InputStream in)
	{
		return com.prilenor.one.common.idl.IUuidHelper.read (in);
	}


  /**
  * This method is used to write an IUuid object into the
  * CDR stream. 
  */
	public static void write (OutputStream out, String that)
	{
		com.prilenor.one.common.idl.IUuidHelper.write (out, that);
	}

}

package com.prilenor.one.mgmt.usage.idl;

import com.prilenor.one.common.idl.IUuidListHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * IUuidArray is an alias of the common IUuidList. Values are plain String[] and marshal exactly as
 * that list does.
 */
public class IUuidArrayHelper
{
	private static TypeCode _type;


  /**
  * This method is used to insert an IUuidArray instance into an Any. 
  */
	public static void insert (Any a, String[] that)
	{
		a.type (type ());
		write (a.create_output_stream (), that);
	}


  /**
  * This method is used to extract an IUuidArray instance out of an Any. 
  */
	public static String[] extract (Any a)
	{
		// Uses equivalent(), which ignores aliases, so an Any typed as the plain IUuidList is
		// accepted too.
		if (!a.type ().equivalent (type ()))
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		return read (a.create_input_stream ());
	}


  /**
  * This method is used to get the TypeCode describing the alias IUuidArray. 
  */
	public static TypeCode type()
	{
		if (_type == null)
    {
			TypeCode member_type = IUuidListHelper.type ();
			// The alias adds only a name and a repository id; the content type stays IUuidList.
			_type = _orb().create_alias_tc(IUuidArrayHelper.id (), "IUuidArray", member_type);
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
		return "IDL:com/prilenor/one/mgmt/usage/idl/IUuidArray:1.0";
	}


  /**
  * This method is used to read an IUuidArray from the stream.
  * @return an IUuidArray object.
  */
	public static String[] read (InputStream in)
	{
		// An alias has no wire form of its own, so reading and writing hand off directly to
		// IUuidListHelper.
		return IUuidListHelper.read (in);
	}


  /**
  * This method is used to write an IUuidArray object into the
  * CDR stream. 
  */
	public static void write (OutputStream out, String[] that)
	{
		IUuidListHelper.write (out, that);
	}

}

package com.prilenor.one.component.event.admin.idl;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * The class <code>IEventQueueAdminHelper</code> describes a helper class for the IEventQueueAdmin interface.
 */
public class IEventQueueAdminHelper
{
	/**
	 * Built by the first call to type() and reused by every later call.
	 */
	private static TypeCode _type = null;
	
	/**
	 * Insert an IEventQueueAdmin reference into an Any object.
	 * 
	 * @param  a  the Any object.
	 * @param  that  the IEventQueueAdmin reference.
	 */
	public static void insert (Any a, IEventQueueAdmin that)
	{
		// The typecode is set before the reference is written, because extract compares it before
		// reading anything back.
		OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Extract an IEventQueueAdmin reference from the Any object.
	 * 
	 * @param   a  the Any object.
	 * @return  the IEventQueueAdmin reference.
	 */
	public static IEventQueueAdmin extract (Any a)
	{
		// An Any whose typecode does not equal this interface's typecode is rejected before its
		// stream is read.
		if (!a.type ().equal (type ()))
		{
			throw new BAD_TYPECODE ("Error inserting/extracting value from typecode.");
		}
		return read (a.create_input_stream ());
	}

	/**
	 * Get the typecode of the IEventQueueAdmin type.
	 * 
	 * @return  the typecode of the IEventQueueAdmin type.
	 */
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type = _orb ().create_interface_tc (id (), "IEventQueueAdmin");
		}

		return _type;
	}

	/**
	 * Get the ORB.
	 * @return the ORB.
	 */
	public static ORB _orb ()
	{
		// ORB.init() with no arguments returns the singleton ORB, which is enough to create
		// typecodes.
		return ORB.init ();
	}

	/**
	 * Get the repository ID.
	 * The IDL:xxx:1.0 construct is a representation of the ID as part of the complete IDL definition.
	 * 
	 * The ID is built from the following notation:
	 * IDL:&lt;package-1&gt;/&lt;package-2&gt;/../&lt;interface&gt;:&lt;version-no&gt;
	 * A typical example could be IDL:omg.org/CORBA/Object:1.0.
	 * 
	 * @return  the ID of the interface type.
	 */
	public static String id ()
	{
		// narrow passes this id to _is_a and type() builds the typecode from it, so it must match
		// the id listed in each POA's _all_interfaces.
		return "IDL:com/prilenor/one/component/event/admin/idl/IEventQueueAdmin:1.0";
	}

	/**
	 * Get the IEventQueueAdmin reference from the input stream.
	 * 
	 * @param   is  the input stream.
	 * @return  the IEventQueueAdmin reference.
	 */
	public static IEventQueueAdmin read (InputStream is)
	{
		return IEventQueueAdminHelper.narrow( is.read_Object ());
	}

	/**
	 * Write the IEventQueueAdmin reference in the Output stream.
	 * 
	 * @param   os  the Output stream.
	 * @param   that  the IEventQueueAdmin reference.
	 */
	public static void write (OutputStream os, IEventQueueAdmin that)
	{
		os.write_Object (that);
	}

	/**
	 * Narrow the object reference to an IEventQueueAdmin reference.
	 * 
	 * @param   obj  the object reference.
	 * @return  the IEventQueueAdmin reference.
	 */
	public static IEventQueueAdmin narrow (org.omg.CORBA.Object obj)
		throws BAD_PARAM
	{
		// A null reference is passed through as null and is not an error.
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof IEventQueueAdmin)
		{
			// A local object that already implements the interface is returned as it is. An
			// IEventAdmin object also qualifies, because it extends IEventQueueAdmin.
			return (IEventQueueAdmin) obj;
		}
		else if (obj._is_a (id ()))
		{
			// The new stub shares the delegate of the given reference, so calls travel to the same
			// remote object.
			_IEventQueueAdminStub dest = new _IEventQueueAdminStub ();
			dest._set_delegate (((ObjectImpl) obj)._get_delegate ());
			return dest;
		}
		else
		{
			// The reference denies being an IEventQueueAdmin.
			throw new BAD_PARAM ();
		}
	}
}

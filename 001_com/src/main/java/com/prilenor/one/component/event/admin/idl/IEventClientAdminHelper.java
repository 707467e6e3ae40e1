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
 * The class <code>IEventClientAdminHelper</code> describes a helper class for the IEventClientAdmin interface.
 */
public class IEventClientAdminHelper
{
	/**
	 * Built by the first call to type() and reused by every later call.
	 */
	private static TypeCode _type = null;
	
	/**
	 * Insert an IEventClientAdmin reference into an Any object.
	 * 
	 * @param  a  the Any object.
	 * @param  that  the IEventClientAdmin reference.
	 */
	public static void insert (Any a, IEventClientAdmin that)
	{
		// The typecode is set before the reference is written, because extract compares it before
		// reading anything back.
		a.type (type ());
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	/**
	 * Extract an IEventClientAdmin reference from the Any object.
	 * 
	 * @param   a  the Any object.
	 * @return  the IEventClientAdmin reference.
	 */
	public static IEventClientAdmin extract (Any a)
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
	 * Get the typecode of the IEventClientAdmin type.
	 * 
	 * @return  the typecode of the IEventClientAdmin type.
	 */
	public static TypeCode type ()
	{
		if (_type == null)
		{
			_type = _orb ().create_interface_tc (id (), "IEventClientAdmin");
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
		// narrow passes this id to _is_a and type() builds the typecode from it, so it must equal
		// the first entry of IEventClientAdminPOA._all_interfaces.
		return "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0";
	}

	/**
	 * Get the IEventClientAdmin reference from the input stream.
	 * 
	 * @param   is  the input stream.
	 * @return  the IEventClientAdmin reference.
	 */
	public static IEventClientAdmin read (InputStream is)
	{
		return IEventClientAdminHelper.narrow( is.read_Object ());
	}

	/**
	 * Write the IEventClientAdmin reference in the Output stream.
	 * 
	 * @param   os  the Output stream.
	 * @param   that  the IEventClientAdmin reference.
	 */
	public static void write (OutputStream os, IEventClientAdmin that)
	{
		os.write_Object (that);
	}

	/**
	 * Narrow the object reference to an IEventClientAdmin reference.
	 * 
	 * @param   obj  the object reference.
	 * @return  the IEventClientAdmin reference.
	 */
	public static IEventClientAdmin narrow (org.omg.CORBA.Object obj)
		throws BAD_PARAM
	{
		// A null reference is passed through as null and is not an error.
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof IEventClientAdmin)
		{
			// A local object that already implements the interface is returned as it is. An
			// IEventAdmin object also qualifies, because it extends IEventClientAdmin.
			return (IEventClientAdmin) obj;
		}
		else if (obj._is_a (id ()))
		{
			// The new stub shares the delegate of the given reference, so calls travel to the same
			// remote object.
			_IEventClientAdminStub dest = new _IEventClientAdminStub ();
			dest._set_delegate (((ObjectImpl) obj)._get_delegate ());
			return dest;
		}
		else
		{
			// The reference denies being an IEventClientAdmin.
			throw new BAD_PARAM ();
		}
	}
}

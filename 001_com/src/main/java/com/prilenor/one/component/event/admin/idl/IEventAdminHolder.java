package com.prilenor.one.component.event.admin.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * The class <code>IEventAdminHolder</code> describes a holder class for the IEventAdmin interface.
 */
public final class IEventAdminHolder
	implements Streamable
{
	/**
	 * Holds the reference for out and inout parameters. _read replaces it.
	 */
	public IEventAdmin value;

	/**
	 * Create a new holder object.
	 */
	public IEventAdminHolder ()
	{
	}

	/**
	 * Create a new holder object.
	 * 
	 * @param initial  the initial value.
	 */
	public IEventAdminHolder (IEventAdmin initial)
	{
		value = initial;
	}

	/**
	 * Read the new data into the object. This method doesn't check if there is still an old object reference.
	 * 
	 * @param in  the input stream.
	 */
	public void _read (InputStream in)
	{
		// The previous reference is overwritten without any check.
		value = IEventAdminHelper.read (in);
	}

	/**
	 * Write the object into the output stream.
	 * 
	 * @param out  the output stream.
	 */
	public void _write (OutputStream out)
	{
		// Marshals through the helper, so holder and helper always use the same format.
		IEventAdminHelper.write (out, value);
	}

	/** 
	 * Get the typecode for the IEventAdmin object.
	 * 
	 * @return  the typecode for the IEventAdmin class.
	 */
	public TypeCode _type ()
	{
		return IEventAdminHelper.type ();
	}
}

package com.prilenor.one.component.event.admin.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * The class <code>IEventQueueAdminHolder</code> describes a holder class for the IEventQueueAdmin interface.
 */
public final class IEventQueueAdminHolder
	implements Streamable
{
	/**
	 * Holds the reference for out and inout parameters. _read replaces it.
	 */
	public IEventQueueAdmin value;

	/**
	 * Create a new holder object.
	 */
	public IEventQueueAdminHolder ()
	{
	}

	/**
	 * Create a new holder object.
	 * 
	 * @param initial  the initial value.
	 */
	public IEventQueueAdminHolder (IEventQueueAdmin initial)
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
		value = IEventQueueAdminHelper.read (in);
	}

	/**
	 * Write the object into the output stream.
	 * 
	 * @param out  the output stream.
	 */
	public void _write (OutputStream out)
	{
		// Marshals through the helper, so holder and helper always use the same format.
		IEventQueueAdminHelper.write (out, value);
	}

	/** 
	 * Get the typecode for the IEventQueueAdmin object.
	 * 
	 * @return  the typecode for the IEventQueueAdmin class.
	 */
	public TypeCode _type ()
	{
		return IEventQueueAdminHelper.type ();
	}
}

package com.prilenor.one.component.event.admin.idl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * The class <code>IEventAdminPOA</code> describes an implementation of the grounding IEventAdmin interface.
 */
public abstract class IEventAdminPOA
	extends Servant
	implements InvokeHandler, IEventAdminOperations, IEventQueueAdminOperations, IEventClientAdminOperations
{
	/**
	 * Maps operation names to dispatch methods. It is filled once, in the static initializer, and
	 * read by _invoke.
	 */
	private static HashMap _IEventAdmin_hashtable = null;

	static
	{
		try
		{
			_IEventAdmin_hashtable = new HashMap ();

			// All these calls fill one shared map. A HashMap keeps one value per key, so if two of
			// them register the same name, the later call wins.
			IEventClientAdminPOA._IEventClientAdmin_init_hash (_IEventAdmin_hashtable);
			IEventSinkAdminPOA._IEventSinkAdmin_init_hash (_IEventAdmin_hashtable);
			IEventSourceAdminPOA._IEventSourceAdmin_init_hash (_IEventAdmin_hashtable);

			_IEventAdmin_init_hash (_IEventAdmin_hashtable);

			IEventQueueAdminPOA._IEventQueueAdmin_init_hash (_IEventAdmin_hashtable);
		}
		catch (Exception ex)
		{
			// A failure is only printed and the class still loads. Operations missing from the
			// table then fail in _invoke with BAD_OPERATION.
			ex.printStackTrace ();
		}
	}

	/**
	 * Get the IEventAdmin reference.
	 * @return  the IEventAdmin reference.
	 */
	public IEventAdmin _this ()
	{
		return IEventAdminHelper.narrow (_this_object ());
	}

	/**
	 * Get the IEventAdmin reference with the specified ORB.
	 * 
	 * @param orb  the specified ORB.
	 * @return     the IEventAdmin reference.
	 */
	public IEventAdmin _this (ORB orb)
	{
		return IEventAdminHelper.narrow (_this_object (orb));
	}

	/**
	 * Main dispatcher of incoming messages into the responsible methods.
	 * 
	 * @param opName  the name of the operation which is to be dispatched.
	 * @param input  stream of marshalled incoming parameters.
	 * @param handler  handler for the method call.
	 * 
	 * @return  the corresponding operation result in the output stream.
	 */
	public OutputStream _invoke (String opName, InputStream input, ResponseHandler handler)
	{
		// The argument order must match the parameter types built in _IEventAdmin_init_hash:
		// InputStream, ResponseHandler, then operations.
		Object args[] = { input, handler, this };
		OutputStream result = null;

		Method mtd = (Method) _IEventAdmin_hashtable.get (opName);
		if (mtd == null)
		{
			// An operation name not found in the table is reported to the caller as BAD_OPERATION.
			throw new BAD_OPERATION ();
		}

		try
		{
			result = (OutputStream) mtd.invoke (this, args);
		}
		catch (InvocationTargetException ex)
		{
			// This unwraps the dispatched method's own exception so that it reaches the ORB
			// unchanged. Anything that is not a RuntimeException makes this cast throw
			// ClassCastException.
			throw (RuntimeException) ex.getTargetException ();
		}
		catch (IllegalAccessException ex)
		{
			// A dispatch method that cannot be accessed is reported the same way as an unknown
			// operation.
			throw new BAD_OPERATION ();
		}

		return result;
	}

	/**
	 * Get the repository-ID for this interface.
	 * 
	 * @param   poa         Not used.
	 * @param   objectId    Not used.
	 * @return  List of all repository-IDs this class can handle.
	 */
	public String[] _all_interfaces (POA poa, byte[] objectId)
	{
		// The most derived id comes first, followed by every inherited id. The default _is_a
		// answers from this list, and narrow relies on that.
		String[] ids = new String[] { "IDL:com/prilenor/one/component/event/admin/idl/IEventAdmin:1.0",
		                              "IDL:com/prilenor/one/component/event/admin/idl/IEventClientAdmin:1.0",
		                              "IDL:com/prilenor/one/component/event/admin/idl/IEventSinkAdmin:1.0",
		                              "IDL:com/prilenor/one/component/event/admin/idl/IEventSourceAdmin:1.0",
		                              "IDL:com/prilenor/one/component/event/admin/idl/IEventQueueAdmin:1.0"}; 
		return ids;
	}

	// --------------------------------------------------------------------
	//
	// Implementation of methods
	//
	// --------------------------------------------------------------------

	/**
	 * Initialize the hash table.
	 * Only the parameter types of the dispatch methods are resolved here; no operation
	 * of this interface is added to the table.
	 * 
	 * @param table  the Hashtable, which is to be updated.
	 */
	public static void _IEventAdmin_init_hash (HashMap table)
	{
		// Each class is loaded only while its cache field is still null. A class that cannot be
		// found surfaces as NoClassDefFoundError.
		Class param[] = { inputStreamClass == null ? (inputStreamClass = classForName ("org.omg.CORBA.portable.InputStream")) : inputStreamClass, responseHandlerClass == null ? (responseHandlerClass = classForName ("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass, operationsClass == null ? (operationsClass = classForName ("com.prilenor.one.component.event.admin.idl.IEventAdminOperations")) : operationsClass };
	}

	/**
	 * Cached classes of the dispatch method parameters.
	 */
	static Class inputStreamClass;
	static Class responseHandlerClass;
	/**
	 * These cache fields belong to this class only, so this one holds IEventAdminOperations.
	 */
	static Class operationsClass;

	/**
	 * Converts the checked ClassNotFoundException into an Error, so the caller can use it inside
	 * field expressions.
	 */
	static Class classForName (String className)
	{
		try
		{
			return Class.forName (className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError (ex.getMessage ());
		}

	} // classForName
}

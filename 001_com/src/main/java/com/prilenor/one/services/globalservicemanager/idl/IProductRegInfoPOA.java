/*
 * Server-side skeleton that turns incoming CORBA requests into calls on IProductRegInfoOperations.
 * At class load, a static map is filled from operation name to a reflective Method for this
 * class's static dispatch methods. _invoke looks up the name and calls that method with the
 * request stream, the response handler and this servant. Each dispatch method unmarshals arguments
 * in the order the client wrote them, then calls the implementation. It then writes either a
 * normal reply holding the byte array or an exception reply holding IBaseException.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class IProductRegInfoPOA	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IProductRegInfoOperations
{
	/**
	 * Shared by all servants; it is written only in the static block and only read after that.
	 */
	private static java.util.HashMap _IProductRegInfo_hashtable;

	static
	{
		try
		{
			_IProductRegInfo_hashtable = new java.util.HashMap();
			_IProductRegInfo_init_hash(_IProductRegInfo_hashtable);
		}
		catch (Exception e)
		{
			// A failure here is only printed. Any operation not yet put into the map is then
			// rejected by _invoke with BAD_OPERATION.
			e.printStackTrace();
		}
	}

	public com.prilenor.one.services.globalservicemanager.idl.IProductRegInfo _this()
	{
		return com.prilenor.one.services.globalservicemanager.idl.IProductRegInfoHelper.narrow(_this_object());
	}

	public com.prilenor.one.services.globalservicemanager.idl.IProductRegInfo _this(org.omg.CORBA.ORB orb)
	{
		return com.prilenor.one.services.globalservicemanager.idl.IProductRegInfoHelper.narrow(_this_object(orb));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler)
	{
		Object answer = null;
		// Matches the dispatch methods' parameter list: stream, handler, then the servant acting
		// as the operations object.
		Object _targetVec[] = { _is, handler, this };

		java.lang.reflect.Method expose = (java.lang.reflect.Method)_IProductRegInfo_hashtable.get(opName);
		if (expose == null)
			throw new org.omg.CORBA.BAD_OPERATION();

		try
		{
			// The dispatch methods are static, so reflection ignores the receiver argument and the
			// servant reaches them through the third element.
			answer = expose.invoke(this, _targetVec);
		}
		catch (java.lang.reflect.InvocationTargetException e)
		{
			// Runtime exceptions from the implementation propagate unchanged. Anything else
			// thrown, such as an Error, becomes a RuntimeException whose message is its stack
			// trace text.
			if (e.getTargetException() instanceof RuntimeException)
				throw (RuntimeException)e.getTargetException();

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.getTargetException().printStackTrace(pw);

			throw new RuntimeException(sw.toString());
		}
		catch (IllegalAccessException e2)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		return (org.omg.CORBA.portable.OutputStream)answer;
	}

	/* operations */

	// Method for operation getProductRegFile
	public static org.omg.CORBA.portable.OutputStream _getProductRegFile_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.services.globalservicemanager.idl.IProductRegInfoOperations _self)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// read arguments
		String sProductName = com.prilenor.one.services.globalservicemanager.idl.IStringHelper.read(_is);
		// The file name follows the product name on the wire, and swapping these two reads would
		// mix up the arguments.
		String sFileName = com.prilenor.one.services.globalservicemanager.idl.IStringHelper.read(_is);
		try
		{
			// do the operation
			byte[] __result = _self.getProductRegFile(sProductName, sFileName);
			// create the reply
			_out = handler.createReply();
			// write the return value
			com.prilenor.one.services.globalservicemanager.idl.IByteArrayHelper.write(_out, __result);
		}
		catch (com.prilenor.one.common.idl.IBaseException sys__ex)
		{
			// The exception can only come from the implementation call, which runs before
			// createReply, so exactly one kind of reply is created per request.
			_out = handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out, sys__ex);
		}
		// send the reply
		return _out;
	}

	// Method for operation getProductAggContentFile
	public static org.omg.CORBA.portable.OutputStream _getProductAggContentFile_static(org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler handler, com.prilenor.one.services.globalservicemanager.idl.IProductRegInfoOperations _self)
	{
		// No arguments are read; otherwise this follows the same reply pattern as
		// getProductRegFile.
		org.omg.CORBA.portable.OutputStream _out = null;
		try
		{
			// do the operation
			byte[] __result = _self.getProductAggContentFile();
			// create the reply
			_out = handler.createReply();
			// write the return value
			com.prilenor.one.services.globalservicemanager.idl.IByteArrayHelper.write(_out, __result);
		}
		catch (com.prilenor.one.common.idl.IBaseException sys__ex)
		{
			_out = handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_out, sys__ex);
		}
		// send the reply
		return _out;
	}

	/**
	 * Reports the single repository id this servant supports, whatever POA or object id is passed.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] obj_id)
	{
		return new String[] { com.prilenor.one.services.globalservicemanager.idl.IProductRegInfoHelper.id() };
	}

	// This method registers all the operations of this interface in order to
	// allow the use of the reflective API.
	public static void _IProductRegInfo_init_hash(java.util.HashMap hash)
	{
		// These types must exactly match the parameters of both static dispatch methods, or
		// getDeclaredMethod fails.
		Class[] parameters = new Class[] { org.omg.CORBA.portable.InputStream.class, org.omg.CORBA.portable.ResponseHandler.class, com.prilenor.one.services.globalservicemanager.idl.IProductRegInfoOperations.class };

		try
		{
			// The key is the IDL operation name the ORB passes to _invoke, not the Java method
			// name.
			hash.put("getProductRegFile", com.prilenor.one.services.globalservicemanager.idl.IProductRegInfoPOA.class.getDeclaredMethod("_getProductRegFile_static", parameters));
		}
		catch (NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			hash.put("getProductAggContentFile", com.prilenor.one.services.globalservicemanager.idl.IProductRegInfoPOA.class.getDeclaredMethod("_getProductAggContentFile_static", parameters));
		}
		catch (NoSuchMethodException ex)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}
}

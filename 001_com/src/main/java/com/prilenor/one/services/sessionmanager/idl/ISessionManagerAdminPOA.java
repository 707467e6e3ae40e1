/*
 * Dispatches incoming CORBA requests for the session manager admin interface to a servant's
 * operations. A static initializer fills a shared map from each operation name to a reflective
 * handle on a static skeleton method. _invoke looks the name up and calls that skeleton with the
 * request stream, the response handler and this servant. Each skeleton reads its arguments from
 * the stream in declared order and calls the matching operation on the servant. It then writes
 * either a normal reply with the result or an exception reply carrying an IBaseException.
 */
package com.prilenor.one.services.sessionmanager.idl;

/**
 * Abstract because the ISessionManagerAdminOperations methods are left to subclasses, such as
 * ISessionManagerAdminPOATie below; the ORB reaches this servant through InvokeHandler._invoke.
 */
abstract public class ISessionManagerAdminPOA
	extends org.omg.PortableServer.Servant
	implements ISessionManagerAdminOperations, org.omg.CORBA.portable.InvokeHandler
{

	/**
	 * Maps each operation name as it arrives on the wire to its _..._static skeleton. It is shared
	 * by all instances, written only during class initialization and afterwards only read.
	 */
	private static java.util.HashMap _ISessionManagerAdmin_hashtable;
	/**
	 * Runs once when the class loads. An Exception thrown while filling the table, such as
	 * BAD_OPERATION for a missing skeleton, is printed and swallowed. The entries put before the
	 * failure stay, while the later operations are absent, so _invoke rejects them with
	 * BAD_OPERATION.
	 */
	static
	{
	   try
	   {
		   // The map is assigned before it is filled, so even a failed fill leaves a non-null
		   // table for _invoke to query.
		   _ISessionManagerAdmin_hashtable = new java.util.HashMap();
		   _ISessionManagerAdmin_init_hash(_ISessionManagerAdmin_hashtable);
	   }
	   catch(java.lang.Exception e)
	   {
	      e.printStackTrace();
	   }
	}

	/**
	 * Returns this servant's object reference, narrowed to the admin interface by the helper, so
	 * callers get a typed ISessionManagerAdmin instead of a plain CORBA object.
	 */
	public com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdmin _this()
	{
		return ISessionManagerAdminHelper.narrow(_this_object());
	}

	/**
	 * Same result, but this form first ties the servant to the given ORB, for use when no request
	 * context supplies one.
	 */
	public com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdmin _this(org.omg.CORBA.ORB orb)
	{
		return ISessionManagerAdminHelper.narrow(_this_object(orb));
	}

	/**
	 * Called by the ORB for every request on this servant; the returned stream is the reply the
	 * ORB sends back.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
	{
		// The three slots match the (InputStream, ResponseHandler, ISessionManagerAdminOperations)
		// signature under which every skeleton was registered, and this servant fills the
		// operations slot.
		Object[] args = new Object[3];
		args[0] = in;
		args[1] = rh;
		args[2] = this;

		java.lang.reflect.Method method = (java.lang.reflect.Method)_ISessionManagerAdmin_hashtable.get(opName);
		// A name not in the table, whether misspelled or left unregistered by a failed
		// initializer, goes back to the caller as BAD_OPERATION.
		if (method == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		Object result = null;
		try
		{
			// The skeletons are static, so Method.invoke ignores the receiver given here; the
			// servant reaches them only through args[2].
			result = method.invoke(this, args);
		}
		catch (java.lang.reflect.InvocationTargetException e)
		{
			// Unwraps the exception thrown inside the skeleton so the ORB sees the original one
			// rather than the reflective wrapper. The cast relies on it being unchecked, since
			// each skeleton handles IBaseException itself.
			throw (java.lang.RuntimeException)e.getTargetException();
		}
		catch (IllegalAccessException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		// The skeleton's return value is the reply stream it obtained from the ResponseHandler.
		return (org.omg.CORBA.portable.OutputStream)result;
	}

	/**
	 * Reads the arguments in declared order: request context, then login info, then identifier.
	 * Reading them in any other order would misparse the stream.
	 */
	public static org.omg.CORBA.portable.OutputStream _createSubjectSession_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, ISessionManagerAdminOperations _object)
	{
		com.prilenor.one.services.sessionmanager.idl.IClientSessionContextInfo _result = null;
		org.omg.CORBA.portable.OutputStream _output = null;

		try
		{
			_result = _object.createSubjectSession(com.prilenor.one.common.idl.IRequestContextHelper.read(_input),com.prilenor.one.services.sessionmanager.idl.ISessionLoginInfoHelper.read(_input),com.prilenor.one.common.idl.IIdentifierHelper.read(_input));
			// The reply is created only after the operation returns. An IBaseException therefore
			// yields an exception reply and never a half-written normal one.
			_output = _handler.createReply();
			com.prilenor.one.services.sessionmanager.idl.IClientSessionContextInfoHelper.write(_output,_result);
		}
		catch(com.prilenor.one.common.idl.IBaseException _exception)
		{
			// IBaseException is the only exception turned into a reply here; any other exception
			// propagates out to _invoke.
			_output = _handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_exception);
		}

		return _output;
	}

	/**
	 * A void operation, so a successful call sends a reply with no body.
	 */
	public static org.omg.CORBA.portable.OutputStream _updateSessionInfo_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, ISessionManagerAdminOperations _object)
	{
		org.omg.CORBA.portable.OutputStream _output = null;

		try
		{
			// Wire layout: request context, then a UUID, then a property value list.
			_object.updateSessionInfo(com.prilenor.one.common.idl.IRequestContextHelper.read(_input),com.prilenor.one.common.idl.IUuidHelper.read(_input),com.prilenor.one.component.property.idl.IPropertyValueListHelper.read(_input));
			_output = _handler.createReply();
		}
		catch(com.prilenor.one.common.idl.IBaseException _exception)
		{
			_output = _handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_exception);
		}

		return _output;
	}

	/**
	 * Same wire layout as updateSessionInfo (context, UUID, property list), but it calls
	 * updateClientInfo.
	 */
	public static org.omg.CORBA.portable.OutputStream _updateClientInfo_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, ISessionManagerAdminOperations _object)
	{
		org.omg.CORBA.portable.OutputStream _output = null;

		try
		{
			_object.updateClientInfo(com.prilenor.one.common.idl.IRequestContextHelper.read(_input),com.prilenor.one.common.idl.IUuidHelper.read(_input),com.prilenor.one.component.property.idl.IPropertyValueListHelper.read(_input));
			_output = _handler.createReply();
		}
		catch(com.prilenor.one.common.idl.IBaseException _exception)
		{
			_output = _handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_exception);
		}

		return _output;
	}

	/**
	 * The session count goes out as a CORBA long long, a 64-bit value that matches the Java long
	 * result.
	 */
	public static org.omg.CORBA.portable.OutputStream _getNumberSessions_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, ISessionManagerAdminOperations _object)
	{
		long _result = (long)0;
		org.omg.CORBA.portable.OutputStream _output = null;

		try
		{
			_result = _object.getNumberSessions(com.prilenor.one.common.idl.IRequestContextHelper.read(_input));
			_output = _handler.createReply();
			_output.write_longlong(_result);
		}
		catch(com.prilenor.one.common.idl.IBaseException _exception)
		{
			_output = _handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_exception);
		}

		return _output;
	}

	/**
	 * The returned array is written through the list helper as one sequence.
	 */
	public static org.omg.CORBA.portable.OutputStream _getServerSessionsTable_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, ISessionManagerAdminOperations _object)
	{
		com.prilenor.one.services.sessionmanager.idl.ISessionContextInfo[] _result = null;
		org.omg.CORBA.portable.OutputStream _output = null;

		try
		{
			_result = _object.getServerSessionsTable(com.prilenor.one.common.idl.IRequestContextHelper.read(_input));
			_output = _handler.createReply();
			com.prilenor.one.services.sessionmanager.idl.ISessionContextInfoListHelper.write(_output,_result);
		}
		catch(com.prilenor.one.common.idl.IBaseException _exception)
		{
			_output = _handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_exception);
		}

		return _output;
	}

	/**
	 * The idle time arrives as a string after the context and UUID, and it is passed to the
	 * operation unparsed.
	 */
	public static org.omg.CORBA.portable.OutputStream _setMaxIdleTime_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, ISessionManagerAdminOperations _object)
	{
		org.omg.CORBA.portable.OutputStream _output = null;

		try
		{
			_object.setMaxIdleTime(com.prilenor.one.common.idl.IRequestContextHelper.read(_input),com.prilenor.one.common.idl.IUuidHelper.read(_input),com.prilenor.one.common.idl.IStringHelper.read(_input));
			_output = _handler.createReply();
		}
		catch(com.prilenor.one.common.idl.IBaseException _exception)
		{
			_output = _handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_exception);
		}

		return _output;
	}

	/**
	 * Unlike getNumberSessions, the client count goes out as a 32-bit CORBA long, which matches
	 * the int result.
	 */
	public static org.omg.CORBA.portable.OutputStream _getNumberClients_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, ISessionManagerAdminOperations _object)
	{
		int _result = (int)0;
		org.omg.CORBA.portable.OutputStream _output = null;

		try
		{
			_result = _object.getNumberClients(com.prilenor.one.common.idl.IRequestContextHelper.read(_input),com.prilenor.one.common.idl.IUuidHelper.read(_input));
			_output = _handler.createReply();
			_output.write_long(_result);
		}
		catch(com.prilenor.one.common.idl.IBaseException _exception)
		{
			_output = _handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_exception);
		}

		return _output;
	}

	/**
	 * Reads the context and then a UUID, and writes the returned subject with ISubjectHelper.
	 */
	public static org.omg.CORBA.portable.OutputStream _getClientSubject_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, ISessionManagerAdminOperations _object)
	{
		com.prilenor.one.services.authentication.idl.ISubject _result = null;
		org.omg.CORBA.portable.OutputStream _output = null;

		try
		{
			_result = _object.getClientSubject(com.prilenor.one.common.idl.IRequestContextHelper.read(_input),com.prilenor.one.common.idl.IUuidHelper.read(_input));
			_output = _handler.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectHelper.write(_output,_result);
		}
		catch(com.prilenor.one.common.idl.IBaseException _exception)
		{
			_output = _handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_exception);
		}

		return _output;
	}

	/**
	 * Same layout as getClientSubject, but it calls getSubject.
	 */
	public static org.omg.CORBA.portable.OutputStream _getSubject_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, ISessionManagerAdminOperations _object)
	{
		com.prilenor.one.services.authentication.idl.ISubject _result = null;
		org.omg.CORBA.portable.OutputStream _output = null;

		try
		{
			_result = _object.getSubject(com.prilenor.one.common.idl.IRequestContextHelper.read(_input),com.prilenor.one.common.idl.IUuidHelper.read(_input));
			_output = _handler.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectHelper.write(_output,_result);
		}
		catch(com.prilenor.one.common.idl.IBaseException _exception)
		{
			_output = _handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_exception);
		}

		return _output;
	}

	/**
	 * Reads two request contexts in a row and then the subject. The first context read becomes the
	 * first parameter of updateSubject and the second becomes the second, so the sender must write
	 * them in that order.
	 */
	public static org.omg.CORBA.portable.OutputStream _updateSubject_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, ISessionManagerAdminOperations _object)
	{
		org.omg.CORBA.portable.OutputStream _output = null;

		try
		{
			_object.updateSubject(com.prilenor.one.common.idl.IRequestContextHelper.read(_input),com.prilenor.one.common.idl.IRequestContextHelper.read(_input),com.prilenor.one.services.authentication.idl.ISubjectHelper.read(_input));
			_output = _handler.createReply();
		}
		catch(com.prilenor.one.common.idl.IBaseException _exception)
		{
			_output = _handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_exception);
		}

		return _output;
	}

	/**
	 * The only operation here whose input has no request context: it reads just a UUID, and the
	 * result written back is itself a request context.
	 */
	public static org.omg.CORBA.portable.OutputStream _getRequestContext_static(org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler, ISessionManagerAdminOperations _object)
	{
		com.prilenor.one.common.idl.IRequestContext _result = null;
		org.omg.CORBA.portable.OutputStream _output = null;

		try
		{
			_result = _object.getRequestContext(com.prilenor.one.common.idl.IUuidHelper.read(_input));
			_output = _handler.createReply();
			com.prilenor.one.common.idl.IRequestContextHelper.write(_output,_result);
		}
		catch(com.prilenor.one.common.idl.IBaseException _exception)
		{
			_output = _handler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output,_exception);
		}

		return _output;
	}

	/**
	 * Class objects cached by _ISessionManagerAdmin_init_hash so each name is resolved through
	 * classForName at most once; each is null until first use.
	 */
	static java.lang.Class inputStreamClass;
	static java.lang.Class responseHandlerClass;
	static java.lang.Class sessionManagerAdminOperationsClass;
	static java.lang.Class sessionManagerAdminPOAClass;

	/**
	 * Registers each operation under its wire name by looking up the static skeleton of matching
	 * name on this class. A missing skeleton throws BAD_OPERATION at once, which leaves only the
	 * entries already put.
	 */
	public static void _ISessionManagerAdmin_init_hash(java.util.HashMap table)
	{
		// One argument-type array serves every lookup because all the skeletons share the same
		// signature.
		java.lang.Class[] argTypes = new java.lang.Class[3];
		argTypes[0] = (inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass);
		argTypes[1] = (responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass);
		argTypes[2] = (sessionManagerAdminOperationsClass == null ? (sessionManagerAdminOperationsClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminOperations")) : sessionManagerAdminOperationsClass);

		try
		{
			// getDeclaredMethod is called on this class itself, so it finds the skeletons declared
			// here whatever subclass is in use.
			java.lang.reflect.Method m = (sessionManagerAdminPOAClass == null ? (sessionManagerAdminPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA")) : sessionManagerAdminPOAClass).getDeclaredMethod("_createSubjectSession_static", argTypes);
			table.put("createSubjectSession",m);
		}
		catch (java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			java.lang.reflect.Method m = (sessionManagerAdminPOAClass == null ? (sessionManagerAdminPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA")) : sessionManagerAdminPOAClass).getDeclaredMethod("_updateSessionInfo_static", argTypes);
			table.put("updateSessionInfo",m);
		}
		catch (java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			java.lang.reflect.Method m = (sessionManagerAdminPOAClass == null ? (sessionManagerAdminPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA")) : sessionManagerAdminPOAClass).getDeclaredMethod("_updateClientInfo_static", argTypes);
			table.put("updateClientInfo",m);
		}
		catch (java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			java.lang.reflect.Method m = (sessionManagerAdminPOAClass == null ? (sessionManagerAdminPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA")) : sessionManagerAdminPOAClass).getDeclaredMethod("_getNumberSessions_static", argTypes);
			table.put("getNumberSessions",m);
		}
		catch (java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			java.lang.reflect.Method m = (sessionManagerAdminPOAClass == null ? (sessionManagerAdminPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA")) : sessionManagerAdminPOAClass).getDeclaredMethod("_getServerSessionsTable_static", argTypes);
			table.put("getServerSessionsTable",m);
		}
		catch (java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			java.lang.reflect.Method m = (sessionManagerAdminPOAClass == null ? (sessionManagerAdminPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA")) : sessionManagerAdminPOAClass).getDeclaredMethod("_setMaxIdleTime_static", argTypes);
			table.put("setMaxIdleTime",m);
		}
		catch (java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			java.lang.reflect.Method m = (sessionManagerAdminPOAClass == null ? (sessionManagerAdminPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA")) : sessionManagerAdminPOAClass).getDeclaredMethod("_getNumberClients_static", argTypes);
			table.put("getNumberClients",m);
		}
		catch (java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			java.lang.reflect.Method m = (sessionManagerAdminPOAClass == null ? (sessionManagerAdminPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA")) : sessionManagerAdminPOAClass).getDeclaredMethod("_getClientSubject_static", argTypes);
			table.put("getClientSubject",m);
		}
		catch (java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			java.lang.reflect.Method m = (sessionManagerAdminPOAClass == null ? (sessionManagerAdminPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA")) : sessionManagerAdminPOAClass).getDeclaredMethod("_getSubject_static", argTypes);
			table.put("getSubject",m);
		}
		catch (java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			java.lang.reflect.Method m = (sessionManagerAdminPOAClass == null ? (sessionManagerAdminPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA")) : sessionManagerAdminPOAClass).getDeclaredMethod("_updateSubject_static", argTypes);
			table.put("updateSubject",m);
		}
		catch (java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try
		{
			java.lang.reflect.Method m = (sessionManagerAdminPOAClass == null ? (sessionManagerAdminPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerAdminPOA")) : sessionManagerAdminPOAClass).getDeclaredMethod("_getRequestContext_static", argTypes);
			table.put("getRequestContext",m);
		}
		catch (java.lang.NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

	}

	/**
	 * Reports the single repository id this servant supports, the same for every POA and object id
	 * passed in.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
	  return new String[] { "IDL:com/prilenor/one/services/sessionmanager/idl/ISessionManagerAdmin:1.0" };
	}

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError. Because that is an Error, the
	 * static initializer's catch of Exception does not swallow it, and class initialization fails.
	 */
	static java.lang.Class classForName(String s)
	{
		try
		{
			return java.lang.Class.forName(s);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

} // class ISessionManagerAdminPOA

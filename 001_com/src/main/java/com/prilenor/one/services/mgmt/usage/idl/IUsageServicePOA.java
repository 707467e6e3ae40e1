/*
 * Server-side dispatch skeleton for the usage service: it turns an incoming CORBA request,
 * identified by operation name, into a call on the servant's operations and marshals the result
 * back. A static map from operation name to reflective Method is filled once, at class load, by
 * this class's own registration method and by the registration methods of the inherited
 * interfaces' skeletons. _invoke looks up the handler and calls it with the request stream, the
 * response handler and this servant. Each static handler reads the arguments in wire order, calls
 * the operation, then writes either a normal reply or an exception reply.
 */
package com.prilenor.one.services.mgmt.usage.idl;

/**
 * POA skeleton for the usage service. Incoming requests are dispatched by
 * operation name to the static <code>_xxx_static</code> handlers through reflection.
 */
public abstract class IUsageServicePOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler,
	com.prilenor.one.services.mgmt.usage.idl.IUsageServiceOperations,
	com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServiceOperations
{
	/**
	 * Gets the object reference for this servant from the ORB runtime and narrows it through the
	 * helper to the typed usage service interface.
	 */
	public IUsageService _this()
	{
		return IUsageServiceHelper.narrow(
			super._this_object());
	}

	/**
	 * Same as the no-argument form, but binds the servant to the given ORB before producing the
	 * reference.
	 */
	public IUsageService _this(org.omg.CORBA.ORB orb)
	{
		return IUsageServiceHelper.narrow(
			super._this_object(orb));
	}



	/**
	 * Shared by every instance and read by _invoke on each request; it is written only while the
	 * class initializer runs, so later dispatch only reads it.
	 */
	private static java.util.HashMap _IUsageService_hashtable;

	static {
		// The order of the registration calls matters: HashMap.put replaces an existing key, so if
		// two interfaces register the same operation name, the entry put later wins.
		try {
		_IUsageService_hashtable = new java.util.HashMap();

		com.prilenor.one.services.idl.IResourcePOA._IResource_init_hash( _IUsageService_hashtable);
		com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jServicePOA._ILog4jService_init_hash( _IUsageService_hashtable);
		// Registers the operations declared on this interface itself, between the inherited
		// interfaces' entries.
		_IUsageService_init_hash( _IUsageService_hashtable);
		com.prilenor.one.services.idl.IBusinessServicePOA._IBusinessService_init_hash( _IUsageService_hashtable);
		com.prilenor.one.common.idl.IIdentityPOA._IIdentity_init_hash( _IUsageService_hashtable);
		} catch (Exception e) {
			// Any exception from registration is caught and printed here, so the class still
			// loads. The map then holds only the entries put before the failure, and the later
			// registration calls in this block are skipped.
			e.printStackTrace();
		}
	}


	/**
	 * Dispatches one request. For example, operationName "isSystemEnabled" maps to
	 * _isSystemEnabled_static, which reads a request context, calls isSystemEnabled on this
	 * servant and returns a reply holding one boolean. A name that is not in the map, such as
	 * "foo", gets BAD_OPERATION.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(
		String operationName,
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler)
	{
		// The order must match the parameter list used for getDeclaredMethod in the registration
		// methods: input stream, response handler, then the operations target. Passing this as the
		// target works because the class implements the operations interfaces.
		Object[] arguments = new Object[] 
		{
			inputStream,
			responseHandler,
			this};
			// Looked up by the exact, case-sensitive operation name from the request.
			java.lang.reflect.Method methodToInvoke =
			(java.lang.reflect.Method)_IUsageService_hashtable.get(operationName);

		if (methodToInvoke == null) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		org.omg.CORBA.portable.OutputStream outputStream = null;
		try {
			// The handlers are static, so Method.invoke ignores the receiver and uses only the
			// arguments array. A one-way handler returns null, and that null is passed through
			// unchanged.
			outputStream = (org.omg.CORBA.portable.OutputStream)methodToInvoke.invoke(
				this, 
				arguments);
		} 
		catch(java.lang.reflect.InvocationTargetException e) {
			// Unwraps the exception thrown inside the handler and rethrows it. Exceptions the
			// handler does not catch, such as CORBA system exceptions, reach the ORB this way.
			throw (RuntimeException)e.getTargetException();
		}
		catch(IllegalAccessException e) {
			// Access failures are reported to the caller as an unknown operation.
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return outputStream;
	}

	/**
	 * Reads one request context, calls the operation and writes the returned info structure with
	 * its helper. Only IBaseException becomes an exception reply; any other exception escapes to
	 * _invoke.
	 */
	public static org.omg.CORBA.portable.OutputStream _getUsageServiceInfo_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
		try {
			// Arguments must be read in exactly the order the client stub wrote them; the stream
			// has no field names.
			helperArgument0 = 
				IRequestContextHelper.read(
					inputStream);

			com.prilenor.one.services.mgmt.usage.idl.IUsageServiceInfo _out_result = (com.prilenor.one.services.mgmt.usage.idl.IUsageServiceInfo)target.getUsageServiceInfo(
				helperArgument0
		);

			// The reply stream is created only after the target returns, so an operation that
			// throws produces only the exception reply and never a partly written normal reply.
			org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();

			IUsageServiceInfoHelper.write(
				_output,
				_out_result);
			return _output;
		}  
		catch (com.prilenor.one.common.idl.IBaseException e) {
			// The exception is marshalled into a separate exception reply, which the client stub
			// unmarshals and rethrows as IBaseException.
			org.omg.CORBA.portable.OutputStream exceptionOutput =
				responseHandler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(
				exceptionOutput,
				e);
			return exceptionOutput;
		}
	}

	/**
	 * Query that returns one boolean, read from the target under the given request context.
	 */
	public static org.omg.CORBA.portable.OutputStream _isSystemEnabled_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
		try {
			helperArgument0 = 
				IRequestContextHelper.read(
					inputStream);

			// The cast is a no-op; the operation already returns a primitive boolean.
			boolean _out = (boolean)target.isSystemEnabled(
				helperArgument0
		);
			org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();


			_output.write_boolean(
				_out
		);
			return _output;
		}  
		catch (com.prilenor.one.common.idl.IBaseException e) {
			org.omg.CORBA.portable.OutputStream exceptionOutput =
				responseHandler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(
				exceptionOutput,
				e);
			return exceptionOutput;
		}
	}

	/**
	 * Void setter: the reply carries no body, but it is still sent, so the caller waits until the
	 * target finishes.
	 */
	public static org.omg.CORBA.portable.OutputStream _setSystemEnabled_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
		boolean _out0;
		try {
			helperArgument0 = 
				IRequestContextHelper.read(
					inputStream);
			// The flag follows the request context on the wire; reversing these two reads would
			// misinterpret the stream.
			_out0 = (boolean)inputStream.read_boolean();
			target.setSystemEnabled(
				helperArgument0,
				_out0
		);
			// An empty reply is the acknowledgement for a void operation.
			org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();

			return _output;
		}  
		catch (com.prilenor.one.common.idl.IBaseException e) {
			org.omg.CORBA.portable.OutputStream exceptionOutput =
				responseHandler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(
				exceptionOutput,
				e);
			return exceptionOutput;
		}
	}

	/**
	 * Reads a request context followed by an event type description, and replies with whether that
	 * event type is enabled.
	 */
	public static org.omg.CORBA.portable.OutputStream _isEventEnabled_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
		com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo helperArgument1 = null;
		try {
			helperArgument0 = 
				IRequestContextHelper.read(
					inputStream);
			helperArgument1 = 
				IUsageEventTypeInfoHelper.read(
					inputStream);

			boolean _out = (boolean)target.isEventEnabled(
				helperArgument0,
				helperArgument1
		);
			org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();


			_output.write_boolean(
				_out
		);
			return _output;
		}  
		catch (com.prilenor.one.common.idl.IBaseException e) {
			org.omg.CORBA.portable.OutputStream exceptionOutput =
				responseHandler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(
				exceptionOutput,
				e);
			return exceptionOutput;
		}
	}

	/**
	 * Wire order is request context, event type, then the new boolean flag. Nothing is written
	 * back besides the empty reply.
	 */
	public static org.omg.CORBA.portable.OutputStream _setEventEnabled_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
		com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo helperArgument1 = null;
		boolean _out2;
		try {
			helperArgument0 = 
				IRequestContextHelper.read(
					inputStream);
			helperArgument1 = 
				IUsageEventTypeInfoHelper.read(
					inputStream);
			// The flag is read last because the client writes it last.
			_out2 = (boolean)inputStream.read_boolean();
			target.setEventEnabled(
				helperArgument0,
				helperArgument1,
				_out2
		);
			org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();

			return _output;
		}  
		catch (com.prilenor.one.common.idl.IBaseException e) {
			org.omg.CORBA.portable.OutputStream exceptionOutput =
				responseHandler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(
				exceptionOutput,
				e);
			return exceptionOutput;
		}
	}

	/**
	 * Adds a filter criteria structure after the event type, so the answer is scoped to one object
	 * type within that event type.
	 */
	public static org.omg.CORBA.portable.OutputStream _isObjectTypeEnabled_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
		com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo helperArgument1 = null;
		com.prilenor.one.services.mgmt.usage.idl.IUsageFilterCriteria helperArgument2 = null;
		try {
			helperArgument0 = 
				IRequestContextHelper.read(
					inputStream);
			helperArgument1 = 
				IUsageEventTypeInfoHelper.read(
					inputStream);
			// The filter criteria follow the event type on the wire.
			helperArgument2 = 
				IUsageFilterCriteriaHelper.read(
					inputStream);

			boolean _out = (boolean)target.isObjectTypeEnabled(
				helperArgument0,
				helperArgument1,
				helperArgument2
		);
			org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();


			_output.write_boolean(
				_out
		);
			return _output;
		}  
		catch (com.prilenor.one.common.idl.IBaseException e) {
			org.omg.CORBA.portable.OutputStream exceptionOutput =
				responseHandler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(
				exceptionOutput,
				e);
			return exceptionOutput;
		}
	}

	/**
	 * Setter counterpart of isObjectTypeEnabled with the same three-argument prefix plus the
	 * boolean, four values read in total.
	 */
	public static org.omg.CORBA.portable.OutputStream _setObjectTypeEnabled_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
		com.prilenor.one.mgmt.usage.idl.IUsageEventTypeInfo helperArgument1 = null;
		com.prilenor.one.services.mgmt.usage.idl.IUsageFilterCriteria helperArgument2 = null;
		boolean _out3;
		try {
			helperArgument0 = 
				IRequestContextHelper.read(
					inputStream);
			helperArgument1 = 
				IUsageEventTypeInfoHelper.read(
					inputStream);
			helperArgument2 = 
				IUsageFilterCriteriaHelper.read(
					inputStream);
			// The boolean comes after all three structured arguments.
			_out3 = (boolean)inputStream.read_boolean();
			target.setObjectTypeEnabled(
				helperArgument0,
				helperArgument1,
				helperArgument2,
				_out3
		);
			org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();

			return _output;
		}  
		catch (com.prilenor.one.common.idl.IBaseException e) {
			org.omg.CORBA.portable.OutputStream exceptionOutput =
				responseHandler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(
				exceptionOutput,
				e);
			return exceptionOutput;
		}
	}

	// One-way operation: no reply is sent.
	public static org.omg.CORBA.portable.OutputStream _track_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		// Only the event is read; unlike the other handlers, no request context precedes it.
		com.prilenor.one.mgmt.usage.idl.IUsageEvent helperArgument0 = null;
		// Stays null; _invoke returns it as is, so no reply is produced.
		org.omg.CORBA.portable.OutputStream returnVoid = null;
		helperArgument0 = 
			IUsageEventHelper.read(
				inputStream);
		// This handler has no catch block, so any exception from track propagates through _invoke
		// to the ORB.
		target.track(
			helperArgument0
		);
		return returnVoid;
	}

	/**
	 * Returns the interval as a CORBA long long, which is 64 bits wide like Java long, so no value
	 * is narrowed.
	 */
	public static org.omg.CORBA.portable.OutputStream _getGarbageCollectionInterval_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
		try {
			helperArgument0 = 
				IRequestContextHelper.read(
					inputStream);

			long _out = (long)target.getGarbageCollectionInterval(
				helperArgument0
		);
			org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();


			// Written as 8 bytes; for example, 60000 is sent with the full 64-bit width.
			_output.write_longlong(
				_out
		);
			return _output;
		}  
		catch (com.prilenor.one.common.idl.IBaseException e) {
			org.omg.CORBA.portable.OutputStream exceptionOutput =
				responseHandler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(
				exceptionOutput,
				e);
			return exceptionOutput;
		}
	}

	/**
	 * Reads the context, then a 64-bit value, and passes both to the target; the reply is empty.
	 */
	public static org.omg.CORBA.portable.OutputStream _setGarbageCollectionInterval_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
		long _out1;
		try {
			helperArgument0 = 
				IRequestContextHelper.read(
					inputStream);
			// read_longlong must pair with write_longlong in the client stub, or the stream goes
			// out of step.
			_out1 = (long)inputStream.read_longlong();
			target.setGarbageCollectionInterval(
				helperArgument0,
				_out1
		);
			org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();

			return _output;
		}  
		catch (com.prilenor.one.common.idl.IBaseException e) {
			org.omg.CORBA.portable.OutputStream exceptionOutput =
				responseHandler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(
				exceptionOutput,
				e);
			return exceptionOutput;
		}
	}

    /**
     * Same shape as the interval getter: one context in, one 64-bit value out.
     */
    public static org.omg.CORBA.portable.OutputStream _getGarbageCollectionExpiration_static(
            org.omg.CORBA.portable.InputStream inputStream,
            org.omg.CORBA.portable.ResponseHandler responseHandler,
            IUsageServiceOperations target)
    {
        com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
        try {
            helperArgument0 =
                    IRequestContextHelper.read(
                            inputStream);

            // The cast is a no-op; the operation returns long.
            long _out = (long)target.getGarbageCollectionExpiration(
                    helperArgument0
            );
            org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();


            _output.write_longlong(
                    _out
            );
            return _output;
        }
        catch (com.prilenor.one.common.idl.IBaseException e) {
            org.omg.CORBA.portable.OutputStream exceptionOutput =
                    responseHandler.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(
                    exceptionOutput,
                    e);
            return exceptionOutput;
        }
    }

    /**
     * Setter for the expiration value, mirroring the interval setter's wire layout.
     */
    public static org.omg.CORBA.portable.OutputStream _setGarbageCollectionExpiration_static(
            org.omg.CORBA.portable.InputStream inputStream,
            org.omg.CORBA.portable.ResponseHandler responseHandler,
            IUsageServiceOperations target)
    {
        com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
        long _out1;
        try {
            helperArgument0 =
                    IRequestContextHelper.read(
                            inputStream);
            // A 64-bit value read after the context.
            _out1 = (long)inputStream.read_longlong();
            target.setGarbageCollectionExpiration(
                    helperArgument0,
                    _out1
            );
            org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();

            return _output;
        }
        catch (com.prilenor.one.common.idl.IBaseException e) {
            org.omg.CORBA.portable.OutputStream exceptionOutput =
                    responseHandler.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(
                    exceptionOutput,
                    e);
            return exceptionOutput;
        }
    }

	/**
	 * The string is read through IStringHelper, not read_string, so the encoding must match what
	 * the client writes with the same helper.
	 */
	public static org.omg.CORBA.portable.OutputStream _setDBUsername_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
		String helperArgument1;
		try {
			helperArgument0 = 
				IRequestContextHelper.read(
					inputStream);
			// The username follows the request context on the wire.
			helperArgument1 = 
				IStringHelper.read(
					inputStream);
			// The reply below is sent only if this call returns without throwing.
			target.setDBUsername(
				helperArgument0,
				helperArgument1
		);
			org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();

			return _output;
		}  
		catch (com.prilenor.one.common.idl.IBaseException e) {
			org.omg.CORBA.portable.OutputStream exceptionOutput =
				responseHandler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(
				exceptionOutput,
				e);
			return exceptionOutput;
		}
	}

	/**
	 * Returns the username written with the same string helper used by the setter.
	 */
	public static org.omg.CORBA.portable.OutputStream _getDBUsername_static(
		org.omg.CORBA.portable.InputStream inputStream,
		org.omg.CORBA.portable.ResponseHandler responseHandler,
		IUsageServiceOperations target)
	{
		com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
		try {
			helperArgument0 = 
				IRequestContextHelper.read(
					inputStream);

			String _out = (String)target.getDBUsername(
				helperArgument0
		);
			org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();


			// The helper writes the reply value, so the client must read it with
			// IStringHelper.read.
			IStringHelper.write(
				_output,
				_out
		);
			return _output;
		}  
		catch (com.prilenor.one.common.idl.IBaseException e) {
			org.omg.CORBA.portable.OutputStream exceptionOutput =
				responseHandler.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(
				exceptionOutput,
				e);
			return exceptionOutput;
		}
	}

    /**
     * Takes the password as an encrypted text structure and hands it straight to the target
     * without keeping a local copy.
     */
    public static org.omg.CORBA.portable.OutputStream _setDBPassword_static(
            org.omg.CORBA.portable.InputStream inputStream,
            org.omg.CORBA.portable.ResponseHandler responseHandler,
            IUsageServiceOperations target)
    {
        com.prilenor.one.common.idl.IRequestContext helperArgument0 = null;
        try {
            helperArgument0 =
                    IRequestContextHelper.read(
                            inputStream);
            // Java evaluates arguments left to right, and the context is already read above, so
            // the encrypted text is read after the context, as the wire order requires.
            target.setDBPassword(
                    helperArgument0,
                    IEncryptedTextHelper.read(
                            inputStream)
            );
            // Empty acknowledgement, as for the other void setters.
            org.omg.CORBA.portable.OutputStream _output = responseHandler.createReply();

            return _output;
        }
        catch (com.prilenor.one.common.idl.IBaseException e) {
            org.omg.CORBA.portable.OutputStream exceptionOutput =
                    responseHandler.createExceptionReply();
            com.prilenor.one.common.idl.IBaseExceptionHelper.write(
                    exceptionOutput,
                    e);
            return exceptionOutput;
        }
    }

	/**
	 * Both parameters are ignored; the same list is returned for every object this servant serves.
	 */
	public String[] _all_interfaces(
		org.omg.PortableServer.POA poa,
		byte[] objectId)
	{
		// A clone is returned so that callers cannot change the shared static array.
		return (String[])__ids.clone();
	}

	/**
	 * Repository IDs for this interface and the four interfaces it inherits, five entries with the
	 * most derived interface first.
	 */
	private static String[] __ids = {
		"IDL:com/prilenor/one/services/mgmt/usage/idl/IUsageService:1.0",
		"IDL:com/prilenor/one/services/idl/IResource:1.0",
		"IDL:com/prilenor/one/services/mgmt/log4jservice/idl/ILog4jService:1.0",
		"IDL:com/prilenor/one/services/idl/IBusinessService:1.0",
		"IDL:com/prilenor/one/common/idl/IIdentity:1.0"};


	/**
	 * Adds one entry per usage service operation, mapping the wire name to its static handler. The
	 * parameter type array built first is shared by every lookup, so each handler must keep the
	 * exact signature (InputStream, ResponseHandler, IUsageServiceOperations), or
	 * getDeclaredMethod fails.
	 */
	public static void _IUsageService_init_hash(java.util.HashMap _hashtable)

	{




		// functions for IUsageService
		Class[] __method_7args = {
		(inputStreamClass == null ? (inputStreamClass = loadClass("org.omg.CORBA.portable.InputStream")) : inputStreamClass),
		(responseHandlerClass == null ? (responseHandlerClass = loadClass("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass),
		(usageServiceOperationsClass == null ? (usageServiceOperationsClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServiceOperations")) : usageServiceOperationsClass)};

		try {
			// The class is resolved on first use and cached in the static field, so later entries
			// reuse it without calling Class.forName again.
			_hashtable.put("getUsageServiceInfo", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_getUsageServiceInfo_static", __method_7args));
		} catch (NoSuchMethodException e) {
			// A missing handler stops registration at this point with BAD_OPERATION, and the puts
			// that follow are skipped.
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			_hashtable.put("isSystemEnabled", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_isSystemEnabled_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			_hashtable.put("setSystemEnabled", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_setSystemEnabled_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			_hashtable.put("isEventEnabled", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_isEventEnabled_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			_hashtable.put("setEventEnabled", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_setEventEnabled_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			_hashtable.put("isObjectTypeEnabled", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_isObjectTypeEnabled_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			_hashtable.put("setObjectTypeEnabled", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_setObjectTypeEnabled_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			// Registered like the others, even though its handler never produces a reply.
			_hashtable.put("track", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_track_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			_hashtable.put("getGarbageCollectionInterval", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_getGarbageCollectionInterval_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			_hashtable.put("setGarbageCollectionInterval", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_setGarbageCollectionInterval_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
        try {
            _hashtable.put("getGarbageCollectionExpiration", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_getGarbageCollectionExpiration_static", __method_7args));
        } catch (NoSuchMethodException e) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        try {
            _hashtable.put("setGarbageCollectionExpiration", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_setGarbageCollectionExpiration_static", __method_7args));
        } catch (NoSuchMethodException e) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
		try {
			_hashtable.put("setDBUsername", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_setDBUsername_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			_hashtable.put("getDBUsername", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_getDBUsername_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			// Last entry; adding a new operation needs a handler method, a put here and a matching
			// client stub.
			_hashtable.put("setDBPassword", (usageServicePoaClass == null ? (usageServicePoaClass = loadClass("com.prilenor.one.services.mgmt.usage.idl.IUsageServicePOA")) : usageServicePoaClass).getDeclaredMethod("_setDBPassword_static", __method_7args));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	// Lazily resolved classes used to look up the dispatch methods.
	static Class inputStreamClass;
	static Class responseHandlerClass;
	static Class usageServiceOperationsClass;
	/**
	 * All four start null and are filled by the ternaries in the registration method the first
	 * time each is needed.
	 */
	static Class usageServicePoaClass;


	/**
	 * Class.forName uses this class's defining loader. A missing class becomes
	 * NoClassDefFoundError, an Error that the static initializer's catch of Exception does not
	 * intercept, so class initialization fails.
	 */
	static Class loadClass(String className) {
               try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

/*
 * Server-side dispatch for the ServiceHelper CORBA interface. The ORB hands _invoke an operation
 * name together with the request's input stream and response handler. _invoke looks that name up
 * in a static table of reflected methods. Each of those methods reads the arguments in a fixed
 * order, calls the matching _ServiceHelperOperations method on this servant and, for operations
 * that reply, writes the result or a declared user exception into the reply stream. The table is
 * filled once, when the class is initialised, by __ServiceHelper_init_hash, which resolves Class
 * objects through classFor and caches them in static fields.
 */
package com.prilenor.one.services.helper.idl;

/**
 * Left abstract because the _ServiceHelperOperations methods that the dispatch methods call must
 * come from a subclass, such as _ServiceHelperPOATie, which forwards them to a delegate.
 */
public abstract class _ServiceHelperPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, _ServiceHelperOperations
{

	// Constructor
	public _ServiceHelperPOA() {
	}

	/**
	 * Maps an IDL operation name to its static _X_static Method and is shared by every instance;
	 * it must be declared before the static block below, or the block would pass null to the init
	 * method.
	 */
	private static java.util.HashMap methodTable = new java.util.HashMap();

	static {
    // If a dispatch method cannot be found, the BAD_OPERATION from the init method is printed here
    // and class loading continues, but entries after the failing one are not added, so those
    // operations later fail in _invoke; a missing class raises NoClassDefFoundError, which this
    // catch does not stop.
    try {
      __ServiceHelper_init_hash (methodTable);
    } catch (Exception e) {
      e.printStackTrace();
    }
	}

	/**
	 * Narrows this servant's object reference to the typed _ServiceHelper interface; the ORB
	 * variant obtains the reference through the given ORB.
	 */
	public _ServiceHelper _this() {
		return _ServiceHelperHelper.narrow(_this_object());
		}
	public _ServiceHelper _this(org.omg.CORBA.ORB orb) {
		return _ServiceHelperHelper.narrow(_this_object(orb));
		}

	public org.omg.CORBA.portable.OutputStream _invoke(String methodName,
			org.omg.CORBA.portable.InputStream s, org.omg.CORBA.portable.ResponseHandler r)
			{

		// The array order must match the parameter types registered in __ServiceHelper_init_hash
		// (InputStream, ResponseHandler, _ServiceHelperOperations), with this servant passed as
		// the operations object.
		Object []params = new Object[] {s, r, this};
		java.lang.reflect.Method handler = (java.lang.reflect.Method)methodTable.get(methodName);
		// An operation name that is not in the table, for example a misspelled one from a client,
		// is rejected with BAD_OPERATION before anything is read from the stream.
		if (handler == null)
			throw new org.omg.CORBA.BAD_OPERATION();
		try
			{
			// The receiver is null because every handler in the table is static; the servant
			// reaches it as the third argument.
			return (org.omg.CORBA.portable.OutputStream) handler.invoke(null, params);
			}
		catch (java.lang.reflect.InvocationTargetException e)
			{
			// Unwraps the exception the dispatch method threw, so that system exceptions raised by
			// the servant reach the ORB unchanged.
			throw (RuntimeException)e.getTargetException();
			}
		catch (IllegalAccessException e)
			{
			throw new org.omg.CORBA.BAD_OPERATION();
			}
		}

	//
	// ---------------------------------
	// method implementations:
	//
	public static org.omg.CORBA.portable.OutputStream _setAppLogContext_static (org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler, _ServiceHelperOperations servant)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// The argument is read exactly as the stub wrote it; the int result goes back as an IDL
		// long.
		com.prilenor.one.services.helper.idl.IAppLogContext context = IAppLogContextHelper.read (in);
		int result = servant.setAppLogContext (context);
		if (_out == null)
		{
			// The reply is created only after the servant returns, so a servant failure leaves no
			// half-started reply.
			_out = handler.createReply();
		}
		_out.write_long (result);
		return _out;
	}

	public static org.omg.CORBA.portable.OutputStream _logMsg_static (org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler, _ServiceHelperOperations servant)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// No reply is created and null is returned, which matches the stub sending logMsg with no
		// response expected; bulkLoadLogMsgs, shutdown and usageTrackingEnd work the same way.
		int context = in.read_long ();
		com.prilenor.one.services.helper.idl.ILogMessage message = ILogMessageHelper.read (in);
		servant.logMsg (context, message);
		return _out;
	}

	public static org.omg.CORBA.portable.OutputStream _logMsgSync_static (org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler, _ServiceHelperOperations servant)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		// Only ILogException is turned into a reply; the reads and the servant call share this
		// try, so a declared failure in either produces an exception reply.
		try {
			int context = in.read_long ();
			com.prilenor.one.services.helper.idl.ILogMessage message = ILogMessageHelper.read (in);
			boolean result = servant.logMsgSync (context, message);
			if (_out == null)
			{
				_out = handler.createReply();
			}
			_out.write_boolean (result);
		} catch (com.prilenor.one.services.helper.idl.ILogException ___ex) {
			// Whatever normal reply might exist is replaced by an exception reply, and the helper
			// writes the exception in a form the stub can recognise by its repository id.
			_out = handler.createExceptionReply();
			com.prilenor.one.services.helper.idl.ILogExceptionHelper.write (_out, ___ex);
		}
		return _out;
	}

	public static org.omg.CORBA.portable.OutputStream _bulkLoadLogMsgs_static (org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler, _ServiceHelperOperations servant)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		int context = in.read_long ();
		// The whole array arrives in one request and is decoded by the list helper.
		com.prilenor.one.services.helper.idl.ILogMessage[] logRecords = ILogMessageListHelper.read (in);
		servant.bulkLoadLogMsgs (context, logRecords);
		return _out;
	}

	public static org.omg.CORBA.portable.OutputStream _shutdown_static (org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler, _ServiceHelperOperations servant)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		int context = in.read_long ();
		servant.shutdown (context);
		return _out;
	}

	public static org.omg.CORBA.portable.OutputStream _usageTrackingStart_static (org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler, _ServiceHelperOperations servant)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		try {
			int context = in.read_long ();
			com.prilenor.one.services.helper.idl.IUsageMessage message = IUsageMessageHelper.read (in);
			int result = servant.usageTrackingStart (context, message);
			if (_out == null)
			{
				_out = handler.createReply();
			}
			_out.write_long (result);
		} catch (com.prilenor.one.services.helper.idl.ILogException ___ex) {
			_out = handler.createExceptionReply();
			com.prilenor.one.services.helper.idl.ILogExceptionHelper.write (_out, ___ex);
		}
		return _out;
	}

	public static org.omg.CORBA.portable.OutputStream _usageTrackingEnd_static (org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler, _ServiceHelperOperations servant)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		int context = in.read_long ();
		// The context is read before usageId; the stub writes them in that order, and swapping
		// either side would swap the two values.
		int usageId = in.read_long ();
		com.prilenor.one.services.helper.idl.IUsageResultMessage message = IUsageResultMessageHelper.read (in);
		servant.usageTrackingEnd (context, usageId, message);
		return _out;
	}

	public static org.omg.CORBA.portable.OutputStream _doZip_static (org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler, _ServiceHelperOperations servant)
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		try {
			// Two strings, then three booleans in the order bDeleteAsset, bCreateFolder,
			// overwrite, matching the order the stub writes.
			String filePath = IStringHelper.read (in);
			String zipDirectory = IStringHelper.read (in);
			boolean bDeleteAsset = in.read_boolean ();
			boolean bCreateFolder = in.read_boolean ();
			boolean overwrite = in.read_boolean ();
			servant.doZip (filePath, zipDirectory, bDeleteAsset, bCreateFolder, overwrite);
			// doZip returns nothing, so the normal reply carries no body; it only tells the caller
			// the call finished without IZipException.
			if (_out == null)
			{
				_out = handler.createReply();
			}
		} catch (com.prilenor.one.services.helper.idl.IZipException ___ex) {
			_out = handler.createExceptionReply();
			com.prilenor.one.services.helper.idl.IZipExceptionHelper.write (_out, ___ex);
		}
		return _out;
	}

	// repository ids of the interfaces this servant supports
	public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
	{
		// This id must equal the stub's _interfaces entry, so that the ORB treats both sides as
		// the same interface.
		return new String[] {"IDL:com/prilenor/one/services/helper/idl/ServiceHelper:1.0"};
	}

	// fills the table mapping operation names to their static dispatch methods
	public static void __ServiceHelper_init_hash (java.util.HashMap h)
	{
		// every dispatch method takes the input stream, the response handler
		// and the operations object
		Class []params = {classInputStream == null
			? (classInputStream = classFor ("org.omg.CORBA.portable.InputStream")) :
				classInputStream,
		classResponseHandler == null
			? (classResponseHandler = classFor ("org.omg.CORBA.portable.ResponseHandler")) :
				classResponseHandler,
			classOperations == null
			? (classOperations = classFor ("com.prilenor.one.services.helper.idl._ServiceHelperOperations")) :
				classOperations
		};

		// Each operation is registered in its own try block, and a missing method stops
		// registration at that point.
		try
		{
			h.put ("setAppLogContext", 
					(classPOA == null
					? (classPOA = classFor ("com.prilenor.one.services.helper.idl._ServiceHelperPOA")) :
						classPOA).getDeclaredMethod ("_setAppLogContext_static", params));
		}
		catch (NoSuchMethodException e)
		{
			// The thrown BAD_OPERATION leaves the method, so the remaining operations are not
			// registered.
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			h.put ("logMsg", 
					(classPOA == null
					? (classPOA = classFor ("com.prilenor.one.services.helper.idl._ServiceHelperPOA")) :
						classPOA).getDeclaredMethod ("_logMsg_static", params));
		}
		catch (NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			h.put ("logMsgSync", 
					(classPOA == null
					? (classPOA = classFor ("com.prilenor.one.services.helper.idl._ServiceHelperPOA")) :
						classPOA).getDeclaredMethod ("_logMsgSync_static", params));
		}
		catch (NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			h.put ("bulkLoadLogMsgs", 
					(classPOA == null
					? (classPOA = classFor ("com.prilenor.one.services.helper.idl._ServiceHelperPOA")) :
						classPOA).getDeclaredMethod ("_bulkLoadLogMsgs_static", params));
		}
		catch (NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			h.put ("shutdown", 
					(classPOA == null
					? (classPOA = classFor ("com.prilenor.one.services.helper.idl._ServiceHelperPOA")) :
						classPOA).getDeclaredMethod ("_shutdown_static", params));
		}
		catch (NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			h.put ("usageTrackingStart", 
					(classPOA == null
					? (classPOA = classFor ("com.prilenor.one.services.helper.idl._ServiceHelperPOA")) :
						classPOA).getDeclaredMethod ("_usageTrackingStart_static", params));
		}
		catch (NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			h.put ("usageTrackingEnd", 
					(classPOA == null
					? (classPOA = classFor ("com.prilenor.one.services.helper.idl._ServiceHelperPOA")) :
						classPOA).getDeclaredMethod ("_usageTrackingEnd_static", params));
		}
		catch (NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try
		{
			h.put ("doZip", 
					(classPOA == null
					? (classPOA = classFor ("com.prilenor.one.services.helper.idl._ServiceHelperPOA")) :
						classPOA).getDeclaredMethod ("_doZip_static", params));
		}
		catch (NoSuchMethodException e)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * These cached classes are declared after the static block but have no initialiser, so the
	 * values the block assigns through classFor are not reset afterwards.
	 */
	static Class classInputStream;
	static Class classResponseHandler;
	static Class classOperations;
	static Class classPOA;
	static Class classFor(String name)
	{
		try
		{
			// A missing class is turned into NoClassDefFoundError, an Error that propagates out of
			// class initialisation.
			return Class.forName (name);
		}
		catch (ClassNotFoundException e) { throw new NoClassDefFoundError (e.getMessage());}
	}
}

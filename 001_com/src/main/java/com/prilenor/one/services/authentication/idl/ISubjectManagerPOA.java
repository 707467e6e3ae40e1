/*
 * Server-side dispatch for the subject manager: the ORB calls _invoke with an operation name,
 * which is looked up in a static map from names to reflected skeleton methods built once at class
 * load. Each skeleton reads the request arguments from the input stream in the order the client
 * wrote them. It then calls the matching operation on the servant passed in as opThis and writes a
 * normal reply or an IBaseException reply through the response handler. The operations themselves
 * stay abstract, so a subclass such as the tie class must supply them.
 */
package com.prilenor.one.services.authentication.idl;

public abstract class ISubjectManagerPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, ISubjectManagerOperations, ISubjectLocatorOperations
{
	/**
	 * Maps an IDL operation name to its static skeleton Method; filled by the static block and
	 * read by _invoke.
	 */
	private static java.util.HashMap _ISubjectManager_hashtable ;
	/**
	 * Class objects cached on first use by the reflection setup below, so each class name is
	 * resolved once rather than for every map entry.
	 */
	static java.lang.Class inputStreamClass ;
	static java.lang.Class responseHandlerClass ;
	static java.lang.Class subjectManagerOperationsClass ;
	static java.lang.Class subjectManagerPOAClass ;

	static {
		// Both initializers write into the same map, so this interface's operation names and any
		// registered by ISubjectLocatorPOA are dispatched through one table. Any exception here,
		// including a BAD_OPERATION from a missing skeleton, is printed and swallowed, so the
		// class still loads and names not yet registered later fail in _invoke.
		try {
		_ISubjectManager_hashtable = new java.util.HashMap();
		_ISubjectManager_init_hash(_ISubjectManager_hashtable);
		com.prilenor.one.services.authentication.idl.ISubjectLocatorPOA._ISubjectLocator_init_hash(_ISubjectManager_hashtable);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Narrows the object reference the ORB produces for this servant to the ISubjectManager stub
	 * type.
	 */
	public com.prilenor.one.services.authentication.idl.ISubjectManager _this()
	{
		return com.prilenor.one.services.authentication.idl.ISubjectManagerHelper.narrow(_this_object());
	}

	public com.prilenor.one.services.authentication.idl.ISubjectManager _this(org.omg.CORBA.ORB orb)
	{
		return com.prilenor.one.services.authentication.idl.ISubjectManagerHelper.narrow(_this_object(orb));
	}

	/**
	 * Called by the ORB for each request. The three values are packed in the order of the skeleton
	 * parameter list (InputStream, ResponseHandler, operations); since skeletons are static, the
	 * receiver given to invoke is ignored.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler rh)
	{
		Object args[] = {  in, rh, this };
		java.lang.reflect.Method m = (java.lang.reflect.Method)_ISubjectManager_hashtable.get(method);
		// An operation name not in the map, for example a misspelled one, is rejected with
		// BAD_OPERATION.
		if(m == null)
			throw new org.omg.CORBA.BAD_OPERATION();

		Object result = null;
		try {
			result = m.invoke(this, args);
		} catch(java.lang.reflect.InvocationTargetException ex) {
			throw (RuntimeException)ex.getTargetException();
		} catch(java.lang.IllegalAccessException ex) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		// The skeleton's return value is the reply stream the ORB sends back.
		return (org.omg.CORBA.portable.OutputStream)result;
	}

	/**
	 * Arguments come off the stream as subject, password, request context; this must match the
	 * client's marshalling order because the stream carries no names.
	 */
	public static org.omg.CORBA.portable.OutputStream _createSubject_static (
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh,
		com.prilenor.one.services.authentication.idl.ISubjectManagerOperations opThis)
	{
		com.prilenor.one.services.authentication.idl.ISubject _result = null ;
		try {
			_result = opThis.createSubject ( 
				com.prilenor.one.services.authentication.idl.ISubjectHelper.read(in),
				com.prilenor.one.services.authentication.idl.IEncryptedTextHelper.read(in),
				com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(in));
			// The reply is created only after the operation returns, so a thrown IBaseException
			// produces an exception reply instead and no normal reply is started.
			org.omg.CORBA.portable.OutputStream _output = rh.createReply();
			com.prilenor.one.services.authentication.idl.ISubjectHelper.write(_output, _result);
			return _output;
		} catch (com.prilenor.one.common.idl.IBaseException _ex0) {
			org.omg.CORBA.portable.OutputStream _output = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, _ex0);
			return _output;
		}
	}

	public static org.omg.CORBA.portable.OutputStream _setCredentialByAdmin_static (
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh,
		com.prilenor.one.services.authentication.idl.ISubjectManagerOperations opThis)
	{
		try {
			opThis.setCredentialByAdmin ( 
				com.prilenor.one.services.authentication.idl.IUuidHelper.read(in),
				com.prilenor.one.services.authentication.idl.IEncryptedTextHelper.read(in),
				com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(in));
			// The operation returns nothing, so the reply carries no body.
			org.omg.CORBA.portable.OutputStream _output = rh.createReply();
			return _output;
		} catch (com.prilenor.one.common.idl.IBaseException _ex0) {
			org.omg.CORBA.portable.OutputStream _output = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, _ex0);
			return _output;
		}
	}

	public static org.omg.CORBA.portable.OutputStream _setCredential_static (
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh,
		com.prilenor.one.services.authentication.idl.ISubjectManagerOperations opThis)
	{
		try {
			// The two encrypted texts are read in sequence; the tie class passes them on as the
			// current password first and the new one second.
			opThis.setCredential ( 
				com.prilenor.one.services.authentication.idl.IUuidHelper.read(in),
				com.prilenor.one.services.authentication.idl.IEncryptedTextHelper.read(in),
				com.prilenor.one.services.authentication.idl.IEncryptedTextHelper.read(in),
				com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(in));
			org.omg.CORBA.portable.OutputStream _output = rh.createReply();
			return _output;
		} catch (com.prilenor.one.common.idl.IBaseException _ex0) {
			org.omg.CORBA.portable.OutputStream _output = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, _ex0);
			return _output;
		}
	}

	public static org.omg.CORBA.portable.OutputStream _updateSubject_static (
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh,
		com.prilenor.one.services.authentication.idl.ISubjectManagerOperations opThis)
	{
		try {
			opThis.updateSubject ( 
				com.prilenor.one.services.authentication.idl.ISubjectHelper.read(in),
				com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(in));
			org.omg.CORBA.portable.OutputStream _output = rh.createReply();
			return _output;
		} catch (com.prilenor.one.common.idl.IBaseException _ex0) {
			org.omg.CORBA.portable.OutputStream _output = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, _ex0);
			return _output;
		}
	}

	public static org.omg.CORBA.portable.OutputStream _changeActivation_static (
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler rh,
		com.prilenor.one.services.authentication.idl.ISubjectManagerOperations opThis)
	{
		try {
			// The flag is read as a CORBA boolean between the uuid and the request context.
			opThis.changeActivation ( 
				com.prilenor.one.services.authentication.idl.IUuidHelper.read(in),
				in.read_boolean(),
				com.prilenor.one.services.authentication.idl.IRequestContextHelper.read(in));
			org.omg.CORBA.portable.OutputStream _output = rh.createReply();
			return _output;
		} catch (com.prilenor.one.common.idl.IBaseException _ex0) {
			org.omg.CORBA.portable.OutputStream _output = rh.createExceptionReply();
			com.prilenor.one.common.idl.IBaseExceptionHelper.write(_output, _ex0);
			return _output;
		}
	}

	/**
	 * Reports both repository IDs, manager first, whatever POA and object id are given; both
	 * arguments are ignored.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return new String[] {
		"IDL:com/prilenor/one/services/authentication/idl/ISubjectManager:1.0", 
		"IDL:com/prilenor/one/services/authentication/idl/ISubjectLocator:1.0"};
	}

	/**
	 * Every entry is bound with one shared parameter type list, so each skeleton must keep exactly
	 * the signature (InputStream, ResponseHandler, ISubjectManagerOperations); a changed signature
	 * makes getDeclaredMethod fail and this method throw BAD_OPERATION.
	 */
	public static void _ISubjectManager_init_hash(java.util.HashMap _ISubjectManager_hashtable)
	{
		java.lang.Class[] parmTypes = { 
		inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass, 
		responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass, 
		subjectManagerOperationsClass == null ? (subjectManagerOperationsClass = classForName("com.prilenor.one.services.authentication.idl.ISubjectManagerOperations")) : subjectManagerOperationsClass };
		try{
			// The key is the operation name the ORB passes to _invoke, while the value is the
			// skeleton with the _static suffix.
			_ISubjectManager_hashtable.put("createSubject", (subjectManagerPOAClass == null ? (subjectManagerPOAClass = classForName("com.prilenor.one.services.authentication.idl.ISubjectManagerPOA")) : subjectManagerPOAClass).getDeclaredMethod("_createSubject_static", parmTypes));
		} catch(NoSuchMethodException e) { 
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			_ISubjectManager_hashtable.put("setCredentialByAdmin", (subjectManagerPOAClass == null ? (subjectManagerPOAClass = classForName("com.prilenor.one.services.authentication.idl.ISubjectManagerPOA")) : subjectManagerPOAClass).getDeclaredMethod("_setCredentialByAdmin_static", parmTypes));
		} catch(NoSuchMethodException e) { 
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			_ISubjectManager_hashtable.put("setCredential", (subjectManagerPOAClass == null ? (subjectManagerPOAClass = classForName("com.prilenor.one.services.authentication.idl.ISubjectManagerPOA")) : subjectManagerPOAClass).getDeclaredMethod("_setCredential_static", parmTypes));
		} catch(NoSuchMethodException e) { 
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			_ISubjectManager_hashtable.put("updateSubject", (subjectManagerPOAClass == null ? (subjectManagerPOAClass = classForName("com.prilenor.one.services.authentication.idl.ISubjectManagerPOA")) : subjectManagerPOAClass).getDeclaredMethod("_updateSubject_static", parmTypes));
		} catch(NoSuchMethodException e) { 
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try{
			_ISubjectManager_hashtable.put("changeActivation", (subjectManagerPOAClass == null ? (subjectManagerPOAClass = classForName("com.prilenor.one.services.authentication.idl.ISubjectManagerPOA")) : subjectManagerPOAClass).getDeclaredMethod("_changeActivation_static", parmTypes));
		} catch(NoSuchMethodException e) { 
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so unlike other failures it is
	 * not swallowed by the static block and class initialization fails.
	 */
	static java.lang.Class classForName(String className)
	{
        try {
           return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}

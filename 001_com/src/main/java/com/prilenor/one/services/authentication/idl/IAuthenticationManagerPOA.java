/*
 * Serves the authentication manager's remote operations on the server side by mapping each
 * incoming operation name to a static handler and invoking it through reflection. _invoke looks up
 * the handler in a shared table that the class's static initializer fills once. It passes the
 * request stream, the reply handler and the servant itself. Each handler unmarshals its arguments
 * in declared order and calls the matching operation on the servant. It then writes either a
 * normal reply or, for IBaseException, an exception reply. Subclasses supply the operations
 * themselves.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.PortableServer.Servant;

/**
 * Server skeleton for IAuthenticationManager; requests are dispatched by
 * operation name to the static handlers through reflection.
 */
public abstract class IAuthenticationManagerPOA extends Servant implements
		org.omg.CORBA.portable.InvokeHandler,
		IAuthenticationManagerOperations {

	/**
	 * Both _this forms turn the object reference the ORB makes for this servant into a typed
	 * reference through the helper's narrow; the second form names the ORB explicitly.
	 */
	public IAuthenticationManager _this() {
		return IAuthenticationManagerHelper.narrow(_this_object());
	}

	public IAuthenticationManager _this(org.omg.CORBA.ORB orb) {
		return IAuthenticationManagerHelper.narrow(_this_object(orb));
	}

	/**
	 * Class objects are cached on first use by _IAuthenticationManager_init_hash, so each one is
	 * looked up once.
	 */
	static Class inputStreamClass;
	static Class responseHandlerClass;
	static Class operationsClass;
	static Class poaClass;

	/**
	 * Maps each IDL operation name to its static handler Method, and is filled once when the class
	 * loads.
	 */
	private static java.util.HashMap _IAuthenticationManager_hashtable;
	static {
		// An exception here is only printed, so the table can be left with fewer entries;
		// operations that never got registered then fail in _invoke with BAD_OPERATION. A
		// NoClassDefFoundError from classForName is an Error, not an Exception, so it escapes this
		// catch and class initialization fails.
		try {
			_IAuthenticationManager_hashtable = new java.util.HashMap();
			_IAuthenticationManager_init_hash(_IAuthenticationManager_hashtable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String method,
			org.omg.CORBA.portable.InputStream _omg_input,
			org.omg.CORBA.portable.ResponseHandler _omg_handler) {
		// The argument order matches every handler's parameters (input, handler, operations);
		// passing this makes the servant's own operation methods serve the call.
		Object[] _omg_args = { _omg_input, _omg_handler, this };
		org.omg.CORBA.portable.OutputStream _omg_result = null;

		java.lang.reflect.Method _omg_method = (java.lang.reflect.Method) _IAuthenticationManager_hashtable
				.get(method);
		// Names with no registered handler, for example a misspelled operation, are refused here
		// before any argument is read.
		if (_omg_method == null) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		try {
			// The receiver is ignored because every handler is static; the result is the reply
			// stream that the handler built.
			_omg_result = (org.omg.CORBA.portable.OutputStream) _omg_method
					.invoke(this, _omg_args);
		} catch (java.lang.reflect.InvocationTargetException ite) {
			// Unwraps the reflective wrapper so that an exception thrown inside a handler, such as
			// a CORBA system exception, reaches the ORB unchanged.
			throw (java.lang.RuntimeException) ite.getTargetException();
		} catch (IllegalAccessException iae) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		return _omg_result;
	} // _invoke

	/**
	 * Reads userName, password, authenticationSystem and context in that order, which must match
	 * the order the caller wrote them. Only IBaseException becomes an exception reply; any other
	 * exception leaves the method and goes back through _invoke.
	 */
	public static org.omg.CORBA.portable.OutputStream _authenticate_static(
			org.omg.CORBA.portable.InputStream _omg_input,
			org.omg.CORBA.portable.ResponseHandler _omg_handler, IAuthenticationManagerOperations _omg_delegate) {
		org.omg.CORBA.portable.OutputStream _omg_result = null;
		java.lang.String userName = IStringHelper.read(_omg_input);
		IEncryptedText password = IEncryptedTextHelper.read(_omg_input);
		java.lang.String authenticationSystem = IUuidHelper.read(_omg_input);
		IRequestContext context = IRequestContextHelper.read(_omg_input);

		try {
			IAuthenticatedSubject _omg_returnValue = _omg_delegate.authenticate(
					userName, password, authenticationSystem, context);

			// The reply is created only after the operation succeeds, so a failure can still
			// produce an exception reply instead.
			_omg_result = _omg_handler.createReply();
			IAuthenticatedSubjectHelper.write(_omg_result, _omg_returnValue);
		} catch (IBaseException e) {
			_omg_result = _omg_handler.createExceptionReply();
			IBaseExceptionHelper.write(_omg_result, e);
		}

		return _omg_result;
	} // _authenticate_static

	/**
	 * Reads the subject as a uuid-typed string, unlike authenticate, which reads a plain string,
	 * and replies with a single boolean.
	 */
	public static org.omg.CORBA.portable.OutputStream _authenticateSubject_static(
			org.omg.CORBA.portable.InputStream _omg_input,
			org.omg.CORBA.portable.ResponseHandler _omg_handler, IAuthenticationManagerOperations _omg_delegate) {
		org.omg.CORBA.portable.OutputStream _omg_result = null;
		java.lang.String userName = IUuidHelper.read(_omg_input);
		IEncryptedText password = IEncryptedTextHelper.read(_omg_input);
		IRequestContext context = IRequestContextHelper.read(_omg_input);

		try {
			boolean _omg_returnValue = _omg_delegate.authenticateSubject(
					userName, password, context);

			_omg_result = _omg_handler.createReply();
			_omg_result.write_boolean(_omg_returnValue);
		} catch (IBaseException e) {
			_omg_result = _omg_handler.createExceptionReply();
			IBaseExceptionHelper.write(_omg_result, e);
		}

		return _omg_result;
	} // _authenticateSubject_static

	/**
	 * Same pattern with the agent name, its encrypted token and the context; the reply carries the
	 * authenticated subject.
	 */
	public static org.omg.CORBA.portable.OutputStream _authenticateFromSecurityAgent_static(
			org.omg.CORBA.portable.InputStream _omg_input,
			org.omg.CORBA.portable.ResponseHandler _omg_handler, IAuthenticationManagerOperations _omg_delegate) {
		org.omg.CORBA.portable.OutputStream _omg_result = null;
		java.lang.String securityAgent = IStringHelper.read(_omg_input);
		IEncryptedText agentToken = IEncryptedTextHelper.read(_omg_input);
		IRequestContext context = IRequestContextHelper.read(_omg_input);

		try {
			IAuthenticatedSubject _omg_returnValue = _omg_delegate.authenticateFromSecurityAgent(
					securityAgent, agentToken, context);

			_omg_result = _omg_handler.createReply();
			IAuthenticatedSubjectHelper.write(_omg_result, _omg_returnValue);
		} catch (IBaseException e) {
			_omg_result = _omg_handler.createExceptionReply();
			IBaseExceptionHelper.write(_omg_result, e);
		}

		return _omg_result;
	} // _authenticateFromSecurityAgent_static

	/**
	 * Takes only an encrypted token and the context, and replies with the authenticated subject.
	 */
	public static org.omg.CORBA.portable.OutputStream _authenticateUsingCSSToken_static(
			org.omg.CORBA.portable.InputStream _omg_input,
			org.omg.CORBA.portable.ResponseHandler _omg_handler, IAuthenticationManagerOperations _omg_delegate) {
		org.omg.CORBA.portable.OutputStream _omg_result = null;
		IEncryptedText token = IEncryptedTextHelper.read(_omg_input);
		IRequestContext context = IRequestContextHelper.read(_omg_input);

		try {
			IAuthenticatedSubject _omg_returnValue = _omg_delegate.authenticateUsingCSSToken(
					token, context);

			_omg_result = _omg_handler.createReply();
			IAuthenticatedSubjectHelper.write(_omg_result, _omg_returnValue);
		} catch (IBaseException e) {
			_omg_result = _omg_handler.createExceptionReply();
			IBaseExceptionHelper.write(_omg_result, e);
		}

		return _omg_result;
	} // _authenticateUsingCSSToken_static

	/**
	 * Replies with encrypted text instead of a subject; failures follow the same IBaseException
	 * path.
	 */
	public static org.omg.CORBA.portable.OutputStream _restoreCSSToken_static(
			org.omg.CORBA.portable.InputStream _omg_input,
			org.omg.CORBA.portable.ResponseHandler _omg_handler, IAuthenticationManagerOperations _omg_delegate) {
		org.omg.CORBA.portable.OutputStream _omg_result = null;
		IEncryptedText accessKey = IEncryptedTextHelper.read(_omg_input);
		IRequestContext context = IRequestContextHelper.read(_omg_input);

		try {
			IEncryptedText _omg_returnValue = _omg_delegate.restoreCSSToken(
					accessKey, context);

			_omg_result = _omg_handler.createReply();
			IEncryptedTextHelper.write(_omg_result, _omg_returnValue);
		} catch (IBaseException e) {
			_omg_result = _omg_handler.createExceptionReply();
			IBaseExceptionHelper.write(_omg_result, e);
		}

		return _omg_result;
	} // _restoreCSSToken_static

	// Type-specific CORBA::Object operations
	private static String[] __ids = { "IDL:com/prilenor/one/services/authentication/idl/IAuthenticationManager:1.0" };

	/**
	 * Returns a copy so that callers cannot change the shared id array.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa,
			byte[] objectId) {
		return (String[]) __ids.clone();
	}

	/**
	 * Every handler has the same signature (InputStream, ResponseHandler, operations), so one
	 * parameter array serves all five lookups. A missing method throws BAD_OPERATION, which skips
	 * the registrations that follow it.
	 */
	public static void _IAuthenticationManager_init_hash(java.util.HashMap table) {
		Class[] classes = {
				inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream"))
						: inputStreamClass,
				responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler"))
						: responseHandlerClass,
				operationsClass == null ? (operationsClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationManagerOperations"))
						: operationsClass, };

		try {
			table
					.put(
							"authenticate",
							(poaClass == null ? (poaClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationManagerPOA"))
									: poaClass)
									.getDeclaredMethod(
											"_authenticate_static", classes));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			table
					.put(
							"authenticateSubject",
							(poaClass == null ? (poaClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationManagerPOA"))
									: poaClass)
									.getDeclaredMethod(
											"_authenticateSubject_static", classes));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			table
					.put(
							"authenticateFromSecurityAgent",
							(poaClass == null ? (poaClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationManagerPOA"))
									: poaClass)
									.getDeclaredMethod(
											"_authenticateFromSecurityAgent_static", classes));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			table
					.put(
							"authenticateUsingCSSToken",
							(poaClass == null ? (poaClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationManagerPOA"))
									: poaClass)
									.getDeclaredMethod(
											"_authenticateUsingCSSToken_static", classes));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		try {
			table
					.put(
							"restoreCSSToken",
							(poaClass == null ? (poaClass = classForName("com.prilenor.one.services.authentication.idl.IAuthenticationManagerPOA"))
									: poaClass)
									.getDeclaredMethod(
											"_restoreCSSToken_static", classes));
		} catch (NoSuchMethodException e) {
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error, so the lookups above can run inside
	 * expressions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

} // public abstract class IAuthenticationManagerPOA

/*
 * Server-side dispatcher for the session manager interface: a servant subclasses it, implements
 * ISessionManagerOperations, and the ORB hands each request to _invoke with the operation name.
 * _invoke looks that name up in a static map from operation name to static method and calls the
 * method reflectively. The map is filled once at class load by this class's registration method
 * and those of the inherited interfaces. Each static method unmarshals the arguments in wire
 * order, calls the servant, and writes either a normal reply or an IBaseException reply.
 * _all_interfaces tells the ORB which repository ids the servant supports.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IBaseExceptionHelper;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IIdentityPOA;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystem;
import com.prilenor.one.services.idl.IBusinessServiceOperations;
import com.prilenor.one.services.idl.IBusinessServicePOA;
import com.prilenor.one.services.idl.IResourcePOA;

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
 * Left abstract: the operation methods come from the interfaces and are supplied by a concrete
 * servant subclass, which _invoke passes to the dispatchers as their third argument.
 */
public abstract class ISessionManagerPOA extends Servant
	implements InvokeHandler, ISessionManagerOperations, IBusinessServiceOperations, ISessionManagerAdminOperations
{
	/**
	 * Narrows the generic reference from Servant._this_object() to ISessionManager so callers can
	 * invoke the session manager operations on it.
	 */
	public ISessionManager _this()
	{
		return ISessionManagerHelper.narrow(_this_object());
	}

	/**
	 * Same as _this(), but passes the ORB to _this_object so the servant is tied to that ORB
	 * before the reference is produced.
	 */
	public ISessionManager _this(ORB paramORB) {
		return ISessionManagerHelper.narrow(_this_object(paramORB));
	}
	/**
	 * Shared by every instance, this map links an IDL operation name to the static dispatcher
	 * Method that _invoke calls. It is declared before the static block, so it is already non-null
	 * when that block fills it, because Java runs static initializers in textual order.
	 */
	private static HashMap _ISessionManager_hashtable = new HashMap();

	// Registers the dispatch methods of this interface and of all inherited interfaces.
	static
	{
		try
		{
			IIdentityPOA._IIdentity_init_hash(_ISessionManager_hashtable);
			IResourcePOA._IResource_init_hash(_ISessionManager_hashtable);
			// Its puts replace any entry the two calls above added under the same name, since
			// HashMap.put keeps the last value.
			_ISessionManager_init_hash(_ISessionManager_hashtable);
			ISessionManagerAdminPOA._ISessionManagerAdmin_init_hash(_ISessionManager_hashtable);
			IBusinessServicePOA._IBusinessService_init_hash(_ISessionManager_hashtable);
		}
		catch (Exception localException)
		{
			// Only Exception subclasses land here, such as the BAD_OPERATION a registration method
			// throws for a missing dispatcher; the class still loads, and entries not yet added
			// leave their operations unknown to _invoke. An Error such as the NoClassDefFoundError
			// from classForName is not caught and fails class initialization.
			localException.printStackTrace();
		}
	}

	/**
	 * Called by the ORB for each request on this servant. The three-element array matches the
	 * (InputStream, ResponseHandler, ISessionManagerOperations) signature every dispatcher is
	 * looked up with, and this serves as the operations object. For example, the name
	 * isValidSession finds _isValidSession_static, which reads its arguments from paramInputStream
	 * and returns the reply stream built through paramResponseHandler.
	 */
	public OutputStream _invoke(String paramString, InputStream paramInputStream, ResponseHandler paramResponseHandler)
	{
		Object[] arrayOfObject = { paramInputStream, paramResponseHandler, this };

		// A name with no entry, whether misspelled or never registered, is rejected with
		// BAD_OPERATION before anything is read from the stream.
		Method localMethod = (Method)_ISessionManager_hashtable.get(paramString);
		if (localMethod == null)
			throw new BAD_OPERATION();

		Object localObject = null;
		try
		{
			// The dispatchers are static, so Method.invoke ignores the receiver given here; the
			// servant reaches the dispatcher only through the argument array.
			localObject = localMethod.invoke(this, arrayOfObject);
		}
		catch (InvocationTargetException localInvocationTargetException)
		{
			// Unwraps the dispatcher's own exception so the ORB sees it rather than the reflection
			// wrapper. The dispatchers declare no checked exceptions and handle IBaseException
			// themselves, so what reaches here is unchecked.
			throw ((RuntimeException)localInvocationTargetException.getTargetException());
		}
		catch (IllegalAccessException localIllegalAccessException)
		{
			// Raised only if reflection refuses access to a dispatcher; the dispatchers registered
			// by _ISessionManager_init_hash are public static.
			throw new BAD_OPERATION();
		}

		// The dispatcher's return value is the reply stream, normal or exception, which goes back
		// to the ORB.
		return (OutputStream)localObject;
	}

	/**
	 * Reads no arguments from the stream. The reply is created only after the servant returns, so
	 * a thrown IBaseException yields an exception reply carrying it instead of a partly written
	 * normal reply; every dispatcher below has the same shape.
	 */
	public static OutputStream _getSessionManagerInfo_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			ISessionManagerInfo localISessionManagerInfo = paramISessionManagerOperations.getSessionManagerInfo();
			localOutputStream = paramResponseHandler.createReply();
			ISessionManagerInfoHelper.write(localOutputStream, localISessionManagerInfo);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Reads the identifier with IUuidHelper and then the login info; this order must match how the
	 * caller marshals the request, or each value is read from the wrong position.
	 */
	public static OutputStream _createSession_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			String str = IUuidHelper.read(paramInputStream);
			ISessionLoginInfo localISessionLoginInfo = ISessionLoginInfoHelper.read(paramInputStream);
			IClientSessionContextInfo localIClientSessionContextInfo = paramISessionManagerOperations.createSession(str, localISessionLoginInfo);
			localOutputStream = paramResponseHandler.createReply();
			IClientSessionContextInfoHelper.write(localOutputStream, localIClientSessionContextInfo);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Reads the request context first and the identifier second, the layout most dispatchers here
	 * share, then replies with the session context info.
	 */
	public static OutputStream _getSessionInfo_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IRequestContext localIRequestContext = IRequestContextHelper.read(paramInputStream);
			String str = IUuidHelper.read(paramInputStream);
			ISessionContextInfo localISessionContextInfo = paramISessionManagerOperations.getSessionInfo(localIRequestContext, str);
			localOutputStream = paramResponseHandler.createReply();
			ISessionContextInfoHelper.write(localOutputStream, localISessionContextInfo);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Same argument layout as _getSessionInfo_static; the reply body is an IClientContextInfo.
	 */
	public static OutputStream _getClientInfo_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IRequestContext localIRequestContext = IRequestContextHelper.read(paramInputStream);
			String str = IUuidHelper.read(paramInputStream);
			IClientContextInfo localIClientContextInfo = paramISessionManagerOperations.getClientInfo(localIRequestContext, str);
			localOutputStream = paramResponseHandler.createReply();
			IClientContextInfoHelper.write(localOutputStream, localIClientContextInfo);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Same layout again, but the reply uses IClientSessionContextInfoHelper, the type that
	 * createSession and joinSession also return.
	 */
	public static OutputStream _getClientSessionContext_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IRequestContext localIRequestContext = IRequestContextHelper.read(paramInputStream);
			String str = IUuidHelper.read(paramInputStream);
			IClientSessionContextInfo localIClientSessionContextInfo = paramISessionManagerOperations.getClientSessionContext(localIRequestContext, str);
			localOutputStream = paramResponseHandler.createReply();
			IClientSessionContextInfoHelper.write(localOutputStream, localIClientSessionContextInfo);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Takes three arguments and no request context: identifier, session token, then client login
	 * info, read in that order.
	 */
	public static OutputStream _joinSession_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			String str = IUuidHelper.read(paramInputStream);
			ISessionToken localISessionToken = ISessionTokenHelper.read(paramInputStream);
			IClientLoginInfo localIClientLoginInfo = IClientLoginInfoHelper.read(paramInputStream);
			IClientSessionContextInfo localIClientSessionContextInfo = paramISessionManagerOperations.joinSession(str, localISessionToken, localIClientLoginInfo);
			localOutputStream = paramResponseHandler.createReply();
			IClientSessionContextInfoHelper.write(localOutputStream, localIClientSessionContextInfo);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * releaseClient returns nothing, so a normal reply carries no body; only the exception path
	 * writes to the stream.
	 */
	public static OutputStream _releaseClient_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IRequestContext localIRequestContext = IRequestContextHelper.read(paramInputStream);
			String str = IUuidHelper.read(paramInputStream);
			paramISessionManagerOperations.releaseClient(localIRequestContext, str);
			localOutputStream = paramResponseHandler.createReply();
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Void like _releaseClient_static: an empty reply on success, the IBaseException written on
	 * failure.
	 */
	public static OutputStream _releaseSession_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IRequestContext localIRequestContext = IRequestContextHelper.read(paramInputStream);
			String str = IUuidHelper.read(paramInputStream);
			paramISessionManagerOperations.releaseSession(localIRequestContext, str);
			localOutputStream = paramResponseHandler.createReply();
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * The result is written directly with write_boolean and no helper, so the reply body is one
	 * CORBA boolean.
	 */
	public static OutputStream _isValidClient_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IRequestContext localIRequestContext = IRequestContextHelper.read(paramInputStream);
			String str = IUuidHelper.read(paramInputStream);
			boolean bool = paramISessionManagerOperations.isValidClient(localIRequestContext, str);
			localOutputStream = paramResponseHandler.createReply();
			localOutputStream.write_boolean(bool);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Mirror of _isValidClient_static for sessions: request context and identifier in, a single
	 * boolean out.
	 */
	public static OutputStream _isValidSession_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IRequestContext localIRequestContext = IRequestContextHelper.read(paramInputStream);
			String str = IUuidHelper.read(paramInputStream);
			boolean bool = paramISessionManagerOperations.isValidSession(localIRequestContext, str);
			localOutputStream = paramResponseHandler.createReply();
			localOutputStream.write_boolean(bool);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Reads no arguments; the array from the servant is written whole with
	 * IAuthenticationSystemListHelper.
	 */
	public static OutputStream _getAuthenticationSystems_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IAuthenticationSystem[] arrayOfIAuthenticationSystem = paramISessionManagerOperations.getAuthenticationSystems();
			localOutputStream = paramResponseHandler.createReply();
			IAuthenticationSystemListHelper.write(localOutputStream, arrayOfIAuthenticationSystem);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Request context then identifier in, ISSOInfo out through ISSOInfoHelper;
	 * _secureGetSingleSignOnInformation_static writes the same reply type.
	 */
	public static OutputStream _getSingleSignOnInformation_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IRequestContext localIRequestContext = IRequestContextHelper.read(paramInputStream);
			String str = IUuidHelper.read(paramInputStream);
			ISSOInfo localISSOInfo = paramISessionManagerOperations.getSingleSignOnInformation(localIRequestContext, str);
			localOutputStream = paramResponseHandler.createReply();
			ISSOInfoHelper.write(localOutputStream, localISSOInfo);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Reads only a request context; the servant's IEncryptedText result is written back with
	 * IEncryptedTextHelper.
	 */
	public static OutputStream _getCSSToken_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IRequestContext localIRequestContext = IRequestContextHelper.read(paramInputStream);
			IEncryptedText localIEncryptedText = paramISessionManagerOperations.getCSSToken(localIRequestContext);
			localOutputStream = paramResponseHandler.createReply();
			IEncryptedTextHelper.write(localOutputStream, localIEncryptedText);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Reads an IEncryptedText after the request context, the same type getCSSToken returns, and
	 * answers with a single boolean.
	 */
	public static OutputStream _isSameSubject_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IRequestContext localIRequestContext = IRequestContextHelper.read(paramInputStream);
			IEncryptedText localIEncryptedText = IEncryptedTextHelper.read(paramInputStream);
			boolean bool = paramISessionManagerOperations.isSameSubject(localIRequestContext, localIEncryptedText);
			localOutputStream = paramResponseHandler.createReply();
			localOutputStream.write_boolean(bool);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Differs from _getSingleSignOnInformation_static only in its first argument, read with
	 * IServiceRequestContextHelper instead of IRequestContextHelper; the identifier and the
	 * ISSOInfo reply are handled the same way.
	 */
	public static OutputStream _secureGetSingleSignOnInformation_static(InputStream paramInputStream, ResponseHandler paramResponseHandler, ISessionManagerOperations paramISessionManagerOperations)
	{
		OutputStream localOutputStream = null;
		try
		{
			IServiceRequestContext localIServiceRequestContext = IServiceRequestContextHelper.read(paramInputStream);
			String str = IUuidHelper.read(paramInputStream);
			ISSOInfo localISSOInfo = paramISessionManagerOperations.secureGetSingleSignOnInformation(localIServiceRequestContext, str);
			localOutputStream = paramResponseHandler.createReply();
			ISSOInfoHelper.write(localOutputStream, localISSOInfo);
		}
		catch (IBaseException localIBaseException)
		{
			localOutputStream = paramResponseHandler.createExceptionReply();
			IBaseExceptionHelper.write(localOutputStream, localIBaseException);
		}
		return localOutputStream;
	}

	/**
	 * Returns the repository ids the ORB reports for this servant, this interface first and then
	 * the four inherited ones, the same five whose registration methods the static block calls;
	 * both parameters are ignored.
	 */
	public String[] _all_interfaces(POA paramPOA, byte[] paramArrayOfByte)
	{
		return new String[] { "IDL:com/prilenor/one/services/sessionmanager/idl/ISessionManager:1.0", "IDL:com/prilenor/one/common/idl/IIdentity:1.0", "IDL:com/prilenor/one/services/idl/IResource:1.0", "IDL:com/prilenor/one/services/sessionmanager/idl/ISessionManagerAdmin:1.0", "IDL:com/prilenor/one/services/idl/IBusinessService:1.0" };
	}

	/**
	 * Adds one entry per operation declared in ISessionManagerOperations, fifteen in all, mapping
	 * the IDL name to its static dispatcher. A new operation needs the interface method, a
	 * dispatcher with exactly the three parameter types below, and an entry here, or _invoke
	 * answers it with BAD_OPERATION.
	 */
	public static void _ISessionManager_init_hash(HashMap paramHashMap)
	{
		// These are the parameter types every dispatcher must declare, in this order. Each Class
		// is looked up once through classForName and cached in the static fields below; the
		// ternary fills a field only while it is still null.
		Class[] arrayOfClass = { inputStreamClass == null ? (inputStreamClass = classForName("org.omg.CORBA.portable.InputStream")) : inputStreamClass, responseHandlerClass == null ? (responseHandlerClass = classForName("org.omg.CORBA.portable.ResponseHandler")) : responseHandlerClass, sessionManagerOperationsClass == null ? (sessionManagerOperationsClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerOperations")) : sessionManagerOperationsClass };
		try
		{
			// getDeclaredMethod matches the name and exact parameter types; a renamed dispatcher
			// or changed signature raises NoSuchMethodException, turned into BAD_OPERATION, which
			// stops registration of every name after it.
			paramHashMap.put("getSessionManagerInfo", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_getSessionManagerInfo_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("createSession", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_createSession_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("getSessionInfo", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_getSessionInfo_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("getClientInfo", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_getClientInfo_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("getClientSessionContext", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_getClientSessionContext_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("joinSession", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_joinSession_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("releaseClient", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_releaseClient_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("releaseSession", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_releaseSession_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("isValidClient", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_isValidClient_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("isValidSession", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_isValidSession_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("getAuthenticationSystems", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_getAuthenticationSystems_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("getSingleSignOnInformation", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_getSingleSignOnInformation_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("getCSSToken", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_getCSSToken_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		try {
			paramHashMap.put("isSameSubject", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_isSameSubject_static", arrayOfClass)); } catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
		// Last entry; as in the others, sessionManagerPOAClass was resolved on the first put and
		// is reused here.
		try { paramHashMap.put("secureGetSingleSignOnInformation", (sessionManagerPOAClass == null ? (sessionManagerPOAClass = classForName("com.prilenor.one.services.sessionmanager.idl.ISessionManagerPOA")) : sessionManagerPOAClass).getDeclaredMethod("_secureGetSingleSignOnInformation_static", arrayOfClass));
		} catch (NoSuchMethodException localNoSuchMethodException) {
			throw new BAD_OPERATION();
		}
	}

	/**
	 * Lazily filled caches for the reflection lookups above. Having no initializers, they start
	 * null and are not reset after the static block sets them, even though they are declared after
	 * it.
	 */
	static Class inputStreamClass;
	static Class responseHandlerClass;
	static Class sessionManagerOperationsClass;
	static Class sessionManagerPOAClass;
	/**
	 * Turns a missing class into NoClassDefFoundError, an Error. It passes through catch
	 * (Exception) handlers such as the one in the static block and makes class initialization
	 * fail.
	 */
	static Class classForName(String paramString)
	{
		try
		{
			return Class.forName(paramString); } catch (ClassNotFoundException localClassNotFoundException) {
			throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
		}
	}
}

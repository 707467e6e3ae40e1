/*
 * Declares the fifteen session manager operations a servant implements, on top of those inherited
 * from IBusinessServiceOperations and ISessionManagerAdminOperations. ISessionManagerPOA
 * unmarshals each incoming request, calls the matching method here, and marshals its result, or an
 * exception reply when the method throws IBaseException. That dispatcher reads every String
 * parameter off the wire with IUuidHelper. getSessionManagerInfo, createSession, joinSession and
 * getAuthenticationSystems take no request context, and secureGetSingleSignOnInformation takes an
 * IServiceRequestContext instead of an IRequestContext.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.services.authentication.idl.IAuthenticationSystem;
import com.prilenor.one.services.idl.IBusinessServiceOperations;

public abstract interface ISessionManagerOperations extends IBusinessServiceOperations, ISessionManagerAdminOperations
{
	public abstract ISessionManagerInfo getSessionManagerInfo() throws IBaseException;

	/**
	 * The String is the first argument read from the request, ahead of the login info; the
	 * returned context is written back with IClientSessionContextInfoHelper.
	 */
	public abstract IClientSessionContextInfo createSession(String paramString, ISessionLoginInfo paramISessionLoginInfo) throws IBaseException;

	public abstract ISessionContextInfo getSessionInfo(IRequestContext paramIRequestContext, String paramString) throws IBaseException;

	public abstract IClientContextInfo getClientInfo(IRequestContext paramIRequestContext, String paramString) throws IBaseException;

	public abstract IClientSessionContextInfo getClientSessionContext(IRequestContext paramIRequestContext, String paramString) throws IBaseException;

	public abstract IClientSessionContextInfo joinSession(String paramString, ISessionToken paramISessionToken, IClientLoginInfo paramIClientLoginInfo) throws IBaseException;

	public abstract void releaseClient(IRequestContext paramIRequestContext, String paramString) throws IBaseException;

	public abstract void releaseSession(IRequestContext paramIRequestContext, String paramString) throws IBaseException;

	public abstract boolean isValidClient(IRequestContext paramIRequestContext, String paramString) throws IBaseException;

	public abstract boolean isValidSession(IRequestContext paramIRequestContext, String paramString) throws IBaseException;

	public abstract IAuthenticationSystem[] getAuthenticationSystems() throws IBaseException;

	public abstract ISSOInfo getSingleSignOnInformation(IRequestContext paramIRequestContext, String paramString) throws IBaseException;

	public abstract IEncryptedText getCSSToken(IRequestContext paramIRequestContext) throws IBaseException;

	/**
	 * The encrypted text is read after the request context, and the boolean result is written as a
	 * bare CORBA boolean in the reply.
	 */
	public abstract boolean isSameSubject(IRequestContext paramIRequestContext, IEncryptedText paramIEncryptedText) throws IBaseException;

	public abstract ISSOInfo secureGetSingleSignOnInformation(IServiceRequestContext paramIServiceRequestContext, String paramString) throws IBaseException;
}

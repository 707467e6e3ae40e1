/*
 * Lists the service operations that return references to its locator and manager objects, each
 * chosen by a request context and able to fail with IBaseException. It also reports the id of the
 * authentication system that the service manages.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.idl.IBusinessServiceExOperations;

public interface IAuthenticationServiceOperations extends IBusinessServiceExOperations {
	
	public ISubjectLocator getSubjectLocator(IRequestContext context) 
		throws IBaseException;

	public ISubjectManager getSubjectManager(IRequestContext context) 
		throws IBaseException;

	public ISubjectGroupLocator getSubjectGroupLocator(IRequestContext context) 
		throws IBaseException;

	public ISubjectGroupManager getSubjectGroupManager(IRequestContext context)
		throws IBaseException;

	public IAuthenticationManager getAuthenticationManager(IRequestContext context)
		throws IBaseException;

	public IAuthenticationSystemManager getAuthenticationSystemManager(IRequestContext context)
		throws IBaseException;

	public IPropertyLocator getPropertyLocator(IRequestContext context)
		throws IBaseException;

	/**
	 * Unlike the reference getters, this operation takes no request context.
	 */
	public java.lang.String getManagedAuthenticationSystemId() throws IBaseException;
	
} // public interface IAuthenticationServiceOperations

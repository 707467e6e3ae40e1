/*
 * Lets an object that implements the operations interface serve requests without extending the
 * servant base class. The tie inherits the dispatch from ISubjectManagerPOA, and each operation is
 * forwarded unchanged to the held delegate, whose result or IBaseException passes straight back.
 * The delegate can be replaced at run time, and later calls go to the new one; when no POA is
 * given, the inherited default is used.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.PortableServer.POA;

public class ISubjectManagerPOATie extends ISubjectManagerPOA  {
	/**
	 * Receives every forwarded call; set by a constructor or by the setter below.
	 */
	private ISubjectManagerOperations _delegate;

	/**
	 * Stays null when the one-argument constructor is used, which sends _default_POA to the
	 * superclass.
	 */
	private POA _poa;
	public ISubjectManagerPOATie(ISubjectManagerOperations delegate) {
		this._delegate = delegate;
	}
	public ISubjectManagerPOATie(ISubjectManagerOperations delegate, POA poa) {
		this._delegate = delegate;
		this._poa = poa;
	}
	public ISubjectManagerOperations _delegate() {
		return this._delegate;
	}
	/**
	 * Swaps the target without touching the POA; a call that has already reached the old delegate
	 * finishes there.
	 */
	public void _delegate(ISubjectManagerOperations delegate) {
		this._delegate = delegate;
	}
	/**
	 * Prefers the POA given at construction so the servant is reported as belonging to it;
	 * otherwise falls back to the inherited default.
	 */
	public POA _default_POA() {
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	/**
	 * The lookups are not among the five names ISubjectManagerPOA registers itself, so remote
	 * callers reach them only if the ISubjectLocatorPOA initializer registers them in the shared
	 * map.
	 */
	public com.prilenor.one.services.authentication.idl.ISubjectHolder getAdministrator(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getAdministrator(prefetchAdvice, requestContext);
	}

	public com.prilenor.one.services.authentication.idl.ISubjectHolder getSubjectByFederatedName(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.common.idl.IFederatedName fn, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getSubjectByFederatedName(prefetchAdvice, fn, requestContext);
	}

	public com.prilenor.one.services.authentication.idl.ISubjectHolder getSubjectByUuid(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String uuid, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getSubjectByUuid(prefetchAdvice, uuid, requestContext);
	}

	public com.prilenor.one.services.authentication.idl.ISubjectListHolder getSubjects(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria searchCriteria, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getSubjects(prefetchAdvice, searchCriteria, requestContext);
	}

	public com.prilenor.one.services.authentication.idl.ISubjectSearchResults searchSubjects(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria searchCriteria, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.searchSubjects(prefetchAdvice, searchCriteria, requestContext);
	}

	public com.prilenor.one.services.authentication.idl.ISubjectListHolder getSubjectsByUuids(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, String[] uuids, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getSubjectsByUuids(prefetchAdvice, uuids, requestContext);
	}

	/**
	 * Returns the delegate's count as is; the flag limiting the count to active subjects is passed
	 * through untouched.
	 */
	public int getSubjectCount(com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria criteria, boolean countActivesOnly, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getSubjectCount(criteria, countActivesOnly, requestContext);
	}

	/**
	 * The created subject is whatever the delegate returns, which the skeleton then writes into
	 * the reply.
	 */
	public com.prilenor.one.services.authentication.idl.ISubject createSubject(com.prilenor.one.services.authentication.idl.ISubject subject, com.prilenor.one.common.idl.IEncryptedText pwd, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.createSubject(subject, pwd, requestContext);
	}

	public void setCredentialByAdmin(String uuid, com.prilenor.one.common.idl.IEncryptedText pwd, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		_delegate.setCredentialByAdmin(uuid, pwd, requestContext);
	}

	/**
	 * Current password before new matches the order in which the skeleton reads them off the
	 * stream.
	 */
	public void setCredential(String uuid, com.prilenor.one.common.idl.IEncryptedText currentPwd, com.prilenor.one.common.idl.IEncryptedText newPwd, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		_delegate.setCredential(uuid, currentPwd, newPwd, requestContext);
	}

	public void updateSubject(com.prilenor.one.services.authentication.idl.ISubject subject, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		_delegate.updateSubject(subject, requestContext);
	}

	public void changeActivation(String uuid, boolean isActive, com.prilenor.one.common.idl.IRequestContext requestContext)
		throws com.prilenor.one.common.idl.IBaseException
	{
		_delegate.changeActivation(uuid, isActive, requestContext);
	}

}

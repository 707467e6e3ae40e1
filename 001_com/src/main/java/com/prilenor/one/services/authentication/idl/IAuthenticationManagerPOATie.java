/*
 * Lets a separate implementation object serve the authentication manager by inheriting the
 * reflective dispatch of the POA skeleton and forwarding each operation to a swappable delegate.
 * It can also pin the servant to a POA given at construction.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.PortableServer.POA;

public class IAuthenticationManagerPOATie extends IAuthenticationManagerPOA {

	// to delegate to
	private IAuthenticationManagerOperations _delegate;

	/**
	 * Stays null when the one-argument constructor is used, and _default_POA then falls back to
	 * the inherited default.
	 */
	private POA _poa;

	public IAuthenticationManagerPOATie(IAuthenticationManagerOperations delegate) {
		_delegate = delegate;
	}

	public IAuthenticationManagerPOATie(IAuthenticationManagerOperations delegate, POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	/**
	 * The getter and setter let the delegate be replaced at run time; a call arriving while it is
	 * null fails with NullPointerException.
	 */
	public IAuthenticationManagerOperations _delegate() {
		return _delegate;
	}

	public void _delegate(IAuthenticationManagerOperations delegate) {
		_delegate = delegate;
	}

	/**
	 * Returns the POA given at construction if there was one, otherwise the superclass default.
	 */
	public POA _default_POA() {
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
	}

	/**
	 * Each operation passes its arguments on unchanged and lets IBaseException from the delegate
	 * reach the skeleton's handler.
	 */
	public IAuthenticatedSubject authenticate(String userName, IEncryptedText password,
			String authenticationSystem, IRequestContext context) throws IBaseException {
		return _delegate.authenticate(userName, password, authenticationSystem, context);
	}

	public boolean authenticateSubject(String subject, IEncryptedText password,
			IRequestContext context) throws IBaseException {
		return _delegate.authenticateSubject(subject, password, context);
	}

	public IAuthenticatedSubject authenticateFromSecurityAgent(String securityAgent, 
			IEncryptedText agentToken, IRequestContext context) throws IBaseException {
		return _delegate.authenticateFromSecurityAgent(securityAgent, agentToken, context);
	}

	public IAuthenticatedSubject authenticateUsingCSSToken(IEncryptedText accessKey,
			IRequestContext context) throws IBaseException {
		return _delegate.authenticateUsingCSSToken(accessKey, context);
	}

	public IEncryptedText restoreCSSToken(IEncryptedText accessKey,
			IRequestContext context) throws IBaseException {
		return _delegate.restoreCSSToken(accessKey, context);
	}

} // class IAuthenticationManagerPOATie

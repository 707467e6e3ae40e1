/*
 * Tie-style servant that forwards every subject locator operation unchanged to a separate
 * ISubjectLocatorOperations object, so an implementation need not extend the skeleton. The ORB
 * dispatches through the inherited skeleton to these methods, which pass the call, its result and
 * any IBaseException straight through to the delegate.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;

import org.omg.PortableServer.POA;

public class ISubjectLocatorPOATie extends ISubjectLocatorPOA {
  /**
   * Receives every forwarded call; it can be replaced through the setter, and calls made after
   * that reach the new delegate.
   */
  private ISubjectLocatorOperations _delegate;
  /**
   * Optional POA; it is null when the one-argument constructor is used.
   */
  private POA _poa;
  
  public ISubjectLocatorPOATie(ISubjectLocatorOperations delegate) {
    _delegate = delegate;
  }

  public ISubjectLocatorPOATie(ISubjectLocatorOperations delegate, POA poa) {
    _delegate = delegate;
    _poa = poa;
  }
  
  public ISubjectLocatorOperations _delegate() {
    return _delegate;
  }
  
  public void _delegate(ISubjectLocatorOperations delegate) {
    _delegate = delegate;
  }
  
  /**
   * Uses the POA given at construction if there is one, otherwise the superclass default.
   */
  public POA _default_POA() {
    if (_poa != null) {
      return _poa;
    } else {
      return super._default_POA();
    }
  }
  
  public ISubjectHolder getAdministrator(IPrefetchAdvice prefetchAdvice, IRequestContext context) throws IBaseException {
    return _delegate.getAdministrator(prefetchAdvice, context);
  }
  
  public ISubjectHolder getSubjectByFederatedName(IPrefetchAdvice prefetchAdvice, IFederatedName federatedName, IRequestContext context) throws IBaseException {
    return _delegate.getSubjectByFederatedName(prefetchAdvice, federatedName, context);
  }
  
  public ISubjectHolder getSubjectByUuid(IPrefetchAdvice prefetchAdvice, String subjectUuid, IRequestContext context) throws IBaseException {
    return _delegate.getSubjectByUuid(prefetchAdvice, subjectUuid, context);
  }
  
  public ISubjectListHolder getSubjects(IPrefetchAdvice prefetchAdvice, IAuthenticationSearchCriteria criteria, IRequestContext context) throws IBaseException {
    return _delegate.getSubjects(prefetchAdvice, criteria, context);
  }
  
  public ISubjectSearchResults searchSubjects(IPrefetchAdvice prefetchAdvice, IAuthenticationSearchCriteria criteria, IRequestContext context) throws IBaseException {
    return _delegate.searchSubjects(prefetchAdvice, criteria, context);
  }
  
  public ISubjectListHolder getSubjectsByUuids(IPrefetchAdvice prefetchAdvice, String[] subjectUuids, IRequestContext context) throws IBaseException {
    return _delegate.getSubjectsByUuids(prefetchAdvice, subjectUuids, context);
  }
  
  /**
   * The boolean is named includeDistributed here; the skeleton passes on the value read from the
   * request unchanged.
   */
  public int getSubjectCount(IAuthenticationSearchCriteria criteria, boolean includeDistributed, IRequestContext context) throws IBaseException {
    return _delegate.getSubjectCount(criteria, includeDistributed, context);
  }
}

/*
 * Lets an object that implements the subject group locator operations be served through a POA
 * without extending a servant class. The tie itself is the servant, and each operation method
 * forwards its arguments unchanged to the held delegate and returns the delegate's result. Any
 * IBaseException from the delegate passes straight through. The delegate can be replaced at run
 * time. An optional POA given at construction overrides the default that _default_POA reports.
 */
package com.prilenor.one.services.authentication.idl;

import org.omg.PortableServer.POA;

/**
* @ingroup ImpInterface
* @ingroup IIdlAuthentication
*/

public class ISubjectGroupLocatorPOATie extends ISubjectGroupLocatorPOA
{
  /**
   * Target of every operation, set by either constructor or the setter; a call made while it is
   * null ends in a NullPointerException.
   */
  private ISubjectGroupLocatorOperations _delegate;

  /**
   * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
   * the inherited default.
   */
  private POA _poa;
  public ISubjectGroupLocatorPOATie(ISubjectGroupLocatorOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Binds the tie to a given POA as well, so _default_POA reports that POA instead of the
   * superclass default.
   */
  public ISubjectGroupLocatorPOATie(ISubjectGroupLocatorOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public ISubjectGroupLocatorOperations _delegate() {
    return this._delegate;
  }
  /**
   * Replaces the implementation without creating a new servant, so the next forwarded call goes to
   * the new delegate.
   */
  public void _delegate(ISubjectGroupLocatorOperations delegate) {
    this._delegate = delegate;
  }
  /**
   * Returns the POA given at construction when there is one; otherwise it returns the default
   * chosen by the servant base class, which for a standard servant is the root POA of its ORB.
   */
  public POA _default_POA()
  {
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA();
    }
  }
  /**
   * Every operation below follows the same pattern: the tie keeps the argument order and types of
   * the locator operations interface and passes back the delegate's return value or exception
   * untouched.
   */
  public com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getWorldGroup(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getWorldGroup (prefetchAdvice, context);
  }
  public com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getDomainGroup(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, java.lang.String _domain_uuid, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getDomainGroup (prefetchAdvice, _domain_uuid, context);
  }
  public com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getSubjectGroupByFederatedName(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.common.idl.IFederatedName federatedName, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getSubjectGroupByFederatedName (prefetchAdvice, federatedName, context);
  }
  public com.prilenor.one.services.authentication.idl.ISubjectGroupHolder getSubjectGroupByUuid(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, java.lang.String uuid, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getSubjectGroupByUuid (prefetchAdvice, uuid, context);
  }
  public com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getSubjectGroups(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria criteria, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getSubjectGroups (prefetchAdvice, criteria, context);
  }
  public com.prilenor.one.services.authentication.idl.ISubjectGroupSearchResults searchSubjectGroups(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria criteria, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.searchSubjectGroups (prefetchAdvice, criteria, context);
  }
  public com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getSubjectGroupsByUuids(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, java.lang.String[] uuids, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getSubjectGroupsByUuids (prefetchAdvice, uuids, context);
  }
  /**
   * Returns a plain int count rather than a holder; restrictRootGroups is handed on as is, and its
   * meaning lies entirely in the delegate.
   */
  public int getGroupCount(com.prilenor.one.services.authentication.idl.IAuthenticationSearchCriteria criteria, boolean restrictRootGroups, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getGroupCount (criteria, restrictRootGroups, context);
  }
  /**
   * checkNestedLevels is passed through unchanged; the tie adds no membership logic of its own.
   */
  public boolean isMemberOf(java.lang.String groupUuid, java.lang.String memberUuid, boolean checkNestedLevels, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.isMemberOf (groupUuid, memberUuid, checkNestedLevels, context);
  }
  public com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getGroupsMemberOf(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, java.lang.String memberUuid, boolean checkNestedLevels, boolean includeExplicitMemberships, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getGroupsMemberOf (prefetchAdvice, memberUuid, checkNestedLevels, includeExplicitMemberships, context);
  }
  public com.prilenor.one.services.authentication.idl.IMemberList getMembers(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, java.lang.String uuid, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getMembers (prefetchAdvice, uuid, context);
  }
  public com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder getMembersOfTypeSubjectGroup(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, java.lang.String uuid, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getMembersOfTypeSubjectGroup (prefetchAdvice, uuid, context);
  }
  public com.prilenor.one.services.authentication.idl.ISubjectListHolder getMembersOfTypeSubject(com.prilenor.one.common.idl.IPrefetchAdvice prefetchAdvice, java.lang.String uuid, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getMembersOfTypeSubject (prefetchAdvice, uuid, context);
  }
  /**
   * memberFilter and uuid go to the delegate as received, including null, since the tie checks
   * none of its arguments.
   */
  public int getMemberCount(java.lang.String uuid, com.prilenor.one.services.authentication.idl.ISubjectGroupMemberFilter memberFilter, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
{
    return this._delegate.getMemberCount (uuid, memberFilter, context);
  }
} // class ISubjectGroupLocatorPOATie

/*
 * Operations offered by the role locator: fetching roles by identifier or by federated name,
 * searching with criteria, expanding role identifiers to the roles they contain, and listing a
 * role's users; every operation takes the caller's request context and declares IBaseException.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;

public abstract interface IRoleLocatorOperations
{
  public abstract IRoleHolder[] getRoleById(IRequestContext callContext, String[] roleIds, IPrefetchAdvice advice)
    throws IBaseException;

  public abstract IRoleHolder[] getRoleByName(IRequestContext callContext, IFederatedName[] roleNames, IPrefetchAdvice advice)
    throws IBaseException;

  public abstract IRoleSearchResults searchRoles(IRequestContext callContext, IRoleSearchCriteria criteria, IPrefetchAdvice advice)
    throws IBaseException;

  public abstract String[] getContainedRoleIds(IRequestContext callContext, String[] roleIds, boolean includeSelf, boolean nestedContainment)
    throws IBaseException;

  public abstract IRoleUsers getRoleUsers(IRequestContext callContext, String roleId)
    throws IBaseException;
}

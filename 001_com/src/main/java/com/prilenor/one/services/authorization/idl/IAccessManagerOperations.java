/*
 * Lists the remote access-manager calls that IAccessManager carries. Every call takes an
 * IRequestContext first and may throw IBaseException. Ids travel as strings rather than Uuid
 * objects.
 */
package com.prilenor.one.services.authorization.idl;

public interface IAccessManagerOperations {
  IRoleMaskInfo getRoleMask(com.prilenor.one.common.idl.IRequestContext rc, java.lang.String roleID)
      throws com.prilenor.one.common.idl.IBaseException;

  void deleteRoleMask(com.prilenor.one.common.idl.IRequestContext rc, java.lang.String roleID)
      throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Takes the whole mask record, while get and delete address a role only by its id string.
   */
  void setRoleMask(com.prilenor.one.common.idl.IRequestContext rc, IRoleMaskInfo roleMask)
      throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Takes a batch of ids in one call and returns raw bytes whose layout this interface does not
   * define.
   */
  byte[] getPermMaskRoles(com.prilenor.one.common.idl.IRequestContext rc, java.lang.String[] ids)
      throws com.prilenor.one.common.idl.IBaseException;

  IObjectPermission[] getPermissions(com.prilenor.one.common.idl.IRequestContext rc,
    java.lang.String[] ids) throws com.prilenor.one.common.idl.IBaseException;

  IObjectPermission[] getAllTypePermissions(com.prilenor.one.common.idl.IRequestContext rc)
      throws com.prilenor.one.common.idl.IBaseException;

  void changePermissions(com.prilenor.one.common.idl.IRequestContext rc, IObjectPermission[] opmsns)
      throws com.prilenor.one.common.idl.IBaseException;

  IAccessorInfo[] getAdminResourcesAccess(com.prilenor.one.common.idl.IRequestContext rc,
                                          java.lang.String accessorID)
      throws com.prilenor.one.common.idl.IBaseException;

  /**
   * Takes no ids and, like getPermMaskRoles, returns raw bytes for the caller to decode.
   */
  byte[] getSystemRolesParents(com.prilenor.one.common.idl.IRequestContext rc)
      throws com.prilenor.one.common.idl.IBaseException;
}

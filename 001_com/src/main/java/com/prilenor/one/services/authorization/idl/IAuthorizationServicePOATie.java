/*
 * Lets an existing IAuthorizationServiceOperations object serve as a CORBA servant without
 * extending the skeleton class. The inherited _invoke passes this tie as the operations target, so
 * each decoded request lands in one of the methods below. Every one of those methods forwards its
 * arguments and result to _delegate unchanged, and exceptions thrown by the delegate propagate out
 * as they are. The delegate can be swapped at runtime, and the optional POA overrides the default
 * one that the servant would otherwise use.
 */
package com.prilenor.one.services.authorization.idl;

import com.prilenor.one.services.idl.IResourceType;

public class IAuthorizationServicePOATie extends IAuthorizationServicePOA
{
  /**
   * Receives every forwarded call. If it is null, any operation throws NullPointerException.
   */
  private IAuthorizationServiceOperations _delegate;
  /**
   * Stays null when the one-argument constructor is used.
   */
  private org.omg.PortableServer.POA _poa;

  // Constructors
  public IAuthorizationServicePOATie (IAuthorizationServiceOperations delegate)
  {
    // Without a POA, _default_POA falls back to the servant's inherited default.
    this._delegate = delegate;
  }
  public IAuthorizationServicePOATie (IAuthorizationServiceOperations delegate, org.omg.PortableServer.POA poa)
  {
    // Both values are stored as given, and neither is checked for null.
    this._delegate = delegate;
    this._poa = poa;
  }
  public IAuthorizationServiceOperations _delegate ()
  {
    return this._delegate;
  }
  /**
   * Replaces the target for all later calls. Calls already in progress keep whatever reference
   * they have already read.
   */
  public void _delegate (IAuthorizationServiceOperations delegate)
  {
    this._delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA ()
  {
    // A POA given to the constructor takes precedence, and otherwise the superclass decides.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA ();
  }
  public long ping ()
  {
    // The methods from here to getInfo are inherited resource and business-service operations, and
    // each returns the delegate's value unchanged.
    return _delegate.ping ();
  }

  public String getUuid ()
  {
    return _delegate.getUuid ();
  }

  public void setUuid (String val)
  {
    _delegate.setUuid (val);
  }

  public com.prilenor.one.common.idl.IFederatedName getFederatedName ()
  {
    return _delegate.getFederatedName ();
  }

  public void setFederatedName (com.prilenor.one.common.idl.IFederatedName val) throws com.prilenor.one.common.idl.IBaseException
  {
    // Only the operations that declare IBaseException can pass it through; the others can
    // propagate only unchecked exceptions.
    _delegate.setFederatedName (val);
  }

  public String getDescription () throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getDescription ();
  }

  public void setDescription (String val) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setDescription (val);
  }

  public com.prilenor.one.services.authorization.idl.IMethod[] getMethods ()
  {
    return _delegate.getMethods ();
  }

  public IObjectPermission getObjectPermissions ()
  {
    return _delegate.getObjectPermissions ();
  }

  public IResourceType getResourceType ()
  {
    return _delegate.getResourceType ();
  }

  public com.prilenor.one.component.transport.idl.IFileReceiver getFileReceiver ()
  {
    return _delegate.getFileReceiver ();
  }

  public com.prilenor.one.services.idl.IBusinessServiceInfo getInfo ()
  {
    return _delegate.getInfo ();
  }

  public String generateEncryptionKey (String pwd, String suite) throws com.prilenor.one.common.idl.IBaseException
  {
    // The password and suite strings are passed through as given, and the key string comes back
    // from the delegate unchanged.
    return _delegate.generateEncryptionKey (pwd, suite);
  }

  public com.prilenor.one.services.idl.IServiceStatus getServiceStatus () throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getServiceStatus ();
  }

  public void releaseService (com.prilenor.one.common.idl.IRequestContext context)
  {
    // Forwards the request context. This one returns nothing and declares no IBaseException.
    _delegate.releaseService (context);
  }

  public INamedRoleInfo[] getUserRoles (com.prilenor.one.common.idl.IRequestContext context, String key) throws com.prilenor.one.common.idl.IBaseException
  {
    // From here on, role and permission operations pass the request context first, then the
    // remaining arguments in declared order.
    return _delegate.getUserRoles (context, key);
  }

  public boolean setUserRoles (com.prilenor.one.common.idl.IRequestContext context, String userKey, String[] roles, short mode) throws com.prilenor.one.common.idl.IBaseException
  {
    // The mode short and the roles array go to the delegate untouched, and the boolean result
    // comes back as the delegate returned it.
    return _delegate.setUserRoles (context, userKey, roles, mode);
  }

  public String[] getUserRoleIds (com.prilenor.one.common.idl.IRequestContext context, String[] userUuids, boolean recursive) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getUserRoleIds (context, userUuids, recursive);
  }

  public IRoleMaskInfo getRoleMask (com.prilenor.one.common.idl.IRequestContext context, String roleId) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getRoleMask (context, roleId);
  }

  public void deleteRoleMask (com.prilenor.one.common.idl.IRequestContext context, String maskId) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.deleteRoleMask (context, maskId);
  }

  public void setRoleMask (com.prilenor.one.common.idl.IRequestContext context, IRoleMaskInfo mask) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setRoleMask (context, mask);
  }

  public byte[] getPermMaskRoles (com.prilenor.one.common.idl.IRequestContext context, String[] roleUuids) throws com.prilenor.one.common.idl.IBaseException
  {
    // The byte array is returned as is, with no copy made.
    return _delegate.getPermMaskRoles (context, roleUuids);
  }

  public com.prilenor.one.services.authorization.idl.IObjectPermission[] getPermissions (com.prilenor.one.common.idl.IRequestContext context, String[] uuids) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getPermissions (context, uuids);
  }

  public com.prilenor.one.services.authorization.idl.IObjectPermission[] getAllTypePermissions (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getAllTypePermissions (context);
  }

  public void changePermissions (com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.services.authorization.idl.IObjectPermission[] permissions) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.changePermissions (context, permissions);
  }

  public IAccessorInfo[] getAdminResourcesAccess (com.prilenor.one.common.idl.IRequestContext context, String resourceUuid) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getAdminResourcesAccess (context, resourceUuid);
  }

  public byte[] getSystemRolesParents (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getSystemRolesParents (context);
  }

  public IAuthorizationServiceInfo getAuthorizationServiceInfo (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    // These last six match the operations table built in IAuthorizationServicePOA, whose skeletons
    // call them on this tie.
    return _delegate.getAuthorizationServiceInfo (context);
  }

  public IRoleLocator getRoleLocator (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getRoleLocator (context);
  }

  public IRoleFactory getRoleFactory (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getRoleFactory (context);
  }

  public IRoleManager getRoleManager (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getRoleManager (context);
  }

  public IResourceTypeManager getResourceTypeManager (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getResourceTypeManager (context);
  }

  public com.prilenor.one.common.idl.IFederatedName[] getFederatedNames (com.prilenor.one.common.idl.IRequestContext context, String[] uuids) throws com.prilenor.one.common.idl.IBaseException
  {
    // The uuids array from the skeleton reaches the delegate unchanged, and the returned array is
    // encoded into the reply.
    return _delegate.getFederatedNames (context, uuids);
  }

} // class IAuthorizationServicePOATie

package com.prilenor.one.services.authorization.idl;

import org.omg.PortableServer.POA;

/*
  Acess Manager Interface for the Services Module.
  This Interface manipulates access on the objects
  that are accessible to Requesters.
*/
public class IAccessManagerPOATie extends IAccessManagerPOA
{

  /**
   * Receives every operation call. Replacing it through _delegate(...) redirects all later calls,
   * and a null delegate fails on the first call.
   */
  private IAccessManagerOperations _delegate;

  private POA _poa;
  /**
   * Without a POA argument, _default_POA falls back to the Servant default.
   */
  public IAccessManagerPOATie(IAccessManagerOperations delegate)
  {
    this._delegate = delegate;
  }
  public IAccessManagerPOATie(IAccessManagerOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IAccessManagerOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(IAccessManagerOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Returns the POA given at construction if there is one, otherwise the inherited default.
   */
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  // Methods

  /*
        Obtain role mask info for a given role mask.
      */
  public com.prilenor.one.services.authorization.idl.IRoleMaskInfo getRoleMask (com.prilenor.one.common.idl.IRequestContext _rc, String _rmUuid) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getRoleMask (_rc, _rmUuid);
  } // getRoleMask

  /*
        Delete a role mask from the persistence store.
      */
  public void deleteRoleMask (com.prilenor.one.common.idl.IRequestContext _rc, String _rmUuid) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.deleteRoleMask (_rc, _rmUuid);
  } // deleteRoleMask

  /*
        Set/persist a role mask to the persistence store.
      */
  public void setRoleMask (com.prilenor.one.common.idl.IRequestContext _rc, com.prilenor.one.services.authorization.idl.IRoleMaskInfo _roleMaskInfo) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setRoleMask (_rc, _roleMaskInfo);
  } // setRoleMask

  /*
        Obtain permission mask to object mapping information array.
        The input parm is a list of roles for which the mapping info
        is required.
      */
  public byte[] getPermMaskRoles (com.prilenor.one.common.idl.IRequestContext _rc, String[] _roleList) throws com.prilenor.one.common.idl.IBaseException
  {
    // The byte array from the delegate is returned as is, with no copying or checking.
    return _delegate.getPermMaskRoles (_rc, _roleList);
  } // getPermMaskRoles

  /*
        Get permissions array for the given object uuids.
      */
  public com.prilenor.one.services.authorization.idl.IObjectPermission[] getPermissions (com.prilenor.one.common.idl.IRequestContext _rc, String[] _uuidList) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getPermissions (_rc, _uuidList);
  } // getPermissions

  /*
        Get the permission mapping for all functions
      */
  public com.prilenor.one.services.authorization.idl.IObjectPermission[] getAllTypePermissions (com.prilenor.one.common.idl.IRequestContext _rc) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getAllTypePermissions (_rc);
  } // getAllTypePermissions

  /*
        Change permission mapping for objects given.
      */
  public void changePermissions (com.prilenor.one.common.idl.IRequestContext _rc, com.prilenor.one.services.authorization.idl.IObjectPermission[] _objPermList) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.changePermissions (_rc, _objPermList);
  } // changePermissions

  /*
        Obtain access rights to resources for the user having the accessor-uuid.
      */
  public com.prilenor.one.services.authorization.idl.IAccessorInfo[] getAdminResourcesAccess (com.prilenor.one.common.idl.IRequestContext _rc, String _accessorUuid) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getAdminResourcesAccess (_rc, _accessorUuid);
  } // getAdminResourcesAccess

  /*
        Obtain system roles and their parents, which are presently set in the system.
      */
  public byte[] getSystemRolesParents (com.prilenor.one.common.idl.IRequestContext _rc) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getSystemRolesParents (_rc);
  } // getSystemRolesParents

} // class IAccessManagerPOATie

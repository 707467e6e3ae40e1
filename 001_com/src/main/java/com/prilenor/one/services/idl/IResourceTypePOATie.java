/*
 * Lets any IResourceTypeOperations object act as the servant without subclassing. The tie inherits
 * the dispatch skeleton from IResourceTypePOA and forwards every identity and resource-type call
 * to its delegate. The delegate can be replaced at runtime, and a POA given at construction
 * overrides the inherited default POA.
 */
package com.prilenor.one.services.idl;

import org.omg.PortableServer.POA;

public class IResourceTypePOATie extends IResourceTypePOA
{
  /**
   * Every forwarded call uses this field without a null check, so it must be set before any
   * request is dispatched.
   */
  private IResourceTypeOperations _delegate;

  /**
   * Set only by the two-argument constructor; null means _default_POA falls back to the inherited
   * default.
   */
  private POA _poa;
  public IResourceTypePOATie(IResourceTypeOperations delegate)
  {
    this._delegate = delegate;
  }
  public IResourceTypePOATie(IResourceTypeOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IResourceTypeOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Calls dispatched after this assignment go to the new delegate.
   */
  public void _delegate(IResourceTypeOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    // A POA supplied at construction takes precedence over the inherited default.
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }

  public long ping()
  {
    return _delegate.ping();
  } // ping

  public String getUuid()
  {
    return _delegate.getUuid();
  } // getUuid

  public void setUuid(String newUuid)
  {
    _delegate.setUuid(newUuid);
  } // setUuid

  public com.prilenor.one.common.idl.IFederatedName getFederatedName()
  {
    return _delegate.getFederatedName();
  } // getFederatedName

  public void setFederatedName(com.prilenor.one.common.idl.IFederatedName newFederatedName)
      throws com.prilenor.one.common.idl.IBaseException
  {
    // An IBaseException from the delegate passes through unchanged to the caller of the skeleton.
    _delegate.setFederatedName(newFederatedName);
  } // setFederatedName

  public String getDescription()
      throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getDescription();
  } // getDescription

  public void setDescription(String newDescription)
      throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.setDescription(newDescription);
  } // setDescription

  public com.prilenor.one.services.idl.IResourceTypeInfo getInfo()
  {
    return _delegate.getInfo();
  } // getInfo

  public com.prilenor.one.services.authorization.idl.IMethod[] getMethods()
  {
    return _delegate.getMethods();
  } // getMethods

  public String getInternalName()
  {
    return _delegate.getInternalName();
  } // getInternalName

  public int getKind()
  {
    return _delegate.getKind();
  } // getKind

  public boolean isAccessControlled()
  {
    return _delegate.isAccessControlled();
  } // isAccessControlled

  public com.prilenor.one.services.authorization.idl.IObjectPermission getObjectPermission()
  {
    return _delegate.getObjectPermission();
  } // getObjectPermission

} // class IResourceTypePOATie

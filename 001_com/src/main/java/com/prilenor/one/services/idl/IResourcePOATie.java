/*
 * Tie servant that serves IResource requests by forwarding them to a separate IResourceOperations
 * object rather than by subclassing. The dispatch inherited from IResourcePOA reaches these
 * methods, and each one passes the call and its result or exception straight through to _delegate,
 * which can be swapped at runtime.
 */
package com.prilenor.one.services.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IFederatedName;
import com.prilenor.one.services.authorization.idl.IMethod;
import com.prilenor.one.services.authorization.idl.IObjectPermission;

import org.omg.PortableServer.POA;

public class IResourcePOATie
	extends IResourcePOA
{
  private IResourceOperations _delegate;

  /**
   * Set only by the two-argument constructor; while null, _default_POA falls back to the POA
   * inherited from Servant.
   */
  private POA _poa;
  public IResourcePOATie(IResourceOperations delegate)
  {
    _delegate = delegate;
  }
  public IResourcePOATie(IResourceOperations delegate, POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  public IResourceOperations _delegate()
  {
    return _delegate;
  }
  /**
   * The new delegate serves every call made after this one; a null delegate makes forwarded calls
   * throw NullPointerException.
   */
  public void _delegate(IResourceOperations delegate)
  {
    _delegate = delegate;
  }
  public POA _default_POA()
  {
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
  }

  public String getUuid()
  {
    return _delegate.getUuid();
  }

  public void setUuid(String uuid)
  {
    _delegate.setUuid(uuid);
  }

  public IFederatedName getFederatedName()
  {
    return _delegate.getFederatedName();
  }

  public void setFederatedName(IFederatedName newFederatedName)
    throws IBaseException
  {
    _delegate.setFederatedName(newFederatedName);
  }

  public String getDescription()
    throws IBaseException
  {
    return _delegate.getDescription();
  }

  public void setDescription(String newDescription)
    throws IBaseException
  {
    _delegate.setDescription(newDescription);
  }

  public IMethod[] getMethods()
  {
    return _delegate.getMethods();
  }

  public IObjectPermission getObjectPermissions()
  {
    return _delegate.getObjectPermissions();
  }

  public IResourceType getResourceType()
  {
    return _delegate.getResourceType();
  }

}

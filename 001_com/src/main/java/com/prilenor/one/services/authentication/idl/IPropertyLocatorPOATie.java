/*
 * Tie servant that forwards each of the five locator operations to a separate
 * IPropertyLocatorOperations object, so an implementation that does not extend the skeleton can
 * still be served. Requests go through the inherited _invoke and dispatch methods, which call
 * these overrides, which in turn call _delegate. A POA given to the constructor replaces the
 * default POA.
 */
package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.component.property.idl.IPropertyValue;

public class IPropertyLocatorPOATie extends IPropertyLocatorPOA
{

  /**
   * With no POA given, _default_POA falls back to the inherited default.
   */
  public IPropertyLocatorPOATie(IPropertyLocatorOperations delegate)
  {
    _delegate = delegate;
  }
  
  public IPropertyLocatorPOATie(IPropertyLocatorOperations delegate, org.omg.PortableServer.POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  
  public IPropertyLocatorOperations _delegate()
  {
    return _delegate;
  }
  
  /**
   * Replacing the delegate redirects every later forwarded call; with a null delegate, each
   * forwarded call throws NullPointerException.
   */
  public void _delegate(IPropertyLocatorOperations delegate)
  {
    _delegate = delegate;
  }
  
  public org.omg.PortableServer.POA _default_POA()
  {
    // A POA passed to the constructor takes precedence over the inherited default.
    if(_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }
  
  public IPropertyValue[] getDefaultPropertyValues (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getDefaultPropertyValues(context);
  }
  
  public IPropertyValue[] getPropertyValues (String id, String propertyGroupID, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getPropertyValues(id, propertyGroupID, context);
  }
  
  public IPropertyValue[] secureGetPropertyValues (String id, String propertyGroupID, com.prilenor.one.common.idl.IServiceRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.secureGetPropertyValues(id, propertyGroupID, context);
  }
  
  public void updatePropertyValues (String id, String propertyGroupID, IPropertyValue[] propertyValues, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    _delegate.updatePropertyValues(id, propertyGroupID, propertyValues, context);
  }
  
  public IPropertyValue[] getAuthenticationSystemPropertyValues (String authenticationSystem, com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException
  {
    return _delegate.getAuthenticationSystemPropertyValues(authenticationSystem, context);
  }
  
  /**
   * Target of every forwarded call, set by the constructors or by _delegate(...).
   */
  private IPropertyLocatorOperations _delegate;
  private org.omg.PortableServer.POA _poa;

}

package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.PortableServer.POA;

/**
 * Servant that forwards every operation to a separate IPropertyLocatorOperations object, so the
 * implementation does not have to extend the POA class.
 */
public class IPropertyLocatorPOATie extends IPropertyLocatorPOA
{
  //Implementation object.

  private IPropertyLocatorOperations _delegate;

  private POA _poa;

  /**
   * With this constructor _poa stays null, and _default_POA falls back to the inherited default.
   */
  public IPropertyLocatorPOATie( IPropertyLocatorOperations delegate )
  {
    _delegate = delegate;
  }

  public IPropertyLocatorPOATie( IPropertyLocatorOperations delegate, 
                                 POA poa )
  {
    _delegate = delegate;
    _poa = poa;
  }

  public IPropertyLocatorOperations _delegate()
  {
    return _delegate;
  }

  /**
   * Later calls go to the new delegate. The servant's activation is not changed.
   */
  public void _delegate( IPropertyLocatorOperations delegate )
  {
    _delegate = delegate;
  }

  public POA _default_POA()
  {
    // A POA supplied at construction takes precedence over the inherited default.
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  public com.prilenor.one.component.property.idl.IPropertyValue[] getProperties ( com.prilenor.one.services.globalservicemanager.idl.IGSMPropertyManagerInfo manager ) throws com.prilenor.one.common.idl.IBaseException
    {
    // An IBaseException from the delegate passes through unchanged. The dispatch method turns it
    // into an exception reply.
    return _delegate.getProperties(manager);
    }

  public com.prilenor.one.component.property.idl.IPropertyValue[] secureGetProperties ( com.prilenor.one.common.idl.IServiceRequestContext context, com.prilenor.one.services.globalservicemanager.idl.IGSMPropertyManagerInfo manager ) throws com.prilenor.one.common.idl.IBaseException
    {
    return _delegate.secureGetProperties(context, manager);
    }

  public com.prilenor.one.component.property.idl.IPropertyValidator[] getPropertyValidators (  ) throws com.prilenor.one.common.idl.IBaseException
    {
    return _delegate.getPropertyValidators();
    }

  public com.prilenor.one.component.property.idl.IPropertyDefinition[] getPropertyDefinitions (  ) throws com.prilenor.one.common.idl.IBaseException
    {
    return _delegate.getPropertyDefinitions();
    }

  public com.prilenor.one.component.property.idl.IPropertyType[] getPropertyType (  ) throws com.prilenor.one.common.idl.IBaseException
    {
    return _delegate.getPropertyType();
    }

  public void updatePropertyValues ( com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.services.globalservicemanager.idl.IGSMPropertyManagerInfo manager, com.prilenor.one.component.property.idl.IPropertyValue[] properties ) throws com.prilenor.one.common.idl.IBaseException
    {
    _delegate.updatePropertyValues(context, manager, properties);
    }

}

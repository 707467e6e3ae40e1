/*
 * Tie servant that keeps the CORBA dispatch of ILaunchTemplateConfigPOA but forwards every
 * operation to a separate implementation object. A request runs through the parent's `_invoke`,
 * then a static skeleton, then a method here, and finally the delegate. The delegate can be
 * replaced at runtime, and an optional POA given at construction overrides the default one.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.PortableServer.POA;

// IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateConfig:1.0
/** Tie servant that delegates ILaunchTemplateConfig operations. */
  public class ILaunchTemplateConfigPOATie extends ILaunchTemplateConfigPOA
  {
    /**
     * Receives every forwarded call; if it is null, any operation fails with a
     * NullPointerException.
     */
    private ILaunchTemplateConfigOperations _delegate;
    /**
     * Null when the one-argument constructor is used, which makes `_default_POA` fall back to the
     * inherited default.
     */
    private POA                             _poa;

    public ILaunchTemplateConfigPOATie(ILaunchTemplateConfigOperations delegate)
      {
        _delegate = delegate;
      }

    public ILaunchTemplateConfigPOATie(ILaunchTemplateConfigOperations delegate, POA poa)
      {
        _delegate = delegate;
        _poa = poa;
      }

    public ILaunchTemplateConfigOperations _delegate()
      {
        return _delegate;
      }

    /**
     * Swaps the implementation; later requests go to the new delegate.
     */
    public void _delegate(ILaunchTemplateConfigOperations delegate)
      {
        _delegate = delegate;
      }

    public POA _default_POA()
      {
        // A POA supplied at construction wins over the inherited choice.
        if (_poa != null)
          {
            return _poa;
          }
        else
          {
            return super._default_POA();
          }
      }
    
    /** Delegated methods that belong to parent interface ILaunchTemplateLocator. */
    public ILaunchTemplateInfo getLaunchTemplateByName(String name)
      throws com.prilenor.one.common.idl.IBaseException
      {
        // This compiles because the configuration operations type also carries the locator
        // operations, so one delegate serves both interfaces.
        return _delegate.getLaunchTemplateByName(name);
      }
      
    public java.lang.String[] listLaunchTemplatesByName()
      throws com.prilenor.one.common.idl.IBaseException
      {
        return _delegate.listLaunchTemplatesByName();
      }
      
    /** Operations for ILaunchTemplateConfig*/
    public void registerLaunchTemplate(ILaunchTemplateInfo launchTemplate)
      throws com.prilenor.one.common.idl.IBaseException
      {
        _delegate.registerLaunchTemplate(launchTemplate);
      } // body of registerLaunchTemplate

    public void registerMultipleLaunchTemplates(ILaunchTemplateInfo[] launchTemplateArray)
      throws com.prilenor.one.common.idl.IBaseException
      {
        _delegate.registerMultipleLaunchTemplates(launchTemplateArray);
      } // body of registerMultipleLaunchTemplates

    /** Provides the delete method to remove an ILaunchTemplate.	*/
    public void deleteLaunchTemplateByName(String name)
      throws com.prilenor.one.common.idl.IBaseException
      {
          _delegate.deleteLaunchTemplateByName(name);
      } // body of deleteLaunchTemplateByName

  } // class ILaunchTemplateConfigPOATie

/*
 * A CORBA tie servant: IProductLocatorPOATie lets any IProductLocatorOperations object serve
 * remote calls without extending the POA base class. Requests dispatched to this servant reach the
 * six locator methods here. Each one forwards its arguments unchanged to the held delegate and
 * returns that delegate's result or IBaseException.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;

import org.omg.PortableServer.POA;

public class IProductLocatorPOATie extends IProductLocatorPOA {
  // Constructors
  public IProductLocatorPOATie(IProductLocatorOperations delegate) {
    // With this constructor _poa stays null, so _default_POA falls back to the inherited default.
    this._delegate = delegate;
  }
  public IProductLocatorPOATie(IProductLocatorOperations delegate, POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IProductLocatorOperations _delegate() {
    return this._delegate;
  }
  /**
   * The forwarding methods read the field on every call, so a new delegate takes effect from the
   * next request on.
   */
  public void _delegate(IProductLocatorOperations delegate) {
    this._delegate = delegate;
  }
  /**
   * A POA given at construction is returned in place of the inherited default.
   */
  public POA _default_POA() {
    if (_poa != null) {
      return _poa;
    } else {
      return super._default_POA();
    }
  }
  public IProductInfo getProduct(String productId) throws IBaseException  {
    return _delegate.getProduct(productId);
  }

  public IProductInfo getProductByName(String productName) throws IBaseException  {
    return _delegate.getProductByName(productName);
  }

  public String[] listProducts(ILaunchTemplateInfo pTemplate) throws IBaseException  {
    return _delegate.listProducts(pTemplate);
  }

  public String[] listProductsByName(ILaunchTemplateInfo pTemplate) throws IBaseException  {
    return _delegate.listProductsByName(pTemplate);
  }

  public String[] listAllProducts() throws IBaseException  {
    return _delegate.listAllProducts();
  }

  public String[] listAllProductsByName() throws IBaseException  {
    return _delegate.listAllProductsByName();
  }

  private IProductLocatorOperations _delegate;
  private POA _poa;
}

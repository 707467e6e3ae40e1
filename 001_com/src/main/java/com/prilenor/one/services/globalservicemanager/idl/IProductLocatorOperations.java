/*
 * Declares the six calls a product locator answers: fetch one IProductInfo by id or by name, or
 * list product strings, with or without an ILaunchTemplateInfo filter; each may throw
 * IBaseException.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;

public interface IProductLocatorOperations
{
  IProductInfo getProduct(String id) throws IBaseException;
  IProductInfo getProductByName(String name) throws IBaseException;
         
  String[] listProducts(ILaunchTemplateInfo arg)
      throws IBaseException;
  String[] listProductsByName(ILaunchTemplateInfo arg)
      throws IBaseException;

  String[] listAllProducts()
      throws IBaseException;
  
  String[] listAllProductsByName()
      throws IBaseException;
  
  
}

package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Operations of the product configuration service: the product lookup operations plus registering
 * and deleting product descriptions.
 *
 * @see com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations
 */
public interface IProductConfigOperations 
extends 
com.prilenor.one.services.globalservicemanager.idl.IProductLocatorOperations 
{

	  /**
	   * Registers the passed product description in the product configuration.
	   *
	   * @param spec the product to be registered
	   */
	  public void registerProduct(com.prilenor.one.services.globalservicemanager.idl.IProductInfo spec) throws com.prilenor.one.common.idl.IBaseException;
	
	  /**
	   * Registers all passed product descriptions in the product configuration.
           *
	   * @see IProductConfig#registerProduct
	   */
	  public void registerMultipleProducts(com.prilenor.one.services.globalservicemanager.idl.IProductInfo[] specs) throws com.prilenor.one.common.idl.IBaseException;
		
	  /**
	   * Deletes a product description from the product configuration.
	   *
	   * @param productId the id of the product to delete
	   */
	  public void deleteProduct(String productId) throws com.prilenor.one.common.idl.IBaseException;
	  
	  /**
	   * Deletes a product description from the product configuration.
           *
	   * @param productName the name of the product to delete
	   * @see IProductConfig#deleteProduct
	   */
	  public void deleteProductByName(String productName) throws com.prilenor.one.common.idl.IBaseException;
		
} // interface IProductConfigOperations

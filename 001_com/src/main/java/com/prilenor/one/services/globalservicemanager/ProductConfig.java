package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.globalservicemanager.info.ProductInfo;

/**
 * Extends ProductLocator, so lookups work on the same object. Removal works by id or by name, but
 * registration replaces only on a matching id.
 */
public interface ProductConfig extends ProductLocator
{

   /**
    * Add a new product to the list.  If product.id already exists it will be
    *  replaced.
    * @param inProduct the product to add to the list.
    */
   public void registerProduct(ProductInfo inProduct)
      throws BaseException;

   /**
    * Save/update a new list of products.  Will replace existing
    *  products with same ids.
    * @param   inProductList the new list of products to save
    */
   public void registerMultipleProducts( ProductInfo[] inProductList)
      throws BaseException;

   /**
    * Delete the given product based on its id.
    */
   public void deleteProduct( Uuid inProductID)
      throws BaseException;

   /**
    * Delete the given product based on its name.
    */
   public void deleteProductByName( String inName)
      throws BaseException;

}

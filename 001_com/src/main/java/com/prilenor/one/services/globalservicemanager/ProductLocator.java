package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.globalservicemanager.info.LaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.info.ProductInfo;

/**
 * Listings come in pairs, one giving Uuids and one giving names. The template forms are filtered
 * by the given LaunchTemplateInfo, while the listAll forms cover every product. Single lookups
 * take either the id or the name and return the same ProductInfo type.
 */
public interface ProductLocator
{

   /**
    * Return the product information associated with the given ID.
    * @param inID - id of the product.
    */
   public ProductInfo getProduct( Uuid inID)
      throws BaseException;

   /**
    * Return the product information associated with the given name.
    * @param inName - name of the product.
    */
   public ProductInfo getProductByName( String inName)
      throws BaseException;

   /**
    * Return the list of product IDs based on this launch template.
    * @param inTemplate determines which products are returned.
    */
   public Uuid[] listProducts( LaunchTemplateInfo inTemplate)
      throws BaseException;

   /**
    * Return the full list of all product IDs.
    * Becomes the list of acceptable values for ProductListProperty.
    *
    * @return All product IDs.
    */
   public Uuid[] listAllProducts()
      throws BaseException;


   /**
    * Return the list of product names based on this launch template.
    * @param inTemplate determines which products are returned.
    */
   public String[] listProductsByName( LaunchTemplateInfo inTemplate)
      throws BaseException;

   /**
    * Return the full list of all product names.
    * Becomes the list of acceptable values for ProductListProperty.
    *
    * @return All product names
    */
   public String[] listAllProductsByName()
      throws BaseException;

}

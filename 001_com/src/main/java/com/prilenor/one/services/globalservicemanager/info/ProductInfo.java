/*
 * Holds the description of one product as mutable state. It keeps an id, a name and a description,
 * the product's URL and icon URL, and flags for whether the product is enabled and shown in the
 * product list. It also keeps a map of default arguments and four FederatedName arrays that
 * restrict the product to roles, domains, groups and users. Each field has a same-named getter
 * with no argument and a setter that takes the new value. The no-argument constructor makes a new
 * Uuid and uses empty strings, an empty map and empty arrays; the full constructor stores its
 * arguments unchanged.
 */
package com.prilenor.one.services.globalservicemanager.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.globalservicemanager.Product;

import java.net.URL;
import java.util.HashMap;

/**
* Implementation of the Product interface that specifies the behavior of an product that is started by GSM.
*
*/
public class ProductInfo
  implements Product
{
   private Uuid m_id;
   private String m_name;
   private String m_description;
   private URL m_urlOfProduct;
   private boolean m_visibleInProductList;
   private boolean m_enabled;
   private URL m_iconUrl;
   private HashMap m_defaultArgList;
   /**
    * Each restriction array starts empty in the default constructor; nothing in this class reads
    * them, so how an empty array is read is up to callers.
    */
   private FederatedName[] m_restrictedToRoles;
   private FederatedName[] m_restrictedToDomains;
   private FederatedName[] m_restrictedToGroups;
   private FederatedName[] m_restrictedToUsers;
 
   /**
    * Creates a ProductInfo object
    */
   public ProductInfo()
   {
      // Each default-constructed object gets its own new Uuid instance rather than a shared one.
      m_id				 = new Uuid(true );
      m_name				 = "";
      m_description			 = "";
      // Both URLs start as null, unlike the strings, so callers of urlOfProduct() and iconUrl()
      // must handle null.
      m_urlOfProduct			 = null;
      m_visibleInProductList		 = false;
      m_enabled				 = false;
      m_iconUrl				 = null;
      m_defaultArgList			 = new HashMap();
      m_restrictedToRoles 		 = new FederatedName[0];
      m_restrictedToDomains 		 = new FederatedName[0];
      m_restrictedToGroups 		 = new FederatedName[0];
      m_restrictedToUsers		 = new FederatedName[0];
   }

   /**
    * Construct a ProductInfo object with the given values
    */
   public ProductInfo( Uuid id, String name, String description, URL urlOfProduct, boolean visibleInProductList, boolean enabled, URL iconUrl, HashMap defaultArgList,
                 FederatedName[] restrictedToRoles, FederatedName[] restrictedToDomains, FederatedName[] restrictedToGroups, FederatedName[] restrictedToUsers )
   {
      // No defaults are applied here: a null id, string, map or array is stored and returned as
      // is.
      m_id				 = id;
      m_name				 = name;
      m_description			 = description;
      m_urlOfProduct			 = urlOfProduct;
      m_visibleInProductList		 = visibleInProductList;
      m_enabled				 = enabled;
      m_iconUrl				 = iconUrl;
      m_defaultArgList			 = defaultArgList;
      m_restrictedToRoles		 = restrictedToRoles;
      m_restrictedToDomains		 = restrictedToDomains;
      m_restrictedToGroups		 = restrictedToGroups;
      m_restrictedToUsers		 = restrictedToUsers;
   }

   public Uuid id() {
      return m_id;
   }

   public void id( Uuid id )
   {
      m_id = id;
   }

   public String name() {
      return m_name;
   }

   public void name( String name )
   {
      m_name = name;
   }

   public String description()
   {
      return m_description;
   }

   public void description( String description )
   {
      m_description = description;
   }

   public URL urlOfProduct()
   {
      return m_urlOfProduct;
   }

   public void urlOfProduct( URL urlOfProduct )
   {
      m_urlOfProduct = urlOfProduct;
   }

   public boolean visibleInProductList() {
      return m_visibleInProductList;
   }

   public void visibleInProductList( boolean visibleInProductList )
   {
      m_visibleInProductList = visibleInProductList;
   }

   public boolean enabled() {
      return m_enabled;
   }

   public void enabled( boolean enabled )
   {
      m_enabled = enabled;
   }

   public URL iconUrl() {
      return m_iconUrl;
   }

   public void iconUrl( URL iconUrl )
   {
      m_iconUrl = iconUrl;
   }

   /**
    * Returns the map held in the field, so a put by a caller changes this product's default
    * arguments.
    */
   public HashMap defaultArgList() {
      return m_defaultArgList;
   }

   public void defaultArgList( HashMap defaultArgList )
   {
      m_defaultArgList = defaultArgList;
   }

   /**
    * These getters return the stored arrays themselves, not copies.
    */
   public FederatedName[] restrictedToRoles() {
      return m_restrictedToRoles;
   }

   public void restrictedToRoles( FederatedName[] restrictedToRoles )
   {
      m_restrictedToRoles = restrictedToRoles;
   }

   public FederatedName[] restrictedToDomains() {
      return m_restrictedToDomains;
   }

   public void restrictedToDomains( FederatedName[] restrictedToDomains )
   {
      m_restrictedToDomains = restrictedToDomains;
   }

   public FederatedName[] restrictedToGroups() {
      return m_restrictedToGroups;
   }

   public void restrictedToGroups( FederatedName[] restrictedToGroups )
   {
      m_restrictedToGroups = restrictedToGroups;
   }

   public FederatedName[] restrictedToUsers() {
      return m_restrictedToUsers;
   }

   public void restrictedToUsers( FederatedName[] restrictedToUsers )
   {
      m_restrictedToUsers = restrictedToUsers;
   }
}

/*
 * Holds the settings of a launch template as plain mutable state: a name and description, a
 * default domain, a product list with a default product, a GSM host address and a default
 * authentication type, each paired with boolean flags for showing or editing them. Each field has
 * a getter and a setter of the same name; the getter takes no argument and the setter takes the
 * new value. The no-argument constructor gives every field except the default domain a non-null
 * empty value, while the full constructor stores its arguments unchanged.
 */
package com.prilenor.one.services.globalservicemanager.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.services.globalservicemanager.LaunchTemplate;

public class LaunchTemplateInfo
   implements LaunchTemplate
{
   /**
    * The fields only hold state, and no method here checks them against each other, so for example
    * m_defaultProduct need not appear in m_productList.
    */
   private String		m_name;
   private String		m_description;
   private FederatedName	m_defaultDomain;
   private boolean		m_showDomain;
   private String[]		m_productList;
   private boolean		m_showProductList;
   private String		m_defaultProduct;
   private NetAddress		m_GSMHost;
   private boolean		m_editableGSMInfo;
   private boolean		m_showGSM;
   private String		m_defaultAuthenticationType;
   private boolean		m_displayAuthenticationType;
   private boolean		m_editableAuthenticationType;

   /**
    * Starts with empty strings, a zero-length product list and a new NetAddress, so reading those
    * fields gives a non-null value; only m_defaultDomain starts as null, and every flag starts as
    * false.
    */
   public LaunchTemplateInfo() 
   {
      m_name				= "";
      m_description			= "";
      m_defaultDomain			= null;
      m_showDomain			= false;
      m_productList			= new String[0];
      m_showProductList			= false;
      m_defaultProduct			= "";
      m_GSMHost				= new NetAddress();
      m_editableGSMInfo			= false;
      m_showGSM				= false;
      m_defaultAuthenticationType	= "";
      m_displayAuthenticationType	= false;
      m_editableAuthenticationType	= false;
   }

   /**
    * Stores each argument as given, with no null checks and no copy of the array or address, so a
    * null passed here comes back unchanged from the getters, unlike the defaults of the
    * no-argument constructor.
    */
   public LaunchTemplateInfo( String name, String description, FederatedName defaultDomain, boolean showDomain, String [] productList, boolean showProductList, String defaultProduct, NetAddress GSMHost, boolean editableGSMInfo, boolean showGSM, String defaultAuthenticationType, boolean displayAuthenticationType, boolean editableAuthenticationType ) 
   {
      m_name				= name;
      m_description			= description;
      m_defaultDomain			= defaultDomain;
      m_showDomain			= showDomain;
      m_productList			= productList;
      m_showProductList			= showProductList;
      m_defaultProduct			= defaultProduct;
      m_GSMHost				= GSMHost;
      m_editableGSMInfo			= editableGSMInfo;
      m_showGSM				= showGSM;
      m_defaultAuthenticationType	= defaultAuthenticationType;
      m_displayAuthenticationType	= displayAuthenticationType;
      m_editableAuthenticationType	= editableAuthenticationType;
   }

   public String name()
   {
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

   public FederatedName defaultDomain()
   {
      return m_defaultDomain;
   }

   public void defaultDomain( FederatedName defaultDomain )
   {
      m_defaultDomain = defaultDomain;
   }

   public boolean showDomain()
   {
      return m_showDomain;
   }

   public void showDomain( boolean showDomain )
   {
      m_showDomain = showDomain;
   }

   /**
    * Returns the stored array itself, so changing its elements changes this object's list.
    */
   public String[] productList()
   {
      return m_productList;
   }

   /**
    * Keeps the caller's array reference, so later edits to that array show through productList().
    */
   public void productList( String[] productList )
   {
      m_productList = productList;
   }

   public boolean showProductList()
   {
      return m_showProductList;
   }

   public void showProductList( boolean showProductList )
   {
      m_showProductList = showProductList;
   }

   public String defaultProduct()
   {
      return m_defaultProduct;
   }

   public void defaultProduct( String defaultProduct )
   {
      m_defaultProduct = defaultProduct;
   }

   /**
    * Returns the same NetAddress object held in the field, not a copy.
    */
   public NetAddress GSMHost()
   {
      return m_GSMHost;
   }

   public void GSMHost( NetAddress GSMHost )
   {
      m_GSMHost = GSMHost;
   }

   public boolean editableGSMInfo()
   {
      return m_editableGSMInfo;
   }

   public void editableGSMInfo( boolean editableGSMInfo )
   {
      m_editableGSMInfo = editableGSMInfo;
   }

   public boolean showGSM()
   {
      return m_showGSM;
   }

   public void showGSM( boolean showGSM )
   {
      m_showGSM = showGSM;
   }

   public String defaultAuthenticationType()
   {
      return m_defaultAuthenticationType;
   }

   public void defaultAuthenticationType( String defaultAuthenticationType )
   {
      m_defaultAuthenticationType = defaultAuthenticationType;
   }

   public boolean displayAuthenticationType()
   {
      return m_displayAuthenticationType;
   }

   public void displayAuthenticationType( boolean displayAuthenticationType )
   {
      m_displayAuthenticationType = displayAuthenticationType;
   }

   public boolean editableAuthenticationType()
   {
      return m_editableAuthenticationType;
   }

   public void editableAuthenticationType(boolean editableAuthenticationType)
   {
      m_editableAuthenticationType = editableAuthenticationType;
   }

}

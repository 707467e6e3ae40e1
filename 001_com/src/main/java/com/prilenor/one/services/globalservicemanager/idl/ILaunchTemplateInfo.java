package com.prilenor.one.services.globalservicemanager.idl;

/**
 * Struct passed to registration calls. The order of fields here has no effect on the wire;
 * ILaunchTemplateInfoHelper's read and write order does. Reference fields start null and are
 * handed to their writers without a null check.
 */
public final class ILaunchTemplateInfo implements org.omg.CORBA.portable.IDLEntity
{
  /** Name of the launch template.	*/
  public String name = null;

  /** Description of the launch template..	*/
  public String description = null;

  /**The default domain.*/
  public com.prilenor.one.common.idl.IFederatedName defaultDomain = null;

  /**Indicates whether the domain should be shown.*/
  public boolean showDomain = false;

  /**  The list of product ids.	*/
  public String productList[] = null;

  /**Indicates whether the product list should be shown.*/
  public boolean showProductList = false;

  /**The default product.	*/
  public String defaultProduct = null;

  /**A NetAddress */
  public com.prilenor.one.common.idl.INetAddress GSMHost = null;

  /**Indicates whether the GSM information can be edited.	*/
  public boolean editableGSMInfo = false;

  /**Indicates whether the GSM information is visible or not.	*/
  public boolean showGSM = false;

  /**The default type of authentication to use.	*/
  public String defaultAuthenticationType = null;

  /**Indicates whether the default authentication type should be displayed.*/
  public boolean displayAuthenticationType = false;

  /**Indicates whether the default authentication type can be edited.*/
  public boolean editableAuthenticationType = false;

  public ILaunchTemplateInfo ()
  {
  } // ctor

  /**
   * Arguments follow the member order. The productList array is stored by reference, not copied.
   */
  public ILaunchTemplateInfo (String _name, String _description, com.prilenor.one.common.idl.IFederatedName _defaultDomain, boolean _showDomain, String[] _productList, boolean _showProductList, String _defaultProduct, com.prilenor.one.common.idl.INetAddress _GSMHost, boolean _editableGSMInfo, boolean _showGSM, String _defaultAuthenticationType, boolean _displayAuthenticationType, boolean _editableAuthenticationType)
  {
    name = _name;
    description = _description;
    defaultDomain = _defaultDomain;
    showDomain = _showDomain;
    productList = _productList;
    showProductList = _showProductList;
    defaultProduct = _defaultProduct;
    GSMHost = _GSMHost;
    editableGSMInfo = _editableGSMInfo;
    showGSM = _showGSM;
    defaultAuthenticationType = _defaultAuthenticationType;
    displayAuthenticationType = _displayAuthenticationType;
    editableAuthenticationType = _editableAuthenticationType;
  } // ctor

} // class ILaunchTemplateInfo

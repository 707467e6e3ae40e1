/*
 * Describes a launch template as paired accessors: each no-argument method reads a setting and the
 * same-named one-argument method replaces it. The settings are name, description, default domain,
 * product list, default product, GSM host and default authentication type. Boolean flags say
 * whether the domain, product list, GSM and authentication type are shown, and whether GSM info
 * and authentication type are editable.
 */
package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.NetAddress;

public interface LaunchTemplate
{
  public String name();
  public void name( String inName );

  public String description();
  public void description( String inDesc );

  public FederatedName defaultDomain();
  public void defaultDomain( FederatedName inDomain );

  public boolean showDomain();
  public void showDomain( boolean inShow );

  public String[] productList();
  public void productList( String[] inProductList );

  public boolean showProductList();
  public void showProductList( boolean inShow );

  public String defaultProduct();
  public void defaultProduct( String inProduct );

  public NetAddress GSMHost();
  public void GSMHost( NetAddress inGSMHost );

  public boolean editableGSMInfo();
  public void editableGSMInfo( boolean inEditable );

  public boolean showGSM();
  public void showGSM( boolean inShowGSM );

  public String defaultAuthenticationType();
  public void defaultAuthenticationType( String inDefType );

  public boolean displayAuthenticationType();
  public void displayAuthenticationType( boolean inDisplayType );

  public boolean editableAuthenticationType();
  public void editableAuthenticationType( boolean inEditable );

}

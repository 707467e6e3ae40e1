/*
 * Describes a product entry as paired accessors, with a no-argument reader and a same-named
 * one-argument writer for each setting. The settings are id, name, description, product URL, icon
 * URL, list visibility, enabled flag and a default argument map. Four FederatedName arrays
 * restrict the product to roles, domains, groups and users.
 */
package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;

import java.net.URL;
import java.util.HashMap;

public interface Product
{
  public Uuid id();
  public void id( Uuid inID );

  public String name();
  public void name( String inName );

  public String description();
  public void description( String inDesc );

  public URL urlOfProduct();
  public void urlOfProduct( URL inURL );

  public boolean visibleInProductList();
  public void visibleInProductList( boolean inShow );

  public boolean enabled();
  public void enabled( boolean inEnabled );

  public URL iconUrl();
  public void iconUrl( URL inURL );

  /**
   * The HashMap is raw, so neither key nor value types are declared here.
   */
  public HashMap defaultArgList();
  public void defaultArgList( HashMap inArgList );

  public FederatedName[] restrictedToRoles();
  public void restrictedToRoles( FederatedName[] inRoles );

  public FederatedName[] restrictedToDomains();
  public void restrictedToDomains( FederatedName[] inDomains );

  public FederatedName[] restrictedToGroups();
  public void restrictedToGroups( FederatedName[] inGroups );

  public FederatedName[] restrictedToUsers();
  public void restrictedToUsers( FederatedName[] inUsers );
}

/*
 * Records one publishing grant: its owner, the principal it applies to, a grant id and a type id
 * as Identifier values, and an integer grant type, all held as keyed properties on CommonObject.
 * Object-valued slots are cast on read, while the grant type goes through the int-specific
 * accessors.
 */
package com.brinera.datamodel.hpsu.principals;

import com.brinera.datamodel.CommonObject;
import com.garsaza.transformer.Identifier;

public class PublishingMask extends CommonObject
{
  public static final Integer TYPE = new Integer(propertyIndex++);
  public static final Integer OWNER = new Integer(propertyIndex++);
  public static final Integer GRANT_ID = new Integer(propertyIndex++);
  public static final Integer GRANT_TYPE = new Integer(propertyIndex++);
  public static final Integer PRINCIPAL = new Integer(propertyIndex++);
  public static final Integer TYPE_ID = new Integer(propertyIndex++);

  public PublishingMask()
  {
  }

  public User getOwner()
  {
    // The cast throws ClassCastException if a non-User was put under OWNER by a direct setProperty
    // call.
    return ((User) getProperty(OWNER));
  }

  public void setOwner(User user)
  {
    this.setProperty(OWNER, user);
  }

  public Identifier getGrantId()
  {
    return ((Identifier) getProperty(GRANT_ID));
  }

  public void setGrantId(Identifier identifier)
  {
    this.setProperty(GRANT_ID, identifier);
  }

  public int getGrantType()
  {
    return (getIntProperty(GRANT_TYPE));
  }

  public void setGrantType(int grantType)
  {
    this.setIntProperty(GRANT_TYPE, grantType);
  }

  /**
   * Any Principal subclass, such as User, Group or Role, can be stored here, so callers must check
   * the runtime type when they need a specific one.
   */
  public Principal getPrincipal()
  {
    return ((Principal) getProperty(PRINCIPAL));
  }

  public void setPrincipal(Principal principal)
  {
    this.setProperty(PRINCIPAL, principal);
  }

  public Identifier getTypeId()
  {
    return ((Identifier) getProperty(TYPE_ID));
  }

  public void setTypeId(Identifier identifier)
  {
    this.setProperty(TYPE_ID, identifier);
  }
}

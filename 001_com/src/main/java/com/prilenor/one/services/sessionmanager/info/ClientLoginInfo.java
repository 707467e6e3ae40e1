/*
 * Carries the client ID and initial property values sent with a login; the no-argument constructor
 * leaves both null.
 */
package com.prilenor.one.services.sessionmanager.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;

public class ClientLoginInfo {
  public Uuid                  clientId;
  public Property[]            properties;
  public ClientLoginInfo() {
    clientId = null;
    properties = null;
  }

  public ClientLoginInfo(Uuid clientId, Property[] properties) {
    this.clientId = clientId;
    this.properties = properties;
  }
}

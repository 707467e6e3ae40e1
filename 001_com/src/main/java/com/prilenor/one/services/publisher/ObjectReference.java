package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;

/**
 *
 * Represents an Object Reference to an entity within the Brio Portal.
 */
public interface ObjectReference extends PortalEntity
{
  /**
   * The type comes back as a Uuid, not as an ObjectType instance.
   */
  public Uuid getObjectType();
}

package com.prilenor.one.services.publisher;

/** Platform objects represent a combination of an operating system and machine
 * architecture. */
public interface PlatformModel extends Platform, PublisherModel 
{
  /**
   * Platform exposes only getters, so changes go through this model.
   */
  public void setArchitecture(String arch );

  public void setOperatingSystem(String os );
}

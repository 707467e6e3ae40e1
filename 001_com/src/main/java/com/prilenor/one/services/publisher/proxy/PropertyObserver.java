package com.prilenor.one.services.publisher.proxy;

/**
 * This interface is used to notify clients of changes to properties
 *
 */
public interface PropertyObserver
{
  /**
   * Remembers having a property "changed"
   */
  public void setPropertiesChanged();
}

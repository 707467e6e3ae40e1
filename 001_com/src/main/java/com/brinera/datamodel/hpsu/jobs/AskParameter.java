package com.brinera.datamodel.hpsu.jobs;

/**
 * This extension of the Parameter class is used to hold the actual parameters
 * to be asked about.
 */

public class AskParameter extends Parameter
{
  /**
   * Adds only its own type key. All other properties come from Parameter.
   */
  public static final Integer TYPE = new Integer( propertyIndex++ );
}

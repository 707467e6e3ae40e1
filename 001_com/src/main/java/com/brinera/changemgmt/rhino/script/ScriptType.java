package com.brinera.changemgmt.rhino.script;

/**
The script types. The properties file for each script has a <b>type</b> property,
within this there is a constant for each type. ScriptType.MAX is one greater
than the greatest valid type.
*/

public class ScriptType
{
  /**
   * This equals the default of an unset int field, and ScriptRef.setType rejects it.
   */
  public static final int UNDEFINED = 0;

  /** A script that is used within a directory structure to create a group. */

  public static final int DIRECTORY = 1;

  /** A script designed for inclusion within another script. */

  public static final int LIBRARY = 2;

  /** The script is designed to be run by a user. */

  public static final int USER = 3;

  /**
   * This is an exclusive upper bound. A new type must take this value, and MAX must be raised by
   * one.
   */
  public static final int MAX = 4;
}

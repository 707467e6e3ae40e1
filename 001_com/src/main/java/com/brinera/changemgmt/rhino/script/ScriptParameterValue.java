package com.brinera.changemgmt.rhino.script;

/** Parameter constraints can only be made for values the type of which 
 *      extends this class. */

public abstract class ScriptParameterValue
{
  /** Format this value as a String. */

  public abstract String toString(); 

  /** Return true if this value is less than the given value. */

  public abstract boolean lessThan(ScriptParameterValue value); 
}

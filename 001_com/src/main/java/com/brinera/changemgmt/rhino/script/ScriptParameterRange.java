package com.brinera.changemgmt.rhino.script;

/** This extends {@link ScriptParameterConstraint} to constrain parameter values 
        to a range between a minimum and a maximum value. These values must implement 
        {@link ScriptParameterValue} so that range comparisons can be made. */

public class ScriptParameterRange extends ScriptParameterConstraint
{

  private ScriptParameterValue min, max;

  public ScriptParameterRange(ScriptParameterValue min, ScriptParameterValue max) {
    this.min = min; this.max = max; checkRange(); }


  public ScriptParameterRange() { min = null; max = null; }

  /**
   * Bounds are checked only when both are set, so a null bound leaves that side open. Equal bounds
   * are rejected because min must be strictly less than max.
   */
  private void checkRange() {
    if ((min != null) && (max != null) && (!min.lessThan(max))) {
      String message = 
        "Maximum of range (" + max + ") is not greater than minimum (" + min + ")";
      throw new InvalidParameterRangeException(message); }
  }


  public ScriptParameterValue getMax() { return max; }

  public ScriptParameterValue getMin() { return min; }

  public void setMax(ScriptParameterValue max) {
    this.max = max; checkRange(); }

  /**
   * The field is assigned before the check, so a rejected value stays in place after the
   * exception.
   */
  public void setMin(ScriptParameterValue min) {
    this.min = min; checkRange(); }

  public String toString() { return "[" + min + ", " + max + "]"; }
}

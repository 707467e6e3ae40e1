/*
 * Holds a script parameter parsed as a boolean so that script values can be ordered and printed.
 */
package com.brinera.changemgmt.rhino.script;

public class BooleanParameterValue extends ScriptParameterValue {
   private boolean value;

   /**
    * "true" in any case gives true; every other string gives false.
    */
   public BooleanParameterValue(String stringValue) {
      this.value = Boolean.valueOf(stringValue).booleanValue();
   }

   public boolean getValue() {
      return this.value;
   }

   /**
    * false is less than true. The right side must be a BooleanParameterValue or the cast throws.
    */
   @Override
   public boolean lessThan(ScriptParameterValue rightSide) {
      BooleanParameterValue rightValue = (BooleanParameterValue) rightSide;
      // Gives true only for false against true; equal values give false in both directions.
      return !this.value && rightValue.getValue();
   }

   public String toString() {
      // Prints as "true" or "false".
      return "" + this.value;
   }
}

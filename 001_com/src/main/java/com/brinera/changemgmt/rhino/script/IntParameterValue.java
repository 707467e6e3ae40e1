/*
 * Holds an int, parsed from text or given directly, compares values with plain less-than and
 * prints them in decimal.
 */
package com.brinera.changemgmt.rhino.script;

public class IntParameterValue extends ScriptParameterValue {
   private int value;

   public IntParameterValue() {
   }

   /**
    * Integer.parseInt throws NumberFormatException for non-decimal text, surrounding spaces, or
    * values outside the int range such as "2147483648".
    */
   public IntParameterValue(String stringValue) {
      this.value = Integer.parseInt(stringValue);
   }

   public IntParameterValue(int value) {
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }

   /**
    * The right side must be an IntParameterValue, otherwise the cast throws ClassCastException.
    */
   @Override
   public boolean lessThan(ScriptParameterValue rightSide) {
      IntParameterValue rightValue = (IntParameterValue) rightSide;
      return this.value < rightValue.getValue();
   }

   public void setValue(int i) {
      this.value = i;
   }

   public String toString() {
      return "" + this.value;
   }
}

/*
 * Holds a double parsed with Double.parseDouble and compares values numerically; toString prints
 * the Java double text, so "2" comes back as "2.0".
 */
package com.brinera.changemgmt.rhino.script;

public class FloatParameterValue extends ScriptParameterValue {
   private double value;

   public FloatParameterValue() {
   }

   /**
    * Text that is not a number throws NumberFormatException; forms such as "1e3" are accepted.
    */
   public FloatParameterValue(String stringValue) {
      this.value = Double.parseDouble(stringValue);
   }

   public double getValue() {
      return this.value;
   }

   @Override
   public boolean lessThan(ScriptParameterValue rightSide) {
      FloatParameterValue rightValue = (FloatParameterValue) rightSide;
      return this.value < rightValue.getValue();
   }

   public void setValue(double value) {
      this.value = value;
   }

   public String toString() {
      return "" + this.value;
   }
}

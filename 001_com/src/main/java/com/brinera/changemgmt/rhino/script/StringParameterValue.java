/*
 * Holds a script parameter kept as its raw string, ordered the way String orders text.
 */
package com.brinera.changemgmt.rhino.script;

public class StringParameterValue extends ScriptParameterValue {
   private String value;

   public StringParameterValue(String stringValue) {
      this.value = stringValue;
   }

   public String getValue() {
      return this.value;
   }

   /**
    * Compares by String order. The right side must be a StringParameterValue or the cast throws.
    */
   @Override
   public boolean lessThan(ScriptParameterValue rightSide) {
      StringParameterValue rightValue = (StringParameterValue) rightSide;
      // compareTo is case-sensitive by UTF-16 unit, so "B" is less than "a"; a null value throws.
      return this.value.compareTo(rightValue.getValue()) < 0;
   }

   public String toString() {
      return this.value;
   }
}

/*
 * Constraint limiting a parameter to a fixed array of choice values, built from an array or a
 * Vector and printed as a parenthesised list.
 */
package com.brinera.changemgmt.rhino.script;

import java.util.Vector;

public class ScriptParameterList extends ScriptParameterConstraint {
   private ScriptParameterValue[] choices;

   public ScriptParameterList(ScriptParameterValue[] choices) {
      this.choices = choices;
   }

   /**
    * The Vector must hold only ScriptParameterValue objects, since toArray into this typed array
    * throws ArrayStoreException otherwise.
    */
   public ScriptParameterList(Vector choicesVector) {
      this.choices = new ScriptParameterValue[choicesVector.size()];
      choicesVector.toArray(this.choices);
   }

   public ScriptParameterList() {
      this.choices = null;
   }

   public ScriptParameterValue[] getChoices() {
      return this.choices;
   }

   public void setChoices(ScriptParameterValue[] choices) {
      this.choices = choices;
   }

   /**
    * For choices 1, 2 and 3 this builds "(1, 2, 3)" from each value's toString.
    */
   public String toString() {
      String result = "(";
      for (int i = 0; i < this.choices.length; ++i) {
         if (i > 0)
            result = result + ", ";
         result = result + this.choices[i];
      }
      result = result + ")";
      return result;
   }
}

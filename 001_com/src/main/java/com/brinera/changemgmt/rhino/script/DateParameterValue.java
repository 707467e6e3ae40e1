/*
 * Wraps a RhinoDate as a script parameter value, building it from text and ordering two dates
 * through RhinoDate.before so values can be compared with lessThan.
 */
package com.brinera.changemgmt.rhino.script;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.rhino.InvalidRhinoDateException;
import com.brinera.changemgmt.rhino.RhinoDate;

public class DateParameterValue extends ScriptParameterValue {
   private static final Log log = Log.getLog(DateParameterValue.class);
   private RhinoDate value;

   public DateParameterValue() {
   }

   /**
    * If RhinoDate rejects the text, the cause's message is logged and a
    * MalformedDateParameterException quoting the input is thrown, with the original exception
    * attached as its cause.
    */
   public DateParameterValue(String stringValue) throws MalformedDateParameterException {
      try {
         this.value = new RhinoDate(stringValue);
      } catch (InvalidRhinoDateException invalidRhinoDateException) {
         String reason = "RhinoDate construction exception for '" + stringValue + "'";
         log.error("Reason was " + invalidRhinoDateException.getMessage());
         throw new MalformedDateParameterException(reason, invalidRhinoDateException);
      }
   }

   public RhinoDate getValue() {
      return this.value;
   }

   /**
    * The right side must be a DateParameterValue, otherwise the cast throws ClassCastException.
    */
   public boolean lessThan(ScriptParameterValue rightSide) {
      DateParameterValue rightValue = (DateParameterValue) rightSide;
      return this.value.before(rightValue.getValue());
   }

   public void setValue(RhinoDate value) {
      this.value = value;
   }

   public String toString() {
      return this.value.toString();
   }
}

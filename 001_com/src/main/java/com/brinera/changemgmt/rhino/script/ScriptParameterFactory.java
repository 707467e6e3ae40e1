/*
 * Converts a parameter's text value into the ScriptParameterValue subclass for its type name,
 * testing the names in a fixed order and rejecting any it does not know.
 */
package com.brinera.changemgmt.rhino.script;

import com.prilenor.one.mgmt.logging.Log;

import java.io.IOException;

public class ScriptParameterFactory {
   private static final Log log = Log.getLog(ScriptParameterFactory.class);
   /**
    * ScriptParameterListFactory and PropertiesParameterGatherer create their own factories rather
    * than using this instance.
    */
   private static ScriptParameterFactory instance = new ScriptParameterFactory();
   /**
    * Holds the message of the most recent failure, overwritten by each failing call.
    */
   private String reason;

   public static ScriptParameterFactory getInstance() {
      return instance;
   }

   /**
    * The accepted names are boolean, date, document, float, int and string; any other name,
    * including "any", ends in InvalidScriptParameterTypeNameException. Parse errors from the value
    * constructors, such as NumberFormatException, propagate unchanged.
    */
   public ScriptParameterValue newValue(String typeName, String stringValue) {
      if (typeName.equals("boolean")) {
         return new BooleanParameterValue(stringValue);
      }
      if (typeName.equals("date")) {
         return new DateParameterValue(stringValue);
      }
      // Only this branch catches anything, wrapping the IOException the document constructor
      // declares in ParameterValueException.
      if (typeName.equals("document")) {
         try {
            return new DocumentRefParameterValue(stringValue);
         } catch (IOException ioException) {
            this.reason = "Caught an exception while constucting"
                  + " a DocumentParameterValue for '" + stringValue + "'";
            throw new ParameterValueException(this.reason, ioException);
         }
      }
      if (typeName.equals("float")) {
         return new FloatParameterValue(stringValue);
      }
      if (typeName.equals("int")) {
         return new IntParameterValue(stringValue);
      }
      if (typeName.equals("string")) {
         return new StringParameterValue(stringValue);
      }
      this.reason = "Unknown script parameter type name '" + typeName + "'";
      throw new InvalidScriptParameterTypeNameException(this.reason);
   }
}

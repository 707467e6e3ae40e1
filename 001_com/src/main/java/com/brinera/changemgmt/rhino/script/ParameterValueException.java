/*
 * Unchecked exception that ScriptParameterFactory.newValue throws, wrapping the IOException, when
 * a document parameter value cannot be built.
 */
package com.brinera.changemgmt.rhino.script;

public class ParameterValueException extends RuntimeException {
   public ParameterValueException() {
   }

   public ParameterValueException(String message) {
      super(message);
   }

   public ParameterValueException(String message, Throwable cause) {
      super(message, cause);
   }

}

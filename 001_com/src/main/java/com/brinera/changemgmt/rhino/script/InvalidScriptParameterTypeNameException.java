/*
 * Unchecked exception raised by ScriptParameter.setType and ScriptParameterFactory.newValue when a
 * type name matches none of the names they accept.
 */
package com.brinera.changemgmt.rhino.script;

public class InvalidScriptParameterTypeNameException extends RuntimeException {
   public InvalidScriptParameterTypeNameException() {
   }

   public InvalidScriptParameterTypeNameException(String message) {
      super(message);
   }

   public InvalidScriptParameterTypeNameException(String message, Throwable cause) {
      super(message, cause);
   }
}

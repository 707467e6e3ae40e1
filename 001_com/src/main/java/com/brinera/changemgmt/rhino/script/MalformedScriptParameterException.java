/*
 * Unchecked exception thrown by ScriptParameterListFactory when a parameter specification line, or
 * its range or choice constraint, cannot be parsed.
 */
package com.brinera.changemgmt.rhino.script;

public class MalformedScriptParameterException extends RuntimeException {
   public MalformedScriptParameterException() {
   }

   public MalformedScriptParameterException(String message) {
      super(message);
   }

   public MalformedScriptParameterException(String message, Throwable cause) {
      super(message, cause);
   }
}

/*
 * Unchecked exception with three constructors: none, a message, or a message together with the
 * Throwable that caused it.
 */
package com.brinera.changemgmt.rhino.script;

public class MissingScriptParametersException extends RuntimeException {
   public MissingScriptParametersException() {
   }

   public MissingScriptParametersException(String message) {
      super(message);
   }

   public MissingScriptParametersException(String message, Throwable cause) {
      super(message, cause);
   }
}

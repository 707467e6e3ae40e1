/*
 * Unchecked exception with constructors taking nothing, a message, or a message plus the
 * underlying cause, so no throws clause is needed.
 */
package com.brinera.changemgmt.rhino.script;

public class InvalidJavascriptParameterException extends RuntimeException {
   public InvalidJavascriptParameterException() {
   }

   public InvalidJavascriptParameterException(String message) {
      super(message);
   }

   public InvalidJavascriptParameterException(String message, Throwable cause) {
      super(message, cause);
   }
}

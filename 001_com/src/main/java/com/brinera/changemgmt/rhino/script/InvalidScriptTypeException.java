/*
 * Runtime exception with no-argument, message and message-with-cause constructors, each passing
 * its arguments straight to RuntimeException.
 */
package com.brinera.changemgmt.rhino.script;

public class InvalidScriptTypeException extends RuntimeException {
   public InvalidScriptTypeException() {
   }

   public InvalidScriptTypeException(String message) {
      super(message);
   }

   public InvalidScriptTypeException(String message, Throwable cause) {
      super(message, cause);
   }
}

/*
 * RuntimeException subclass whose constructors hand an optional message and optional cause to the
 * superclass without further processing.
 */
package com.brinera.changemgmt.rhino.script;

public class MissingScriptPropertiesException extends RuntimeException {
   public MissingScriptPropertiesException() {
   }

   public MissingScriptPropertiesException(String message) {
      super(message);
   }

   public MissingScriptPropertiesException(String message, Throwable cause) {
      super(message, cause);
   }
}

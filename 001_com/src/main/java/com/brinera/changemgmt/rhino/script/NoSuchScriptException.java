/*
 * Unchecked exception type that can be thrown bare, with a message, or with a message and cause.
 */
package com.brinera.changemgmt.rhino.script;

public class NoSuchScriptException extends RuntimeException {
   public NoSuchScriptException() {
   }

   public NoSuchScriptException(String message) {
      super(message);
   }

   public NoSuchScriptException(String message, Throwable cause) {
      super(message, cause);
   }
}

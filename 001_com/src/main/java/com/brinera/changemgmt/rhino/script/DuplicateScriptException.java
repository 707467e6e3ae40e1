/*
 * Unchecked exception type that callers can throw bare, with a message, or with a message and
 * cause.
 */
package com.brinera.changemgmt.rhino.script;

public class DuplicateScriptException extends RuntimeException {
   public DuplicateScriptException() {
   }

   public DuplicateScriptException(String message) {
      super(message);
   }

   public DuplicateScriptException(String message, Throwable cause) {
      super(message, cause);
   }
}

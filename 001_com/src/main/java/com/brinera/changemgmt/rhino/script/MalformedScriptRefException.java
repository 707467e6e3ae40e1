/*
 * Runtime exception carrying an optional message and cause; because it is unchecked, methods
 * throwing it need not declare it.
 */
package com.brinera.changemgmt.rhino.script;

public class MalformedScriptRefException extends RuntimeException {
   public MalformedScriptRefException() {
   }

   public MalformedScriptRefException(String message) {
      super(message);
   }

   public MalformedScriptRefException(String message, Throwable cause) {
      super(message, cause);
   }
}

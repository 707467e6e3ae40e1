/*
 * Unchecked exception type offering empty, message-only and message-plus-cause constructors that
 * simply delegate to RuntimeException.
 */
package com.brinera.changemgmt.rhino.script;

public class MalformedScriptPatternException extends RuntimeException {
   public MalformedScriptPatternException() {
   }

   public MalformedScriptPatternException(String message) {
      super(message);
   }

   public MalformedScriptPatternException(String message, Throwable cause) {
      super(message, cause);
   }
}

/*
 * Unchecked exception thrown by DateParameterValue when RhinoDate rejects the text, wrapping the
 * InvalidRhinoDateException as its cause.
 */
package com.brinera.changemgmt.rhino.script;

public class MalformedDateParameterException extends RuntimeException {
   public MalformedDateParameterException() {
   }

   public MalformedDateParameterException(String message) {
      super(message);
   }

   public MalformedDateParameterException(String message, Throwable cause) {
      super(message, cause);
   }
}

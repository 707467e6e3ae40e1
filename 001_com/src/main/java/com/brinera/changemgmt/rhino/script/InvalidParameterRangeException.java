/*
 * Unchecked exception; being a RuntimeException it needs no throws declaration, and it can carry a
 * message and a wrapped cause.
 */
package com.brinera.changemgmt.rhino.script;

public class InvalidParameterRangeException extends RuntimeException {
   public InvalidParameterRangeException() {
   }

   public InvalidParameterRangeException(String message) {
      super(message);
   }

   public InvalidParameterRangeException(String message, Throwable cause) {
      super(message, cause);
   }
}

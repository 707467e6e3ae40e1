/*
 * Runtime exception that records an optional message and an optional cause through its three
 * constructors for the caller to report.
 */
package com.brinera.changemgmt.rhino.script;

public class InvalidParameterNameException extends RuntimeException {
   public InvalidParameterNameException() {
   }

   public InvalidParameterNameException(String message) {
      super(message);
   }

   public InvalidParameterNameException(String message, Throwable cause) {
      super(message, cause);
   }
}

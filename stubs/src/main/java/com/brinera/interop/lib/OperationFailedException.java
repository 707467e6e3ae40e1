/* Stand-in for the external registration (CMS) client library: its failure exception. */
package com.brinera.interop.lib;

public class OperationFailedException extends Exception {
    public OperationFailedException(String message) {
        super(message);
    }
}

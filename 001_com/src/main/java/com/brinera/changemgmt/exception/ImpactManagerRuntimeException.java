/*
 * Unchecked exception that extends RuntimeException directly, not ImpactManagerException, so
 * catching the checked base misses it. Its constructors just forward message and cause.
 */
package com.brinera.changemgmt.exception;

public class ImpactManagerRuntimeException extends RuntimeException {

    public ImpactManagerRuntimeException() {
        super();
    }

    public ImpactManagerRuntimeException(String msg) {
        super(msg);
    }

    public ImpactManagerRuntimeException(Throwable cause) {
        super(cause);
    }

    public ImpactManagerRuntimeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}

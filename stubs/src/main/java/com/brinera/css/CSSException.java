/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css;

/**
 * Unchecked here: the project's callers disagree on which library calls declare it (some catch it
 * around calls that others make without a catch), and an unchecked base serves both.
 */
public class CSSException extends RuntimeException {
    private long errorCode;
    private String provider;

    public CSSException(String message) {
        super(message);
    }

    public CSSException(String message, long errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getProvider() {
        return provider;
    }
}

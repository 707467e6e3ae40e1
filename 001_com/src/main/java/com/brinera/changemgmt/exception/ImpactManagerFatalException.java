/*
 * Concrete checked subclass of ImpactManagerException whose four constructors pass message and
 * cause straight through, so callers can catch it separately from the non-fatal sibling.
 */
package com.brinera.changemgmt.exception;

public class ImpactManagerFatalException extends ImpactManagerException {

    public ImpactManagerFatalException() {
        super();
    }

    public ImpactManagerFatalException(String msg) {
        super(msg);
    }

    public ImpactManagerFatalException(Throwable cause) {
        super(cause);
    }

    public ImpactManagerFatalException(String msg, Throwable cause) {
        super(msg, cause);
    }
}

/*
 * Concrete checked subclass of ImpactManagerException whose four constructors pass message and
 * cause straight through, so callers can catch it separately from the fatal sibling.
 */
package com.brinera.changemgmt.exception;

public class ImpactManagerNonFatalException extends ImpactManagerException {

    public ImpactManagerNonFatalException() {
        super();
    }

    public ImpactManagerNonFatalException(String msg) {
        super(msg);
    }

    public ImpactManagerNonFatalException(Throwable cause) {
        super(cause);
    }

    public ImpactManagerNonFatalException(String msg, Throwable cause) {
        super(msg, cause);
    }
}

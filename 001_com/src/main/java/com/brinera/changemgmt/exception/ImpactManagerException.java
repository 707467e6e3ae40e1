/*
 * Abstract checked base for impact-management exceptions. Its protected constructors forward
 * message and cause to Exception, so only subclasses can be instantiated.
 */
package com.brinera.changemgmt.exception;

/**
 * Base class of the checked Impact Management exceptions.
 * 
 */
public abstract class ImpactManagerException extends Exception {

    protected ImpactManagerException() {
        super();
    }

    protected ImpactManagerException(String msg) {
        super(msg);
    }

    protected ImpactManagerException(Throwable cause) {
        super(cause);
    }

    protected ImpactManagerException(String msg, Throwable cause) {
        super(msg, cause);
    }
}

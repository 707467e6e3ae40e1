/*
 * Checked exception for monitor polling and closing; each constructor only passes its message and
 * cause on to Exception.
 */
package com.brinera.wsearch.monitor;

/**
 * A generic "monitor" exception for the Search package.
 */
public class MonitorException extends Exception {
    public MonitorException() {
        super();
    }

    public MonitorException(String message) {
        super(message);
    }

    public MonitorException(Throwable cause) {
        super(cause);
    }

    public MonitorException(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Checked exception for search errors whose four constructors pass message and cause straight to
 * Exception.
 */
package com.brinera.wsearch;

public class SearchException extends Exception {
    public SearchException() {
        super();
    }

    public SearchException(String message) {
        super(message);
    }

    public SearchException(Throwable cause) {
        super(cause);
    }

    public SearchException(String message, Throwable cause) {
        super(message, cause);
    }
}

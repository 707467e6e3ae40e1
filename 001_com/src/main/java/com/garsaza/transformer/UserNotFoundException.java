package com.garsaza.transformer;

/**
 * Exception thrown when a method query failed to find a specified user.
 */

public class UserNotFoundException extends ObjectNotFoundException {
    /**
     * The payload and substitutions are handed unchanged to ObjectNotFoundException.
     */
    public UserNotFoundException(final String message, final String payload, final Object[] substitutions) {
        super(message, payload, substitutions);
    }

    public UserNotFoundException(final String message) {
        super(message);
    }

    public UserNotFoundException() {
    }
}

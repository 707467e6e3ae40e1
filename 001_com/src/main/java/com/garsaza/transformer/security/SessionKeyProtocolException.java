/*
 * Checked exception that SessionKey.getSessionKey throws while no token from the other party has
 * been applied; it can carry a detail message.
 */
package com.garsaza.transformer.security;

/**
 * This is to imply session key protocol exception that happens if
 * trying to get the session key while the protocol is not finished.<p>
 */
public class SessionKeyProtocolException extends Exception {
    /**
     * Constructs the SessionKeyProtocolException with no detail message.
     */
    public SessionKeyProtocolException() { }

    /**
     * Constructs the SessionKeyProtocolException with the given detail message.
     */
    public SessionKeyProtocolException(String errorMessage) {
		super(errorMessage);
    }
}

package com.prilenor.one.client;

import com.garsaza.transformer.TransformerException;

/**
 * SessionException is the exception when an error happened during the method
 * that establishes, maintains or releases Sessions.
 * 
 */
public class SessionException extends TransformerException {
    private String m_message = null;

    /**
     * Contructs the exception by accepting message, message resource key, and
     * arguments for the keyed message
     */
    public SessionException(String pattern, String key, Object[] args) {
        super(pattern, key, args);
    }

    /**
     * Constructs the exception by accepting message and message resource key
     * 
     * @param msg
     *            the exception message
     * @param key
     *            the key for accessing the message from message resource
     */
    public SessionException(String msg, String key) {
        super(msg, key);
    }

    /**
     * Protected constructor for subclasses.
     */
    protected SessionException() {
        super();
    }

    /**
     * Constructs the exception by accepting a message
     * 
     * @param msg
     *            the exception message
     * 
     */
    public SessionException(String msg) {
        super(msg);
        // Only this constructor caches the message, so getMessage returns the text exactly as
        // given instead of a localized lookup.
        m_message = msg;
    }

    /**
     * The getMessage method will return the localized message.
     * 
     * @return the exception message
     */
    public String getMessage() {
        // The other constructors leave m_message null. The first call then resolves the localized
        // message and caches it for later calls.
        if (m_message == null) {
            m_message = super.getLocalizedMessage();
        }
        return m_message;
    }

    private Exception m_root;

    /**
     * Get the root exception
     * 
     * @return Exception the root exception
     */
    public Exception getRootException() {
        return m_root;
    }

    /**
     * Record the root exception.
     * 
     * @param root
     *            the root exception
     */
    public void setRootException(Exception root) {
        m_root = root;
    }

    /**
     * Returns the type of the exception
     * 
     * @return the exception type
     */
    public int getType() {
        // Every instance reports type 13. A subclass must override this to report a different
        // type.
        return SESSION_EXCEPTION;
    }

}

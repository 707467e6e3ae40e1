package com.garsaza.transformer.drivers.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;

/**
 * A checked exception for failed authentication. getRootCause returns a value only when one of the
 * Throwable constructors was used; otherwise it returns null.
 */
public class AuthException extends BaseException {

    private Throwable original = null;

    /**
     * Constructs a <code>AuthException</code> with no detail message.
     */
    public AuthException() {
    }

    /**
     * Constructs a <code>AuthException</code> with the specified detail
     * message.
     *
     * @param message the detail message.
     */
    public AuthException(String message) {
        // The text is passed on as the message with source "ErrorMessages" and an empty parameter
        // list, not through the superclass's single-string constructor.
        this("ErrorMessages", message, CommonIdlUtility.EMPTY_STRING_LIST);
    }

    /**
     * Constructs an <code>AuthException</code> with the specified
     * message. The <code>message</code>
     * is the mnemonic string used to return the actual corresponding
     * text from the error messages resource bundle of the
     * application this exception is being thrown from.
     *
     * @param source the originating error messages resource bundle
     * @param message the mnemonic corresponding to the actual error text.
     */
    public AuthException(String source, String message) {
        this(source, message, CommonIdlUtility.EMPTY_STRING_LIST);
    }

    /**
     * Constructs an <code>AuthException</code> with the specified
     * message and a set of formatting parameters. The <code>message</code>
     * is the mnemonic string used to return the actual corresponding
     * text from the error messages resource bundle of the
     * application this exception is being thrown from.
     * The specified <code>params</code> are substitued into
     * the actual error text before it is presented to the consumer of
     * this exception. The params are substituted by applying Java's
     * MessageFormat.format(object[], mnemonic).
     *
     * @param source the originating error messages resource bundle
     * @param message the mnemonic corresponding to the actual error text.
     *    MessageFormat.format(params, mnemonic) is used to generate the
     *    actual error text.
     * @param params the list of parameters to be resolved against the
     *   placeholders in the actual message.
     */
    public AuthException(String source, String message, String[] params) {
        super(source, message, params);
    }

    /**
     * The cause is kept in this class's own field and is reachable through getRootCause.
     */
    public AuthException(Throwable original, String message) {
        super(message);
        this.original = original;
    }

    /**
     * original must not be null, because getMessage() is called on it before anything is stored.
     * Its message may itself be null.
     */
    public AuthException(Throwable original) {
        super(original.getMessage());
        this.original = original;
    }

    public Throwable getRootCause() {
        return original;
    }
}

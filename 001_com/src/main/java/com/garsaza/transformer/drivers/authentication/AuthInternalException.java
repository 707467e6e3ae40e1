package com.garsaza.transformer.drivers.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;

/**
 * Covers failures inside the driver or the service it reaches, such as an unavailable service, as
 * distinct from AuthException for a rejected login.
 */
public class AuthInternalException extends BaseException {

    private Throwable original = null;
    /**
     * Constructs a <code>AuthInternalException</code> with no detail message.
     */
    public AuthInternalException() {
    }

    /**
     * Constructs a <code>AuthInternalException</code> with the specified detail
     * message.
     *
     * @param message the detail message.
     */
    public AuthInternalException(String message) {
        // The text goes to the three-argument form as the message, with source "ErrorMessages" and
        // no parameters.
        this("ErrorMessages", message, CommonIdlUtility.EMPTY_STRING_LIST);
    }

    /**
     * Constructs an <code>AuthInternalException</code> with the specified
     * message. The <code>message</code>
     * is the mnemonic string used to return the actual corresponding
     * text from the error messages resource bundle of the
     * application this exception is being thrown from.
     *
     * @param source the originating error messages resource bundle
     * @param message the mnemonic corresponding to the actual error text.
     */
    public AuthInternalException(String source, String message) {
        this(source, message, CommonIdlUtility.EMPTY_STRING_LIST);
    }

    /**
     * Constructs an <code>AuthInternalException</code> with the specified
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
    public AuthInternalException(String source, String message, String[] params) {
        super(source, message, params);
    }

    /**
     * The cause is stored here rather than passed to the superclass. Only getRootCause returns it.
     */
    public AuthInternalException(Throwable original, String message) {
        super(message);
        this.original = original;
    }
    
    /**
     * A null original throws NullPointerException on getMessage() before construction completes.
     */
    public AuthInternalException(Throwable original) {
        super(original.getMessage());
        this.original = original;
    }
    
    public Throwable getRootCause(){
        return original;
    }
}

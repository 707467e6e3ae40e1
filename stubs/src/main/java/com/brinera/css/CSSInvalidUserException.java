/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css;

public class CSSInvalidUserException extends CSSException {
    public CSSInvalidUserException(String message) {
        super(message);
    }
}

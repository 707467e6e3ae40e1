/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css;

public class CSSTokenNotAcceptedException extends CSSException {
    public CSSTokenNotAcceptedException(String message) {
        super(message);
    }
}

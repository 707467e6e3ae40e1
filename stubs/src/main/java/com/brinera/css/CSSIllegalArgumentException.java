/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css;

public class CSSIllegalArgumentException extends CSSException {
    public CSSIllegalArgumentException(String message) {
        super(message);
    }
}

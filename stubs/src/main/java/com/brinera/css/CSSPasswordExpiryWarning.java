/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css;

public class CSSPasswordExpiryWarning extends CSSException {
    public CSSPasswordExpiryWarning(String message) {
        super(message);
    }
}

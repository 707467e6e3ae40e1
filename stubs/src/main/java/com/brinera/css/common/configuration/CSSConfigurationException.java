/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css.common.configuration;

import com.brinera.css.CSSException;

public class CSSConfigurationException extends CSSException {
    public CSSConfigurationException(String message, long errorCode) {
        super(message, errorCode);
    }
}

/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css.sync.impl;

import java.util.List;

public class CSSAmbiguousEntry {
    public String getIdentity() {
        return null;
    }

    public List getNewIdentites() {
        return null;
    }
}

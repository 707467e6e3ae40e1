/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css.application;

import com.brinera.css.CSSException;

import java.net.URL;

public interface CSSApplicationIF {
    URL getConfigFile() throws CSSException;
    String[] getUserIdentities();
    void log(String message);
    void reAssignIdentity(String userName, String newIdentity);
}

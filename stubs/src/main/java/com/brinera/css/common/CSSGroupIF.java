/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css.common;

import com.brinera.css.CSSException;

import java.util.Map;

public interface CSSGroupIF extends CSSPrincipalIF {
    String getName();
    Map getGroupInfo() throws CSSException;
}

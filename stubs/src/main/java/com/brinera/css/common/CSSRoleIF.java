/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css.common;

public interface CSSRoleIF extends CSSPrincipalIF {
    String getName();
}

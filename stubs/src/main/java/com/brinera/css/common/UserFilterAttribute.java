/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css.common;

public final class UserFilterAttribute {
    public static final UserFilterAttribute NAME = new UserFilterAttribute();
    public static final UserFilterAttribute FIRSTNAME = new UserFilterAttribute();
    public static final UserFilterAttribute LASTNAME = new UserFilterAttribute();
    public static final UserFilterAttribute EMAIL = new UserFilterAttribute();
    public static final UserFilterAttribute DESCRIPTION = new UserFilterAttribute();

    private UserFilterAttribute() {
    }
}

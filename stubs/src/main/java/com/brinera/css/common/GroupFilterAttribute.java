/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css.common;

public final class GroupFilterAttribute {
    public static final GroupFilterAttribute GROUPNAME = new GroupFilterAttribute();
    public static final GroupFilterAttribute DESCRIPTION = new GroupFilterAttribute();

    private GroupFilterAttribute() {
    }
}

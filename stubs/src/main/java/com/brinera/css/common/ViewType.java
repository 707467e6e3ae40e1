/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css.common;

public final class ViewType {
    public static final ViewType ACTIVE = new ViewType();
    public static final ViewType INACTIVE = new ViewType();
    public static final ViewType ALL = new ViewType();

    private ViewType() {
    }
}

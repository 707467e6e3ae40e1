/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css.common;

public class UserSearchFilter {
    public UserSearchFilter(UserFilterAttribute attribute, String filter, ViewType viewType, String[] userProperties) {
    }
}

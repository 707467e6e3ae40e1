/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css.common;

import com.brinera.css.CSSException;

import java.util.Map;

public interface CSSUserIF extends CSSPrincipalIF {
    String getLoginName();
    String getFirstName();
    String getLastName();
    Map getUserInfo();
    String[] getGroupsList() throws CSSException;
    String getToken();
    CSSPrincipalIF getPrincipal();
    String[] getRolesList(CSSPrincipalIF principal, String applicationId, boolean expand) throws CSSException;
}

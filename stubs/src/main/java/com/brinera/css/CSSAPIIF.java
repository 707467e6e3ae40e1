/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css;

import com.brinera.css.application.CSSApplicationIF;
import com.brinera.css.common.CSSGroupIF;
import com.brinera.css.common.CSSPrincipalIF;
import com.brinera.css.common.CSSUserIF;

import java.util.Map;

public interface CSSAPIIF {
    String PROVIDER_TYPE_NATIVE = "Native";
    String PROVIDER_TYPE_NTLM = "NTLM";

    void initialize(Map context, CSSApplicationIF application) throws CSSException;
    CSSUserIF authenticate(Map credentials) throws CSSException;
    CSSUserIF authenticate(Map context, String userName, String password) throws CSSException;
    CSSUserIF authenticateToken(Map context, String token) throws CSSException;
    CSSUserIF authenticateProxyUser(Map context, String user, String password) throws CSSException;
    CSSUserIF[] getUsers(Map context, String filter) throws CSSException;
    CSSGroupIF[] getGroups(Map context, String filter) throws CSSException;
    CSSUserIF getUserByIdentity(Map context, String identity) throws CSSException;
    CSSUserIF getUserByIdentity(Map context, CSSPrincipalIF principal, String identity) throws CSSException;
    CSSGroupIF getGroupByIdentity(Map context, String identity) throws CSSException;
    String[] getProviderNames(Map context) throws CSSException;
    boolean isSecurityAgentProtected(Map context);
    String[] getHeaderNamesFromSecurityAgent(Map context);
    CSSMigrationAPIIF getMigrationAPI(Map context) throws CSSException;
    CSSUserProvisioningAPIIF getUserProvisioningAPI(Map context);
}

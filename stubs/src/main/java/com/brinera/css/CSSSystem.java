/* Stand-in for the external sign-in service (CSS) client library: only the members the project calls. */
package com.brinera.css;

import com.brinera.css.application.CSSApplicationIF;
import com.brinera.css.common.CSSGroupIF;
import com.brinera.css.common.CSSPrincipalIF;
import com.brinera.css.common.CSSUserIF;

import java.net.URL;
import java.util.Map;

/**
 * Entry point of the sign-in service client. This stand-in has no providers behind it: directory
 * listings are empty, and every sign-in, token or identity request is refused.
 */
public class CSSSystem {
    private static final CSSSystem INSTANCE = new CSSSystem();

    private final CSSAPIIF api = new NoProviderAPI();

    protected CSSSystem() {
    }

    public static CSSSystem getInstance() {
        return INSTANCE;
    }

    public static CSSSystem getInstance(Map context, URL configFile, String applicationId) throws CSSException {
        return INSTANCE;
    }

    public static CSSSystem getInstance(Map context, String configFile) throws CSSException {
        return INSTANCE;
    }

    public CSSAPIIF getCSSAPI() {
        return api;
    }

    public static String restoreToken(Map context, String token) throws CSSException {
        throw new CSSTokenNotAcceptedException("No sign-in provider is available");
    }

    private static class NoProviderAPI implements CSSAPIIF {
        public void initialize(Map context, CSSApplicationIF application) throws CSSException {
        }
        public CSSUserIF authenticate(Map credentials) throws CSSException {
            throw new CSSAuthenticationException("No sign-in provider is available");
        }
        public CSSUserIF authenticate(Map context, String userName, String password) throws CSSException {
            throw new CSSAuthenticationException("No sign-in provider is available");
        }
        public CSSUserIF authenticateToken(Map context, String token) throws CSSException {
            throw new CSSTokenNotAcceptedException("No sign-in provider is available");
        }
        public CSSUserIF authenticateProxyUser(Map context, String user, String password) throws CSSException {
            throw new CSSAuthenticationException("No sign-in provider is available");
        }
        public CSSUserIF[] getUsers(Map context, String filter) throws CSSException {
            return new CSSUserIF[0];
        }
        public CSSGroupIF[] getGroups(Map context, String filter) throws CSSException {
            return new CSSGroupIF[0];
        }
        public CSSUserIF getUserByIdentity(Map context, String identity) throws CSSException {
            throw new CSSInvalidIdentityException("Unknown identity: " + identity);
        }
        public CSSUserIF getUserByIdentity(Map context, CSSPrincipalIF principal, String identity) throws CSSException {
            throw new CSSInvalidIdentityException("Unknown identity: " + identity);
        }
        public CSSGroupIF getGroupByIdentity(Map context, String identity) throws CSSException {
            throw new CSSInvalidIdentityException("Unknown identity: " + identity);
        }
        public String[] getProviderNames(Map context) throws CSSException {
            return new String[0];
        }
        public boolean isSecurityAgentProtected(Map context) {
            return false;
        }
        public String[] getHeaderNamesFromSecurityAgent(Map context) {
            return null;
        }
        public CSSMigrationAPIIF getMigrationAPI(Map context) throws CSSException {
            throw new CSSNoProviderException("No sign-in provider is available");
        }
        public CSSUserProvisioningAPIIF getUserProvisioningAPI(Map context) {
            return null;
        }
    }
}

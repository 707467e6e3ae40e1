package com.prilenor.one.services.utils.css;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.proxy.SessionProxy;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.config.utils.RegistryUtil;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.impl.ResourceImpl;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.SimpleUtility;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.brinera.css.CSSPasswordExpiryWarning;
import com.brinera.css.CSSSystem;
import com.brinera.css.common.CSSPrincipalIF;
import com.brinera.css.common.CSSUserIF;

import java.util.Map;

/**
 * This class helps you retrieve all necessary CSS info
 * 
 */
public class CSSManagerImpl extends CSSManager {

    // private

    private static Log log = Log.getLog(CSSManagerImpl.class);

    private BusinessServiceImpl service;

    private static CSSManagerImpl cssManager = null;

    // interface

    /**
     * Helper CSSManagerImpl constructor with a tailored signature for use as part of a service
     * 
     * @param serviceImpl
     * @throws BaseException
     */
    private CSSManagerImpl(BusinessServiceImpl serviceImpl) throws BaseException {
        // The one-argument constructor sets exitOnError to true, so a CSS initialisation failure
        // shuts down services instead of failing getInstance.
        super(serviceImpl.getDatabaseConfiguration());
        service = serviceImpl;
    }

    /**
     * Retrieves a instance of this class.
     * 
     * @param serviceImpl
     * @return an instance
     * @throws BaseException
     */
    synchronized static public CSSManagerImpl getInstance(BusinessServiceImpl serviceImpl) throws BaseException {
        // The argument is used only by the first call that creates the instance. Later calls
        // ignore it and return the existing singleton. Synchronisation ensures only one instance
        // is ever constructed.
        if (cssManager == null) {
            cssManager = new CSSManagerImpl(serviceImpl);
        }
        return cssManager;
    }

    /**
     * Looks inside an object implementing the <code>RequestContext</code> interface and returns the Principal used
     * during authentication.
     * 
     * @param request
     * @throws BaseException
     */
    public CSSPrincipalIF getPrincipal(Request request) throws BaseException {
        RequestContext context = request.getRequestContext();
        return getPrincipal(context);
    }

    /**
     * Looks inside an object implementing the <code>RequestContext</code> interface and returns the Principal used
     * during authentication. It will first look if already saved in the session. If not, it is re-created from the
     * original CSS token or from the subject's CSS identity.
     * 
     * @param context
     * @throws BaseException
     */
    public CSSPrincipalIF getPrincipal(RequestContext context) throws BaseException {
        CSSPrincipalIF principal = null;
        Client client = ResourceImpl.validateRequestContextEx(context);

        SessionProxy session = (SessionProxy) client.getSession();
        principal = session.getCSSPrincipalIF();
        // A principal cached in the session skips every CSS call.
        if (principal != null) {
            // session has it stored, just return
            return principal;
        }

        String token;
        CSSUserIF cssuser = null;
        token = session.getOriginalCSSToken();
        // There are three recovery paths. With a stored token, the token is restored and
        // authenticated. With no token and no CSS identity, the proxy user is used. With a CSS
        // identity but no token, the subject name is authenticated as a proxy user with the
        // registry key.
        if (!SimpleUtility.isNullOrEmpty(token)) {
            if (log.isDebugEnabled()) {
                log.debug("need to re-create Principal from a "
                        + "token as no Principal found for user " + client.getSubject().getName());
            }
            Map mContext = CSSUtility.getDefaultContext();
            try {
                // The stored token has to be restored before CSS will accept it for
                // authentication.
                String impersonatedToken = CSSSystem.restoreToken(mContext, token);
                cssuser = getCSS().authenticateToken(mContext, impersonatedToken);
            } catch (CSSPasswordExpiryWarning w) {
                //this should not happen as its impersonated token.
                log.warn(w);
            } catch (CSSException e) {
                //if we get here there has been an exception from CSS that may have other reasons
                CSSUtility.handleCSSTokenException(e, "CSS login");
                // Returns without storing anything in the session, so the next request repeats the
                // lookup.
                return null;
            }
        } else {
            if (log.isDebugEnabled()) {
                log.debug("need to re-create Principal from CSS identity as no Principal found for user "
                        + client.getSubject().getName());
            }
            Subject subject = client.getSubject();

            String cssIdentity = subject.getCSSIdentity();
            if (SimpleUtility.isNullOrEmpty(cssIdentity)) {
                // It means it's a service user or servlet user
                log.debug("trying to retrieve a principal for a service-user or servletUser "
                        + subject.getName());
                cssuser = getProxyUser();
            } else {
                log.warn("Original token is null for the CSS user : " + subject.getName());
                String trustedKey = RegistryUtil.getInstance().getTrustedKey();
                CSSAPIIF api = getCSS();
                try {
                    cssuser = api.authenticateProxyUser(CSSUtility.getDefaultContext(), subject
                            .getName(), trustedKey);
                } catch (CSSException cssE) {
                    // If the handler returns instead of throwing, cssuser stays null.
                    CSSUtility.handleAuthenticationException(cssE);
                }
            }
        }

        // If no path produced a user, null is stored. The session check above then fails again,
        // and the next call retries the lookup.
        if (cssuser != null) {
            principal = cssuser.getPrincipal();
        }
        // save it in the session to spare subsequent lookups
        session.setCSSPrincipalIF(principal);
        return principal;
    }

    /**
     * Retrieves the CSS user for the proxy account used during Servlet authentication and during service login
     * 
     * @return the proxy user, or null if none could be retrieved
     * @throws BaseException
     */
    private CSSUserIF getProxyUser() throws BaseException {
        RegistryUtil registry = RegistryUtil.getInstance();
        String trustedKey = registry.getTrustedKey();

        CSSAPIIF api = getCSS();

        // authenticate the built-in proxy account with the trusted key
        try {
            // Authenticates a fixed built-in account using the key from the registry.
            CSSUserIF cssuser = api.authenticateProxyUser(CSSUtility.getDefaultContext(),
                    "native://DN=cn=911,ou=People,dc=css,dc=hyperion,dc=com?USER", trustedKey);
            if (cssuser != null) {
                return cssuser;
            } else {
                log.warn("getProxyPrincipal(): CSS returned null user !");
                return null;
            }
        } catch (CSSException cssE) {
            CSSUtility.handleAuthenticationException(cssE);
        }
        // Reached only when the exception handler returns without throwing.
        return null;
    }
}

/*
 * Resolves a subject uuid to a login name, provider name and NT domain. It first asks the database
 * manager for the subject's CSS identity, then looks that identity up through the CSS API under a
 * proxy principal. Results go into a static timed LRU cache that every instance shares, so a cache
 * hit skips both lookups. As a Cleanable, it gets periodic execute calls and trims that cache when
 * the call count is a multiple of CLEANUP_COUNT. Failed lookups are logged and yield null, and
 * nothing is cached for them, so the next call for that uuid tries again.
 */
package com.prilenor.one.services.mgmt.usage.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.config.utils.RegistryUtil;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.cache.Cleanable;
import com.prilenor.one.services.utils.css.CSSManager;
import com.prilenor.one.services.utils.css.CSSUtility;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SynchronizedTimedLRUHashtable;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.brinera.css.common.CSSPrincipalIF;
import com.brinera.css.common.CSSUserIF;
import com.garsaza.transformer.DBConnection;

import java.util.Map;

public class UsageServiceCSSManager implements Cleanable {
    private Log m_log = Log.getLog(UsageServiceCSSManager.class);
    
    /** CacheParameters*/
    protected static final int USER_CACHE_SIZE = 200;
    /**
     * 60 * 60 * 1000 = 3,600,000 milliseconds.
     */
    protected static final long CACHE_TIME = 60 * 60 * 1000;// 1 hour
    /**
     * Not final, so it can be changed at run time; execute divides by it, so a value of zero would
     * make execute throw ArithmeticException.
     */
    protected static int CLEANUP_COUNT = 4;
    /**
     * Static, so all instances share one cache, keyed by subject Uuid, with UserInfo values.
     */
    private static SynchronizedTimedLRUHashtable userCache;

    private UsageServiceDBManager m_dbManager = null;
    private CSSManager m_cssManager = null;

    static {
        // Built once at class load with capacity 200 and the one-hour time, before any constructor
        // can run.
        userCache = new SynchronizedTimedLRUHashtable(USER_CACHE_SIZE, 0.5f, false, false, CACHE_TIME, USER_CACHE_SIZE);
    }

    public UsageServiceCSSManager( UsageServiceDBManager dbManager )
        throws BaseException
    {
        m_dbManager = dbManager ;
        // Both the identity lookup and the proxy authentication reach the CSS API through this
        // manager, which is built from the db manager's database configuration.
        m_cssManager = new CSSManager(dbManager.getConfigHolder().getDatabaseConfiguration() );
    }

    /**
     * Returns user info associated with passed subject uuid.
     *
     * @param subjectUuid
     * @param con
     * @return user info, or null if it could not be retrieved
     */
    public UserInfo getUserInfo( Uuid subjectUuid, DBConnection con )
    {
        UserInfo userInfo = null;
        CSSUserIF css2User = null;
        if (subjectUuid != null) {
            // On a cache hit the method returns at once, with no database or CSS access.
            userInfo = (UserInfo)userCache.get(subjectUuid);
			if (userInfo == null) {
                css2User = null;
                try {
                    // On a miss the lookup runs in two steps. First the CSS identity is read
                    // through the caller's connection. Then the user is fetched by that identity.
                    // getProxyPrincipal runs on every miss, so each miss also authenticates the
                    // proxy user.
                    String cssIdentity = m_dbManager.getCSSIdentityForSubjectUuid( con, subjectUuid );
                    css2User = m_cssManager.getCSS().getUserByIdentity(CSSUtility.getDefaultContext(), getProxyPrincipal(), cssIdentity );
                    // A null user leaves userInfo null, and nothing is cached for it.
                    if(css2User != null){
                        Map userInfoMap = css2User.getUserInfo();
                        userInfo = new UserInfo(css2User.getLoginName());
                        userInfo.setProviderName( CSSUtility.getProviderName(userInfoMap) );
                        userInfo.setNTDomain( CSSUtility.getNTLMDomain(userInfoMap) );
                        // Only fully built entries are cached.
                        userCache.put(subjectUuid, userInfo);
                    }
                } catch( Exception e ) {
                    // With debug logging on, the warning carries the stack trace; with only warn
                    // on, it carries just the message.
                    if( m_log.isDebugEnabled() )
                        m_log.warn( "Unable to retrieve user info for " + subjectUuid, e );
                    else if( m_log.isWarnEnabled() )
                        m_log.warn( "Unable to retrieve user info for " + subjectUuid + " message: " + e.getMessage() );
                }
            }
        }
        return userInfo ;
    }
    /**
     * Authenticates a fixed proxy user identity with the key from RegistryUtil and returns that
     * user's principal. It returns null when authentication gives no user, and also when the
     * CSSException handler returns without throwing.
     */
    private CSSPrincipalIF getProxyPrincipal() throws BaseException {
        String key = RegistryUtil.getInstance().getTrustedKey();
        CSSAPIIF cssapi = m_cssManager.getCSS();
        CSSUserIF authenticatedUser = null;
        try {
            authenticatedUser = cssapi.authenticateProxyUser(CSSUtility.getDefaultContext(), "native://DN=cn=911,ou=People,dc=css,dc=hyperion,dc=com?USER", key);
            if (authenticatedUser == null) return null;
            return authenticatedUser.getPrincipal();
        } catch (CSSException cssE){
            CSSUtility.handleAuthenticationException(cssE);
        } 
        return null;
    }
    @Override
    public boolean execute (long time,long count){
        boolean retval = false;
        // For example, count 8 gives 8 % 4 == 0, so the cache is cleaned; count 9 gives 1, so
        // cleanup is skipped.
        boolean withinRange = (count % CLEANUP_COUNT == 0);
        if(withinRange){
            if (DebugLog.CACHE_STATUS.isDebugEnabled())
                DebugLog.CACHE_STATUS.debug("Usage Service  user Cache Cleanup Count = " + count );
            userCache.performGC();
            if (DebugLog.CACHE_STATUS.isDebugEnabled())
                DebugLog.CACHE_STATUS.debug("New Usage Service  user Cache Size : " + userCache.size());
        }
        // retval is never reassigned, so execute returns false on every path.
        return retval;    
    }
    
}

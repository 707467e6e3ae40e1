package com.prilenor.one.services.authentication.impl.css;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.brinera.css.common.CSSGroupIF;
import com.brinera.css.common.CSSUserIF;

import java.util.HashMap;
import java.util.Map;

public class CSSUtility {  
    private static Log log = Log.getLog(CSSUtility.class);

    public static long CSS_NOT_ENABLED_ERROR_CODE               = 101;
    public static long NOT_VALID_USER_FOR_APPLICATION_ERROR_CODE = 106;
    public static long APPLICATION_NOT_TRUSTED_ERROR_CODE       = 108;
    public static String ALL_OBJECTS_FOR_PROVIDER_PREFIX         = "*@";

    // prefix of the provider request protocol used to recognise NTLM access
    private static String NTLM_PROTOCOL_PREFIX        = "ntlm://";
    private static int    NTLM_PROTOCOL_PREFIX_LENGTH = NTLM_PROTOCOL_PREFIX.length();
    
    private static Map DEFAULT_CSS_CONTEXT = new HashMap();


    public static String getLoginName(CSSUserIF user) {
        return (String) user.getUserInfo().get("hyperion.loginName");
    }
  
    /**
     * Anything that is not a CSSUserIF is cast to CSSGroupIF, so another type throws
     * ClassCastException and null throws NullPointerException. getIdentity and getInfo follow the
     * same rule.
     */
    public static String getName(Object obj) {
        if (obj instanceof CSSUserIF) {
            return getLoginName((CSSUserIF)obj);
        } else {
            return ((CSSGroupIF)obj).getName();
        }
    }
    
    public static String getIdentity(Object obj) {
        if (obj instanceof CSSUserIF) {
            return ((CSSUserIF)obj).getIdentity();
        } else {
            return ((CSSGroupIF)obj).getIdentity();
        }        
    }
    
    public static Map getInfo(Object obj) {
        if (obj instanceof CSSUserIF) {
            return ((CSSUserIF)obj).getUserInfo();
        } else {
            return ((CSSGroupIF)obj).getGroupInfo();
        }        
    }

    public static String getProviderName(Map info) {
        return (String) info.get("hyperion.providerName");
    }
    
    public static String getNTLMDomain(Map info) {
        String providerType = (String) info.get("hyperion.providerType");
        
        // Calling equals on the constant tolerates a provider type that is absent from the map.
        if (CSSAPIIF.PROVIDER_TYPE_NTLM.equals(providerType)) {
            String protocol = (String) info.get("hyperion.providerRequest");
            if (protocol != null && protocol.startsWith(NTLM_PROTOCOL_PREFIX)) {
                return protocol.substring(NTLM_PROTOCOL_PREFIX_LENGTH);
            }
        }
        // not ntlm at all
        return null;        
    }
    

    // returns each group that the css user is a member of as an array of group identities
    public static String[] getGroupsAsIdentities(CSSUserIF cssUser) throws BaseException {
        try {
            return cssUser.getGroupsList();
        } catch (CSSException e) {
            log.error(e);
            throw new BaseException("authentication",
                                    "AUTHEN_CSSExceptionRetrievingGroupsForUser",
                                    new Object[] {
                                            CSSUtility.getLoginName(cssUser),
                                            e.getMessage(),
                                            new Long(e.getErrorCode()),
                                            e.getProvider()}
                                   );
        }      
    }


    // returns each group that the css user is a member of as a CSSGroupIF. If the
    // user is not a member of any groups, this method will return null    
    // This method throws an Exception if CSS could not be consulted about the group that the
    // user is belongs to.
    public static CSSGroupIF[] getGroups(CSSAPIIF css, CSSUserIF cssUser) throws BaseException {
    	try {
            String[] groupIds = getGroupsAsIdentities(cssUser);
            
            if (groupIds != null && groupIds.length > 0) {
                CSSGroupIF[] groups = new CSSGroupIF[groupIds.length];
                Map context = getDefaultContext();
                // One CSS call per identity; groups keep the order of the identity list.
                for (int i = 0; i < groupIds.length; i++) {
                    groups[i] = css.getGroupByIdentity(context, groupIds[i]);
                }
                return groups;
            }
            // Null rather than an empty array when the user has no groups.
            return null;
        } catch (CSSException e) {
            log.error(e);
            throw new BaseException("authentication",
                                    "AUTHEN_CSSExceptionRetrievingGroupsForUser",
                                    new Object[] {
                                            CSSUtility.getLoginName(cssUser),
                                            e.getMessage(),
                                            new Long(e.getErrorCode()),
                                            e.getProvider()}
                                   );
        }
    }
    
    /**
     * A new, independent map each call, unlike the shared one from getDefaultContext.
     */
    public static Map createContext() {
        return new HashMap();
    }
    
    // shared implicit CSS context, returned instead of creating a new one each time
    public static Map getDefaultContext() {
        return DEFAULT_CSS_CONTEXT;
    }
}

/*
 * Static helpers that connect the application to the CSS API. They read login names, identities
 * and info maps from user or group objects. They turn a SearchCriteria into a wildcard string or a
 * user or group search filter, map CSS exceptions to CSSAuthenticationException after logging, and
 * write host and application name into a context map. The three filter builders share one wildcard
 * rule. DEFAULT_CSS_CONTEXT is one shared map: getDefaultContext and setAuditParameters(null) both
 * hand out or write into the same instance.
 */
package com.prilenor.one.services.utils.css;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.ResourceBroker;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.services.authentication.CSSAuthenticationException;
import com.prilenor.one.utils.SimpleUtility;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSException;
import com.brinera.css.CSSInvalidIdentityException;
import com.brinera.css.CSSTokenNotAcceptedException;
import com.brinera.css.CSSTokenNotAvailableException;
import com.brinera.css.common.CSSGroupIF;
import com.brinera.css.common.CSSUserIF;
import com.brinera.css.common.GroupFilterAttribute;
import com.brinera.css.common.GroupSearchFilter;
import com.brinera.css.common.UserFilterAttribute;
import com.brinera.css.common.UserSearchFilter;
import com.brinera.css.common.ViewType;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CSSUtility {
  public static final String INVALID_LOGIN_PREFIX = "Invalid login for user";
  public static final String RESTORE_TOKEN_METHOD = "CSS token restoration";
  public static final String LOGIN_METHOD = "CSS login";
  public static final String APPLICATION_NAME = "Reporting & Analysis Framework";
  private static Log log = Log.getLog(CSSUtility.class);
  public static String ALL_OBJECTS_FOR_PROVIDER_PREFIX = "*@";
  private static String NTLM_PROTOCOL_PREFIX = "ntlm://";

  private static int NTLM_PROTOCOL_PREFIX_LENGTH = NTLM_PROTOCOL_PREFIX.length();

  /**
   * Returned by reference from getDefaultContext, so entries written through it are seen by every
   * later caller in the same class loader.
   */
  private static Map DEFAULT_CSS_CONTEXT = new HashMap();

  /**
   * Any object that is not a CSSUserIF is cast to CSSGroupIF, so other types raise
   * ClassCastException; a null argument passes the cast and then fails with NullPointerException.
   * getIdentity follows the same rule.
   */
  public static String getName(Object obj) {
    if ((obj instanceof CSSUserIF)) {
      return ((CSSUserIF)obj).getLoginName();
    }
    return ((CSSGroupIF)obj).getName();
  }

  public static String getIdentity(Object obj)
  {
    if ((obj instanceof CSSUserIF)) {
      return ((CSSUserIF)obj).getIdentity();
    }
    return ((CSSGroupIF)obj).getIdentity();
  }

  /**
   * Returns null when the group lookup throws CSSException, after logging it; passing that null on
   * to getProviderName or isNative would throw NullPointerException.
   */
  public static Map getInfo(Object obj)
  {
    if ((obj instanceof CSSUserIF)) {
      return ((CSSUserIF)obj).getUserInfo();
    }
    try {
      return ((CSSGroupIF)obj).getGroupInfo();
    } catch (CSSException ce) {
      log.error("CSSGroupIF.getGroupInfo() failed", ce);
    }return null;
  }

  public static String getProviderName(Map info)
  {
    return (String)info.get("hyperion.providerName");
  }

  public static String getNTLMDomain(Map info)
  {
    return null;
  }

  public static boolean isNative(Map info) {
    String providerType = (String)info.get("hyperion.providerType");
    // The constant is the receiver, so a map without a provider-type entry yields false instead of
    // throwing.
    return CSSAPIIF.PROVIDER_TYPE_NATIVE.equals(providerType);
  }

  public static String[] getGroupsAsIdentities(CSSUserIF user) throws BaseException
  {
    throw new RuntimeException("Method Not Supported");
  }

  public static CSSGroupIF[] getGroups(CSSAPIIF css, CSSUserIF user)
    throws BaseException
  {
    throw new RuntimeException("Method Not Supported");
  }

  public static Map createContext()
  {
    return new HashMap();
  }

  public static Map getDefaultContext()
  {
    return DEFAULT_CSS_CONTEXT;
  }

  /**
   * A null criteria or an empty search string gives "*", and then the attribute is not checked.
   * Otherwise the attribute must be 0, or InternalException is thrown. For "abc": type 1 gives
   * "*abc*", type 2 "abc*", type 3 "*abc".
   */
  public static String getCSSFilter(SearchCriteria criteria) throws BaseException
  {
    if (criteria == null) {
      return "*";
    }

    String filter = criteria.getSearchString();

    if (!SimpleUtility.isNullOrEmpty(filter))
    {
      byte attr = criteria.getSearchAttribute();
      if (attr != 0) {
        throw new InternalException("authentication", "AUTHEN_SearchAttributeInvalid", new Object[] { Integer.toString(attr) });
      }

      byte searchType = criteria.getStringSearchType();

      // No default branch, so any other search type leaves the string unchanged, e.g. "abc" stays
      // "abc".
      switch (searchType) {
      case 1:
        filter = "*" + filter + "*";
        break;
      case 2:
        filter = filter + "*";
        break;
      case 3:
        filter = "*" + filter;
      }
    }
    else
    {
      filter = "*";
    }

    return filter;
  }

  /**
   * A null criteria gives a name filter on "*" for active users with no extra properties. Unlike
   * getCSSFilter, the attribute is checked even when the search string is empty.
   */
  public static UserSearchFilter getCSSUserFilter(SearchCriteria criteria)
    throws BaseException
  {
    UserFilterAttribute atr = UserFilterAttribute.NAME;
    String filter = "*";

    ViewType activeType = ViewType.ACTIVE;
    String[] userProperties = null;

    if (criteria == null) {
      return new UserSearchFilter(atr, filter, activeType, userProperties);
    }

    filter = criteria.getSearchString();

    if (!SimpleUtility.isNullOrEmpty(filter))
    {
      byte searchType = criteria.getStringSearchType();
      switch (searchType) {
      case 1:
        filter = "*" + filter + "*";
        break;
      case 2:
        filter = filter + "*";
        break;
      case 3:
        filter = "*" + filter;
      }
    }
    else
    {
      filter = "*";
    }

    byte attr = criteria.getSearchAttribute();

    // Codes 0, 2, 3, 4 and 5 map to name, first name, last name, email and description; 1 and any
    // other code throw.
    switch (attr) {
    case 0:
      atr = UserFilterAttribute.NAME;
      break;
    case 2:
      atr = UserFilterAttribute.FIRSTNAME;
      break;
    case 3:
      atr = UserFilterAttribute.LASTNAME;
      break;
    case 4:
      atr = UserFilterAttribute.EMAIL;
      break;
    case 5:
      atr = UserFilterAttribute.DESCRIPTION;
      break;
    default:
      throw new InternalException("authentication", "AUTHEN_SearchAttributeInvalid", new Object[] { Integer.toString(attr) });
    }

    int active = criteria.getActiveType();

    // Values other than 0, 1 and 2 keep the ACTIVE default without error.
    switch (active) {
    case 0:
      activeType = ViewType.ACTIVE;
      break;
    case 1:
      activeType = ViewType.INACTIVE;
      break;
    case 2:
      activeType = ViewType.ALL;
    }

    return new UserSearchFilter(atr, filter, activeType, userProperties);
  }

  public static GroupSearchFilter getCSSGroupFilter(SearchCriteria criteria)
    throws BaseException
  {
    GroupFilterAttribute atr = GroupFilterAttribute.GROUPNAME;
    String filter = "*";

    if (criteria == null) {
      return new GroupSearchFilter(atr, filter);
    }
    filter = criteria.getSearchString();

    if (!SimpleUtility.isNullOrEmpty(filter))
    {
      byte searchType = criteria.getStringSearchType();

      switch (searchType) {
      case 1:
        filter = "*" + filter + "*";
        break;
      case 2:
        filter = filter + "*";
        break;
      case 3:
        filter = "*" + filter;
      }
    }
    else
    {
      filter = "*";
    }

    byte attr = criteria.getSearchAttribute();

    // Only 0 (group name) and 5 (description) are accepted; codes 1 to 4 fall through to the same
    // throw as unknown codes.
    switch (attr) {
    case 0:
      atr = GroupFilterAttribute.GROUPNAME;
      break;
    case 5:
      atr = GroupFilterAttribute.DESCRIPTION;
      break;
    case 1:
    case 2:
    case 3:
    case 4:
    default:
      throw new InternalException("authentication", "AUTHEN_SearchAttributeInvalid", new Object[] { Integer.toString(attr) });
    }

    return new GroupSearchFilter(atr, filter);
  }

  /**
   * On a malformed string, logs at fatal level and throws a plain Exception carrying a message
   * localized for the default locale. The MalformedURLException is not attached as the cause.
   */
  public static URL getCSSURL(String url) throws Exception {
    URL cssURL = null;
    try {
      cssURL = new URL(url);
    } catch (MalformedURLException e) {
      log.fatal("MalformedURLException generating URL from " + url, e);

      String msg = ResourceBroker.getInstance(Locale.getDefault()).getText("authentication", "AUTHEN_CSSInvalidConfigurationFileURL", new Object[] { url });

      throw new Exception(msg);
    }

    return cssURL;
  }

  /**
   * Never returns normally: both branches throw the same CSSAuthenticationException with the
   * login-failed key. They differ only in logging: rejected credentials or tokens log a warning
   * plus a debug trace, while any other CSSException logs at error level with its stack.
   */
  public static void handleAuthenticationException(CSSException cee) throws CSSAuthenticationException {
    // The library's authentication exception is named in full because the simple name refers to
    // the application's exception class.
    if (((cee instanceof com.brinera.css.CSSAuthenticationException)) || ((cee instanceof CSSTokenNotAcceptedException)))
    {
      if (log.isWarnEnabled()) {
        log.warn("Invalid login for user. Exception: " + cee.getClass().getName() + ". Msg: " + cee.getMessage());
      }

      log.debug(cee);

      throw new CSSAuthenticationException("authentication", "AUTHEN_CSSLoginFailed", "", cee.getMessage(), LogLevel.OFF);
    }

    log.error("Invalid login for user", cee);
    throw new CSSAuthenticationException("authentication", "AUTHEN_CSSLoginFailed", "", cee.getMessage(), LogLevel.OFF);
  }

  public static void handleCSSTokenException(CSSException cee, String operation) throws CSSAuthenticationException
  {
    String errorMsg = null;

    // Only the exact LOGIN_METHOD text selects the login key; any other operation, such as
    // RESTORE_TOKEN_METHOD, selects the restoration key. A null operation throws
    // NullPointerException here.
    if (operation.equals("CSS login"))
      errorMsg = "AUTHEN_CSSLoginFailed";
    else {
      errorMsg = "AUTHEN_CSSTokenRestorationFailed";
    }

    // These three token and identity failures are logged as warnings and always raised with the
    // login-failed key, even during token restoration.
    if (((cee instanceof CSSTokenNotAvailableException)) || ((cee instanceof CSSTokenNotAcceptedException)) || ((cee instanceof CSSInvalidIdentityException)))
    {
      if (log.isWarnEnabled()) {
        log.warn(operation + " failed:  Exception: " + cee.getClass().getName() + ". Msg: " + cee.getMessage());
      }

      log.debug(cee);

      throw new CSSAuthenticationException("authentication", "AUTHEN_CSSLoginFailed", "", cee.getMessage(), LogLevel.OFF);
    }

    log.error(operation, cee);
    // Only this path uses the key chosen from the operation.
    throw new CSSAuthenticationException("authentication", errorMsg, "", cee.getMessage(), LogLevel.OFF);
  }

  /**
   * Returns the local host's canonical name, or "" if the lookup throws. Only the exception
   * message is logged, not its stack.
   */
  public static String getHostname()
  {
    String hostname = "";
    try {
      InetAddress thisIp = InetAddress.getLocalHost();
      hostname = thisIp.getCanonicalHostName();

      if (log.isDebugEnabled()) {
        log.debug("Hostname: " + hostname);
        log.debug("Host Address: " + thisIp.getHostAddress());
      }
    }
    catch (Exception e)
    {
      log.error("Exception Occured while getting the Host address: " + e.getMessage());
    }

    return hostname;
  }

  /**
   * Overwrites any earlier values under both keys, and repeats the host lookup on each call; a
   * null map redirects the writes into the shared default context.
   */
  public static void setAuditParameters(Map cssContext) {
    if (cssContext == null) {
      cssContext = getDefaultContext();
    }

    cssContext.put("hyperion.login.hostinfo", getHostname());
    cssContext.put("APPLICATION_NAME", "Reporting & Analysis Framework");
  }
}

/*
 * Collects what a session login request carries: client login data, principal and credential,
 * authentication system, domain, idle limit, properties and the CSS-related settings. The
 * constructor sets empty, null or false defaults, with domainHierarchy as an empty string, and
 * isLoginFromSecurityAgent keeps Java's default of false.
 */
package com.prilenor.one.services.sessionmanager.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;

import java.security.Principal;

public class SessionLoginInfo {
  public ClientLoginInfo       clientInfo;
  public Principal             principal;
  public Object                credential;
  public Uuid               authenticationSystem;
  public long                  maxIdleTime;
  public Uuid                  domainId;
  public String                domainHierarchy;
  public Property[]            properties;
  public boolean               authenticateDirectly;
  public String cssToken;
  public boolean isLoginToCSS;
	public boolean isLoginFromSecurityAgent;

  public SessionLoginInfo() {
    clientInfo = null;
    principal = null;
    credential = null;
    maxIdleTime = 0;
    domainId = null;
    domainHierarchy = "";
    authenticationSystem = null;
    authenticateDirectly = false;
    cssToken = null;
    isLoginToCSS = false;
  }
}

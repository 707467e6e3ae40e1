/*
 * Plain data holder for a login request, carried across CORBA as the ISessionLoginInfo struct. It
 * has one public field per struct member and no behaviour beyond its constructors.
 */
package com.prilenor.one.services.sessionmanager.idl;

import com.prilenor.one.common.idl.IEncryptedText;
import com.prilenor.one.component.property.idl.IPropertyValue;

import org.omg.CORBA.portable.IDLEntity;

public final class ISessionLoginInfo
    implements IDLEntity
{

    public ISessionLoginInfo()
    {
    }

    /**
     * Assigns each argument to its field without checks or copies, so arrays and nested objects
     * stay shared with the caller.
     */
    public ISessionLoginInfo(IClientLoginInfo iclientlogininfo, String principalName, IEncryptedText iencryptedtext, IEncryptedText cssTokenText, boolean loginFromSecurityAgent,
            boolean loginToCSS, String authSystem, long idleTime, boolean directly, String domain,
            String hierarchy, IPropertyValue aipropertyvalue[])
    {
        clientInfo = iclientlogininfo;
        principal = principalName;
        credential = iencryptedtext;
        cssToken = cssTokenText;
        isLoginFromSecurityAgent = loginFromSecurityAgent;
        isLoginToCSS = loginToCSS;
        authenticationSystem = authSystem;
        maxIdleTime = idleTime;
        authenticateDirectly = directly;
        domainId = domain;
        domainHierarchy = hierarchy;
        propertyValues = aipropertyvalue;
    }

    public IClientLoginInfo clientInfo;
    public String principal;
    public IEncryptedText credential;
    public IEncryptedText cssToken;
    public boolean isLoginFromSecurityAgent;
    public boolean isLoginToCSS;
    public String authenticationSystem;
    /**
     * ISessionLoginInfoHelper marshals this as an IDL long long.
     */
    public long maxIdleTime;
    public boolean authenticateDirectly;
    public String domainId;
    public String domainHierarchy;
    /**
     * The no-argument constructor leaves this and every other reference field null and the
     * booleans false.
     */
    public IPropertyValue propertyValues[];
}

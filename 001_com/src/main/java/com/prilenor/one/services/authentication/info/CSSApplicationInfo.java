/*
 * Carries four strings describing an application (id, name, version and product code) behind the
 * CSSApplication interface. It can be filled through the four-argument constructor, through
 * setters after the no-argument one, or by copying from a CSSApplicationInfoIF IDL object; fields
 * left unset stay null.
 */
package com.prilenor.one.services.authentication.info;

import com.prilenor.one.services.authentication.CSSApplication;
import com.brinera.css.common.CSSApplicationInfoIF;

public class CSSApplicationInfo implements CSSApplication 
{
    private String m_appId;
    private String m_appName;
    private String m_appVersion;
    private String m_productCode;

    /**
     * Leaves all four fields null until the setters are called.
     */
    public CSSApplicationInfo() {}
    /**
     * Stores the arguments as given, with no null or format checks.
     */
    public CSSApplicationInfo( String appId,
                               String appName,
                               String appVersion,
                               String productCode )
    {
        m_appId = appId;
        m_appName = appName;
        m_appVersion = appVersion;
        m_productCode = productCode;
    }

    /**
     * Construct a Application info from IDL object.
     */
    public CSSApplicationInfo( CSSApplicationInfoIF appInfo )
    {
        // Reads each value once here, so later changes to appInfo are not reflected; a null
        // appInfo throws NullPointerException on this first call.
        m_appId = appInfo.getAppId();
        m_appName = appInfo.getAppName();
        m_appVersion = appInfo.getAppVersion();
        m_productCode = appInfo.getProductCode();
    }
    /**
     * Gets application id.
     */
    public String getApplicationId()
    {
        return m_appId;
    }
    
    /**
     * Sets application id.
     */
    public void setAppicationId( String appId )
    {
        m_appId = appId;
    }

    /**
     * Gets application name.
     */
    public String getApplicationName()
    {
        return m_appName;
    }
    
    /**
     * Sets the appication name.
     */
    public void setApplicationName( String appName )
    {
        m_appName = appName;
    }
    
    /**
     * Gets application version.
     */
    public String getApplicationVersion()
    {
        return m_appVersion;
    }

    /*
     * Sets the application version.
     */
    public void setApplicationVersion( String appVersion )
    {
        m_appVersion = appVersion;
    }

    /**
     * Gets product code of the application.
     */
    public String getProductCode()
    {
        return m_productCode;
    }

    /**
     * Sets the product code.
     */
    public void setProductCode( String productCode )
    {
        m_productCode = productCode;
    }    
}

/*
 * Holds a user's login ID, which is set once at construction, plus a provider name and an NT
 * domain that stay null until their setters are called.
 */
package com.prilenor.one.services.mgmt.usage.impl.database;

public class UserInfo {
    private String m_loginID = null;
    private String m_providerName = null ;
    private String m_ntDomain = null ;

    public UserInfo( String loginID)
    {
        m_loginID = loginID ;
    }


    public String getLoginID()
    {
        return m_loginID ;
    }

	public void setProviderName( String providerName )
	{
		m_providerName = providerName ;
    }

	public String getProviderName()
	{
		return m_providerName ;
    }

    public void setNTDomain( String ntDomain )
    {
        m_ntDomain = ntDomain ;
    }

    public String getNTDomain()
    {
        return m_ntDomain ;
    }

   
}

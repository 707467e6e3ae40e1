package com.garsaza.transformer.drivers.ldapdriver;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;
import com.garsaza.transformer.drivers.authentication.AuthUnsupportedException;

/**
 * Stand-in for the driver that signs users in against an LDAP directory server. No directory
 * server is part of this installation, so the driver keeps its settings but refuses every
 * sign-in and lists nothing.
 */
public class LDAPDriver implements AuthDriver
{
    /**
     * Loading the class creates the one instance and registers it with AuthDriverManager.
     */
    static
    {
        AuthDriverManager.register(new LDAPDriver());
    }

    private AuthDriverProperty m_properties[] = null;

    public LDAPDriver()
    {
    }

    public void configure(AuthDriverProperty[] properties)
    {
        m_properties = properties;
    }

    public AuthDriverProperty[] getProperties()
    {
        if (m_properties == null)
        {
            m_properties = new AuthDriverProperty[3];
            m_properties[0] = new AuthDriverProperty("Directory server URL", "LDAP_URL",
                    "URL of the directory server", null, false, false, true);
            m_properties[0].setValue("ldap://127.0.0.1:389");
            m_properties[1] = new AuthDriverProperty("Base DN", "BASE_DN",
                    "Distinguished name under which users and groups are found", null, false, false, false);
            m_properties[2] = new AuthDriverProperty("Bind password", "BIND_PASSWORD",
                    "Password of the directory user the driver binds as", null, false, false, false);
            m_properties[2].setConfidential(true);
        }
        return m_properties;
    }

    public boolean validateProperties()
    {
        return true;
    }

    public String[] authenticate(String userid, String password) throws AuthException
    {
        throw new AuthException(CommonServices.getErrorMessageInternal(ErrorMessages.m_INVALID_LOGIN));
    }

    public boolean standardAuth()
    {
        return true;
    }

    public String[] authenticate(String userid) throws AuthException
    {
        throw new AuthException(CommonServices.getErrorMessageInternal(ErrorMessages.m_INVALID_LOGIN));
    }

    public String[] listUsers() throws AuthUnsupportedException
    {
        throw new AuthUnsupportedException();
    }

    public String[] listUsers(String groupName) throws AuthUnsupportedException
    {
        throw new AuthUnsupportedException();
    }

    public String[] listGroups() throws AuthUnsupportedException
    {
        throw new AuthUnsupportedException();
    }

    public String[] listGroups(String userName) throws AuthUnsupportedException
    {
        throw new AuthUnsupportedException();
    }

    public boolean isValid(String userName)
    {
        return false;
    }

    public boolean canListUsers()
    {
        return false;
    }

    public boolean canListGroupMembership()
    {
        return false;
    }

    public boolean canListGroups()
    {
        return false;
    }

    public boolean canListGroupsOfUser()
    {
        return false;
    }
}

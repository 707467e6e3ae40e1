package com.prilenor.one.securitywinnt;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;
import com.garsaza.transformer.drivers.authentication.AuthUnsupportedException;
import com.garsaza.transformer.drivers.authentication.DomainDriver;

/**
 * Stand-in for the driver that signs users in against a Windows NT domain. No domain controller
 * is part of this installation, so the driver keeps its settings but refuses every sign-in and
 * lists nothing.
 */
public class Authentication implements AuthDriver, DomainDriver
{
    /**
     * Loading the class creates the one instance and registers it with AuthDriverManager.
     */
    static
    {
        AuthDriverManager.register(new Authentication());
    }

    private AuthDriverProperty m_properties[] = null;

    public Authentication()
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
            m_properties = new AuthDriverProperty[2];
            m_properties[0] = new AuthDriverProperty("Domain", "DOMAIN",
                    "Default domain of the users", null, false, false, false);
            m_properties[1] = new AuthDriverProperty("Separators", "SEPARATORS",
                    "Characters that separate the domain from the user name", null, false, false, false);
            m_properties[1].setValue("\\");
        }
        return m_properties;
    }

    public String getDomain()
    {
        return getProperties()[0].getValue();
    }

    public String getSeparators()
    {
        return getProperties()[1].getValue();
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

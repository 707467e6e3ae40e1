/*
 * Gives every AuthDriver method a fixed answer, so subclasses only supply their settings. Sign-ins
 * always throw the invalid-login error, listings throw AuthUnsupportedException, and every
 * capability check returns false. Settings are held in one array: configure replaces it, and
 * getProperties builds it through createProperties when none has been set.
 */
package com.garsaza.transformer.drivers;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthUnsupportedException;

/**
 * Shared base of the stand-in drivers for sign-in servers that are not part of this installation
 * (NIS, domain). The driver keeps its settings but refuses every sign-in and lists
 * nothing. Each subclass names its own settings and registers itself with AuthDriverManager.
 */
public abstract class StandInAuthDriver implements AuthDriver
{
    /**
     * Null until configure runs or getProperties is first called; after that getProperties returns
     * this same array.
     */
    private AuthDriverProperty m_properties[] = null;

    /**
     * Builds the driver's own settings, with their defaults, on first use.
     */
    protected abstract AuthDriverProperty[] createProperties();

    public void configure(AuthDriverProperty[] properties)
    {
        m_properties = properties;
    }

    public AuthDriverProperty[] getProperties()
    {
        if (m_properties == null)
        {
            m_properties = createProperties();
        }
        return m_properties;
    }

    /**
     * Accepts any settings, since none of them is ever used to reach a server.
     */
    public boolean validateProperties()
    {
        return true;
    }

    /**
     * Throws for every user and password, so no sign-in through this driver can succeed.
     */
    public String[] authenticate(String userid, String password) throws AuthException
    {
        throw new AuthException(CommonServices.getErrorMessageInternal(ErrorMessages.m_INVALID_LOGIN));
    }

    public boolean standardAuth()
    {
        return true;
    }

    /**
     * The trusted sign-in without a password is refused in the same way.
     */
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

    /**
     * False for every name, in line with the refused sign-ins.
     */
    public boolean isValid(String userName)
    {
        return false;
    }

    /**
     * Each capability check is false, matching the listing methods that throw
     * AuthUnsupportedException.
     */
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

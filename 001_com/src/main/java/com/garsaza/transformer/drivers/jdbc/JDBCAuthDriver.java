/*
 * Authenticates users and lists users and groups by running configured SQL statements, opening a
 * fresh JDBC connection for each call. getProperties builds the nine settings on first use.
 * getValue reads them by name and treats a blank value as unset. Every public method goes through
 * query, which opens, runs and closes one statement and returns its first column. Sign-in compares
 * the password text with the first value the password query returns. The optional list statements
 * decide which capability checks are true, and each listing method throws AuthUnsupportedException
 * when its statement is unset.
 */
package com.garsaza.transformer.drivers.jdbc;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;
import com.garsaza.transformer.drivers.authentication.AuthDriverUtility;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;
import com.garsaza.transformer.drivers.authentication.AuthUnsupportedException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * A driver that signs users in against a database table. The database is reached through JDBC,
 * and the statements that read a user's password, the users and the groups are properties of
 * the driver, so any table layout can serve. Each statement binds its one parameter, if any, as
 * a JDBC parameter.
 */
public class JDBCAuthDriver implements AuthDriver
{
    /**
     * Loading the class creates the one instance and registers it with AuthDriverManager.
     */
    static
    {
        // Registers an instance that is separate from any made later with the public constructor,
        // so settings given to one do not reach another.
        AuthDriverManager.register(new JDBCAuthDriver());
    }

    /**
     * These property names are the keys getValue looks up; an array passed to configure must use
     * the same names, or getValue finds nothing and returns null.
     */
    public static final String JDBC_DRIVER = "JDBC_DRIVER";
    public static final String JDBC_URL = "JDBC_URL";
    public static final String DB_USER = "DB_USER";
    public static final String DB_PASSWORD = "DB_PASSWORD";
    /** Returns the stored password of the user bound as its parameter. */
    public static final String PASSWORD_QUERY = "PASSWORD_QUERY";
    /** Returns every user name. */
    public static final String USERS_QUERY = "USERS_QUERY";
    /** Returns every group name. */
    public static final String GROUPS_QUERY = "GROUPS_QUERY";
    /** Returns the user names of the group bound as its parameter. */
    public static final String GROUP_USERS_QUERY = "GROUP_USERS_QUERY";
    /** Returns the group names of the user bound as its parameter. */
    public static final String USER_GROUPS_QUERY = "USER_GROUPS_QUERY";

    /**
     * Null until configure runs or getProperties is first called; configure may replace it with
     * any array, and getValue then searches that array.
     */
    private AuthDriverProperty m_properties[] = null;

    public JDBCAuthDriver()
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
            // Lookups go by name, so the order of the nine entries does not affect behaviour. The
            // last constructor argument is true for exactly the three settings that
            // validateProperties requires: driver, URL and password query.
            m_properties = new AuthDriverProperty[9];
            m_properties[0] = new AuthDriverProperty("JDBC driver class", JDBC_DRIVER,
                    "Class name of the JDBC driver", null, false, false, true);
            // Only the driver class and the URL start with a value; every other setting starts
            // empty.
            m_properties[0].setValue("com.mysql.cj.jdbc.Driver");
            m_properties[1] = new AuthDriverProperty("JDBC URL", JDBC_URL,
                    "URL of the database that holds the users", null, false, false, true);
            m_properties[1].setValue("jdbc:mysql://127.0.0.1:3306/test");
            m_properties[2] = new AuthDriverProperty("Database user", DB_USER,
                    "User the driver connects as", null, false, false, false);
            m_properties[3] = new AuthDriverProperty("Database password", DB_PASSWORD,
                    "Password of the database user", null, false, false, false);
            m_properties[3].setConfidential(true);
            m_properties[4] = new AuthDriverProperty("Password query", PASSWORD_QUERY,
                    "Statement returning the stored password of the user given as its parameter", null, false, false, true);
            m_properties[5] = new AuthDriverProperty("Users query", USERS_QUERY,
                    "Statement returning every user name", null, false, false, false);
            m_properties[6] = new AuthDriverProperty("Groups query", GROUPS_QUERY,
                    "Statement returning every group name", null, false, false, false);
            m_properties[7] = new AuthDriverProperty("Group members query", GROUP_USERS_QUERY,
                    "Statement returning the users of the group given as its parameter", null, false, false, false);
            m_properties[8] = new AuthDriverProperty("User groups query", USER_GROUPS_QUERY,
                    "Statement returning the groups of the user given as its parameter", null, false, false, false);
        }
        return m_properties;
    }

    /**
     * Searches the array linearly by name. A value that is null or only whitespace counts as unset
     * and comes back as null, so callers only have one case to test; an unknown name also returns
     * null.
     */
    private String getValue(String name)
    {
        AuthDriverProperty[] props = getProperties();
        for (int i = 0; i < props.length; i++)
        {
            if (name.equals(props[i].getName()))
            {
                String value = props[i].getValue();
                return (value == null || value.trim().length() == 0) ? null : value;
            }
        }
        return null;
    }

    /**
     * The connection settings and the password query must be set.
     */
    public boolean validateProperties() throws AuthException
    {
        // Blank values fail this check too, because getValue turns them into null.
        if (getValue(JDBC_DRIVER) == null || getValue(JDBC_URL) == null || getValue(PASSWORD_QUERY) == null)
            throw new AuthException("The JDBC driver, URL and password query of the database authentication driver must be set");
        return true;
    }

    /**
     * Loads the configured driver class, then connects. A missing user is passed as null, while a
     * missing password is passed as the empty string. Every failure is wrapped in
     * AuthInternalException, including an unset driver class (Class.forName then receives null)
     * and an unknown one.
     */
    private Connection getConnection() throws AuthInternalException
    {
        try
        {
            Class.forName(getValue(JDBC_DRIVER));
            String user = getValue(DB_USER);
            String password = getValue(DB_PASSWORD);
            return DriverManager.getConnection(getValue(JDBC_URL), user, password == null ? "" : password);
        }
        catch (Exception e)
        {
            throw new AuthInternalException(e, e.getMessage());
        }
    }

    /**
     * Runs the statement named by the property with the optional parameter and returns the first
     * column of each row.
     */
    private String[] query(String property, String parameter) throws AuthInternalException
    {
        String sql = getValue(property);
        // Each call opens its own connection and the finally below closes it, so no connection is
        // kept between calls.
        Connection conn = getConnection();
        try
        {
            PreparedStatement stmt = conn.prepareStatement(sql);
            try
            {
                // A statement that is given a parameter takes it as its first placeholder.
                if (parameter != null)
                    stmt.setString(1, parameter);
                ResultSet rs = stmt.executeQuery();
                // Collects column one of every row in order. For example, rows "a" and "b" give
                // {"a","b"}; no rows give an empty array, never null.
                ArrayList list = new ArrayList();
                while (rs.next())
                    list.add(rs.getString(1));
                return (String[]) list.toArray(new String[list.size()]);
            }
            finally
            {
                // Under JDBC rules, closing the statement also closes its result set, so rs needs
                // no close of its own.
                stmt.close();
            }
        }
        catch (SQLException e)
        {
            throw new AuthInternalException(e, e.getMessage());
        }
        finally
        {
            try
            {
                // A failure to close is ignored so that it cannot hide the result or an exception
                // already being thrown.
                conn.close();
            }
            catch (SQLException e)
            {
            }
        }
    }

    /**
     * Builds the single refusal used for every failed sign-in, so a wrong password and an unknown
     * user look the same to the caller.
     */
    private static AuthException invalidLogin()
    {
        return new AuthException(CommonServices.getErrorMessageInternal(ErrorMessages.m_INVALID_LOGIN));
    }

    /**
     * Succeeds, returning null, when the password query gives a row for the user whose value
     * equals the password; otherwise the sign-in is refused.
     */
    public String[] authenticate(String userid, String password) throws AuthException, AuthInternalException
    {
        // The value the utility returns replaces userid, so the query binds whatever form it hands
        // back.
        userid = AuthDriverUtility.validateNonNullCredential(userid);
        if (password == null)
            throw invalidLogin();
        // Only the first row is compared, with exact, case-sensitive String.equals, and any extra
        // rows are ignored. For example, stored {"pw1","pw2"} accepts "pw1" only.
        String[] stored = query(PASSWORD_QUERY, userid);
        if (stored.length == 0 || !password.equals(stored[0]))
            throw invalidLogin();
        // Success returns null rather than a group list, unlike LDAPDriver.
        return null;
    }

    public boolean standardAuth()
    {
        return true;
    }

    /**
     * Trusted sign-in: succeeds when the user is in the table.
     */
    public String[] authenticate(String userid) throws AuthException, AuthInternalException
    {
        userid = AuthDriverUtility.validateNonNullCredential(userid);
        // Any row at all is enough; the stored value itself is not read.
        if (query(PASSWORD_QUERY, userid).length == 0)
            throw invalidLogin();
        return null;
    }

    public String[] listUsers() throws AuthUnsupportedException, AuthInternalException
    {
        // The check depends only on whether USERS_QUERY is set, so an unset statement never
        // reaches query.
        if (!canListUsers())
            throw new AuthUnsupportedException();
        return query(USERS_QUERY, null);
    }

    public String[] listUsers(String groupName) throws AuthUnsupportedException, AuthInternalException
    {
        if (!canListGroupMembership())
            throw new AuthUnsupportedException();
        return query(GROUP_USERS_QUERY, groupName);
    }

    public String[] listGroups() throws AuthUnsupportedException, AuthInternalException
    {
        if (!canListGroups())
            throw new AuthUnsupportedException();
        return query(GROUPS_QUERY, null);
    }

    public String[] listGroups(String userName) throws AuthUnsupportedException, AuthInternalException
    {
        if (!canListGroupsOfUser())
            throw new AuthUnsupportedException();
        return query(USER_GROUPS_QUERY, userName);
    }

    public boolean isValid(String userName) throws AuthInternalException
    {
        // A null name returns false before any database call; otherwise the result is true when
        // the password query returns at least one row.
        return userName != null && query(PASSWORD_QUERY, userName).length > 0;
    }

    public boolean canListUsers()
    {
        // Each capability is simply whether its statement is set, so setting a statement turns on
        // the matching listing method.
        return getValue(USERS_QUERY) != null;
    }

    public boolean canListGroupMembership()
    {
        return getValue(GROUP_USERS_QUERY) != null;
    }

    public boolean canListGroups()
    {
        return getValue(GROUPS_QUERY) != null;
    }

    public boolean canListGroupsOfUser()
    {
        return getValue(USER_GROUPS_QUERY) != null;
    }
}

/*
 * Authenticates users and lists users and groups against a directory through JNDI, opening a newly
 * bound context for every operation. Everything rests on search: it binds as the configured bind
 * user, runs a filter either over the base DN's subtree or on each given entry alone, and returns
 * DNs or the values of one attribute. findUser and groupsOf chain these searches, and the sign-in
 * methods add a second bind as the user. Settings are read by position in the property array, so
 * their order in createProperties is fixed.
 */
package com.garsaza.transformer.drivers.ldapdriver;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;
import com.garsaza.transformer.drivers.authentication.AuthDriverUtility;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapName;

/**
 * The driver that signs users in against an LDAP directory server, through the JDK's JNDI LDAP
 * provider. It binds as its bind user (anonymously when none is set) to search under the base DN:
 * users are entries of m_userClass named by m_userAttribute, groups are entries of m_groupClass
 * named by their cn, whose member values are the DNs of their users. A sign-in binds as the user
 * found, with the user's password.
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

    /** The directory's names of users and groups; AdsLDAPDriver sets Active Directory's. */
    protected String m_userClass = "person";
    /**
     * This attribute appears both in the user filter and as the attribute listUsers returns, so
     * its value also serves as the login name.
     */
    protected String m_userAttribute = "uid";
    /**
     * Group entries are always read through their cn and member attributes in every group search.
     */
    protected String m_groupClass = "groupOfNames";
    /** The user's attribute that names its groups; when null, the groups whose member names the user are searched. */
    protected String m_memberOfAttribute = null;

    /**
     * Null until configure runs or getProperties is first called; getValue then reads it by
     * position.
     */
    private AuthDriverProperty m_properties[] = null;

    public LDAPDriver()
    {
    }

    protected AuthDriverProperty[] createProperties()
    {
        // The order is a contract: getValue(0) is the URL, 1 the base DN, 2 the bind user and 3
        // the bind password, and any array passed to configure must keep it.
        AuthDriverProperty properties[] = new AuthDriverProperty[4];
        properties[0] = new AuthDriverProperty("Directory server URL", "LDAP_URL",
                "URL of the directory server", null, false, false, true);
        properties[0].setValue("ldap://127.0.0.1:389");
        properties[1] = new AuthDriverProperty("Base DN", "BASE_DN",
                "Distinguished name under which users and groups are found", null, false, false, false);
        properties[2] = new AuthDriverProperty("Bind user", "BIND_USER",
                "Distinguished name of the directory user the driver binds as", null, false, false, false);
        properties[3] = new AuthDriverProperty("Bind password", "BIND_PASSWORD",
                "Password of the directory user the driver binds as", null, false, false, false);
        properties[3].setConfidential(true);
        return properties;
    }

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
     * A null or blank value comes back as null; an array with fewer than four entries throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getValue(int index)
    {
        String value = getProperties()[index].getValue();
        return (value == null || value.trim().length() == 0) ? null : value;
    }

    /**
     * The directory URL and the base DN must be set; false when the directory refuses the bind user.
     */
    public boolean validateProperties() throws AuthException
    {
        if (getValue(0) == null || getValue(1) == null)
            throw new AuthException("The directory server URL and base DN of the LDAP driver must be set");
        try
        {
            // Tests a bind as the configured bind user and closes it at once. Only a refused login
            // returns false; any other naming error becomes an AuthException. The
            // AuthenticationException catch must come first because that class is a subclass of
            // NamingException.
            connect(getValue(2), getValue(3)).close();
            return true;
        }
        catch (AuthenticationException e)
        {
            return false;
        }
        catch (NamingException e)
        {
            throw new AuthException(e, e.getMessage());
        }
    }

    /**
     * Binds to the directory as the DN with the password; with no DN the bind is anonymous.
     */
    private DirContext connect(String dn, String password) throws NamingException
    {
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, getValue(0));
        // Security settings are added only when a DN is given, and a null password is then sent as
        // the empty string.
        if (dn != null)
        {
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, dn);
            env.put(Context.SECURITY_CREDENTIALS, password == null ? "" : password);
        }
        return new InitialDirContext(env);
    }

    private static String filter(String objectClass, String attribute, String value)
    {
        // Builds (&(objectClass=C)(A=V)). V is inserted as is, so callers pass a literal such as
        // "*" or the placeholder {0}, which JNDI fills from the search argument. For example,
        // filter("person","uid","{0}") gives (&(objectClass=person)(uid={0})).
        return "(&(objectClass=" + objectClass + ")(" + attribute + "=" + value + "))";
    }

    /**
     * Searches, as the bind user, the base DN's subtree (dns null) or the entries that dns name
     * with the filter, whose {0} takes the argument. Returns the DN of each entry found when
     * attribute is null, else the attribute's values.
     */
    private String[] search(String[] dns, String filter, String argument, String attribute) throws AuthInternalException
    {
        DirContext ctx = null;
        try
        {
            ctx = connect(getValue(2), getValue(3));
            SearchControls controls = new SearchControls();
            // With given DNs, each entry is tested on its own (object scope), so the filter only
            // checks that entry; otherwise the whole subtree under the base DN is searched.
            controls.setSearchScope(dns == null ? SearchControls.SUBTREE_SCOPE : SearchControls.OBJECT_SCOPE);
            // An empty attribute list requests no attributes when only DNs are wanted.
            controls.setReturningAttributes(attribute == null ? new String[0] : new String[] { attribute });
            if (dns == null)
                dns = new String[] { getValue(1) };
            ArrayList list = new ArrayList();
            for (int i = 0; i < dns.length; i++)
            {
                // The argument array fills {0} in the filter; when the filter has no placeholder,
                // the null argument goes unused.
                NamingEnumeration results = ctx.search(new LdapName(dns[i]), filter, new Object[] { argument }, controls);
                while (results.hasMore())
                {
                    SearchResult result = (SearchResult) results.next();
                    // Each entry adds either its full DN or every value of the attribute, so one
                    // entry may add several strings, or none when it lacks the attribute.
                    Attribute values = attribute == null ? null : result.getAttributes().get(attribute);
                    if (attribute == null)
                        list.add(result.getNameInNamespace());
                    for (int j = 0; values != null && j < values.size(); j++)
                        list.add(values.get(j));
                }
            }
            // Results from all the given DNs are joined in order; an empty input array gives an
            // empty result.
            return (String[]) list.toArray(new String[list.size()]);
        }
        catch (NamingException e)
        {
            // Any naming error is wrapped, including a string in dns that is not a valid name; the
            // finally closes the context either way.
            throw new AuthInternalException(e, e.getMessage());
        }
        finally
        {
            try
            {
                if (ctx != null)
                    ctx.close();
            }
            catch (NamingException e)
            {
            }
        }
    }

    /**
     * The DN of the user, or null when the directory has no such user.
     */
    private String findUser(String userid) throws AuthInternalException
    {
        String[] dns = search(null, filter(m_userClass, m_userAttribute, "{0}"), userid, null);
        // When several entries match, the first one the directory returns wins.
        return dns.length == 0 ? null : dns[0];
    }

    private String[] groupsOf(String dn) throws AuthInternalException
    {
        // Without a membership attribute, the groups whose member equals the user's DN are
        // searched and their cn values returned. With one, that attribute's values (group DNs) are
        // read from the user entry, and each DN is then checked to be a group before its cn is
        // taken. For example, memberOf values cn=a,… and cn=b,… give {"a","b"} when both entries
        // are groups.
        if (m_memberOfAttribute == null)
            return search(null, filter(m_groupClass, "member", "{0}"), dn, "cn");
        return search(search(new String[] { dn }, "(objectClass=*)", null, m_memberOfAttribute),
                filter(m_groupClass, "cn", "*"), null, "cn");
    }

    private static AuthException invalidLogin()
    {
        return new AuthException(CommonServices.getErrorMessageInternal(ErrorMessages.m_INVALID_LOGIN));
    }

    /**
     * Binds as the user found under the base DN with the password and returns the user's groups,
     * which the sign-in joins the user to. An unknown user or a wrong password is refused.
     */
    public String[] authenticate(String userid, String password) throws AuthException, AuthInternalException
    {
        String dn = findUser(AuthDriverUtility.validateNonNullCredential(userid));
        // with an empty password the bind would be anonymous, which a directory accepts
        if (dn == null || password == null || password.length() == 0)
            throw invalidLogin();
        try
        {
            // The bind only proves the password: the context is closed straight away, and the
            // groups are then read as the bind user, not as this user.
            connect(dn, password).close();
        }
        catch (AuthenticationException e)
        {
            // A refusal from the directory becomes the same invalid-login error as an unknown
            // user; other naming errors are treated as internal.
            throw invalidLogin();
        }
        catch (NamingException e)
        {
            throw new AuthInternalException(e, e.getMessage());
        }
        return groupsOf(dn);
    }

    public boolean standardAuth()
    {
        return true;
    }

    /**
     * Trusted sign-in: succeeds when the user is in the directory, and returns the user's groups.
     */
    public String[] authenticate(String userid) throws AuthException, AuthInternalException
    {
        // No password is checked here; finding the DN as the bind user is enough.
        String dn = findUser(AuthDriverUtility.validateNonNullCredential(userid));
        if (dn == null)
            throw invalidLogin();
        return groupsOf(dn);
    }

    public String[] listUsers() throws AuthInternalException
    {
        // Returns every user entry that has the attribute; an entry whose attribute holds several
        // values adds all of them.
        return search(null, filter(m_userClass, m_userAttribute, "*"), null, m_userAttribute);
    }

    public String[] listUsers(String groupName) throws AuthInternalException
    {
        // Runs three searches: the group's DN by cn, then that group's member values, then each
        // member DN tested as a user entry to read its name. A member that is not an m_userClass
        // entry adds nothing, and an unknown group gives an empty array.
        String[] members = search(search(null, filter(m_groupClass, "cn", "{0}"), groupName, null),
                "(objectClass=*)", null, "member");
        return search(members, filter(m_userClass, m_userAttribute, "*"), null, m_userAttribute);
    }

    public String[] listGroups() throws AuthInternalException
    {
        return search(null, filter(m_groupClass, "cn", "*"), null, "cn");
    }

    public String[] listGroups(String userName) throws AuthInternalException
    {
        String dn = findUser(userName);
        // Unlike authenticate, an unknown user gives an empty array rather than an error.
        return dn == null ? new String[0] : groupsOf(dn);
    }

    public boolean isValid(String userName) throws AuthInternalException
    {
        // A null name returns false before any directory call.
        return userName != null && findUser(userName) != null;
    }

    public boolean canListUsers()
    {
        // All four checks return true whatever the settings; a failure shows up later as
        // AuthInternalException from the search.
        return true;
    }

    public boolean canListGroupMembership()
    {
        return true;
    }

    public boolean canListGroups()
    {
        return true;
    }

    public boolean canListGroupsOfUser()
    {
        return true;
    }
}

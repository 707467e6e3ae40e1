package com.garsaza.transformer.drivers.css;

import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.SimpleUtility;
import com.brinera.css.CSSAPIIF;
import com.brinera.css.CSSSystem;
import com.brinera.css.common.CSSGroupIF;
import com.brinera.css.common.CSSUserIF;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthDriverManager;
import com.garsaza.transformer.drivers.authentication.AuthDriverProperty;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A driver to authenticate users and get information about user groups using
 * the Hyperion Common Security Service (CSS).
 */
public class CSSDriver implements AuthDriver
{
	/**
	 * Loading the class creates the one instance and registers it with AuthDriverManager, so no
	 * caller needs to construct the driver.
	 */
	static
    {
        m_driver = new CSSDriver();
        AuthDriverManager.register(CSSDriver.m_driver);
    }	
    // Constants and members
    private static final String CONFIGURATION_URL = "CONFIGURATION_URL";
    private static final String CONFIGURATION_URL_DISPLAY_STRING =
                                    "URL for Configuration File";
    private static final String DEFAULT_CONFIGURATION_FILE_URL =
                                    "file://localhost/INSTALL_HOME/BrioPlatform/etc/css_config.xml";
    private CSSAPIIF m_css = null;
    private CSSSystem cssSystem = null;
    private String[] providers = null;
    /**
     * This empty map is passed as the context argument to every CSS call.
     */
    private HashMap DEFAULT_CONTEXT = new java.util.HashMap();
    private AuthDriverProperty m_properties[] = null;
    
    /**
     * Constructor
     */
    public CSSDriver()
    {
    }

    /**
     * Name: configure.
     * Desc: Configures this driver to use the configuration information
     *       for this driver stored in the given properties.
     * @param properties  AuthDriverProperty[] configuration information for
     *                                         this driver.
     */
    public void configure(AuthDriverProperty[] properties)
    {
        // The array is stored as given, not copied. getConfigurationFilePropertyValue reads
        // element 0, so a non-null array needs at least one entry.
        m_properties = properties;
    }

    /**
     * Name: getProperties.
     * Desc: Checks if the configuration properties for this driver have been set, i.e.
     *       if configure() has been called, and if so, returns them. Otherwise it
     *       initialises a new set of properties, stores them and returns them.
     * @return AuthDriverProperty[] the configuration properties for this driver.
     */
    public AuthDriverProperty[] getProperties()
    {
        // Defaults are built only when configure() has not run; a later configure() replaces them
        // entirely.
        if (m_properties == null)
        {
            m_properties = new AuthDriverProperty[1];
            
            m_properties[0] = new AuthDriverProperty(CONFIGURATION_URL_DISPLAY_STRING,
                    CONFIGURATION_URL, "URL for CSS configuration file", null, false,
                    false, true);
            // The default value follows the local install home; see
            // getDefaultConfigurationFileURL.
            m_properties[0].setValue(getDefaultConfigurationFileURL());
        }    
        return m_properties;
    }
    
    private String getDefaultConfigurationFileURL()
    {
    	String install_home = Configuration.INSTALL_HOME;
        if (!SimpleUtility.isNullOrEmpty(install_home))
        {
        	install_home = install_home.replace('\\','/');
        	// The trailing slash is dropped so the appended path does not produce a double slash.
        	if (install_home.endsWith("/"))
        	{
        		install_home = install_home.substring(0,install_home.length()-1);
        	}
            StringBuffer url = new StringBuffer("file://localhost/");
            url.append(install_home);
            url.append("/BrioPlatform/etc/css_config.xml");
            return url.toString();
        }
        else
        {
        	return DEFAULT_CONFIGURATION_FILE_URL;
        }
    }
    /**
     * Name: getConfigurationFileURL
     * @return URL a URL for the CSS configuration file. 
     * @throws MalformedURLException
     */
    public URL getConfigurationFileURL() throws MalformedURLException
    {
    	// Returns null when no properties exist. getProperties() is not called here, so the
    	// default URL is not applied on this path.
    	String v = getConfigurationFilePropertyValue();
    	if (v != null)
    	{
    		return new URL(v);
    	}
    	else
    	{
    		return null;
    	}
    }
    public String getConfigurationFilePropertyValue()
    {
    	if (m_properties != null)
    	{
    		// Only the first property is read; it is the configuration URL.
    		return m_properties[0].getValue();
    	}
    	else
    	{
    		return null;
    	}
    }
	/**
	 * Name: validateProperties.
	 * Desc: Checks if the configuration properties for this driver are valid.
	 *       This method always returns true.
	 * @return boolean true.
	 */
	public boolean validateProperties()
	{
		return true;
	}
    /**
     * Name: authenticate.
     * Desc: When given the correct credentials through the loginName 
     *       and password as parameters, this method returns a null
     *       array.
     * @param loginName      String
     * @param password       String
     * @return null.
     * @throws AuthException
     */
    public String[] authenticate(String loginName, String password)
                                                throws AuthException
    {
        // CSS is initialized on first use. Initialization errors are printed and leave the API
        // unset, so initialization is tried again on the next call.
        CSSAPIIF css = getCSS();
    	Map authInfo = new HashMap();
    	authInfo.put("hyperion.loginName", loginName);
    	authInfo.put("hyperion.password", password);
    	
    	try
    	{
	    	// Any exception from CSS, including rejected credentials, becomes an AuthException
	    	// carrying the same message. A null return means success; failure is signalled only by
	    	// the exception.
	    	CSSUserIF cssUser = css.authenticate(authInfo);
	    	System.out.println("CSS token is " + (cssUser.getToken() != null ? "set" : "null"));
	    	
	        return null;
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		throw new AuthException(e.getMessage());
    	}    	
    }

    /**
	 * Name: standardAuth
	 * @return boolean Indicates whether or not this Auth
	 * 		Driver performs standard Auth.
	 */
	public boolean standardAuth()
	{
		return true;	
	}

	/**
     * Name: authenticate.
     * Desc: This method is used for trust authentication.
     * @param token     String
     * @return string[]   null here
     * @throws AuthException
     */
    public String[] authenticate(String token)
                     throws AuthException
    {
        CSSAPIIF css = getCSS();

    	Map authInfo = new HashMap();
    	authInfo.put("hyperion.token", token);
    	
    	try
    	{
	    	// The result is discarded; success means only that no exception was thrown.
	    	css.authenticate(authInfo);
	        return null;
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
   			throw new AuthException(e.getMessage());
    	} 
    }
    
    /**
     * Name: listUsers.
     * Desc: Gives the list of all the users |  uses getUsers(search URI)
     * @return String[] of user names.
     * @throws AuthInternalException
     */
	public String[] listUsers() throws AuthInternalException
	{
        CSSAPIIF css = getCSS();
        
        // providers is filled once by initializeCSS, and users are gathered provider by provider.
        if (providers == null)
        {
            throw new AuthInternalException("CSS providers are not available");
        }
        int providerNumber = providers.length;
        ArrayList all_users = new ArrayList();
        
    	for (int i = 0; i < providerNumber;i++)
    	{
	    	String provider = providers[i];
	    	System.out.println("retrieving users for provider " + provider);
	    	try
	    	{
		    	// The pattern "*@provider" limits the search to one provider. A failing provider
		    	// is printed and skipped, so the result can be partial.
		    	CSSUserIF[] cssUsers = css.getUsers(DEFAULT_CONTEXT, "*@"+provider);	    	
		    	System.out.println("retrieved " + (cssUsers == null ? 0 : cssUsers.length) + " users");
		    	if (cssUsers != null)
		    	{
		    		for(int j=0;j<cssUsers.length;j++)
			    	{
			    		// Only login names are collected; a name found in two providers appears
			    		// twice.
			    		String user = (String)cssUsers[j].getUserInfo().get("hyperion.loginName");
			    		all_users.add(user);
			    	}
		    	}
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace();
	    	}    	    	
    	}
    	String[] allUsers = new String[all_users.size()];
    	all_users.toArray(allUsers);
    	return allUsers;
	}
	/**
	 * Name: listUsers
	 * @param group - name of the group
	 * @return members of that group as an array of strings
	 * @throws AuthInternalException
	 */
    public String[] listUsers(String group)
                                    throws AuthInternalException
    {
    	// This always throws, which matches canListGroupMembership returning false.
    	throw new AuthInternalException("Not implemented");
    } 	
	/**
     * Name: listGroups.
     * Desc: Gives the list of groups
     * @return String[] of group names.
     * @throws AuthInternalException
     */
    public String[] listGroups() throws AuthInternalException
    {
    	
    	CSSAPIIF css = getCSS();

        if (providers == null)
        {
            throw new AuthInternalException("CSS providers are not available");
        }
        int providerNumber = providers.length;
        ArrayList all_groups = new ArrayList();
        
    	for (int i = 0; i < providerNumber;i++)
    	{
	    	String provider = providers[i];
	    	System.out.println("retrieving groups for provider " + provider);
	    	try
	    	{
		    	// The same per-provider pattern applies as in listUsers, and a failing provider is
		    	// likewise skipped.
		    	CSSGroupIF[] cssGroups = css.getGroups(DEFAULT_CONTEXT, "*@"+provider);	    	
		    	System.out.println("retrieved " + (cssGroups == null ? 0 : cssGroups.length) + " groups");
		    	if (cssGroups != null)
		    	{
		    		for(int j=0;j<cssGroups.length;j++)
			    	{
			    		all_groups.add(cssGroups[j].getName());
			    	}
		    	}
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace();
	    	}    	    	
    	}
    	String[] allGroups = new String[all_groups.size()];
    	all_groups.toArray(allGroups);
    	return allGroups;           
    }
    
    /**
     * Name: listGroups
     * Desc: Returns the array on strings containing group names the given user is
     *       a part of
     * @param userName  String User whose groups has to be listed
     * @return String[] of group names.
     * @throws AuthInternalException
     */
    public String[] listGroups(String userName) throws AuthInternalException
    {    	
    	CSSAPIIF css = getCSS();

    	try
    	{
	    	// The user name is passed straight through as the search pattern.
	    	CSSUserIF[] cssUsers = css.getUsers(DEFAULT_CONTEXT, userName);	    	
	    	if (cssUsers != null && cssUsers.length != 0)
	    	{
		    	// Exactly one match is required; both zero and several matches throw.
		    	if (cssUsers.length == 1)
		    	{
		    		String[] identities = cssUsers[0].getGroupsList();
		    		// A null group list yields a null return, not an empty array.
		    		if (identities != null)
		    		{
			    		ArrayList groups = new ArrayList();
			    		for(int i=0;i<identities.length;i++)
			    		{
			    			String identity = identities[i];			    			
			    			// Identities that CSS cannot resolve to a group are skipped without
			    			// notice.
			    			CSSGroupIF group = css.getGroupByIdentity(DEFAULT_CONTEXT, identity);
			    			if (group != null)
			    			{
			    				groups.add(group.getName());
			    			}
			    		}
			    		String[] allGroups = new String[groups.size()];
			    		groups.toArray(allGroups);
			    		return allGroups;
		    		}
		    		else
		    		{
		    			return null;
		    		}
		    	}
		    	else
		    	{
		    		throw new AuthInternalException("multiple users for loginname " + userName + " found");
		    	}
	    	}
	    	else
	    	{
	    		throw new AuthInternalException("user is not found");
	    	}
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		// This also catches the AuthInternalExceptions thrown above, so callers receive them
    		// wrapped in a new one.
    		throw new AuthInternalException(e);
    	}
    }
        
    /**
     * Name: isValid
     * @param userName String
     * @return boolean true - if the user name is valid else false
     * @throws AuthInternalException
     */
    public boolean isValid(String userName) throws AuthInternalException
    {
    	// This always throws, whatever user name is given.
    	throw new AuthInternalException("Not implemented");       	
    }
    /**
     * Name: canListUsers.
     * @return boolean true if this driver can list things users info.
     */
    public boolean canListUsers()
    {
        return true;
    }
    /**
     * Name: canListGroupMembership
     * Desc: Checks if the Authentication Driver can list the 
     *       users of a given group (input).
     * @return boolean     if the provider can list group membership info.
     */
    public boolean canListGroupMembership()
    {
    	// Returns false because listUsers(String) is not implemented.
    	return false;
    }
    
    /**
     * Name: canListGroups
     * Desc: Checks if the provider presents this object can list 
     *       the groups present in it
     * @return boolean if the provider can list the groups present
     *         in it.
     */
    public boolean canListGroups()
    {
    	return true;
    }
    /**
     * Name: canListGroupsOfUser.
     * @return boolean.
     */
    public boolean canListGroupsOfUser()
    {
        return true;
    }
    
    private CSSAPIIF getCSS()
    {
    	// m_css is cleared again when initialization fails, so it is retried on later calls.
    	if (m_css == null)
    	{
    		initializeCSS();
    	}
    	return m_css;
    }
    
    private void initializeCSS()
    {
		cssSystem = CSSSystem.getInstance();
    	m_css = cssSystem.getCSSAPI();
    	Map initialParameter = new HashMap();
    	initialParameter.put("LOG_PREPEND_TEXT", "[CSS]");
    	try
    	{
    		// The URL comes from the stored properties. If neither configure() nor getProperties()
    		// has run, CSS receives a null configuration URL.
    		m_css.initialize(initialParameter, new CSSApplication(getConfigurationFileURL()));
		    // The provider names are cached here, and both list methods iterate this array.
		    providers = m_css.getProviderNames(DEFAULT_CONTEXT);
			if (providers != null)
			{
				StringBuffer logMsg = new StringBuffer("Providers are ");
				for(int i=0;i<providers.length;i++)
				{
					// The separator goes only between names, never before the first one.
					if (i != 0)
					{
						logMsg.append(", ");
					}
					logMsg.append(providers[i]);
				}
				System.out.println(logMsg.toString());
			}
			else
			{
				System.out.println("error - no providers");
			}
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		m_css = null;
    	}
    }
    /**
     * This holds the instance created and registered in the static block.
     */
    private static AuthDriver m_driver;
}

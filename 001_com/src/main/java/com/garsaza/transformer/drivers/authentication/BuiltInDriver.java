/*
 * Builds, once at class load, a fixed list of the built-in authentication drivers, each pairing
 * display text with a class name found through Class.forName. The Windows entry is added only when
 * the os.name property contains "WIN", so the list has six entries there and five elsewhere. If
 * any listed class is missing, loadClass raises NoClassDefFoundError and class initialization
 * fails.
 */
package com.garsaza.transformer.drivers.authentication;

import java.util.ArrayList;

/**
 * This class identifies the built in drivers and the corresponding description for them.
 */

public class BuiltInDriver {
	/**
	 * Used only while the static block builds the array.
	 */
	private static ArrayList m_builtinDriversSet = new ArrayList();
	private static BuiltInDriver[] m_builtinDrivers;
	private String m_displayString;
	private String m_classname;
	
	/**
	 * These Class fields start null, so each ternary in the static block loads its class once and
	 * caches it.
	 */
	static Class cssDriverClass;
	static Class ldapDriverClass;
	static Class adsLdapDriverClass;
	static Class securityWinNtAuthenticationClass;
	static Class nisDriverClass;
	static Class jdbcAuthDriverClass;
	
	static {
		m_builtinDriversSet.add(new BuiltInDriver("security platform driver",
            cssDriverClass == null ? (cssDriverClass = loadClass("com.garsaza.transformer.drivers.css.CSSDriver")) : cssDriverClass));
		m_builtinDriversSet.add(new BuiltInDriver("LDAP driver",
			ldapDriverClass == null ? (ldapDriverClass = loadClass("com.garsaza.transformer.drivers.ldapdriver.LDAPDriver")) : ldapDriverClass));	
		m_builtinDriversSet.add(new BuiltInDriver("Microsoft Active Directory driver",
			adsLdapDriverClass == null ? (adsLdapDriverClass = loadClass("com.garsaza.transformer.drivers.adsdriver.AdsLDAPDriver")) : adsLdapDriverClass));
		// the domain driver is only offered on Windows
		if (System.getProperty("os.name").toUpperCase().indexOf("WIN") != -1)
    m_builtinDriversSet.add(new BuiltInDriver("Microsoft Domain driver",
			securityWinNtAuthenticationClass == null ?
                (securityWinNtAuthenticationClass = loadClass("com.prilenor.one.securitywinnt.Authentication")) :
                securityWinNtAuthenticationClass));
		m_builtinDriversSet.add(new BuiltInDriver("NIS driver",
			nisDriverClass == null ?
                (nisDriverClass = loadClass("com.garsaza.transformer.drivers.nisdriver.NisDriver")) :
                nisDriverClass));
		m_builtinDriversSet.add(new BuiltInDriver("database authentication driver",
			jdbcAuthDriverClass == null ?
                (jdbcAuthDriverClass = loadClass("com.garsaza.transformer.drivers.jdbc.JDBCAuthDriver")):
                jdbcAuthDriverClass));
		
		//replacing the content of array m_builtinDrivers
		m_builtinDrivers = new BuiltInDriver[m_builtinDriversSet.size()];
		// toArray fills the presized array, keeping the order in which entries were added.
		m_builtinDrivers = (BuiltInDriver[]) m_builtinDriversSet.toArray(m_builtinDrivers);
				
	}


    /**
     * Keeps only the class name, not the Class object.
     */
    BuiltInDriver(String displayString, Class driver) {
        m_displayString = displayString;
        m_classname = driver.getName();
    }
	

	public static BuiltInDriver[] getDrivers() {
		// Returns the shared array itself, so a caller that changes it changes it for every
		// caller.
		return m_builtinDrivers;
	}
	
	public String getDisplayString() {
		return m_displayString;
	}
	public String getClassname() {
		return m_classname;
	}
	
	// Unit test function
	public static void main(String[] args) {
		// Prints one "display:classname" line per entry.
		BuiltInDriver[] drivers = BuiltInDriver.getDrivers();
		int i;
		for (i=0; i<drivers.length; i++) 
			System.out.println(drivers[i].getDisplayString() + ":" + drivers[i].getClassname());
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			// Turns the checked exception into an Error so the static initializer, which cannot
			// throw checked exceptions, can call this.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}

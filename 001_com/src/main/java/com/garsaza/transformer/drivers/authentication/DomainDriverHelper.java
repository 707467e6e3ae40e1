package com.garsaza.transformer.drivers.authentication;

public class DomainDriverHelper {

    /**
     * Utility function to allow us to return the canonical name of a string based
     * on the setting of the driver and configuration. If a user name starts with
     * the domain name and a separator, we will return the name without the domain
     * and the separator. Otherwise, we will return the name as is.
     * 
     * @param name Name check
     * @return String Canonical name
     */
    public static String getCanonicalName(String name) {
        // Before any driver is registered this is null, the instanceof test fails, and the name is
        // returned unchanged.
        AuthDriver driver = AuthDriverManager.getDriver();
        if (driver instanceof DomainDriver) {
            DomainDriver domain_driver = (DomainDriver)driver;
            String domain = domain_driver.getDomain();
            // The prefix match ignores case. With domain "CORP" and separators "/", "corp/bob"
            // gives "bob", but "CORPbob" and "corporal" are kept as they are.
            if (name.toUpperCase().startsWith(domain.toUpperCase())) {
                String separators = domain_driver.getSeparators();
                if (separators != null) {
                    // The length test guards substring when the name equals the domain. In that
                    // case the result is "".
                    if (name.length() > domain.length()
                            && separators.indexOf(name.substring(domain.length(), domain.length() + 1)) != -1) {
                        name = name.substring(domain.length() + 1);
                    } else if (name.length() == domain.length()) {
                        name = name.substring(domain.length());
                    }   
                } else {
                    name = name.substring(domain.length());
                }
            }
        }
        return name;
    }

    /**
     * Utility function to allow us to determine if a name is inside the default domain.
     * A name is considered to be in the default domain if it contains none of the
     * separator characters or if it starts with the default domain name. If the
     * driver is not a domain driver, all names are in the default domain.
     * 
     * @param name Name check
     * @return boolean True or false
     */
    public static boolean inDefaultDomain(String name) {
        boolean default_domain;

        AuthDriver driver = AuthDriverManager.getDriver();
        if (driver instanceof DomainDriver) {
            DomainDriver domain_driver = (DomainDriver)driver;
            String domain = domain_driver.getDomain();
            String separators = domain_driver.getSeparators();
            boolean is_standard_format = false;
            // A null separator string means no name counts as domain-qualified.
            if (separators != null) {
                for (int i = 0; i < separators.length(); i++) {
                    if (name.indexOf(separators.substring(i, i + 1)) != -1) {
                        is_standard_format = true;
                        break;
                    }
                }
            }

            boolean has_default_domain = name.toUpperCase().startsWith(domain.toUpperCase());
            // With domain "CORP" and separators "/", "bob" and "corp/bob" are in the default
            // domain, but "other/bob" is not.
            default_domain = (!is_standard_format || has_default_domain);
        } else {
            // Without a DomainDriver, every name counts as being in the default domain.
            default_domain = true;
        }
        
        return default_domain;
    }
}

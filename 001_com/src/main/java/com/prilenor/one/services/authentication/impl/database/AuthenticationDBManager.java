/*
 * Acts as the root database manager for authentication: it builds the subject, subject-group,
 * authentication-system and provider managers, each handed this instance, plus a property manager
 * over the same configuration holder, and hands them out through getters. It also loads and saves
 * the authentication settings as property values stored under AuthenticationService.type with a
 * null resource. Loading turns the string properties into a typed AuthenticationConfigurationInfo.
 * Saving reads the current property set, overwrites the five known entries and writes the whole
 * set back, so no prior load is needed.
 */
package com.prilenor.one.services.authentication.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.impl.PropertyDelegate;
import com.prilenor.one.component.property.impl.database.PropertyDBManager;
import com.prilenor.one.component.property.info.PropertyManagerInfo;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.info.AuthenticationConfigurationInfo;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;

public class AuthenticationDBManager extends BaseDatabaseManager
{
    /**
     * Field initializers run after the superclass constructor returns and before the constructor
     * body, so these three managers receive an instance whose base part is set up but whose
     * propertyDBManager and providerDBManager are still null.
     */
    private SubjectDBManager          subjectDBManager = new SubjectDBManager(this);
    private SubjectGroupDBManager     subjectGroupDBManager = new SubjectGroupDBManager(this);
    private AuthenticationSystemDBManager authenticationSystemDBManager = new AuthenticationSystemDBManager(this);
    private PropertyDBManager         propertyDBManager;
    private ProviderDBManager         providerDBManager;

    public AuthenticationDBManager(DBConfigHolder configHolder)
    {
        super(configHolder);

        // Built from the same configuration holder rather than from this manager, and assigned
        // before the provider manager is constructed.
        this.propertyDBManager = new PropertyDBManager(configHolder);
    
        this.providerDBManager = new ProviderDBManager(this);
    }

    public SubjectDBManager    getSubjectDBManager()
    {
        return this.subjectDBManager;
    }

    public SubjectGroupDBManager    getSubjectGroupDBManager()
    {
        return this.subjectGroupDBManager;
    }

    public AuthenticationSystemDBManager    getAuthenticationSystemDBManager()
    {
        return this.authenticationSystemDBManager;
    }

    public PropertyDBManager    getPropertyDBManager()
    {
        return this.propertyDBManager;
    }

    public ProviderDBManager    getProviderDBManager()
    {
        return this.providerDBManager;
    }

    /**
     * Names of the stored settings of the external (CSS) authentication, kept as property values of
     * the authentication service's type with no resource, as ConfigurationManager keeps the system
     * configuration. The security agent settings are read from CSS at its start and not stored.
     */
    public static final String TRUSTED_PASSWORD = "AuthenticationConfiguration.TrustedPassword";
    public static final String TRUSTED_PASSWORD_ENABLED = "AuthenticationConfiguration.TrustedPasswordEnabled";
    public static final String USE_LOGIN_FOR_PASSTHROUGH = "AuthenticationConfiguration.UseUserLoginCredentialForPassthrough";
    public static final String ALLOW_USER_PASSTHROUGH = "AuthenticationConfiguration.AllowUserToSpecifyCredentialForPassthrough";
    public static final String SYNCHRONIZATION_INTERVAL = "AuthenticationConfiguration.SynchronizationInterval";

    /**
     * Each setting comes from a freshly loaded property set. Absent or null properties give null,
     * and Boolean.valueOf treats null and any text other than a case-insensitive "true" as false,
     * so a configuration never saved comes back with all three flags off.
     */
    public AuthenticationConfigurationInfo getConfiguration(DBConnection connection) throws BaseException
    {
        PropertyManagerInfo properties = getConfigurationProperties();
        AuthenticationConfigurationInfo configuration = new AuthenticationConfigurationInfo();
        configuration.setTrustedPassword(getValue(properties, TRUSTED_PASSWORD));
        configuration.enableTrustedPassword(Boolean.valueOf(getValue(properties, TRUSTED_PASSWORD_ENABLED)).booleanValue());
        configuration.setUseUserLoginCredentialForPassthrough(
            Boolean.valueOf(getValue(properties, USE_LOGIN_FOR_PASSTHROUGH)).booleanValue());
        configuration.setAllowUserToSpecificCredentialForPassthrough(
            Boolean.valueOf(getValue(properties, ALLOW_USER_PASSTHROUGH)).booleanValue());
        // The stored text is parsed by SimpleUtility.parseLong with 0 as the second argument; for
        // example, a stored "300" gives 300.
        configuration.setSynchronizationInterval(SimpleUtility.parseLong(getValue(properties, SYNCHRONIZATION_INTERVAL), 0));
        return configuration;
    }

    public void setConfiguration(DBConnection connection, AuthenticationConfigurationInfo configuration)
        throws BaseException
    {
        // Starting from the stored set means any other properties of this type and resource are
        // written back as they were read. Booleans are stored as "true" or "false", which
        // getConfiguration reads back unchanged.
        PropertyManagerInfo properties = getConfigurationProperties();
        properties.setProperty(TRUSTED_PASSWORD, configuration.getTrustedPassword());
        properties.setProperty(TRUSTED_PASSWORD_ENABLED, String.valueOf(configuration.isTrustedPasswordEnabled()));
        properties.setProperty(USE_LOGIN_FOR_PASSTHROUGH,
            String.valueOf(configuration.useUserLoginCredentialForPassthrough()));
        properties.setProperty(ALLOW_USER_PASSTHROUGH,
            String.valueOf(configuration.allowUserToSpecificCredentialForPassthrough()));
        properties.setProperty(SYNCHRONIZATION_INTERVAL, String.valueOf(configuration.getSynchronizationInterval()));
        // The null resource matches the null used when reading in getConfigurationProperties, so
        // the values saved here are the ones loaded later.
        this.propertyDBManager.setPropertyValues(connection, AuthenticationService.type, null,
            properties.getPropertyValues(), properties.getPropertyDefinitions());
    }

    private PropertyManagerInfo getConfigurationProperties() throws BaseException
    {
        PropertyDelegate delegate = new PropertyDelegate(this.propertyDBManager);
        return new PropertyManagerInfo(delegate.getProperties(AuthenticationService.type, null),
            delegate.getPropertyDefinitions());
    }

    /**
     * Returns the scalar text of a property, or null when the name is not in the set or the
     * property holds a null. A property of any other kind fails the cast with ClassCastException.
     */
    private static String getValue(PropertyManagerInfo properties, String name)
    {
        ScalarProperty property = (ScalarProperty) properties.getProperty(name);
        return (property == null || property.isNull()) ? null : property.getValue();
    }

}

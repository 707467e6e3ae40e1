package com.prilenor.one.services.authentication;

import com.prilenor.one.common.Uuid;

/**
 * API constants for authentication services.
 */
public interface AuthenticationConst {
    // bundle for messages in this package
    public static final String BUNDLE = "authentication"; //$NON-NLS-1$

    // these are used to create messages for exceptions.
    public static final String AUTHENTICATION = "Authentication"; //$NON-NLS-1$




    /**
     * Property names come in pairs with the Uuid constant that follows them. The two identify the
     * same property definition, so keep each pair in step.
     */
    public static final String TRUSTED_PASSWORDS_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.TrustedPasswords"; //$NON-NLS-1$

    /**
     * This property defines the passwords that can be trusted for creating a CSS token
     * for a subject.
     * <p>
     */
    public static final Uuid TRUSTED_PASSWORDS_PROPERTY_DEFN_UUID = new Uuid("0ad72237-0082-0d59-000000e4d26d0b08");

    /**
     * API constant for holding password information
     */
    public static final String PASSWORD_IDENTIFIER_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.PasswordIdentifier"; //$NON-NLS-1$

    /**
     * API constant for holding password information
     */
    public static final String PASSWORD_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.Password"; //$NON-NLS-1$


    /**
     * The comment below this line describes this property; it sits on the Uuid field.
     */
    public static final String USER_LOGIN_CREDEN_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.UserLoginCredential"; //$NON-NLS-1$
    
    /**
     * This encapsulates subject user name and the information necessary for synchronization
     * with the external system.
     */

    public static final Uuid USER_LOGIN_CREDEN_PROPERTY_DEFN_UUID = new Uuid("000000f4e4aae291-0000-0436-0ad72230");


    /**
     * Name and Uuid of the user spec credential property definition. Change them together.
     */
    public static final String USER_SPEC_CREDEN_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.UserSpecCredential"; //$NON-NLS-1$

    public static final Uuid USER_SPEC_CREDEN_PROPERTY_DEFN_UUID = new Uuid("000000f4e58a6801-0000-0436-0ad72230");


    /**
     * Read with the file names property below; the comments there say both serve authentication
     * systems other than NAMEPASS.
     */
    public static final String EXTERNAL_DRIVER_CLASSNAME_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.ExternalDriverClassName"; //$NON-NLS-1$

    /**
     * A <tt>String</tt> property that defines the external driver class name for synchronizing
     * passwords from the AuthenticationSystems other than NAMEPASS and supporting the
     * authentication of them.
     * <p>
     */

    public static final Uuid EXTERNAL_DRIVER_CLASSNAME_PROPERTY_DEFN_UUID = new Uuid("0ad72237-0083-0d59-000000e4d26d0b62");

    /**
     * According to the Uuid comment below, the value lists several file names separated by commas.
     */
    public static final String EXTERNAL_DRIVER_FILENAMES_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.ExternalDriverFileNames"; //$NON-NLS-1$

    /**
     * A <tt>String</tt> property that defines the external driver file names
     * for synchronizing passwords from the AuthenticationSystems other than
     * NAMEPASS and supporting the authentication of them.
     * Multiple file names are separated by comma.
     * <p>
     */

    public static final Uuid EXTERNAL_DRIVER_FILENAMES_PROPERTY_DEFN_UUID = new Uuid("0ad72237-0088-0d59-000000e4d26d0b6c");


    /**
     * The interval, the maximum expected time and the retry interval apply only when password
     * synchronization with an external system is chosen.
     */
    public static final String SYNCHRONIZATION_INTERVAL_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.SynchronizationInterval"; //$NON-NLS-1$

    /**
     * This property is used when the synchronization for the password with the external
     * system is chosen. It defines the elapsed time between the synchronization with the
     * external system.
     */

    public static final Uuid SYNCHRONIZATION_INTERVAL_PROPERTY_DEFN_UUID = new Uuid("0ad72237-0084-0d59-000000e4d26d0b62");
    

    public static final String MAXIMUM_EXPECTED_SYNCHRONIZATION_TIME_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.MaximumExpectedSynchronizationTime"; //$NON-NLS-1$

    /**
     * This property is used when the synchronization for the password with the external
     * system is chosen. It defines the maximum amount of time a driver is allotted to complete
     * a round of synchronization.
     */

    public static final Uuid MAXIMUM_EXPECTED_SYNCHRONIZATION_TIME_PROPERTY_DEFN_UUID = new Uuid("0ad72237-0085-0d59-000000e4d26d0b6c");
    

    public static final String SYNCHRONIZATION_RETRY_INTERVAL_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.SynchronizationRetryInterval"; //$NON-NLS-1$

    /**
     * This property is used when the synchronization for the password with the external
     * system is chosen. It defines the retry interval for synchronization.
     */

    public static final Uuid SYNCHRONIZATION_RETRY_INTERVAL_PROPERTY_DEFN_UUID = new Uuid("0ad72237-0086-0d59-000000e4d26d0b6c");


    /**
     * Holds exactly the same string as CURR_AUTHEN_SYSTEM, so both constants name one property.
     * Changing one without the other would split them.
     */
    public static final String MANAGED_AUTHENTICATION_SYSTEM_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.AuthenticationSystem"; //$NON-NLS-1$

    
    /**
     * This property defines the Managed authenticationSystem of the service.
     */

    public static final Uuid MANAGED_AUTHENTICATION_SYSTEM_PROPERTY_DEFN_UUID = new Uuid("0ad72237-0087-0d59-000000e4d26d0b6c");


    /**
     * Name and Uuid of the property for the owner of external subjects and groups. Change them
     * together.
     */
    public static final String OWNER_FOR_EXTERNAL_SUBJECTS_AND_GROUPS_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.OwnerForExternalSubjectsAndGroups"; //$NON-NLS-1$

    public static final Uuid OWNER_FOR_EXTERNAL_SUBJECTS_AND_GROUPS_DEFN_UUID = new Uuid("0ad72237-0089-0d59-000000e4d26d0c16");
    
    /**
     * This property defines whether to trust the caller of an API to be protected by a security agent.
     */
    public static final String IS_SECURITY_AGENT_PROTECTED_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.IsSecurityAgentProtected"; //$NON-NLS-1$

    /**
     * Uuid paired with the security agent protection name above.
     */
    public static final Uuid IS_SECURITY_AGENT_PROTECTED_PROPERTY_DEFN_UUID = new Uuid("000000fbcb202dad-0001-0e71-ac1b2a33");
    
    /**
     * This property defines the names of the HTTP headers used by a security agent.
     */
    public static final String SECURITY_AGENT_HEADER_NAMES_PROPERTY_DEFN = "com.prilenor.one.services.authentication.AuthenticationConst.SecurityAgentHeaderNames"; //$NON-NLS-1$

    /**
     * Uuid paired with the header names property above.
     */
    public static final Uuid SECURITY_AGENT_HEADER_NAMES_PROPERTY_DEFN_UUID = new Uuid("000000fbcb202db7-0000-0e71-ac1b2a33");
    

    /**
     * Uuid for the world group.
     */
    public static final Uuid WORLD_GROUP_UUID = new Uuid("0ad72237-008c-0d59-000000e4d26d0c20");


    /**
     * Uuid for the administrator user.
     */
     
    public static final Uuid ADMINISTRATOR_UUID = new Uuid("0ad72237-008e-0d59-000000e4d26d0c20");
    

    /**
     * Uuid for the global administrator.
     */
    public static final Uuid GLOBAL_ADMINISTRATOR_UUID = new Uuid("0ad72237-0090-0d59-000000e4d26d0c66");

    
    /**
     * Uuid for the  system authentication system.
     */
    public static final Uuid SYSTEM_AUTHENTICATION_SYSTEM_UUID = new Uuid("0ad72237-008b-0d59-000000e4d26d0c20");
    
    /**
     * Same string as MANAGED_AUTHENTICATION_SYSTEM_PROPERTY_DEFN.
     */
    public static final String CURR_AUTHEN_SYSTEM = "com.prilenor.one.services.authentication.AuthenticationConst.AuthenticationSystem"; //$NON-NLS-1$

    public static final String BRIO_DRIVER_FILE_NAME = "authdriver.zip"; //$NON-NLS-1$
    
    /**
     * The property comments in this interface use NAMEPASS as the system that needs no external
     * driver.
     */
    public static final String NAME_PASSWORD = "NAMEPASS"; //$NON-NLS-1$
    
    public static final String NATIVE = "NATIVE"; //$NON-NLS-1$
    
    public static final String EXTERNAL = "EXTERNAL"; //$NON-NLS-1$

    public static final String TOKEN = "TOKEN"; //$NON-NLS-1$

    public static final String NONE = "NONE"; //$NON-NLS-1$

    public static final String AUTO = "AUTO"; //$NON-NLS-1$

    public static final String MANUAL = "MANUAL"; //$NON-NLS-1$

    /**
     * Yes/no settings are held as these strings, not as booleans, so compare against these
     * constants.
     */
    public static final String YES = "YES"; //$NON-NLS-1$

    public static final String NO = "NO"; //$NON-NLS-1$
}

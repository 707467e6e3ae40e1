package com.prilenor.one.services;

/**
 * Length limits for stored text fields. Most fields allow 250, system names for servlets and
 * subscriptions allow 64, the program URL path allows 254 and the connectivity password only 16.
 * These are compile-time constants, so the compiler copies each value into the classes that use
 * it. A changed limit takes effect in such a class only after that class is recompiled.
 */
public class DataFieldLength {

    /**
     * Maximum length of field in database of type <tt>String</tt>
     */
    public static final int MAXIMUM_DEFAULT_LENGTH =250;

    /**
     * Maximum length of subject full name in database
     */
    public static final int MAXIMUM_SUBJECT_FULL_NAME_LENGTH = 250;

    /**
     * Maximum length of subject description in database
     */
    public static final int MAXIMUM_SUBJECT_DESCRIPTION_LENGTH = 250;

    /**
     * Maximum length of subject group name in database
     */
    public static final int MAXIMUM_SUBJECT_GROUP_NAME_LENGTH = 250;


    /**
     * Maximum length of group description in database
     */
    public static final int MAXIMUM_SUBJECT_GROUP_DESCRIPTION_LENGTH = 250;

    /**
     * Maximum length of role name in database
     */
    public static final int MAXIMUM_ROLE_NAME_LENGTH = 250;

    /**
     * Maximum length of role description in database
     */
    public static final int MAXIMUM_ROLE_DESCRIPTION_LENGTH = 250;

    /**
     * Maximum length of container client file name
     */
    public static final int MAX_CONTAINER_CLIENT_FILENAME_LENGTH = 250;

    /**
        * Maximum length of container description in database
     */
    public static final int MAXIMUM_CONTAINER_DESCRIPTION_LENGTH = 250;

    /**
     * Maximum length of folder full path name in database
     */
    public static final int MAXIMUM_FOLDER_FULLPATH_NAME_LENGTH = 250;


    /**
     * Maximum name length for Item Versions
     *
     */
    public static final int MAXIMUM_VERSION_NAME_LENGTH = 250;

    /**
     * Maximum length of program URL fullpath name in database
     */
    public static final int MAX_PROGRAM_URL_FULLPATH_LENGTH = 254;

    /**
     * Maximum length of Servlet system name in database
     */
    public static final int MAX_WEBSQRIBE_SERVLET_NAME_LENGTH = 64;

    /**
     * Maximum length of Servlet description in database
     */
    public static final int MAX_WEBSQRIBE_SERVLET_DESCRIPTION_LENGTH = 250;

    /**
     * Maximum length of Folder Subscription system name in database
     */
    public static final int MAX_FOLDER_SUBSCRIPTION_NAME_LENGTH = 64;

    /**
     * Maximum length of Folder Subscription description in database
     */
    public static final int MAX_FOLDER_SUBSCRIPTION_DESCRIPTION_LENGTH = 250;

    /**
     * Maximum length of Item Subscription system name in database
     */
    public static final int MAX_ITEM_SUBSCRIPTION_NAME_LENGTH = 64;

    /**
     * Maximum length of Item Subscription description in database
     */
    public static final int MAX_ITEM_SUBSCRIPTION_DESCRIPTION_LENGTH = 250;

    /**
     * Maximum length of Program Subscription system name in database
     */
    public static final int MAX_PROGRAM_SUBSCRIPTION_NAME_LENGTH = 64;

    /**
     * Maximum length of Program Subscription description in database
     */
    public static final int MAX_PROGRAM_SUBSCRIPTION_DESCRIPTION_LENGTH = 250;

    /**
     *  Maximum length of Brio One connectivity user name in database
     */
    public static final int MAX_OCE_USERNAME_LENGTH = 64;

    /**
     *  Maximum length of Brio One connectivity password in database
     */
    public static final int MAX_OCE_PASSWORD_LENGTH = 16;

    /**
     * Maximum length of host name in database
     */
    public static final int MAX_HOST_NAME_LENGTH = 250;

    /**
     * Maximum length of host domain in database
     */
    public static final int MAX_HOST_DOMAIN_LENGTH = 250;

}

package com.prilenor.one.services.portal;

import com.prilenor.one.common.Uuid;

/**
 * This class contains constants for the PortalService.
 */
public class PortalConst
{
    // Resource bundle for Error Messages
    public static final String BUNDLE = "ErrorMessages";

    // Category property info
    public static String M_CATEGORY = "com.prilenor.one.services.portal.PortalConst.Category";
    /**
     * Each property definition UUID pairs with the M_ name string above it. The Uuid constructor
     * parses the text when the class loads.
     */
    public static final Uuid CATEGORY_PROPERTY_DEFN_UUID = new Uuid( "0ad72237-0075-0d59-000000e4d26d0afe" );

    // Email address property info
    public static String M_EMAIL_ADDRESS = "com.prilenor.one.services.portal.PortalConst.EmailAddress";
    /**
     * Pairs with M_EMAIL_ADDRESS in the same way.
     */
    public static final Uuid EMAIL_ADDRESS_PROPERTY_DEFN_UUID = new Uuid( "0ad72237-0078-0d59-000000e4d26d0afe" );

    // Execution flag info
    public static Uuid EXECUTION_FLAG_UUID = new Uuid( "0ad5013d-0001-08c1-000000e4fc822e5c" );

    // Super User info
    public static Uuid SUPER_USER_UUID = new Uuid( "0614024d-0001-09f3-000000e9fc032e6a" );
    public static final String SUPER = "Super";

}

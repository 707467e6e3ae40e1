package com.prilenor.one.services.publisher;

import com.prilenor.one.common.BaseException;

import java.util.Properties;

/**
 * The PropertyManager provides methods for performing property operations
 * on a portal object.
 */
public interface PropertyManager
{
    /**
     * indicates a custom property.
     */
    public static final int CUSTOM          = 0x01;
    /**
     * indicates a system property.
     */
    public static final int SYSTEM          = 0x02;
    
    /**
     * the prefix applied to all system property names.
     */
    public static final String SYSTEM_PROPERTY_PREFIX = "SYS_";
    /**
     * the lower-case form of the system property prefix.
     */
    public static final String SYSTEM_PROPERTY_PREFIX_LC = SYSTEM_PROPERTY_PREFIX.toLowerCase();


    /**
     * set the properties using the type specified by the type parameter.
     *
     *@param  type  valid types are PropertyManager.CUSTOM and PropertyManager.SYSTEM.
     *@param  properties  the properties.
     *@exception  BaseException
     */
    public void setProperties(
        int type,
        String[][] properties
        )
    throws BaseException;
    
    /** 
     * set the properties using the type specified by the type parameter.
     *
     *@param  type  valid types are PropertyManager.CUSTOM and PropertyManager.SYSTEM.
     *@param  properties  the properties.
     *@exception  BaseException
     */
     public void setProperties(
        int type,
        Properties  properties
        )
     throws BaseException;
    

    /**
     * returns the properties using the type specified.
     *
     *@param  type  valid types are PropertyManager.CUSTOM and PropertyManager.SYSTEM.
     *@returns      the properties.
     *@exception  BaseException
     */
    public Properties getProperties(int type)
        throws BaseException;

    /**
     *Gets the property for the key specified.
     *
     *@param  type  valid types are PropertyManager.CUSTOM and PropertyManager.SYSTEM.
     *@param  key   the key.
     *@returns      the property.
     *@exception    BaseException
     */
    public String getProperty(
        int type,
        String key
        )
    throws BaseException;


    /**
     *Gets the property for the key specified.
     *
     *@param  type  valid types are PropertyManager.CUSTOM and PropertyManager.SYSTEM.
     *@param  key   the key.
     *@param  defaultValue  the default value.
     *@returns      the property.
     *@exception    BaseException
     */
    public String getProperty(
            int type,
            String key,
            String defaultValue )
        throws BaseException;


    /**
     * Add or modify a property
     *
     *@param  type  valid types are PropertyManager.CUSTOM and PropertyManager.SYSTEM.
     *@param  key the property name
     *@param  value  the property value
     *@exception BaseException
     */
    public void setProperty (
            int type,
            String key,
            String value )
    throws BaseException;


}

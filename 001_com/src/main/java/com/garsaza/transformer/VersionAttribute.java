package com.garsaza.transformer;

/**
 * A collection of user-defined attributes for a version. Thus this is a subclass of UserAttribute.
 * 
 */
public class VersionAttribute extends UserAttribute {
    /**
     * get the entire enumeration of attributes from the database and fetch the actual bytes for any byte attributes
     * 
     */
    public static int ENTIRE_ENUMERATION = 1;

    /**
     * get only the attribute names from the enumeration but not the values
     */
    public static int NAMES_ONLY = 2;

    /**
     * get all values in the enumeration and fetch the bytes from the respective file system for the urls if any
     */
    public static int VALUES = 3;

}

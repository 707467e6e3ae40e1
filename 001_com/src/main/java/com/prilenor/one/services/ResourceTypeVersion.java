package com.prilenor.one.services;

import com.prilenor.one.services.authorization.Method;

/**
 * <tt>ResourceTypeVersion</tt> serves as a placeholder for representing a version
 * of a single resource type.
 */

public class ResourceTypeVersion {

    /**
     * Always returns null.
     * @return VersionInfo the VersionInfo object of this resource type version
     */
    public VersionInfo getVersion() {return null;}

    /**
     * Always returns null.
     * @return String the description of this resource type version
     * */
    public String getDescription() {return null;}

    /**
     * Always returns null.
     * @return Method[] the array of methods supported by this resource type version
     * */
    public Method[] getMethods() {return null;}
}

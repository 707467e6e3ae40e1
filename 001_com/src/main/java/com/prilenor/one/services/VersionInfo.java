package com.prilenor.one.services;

/**
 * <tt>VersionInfo</tt> represents the version information of
 * a <tt>ResourceType</tt>.
 * <p>
 * <br>This class allows a <tt>ResourceTypeVersion</tt> to provide more information
 * <br>regarding the version.
 */

public class VersionInfo{
    /**
     * Each of these methods returns void, does nothing and yields no value.
     */
    public void getMajorNumber(){
        return;
    }
    public void getMinorNumber(){
        return;
    }
    /**
     * EMPTY
     */
    public void getDescription(){
        return;
    }
}

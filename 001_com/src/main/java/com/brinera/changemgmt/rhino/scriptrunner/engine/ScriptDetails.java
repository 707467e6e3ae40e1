package com.brinera.changemgmt.rhino.scriptrunner.engine;

/**
 * Helper class for making a single object that represents the details
 * of an individual script event.
 */
public class ScriptDetails {

    /**
     * Public mutable fields. The constructor stores its arguments unchecked, so any of them may be
     * null.
     */
    public String uuid;
    public String path;
    public String text;
    
    public ScriptDetails( String uuid, String path, String text ) {
        this.uuid = uuid;
        this.path = path;
        this.text = text;
    }
}

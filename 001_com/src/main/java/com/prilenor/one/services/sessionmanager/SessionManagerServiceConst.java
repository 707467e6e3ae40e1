package com.prilenor.one.services.sessionmanager;

public interface  SessionManagerServiceConst {
    /** The base name of resource bundle. */
    public static final String BUNDLE = 
        "sessionmanager"; // NOI18N
    /**
     * A literal string, not a key looked up in the BUNDLE resource bundle.
     */
    public static final String SESSION_MANAGER = "Session Manager";
}

package com.prilenor.one.client;

import com.prilenor.one.services.authentication.callback.Callback;

/**
 * This class keeps information about the on-going session creation process.
 * 
 */
public class SessionCreationState {
    public static final int SUCCEEDED = 1;

    public static final int FAILED = 2;

    public static final int IN_PROGRESS = 3;

    /**
     * Always reports SUCCEEDED. FAILED and IN_PROGRESS are never returned by this class.
     */
    public int getState() {
        return SUCCEEDED;
    }

    /**
     * Always returns null.
     */
    public Callback[] getSessionCreationInfo() {
        return null;
    }
}

package com.prilenor.one.services.sessionmanager;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventType;
import com.prilenor.one.services.authentication.AuthenticationEventConst;
import com.prilenor.one.services.authorization.AuthorizationEventConst;

/**
 * The LISTEN mask selects only session manager events. The HANDLE mask also takes authentication
 * and authorization service events.
 */
public interface SessionManagerEventConst
{
    /** SessionManager event type. */
    static final EventType SESSIONMANAGER_EVENT = 
        new EventType(new Uuid("000000fbc77ac9e5-0000-0a20-0ad72238"));
    /** Bitmask for selecting/filtering out all session manager events. */
    static final EventMask SESSIONMANAGER_LISTEN_EVENTS_MASK =
        new EventMask( new EventType[] 
               { SESSIONMANAGER_EVENT });
    
    /** Bit mask for getting session manager events, authentication service
     *  events, and authorization service events. */
    static final EventMask SESSIONMANAGER_HANDLE_EVENTS_MASK =
        new EventMask( new EventType[] 
                { SESSIONMANAGER_EVENT,
                  AuthenticationEventConst.AUTHENTICATION_SERVICE_EVENT,
                  AuthorizationEventConst.AUTHORIZATION_SERVICE_EVENT
                  });

    /**
     * Must equal the count of context codes below, which run from 0 to 2.
     */
    public static final int NUM_CONTEXTS = 3;

    /** context used when a client is released */
    public static final int CLIENT_RELEASED = 0;
    /** context used when a session is released */
    public static final int SESSION_RELEASED = 1;
    /** context used for the init notification */
    public static final int INIT_NOTIFY = 2;

    ///////////////////////
    // subType definitions
    ///////////////////////

    public static final int IS_ROLE = 1;
    /**
     * Subtype codes run from 1 to 5, and each must stay distinct.
     */
    public static final int IS_GROUP = 2;
    public static final int IS_SUBJECT = 3;

    public static final int ADD_ROLE = 4;
    public static final int ADD_GROUP = 5;
}

/*
 * Defines the publisher's service event type, identified by a fixed Uuid, and an event mask. The
 * mask lists only the session manager's event type, not the publisher's own.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventType;
import com.prilenor.one.services.sessionmanager.SessionManagerEventConst;

public interface PublisherEventConst
    {
    public static final EventType PUBLISHER_SERVICE_EVENT = new EventType( new Uuid( "000000faa75aa6e0-0000-0876-0ad72238" ) );
    public static final EventMask PUBLISHER_EVENT_MASK = new EventMask( new EventType[]
	{ SessionManagerEventConst.SESSIONMANAGER_EVENT
	  } );
    public static final int  NUM_CONTEXTS = 0;
    }

package com.prilenor.one.component.event;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.resource.ErrorKey;

/**
 * Interface fields are implicitly public static final. These instances are shared, and
 * NULL_EVENT_BODY is mutable, so a change to it reaches every user.
 */
public interface EventConstants extends ErrorKey {
    // it's an alternative to CommonEvent.NULL_EVENT.getHeader().getType()
    EventType NULL_EVENT_TYPE = new EventType();
    
    EventField NULL_EVENT_FIELD = new EventField();

    // NULL_EVENT_MASK is an empty event mask.
    EventMask NULL_EVENT_MASK = new EventMask();

    EventHeader NULL_EVENT_HEADER = new EventHeader(NULL_EVENT_TYPE);

    EventBody NULL_EVENT_BODY = new EventBody();

    /**
     * Built from the constants above; in an interface they must be declared before use.
     */
    CommonEvent NULL_EVENT = new CommonEvent(NULL_EVENT_HEADER, NULL_EVENT_BODY);

    EventType UNIVERSAL_EVENT_TYPE = new EventType(new com.prilenor.one.common.Uuid("0ad7227d-0000-0f4d-000000e8e88ed79d"));

    EventMask UNIVERSAL_EVENT_MASK = new EventMask(new EventType[] {UNIVERSAL_EVENT_TYPE});

    // Maintenance mode: an EF_ADDED body field starts it and EF_DELETED ends it, from the header time.
    EventType MAINTENANCE_MODE_EVENT_TYPE = new EventType(new com.prilenor.one.common.Uuid("0000011a5e4c0d01-0000-0a20-0ad72238"));

    EventMask MAINTENANCE_MODE_MASK = new EventMask(new EventType[] {MAINTENANCE_MODE_EVENT_TYPE});
}

package com.garsaza.transformer;

/** Interface for objects describing a logged event. */
public interface Log
{
    /** Returns the user for whom/which the event was logged. */
    MiniUser getUser();
    
    /** Returns the UUID of the logged event. */
    String getEventUUID();
}

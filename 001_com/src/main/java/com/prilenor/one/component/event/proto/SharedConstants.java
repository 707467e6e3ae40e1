/*
 * Shared IOR file names and -strategy values; interface fields are implicitly public static final,
 * so implementing classes use them unqualified.
 */
package com.prilenor.one.component.event.proto;

public interface SharedConstants 
{      
        final String EVENT_IOR_FOLDER = ".";
        final String EVENTQUEUE_IOR_FILE = "eventqueue.ior";
        final String EVENTSOURCE_IOR_FILE = "eventsource.ior";
        final String EVENTSINK_IOR_FILE = "eventsink.ior";
        
    	final String STRATEGY_ACTIVATOR = "activator";
    	final String STRATEGY_LOCATOR = "locator";
    	final String STRATEGY_DEFAULTSERVANT = "defaultservant";
}

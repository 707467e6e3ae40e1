package com.prilenor.one.services.mgmt.logging;

import com.prilenor.one.services.utils.LoggingHandlerFactory;

/**
 * Handler factory for the remote ODL logging handlers.
 */
public class RemoteODLHandlerFactory extends LoggingHandlerFactory {


    /**
     * Creates a new instance, and sets the type of factory to the ODL type.
     */
    public RemoteODLHandlerFactory() {
        // Sets the inherited type field to the value this class uses for ODL handlers.
        type = 0;
    }
}	// RemoteODLHandlerFactory

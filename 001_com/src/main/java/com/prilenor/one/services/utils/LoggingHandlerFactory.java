/*
 * Plugs into ODL's handler factory by delegating create to HandlerFactory with this object's type.
 * Left at DEFAULT, create yields null, and subclasses set type to pick a handler.
 */
package com.prilenor.one.services.utils;

import java.util.Properties;
import java.util.logging.Handler;

import oracle.core.ojdl.logging.HandlerFactoryException;
import oracle.core.ojdl.logging.ODLHandlerFactory;

public class LoggingHandlerFactory extends ODLHandlerFactory
{
    /**
     * Handler type 
     */
    protected int type = HandlerFactory.DEFAULT;

    /**
     * @see oracle.core.ojdl.logging.ODLHandlerFactory#create(java.util.Properties)
     */
    public Handler create(Properties prop) throws HandlerFactoryException
    {
        return HandlerFactory.getHandler(type, prop);
    }
}

package com.prilenor.one.services.utils;

import com.prilenor.one.mgmt.logging.LocalODLHandler;
import com.prilenor.one.services.mgmt.logging.RemoteODLHandler;

import java.util.Properties;
import java.util.logging.Handler;

/**
 *
 * <B>HandlerFactory</B> determines on to dispatch a log note to LocalODLHandler
 * or RemoteODLHandler depending on type.
 *
 * If HandlerFactory can not find a handler matching the type identifier
 * <B>null</B> is returned.
 *
 */
public class HandlerFactory
{
    /**
     * Handler type do not dispatch log note
     */
    public static final int DEFAULT              = -1;

    /**
     * Handler type Remote ODLHandler
     */
    public static final int REMOTE_ODL_HANDLER  = 0;

    /**
     * Handler type LocalODLHandler
     *
     */
    public static final int LOCAL_ODL_HANDLER   = 1;

    /**
     * Create a handler of specified type.
     *
     * @param type
     *              Handler type
     * @param prop
     *				properties for handler configuration.
     * @see RemoteODLHandler
     * @see LocalODLHandler
     */
    public static Handler getHandler(int type, Properties prop)
    {
        // Null is returned for null properties and for any type without a case, including DEFAULT.
        Handler handler = null;

        // No properties, no handler
        if(prop == null)
            return handler;

        // Only REMOTE_ODL_HANDLER and LOCAL_ODL_HANDLER create a handler; callers must handle
        // null.
        switch(type)
        {
            case REMOTE_ODL_HANDLER:
                handler = new RemoteODLHandler(prop);
                break;
            case LOCAL_ODL_HANDLER:
                handler = new LocalODLHandler(prop);
                break;
            default:
                break;
        }
        return handler;
    }
}

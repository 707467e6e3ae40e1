/*
 * Reloads the time event cache and then makes the coordinator thread notice the change. The work
 * only happens when the command runs with no user, or with a user whose identifier is the null
 * UUID. Any failure is logged and not thrown, and the caller always gets null.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.SAConfig;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;

/**
 * Reload the time event cache
 */
public class RefreshTimeEventCacheCommand extends SchedulerCommand
{
    private static Log log = Log.getLog(SAConfig.EVENT_SERVICE_PKG + "RefreshTimeEventCacheCommand");

    /* (non-Javadoc)
     * @see com.garsaza.transformer.ActionCommand#execute(com.garsaza.transformer.CommonServices)
     */
    @Override
    public Transferable execute(CommonServices cs) throws TransformerException
    {
        User uc = cs.getUser();
        // Calls made on behalf of an identified user skip the refresh completely and just return
        // null.
        if(uc == null || Identifier.isNullUuid(uc.getIdentifier()))
        {
            try
            {
                // The cache is reloaded first, so the coordinator reads the new data when it is
                // interrupted.
                TimeEventCache.refresh();
                
                // now interrupt the coordinator and ensure that it picks up the changes. 
                while(!CoordinatorThread.interruptCoordinator())
                {
                    // If the coordinator cannot be interrupted yet, wait five seconds and try
                    // again; this blocks the caller until an interrupt succeeds.
                    SimpleUtility.safeSleep(5*1000);
                }

                log.debug("Time event cache was refreshed");
            }
            catch(Exception e)
            {
                // Only the exception's text is logged; the stack trace is not kept.
                log.error("Error refreshing time event cache: " + e);
            }
        }
        return null;
         
    }

    @Override
    public Transferable execute() throws TransformerException
    {
        /* This method should never be called */
        return null; 
    }

}

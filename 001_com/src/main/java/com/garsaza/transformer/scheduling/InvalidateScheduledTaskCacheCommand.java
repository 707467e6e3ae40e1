/*
 * Forces ScheduledTaskCache to refresh, but only when the command runs with no user or with a user
 * whose identifier is the null uuid; any other caller has no effect, and both paths return null.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

public class InvalidateScheduledTaskCacheCommand extends SchedulerCommand {

    public InvalidateScheduledTaskCacheCommand() {
    }

    public Transferable execute(CommonServices cs) throws TransformerException {
	if(cs.getUser() == null || Identifier.isNullUuid(cs.getUser().getIdentifier())) {
	    ScheduledTaskCache.refresh();
	}
	return null;
    }

    public Transferable execute() throws TransformerException {
	return null;
    }

}

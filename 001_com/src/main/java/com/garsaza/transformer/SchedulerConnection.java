package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.SchedulerCommand;

/**
 A multi-type server agent connection that also accepts scheduler commands.
*/

public interface SchedulerConnection extends MultiTypeServerAgentConnection
{
 /**
  * Callers cast the Transferable reply to the type they expect, such as ResultVector.
  */
 Transferable  submit(SchedulerCommand b) throws TransformerException;
}

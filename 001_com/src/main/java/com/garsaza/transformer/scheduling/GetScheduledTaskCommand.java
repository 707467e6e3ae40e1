/*
 * A scheduler command that returns a scheduled task from ScheduledTaskCache by its identifier
 * string, which travels through marshal and unmarshal. Only the owner or a superuser may receive
 * the task, and a null identifier or a task not found in the cache yields null.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.AuthorizationException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

public class GetScheduledTaskCommand extends SchedulerCommand {

  private String m_uuid = null;

  public GetScheduledTaskCommand()
  {
    super();
  }

  public GetScheduledTaskCommand(String uuid)
  {
      refresh(uuid);
  }
  public void refresh(String uuid){
    m_uuid = uuid;
  }

  public Transferable execute(CommonServices cs)
    throws TransformerException
  {
      ScheduledTask st = null;
      if (m_uuid != null) {
          // Reads from the in-memory cache rather than the database, so only tasks currently
          // cached can be found.
          st = ScheduledTaskCache.get(Identifier.createIdentifier(m_uuid));
          if (st != null) {
              // The ownership check runs only when the caller has a user; with no user the cached
              // task is returned unchecked.
              if (cs.getUser()!=null)
              if (!st.getOwnerId().equals(cs.getUser().getIdentifier())) {
                  // A caller who is not the owner is refused unless flagged as a superuser, in
                  // which case the task is returned.
                  if(!cs.getUser().getSuperUserFlag()) {
                      throw new AuthorizationException("ErrorMessages",
                                                       ErrorMessages.m_PERM_DENIED);
                  }
              }
          }
      }

      return st;
  }

  public void marshal (TRCP trcp) throws Exception
  {
    super.marshal(trcp);
    // The identifier is written after the superclass state, matching the read order in unmarshal.
    trcp.sendString(m_uuid);
  }

  public void unmarshal (TRCP trcp, java.io.File tmpdir) throws Exception
  {
    super.unmarshal(trcp,tmpdir);
    m_uuid = trcp.receiveString();
  }

  public void print(int level)
  {
    super.print(level);
    // Prints the identifier under a label at the given indentation level.
    Transferable.printLine(level, "ScheduledTask UUID:", m_uuid);
  }
    /**
     * Returns null; the overload that takes CommonServices does the work.
     */
    public Transferable execute() throws TransformerException {
        return null;
    }

}

/*
 * A scheduler command that carries the identifier string of an absolute time event and, when
 * executed, loads that event from AbsoluteTimeEventStorage and returns it only if the calling user
 * may read it. The identifier is set through the constructor or refresh on the sending side, then
 * travels through marshal and unmarshal so the executing side has it. The no-argument execute
 * returns null.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.AuthorizationException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

/**
 * An <code>scheduling.GetAbsoluteTimeEventCommand</code> is used to retrieve a specific Absolute Time Event
 * in the system.
 *
 */
public class GetAbsoluteTimeEventCommand extends SchedulerCommand {

  /**
   * Null until a constructor, refresh or unmarshal sets it.
   */
  private String m_uuid;

  /**
   * default contstructor
   */
  public GetAbsoluteTimeEventCommand ()
  {
  }

  /**
   *	constructor
   * @param uuid uniqueIdentifier for the Absolute Time Event you wish to retrieve
   */
  public GetAbsoluteTimeEventCommand (String uuid){
    refresh(uuid);
  }

  /**
   *	refresh
   * @param uuid uniqueIdentifier for the Absolute Time Event you wish to retrieve
   */
  public void refresh(String uuid){
    // Overwrites the identifier, so one command object can be reused for another event.
    m_uuid = uuid;
  }

  /**
   * execute the command, returning an Absolute Time Event
   * @param serviceObjects context objects of the current worker thread
   * @return Transferable - returns a scheduling.AbsoluteTimeEvent
   */
  public Transferable execute(CommonServices serviceObjects)
    throws DBConnectionException, TransformerException {
      AbsoluteTimeEvent retVal = null;

      // A new storage object is built from the caller's configuration on every execute; the
      // configuration must be a DBConfig for the cast to succeed.
      AbsoluteTimeEventStorage storage = new AbsoluteTimeEventStorage((DBConfig)serviceObjects.getConfig());
      // The lookup is passed a null transaction argument.
      retVal = storage.getEvent(m_uuid,null);
        // The read check uses the calling user; when it fails, an AuthorizationException with
        // m_PERM_DENIED is raised instead of returning the event.
        if (!retVal.canRead(serviceObjects.getUser())) {

              throw new AuthorizationException("ErrorMessages",
                                               ErrorMessages.m_PERM_DENIED);
            }

      return retVal;
    }


  /**
   * method needed to satisfy compiler.
   */
  public Transferable execute() throws TransformerException
    {
      // Returns null; the overload that takes CommonServices does the work.
      return null;
    } // end of execute()

  /**
   * Send class over stream.  See <CODE>Transferable.marshal</CODE>
   * @param trcp IO stream to marshal description to.
   */
  public void marshal (TRCP trcp) throws Exception
  {
    super.marshal(trcp);
    // The identifier is sent after the superclass state, matching the read order in unmarshal.
    trcp.sendString(m_uuid);
  }

  /**
   * Get class from  stream.  See <CODE>Transferable.marshal</CODE>
   * @param trcp IO stream to unmarshal description from.
   */
  public void unmarshal (TRCP trcp, java.io.File tmpdir) throws Exception
  {
    super.unmarshal(trcp,tmpdir);
    // Reads the identifier back in the same position it was written by marshal.
    m_uuid = trcp.receiveString();
  }

  /**
   * print the contents of the object to an output stream
   * See <CODE>Transferable.print</CODE>
   * @param iLevel The current level of the indentation
   */
  public void print(int iLevel)
  {
    super.print(iLevel);
    // Prints the event identifier at the same indentation level as the superclass output.
    printObject(iLevel, m_uuid ,
		" string representing the AbsoluteTimeEvent ID:");
  }
}
// End of GetAbsoluteTimeEventCommand

/*
 * A scheduler command that carries the identifier string of an externally triggered event and,
 * when executed, loads it through ExternallyTriggeredEventStorage and returns it only if the
 * calling user may read it. The identifier can be given as an Identifier or as a string, and both
 * forms end up as the same string field that marshal and unmarshal send. A missing identifier
 * makes execute return null, and SQL errors are reported as m_INVALID_RTE.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.AuthorizationException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBConnectionException;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

/**
 * A <code>scheduling.GetExternallyTriggeredEventCommand</code> is used to retrieve a specific
 * Externally Triggered Event in the system.
 *
 */
public class GetExternallyTriggeredEventCommand extends SchedulerCommand {

  /**
   * Kept as a string whichever refresh overload set it, so it can be sent with sendString.
   */
  private String m_uuid;

  /**
   * default contstructor
   */
  public GetExternallyTriggeredEventCommand ()
  {
  }

   /**
   *	constructor
   * @param rte uniqueIdentifier for the Externally Triggered Event you wish to retrieve
   */
  public GetExternallyTriggeredEventCommand (Identifier rte){
      refresh(rte);
  }

  /**
   *	refresh
   * @param rte uniqueIdentifier for the Externally Triggered Event you wish to retrieve
   */
  public void refresh(Identifier rte){
    // Stores the string form of the Identifier, the same value the string overload would store.
    m_uuid = rte.toString();
  }

  /**
   *	constructor
   * @param uuid uniqueIdentifier for the Externally Triggered Event you wish to retrieve
   */
  public GetExternallyTriggeredEventCommand (String uuid){
    refresh(uuid);
  }

  /**
   *	refresh
   * @param uuid uniqueIdentifier for the Externally Triggered Event you wish to retrieve
   */
  public void refresh(String uuid){
    m_uuid = uuid;
  }

  public Transferable execute(CommonServices serviceObjects)
      throws DBConnectionException, TransformerException {
      ExternallyTriggeredEvent retVal = null;

      // Without an identifier there is nothing to look up, so null is returned and no storage
      // object is created.
      if (m_uuid == null) return null;

      // The one-argument storage constructor picks up CommonServices from the current thread when
      // it is a TThread.
      ExternallyTriggeredEventStorage storage = new ExternallyTriggeredEventStorage((DBConfig)serviceObjects.getConfig());
      try {
          // The lookup is given a null transaction, and a lookup that fails with a
          // TransformerException inside storage comes back as null.
          retVal = storage.getExternallyTriggeredEvent(m_uuid, serviceObjects, null);
      }
      catch (java.sql.SQLException e) {
          serviceObjects.log(e);
          // SQL failures are logged through the caller's services and reported as m_INVALID_RTE.
          throw new TransformerException("ErrorMessages", com.garsaza.transformer.ErrorMessages.m_INVALID_RTE);
      }
        // The read check uses the calling user; when it fails, an AuthorizationException with
        // m_PERM_DENIED is raised.
        if (!retVal.canRead(serviceObjects.getUser())) {
              throw new AuthorizationException("ErrorMessages", ErrorMessages.m_PERM_DENIED);
            }
      return retVal;
  }


  /**
   * Returns null; the overload that takes CommonServices does the work.
   */
  public Transferable execute() throws TransformerException {
    return null;
  }

  /**
   * Send class over stream.  See <CODE>Transferable.marshal</CODE>
   * @param trcp IO stream to marshal object to.
   */
  public void marshal (TRCP trcp) throws Exception
  {
    super.marshal(trcp);
    // The identifier is written after the superclass state, matching the read order in unmarshal.
    trcp.sendString(m_uuid);
  }

  /**
   * Get class from  stream.  See <CODE>Transferable.marshal</CODE>
   * @param trcp IO stream to unmarshal object from.
   */
  public void unmarshal (TRCP trcp, java.io.File tmpdir) throws Exception
  {
    super.unmarshal(trcp,tmpdir);
    // Reads the identifier back in the same position marshal wrote it.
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
    // Prints the label and then the identifier at the current indentation level.
    printObject(iLevel, " string representing the ExternallyTriggeredEvent uuid:" ,
                m_uuid
                );
  }
}
// End of GetExternallyTriggeredEventCommand

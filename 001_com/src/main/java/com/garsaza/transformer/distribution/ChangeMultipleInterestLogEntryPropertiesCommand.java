/*
 * Command that carries a vector of InterestLogEntry objects and saves each one on the server.
 * execute goes through the vector in order and calls store on every entry with the DBConfig from
 * the CommonServices, then returns null. marshal writes the superclass data followed by the whole
 * vector, and unmarshal reads them back in the same order.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.Enumeration;

/**
 * Works like ChangeInterestLogEntryPropertiesCommand but for many entries, and its execute returns
 * null instead of the stored data.
 */
public class ChangeMultipleInterestLogEntryPropertiesCommand extends DistributorCommand
{
  /** the InterestLogEntries used for the command. */
  private InterestLogEntryVector m_logv;
  // DATA END

  /** Constructs a new ChangeMultipleInterestLogEntryPropertiesCommand. */
  public ChangeMultipleInterestLogEntryPropertiesCommand() { }
  // END: ChangeMultipleInterestLogEntryPropertiesCommand

    /**
    Constructs a new ChangeMultipleInterestLogEntryPropertiesCommand with the specified InterestLogEntryVector.
    @param logv the InterestLogEntryVector to be changed.
  */
  public ChangeMultipleInterestLogEntryPropertiesCommand(InterestLogEntryVector logv) { refresh(logv); }
  // END: ChangeMultipleInterestLogEntryPropertiesCommand

  /**
    Re-initializes  the ChangeMultipleInterestLogEntryPropertiesCommand with the
    specified InterestLogEntryVector.
    @param logv the InterestLogEntryVector to be changed.
  */
  public void refresh(InterestLogEntryVector logv)
  {
    // Keeps a reference to the caller's vector; entries added or changed before sending or running
    // are included.
    m_logv = logv;
  }
  // END: refresh

  /**
    Updates the InterestLogEntryVector in the DataStore with the properties of
    the InterestLogEntryVector supplied when this command was refreshed.

    @param cs  a CommonServices which provides the runtime context of the
               command.

    @return null.
  */
  public Transferable execute(CommonServices cs) throws TransformerException
  {
    // The config must be a DBConfig; all entries share it during the loop.
    DBConfig config = (DBConfig)cs.getConfig();
    InterestLogEntry log = null;
    // Entries are stored one at a time in vector order. If one store throws, the loop ends there
    // and later entries are not stored. A null vector throws a NullPointerException, and an empty
    // one stores nothing.
    for(Enumeration loge = m_logv.elements(); loge.hasMoreElements(); )
    {
      // Every element must be an InterestLogEntry, or this cast throws.
      log = (InterestLogEntry)loge.nextElement();
      log.store(cs, config);
    }

    // Always null, so callers get no refreshed entries back.
    return null;
  }
  // END: execute

  // BEGIN: marshal
  /**
    Serializes the ChangeMultipleInterestLogEntryPropertiesCommand.
    @param trcp The TRCP to which the object should be written.
  */
  public void marshal(TRCP trcp) throws Exception
  {
    super.marshal(trcp);

    // The whole vector is sent as one Transferable after the superclass data.
    trcp.sendTransferable( m_logv );
  }
  // END: marshal

  // BEGIN: unmarshal
  /**
    Deserializes the ChangeMultipleInterestLogEntryPropertiesCommand.
    @param trcp The TRCP from which the object should be read.
  */
  public void unmarshal(TRCP trcp, File root) throws Exception
  {
    super.unmarshal(trcp, root);

    // Reads back the single vector that marshal sent; it must be an InterestLogEntryVector.
    m_logv = (InterestLogEntryVector)trcp.receiveTransferable(root);
  }
  // END: unmarshal

  // BEGIN: print
  public void print(int i)
  {
    super.print(i);
    // The vector is printed one indent level below the command's own fields.
    Transferable.printTransferable(i+1, m_logv, "m_logv");
  }
  // END: print

  public Transferable execute() throws TransformerException
    { return null; }

}
// END: ChangeMultipleInterestLogEntryPropertiesCommand

/*
 * Command that carries one InterestLogEntry so its changed properties can be saved on the server.
 * execute takes the DBConfig from the CommonServices, lets the entry store itself and returns the
 * same entry. marshal writes the superclass data and then the entry, and unmarshal reads them back
 * in that same order, which must stay in step.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

/**
    ChangeInterestLogEntryPropertiesCommand class extends the {@link DistributorCommand} class and provides the execution capability for changing the InterestLogEntry properties.
*/
public class ChangeInterestLogEntryPropertiesCommand extends DistributorCommand
{
  /** the InterestLogEntry used for the command. */
  private InterestLogEntry m_log;
  // DATA END

  /** Constructs a new ChangeInterestLogEntryPropertiesCommand. */
  public ChangeInterestLogEntryPropertiesCommand() { }
  // END: ChangeInterestLogEntryPropertiesCommand

  /**
    Constructs a new ChangeInterestLogEntryPropertiesCommand with the specified InterestLogEntry.
    @param log the InterestLogEntry to be changed.
  */
  public ChangeInterestLogEntryPropertiesCommand(InterestLogEntry log) { refresh(log); }
  // END: ChangeInterestLogEntryPropertiesCommand

  /**
    Re-initializes  the ChangeInterestLogEntryPropertiesCommand with the
    specified InterestLogEntry.
    @param log the InterestLogEntry to be changed.
  */
  public void refresh(InterestLogEntry log)
  {
    // Keeps a reference to the caller's entry, so later changes to that entry show up when the
    // command is sent or run.
    m_log = log;
  }
  // END: refresh

  /**
    Updates the InterestLogEntry in the DataStore with the properties of
    the InterestLogEntry supplied when this command was refreshed.

    @param cs  a CommonServices which provides the runtime context of the
               command.

    @return The InterestLogEntry with updated properties.
  */
  public Transferable execute(CommonServices cs) throws TransformerException
  {
    // The runtime config must be a DBConfig, or this cast throws a ClassCastException.
    DBConfig config = (DBConfig)cs.getConfig();

    // execute throws a NullPointerException if no entry was given through the constructor or
    // refresh.
    m_log.store(cs, config);

    // Returns the entry that was stored, the same object the command carries.
    return m_log;
  }
  // END: execute

  // BEGIN: marshal
  /**
    Serializes the ChangeInterestLogEntryPropertiesCommand.
    @param trcp The TRCP to which the object should be written.
  */
  public void marshal(TRCP trcp) throws Exception
  {
    // The superclass data goes first; unmarshal reads it first as well.
    super.marshal(trcp);

    trcp.sendTransferable( m_log );
  }
  // END: marshal

  // BEGIN: unmarshal
  /**
    Deserializes the ChangeInterestLogEntryPropertiesCommand.
    @param trcp The TRCP from which the object should be read.
  */
  public void unmarshal(TRCP trcp, File root) throws Exception
  {
    super.unmarshal(trcp, root);

    // The received Transferable must be an InterestLogEntry, or the cast fails.
    m_log = (InterestLogEntry)trcp.receiveTransferable(root);
  }
  // END: unmarshal

  // BEGIN: print
  public void print(int i)
  {
    super.print(i);
    // The entry is printed one indent level deeper than the command's own fields.
    Transferable.printTransferable(i+1, m_log, "m_log");
  }
  // END: print

  public Transferable execute() throws TransformerException
    { return null; }

}
// END: ChangeInterestLogEntryPropertiesCommand

/*
 * Command that records the end of a job as a log entry on the server, either a scheduler entry or
 * an async job entry. refresh or the constructor take the job handle and the result details; the
 * event identifier is kept as a string so it can be marshalled. execute picks the storage class
 * from the handle's execution method: 0 builds a SchedulerLogEntry named after the cached
 * ScheduledTask, and any other value builds an AsyncJobLogEntry of event type 1. A non-null error
 * message marks either entry as failed. marshal and unmarshal move the seven fields in one fixed
 * order after the superclass data.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.AsyncJobHandle;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.ScheduledTask;
import com.garsaza.transformer.scheduling.ScheduledTaskCache;

import java.io.File;
import java.util.Date;

/**
    CreateInterestLogEntryCommand creates AsyncJobLogEntry or SchedulerLogEntry.
*/
public class CreateInterestLogEntryCommand extends DistributorCommand
{
  /**
   * Supplies the start time, user, job name and execution method for the entry, plus the handle ID
   * for async entries.
   */
  private AsyncJobHandle m_async_han;
  private Date m_stoptime;
  private String m_outputuuid;
  private String m_outputname;
  /**
   * Passed only to the scheduler entry; async entries ignore it.
   */
  private int m_recur_count;
  /**
   * Null means success; any other value marks the entry as failed and is stored as its error text.
   */
  private String m_error_msg;
  /**
   * Held as a string so it can be sent with sendString; execute rejects null in both branches.
   */
  private String m_eventuuid;

    /**
      Constructs an default CreateInterestLogEntryCommand for serialization.
    */
   public CreateInterestLogEntryCommand() {}

    /**
    Constructs a new CreateInterestLogEntryCommand.

    @param async_han is AsyncJobHandle.
    @param stoptime is the stop time.
    @param outputuuid is String.
    @param outputname is String.
    @param recur_count is int.
    @param error_msg is the error message, or null.
    @param Eventuuid is the event identifier.
  */
  public CreateInterestLogEntryCommand(AsyncJobHandle async_han, Date stoptime, String outputuuid, String outputname, int recur_count, String error_msg, Identifier Eventuuid)
  {
    // Sets every field through refresh, so the constructor and a later refresh behave the same.
    refresh(async_han, stoptime, outputuuid, outputname, recur_count, error_msg, Eventuuid);
  }
   // END: CreateInterestLogEntryCommand


  /**
   * Re-initializes the CreateInterestLogEntryCommand with the
   * specified arguments.
   * @param async_han is AsyncJobHandle.
   * @param stoptime is the stop time.
   * @param outputuuid is String.
   * @param outputname is String.
   * @param recur_count is int.
   * @param error_msg is the error message, or null.
   * @param Eventuuid is the event identifier.
   */
  public void refresh(AsyncJobHandle async_han, Date stoptime, String outputuuid, String outputname, int recur_count, String error_msg, Identifier Eventuuid)
  {
    m_async_han = async_han;
    m_stoptime = stoptime;
    m_outputuuid = outputuuid;
    m_outputname = outputname;
    m_recur_count = recur_count;
    m_error_msg = error_msg;

    // A null Identifier is kept as null, and execute then throws a missing-ID error.
    if(Eventuuid!=null)
     m_eventuuid = Eventuuid.toString();
    else
     m_eventuuid = null;
  } // refresh


  /**
    Execute the Command, storing a log entry. Only called by the server
    side.

    @param cs         A CommonServices which provides the runtime server
                      context.

    @return null.

    @throws  TransformerException If anything goes wrong during the command
            execution. The TransformerException provides information to the
            client.
  */
  public Transferable execute(CommonServices cs) throws TransformerException
  {
    SchedulerLogEntryStorage scls = null;
    AsyncJobLogEntryStorage ajles = null;
    boolean async_error = false;
    // The failure flag follows only from whether an error message is present; an empty message
    // still counts as a failure.
    if(m_error_msg == null)
      async_error = false;
    else
      async_error = true;

    // Both storage classes are built from this DBConfig, so the runtime config must be one.
    DBConfig db = (DBConfig)cs.getConfig();

    // execution method 0 is the scheduler
    if(m_async_han.getExecutionMethod()==0)
    {
      // Every exception in this branch, including the missing-UUID error below, is logged and
      // thrown again as a new TransformerException built from its toString(), so the ErrorMessages
      // key reaches the caller only as text.
      try
      {
        scls = new SchedulerLogEntryStorage(cs,db);

        // The UUID is checked after the storage object is built, so a null UUID still pays for the
        // construction.
        if(m_eventuuid == null)
         throw new TransformerException("ErrorMessages",ErrorMessages.m_ST_ERROR_UUID);

        ScheduledTask st = null;
        Object obj = null;
        // The event name comes from the ScheduledTaskCache. If the task is not cached, it stays
        // null and the entry is stored without a name.
        obj = ScheduledTaskCache.get(Identifier.createIdentifier(m_eventuuid));
        String eventname = null;
        if(obj!=null)
          st = (ScheduledTask)obj;
        if(st!=null)
          eventname = st.getName();

        // Scheduler entries are always stored with the system-job value 1.
        int systemJob = 1;
        SchedulerLogEntry sc = new SchedulerLogEntry(null, m_async_han.getStartDateTime(), m_stoptime, m_recur_count, m_async_han.getMiniUser(), systemJob, false, false, m_eventuuid, m_outputuuid, eventname, m_outputname, m_async_han.getJobName(), m_error_msg, async_error);
        // A fresh identifier is set before storing, so every run makes a new entry and never
        // overwrites an earlier one.
        sc.setIdentifier(cs.generateIdentifier());
        scls.createLogEntry(sc);
      }
      catch(Exception e)
      {
        cs.log(e);
        throw new TransformerException(e.toString());
      }
    }
    else
    {
      // Async path: this branch has no try, so the missing-ID TransformerException reaches the
      // caller with its ErrorMessages key unchanged.
      ajles = new AsyncJobLogEntryStorage(cs,db);
      if(m_eventuuid == null)
        throw new TransformerException("ErrorMessages",ErrorMessages.m_MISSING_ASYNCJOB_ID);

      // Built as not a system job, with event type 1, unread, not deleted and with no identifier
      // string; the job name goes into the event-name slot. queryAsyncJobLogEntry accepts type 1,
      // so these entries can be queried.
      AsyncJobLogEntry asyc = new AsyncJobLogEntry(m_async_han.getStartDateTime(), m_stoptime, false, 1, false, false, m_eventuuid, m_async_han.getMiniUser(), m_outputuuid, null, m_outputname, m_async_han.getJobName(), m_error_msg, async_error );
      // Because the identifier is set here, createLogEntry never generates one for this entry.
      asyc.setIdentifier(cs.generateIdentifier());
      // Stores the handle ID as the job handle UUID, so query 13 can later find this entry by
      // handle.
      asyc.setJobHandleUUID(m_async_han.getHandleID());
      // createLogEntry prints and swallows its own database errors, so this branch returns
      // normally even if the insert fails.
      ajles.createLogEntry(asyc);
    }
    // Both branches return null; the only result is the stored log entry.
    return null;
  }
  // END: execute

  // BEGIN: marshal
  /**
    Serializes the CreateInterestLogEntryCommand.
    @param trcp The TRCP to which the object should be written.
  */
  public void marshal(TRCP trcp) throws Exception
  {
    // The field order written here must match the read order in unmarshal exactly, or every later
    // field is read into the wrong place.
    super.marshal(trcp);

    trcp.sendTransferable(m_async_han);
    trcp.sendDate(m_stoptime);
    trcp.sendString(m_outputuuid);
    trcp.sendString(m_outputname);
    // recur_count goes through sendinteger, the one non-string, non-date field.
    trcp.sendinteger(m_recur_count);
    trcp.sendString(m_error_msg);
    trcp.sendString(m_eventuuid);

  }
  // END: marshal

  // BEGIN: unmarshal
  /**
    Deserializes the CreateInterestLogEntryCommand.
    @param trcp The TRCP from which the object should be read.
    @param root The path to the root directory where transferable files can be
                read from the TRCP.
  */
  public void unmarshal(TRCP trcp, File root) throws Exception
  {
    super.unmarshal(trcp, root);

    // The handle must come back as an AsyncJobHandle; execute calls its methods without a null
    // check.
    m_async_han = (AsyncJobHandle)trcp.receiveTransferable(root);
    m_stoptime = trcp.receiveDate();
    m_outputuuid = trcp.receiveString();
    m_outputname = trcp.receiveString();
    m_recur_count= trcp.receiveinteger();
    m_error_msg = trcp.receiveString();
    m_eventuuid = trcp.receiveString();
  }
  // END: unmarshal

  // BEGIN: print
  public void print(int i)
  {
    super.print(i);

    // The handle is printed one indent level deeper, and the plain fields print at level i.
    Transferable.printTransferable(i+1, m_async_han, "m_async_han");
    printObject(i, "m_stoptime", m_stoptime);
    Transferable.printLine(i, "m_outputuuid", m_outputuuid);
    Transferable.printLine(i, "m_outputname", m_outputname);
    // The count is boxed so printObject, which takes an object, can print it.
    printObject(i, "m_recur_count", new Integer(m_recur_count));
    Transferable.printLine(i, "m_error_msg", m_error_msg);
    Transferable.printLine(i, "m_eventuuid", m_eventuuid);

  }
  // END: print

  public Transferable execute() throws TransformerException
    { return null; }
}
// END: CreateInterestLogEntryCommand

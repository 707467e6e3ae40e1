/*
 * Deletes one scheduled task by its identifier after checking that the caller owns it or is a
 * super user. refresh keeps only the task's identifier, so the identifier alone travels through
 * marshal and unmarshal. execute(CommonServices) looks the task up in ScheduledTaskCache for the
 * owner check, deletes the row through ScheduledTaskStorage, then removes it from the cache and
 * reports it to RetryThread.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.AuthorizationException;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This command will delete a fetched scheduled task from the schedular db.
 */
public class DeleteScheduledTaskCommand extends SchedulerCommand
{
  /**
   * The identifier is the global unique id for the entry.
   */
  private Identifier m_st_id;

  /**
   *  No arg constructor.  Necessary for instantiation.
   */
  public DeleteScheduledTaskCommand()
  {
  }

  /**
   * Constructor.
   */
  public DeleteScheduledTaskCommand(ScheduledTask scheduledTask) throws BadParameterException
  {
    refresh(scheduledTask);
  }

  /**
   * Refresh this command.
   */
  public void refresh(ScheduledTask scheduledTask) throws BadParameterException
  {
    if (scheduledTask == null){
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);
    }
    // Only the identifier is kept, not the task, so later changes to the task object have no
    // effect on what is deleted.
    m_st_id = scheduledTask.getIdentifier();
  }

  /**
   *  Execute the delete command.
   */
  public Transferable execute() throws TransformerException
  {
    // Returns null without deleting; the work needs CommonServices and is done by the overload
    // below.
    return null;
  }

  /**
   *  Execute the delete command.
   *  @param commonServices is the common services.
   *  @return <code>Null</code> is returned.
   */
  public Transferable execute(CommonServices commonServices) throws TransformerException
  {
    // only the owner or a super user may delete the scheduled task
    ScheduledTask scheduledTask = ScheduledTaskCache.get(m_st_id);
    // When the task is not in the cache no ownership check is made and the delete goes ahead on
    // the identifier alone.
    if (scheduledTask != null){
      // The owner is stored as a raw id and is turned into an Identifier here so equals can
      // compare it with the user's Identifier.
      Identifier ownerID = Identifier.createIdentifier(scheduledTask.getOwnerId());
      // Access is denied only when both tests fail: a user who is not the owner and has no super
      // user flag gets AuthorizationException, while either condition alone is enough to continue.
      if (!ownerID.equals(commonServices.getUser().getIdentifier()) && !commonServices.getUser().getSuperUserFlag()){
        throw new AuthorizationException("ErrorMessages", ErrorMessages.m_PERM_DENIED);
      }
    }

    try {
	// get the transactional config and logging from the common services
	DBConfig config = (DBConfig) commonServices.getConfig();
	ScheduledTaskStorage staskStorage = new ScheduledTaskStorage(config);

	// call the storage object to do the actual delete of the row
	staskStorage.deleteScheduledTask(m_st_id);
        // Cache removal and the RetryThread notice happen only after the storage delete returns;
        // an exception there skips both.
        ScheduledTaskCache.remove(m_st_id);
        RetryThread.deletedScheduledTask(m_st_id);
    } 
    catch(FileNotFoundException exception){
	commonServices.log(exception);
	throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
    } 	
    catch(IOException exception){
	commonServices.log(exception);
	throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_STMNT_NOT_FOUND);
    }
    return null;
  }

  /**
   * Marshal output.
   */
  public void marshal(TRCP trcp) throws Exception
  {
    super.marshal(trcp);
    // Only the identifier is sent after the superclass fields, matching the single read in
    // unmarshal.
    trcp.sendTransferable(m_st_id);
  }

  /**
   * Unmarshal input.
   */
  public void unmarshal(TRCP trcp, File attachmentDirectory) throws Exception
  {
    super.unmarshal(trcp, attachmentDirectory);
    m_st_id = (Identifier) trcp.receiveTransferable(attachmentDirectory);
  }

  /**
   * Prints the object to the debug stream using printTransferable.
   *
   * @param level is the tab level of the output.
   */
  public void print(int level)
  {
    super.print(level);
    // The identifier is printed one level deeper than the superclass output.
    printTransferable(level+1, m_st_id, "ScheduledTask Identifier");
  }
}

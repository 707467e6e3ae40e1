package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

/**
 *  This command will delete a fetched time event from the schedular db.
 */
public class DeleteRecurringTimeEventCommand extends SchedulerCommand implements PrivilegedCommand
{
    private RecurringTimeEvent m_RecurringTimeEvent;

  /**
   *  No arg constructor.  Necessary for instantiation.
   */
    public DeleteRecurringTimeEventCommand()
    {
    }

  /**
   *  Constructor.
   */
    public DeleteRecurringTimeEventCommand(RecurringTimeEvent rte) throws BadParameterException
    {
	refresh(rte);
    }

    /**
     *  Refresh this command.
     */
    public void refresh(RecurringTimeEvent rte) throws BadParameterException
    {
	if (rte == null)
	    throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_DELETE_NULL_OBJ,
                                    new String[] {"RecurringTimeEvent"});
	m_RecurringTimeEvent = rte;
    }

    /**
     * Returns the ID for the method.
     */
    public Uuid getMethodID() 
    {
	return EventServiceConst.M_DeleteRecurringTimeEvent;
    }

    public Transferable execute() throws TransformerException
    {
        return null;
    }

  /**
   *  Execute the delete command.
   *  @param commonServices is the common services.
   *  @return <code>Null</code> is returned.
   */
  public Transferable execute(CommonServices commonServices) throws TransformerException
  {

    try {
      // get the transactional config and logging from the common services
      DBConfig config = (DBConfig) commonServices.getConfig();
      ScheduledTaskStorage staskStorage = new ScheduledTaskStorage(config);
      // do the super fetch to get the scheduled task list
      // then this list is traversed and the delete command is called for each entry in this list
      Vector staskList = staskStorage.superFetchScheduledTaskByRTE(m_RecurringTimeEvent);
      if (staskList != null){
        for (int i=0; i < staskList.size(); i++){
          staskStorage.deleteScheduledTask(((ScheduledTask)staskList.elementAt(i)).getIdentifier());
          ScheduledTaskCache.remove((ScheduledTask)staskList.elementAt(i));
          RetryThread.deletedScheduledTask(((ScheduledTask)staskList.elementAt(i)).getIdentifier());
        }
      }
      RecurringTimeEventStorage rteStorage = new RecurringTimeEventStorage(config);

      rteStorage.deleteRecurringTimeEvent(m_RecurringTimeEvent);

    } catch(FileNotFoundException exception) {
      commonServices.log(exception);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
    } catch(IOException exception) {
      commonServices.log(exception);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_STMNT_NOT_FOUND);
    }
    TimeEventCache.delete(m_RecurringTimeEvent);
    return null;
  }

    /**
     * Marshal output.
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_RecurringTimeEvent);
    }

    /**
     * Unmarshal input.
     */
    public void unmarshal(TRCP trcp, File attachmentDirectory) throws Exception
    {
        super.unmarshal(trcp, attachmentDirectory);
        m_RecurringTimeEvent = (RecurringTimeEvent) trcp.receiveTransferable(attachmentDirectory);
    }

    /**
     *  Prints the object to the debug stream using printTransferable.
     *  @param level is the tab level of the output.
     */
    public void print(int level)
    {
        super.print(level);
    }
}

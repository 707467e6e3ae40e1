/*
 * Deletes a batch of scheduled tasks, given as a list of identifiers, in one call and reports the
 * outcome as a BooleanTransferable. The list is carried by marshal and unmarshal, and
 * execute(CommonServices) hands it whole to ScheduledTaskStorage.deleteMultipleScheduledTasks
 * along with the common services.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.BooleanTransferable;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.ArrayList;

/**
 *  this data delete buffer command allows the user to send an arratlist of scheduled task
 *  u-uids and have the task unscheduled at the same time.  
 */
public class DeleteScheduledTasksCommand extends SchedulerCommand
{

    /**
     * An arraylist of scheduledtask uuids that will be deleted.
     */
    ArrayList m_uuidList = null;

    /**
     *  No arg constructor.  Necessary for instantiation.
     */
    public DeleteScheduledTasksCommand()
    {
    }

    /**
     *  Constructor.
     *  @param uuidList is an arraylist of uuid of ScheduledTask objects.
     */
    public DeleteScheduledTasksCommand(ArrayList uuidList)
    {
        // The caller's list is stored as is, so changes made to it before execute or marshal are
        // seen by this command.
        m_uuidList = uuidList;
    }

    /**
     *  Execute the delete command.
     */
    public Transferable execute() 
    {
        // Returns null and deletes nothing; only the CommonServices overload acts.
        return null;
    }

    /**
     *  Execute the delete command.
     *  @param commonServices is the common services.
     *  @return Whether the scheduled tasks were deleted, as a BooleanTransferable.
     */
    public Transferable execute(CommonServices commonServices) throws TransformerException
    {
      boolean success = false;

      // An empty list is rejected with BadParameterException rather than answered with false; for
      // example a list of two identifiers goes to storage, a list of none throws.
      if (m_uuidList.size() > 0){        
        success = ScheduledTaskStorage.deleteMultipleScheduledTasks(commonServices,m_uuidList);
      } 
      else {
          throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);
      }
      // The Boolean carries exactly what the storage call returned.
      return new BooleanTransferable(new Boolean(success));
    }

    /**
     * Marshal output.
     */
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        // The list follows the superclass fields on the wire and is read back in that order by
        // unmarshal.
        trcp.sendArrayList(m_uuidList); 
    }

    /**
     * Unmarshal input.
     */
    public void unmarshal(TRCP trcp, File attachmentDirectory) throws Exception
    {
        super.unmarshal(trcp, attachmentDirectory);
        // Replaces whatever list the constructor set with the one received.
        m_uuidList = trcp.receiveArrayList(attachmentDirectory);
    }

}

/*
 * Carries a changed Task to where it runs and persists it. execute(cs) checks that the caller may
 * write the task, saves it through TaskStorage, then puts the saved task into every cached
 * ScheduledTask that refers to it. The task is set by the one-argument constructor, by refresh or
 * by unmarshal, and one of these must run before execute. marshal and unmarshal move the task
 * after the superclass state, in the same order.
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
import com.garsaza.transformer.User;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class ChangeTaskPropertiesCommand extends SchedulerCommand
{
    /**
     * The task being changed; execute also returns it as its result.
     */
    private Task m_task;

    private static final String className =
           "com.garsaza.transformer.scheduling.ChangeTaskPropertiesCommand";

    public ChangeTaskPropertiesCommand()
    {
    }

    public ChangeTaskPropertiesCommand(Task task) throws TransformerException
    {
        refresh(task);
    }

    /**
     * Rejects null so that execute never runs without a task; it can also point an existing
     * command at another task.
     */
    public void refresh(Task task) throws TransformerException
    {
        if (task==null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_VALUE);
        m_task = task;
    }

    public Transferable execute(CommonServices cs) throws TransformerException
    {
      try
      {
           User user = cs.getUser();
           // The permission check comes before any storage work, so a refused user leaves both the
           // database and the cache untouched.
           if (!m_task.canWrite(user))
           {
             throw new AuthorizationException("ErrorMessages",
                                 ErrorMessages.m_GENERIC_MODIFY_NOPERM,
                                 new Object[] {"ScheduledTask"});
           }

           TaskStorage store = new TaskStorage((DBConfig) cs.getConfig());
           store.saveTask(m_task, cs);

           // now pull out the ScheduledTaskCache, get the objects and update their Task info.
           updateScheduledTaskCache(cs);
      }
      catch (FileNotFoundException fnfe)
      {
          // Caught ahead of IOException, its superclass, so a missing properties file gets its own
          // message rather than the generic statement error.
          cs.log(fnfe);
          throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
      }
      catch (IOException ioe)
      {
          cs.log(ioe);
          throw new TransformerException("ErrorMessages", ErrorMessages.m_SQL_STMNT_NOT_FOUND);
      }

      return m_task;
    }

   /**
    * Looks up the ids of scheduled tasks that use m_task, sets the saved task on each cached entry
    * and writes the entry back. Any exception raised along the way falls back to a full cache
    * reload instead of failing the already saved change.
    */
   private void updateScheduledTaskCache(CommonServices cs)
   {
       try
       {
            // get the ScheduledTasks with such a Task and update those objects, then update the cache.
            List tasks = ScheduledTaskStorage.superFetchScheduledTaskIds(cs,
                                           m_task);
            int numTasks = tasks.size();
            for (int idx = 0; idx < numTasks; ++idx)
            {
                ScheduledTask schTask =
                        ScheduledTaskCache.get((Identifier)tasks.get(idx));
                schTask.setTask(m_task);
                ScheduledTaskCache.update(schTask);
            }
       }
       catch (Exception e)
       {
           ScheduledTaskCache.refresh(); // fall back to reloading the whole cache
       }
   }
    public void marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_task);
    }

    public void unmarshal(TRCP trcp, File tmpdir) throws Exception
    {
        super.unmarshal(trcp, tmpdir);
        m_task = (Task)trcp.receiveTransferable(tmpdir);
    }

    public void print(int level)
    {
        super.print(level);
        Transferable.printTransferable(level+1, m_task, "m_task");
    }

    /**
     * Returns null; the work is done by execute(CommonServices).
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }
}

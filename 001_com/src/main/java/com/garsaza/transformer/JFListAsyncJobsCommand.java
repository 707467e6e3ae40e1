/*
 * On the JobFactory agent, execute walks the list from AsyncThread.getAsyncThreads and collects
 * the AsyncHandle of every thread not flagged to terminate. When m_user is set, it keeps only
 * handles whose user has the same name. The user travels over TRCP after the superclass data, and
 * unmarshal reads it back in the same order. A null user means no filter.
 */
package com.garsaza.transformer;

import java.io.File;

/**
 * This class is used to get a list of the async jobs in the system,
 * optionally restricted to those of a given user.
 *
 * This is a JobFactoryCommand.  It must be executed under the control
 * of the JobFactory Service Agent.
 */
class JFListAsyncJobsCommand extends JobFactoryCommand
{
    /**
     * Matched by name only, so two MiniUser objects with equal names select the same jobs.
     */
    MiniUser m_user;

    JFListAsyncJobsCommand()
    {
        m_user = null;
    }

    /**
     * Clears the filter so the same object can list every job again.
     */
    void refresh()
    {
        m_user = null;
    }

    JFListAsyncJobsCommand(MiniUser u)
    {
        m_user = u;
    }

    void refresh(MiniUser u)
    {
        m_user = u;
    }

    /**
     * Execute this command on a service agent.  This command can only
     * be executed by a JobFactory Service Agent.
     * @param commonServices a transformer superclass with access to server-side
     * service agent APIs
     * @return Transferable a ResultVector of AsyncHandle objects
     * @throws TransformerException when bad things happen.
     */
    public Transferable execute(CommonServices commonServices)
         throws TransformerException
    {
        // We return a ResultVector of AsyncHandle objects.  We should exclude
        // any that have terminated or are about to be terminated.
        AsyncThread managedThreads[] = AsyncThread.getAsyncThreads();
        // Built fresh on each call; the handles come from the live thread list, so repeated calls
        // may return different sets.
        ResultVector tmpRV = new ResultVector();

        for (int i = 0; i < managedThreads.length; i++)
        {
            // Slots in the managed thread array can be null and are skipped.
            if (managedThreads[i] == null) continue;
            AsyncHandle asyncHandle = managedThreads[i].getAsyncHandle();
            if (m_user == null)
            {
                // no user given: show all async jobs executing
                if (!asyncHandle.threadShouldTerminate())
                {
                    tmpRV.addElement(managedThreads[i].getAsyncHandle());
                }
            }
            else
            {
                // only show those that match the user, and should not terminate:
                if (m_user.getName().equals(
                                            asyncHandle.getMiniUser().getName()))
                {
                    if (!asyncHandle.threadShouldTerminate())
                    {
                        tmpRV.addElement(asyncHandle);
                    }
                }
            }
        }

        return tmpRV;
    }

    /**
     * Returns null outside a service agent instead of throwing.
     */
    public Transferable execute()
       throws TransformerException
    {
        // You cannot call this method.  This command can only be executed
        // from within a service agent.
        return null;
    }

    public void marshal(TRCP xTRCP) throws Exception
    {
        super.marshal(xTRCP);

        // marshal the class data: the user whose async jobs are wanted,
        // or null for all of them.
        xTRCP.sendTransferable(m_user);
    }

    public void unmarshal(TRCP xTRCP, File a_file) throws Exception
    {
        super.unmarshal(xTRCP, a_file);

        m_user = (MiniUser)xTRCP.receiveTransferable(a_file);
    }

    public void print(int shift)
    {
        super.print(shift);
        // Prints only the user's name, read from m_user.
        Transferable.printLine(shift,"m_user",m_user.getName());
    }

}

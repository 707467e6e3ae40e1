/*
 * Runs a wrapped AsyncJobFactoryCommand on an AsyncThread instead of on the caller's thread.
 * execute first reserves a job slot when the wrapped command implements JobLimitInf. It then
 * resolves a user context once from the caller's subject and builds an AsyncThread, under a cloned
 * CommonServices carrying that context, and returns the thread's async handle. The slot is given
 * back only if a RuntimeException escapes thread setup. The refresh methods load the command and
 * scheduling data, and setScheduleName and setTask must come after refresh and before execute to
 * reach the thread. marshal and unmarshal carry the fields in one fixed order.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.garsaza.transformer.scheduling.Task;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.util.Vector;

public class RunAsyncJobFactoryCommand extends com.garsaza.transformer.JobFactoryCommand
                                    implements SubServiceCommand {

    /**
     * Read once at class load from the "async_verbose" system property; Boolean.valueOf gives true
     * only for "true" in any letter case, so any other value or an absent property leaves it
     * false.
     */
    private static boolean m_async_verbose = Boolean.valueOf(System.getProperty("async_verbose", "false")).booleanValue();

    /**
     * Context the thread runs under, filled lazily in execute or by setUserContext; once non-null
     * it is kept and reused by every later execute call on this instance.
     */
    private UserContext m_st_userContext;

    private com.garsaza.transformer.AsyncJobFactoryCommand m_command;
    /**
     * Controls job-limit handling in execute: 0 makes a JobLimitException return null, and any
     * other value rethrows it.
     */
    private int m_exe_mode;
    private int m_recurcount;
    private Identifier m_sched_task_id;
    private String m_schedule_name;
    private com.garsaza.transformer.scheduling.Task m_task;
    private com.garsaza.transformer.distribution.DistributionMessage m_message;
    private com.garsaza.transformer.WebsqribeServlet m_servlet;
    /**
     * Shared by all instances and changed only inside getCounter under the class lock.
     */
    static long m_counter = 0;

    public RunAsyncJobFactoryCommand(){
    }

    public RunAsyncJobFactoryCommand(
            com.garsaza.transformer.AsyncJobFactoryCommand new_command){
        refresh(new_command);
    }

    public void refresh(
            com.garsaza.transformer.AsyncJobFactoryCommand new_command){
        m_command = new_command;
        // Mode 1 means a job-limit rejection is rethrown; recurcount, message, servlet, schedule
        // task id and name keep whatever values they already had.
        m_exe_mode = 1;
    }



    /**
     * Creates the command together with its scheduling info.
     *
     * @param new_command - the command to run.
     * @param exe_mode    - the execute mode.
     * @param recurcount  - the recurrence count.
     * @param message     - the distribution message.
     * @param servlet     - the servlet.
     * @param schedTaskID - the identifier of a ScheduledTask in the repository.
     */
    public RunAsyncJobFactoryCommand(
            com.garsaza.transformer.AsyncJobFactoryCommand new_command,
            int exe_mode,
            int recurcount,
            com.garsaza.transformer.distribution.DistributionMessage message,
            com.garsaza.transformer.WebsqribeServlet servlet,
            Identifier schedTaskID){
        refresh(new_command,exe_mode,recurcount,message,servlet,schedTaskID);

    }

    public void refresh(
            com.garsaza.transformer.AsyncJobFactoryCommand new_command,
            int exe_mode,
            int recurcount,
            com.garsaza.transformer.distribution.DistributionMessage message,
            com.garsaza.transformer.WebsqribeServlet servlet,
            Identifier schedTaskID){
        m_command = new_command;
        m_exe_mode = exe_mode;
        m_recurcount = recurcount;
        m_message = message;
        m_servlet = servlet;
        m_sched_task_id = schedTaskID;
        // Clears any name from a previous use, so setScheduleName has to be called after this
        // refresh, not before.
        m_schedule_name = null;
    }


    public void setScheduleName(String name){
        m_schedule_name = name;
    }

    public String getScheduleName(){
        return m_schedule_name;
    }


    /**
     * Agent selection is left entirely to the wrapped command.
     */
    public Vector getServiceAgents(CommonServices csEnv) throws com.garsaza.transformer.TransformerException {
        m_command.getServiceAgents(csEnv);
        return m_command.getServiceAgents(csEnv);
    }

    /**
     * Prepares an async thread for the wrapped command.
     *
     * @return - a handle to the thread that runs the command.
     * @throws TransformerException
     */
    public Transferable execute(CommonServices csEnv)
            throws com.garsaza.transformer.TransformerException {


        try {
            // The count is taken before any thread exists; if setup below fails with a
            // RuntimeException, the catch gives the slot back so the counter stays balanced.
            if(m_command instanceof JobLimitInf) {
                ((JobLimitInf) m_command).incrementJobCount();
            }
        } catch(JobLimitException ex) {
            if(m_exe_mode == 0) {
                // mode 0 doesn't get the exception
                return null;
            } else {
                throw ex;
            }
        }


        try {
            // for security reason we need to use context for st with userID
            // FIXME: setup user catalog as well
            if (m_st_userContext == null) {
                // we do this only the first time it's called
                UserContext uc = csEnv.getContext();
                // With no caller context, m_st_userContext stays null and the thread gets csEnv
                // unchanged.
                if (uc != null) {
                    try {
                        Uuid userID = uc.getSubject().getIdentifier();
                        // Any exception leaves the field null, so the next execute call tries the
                        // lookup again.
                        m_st_userContext = ConversionRoutines.getUserContext(userID);
                    } catch (Exception ex) {
                        // ignored; the caller's context is used instead
                    }
                }
            }

            AsyncThread at;


            // The clone keeps the caller's csEnv context untouched while the thread alone sees
            // m_st_userContext.
            if(m_st_userContext != null) {
                // run a new thread with a cloned common services, but with our userContext
                CommonServices newCS = (CommonServices)csEnv.clone();
                newCS.setContext(m_st_userContext);
                at = startAsyncThread(newCS);
            } else {
                // run a new thread with the given common services
                at = startAsyncThread(csEnv);
            }

            return at.getAsyncHandle();
        }
        catch(RuntimeException e) {
            // Only a RuntimeException gives the slot back here; after a successful return the
            // thread side holds the count.
            if(m_command instanceof JobLimitInf) {
                // We actually didn't run any jobs.
                ((JobLimitInf)m_command).decrementJobCount();
            }
            e.printStackTrace();
            throw e;
        }
    }

    AsyncThread startAsyncThread(CommonServices csEnv)
            throws com.garsaza.transformer.TransformerException{
		String threadName = null;

        ThreadGroup tg = AsyncThread.getAsyncThreadGroup();

        // For example, a caller thread ID of "T7" and a counter of 42 give "T7async-42", so each
        // thread name gets a fresh number.
        threadName = csEnv.getThreadID() + "async-" + Long.toString(getCounter());


        if(m_async_verbose) {
            System.out.println("RunAsyncJob: Thread ID -> "+threadName +", Command -> "+ m_command);
        }

        AsyncThread at = new AsyncThread(csEnv, m_command, tg, threadName,
            m_exe_mode, m_recurcount, m_sched_task_id, m_message, m_servlet);



        // The schedule name and task reach the thread through setters rather than the constructor;
        // m_task is null unless setTask accepted a task.
        at.setScheduleName(m_schedule_name);
        at.setTask(m_task);
        // the thread is not started here; the calling code does that
        return at;
    }

    // synchronized so that simultaneous calls to startAsyncThread get distinct numbers
    static synchronized long getCounter(){
        try {
            // The counter starts at 0, so the first call returns 1.
            m_counter++;
        } catch (Exception e){
            m_counter = 1;
        }

        return m_counter;
    }


    public void marshal(com.garsaza.transformer.TRCP trcp)
        throws Exception {

        // Superclass state goes first, and unmarshal reads the fields back in exactly this order,
        // so the two lists must change together.
        super.marshal(trcp);

        // then send out what we need to send out

        trcp.sendTransferable((Transferable)m_command);
        trcp.sendinteger(m_exe_mode);
        trcp.sendinteger(m_recurcount);
        trcp.sendTransferable(m_message);
        trcp.sendTransferable(m_servlet);
        trcp.sendTransferable(m_sched_task_id);
        trcp.sendString(m_schedule_name);
        // A non-null user context sent here means the receiving side skips the lazy lookup in
        // execute.
        trcp.sendTransferable(m_st_userContext);
        trcp.sendTransferable(m_task);
    }

    public void unmarshal(com.garsaza.transformer.TRCP trcp, File fileConductorTempDirectory)
        throws Exception {

        super.unmarshal(trcp, fileConductorTempDirectory);

        m_command = (com.garsaza.transformer.AsyncJobFactoryCommand)trcp
            .receiveTransferable(fileConductorTempDirectory);
        m_exe_mode = trcp.receiveinteger();
        m_recurcount =  trcp.receiveinteger();
        m_message = (com.garsaza.transformer.distribution.DistributionMessage)trcp
            .receiveTransferable(fileConductorTempDirectory);
        m_servlet = (com.garsaza.transformer.WebsqribeServlet)trcp
            .receiveTransferable(fileConductorTempDirectory);
        m_sched_task_id = (Identifier)trcp
            .receiveTransferable(fileConductorTempDirectory);
        m_schedule_name = trcp.receiveString();

        m_st_userContext = (UserContext)trcp.receiveTransferable(fileConductorTempDirectory);

        m_task = (com.garsaza.transformer.scheduling.Task)trcp
            .receiveTransferable(fileConductorTempDirectory);
    }

    public void print(int depth)
    {
        super.print(depth);
        // The user context and the task are not printed.
        Transferable.printLine(depth, "m_exe_mode", new Integer(m_exe_mode).toString());
        Transferable.printTransferable(depth + 1, (Transferable)m_command, "m_command");
        Transferable.printLine(depth, "m_recurcount", new Integer(m_recurcount).toString());
        Transferable.printLine(depth, "m_schedule_name", m_schedule_name);



        Transferable.printTransferable(depth + 1, m_message, "m_message");
        Transferable.printTransferable(depth + 1, m_servlet, "m_servlet");
        Transferable.printTransferable(depth + 1, m_sched_task_id, "m_sched_task_id");
    }


    public Transferable execute()
        throws TransformerException {
        // The no-argument form does nothing; real work goes through execute(CommonServices).
        return null;
    }

    /**
     *
     * Sets UserContext to be run under after asynchronous execution
     * will be performed
     *
     * @param st_userContext
     */
    public void setUserContext(UserContext st_userContext) {
        // Setting a context before execute makes execute skip its own lookup from the caller's
        // subject.
        m_st_userContext = st_userContext;
    }

    public UserContext getUserContext() {
        return m_st_userContext;
    }

    /**
     *
     * Sets the scheduleable_task that is associate with job
     *
     * @param task
     */
    public void setTask(Task task)
    {
        // only tasks of view type 3 are kept
        if(task != null && (task.getViewType() == 3) ){
            // A null task or a task of any other view type leaves the previously set task in
            // place.
            m_task = task;
        }
    }
}

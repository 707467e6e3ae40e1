/*
 * Runs a program collection version stored in the repository as a job. getServiceAgents narrows
 * the broker's agent configs to job-factory agents on which the program is runnable. execute
 * checks write permission on the output folder, switches the session to that folder for the run
 * and restores it in finally. It then calls runGenericJob, which checks execute permission,
 * prepares a temporary directory, runs the version and removes the directory. Usage is tracked on
 * success and on TransformerException, a halted async thread yields commandHalted, and the
 * job-count methods forward to a counter shared through SQRJobFactoryImpl.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.usage.utils.UsageTrackingUtility;
import com.prilenor.one.utils.DebugLog;

import java.io.File;
import java.util.Date;
import java.util.Vector;

/**
 * This command is used to run generic jobs that are stored in the
 * repository.
 */

public class RunProgramCommand extends JobFactoryCommand
                            implements SubServiceCommand, AsyncJobFactoryCommand, JobLimitInf {

    /**
     * Package-private so subclasses in this package, such as RunBrioQueryDocumentCommand, read it
     * directly.
     */
    ProgramCollectionVersion m_programCollectionVersion;

    /**
     * Set from the version at the start of each runGenericJob; it is not marshaled.
     */
    private VersionedProgramCollection m_versProgCol = null;

    /**
     * Folder that receives outputs; null means the session's current folder.
     */
    private Identifier m_outputFolderID;
    /**
     * Not marshaled, so a receiving side always starts with false.
     */
    private boolean m_bypassExecutePermissionCheck;

    public RunProgramCommand() {
    }

    public RunProgramCommand(ProgramCollectionVersion new_report) {
        refresh(new_report);
    }

    /**
     * The one-argument form takes the output folder from the versionable's parent folder.
     */
    public void refresh(ProgramCollectionVersion new_report) {
        ControlledContainer vp = (ControlledContainer)new_report.getVersionable();
        m_outputFolderID = vp.getParentFolder();
        refresh(new_report,m_outputFolderID);
    }

    public RunProgramCommand(ProgramCollectionVersion new_report,
                             Identifier outputFolderID) {
        refresh(new_report,outputFolderID);
    }

    public void refresh(ProgramCollectionVersion new_report,
                        Identifier outputFolderID) {
        m_programCollectionVersion = new_report;
        m_outputFolderID = outputFolderID;
    }

    public String getProgramName() {
        VersionedProgramCollection pc = (VersionedProgramCollection)m_programCollectionVersion.getVersionable();
        return pc.getName();
    }

    public Identifier getFolder() {
        return m_outputFolderID;
    }


    public Identifier getProgramUUID() {
        ControlledContainer pc = (ControlledContainer)m_programCollectionVersion.getVersionable();
        return pc.getIdentifier();
    }


    public Vector getServiceAgents(CommonServices csEnv)
            throws TransformerException {
        if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
            DebugLog.JOB_SERVICE.debug("RunProgramCommand.getServiceAgents: Entry...");
        }

        Vector configs = ((ServiceBrokerConfig) csEnv.getConfig()).getSAConfigs();
        Vector list = new Vector();
        // A null config list gives an empty result.
        int n = configs == null ? 0 : configs.size();


        if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
            DebugLog.JOB_SERVICE.debug("RunProgramCommand.getServiceAgents: # of configs=" + n);
        }

        for (int i = 0; i < n; i++) {
            SAConfig config = (SAConfig) configs.elementAt(i);

            if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                if (config == null) {
                    DebugLog.JOB_SERVICE.debug("RunProgramCommand.getServiceAgents: config is null!");
                }
            }

            // Only configs whose command class equals the job factory's are considered.
            if (config != null && config.getCommandClass().equals(JobFactory.getCommandClassStatic())) {

                if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                    DebugLog.JOB_SERVICE.debug("RPC.getServiceAgents: Job Factory config found");
                }

                // The runnable test is made against the Program behind the collection's program
                // version, once per matching agent.
                Program report = (Program) m_programCollectionVersion.getProgramVersion().getVersionable();

                if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                    DebugLog.JOB_SERVICE.debug("RPC.getServiceAgents: runnable? " + report.runnable((SQRJobFactoryConfig) config));
                }

                if (report.runnable((SQRJobFactoryConfig) config)) {
                    if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                        DebugLog.JOB_SERVICE.debug("RPC.getServiceAgents: adding config to list");
                    }

                    list.addElement(config);
                }
            }
        }

        // The order of agents in the returned list is whatever
        // RunSQRProgramCommand.roundRobinSchedule leaves in it.
        RunSQRProgramCommand.roundRobinSchedule(list);

        return list;
    }


    public Transferable execute(CommonServices csEnv)
            throws TransformerException {
        boolean needToResetFolder = false;
        Folder theOldFolder = null;
        boolean inAsync =  AsyncThread.isAsyncThread();
        long startTime=0;
        
        // Taken before the permission checks, so the tracked duration includes folder lookup and
        // switching.
        startTime = new Date().getTime();
        	
        try {
            // the user needs write permission on the output folder
            if(m_outputFolderID != null) {
                // theOldFolder is recorded only in this branch, the only one that can switch
                // folders.
                Folder currentFolder = theOldFolder = csEnv.getFolder();
                // Comparing identifiers avoids fetching the folder again when the session is
                // already in it.
                if(!m_outputFolderID.equals(currentFolder.getIdentifier())){
                    // runnning in a new folder
                    GetContainerCommand command = new GetContainerCommand(m_outputFolderID);
                    // The target folder is fetched and checked before switching, so a refused run
                    // never changes the session folder.
                    Folder newFolder = (Folder) csEnv.submitAsClient(command, csEnv.getConfig().getRepositoryInstance());

                    if(!newFolder.canWrite(csEnv.getUser())) {
                        throw new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_WRITE_PERM, new Object[] {newFolder.getName()});
                    }
                    // switch to the new folder for the run
                    new SetFolderCommand(newFolder).execute(csEnv);
                    // Set only after the switch succeeds, so finally restores a folder that was
                    // actually changed.
                    needToResetFolder = true;
                } else {
                    // check write permission to current folder
                    if(!currentFolder.canWrite(csEnv.getUser())){
                        throw new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_WRITE_PERM, new Object[] {currentFolder.getName()});
                    }
                }
            } else {
                // output folder is null so it is current folder of user
                Folder currentFolder = csEnv.getFolder();
                if(!currentFolder.canWrite(csEnv.getUser())) {
                    throw new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_WRITE_PERM, new Object[] {currentFolder.getName()});
                }
            }

            Transferable tmp;

            // inAsync was computed once at entry and tells runGenericJob whether to poll for
            // termination.
            tmp = runGenericJob(csEnv,inAsync);

            // usage tracking; an empty message means success
            UsageTrackingUtility.trackBqyOrGenericJobUsageEvent(csEnv,
                								m_programCollectionVersion, 
                								startTime,
                								"");
            		
            return tmp;
            
        } catch (TransformerException te){
            // track the failure with its message, then re-throw
            UsageTrackingUtility.trackBqyOrGenericJobUsageEvent(csEnv,
            									m_programCollectionVersion, 
            									startTime,
            									te.getMessage());
            // The failure is recorded with the exception's message before it is rethrown.
            throw te;
        } catch (InterruptedException ie) {
           // An interrupt becomes a halted result rather than an error, with no usage event;
           // finally still restores the folder.
           return AsyncThread.commandHalted(csEnv,this);
        }
        finally {
            // reset folder back to what it was
            if(needToResetFolder) {
                // Restoration runs on success, failure and halt alike.
                SetFolderCommand command = new SetFolderCommand(theOldFolder);
                command.execute(csEnv);

                if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                    DebugLog.JOB_SERVICE.debug("Reseting folder");
                }
            }
        }

    }



    /**
     *
     * Executes job handling its arguments
     *
     * @param csEnv
     * @param inAsync
     * @return the result of the program execution
     *
     * @throws TransformerException
     * @throws InterruptedException
     */
    public Transferable runGenericJob(CommonServices csEnv, boolean inAsync)
                    throws TransformerException,InterruptedException {
        Object result = null;

        if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
            DebugLog.JOB_SERVICE.debug("RunProgramCommand.execute(common_services)");
        }

        // Termination is polled before each costly step; a halt returns commandHalted without
        // running the program.
        if(inAsync) {
            if(AsyncThread.threadShouldTerminate()) {
                return AsyncThread.commandHalted(csEnv,this);
            }
        }
        
        m_versProgCol = (VersionedProgramCollection)m_programCollectionVersion.getVersionable();
        // temporary file space in which to run the program
        if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
            DebugLog.JOB_SERVICE.debug("RunProgramCommand.execute: Get configuration info");
        }
        // The temporary directory is created per run, tagged with "RunProgramCommand".
        File tempDir = com.garsaza.transformer.SQRJobFactoryConfig.prepareTemporaryFolder(csEnv,
            "RunProgramCommand");

        if(inAsync) {
            if(AsyncThread.threadShouldTerminate()) {
                return AsyncThread.commandHalted(csEnv,this);
            }
        }

        try {
            if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                DebugLog.JOB_SERVICE.debug("RunProgramCommand.execute - checking user priveleges.");
            }

            User user = csEnv.getUser();
            // Both conditions must hold, the user can execute the collection and the user's
            // execution flag is set, unless the bypass flag skips the whole test.
            if(m_bypassExecutePermissionCheck == false && // can bypass if necessary
                    !(m_versProgCol.canExecute(user) && user.getExecutionFlag()) ){
                throw new AuthorizationException(
                        "ErrorMessages",
                        ErrorMessages.m_JF_NOTAUTH);
            }

            if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                DebugLog.JOB_SERVICE.debug("RunProgramCommand.execute - execute the program.");
            }

            // A halt here still passes through finally, so the temporary directory is removed.
            if(inAsync) {
                if(AsyncThread.threadShouldTerminate()) {
                    return AsyncThread.commandHalted(csEnv,this);
                }
            }

            // The program gets the temporary directory's absolute path as its working location.
            result = m_programCollectionVersion.execute(csEnv, tempDir.getAbsolutePath());

        } finally {
            // delete the temporary folder unless debugging
            if (!DebugLog.JOB_SERVICE.isDebugEnabled()) {
                SQRJobFactoryConfig.cleanupDir(tempDir);
            }
        }
        // A null result passes through the cast unchanged.
        return (Transferable)result;
    }

    /**
     * Package-private; set by RunBrioQueryDocumentCommand before it calls execute.
     */
    void setBypassExecutePermissionCheck(boolean yesNo) {
        m_bypassExecutePermissionCheck = yesNo;
    }

    // *************************************************************************
    //                      persistent interface
    // *************************************************************************
    /**
     * Marshals to the TRCP sender the data that needs to be sent.
     *
     * @throws Exception
     */
    public void marshal(TRCP trcp)
            throws Exception {

        // Field order here must match the reads in unmarshal.
        super.marshal(trcp);

        // then send out what we need to send out

        trcp.sendTransferable((Transferable) m_programCollectionVersion);
        trcp.sendTransferable(m_outputFolderID);
    }

    /**
     * Unmarshals from TRCP reciever using the specified file as
     * a way to store large objects on the hard disk.
     *
     * @throws Exception
     */
    public void unmarshal(TRCP trcp, File fileConductorTempDirectory)
            throws Exception {

        super.unmarshal(trcp, fileConductorTempDirectory);

        m_programCollectionVersion = (ProgramCollectionVersion) trcp
                .receiveTransferable(fileConductorTempDirectory);
        m_outputFolderID = (Identifier) trcp.receiveTransferable(fileConductorTempDirectory);
    }

    /**
     * Prints the object.
     *
     * @param depth <code>int</code> tells how far in the object hierarchy goes
     */
    public void print(int depth) {
        super.print(depth);

        Transferable.printTransferable(depth + 1, m_programCollectionVersion, "m_programCollectionVersion");
        Transferable.printTransferable(depth + 1, m_outputFolderID, "m_outputFolderID");
    }

    public Transferable execute()
            throws TransformerException {
        // The no-argument form does nothing; work goes through execute(CommonServices).
        return null;
    }

    /**
     * Should be called <strong>in pair</strong> with
     * <code>decrementJobCount()</code>
     * @throws JobLimitException
     */
    public void incrementJobCount() throws JobLimitException {
        // Delegates to a static counter, so the limit covers every command that uses it;
        // RunAsyncJobFactoryCommand calls this before it builds a thread.
        SQRJobFactoryImpl.incrementJobCount();
    }

    /**
     * Should be called <strong>in pair</strong> with
     * <code>incrementJobCount()</code>
     */
    public void decrementJobCount() {
        SQRJobFactoryImpl.decrementJobCount();
    }
}

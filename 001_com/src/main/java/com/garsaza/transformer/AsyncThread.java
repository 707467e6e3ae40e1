package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseThread;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.bqservice.BQService;
import com.prilenor.one.services.bqservice.info.JobStatusTypeEnum;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.distribution.CreateInterestLogEntryCommand;
import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.ExtensionsVector;
import com.garsaza.transformer.distribution.NotificationFile;
import com.garsaza.transformer.distribution.NotificationFileVector;
import com.garsaza.transformer.distribution.NotificationProperties;
import com.garsaza.transformer.distribution.SchedulerLogEntry;
import com.garsaza.transformer.distribution.SendDistributionMessageCommand;
import com.garsaza.transformer.scheduling.DeleteTaskCommand;
import com.garsaza.transformer.scheduling.GetScheduledTaskCommand;
import com.garsaza.transformer.scheduling.ScheduledTask;
import com.garsaza.transformer.scheduling.Task;
import com.garsaza.transformer.scheduling.UpdateScheduleStatusCommand;
import com.garsaza.transformer.utils.ScheduleTaskUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/* this class represents an asynchronous process that may be executed by
   a user.  It runs the job command in its own thread and, when the job
   is done, updates the schedule status and sends out the notifications.
*/

public class AsyncThread
extends BaseThread
implements ThreadStateInf, CommonServiceThread
{
    /**
     * Read once when the class loads; Boolean.getBoolean is true only when the system property
     * async_verbose holds the text true, and it switches on all the System.out tracing in this
     * class.
     */
    private static boolean m_async_verbose = java.lang.Boolean.getBoolean("async_verbose");

    /**
     * Defaults to true when DISABLE_LOGFILE_ATTACHMENTS is unset, and Boolean.valueOf turns any
     * text other than true (any case) into false. setupMultiOutputNotification reads it to decide
     * whether a multi-cycle job whose cycles all succeeded gets attachments.
     */
    private static boolean m_disableLogFileAttach =
        Boolean.valueOf(System.getProperty("DISABLE_LOGFILE_ATTACHMENTS",
            "true")).booleanValue();

    /**
     * Snapshot of the creating thread's state, built in the constructor; it stays null when the
     * creating thread is not a TThread, because that cast failure is caught there.
     */
    private ThreadState m_state;

    private CommonServices m_common_services;
    /**
     * The job to run; run calls execute on it exactly once, and a ControlledContainer result
     * becomes the container the notifications describe.
     */
    private AsyncJobFactoryCommand m_command;
    /**
     * Built in the constructor; its execution method (0 or 1) selects the notification path in
     * sendNotifications and the cleanup in run, and threadShouldTerminate polls it for kill
     * requests.
     */
    private AsyncJobHandle m_async_handle;
    /**
     * Recurrence count, passed unchanged into the scheduler log entry and the interest log entry.
     */
    private int m_recurcount;
    /**
     * Schedule task id; when null, updateScheduleStatus sends nothing and the log entries build an
     * identifier from the handle instead. The e-mail builders call toString on it directly, so
     * e-mail destinations need it non-null.
     */
    private Identifier m_sched_task_id;
    /**
     * Carries the destinations in its header; the e-mail builders rewrite its subject and body in
     * place before it is submitted. When null, method 0 jobs send nothing.
     */
    private DistributionMessage m_message;
    /**
     * Used to form the links in the message body; the domain default is used when the constructor
     * gets null.
     */
    private WebsqribeServlet m_servlet;
    /**
     * Set through setScheduleName; it fills the default e-mail subject and the ftpSchedName
     * destination parameter.
     */
    private String m_schedule_name;

    /**
     * Created lazily by getAsyncThreadGroup as a child of the first caller's thread group and
     * named async.
     */
    private static ThreadGroup m_threadgroup;
    /**
     * One queue thread shared by every AsyncThread for scheduler log entries; volatile so that the
     * unlocked null check in sendBatchWebGarsazaNotifiaction sees an instance another thread built
     * in initSchedLogThread.
     */
    public static volatile ScheduleLogThread m_sched_log_thread = null;
    /**
     * Keys in the notification bundle: the subject template and the success and failure words
     * placed into its third slot.
     */
    public static final String m_SCHEDULE_SUBJECT = "scheduledJobSubject1";
    public static final String m_SCHED_SUBJ_SUCCESS_STATUS = "subjectSuccessStatus";
    public static final String m_SCHED_SUBJ_FAILURE_STATUS = "subjectFailureStatus";
    /**
     * Reusable command wrapper; run refreshes it with a DeleteTaskCommand before submitting it.
     */
    public com.garsaza.transformer.scheduling.AsyncCommand m_async_command = new com.garsaza.transformer.scheduling.AsyncCommand();

    /**
     * Only tasks with view type 3 get here through setTask; run deletes such a task after execute
     * returns normally.
     */
    private Task m_task;
    /**
     * Registered by the running job so killThread can stop it: the process is destroyed when set,
     * otherwise the BQ session is cancelled.
     */
    Process jobProcess = null;
    BQService bqService = null;
    Uuid sessionID = null;

    /**
     * Per-cycle outputs; when set, the cycle statuses decide success or failure and the e-mail
     * path pools attachments from every cycle.
     */
    Vector m_multi_job_outputs = null;
    /**
     * Maps a multi-cycle log file's client name to the name it is attached under; its keys also
     * decide which files isValidLogFile treats as log files.
     */
    HashMap m_multiCycleLogFileNames = null;

    /**
     * Keys for the killed text, the unknown-failure prefix and the failed-job template used by
     * getExceptionMessage and the failure body.
     */
    public static String m_JOB_FAILED_KILLED = "scheduledJobFailedJobKilled";
    public static String m_JOB_FAILED_UNKNOWN = "scheduledJobFailedUnknown";
    public static String m_SCHEDULEDTASK_FAILED = "scheduledJobFailed";

    /**
     * Filled on the first successful lookup in getMTSServerInstance and reused by every
     * AsyncThread afterwards.
     */
    private static MultiTypeServerInstance m_mts_server = null;
    
    /**
     * Block size in bytes for copying each file into the zip stream.
     */
    public static final int DATA_BLOCK_SIZE = 8192;
    
    /**
     * Image directory key handed to the delivery command; whichever e-mail builder runs last sets
     * it, and it stays null when no e-mail body was built.
     */
    private String m_notifDir = null;

    /**
     * Built from the user's e-mail extensions before dependent extensions are appended, so the
     * extension message reflects what the user entered; the multi-output path appends log file
     * extensions to it.
     */
    private ExtensionsVector m_userEnteredExtensions;

    /**
     * Bundle keys for the attachment names of the ordinary zip and the log-file zip.
     */
    private static final String m_ZIP_FILENAME = "zipFileName";
    private static final String m_LOGFILE_ZIP_FILENAME = "logFilesZipFileName";

    /**
     * Bundle key for the generic text used when a failed cycle's status has no string of its own.
     */
    private static final String m_BQY_ERROR_MSG = "bqyErrorMessage";
    
    /**
     * Monitor held while the shared schedule log thread is created.
     */
    private static Object lock = new Object();
    /* constructor */
    AsyncThread(CommonServices inServices,
                AsyncJobFactoryCommand inCommand,
		ThreadGroup inGroup, 
                String inExecID,
		int inMethod,
		int recurcount,
		Identifier scheduledID,
		DistributionMessage message,
		WebsqribeServlet servlet)
      throws TransformerException
    {
        // Places the thread in the given group under the execution id; the rest of the constructor
        // still runs on the creating thread.
        super(inGroup, inExecID);

	m_common_services = inServices;
	m_command = inCommand;
	m_recurcount = recurcount;
	m_sched_task_id = scheduledID;
	m_message = message;
	// A servlet passed in wins; otherwise the domain's default servlet is used.
	if (servlet != null)
	    m_servlet = servlet;
	else
	    m_servlet = m_common_services.getDomainProperties(
								).getWebsqribeServlet();
	
        m_state = null;

	// Copies id, user, state, host and application from the creating thread; if that thread is not
	// a TThread the cast fails, the trace is printed and m_state stays null.
	try {
            TThread thread = (TThread)Thread.currentThread();
            m_state = new ThreadState(
                m_common_services.getConfig().getIdentifier(),
                inExecID,
                m_common_services.getUser(),
                thread.threadState().getState(),
                thread.threadState().getHost(),
                thread.threadState().getApplicationID());

        } catch (Exception alwaysCaught) {
            alwaysCaught.printStackTrace();
        }
        
	// Folder recorded in the handle: the services' folder by default, replaced by the command's
	// own folder when a RunSQRProgramCommand or RunProgramCommand has one.
	String tempFolderID = m_common_services.getFolder(
				    ).getIdentifier().toString();

    	if (m_command instanceof RunSQRProgramCommand)
	{
	    if (((RunSQRProgramCommand)m_command).getFolder() != null)
		tempFolderID = ((RunSQRProgramCommand)m_command).getFolder().toString();
	}
    	else if (m_command instanceof RunProgramCommand)
	{
	    if (((RunProgramCommand)m_command).getFolder() != null)
		tempFolderID = ((RunProgramCommand)m_command).getFolder().toString();
	}
	
	/* create an asynchronous job handle */
	
	m_async_handle = new AsyncJobHandle(
			0,
			(m_common_services.getUser() != null) ? 
			    m_common_services.getUser().getMiniUser() : null,
			m_command.getClass().getName(),
			m_command.getProgramName(),
			m_command.getProgramUUID(),
			m_common_services.getConfig().getName(),
			inMethod,
			tempFolderID);
	
	// Starts the thread only after every field above is set, so run sees them complete; values set
	// later through setters are seen only if they arrive before run reads them.
	start();
    }

    /**
     * True when there are no domain properties, when the size is below the domain limit, or when
     * the limit is negative. Example: limit 1000 gives true for 999 and false for 1000; limit -1
     * gives true for any size. A failure reading the properties leaves it true.
     */
    private boolean attachmentFileSizeValid(long fileSize)
    {
    	boolean isValid = true;
    	try
    	{
	    DomainProperties domainProps = m_common_services.getDomainProperties();
	    if (domainProps != null)
	    {
		isValid = ((fileSize < domainProps.getMaxAttachmentSize()) ||
			(domainProps.getMaxAttachmentSize() < 0));
	    }
    	}
    	catch(Exception e)
    	{
    	    e.printStackTrace();
    	}
    	return isValid;
    }

    private void buildSubject(boolean fileValid)
    {
    	// A subject the user already set is kept; only a missing header, a null subject or an
    	// empty subject is replaced.
    	if ( (m_message.getHeader() == null) ||
    		(m_message.getHeader().getSubject() == null) ||
    		(m_message.getHeader().getSubject().equals("")) )
    	{
    	    // The placeholder in the third slot is overwritten below in both branches by the
    	    // localized success or failure word.
    	    Object[] params = { m_schedule_name,
	    			        m_command.getProgramName(), "Success/Failed" };
	    if (fileValid)
	    {
	         params[2] = CommonServices.getMessage("notification",
						  m_SCHED_SUBJ_SUCCESS_STATUS);

	    }
	    else
	    {
		params[2] = CommonServices.getMessage("notification",
						  m_SCHED_SUBJ_FAILURE_STATUS);
	    }
	    // Formats the subject template with schedule name, program name and status word and stores
	    // the result on the message.
	    m_message.setSubject(CommonServices.getMessage("notification",
						       m_SCHEDULE_SUBJECT,
						       params));
    	}
    }

    /**
     * Called from run's interrupt handler; it returns null and changes nothing.
     */
    static Transferable commandHalted(CommonServices inCS,
				      AsyncJobFactoryCommand inC) {
	return null;
    }

    /**
     * Always throws an InterruptedException with the message Killed.
     */
    static Transferable commandHalted()
	throws InterruptedException
    {
	throw new InterruptedException("Killed");
    }

    // zipMode: 1 zips all files, 2 the dependant files, 3 the BQY log files
    private NotificationFileVector createZip(NotificationFileVector files,
					     String protocol,
					     int zipMode)
        throws java.lang.Exception
    {
	// Result list; stays empty when the input is empty.
	NotificationFileVector fileVector = new NotificationFileVector();

	// Empty input returns here, before any temp file is created.
	int vectorSize = files.size();
    	if (vectorSize <= 0)
	    return fileVector;
	
	// Setup our Streams, etc.
    	FileOutputStream out = null;
    	ZipOutputStream zout = null;
    	BufferedInputStream bin = null;
	
	int bytes_read = 0;
	byte bytesToRead[] = null;

	    // Decides whether to zip at all: mode 1 with any files, mode 2 only when a dependent file
	    // exists, mode 3 always; every other case returns the input list itself.
	    if ( ((zipMode == 1) && (files.size() > 0)) ||
	        ((zipMode == 2) && (files.hasDependentFiles())) ||
	        (zipMode == 3) )
	    {
	        // The archive is written to a TRCP.tempFileName name in the configured temp directory,
	        // while the name recipients see comes from the message bundle.
	        String strTempFileName = TRCP.tempFileName();
	        String buffer = m_common_services.getConfig().getTempDirectory() +
			            File.separator + strTempFileName;	
            
            String zipFilename = null;
            
            // Log-file archives and other archives get different attachment names.
            if (zipMode == 3)
                zipFilename = CommonServices.getMessage("notification", m_LOGFILE_ZIP_FILENAME);
            else    
            	zipFilename = CommonServices.getMessage("notification", m_ZIP_FILENAME);
	        try 
	        {
	    	    // Open a stream to the filesystem we are going to ZIP
	    	    out = new FileOutputStream(buffer);
    	    	// Wrap it all up in a ZIP output stream
	    	    zout = new ZipOutputStream(out);
	    	    // Set compression method to DEFLATED
    	    	zout.setMethod(ZipOutputStream.DEFLATED);
	    	    // Iterate through the result file set & drop the matching files into an outgoing File
            	for (int x = 0; x < vectorSize; x++)
            	{
            	    NotificationFile tempNotifyFile = files.elementAt(x);
            	    String file = tempNotifyFile.getFilename();
            	    // Picks the entries for the archive: every file in mode 1, dependent files by
            	    // extension in mode 2, files flagged as BQY log files in mode 3.
            	    if ( (zipMode == 1) ||
                        ((zipMode == 2) && (isDependantFile(file))) ||
                        ((zipMode == 3) && (tempNotifyFile.isBQYLogFile())) )
            	    {
            	        //Get the inputstream of the individual file
            	        bin = new BufferedInputStream(tempNotifyFile.getFileResultInputStream().getStream());
            		    // Create a new Entry/Filename, and write it...
            		    zout.putNextEntry(new ZipEntry(file));
            		    // Transfer from in to out
            		    bytesToRead = new byte[DATA_BLOCK_SIZE];
            		    // Copies in 8192-byte blocks until read returns -1, writing only the
            		    // bytes_read bytes actually filled in each block.
            		    while ((bytes_read = bin.read(bytesToRead, 0, DATA_BLOCK_SIZE)) != -1)
            		    {
            		        zout.write(bytesToRead, 0, bytes_read);
            		    }
            		    // Flush our Output set...
            		    zout.flush();
            		    // Closing the entry finishes it before the next putNextEntry starts
            		    // another.
            		    zout.closeEntry();
            		    // Each input is closed after its copy and nulled so the error path below
            		    // does not close it a second time.
            		    bin.close();
            		    bin = null;
	    		   }
    	      	  }
    	          // Close the file streams
    	          if (zout !=null) 
                        zout.close();
                  // Both streams are closed before the length is read, so the size below is that
                  // of the finished archive.
                  if (out != null)
                        out.close();
    	          // Turn this File into the NotificationFile object
    	          NotificationFile tempNotificationFile = new NotificationFile();
    	          File tempFileHandle = new File(buffer);
    	          tempNotificationFile.setFileHandle(tempFileHandle);
    	          tempNotificationFile.setFileSize(tempFileHandle.length());
    	          // Wraps the temp file in a ResultInputStream with setOkToRename(true), giving
    	          // the archive the same stream interface as the original attachments.
    	          ResultInputStream ris = new ResultInputStream(tempFileHandle);
        	      ris.setOkToRename(true);
    	          tempNotificationFile.setFileResultInputStream(ris);
    	          // Send the name of the ZIP you created back...
    	          // Double check to make sure this is a non-empty file
    	          if (tempFileHandle.length() > 0)
    	          {
    	        	  // Only a non-empty archive is added to the result, under the bundle name and
    	        	  // tagged with the caller's protocol.
    	        	  tempNotificationFile.setFilename(zipFilename);
    	        	  tempNotificationFile.addDistributionType(protocol);
    	        	  fileVector.addElement(tempNotificationFile);
    	          }                    
            }
            catch (Exception f) 
            {
            	// On any failure the three streams are closed, each in its own try so one close
            	// error does not skip the rest; the partial archive is deleted and the exception
            	// is rethrown to the caller.
            	f.printStackTrace();
                try { if (bin != null) bin.close(); } catch (Exception closeError) {}
                try { if (zout != null) zout.close(); } catch (Exception closeError) {}
                try { if (out != null) out.close(); } catch (Exception closeError) {}
                new File(buffer).delete();
                throw (f);
            }
            // Add the non-dependant files next to the zip file 
            if (zipMode == 2 || zipMode == 3)
            {
            	// In mode 2 the non-dependent files, and in mode 3 the non-log files, go out
            	// unzipped after the zip, keeping their original order.
            	for (int i = 0; i < vectorSize; i++)
		        {
		            // Second pass keeps the files that were not zipped, so modes 2 and 3 return
		            // the archive first and the rest in input order. Example: A (dependent), B
		            // (not), C (dependent) in mode 2 give [zip of A and C, B].
		            String file = files.elementAt(i).getFilename();
        		    if (((zipMode == 2) && !isDependantFile(file)) ||
        		        ((zipMode == 3) && !files.elementAt(i).isBQYLogFile()))
        		    {
        		        fileVector.addElement(files.elementAt(i));
                	}
        		}
            }
	    }
	    else
	    {
		// No archive needed, so the caller gets the very vector it passed in.
		fileVector = files;
	    }
	return fileVector;
    }

    /**
     * Must be set before run reaches the status update and notifications for the cycle outputs to
     * be taken into account.
     */
    public void setMultiJobOutputs(Vector outputCycles) 
    {
    	 m_multi_job_outputs = outputCycles;
    }
    
    /**
     * Its keys also mark which client file names count as log files in isValidLogFile.
     */
    public void setMultiJobLogFileNames(HashMap multiCycleLogFileNames) 
    {
    	m_multiCycleLogFileNames = multiCycleLogFileNames;
    }

    private void distribute(
	ControlledContainer container,
	String containerID,
	String containerName,
	Exception exception)
        throws java.lang.Exception
    {
	// Walks the destinations once; each kind (smtp, schedulelog, ftp or outDirDistType) is handled
	// only for its first occurrence, and later duplicates are ignored.
	Enumeration list = m_message.getHeader().getDestinations();
	if (list != null)	{
	    	DistributionDestination destination = null;
	    	DistributionType distributionType   = null;
		boolean foundEmail = false;
		boolean foundFTP   = false;
		boolean foundSchedLog = false;
		NotificationFileVector email  = null;
		NotificationFileVector ftp    = null;
	    	NotificationFileVector result = new NotificationFileVector();
	    	ExtensionsVector vector = null;
	    	// Go through all the destinations
	    	while (list.hasMoreElements()) {
	    		destination = (DistributionDestination)list.nextElement();
	   		distributionType = destination.getDistributionType();
	  		// E-mail extensions arrive as a semicolon list, so pdf;html gives [pdf, html]; an
	  		// absent or empty list falls back to pdf alone.
	  		if (("smtp".equals(distributionType.getName())) &&
	       			(foundEmail == false)) {
			    vector = null;
			    Object obj = destination.getParameterValue(
                                "emailExtensions");
			    if (obj != null)
				vector = parseExtensionString(obj.toString());
			    if ( (vector == null) || (vector.size() == 0) ) {
			        vector = new ExtensionsVector();
			        vector.addElement("pdf");
    			    }
			    // Taken before dependent extensions are appended below, so the extension message
			    // lists only what the user entered.
			    m_userEnteredExtensions = new ExtensionsVector(vector);

			    obj = destination.getParameterValue(
                                "emailIncludeDependents");
			    // Dependent extensions are appended only when the flag is true and the user's list
			    // already holds a dependent extension.
			    if (obj != null && ((Boolean)obj).booleanValue()) {
				if (vector.hasDependantExtension()) {
				    for (int x = 0; x < FileExtension.getDependantFiles().length; x++) {
					vector.addElement(FileExtension.getDependantFiles()[x]);
				    }
				}
			    }
			    // Without the emailZipAttachment parameter the mode stays 0 and attachments go
			    // unzipped; only 1 and 2 lead to zipping in the single-output builder.
			    int zipMode = 0;

			    obj = destination.getParameterValue(
                                "emailZipAttachment");
			    if (obj != null)
				zipMode = ((Integer)obj).intValue();

			    // Returns the attachments to send, or null when there is neither a container nor
			    // an exception, or when the job failed and only a failure body is built.
			    email = setupEmailNotification(container,
				    exception,
				    vector,
				    zipMode);

			    foundEmail = true;
			} else if (("schedulelog".equals(distributionType.getName())) &&
		    			(foundSchedLog == false)) {

	                // Queues a scheduler log entry; this destination contributes no files to the
	                // delivery.
	                sendBatchWebGarsazaNotifiaction(containerID,
		                containerName,
		                exception);
			    foundSchedLog = true;
	        	} else if (("ftp".equals(distributionType.getName()) ||
	        			"outDirDistType".equals(distributionType.getName())) &&
		       		(foundFTP == false)) {
			    // FTP destinations need both ftpExtensions and ftpIncludeDependents parameters,
			    // since both values are used without a null check.
			    vector = parseExtensionString(
				    destination.getParameterValue("ftpExtensions").toString());

			    Boolean boolVal = (Boolean)destination.getParameterValue("ftpIncludeDependents");
			    //Check if the current schedule has any dependents included, if so, add the dependants files
			    //to the ftp process
			    if (boolVal.booleanValue()) {
				if (vector.hasDependantExtension()) {
				    for (int x = 0; x < FileExtension.getDependantFiles().length; x++) {
					vector.addElement(FileExtension.getDependantFiles()[x]);
				    }
				}
			    }
			    // Writes the schedule name into this destination's parameters before the files are
			    // gathered.
			    destination.setParameterValue(
			                                "ftpSchedName", m_schedule_name);
			    ftp = setupFtpNotification(container, vector);

			    foundFTP = true;
			}
		}
	    	// E-mail files first, then FTP files, go into the one list handed to the delivery
	    	// command.
	    	if (email != null) {
				for (int x = 0; x < email.size(); x++) {
				    result.addElement(email.elementAt(x));
				}
	    	}
	    	if (ftp != null) {
				for (int y = 0; y < ftp.size(); y++) {
				    result.addElement(ftp.elementAt(y));
				}
	    	}
		    // Owner and job name are set on the message just before it is submitted.
		    User user=m_common_services.getUser();
		    if (user!=null) {
			m_message.setSchedOwner(user.getName());
		    }
		    // Set the Job Name
		    m_message.setJobName(m_async_handle.getJobName());
       		    // Now, we can invoke the delivery agent...
		    SendDistributionMessageCommand sendMessageCommand = new SendDistributionMessageCommand(m_message, m_notifDir);
		    sendMessageCommand.setNotifFileVect(result);
		    // The delivery command carries the message, the combined file list and the image
		    // directory key last set by an e-mail builder.
		    m_common_services.submit(
		        sendMessageCommand,
		        getMTSServerInstance(m_common_services));
	    	// Once submit has returned, archives made by createZip are deleted from the temp
	    	// directory; files with isZipFile false are left alone.
	    	for (int y = 0; y < result.size(); y++) {
				if (result.elementAt(y).isZipFile()) {
				    File tempFile = result.elementAt(y).getFileHandle();
				    tempFile.delete();
				}
	    	}
	    }
    }

    private boolean domainEmailAttachments()
    {
	// Defaults to true when there are no domain properties or reading them fails.
	boolean attach = true;

	try {
	    DomainProperties domainProps = m_common_services.getDomainProperties();
	    if (domainProps != null)
            {
                attach = domainProps.areAttachmentsEnabled();
            }
	}
	catch(Exception e) {
	    e.printStackTrace();
	}
	return attach;

    }
    /* return the asynchronous job handle */
    AsyncJobHandle getAsyncHandle() {
        return m_async_handle;
    }

    /* return this threads thread group */
    static ThreadGroup getAsyncThreadGroup() {
        // The first caller's thread group becomes the parent of the shared async group.
        if (m_threadgroup == null) {
            m_threadgroup = new ThreadGroup(
                Thread.currentThread().getThreadGroup(),
                "async");
        }
        return m_threadgroup;
    }

    /* return all of the threads in this thread group */
    static AsyncThread[] getAsyncThreads() {
        ThreadGroup group = getAsyncThreadGroup();
        AsyncThread returnMe[] = null;
        boolean done = false;
        int arraySize;
        while (!done) {
            // Sized one above the active count because threads can start between the two calls;
            // enumerate returns how many it actually stored.
            arraySize = group.activeCount();
            Thread thread[] = new Thread[arraySize + 1];
            try {
                arraySize = group.enumerate(thread, true);
                done = true;
            } catch (Exception alwaysCaught) {
                continue;
            }
            // Sized by all threads found, so slots past asyncCount stay null when the group holds
            // other thread types; callers must skip nulls.
            returnMe = new AsyncThread[arraySize];
	    int asyncCount = 0;
            for (int i = 0; i < arraySize; i++) {
		if (thread[i] instanceof AsyncThread) {
		    returnMe[asyncCount++] = (AsyncThread)thread[i];
		}
            }
        }
        return returnMe;
    }

    public CommonServices getCommonServices() {
        return m_common_services;
    }

    public UserContext getContext() {
	return m_common_services.getContext();
    }

    private static String getExceptionMessage(Exception exception) {
	String str = null;

	/* if an SQRException occurs, then we need to access the
		parameters in the exception to get the message out */

	if (exception instanceof SQRException) {
	   // An SQRException's text comes wholly from its error key and parameters, with no failure
	   // prefix.
	   ArrayList params = ((BaseException)exception).getParameters();
	   str = CommonServices.getErrorMessageInternal(
		    ((BaseException)exception).getErrorKey(),
		    params.toArray());
	}

	/* InterruptedException and InterruptedIOExceptions can
		occur when the user stops the job. We need
		to communicate that to the user by an informational
		message instead of an error message like "null" or
		"Broken pipe" */
	else if ((exception instanceof InterruptedException) ||
		 (exception instanceof InterruptedIOException)) {
	    // A stopped job reports the localized killed text instead of raw exception text.
	    str = CommonServices.getMessage("notification",
					    m_JOB_FAILED_KILLED);
	}
	// for an unexpected BaseException
	else if (exception instanceof BaseException) {
	    // Any other BaseException gets the unknown-failure prefix followed by its resolved error
	    // text.
	    ArrayList params = ((BaseException)exception).getParameters();
	    str = CommonServices.getMessage("notification",
					    m_JOB_FAILED_UNKNOWN) +
		CommonServices.getErrorMessageInternal(
		    ((BaseException)exception).getErrorKey(),
		    params.toArray());
	}
	// all other exceptions
	else {
	    // Every other exception appends getMessage to the prefix; a null message is concatenated
	    // as the text null.
	    str = CommonServices.getMessage("notification",
					    m_JOB_FAILED_UNKNOWN) +
		exception.getMessage();
	}
	return str;
    }

    /* return the instance of the MultiTypeService */
    private static MultiTypeServerInstance getMTSServerInstance(
					   CommonServices commons)
        throws TransformerException
    {
	// Returns the cached instance once one has been found; otherwise the name server is asked for
	// all service agent instances.
	if (m_mts_server != null)
	    return m_mts_server;

	// look for the first MultiTypeServer among the service agent instances
	ListServiceAgentInstancesCommand command = new ListServiceAgentInstancesCommand();
	ResultVector vect = (ResultVector)commons.submit(command, 
							    CommonServices.getNameServerInstance());
	// The first MultiTypeServerInstance in list order is cached and returned; when none is present
	// a TransformerException with the missing-server key is thrown.
	for (int x = 0; x < vect.size(); x++)
	{
	    ServiceAgentInstance instance = (ServiceAgentInstance)vect.elementAt(x);
	    if ( instance instanceof MultiTypeServerInstance )
	    {
		m_mts_server = (MultiTypeServerInstance)instance;
		return m_mts_server;
	    }
	}
	throw new TransformerException("ErrorMessages", ErrorMessages.m_MULTITYPE_SERVER_MISSING, new Object[0]);
    }

    public String getScheduleName() {
	return m_schedule_name;
    }

    /* return the AsyncThread that has this Identifier */
    static AsyncThread getThreadByHandle(AsyncHandle handle) {
        ThreadGroup group = getAsyncThreadGroup();
        boolean done = false;
        int arraySize;
        while (!done) {
            arraySize = group.activeCount();
            Thread thread[] = new Thread[arraySize + 1];
            try {
                arraySize = group.enumerate(thread, true);
                done = true;
            } catch (Exception alwaysCaught) {
                continue;
            }
            for (int i = 0; i < arraySize; i++) {
                // Unfilled array slots are skipped.
                if (thread[i] == null) {
                    continue;
                }
		// Threads that are not AsyncThreads fail the cast and are skipped; the first thread whose
		// handle equals the given one is returned, and null when none matches.
		try {
		    AsyncThread returnMe = (AsyncThread)thread[i];
		    if (returnMe.getAsyncHandle().equals(handle)) {
			return returnMe;
		    }
		} catch (ClassCastException alwaysCaught) {
		}
            }
        }
        return null;
    }

    // is this an async thread
    public static boolean isAsyncThread() {
	// True only when called from inside an AsyncThread, such as from code run by the job command.
	if (Thread.currentThread() instanceof AsyncThread)
	    return true;
	return false;
    }

    private boolean isDependantFile(String file)
    {
        String[] dependant_files = FileExtension.getDependantFiles();
        // Compares the lowercased last dot-separated part of the name with each dependent
        // extension as stored, so Report.CSS is compared as css.
        String extension = parseFileExtension(file);
    	boolean isDependantFile = false;
    	// Stops at the first match.
    	for(int i = 0; i < dependant_files.length && !isDependantFile; i++)
    	{
    	    if(extension.toLowerCase().equals(dependant_files[i]))
    	    {
    	    	    isDependantFile = true;
    	    }
    	}
    	return isDependantFile;
    }

    /* 
       used for canceling jobs.  
    */
    public void setJobProcess(Process inProcess)
    { 
	jobProcess = inProcess; 
    }

    public void setBQYJobInfo(BQService service, Uuid session)    
    { 
        bqService = service;
        sessionID = session; 
    }

    /* kill the thread */
    void killThread() {
	// A registered SQR process is destroyed; otherwise a registered BQ session gets a cancel
	// request, whose failure is only logged. Both references are cleared so a second kill does not
	// repeat the call.
	if (jobProcess != null) {
        if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
            DebugLog.JOB_SERVICE.debug("Cancel sqr job request received, destroy call will be issued");
        }
		jobProcess.destroy();
		jobProcess = null;  
	} else if ((bqService != null && sessionID != null)){
			try {
			    if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
		            DebugLog.JOB_SERVICE.debug("Cancel BQY job received, sending cancel job request to BI Service");
		        }
				bqService.cancelRequest(sessionID);
			} catch( Exception se ) {
			    m_common_services.log(se);
			}
			bqService = null;
			sessionID = null;
		}
	// The handle's killThread is called in every case; run checks the handle through
	// threadShouldTerminate after execute returns.
	getAsyncHandle().killThread();
    }


    private ExtensionsVector parseExtensionString(String inString) {
        // Splits on semicolons and drops empty pieces: a;;b gives [a, b], and an empty string
        // gives an empty vector.
        ExtensionsVector vector = new ExtensionsVector();
        StringTokenizer tokens = new StringTokenizer(inString,";");
        while (tokens.hasMoreTokens()) {
            vector.addElement(tokens.nextToken());
        }
        return vector;
    }

    private String parseFileExtension(String filename) {
        // Keeps the last dot-separated token: a.b.pdf gives pdf, a name without a dot gives the
        // whole name, and an empty or all-dot name gives null.
        StringTokenizer tokens = new StringTokenizer(filename, ".");
        String token = null;
        while (tokens.hasMoreTokens()) {
            token = tokens.nextToken();
        }
        return token;
    }

    /* gets called to execute a command within a thread */
    public void run() {
	// Outcome holders read in finally: a container on success, an exception on failure. Both stay
	// null when execute returns null or something that is not a ControlledContainer.
	Exception mailThrowable = null;
	ControlledContainer mailContainer = null;
	Transferable transferable = null;
	try {
       	    // Starts the job-service logging context for this thread before the command runs.
       	    ServiceLoggingContext.startThread(m_common_services.getConfig(),
 					     OriginatorType.JOB_SERVICE);
	    if (m_async_verbose) {
		System.out.println("ASYNC_THREAD: ====== Executing " +
					m_command);
		if (m_command != null) {
			((Command)m_command).print();
		}
	    }
	    // Runs the job on this thread; the check after it turns a kill request that arrived during
	    // execution into an InterruptedException, so the job is reported as killed even when
	    // execute returned normally.
	    transferable = m_command.execute(m_common_services);
	    if (threadShouldTerminate())
		throw new InterruptedException("Killed");

	    if (m_async_verbose) {
		System.out.println("ASYNC_THREAD: ====== Completed Executing " +
					m_command);
		if (transferable != null) {
			transferable.print();
		}
	    }
	    //Delete the task for Immediate execution
        try
        {
            // Only a task kept by setTask is deleted; a failed deletion is logged and does not
            // keep the notifications from going out.
            if(m_task != null) 
            {
                m_async_command.refresh(new DeleteTaskCommand(m_task));
                m_common_services.submit(
                    m_async_command,
                    getMTSServerInstance(m_common_services));
            }
		}
		catch (Exception e)
		{
		    m_common_services.log(e);
		}
	    // A result that is not a container leaves mailContainer null, and the cast error is only
	    // printed.
	    try {
		mailContainer = (ControlledContainer)transferable;
	    } catch (Exception alwaysCaught) {
			alwaysCaught.printStackTrace();
		    }

	} catch (InterruptedException e) {
	    // INTERRUPTED EXCEPTION!!!
	    mailThrowable = e;
	    // reset the state
	    commandHalted(m_common_services, m_command);
	    // log the problem
	    m_common_services.log(e);
	} catch (Exception error) {
	    // UNEXPECTED EXCEPTION!!!
	    error.printStackTrace();
	    // Any other failure is kept so the notifications report it as a failed run.
	    mailThrowable = error;
	    // log the problem
	    m_common_services.log(error);
	} finally {
	    // try it to decrement the job and do nothing if it fails
            if (m_command instanceof JobLimitInf) {
                ((JobLimitInf)m_command).decrementJobCount();
            }
            // Status update and notifications share one try, so an exception from either is logged
            // and the client release below still happens.
            try {
         		/*
         		Updating the status of the task[intermediate schedule] based on the status of job
        		0 is success, 1 is error, 2 is killed.
         		*/
        		updateScheduleStatus(mailContainer, mailThrowable);
        		
            sendNotifications(mailContainer,mailThrowable);
            
            } catch (Exception e) {
			    if (m_async_verbose) {
				e.printStackTrace();
				System.out.println("ASYNC_THREAD: sendNotifications() threw an exception");
			    }
			    m_common_services.log(e);
            }
                   
            // Only method 0 jobs release the client and clear the user context, and only after the
            // notifications were built with that context still in place.
            if (m_async_handle.getExecutionMethod() == 0) {
                // release the client and reset the user context
                releaseClient();

        		m_common_services.setContext(new UserContext(null));
            }
	}
    }
    
    private void updateScheduleStatus(ControlledContainer mailContainer,
    		  Exception mailThrowable)
    {
    	// Nothing is sent when both are null, that is when the job returned no container and
    	// raised nothing.
    	if (mailContainer != null || mailThrowable !=null)
        {
            if (m_sched_task_id != null)
            {
            	// A container gives 0 unless a multi-cycle job has a failed cycle, whose status
            	// value is sent instead; an exception gives 2 for interruptions and 1 otherwise.
            	int status = 0;
            	if (mailContainer != null)
            	{
            	    if (m_multi_job_outputs != null)
            	    {
            	    	status = getMultiOutputStatus();
            	    	if (status != 0)
            	    	{
                            DebugLog.JOB_SERVICE.debug("schedule status is not sucessfull"+status);
            	    	}
            	    }
            	}
            	else
            	{
                    if ((mailThrowable instanceof InterruptedException)  ||
                    (mailThrowable instanceof InterruptedIOException))
                    {
                	status = 2;
                    }
                    else
            		    status = 1;
            	}

        		// A failed update is logged as a warning and does not stop the notifications that
        		// follow.
        		try {
            		UpdateScheduleStatusCommand  cmd = new UpdateScheduleStatusCommand
        				(m_sched_task_id.toString(), status);
            		m_common_services.submit(cmd, getMTSServerInstance(m_common_services));
        		} catch (Exception e) {
        		DebugLog.JOB_SERVICE.debug("UpdateScheduleStatusCommand Failed "+e.getMessage());
        		m_common_services.logWarning("UpdateScheduleStatusCommand Failed "+e.getMessage());
        		}
            }
        }    
    }

    private void sendNotifications(ControlledContainer mailContainer,Exception mailThrowable) throws Exception
    {
        if (m_async_verbose) {
        System.out.println("ASYNC_THREAD: sendNotifications() called");
        }
        DebugLog.JOB_SERVICE.debug("ASYNC_THREAD: sendNotifications() called");
        
        String outputIdString = null;
        String outputNameString = null;

        // Id and name stay null for a failed job.
        if (mailContainer != null) 
        {
            outputIdString = (mailContainer.getIdentifier()).toString();
            outputNameString = mailContainer.getName();
        }  
        // Method 1 logs an interest entry; method 0 distributes through the message's destinations
        // when a message exists; any other value only dumps a stack trace.
        if (m_async_handle.getExecutionMethod() == 1)
        {
            sendWebsqribeNotification(outputIdString,
                outputNameString, 
                mailThrowable);
        }
        else if (m_async_handle.getExecutionMethod() == 0)
        {
        	if (m_message != null)
                distribute(mailContainer, outputIdString, outputNameString, mailThrowable);
        }
        else
        {
            // something is terribly wrong.
            Thread.dumpStack();
        }        
    }

    private int getMultiOutputStatus()
    {
    	int status = 0;
    	MiniBrioQueryOutputCollection cycle;
        //check the status of all the cycles,
        //if any of them failed, return the status of the first failed one
        if (m_multi_job_outputs != null)
        {
        int size = m_multi_job_outputs.size();
        // Returns the first non-zero cycle status in list order, or 0 when every cycle reports 0.
        // Example: statuses 0, 1, 2 give 1.
        for (int i = 0; i< size; i++)
        {
            JobStatusTypeEnum cycleStatus = null;
            cycle = (MiniBrioQueryOutputCollection)m_multi_job_outputs.get(i);
            cycleStatus = cycle.getJobStatus();
            if (cycleStatus.value() != 0)
            {
                DebugLog.JOB_SERVICE.debug("getMultiOutputStatus: found a failed cycle with status"
                	    + cycleStatus.value());
                status = cycleStatus.value();
            	break;
            }
        }
        }
    	return status;
    }
    
    private String  checkForMultiOutputStatus()
    {
    	String exString = null;
    	
    	// Returns null when every cycle succeeded; otherwise the status string, falling back to
    	// the bqyErrorMessage text and then to a fixed English sentence.
    	int status = getMultiOutputStatus();
    	
    	if (status != 0)
    	{
    	    exString = ScheduleTaskUtil.getStatusString(status);

            //in case we were not able to determine the exact exception
            //we can just say, we encountered an exception.
            DebugLog.JOB_SERVICE.debug("exception retrieved from the notificationproperties is-"
                	+ exString);
                
            if (exString == null)
            {
            	exString = CommonServices.getMessage("notification", m_BQY_ERROR_MSG);
                
                DebugLog.JOB_SERVICE.debug("Could not find exact exception, using generic exception-"
                            + exString);
            }
            
            //just to get around null-pointer exception in case the error message is not defined in properties.
            if (exString == null)
            {
                //just write a very generic message
                exString = "Execution of one or more cycles of the job failed";
            }
            
    	}
    	return exString;
    }
    
    private void sendBatchWebGarsazaNotifiaction(String inID, 
						String inName,
						Exception inThrby) 
	throws Exception
    {
	if (m_async_verbose) {
	    System.out.println("ASYNC_THREAD: sendBatchWebGarsazaNotifiaction() called");
	}
	String exString = null;
	// Get an exception string, if one exists
	if (inThrby != null) {
	    exString = AsyncThread.getExceptionMessage(
		inThrby);
	}
	else {
		if (m_multi_job_outputs != null)
	    	exString = checkForMultiOutputStatus();
	}
    boolean jobFailed = false;
    if(exString != null)
    {
    	jobFailed = true;
    }
    
	// Get the identifier
	Identifier identifier;

	// Jobs not tied to a schedule task use an identifier built from the handle id.
	if (m_sched_task_id != null)
	    identifier = m_sched_task_id;
	else
	    identifier = new Identifier(m_async_handle.getHandleID());

	// get info about the scheduled task
	ScheduledTask scheduledTask = null;

	// The task is fetched only for its name; a null result leaves the name null in the entry.
	GetScheduledTaskCommand cmd = new GetScheduledTaskCommand(
	    identifier.toString());
	scheduledTask = (ScheduledTask)m_common_services.submit(
	    cmd, 
	    getMTSServerInstance(m_common_services));

	String taskName = null;
	if (scheduledTask != null)
	    taskName = scheduledTask.getName();
	// Start time comes from the handle and end time is now; the remaining literal arguments are
	// passed as they stand.
	SchedulerLogEntry logEntry = new SchedulerLogEntry(
	    null,
	    m_async_handle.getStartDateTime(), 
	    new Date(), 
	    m_recurcount,
	    m_async_handle.getMiniUser(), 
	    1, 
	    false, 
	    false,
	    identifier.toString(), 
	    inID, 
	    taskName,
	    inName,
	    m_async_handle.getJobName(),
	    exString,
	    jobFailed);

        // every scheduler log entry gets a generated identifier
        logEntry.setIdentifier(m_common_services.generateIdentifier());
        
        // create sched_log_thread
        if (m_sched_log_thread == null)
            initSchedLogThread(); 

        // add entry to thread queue
        m_sched_log_thread.addToQueue(logEntry);

        // At this point the entry is only queued; this method does not wait for the log thread.
        DebugLog.JOB_SERVICE.debug("ASYNC_THREAD: sendBatchWebGarsazaNotifiaction() Added SchedulerLogEntry object to ScheduleLogThread Queue");
	if (m_async_verbose) 
        System.out.println("ASYNC_THREAD: sendBatchWebGarsazaNotifiaction() Added SchedulerLogEntry object to ScheduleLogThread Queue");	        
    }
    
    private void initSchedLogThread() 
    {
        //ensure only one instance of this thread is created
        synchronized (lock)
        {
            // Checked again inside the lock so two threads that both passed the outer check create
            // only one instance; the volatile field then publishes it.
            if (m_sched_log_thread == null)
            {
                m_sched_log_thread = new ScheduleLogThread(m_common_services);
            }
        }    
    }


    private void sendWebsqribeNotification(String inID, 
					   String inName, 
					   Exception inThrby) 
	throws Exception
    {
	if (m_async_verbose) {
	    System.out.println("ASYNC_THREAD: sendWebsqribeNotification() called");
	}
	String exString = null;
	// Get an exception string, if one exists
	if (inThrby != null) {
	    exString = AsyncThread.getExceptionMessage(
		inThrby);
	}
	else {
		if (m_multi_job_outputs != null)
	    	exString = checkForMultiOutputStatus();
	}
	CreateInterestLogEntryCommand command;
	if (m_async_verbose) {
	    System.out.println("ASYNC_THREAD: CreateInterestLogEntryCommand()");
	    m_async_handle.print();
	    System.out.println("output_id\t\t = " + inID);
	    System.out.println("output_name\t = " + inName);
	    System.out.println("exception_string = " + exString);
	    System.out.println("m_sched_task_id  = " + (m_sched_task_id != null ?
		m_sched_task_id : new Identifier(m_async_handle.getHandleID())));
	}
	// Without a schedule task the entry is keyed by an identifier built from the job UUID.
	command = new CreateInterestLogEntryCommand(
	    m_async_handle,
	    new Date(),
	    inID,
	    inName,
	    m_recurcount,
	    exString,
	    (m_sched_task_id != null) ? 
		m_sched_task_id : new Identifier(m_async_handle.getJobUUID()));
	// Submitted to the MultiTypeServer; an exception here propagates to run, which logs it.
	m_common_services.submit(command, getMTSServerInstance(m_common_services));
	if (m_async_verbose) {
	    System.out.println("ASYNC_THREAD: Successfully executed CreateInterestLogEntryCommand");
	}
    }

    public void setScheduleName(String inName) {
	m_schedule_name = inName;
	// Keeps the handle's schedule name in step with this thread's.
	if (m_async_handle != null) {
	    m_async_handle.setScheduleName(inName);
	}
    }


    /**
     * Gathers the container's e-mail attachments whose extensions match, applies the domain size
     * limit before and after zipping, then builds the success body with links and the attachment
     * status. Returns the attachment list, which may be empty.
     */
    private NotificationFileVector setupEmailNotification(
	ControlledContainer inContainer,
	ExtensionsVector extensions,
	int zipFlags)
        throws java.lang.Exception
    {
	// attachment_status tells whether an attachment was sent:
	//		 2	-  no domain attachment allowed
	//		-1	-  user indicated no attachment
	//		 1	-  file too large, according to domain
	//		 0	-  attachment requested
	int attachment_status = 0;

	// Every extension seen is recorded, matched or not, for the extension message.
	ExtensionsVector extensionNames = new ExtensionsVector();
	NotificationFileVector attachments = new NotificationFileVector();
	ResultInputStream stream = null;
    String file = null;
    long totalFileSizeBytes = 0;
    long fileSizeBytes = 0;
	boolean attachable = false;
	
	// Attachments are gathered only when the message asks for them and the domain allows them; the
	// two else branches record which of the two was missing.
	if (m_message.isAttachmentRequested() && domainEmailAttachments())
	{
	    try {
		// The container is treated as a DistributionFile; any failure inside this try is printed,
		// and the attachments gathered so far are kept.
		DistributionFile distributionFile = (DistributionFile)inContainer;
		Vector vect = null;
		vect = distributionFile.getMultiEmailAttachments();
		String extension;
		if ( vect != null) {
		    for (int i = 0; i < vect.size(); i++) {
			// Mini versions take the id from their versionable container and the client file name;
			// micro versions take them from the container version and its name.
			if (vect.elementAt(i) instanceof MiniDataContainerVersion) {
			    Identifier identifier = ((ControlledContainer) ((MiniDataContainerVersion) vect.elementAt(i)).getVersionable()).
				getIdentifier();
			    file = ((MiniDataContainerVersion) vect.elementAt(i)).getClientFileName();
			    extension = parseFileExtension(file);
			    extensionNames.addElement(extension);
			    // Size is counted and data fetched only for files whose extension matches the
			    // list.
			    if (extensions.isValidExtension(extension)) {
					fileSizeBytes = ((MiniDataContainerVersion) vect.elementAt(i)).getFileSize();
					totalFileSizeBytes += fileSizeBytes;
					stream = (ResultInputStream) m_common_services.
				            submitAsClient
				            (new GetDataCommand(identifier.toString()),
				            m_common_services.getConfig().getRepositoryInstance());
					attachable = true;
        		} else {
        		    attachable = false;
        		}
	    		} else if (vect.elementAt(i) instanceof MicroDataContainerVersion) {
	    		    Identifier identifier =
	    			((MicroDataContainerVersion)vect.elementAt(i)).getCVersion().getIdentifier();
	    		    file = ((MicroDataContainerVersion)vect.elementAt(i)).getName();
	    		    extension = parseFileExtension(file);
	    		    extensionNames.addElement(extension);
	    		    if (extensions.isValidExtension(extension)) {
						stream = (ResultInputStream)m_common_services.submitAsClient(
		    			    new GetDataCommand(identifier.toString()),
				            m_common_services.getConfig().getRepositoryInstance());
						fileSizeBytes = ((MicroDataContainerVersion)vect.elementAt(i)).getFileSize();
						totalFileSizeBytes += fileSizeBytes;
							attachable = true;
		    	    } else {
		    		attachable = false;
		    	    }
		    	}
		    	if (attachable) 
		    	{
				// Each attachment is tagged smtp and carries its own size, which the size checks
				// and createZip later use.
				NotificationFile attachFile = new NotificationFile(stream, 
								       file,
								       "smtp");
				attachFile.setFileSize(fileSizeBytes);
				attachments.addElement(attachFile);
	        	if (m_async_verbose) {
				    System.out.println("ASYNC_THREAD: Attaching " + file + " to the email");
	        	}
			}
		    }
		    // Unzipped mail (flag 0) over the limit loses every attachment and gets status 1.
		    // Example: limit 1000 with files of 600 and 500 totals 1100, so nothing is attached.
		    // With flag 1 or 2 the limit is checked on the zipped size instead.
		    if (!attachmentFileSizeValid(totalFileSizeBytes) && zipFlags == 0)
		    {
		    	if (m_async_verbose)
		    	{
	    		    System.out.println("ASYNC_THREAD: No email attachment because attachment is too big.");
	    		}
	    		attachments.removeAllElements();
			attachment_status = 1;
		    }
		    else
		    {
		    	if (zipFlags == 1 || zipFlags == 2)
		    	{
		    		// Check the size of the attachment by looking at the size of the ZIP file
		    		if (attachments.size() > 0) {
					    // createZip may return an archive alone, an archive plus the non-dependent
					    // files, or the input itself when mode 2 finds no dependents; the total is
					    // recomputed over whatever comes back.
					    attachments = createZip(attachments, "smtp", zipFlags);
					}
		    		
					totalFileSizeBytes = 0;
		    		
					for (int x = 0; x < attachments.size(); x++)
		    		{
						NotificationFile tempOutFile = attachments.elementAt(x);
						totalFileSizeBytes += tempOutFile.getFileSize();
		    		}
		    		
					// Still over the limit after zipping drops everything and sets status 1.
					if (!attachmentFileSizeValid(totalFileSizeBytes))
					{
						if (m_async_verbose) 
			    			System.out.println("ASYNC_THREAD: No email attachment because attachment is too big.");
						attachments.removeAllElements();
						attachment_status = 1;
					}
		    	}
		    }
		}
	    } catch (Exception e) {
		// An attachment error does not stop the mail; it goes out with whatever was gathered
		// before the error.
		e.printStackTrace();
	    }
	}
	else if (!m_message.isAttachmentRequested())
	{
	    // No attachment since user did not request it
	    attachment_status = -1;
	    if (m_async_verbose)
	    	System.out.println("ASYNC_THREAD: No e-mail attachment since ATTACHMENT_NOT_REQUESTED in distribution message");
	}
	else if (!domainEmailAttachments())
	{
	    // No attachment as domain does not allow attachment
	    attachment_status = 2;
	    if (m_async_verbose)
	    	System.out.println("ASYNC_THREAD: No e-mail attachment since ATTACHMENT_NOT_ALLOWED in RM domain");
	}
	// The body is rebuilt from the success notification template and image directory.
	m_message.init(NotificationProperties.getSchedJobNotificationFileName(),
	    NotificationProperties.getSchedJobImageDir());

	// The output container's path, the first element of the result, is used for the links; the
	// schedule task id is needed here as well.
	ResultVector pathNameResult = (ResultVector)m_common_services.submit(
	    new GetContainerPathNameCommand(inContainer.getIdentifier().toString()),
	    m_common_services.getConfig().getRepositoryInstance());

	    m_message.formAllSmartCuts(
			       (ContainerPathName)pathNameResult.elementAt(0),
			       m_servlet,
			       inContainer.getIdentifier().toString(),
			       m_sched_task_id.toString(),
			       4,
			       attachment_status, 
                           m_common_services.getDomainProperties().getWebProtocol());

	// The extension message is added only when attachments were both requested and allowed,
	// comparing the entered extensions with those found.
	if (m_message.isAttachmentRequested() && domainEmailAttachments()) {
	    m_message.formExtensionMessage(m_userEnteredExtensions, extensionNames);
	}
	m_message.end();
	m_message.putBodyIntoUserDefinedData();
	// image dir passed on with the distribution message
	m_notifDir = "schedJobNotificationImageDir";
        
	// By now m_notifDir names the success image directory for the delivery command.
	return attachments;    
    }

	/**
	 * Routes a failed job to the failure body, a multi-cycle job to its own builder, and any other
	 * success to the single-output builder after setting a success subject. Returns null when no
	 * mail is built or the job failed.
	 */
	private NotificationFileVector setupEmailNotification(ControlledContainer inContainer,
				    Exception inThrby,
                    ExtensionsVector extensions,
                    int zipMode)
        throws java.lang.Exception
    {
	NotificationFileVector nfv = null;

	if (m_async_verbose) {
	    System.out.println("ASYNC_THREAD: sendEmailNotification() called");
	}
	// With neither a result nor an error, nothing is prepared and the message stays as it was.
	if ((inContainer == null) && (inThrby == null)) {
	    if (m_async_verbose) {
		System.out.println("ASYNC_THREAD: sendEmailNotification() no email to send");
	    }
	} else {
	    if (inContainer != null) {
		if (m_async_verbose) {
		    System.out.println("ASYNC_THREAD: Sending e-mail notification (successful job run)");
		}
		
		if (m_multi_job_outputs != null)
		{
		    nfv = setupMultiOutputNotification(inContainer, 
		                                       extensions, 
		                                       zipMode);
		}
		else
		{
		    // Otherwise, a file was retrieved OK
		    buildSubject(true);
		    nfv = setupEmailNotification(inContainer, extensions, zipMode);
		}
	    } else {
		if (m_async_verbose) {
		    System.out.println("ASYNC_THREAD: Sending e-mail notification (unsuccessful job run)");
		}
		buildSubject(false);
		setupEmailNotification(inThrby);
	    }
	}
	return nfv;
    }
    
    /**
     * Builds the mail for a multi-cycle job: subject from the combined cycle status, attachments
     * pooled from every cycle with log files renamed and zipped, then either the failure body or
     * the success body.
     */
    private NotificationFileVector setupMultiOutputNotification(
            ControlledContainer inContainer,
            ExtensionsVector extensions,
            int zipMode) 
        throws java.lang.Exception {
		
    	//first check the status of all the cycles,
        //if any of them failed, a failed notification is sent
    	String cycleStatus = checkForMultiOutputStatus();
        NotificationFileVector nfv = new NotificationFileVector();
        ExtensionsVector extensionNames = new ExtensionsVector();
        if (DebugLog.JOB_SERVICE.isDebugEnabled())
        {
            DebugLog.JOB_SERVICE.debug("setupMultiOutputNotification called for " + inContainer.getName());
        }
        
        // A failed cycle gives the failure subject even though a container exists.
        if (cycleStatus != null)
        {
            DebugLog.JOB_SERVICE.debug("setupMultiOutputNotification:build failed subject");
            buildSubject(false);
        }
        else //otherwise use attachments for success subject status
        {
            DebugLog.JOB_SERVICE.debug("setupMultiOutputNotification:build success subject");
            buildSubject(true);
        }
        
        if (domainEmailAttachments()) {
            DebugLog.JOB_SERVICE.debug("setupMultiOutputNotification:domain supports attachments");
            //attachments are processed for failed cycles, and for successful ones
            //unless the system property DISABLE_LOGFILE_ATTACHMENTS is set.
            if (cycleStatus != null || cycleStatus == null && !m_disableLogFileAttach) {
                DebugLog.JOB_SERVICE.debug("setupMultiOutputNotification:processing attachments");
                Vector attachments = new Vector();
                long totalFileSizeBytes = 0;
                int size = m_multi_job_outputs.size();
                for (int i = 0; i< size; i++) {
                    // Every cycle is cast to DistributionFile and its e-mail attachments are
                    // pooled in cycle order.
                    DistributionFile cycle = (DistributionFile) m_multi_job_outputs.get(i);
                    attachments.addAll(cycle.getMultiEmailAttachments());
                }
                for (int i = 0; i< attachments.size(); i++) {
                    boolean attachable = false;
                    ResultInputStream stream = null;
                    String file = null;
                    long fileSizeBytes = 0;
                    boolean bqyLogFile = false;
                    // Only MiniDataContainerVersion entries can be attached on this path; others
                    // stay unattached.
                    if (attachments.elementAt(i) instanceof MiniDataContainerVersion) {
                        Identifier identifier = ((ControlledContainer) ((MiniDataContainerVersion) attachments.elementAt(i)).getVersionable()).
                            getIdentifier();
                        String clientFileName =
                                ((MiniDataContainerVersion) attachments.elementAt(i)).getClientFileName();
                        String extension = parseFileExtension(clientFileName);
                        extensionNames.addElement(extension);
                        // We will always include all the bqy log files.
                        if (isValidLogFile(clientFileName)) {
                            DebugLog.JOB_SERVICE.debug("setupMultiOutputNotification:found valid logfile to attach" + clientFileName);
                            m_userEnteredExtensions.addElement(extension);
                            //use the log file name that carries the cycle name
                            file = (String)m_multiCycleLogFileNames.get(clientFileName);
                            fileSizeBytes =
                                    ((MiniDataContainerVersion)attachments.elementAt(i)).getFileSize();
                            totalFileSizeBytes += fileSizeBytes;
                            DebugLog.JOB_SERVICE.debug("setupMultiOutputNotification:modifed log file name with cycle name to:" + file);
                            stream = 
                                    (ResultInputStream)
                                            m_common_services.submitAsClient
                                            (new GetDataCommand(identifier.toString()),
                                            m_common_services.getConfig().getRepositoryInstance());
                            // marked so that it gets into the zip of log files later
                            bqyLogFile = true;
                            attachable = true;
                        } 
                        else if (extensions.isValidExtension(extension)) {
                            //a regular cycle output file keeps its filename
                            file = clientFileName;
                            fileSizeBytes =
                                    ((MiniDataContainerVersion)attachments.elementAt(i)).getFileSize();
                            totalFileSizeBytes += fileSizeBytes;
                            stream = 
                                    (ResultInputStream)
                                            m_common_services.submitAsClient
                                            (new GetDataCommand(identifier.toString()),
                                             m_common_services.getConfig().getRepositoryInstance());
                            attachable = true;
                        } 
                        else {
                            attachable = false;
                        }
                    }
                    if (attachable) {
                        NotificationFile notifFile = new NotificationFile(stream, 
                                                                          file,
                                                                          "smtp");
                        notifFile.setFileSize(fileSizeBytes);
                        // The log flag decides which files createZip mode 3 puts into the archive.
                        notifFile.setBQYLogFile(bqyLogFile);
                        nfv.addElement(notifFile);
                        if (m_async_verbose) {
                            System.out.println("ASYNC_THREAD: Attaching " + file + " to the email");
                        }
                    }
                }
                // zip the log files
                if (nfv.size() > 0) {
                    // Mode 3 returns the zip of the flagged log files. Regular outputs
                    // collected above are passed on unzipped next to it.
                    nfv = createZip(nfv, 
                                    "smtp", 
                                    3);
                }
                // Example: L1 (log), R (regular), L2 (log) come back as [zip of L1 and L2, R].
                DebugLog.JOB_SERVICE.debug("setupMultiOutputNotification:created a zip file of logs");
            }
        }
        
        // The failed status text is wrapped in a plain Exception, so getExceptionMessage prefixes
        // it with the unknown-failure text.
        if (cycleStatus != null) {
            //append the failed message with the display string,
	        //so the user will know this caused the failure.
            Exception exception = new Exception(cycleStatus);
            setupEmailNotification(exception);
        }
        else
        {
            m_message.init(NotificationProperties.getSchedJobNotificationFileName(),
                    NotificationProperties.getSchedJobImageDir());
            
            ResultVector pathNameResult = (ResultVector)m_common_services.submit(
                    new GetContainerPathNameCommand(inContainer.getIdentifier().toString()),
                m_common_services.getConfig().getRepositoryInstance());
            
            //use none, as we are sending over the bqy log files
            int attachment_status = 0;
            
            // Same link building as the single-output success path, with attachment status 0.
            m_message.formAllSmartCuts((ContainerPathName)pathNameResult.elementAt(0),
                    m_servlet,
                    inContainer.getIdentifier().toString(),
                    m_sched_task_id.toString(),
                    4,
                    attachment_status, 
                    m_common_services.getDomainProperties().getWebProtocol());
            
            if (m_message.isAttachmentRequested() && domainEmailAttachments()) {
                m_message.formExtensionMessage(m_userEnteredExtensions, extensionNames);
            }
            
            m_message.end();
            m_message.putBodyIntoUserDefinedData();
            // image dir passed on with the distribution message
            m_notifDir = "schedJobNotificationImageDir";
            
        }
        return nfv;
    }

    /**
     * Replaces the body with the failure template: the error text inside the failed-job message
     * and a cancellation link for the schedule task, which must be non-null.
     */
    private void setupEmailNotification(Exception inThrby)
        throws java.lang.Exception
    {
	// Grab the appropriate exception string
	m_message.init(NotificationProperties.getSchedJobFailedNotificationFileName(),
	    NotificationProperties.getSchedJobFailedImageDir());
	// An interrupted job yields the killed text here, any other failure the prefixed error text.
	String exString = AsyncThread.getExceptionMessage(inThrby);
	Object[] params = { exString };

	m_message.formExceptionsMessage(CommonServices.getMessage("notification",
						m_SCHEDULEDTASK_FAILED,
						params));

	m_message.formCancellationSmartCut(m_sched_task_id.toString(),
					   m_servlet,
					   4,
                       m_common_services.getDomainProperties().getWebProtocol());
	m_message.end();
	m_message.putBodyIntoUserDefinedData();
	// image dir passed on with the distribution message
	m_notifDir = "schedJobFailedNotificationImageDir";
    }

    /**
     * Gathers the container's FTP files whose extension matches, tags them ftp and sets a log link
     * on the message; errors are printed and the files gathered so far are returned.
     */
    private NotificationFileVector setupFtpNotification(ControlledContainer inContainer,
						  ExtensionsVector inExtensions)
        throws java.lang.Exception
    {
    NotificationFileVector files = new NotificationFileVector();

	ResultInputStream stream = null;
	String file = null;
	try {
	    DistributionFile distributionFile = (DistributionFile)inContainer;

	    Vector vect = null;
	    vect = distributionFile.getMultiFtpFiles();
	    if ( vect != null) {
		for (int i = 0; i < vect.size(); i++) {
		    if (vect.elementAt(i) instanceof MiniDataContainerVersion) {
			Identifier identifier =
			    ((ControlledContainer)((MiniDataContainerVersion)vect.elementAt(i)).getVersionable()).getIdentifier();
			// Data is fetched before the extension check, so every listed file is requested even
			// when it is then left out.
			stream = (ResultInputStream)m_common_services.submitAsClient(
			    new GetDataCommand(identifier.toString()),
			    m_common_services.getConfig().getRepositoryInstance());
			file = ((MiniDataContainerVersion)vect.elementAt(i)).getClientFileName();
		    } else if (vect.elementAt(i) instanceof MicroDataContainerVersion) {
			Identifier identifier =
			    ((MicroDataContainerVersion)vect.elementAt(i)).getCVersion().getIdentifier();
			stream = (ResultInputStream)m_common_services.submitAsClient(
			    new GetDataCommand(identifier.toString()),
			    m_common_services.getConfig().getRepositoryInstance());
			file = ((MicroDataContainerVersion)vect.elementAt(i)).getName();
		    }
		    // The match uses the last dot-separated part of the file name.
		    if (inExtensions.isValidExtension(parseFileExtension(file))) {
				NotificationFile attachFile = new NotificationFile(stream, 
				    		       					   file,
				    		       					   "ftp");
				files.addElement(attachFile);
			}
		}

	    	// Verbose output shows only the last file name looked at.
	    	if (m_async_verbose) {
				System.out.println("ASYNC_THREAD: Setting up FTP of file " + file);
	    	}
	    	ResultVector pathNameResult = (ResultVector)m_common_services.submit(
					    new GetContainerPathNameCommand(inContainer.getIdentifier().toString()),
					    m_common_services.getConfig().getRepositoryInstance());
	    	// The log link is set only when the container has an FTP file list.
	    	m_message.formFtpLogUrl((ContainerPathName)pathNameResult.elementAt(0),
                                    m_common_services.getDomainProperties().getWebProtocol(),
                                    m_servlet, 
                                    inContainer.getIdentifier().toString());
	    	return files;
	    }

	} catch (Exception e) {
	    e.printStackTrace();
	}
	return files;
    }

    /* returns true if the thread is supposed to terminate */
    public static boolean threadShouldTerminate() {
	// Called from any thread other than an AsyncThread, the cast fails and the answer is false.
	try {
	    AsyncThread thread;
	    thread = (AsyncThread)Thread.currentThread();
	    if (thread.getAsyncHandle().threadShouldTerminate()) {
		return true;
	    }
	} catch (ClassCastException alwaysCaught) {
	}
	return false;
    }


    /* return the current state of the thread */
    public ThreadState threadState() {
        return m_state;
    }
    
	public void setTask( Task task ) 
    {
		// Only view type 3 tasks are kept; any other task, or null, leaves an earlier task in
		// place.
		if(task != null && task.getViewType() == 3) 
		{
			this.m_task = task;
		}
	}
    
    
    /** 
     *  Method <code>isValidLogFile</code> is used to check whether the clientFileName passed
     *  is one of the multi cycle log file names.
     *  @param clientFileName String
     *  @return boolean True if the clientFileName belongs to a valid log file, false otherwise
     */
    public boolean isValidLogFile(String clientFileName)
    {
        boolean isValid = false;
        // False whenever no log name map has been set.
        if(m_multiCycleLogFileNames != null)
        {
            isValid = m_multiCycleLogFileNames.containsKey(clientFileName);
        }
        return isValid;
    }

    private void releaseClient() {
       // release the client of the user in the current context
    try {
        // Any failure along this chain, including a missing user or client, is logged as a warning
        // and otherwise ignored.
        m_common_services.getContext().getUser().
             getClient().release();
    } catch (Exception alwaysCaught) {
        DebugLog.JOB_SERVICE.warn("Error releasing client from AysncThread.", alwaysCaught);
    }
    }
}

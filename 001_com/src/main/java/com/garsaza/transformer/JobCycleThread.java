/*
 * Runs one cycle of a query job on its own thread, which the constructor starts at once. run first
 * calls sendJobByCycleForExecution, which either sends the cycle's script to the BI service or
 * opens the document and generates HTML, and stores the zipped result in the shared m_nris. Each
 * type-14 action then passes m_nris to publishStandAloneBQYDoc, which republishes the extracted
 * .bqy and swaps in a zip without it. Finally createOutputCollection publishes m_nris as an output
 * collection that is added to the job version. Cancellation checks against the parent async handle
 * go through killThread, and static helpers keep a shared thread group of these threads.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseThread;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.bqservice.BQService;
import com.prilenor.one.services.bqservice.info.BQYDocInfo;
import com.prilenor.one.services.bqservice.info.DocInputInfo;
import com.prilenor.one.services.bqservice.info.JobStatusTypeEnum;
import com.prilenor.one.services.bqservice.proxy.BQServiceException;
import com.prilenor.one.services.bqservice.utils.BQString;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.publisher.BQYJobException;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.utils.StringSubstituter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

public class JobCycleThread extends BaseThread implements CommonServiceThread {

	private CommonServices m_cs;
	private VersionedProgramCollection m_vpc;
	private JobCycle m_cycle;
	private int m_cycleNum;
	private BQService m_bqservice;
	private File m_temp_dir;
	private BrioQueryJobVersion m_jobVersion; 
	/**
	 * Set by generateIdentifier for scripts or by openDocument for documents; killThread uses it
	 * to cancel, and the document path uses it to close.
	 */
	private Uuid m_sessionID;
	/**
	 * Null when the job version has no async thread, and then the termination checks are skipped.
	 */
	private AsyncThread m_parentAsync;

	/**
	 * Text that replaces every SetPassword call when the script is written to the debug log.
	 */
	private static String printablePasswordString = "Connection.SetPassword('*********')";

	/**
	 * Created lazily by getJobCycleThreadGroup and shared by all cycle threads.
	 */
	private static ThreadGroup m_threadgroup = null;

	JobCycleThread(	CommonServices cs, 
				ThreadGroup threadgroup, 
				String threadname,
				BQService bqservice,
				BrioQueryJobVersion jobVersion,
				JobCycle cycle,
				int cycleNum,
				File temp_dir) throws TransformerException {
		
		// Every field is assigned before start(), because run may begin as soon as start returns.
		super(threadgroup, threadname); 
		this.m_cs = cs;

		this.m_jobVersion = jobVersion;
		this.m_cycle = cycle;
		this.m_cycleNum = cycleNum;
		this.m_bqservice = bqservice;
		this.m_temp_dir = temp_dir;
		// The versionable must be a BrioQueryJob, or the cast throws before the thread is started.
		this.m_vpc = (BrioQueryJob)m_jobVersion.getVersionable();
		m_parentAsync = m_jobVersion.getAsyncThread();
		start();
	}

	@Override
	public CommonServices getCommonServices() {
		return m_cs;
	}

	public UserContext getContext() {
		return  m_cs.getContext();
	}
    
	public int getCycleNumber() {
	    return m_cycleNum;
	}

	@Override
	public void run() {
		// Logging context is registered for this thread before anything is logged.
		ServiceLoggingContext.startThread(m_cs.getConfig(), 
				OriginatorType.JOB_SERVICE);
		
		long start = System.currentTimeMillis();
		// status is an out-parameter that the BI service calls fill in; it is later stored on the
		// output collection.
		JobStatusTypeEnum status = new JobStatusTypeEnum();
		BQString  url_bqstring = new BQString();
    	try{
    		// The HTML version is passed to generateHTML for documents and later set on the output
    		// collection.
    		url_bqstring.setString(m_bqservice.getServiceInfo().getHTMLVersion());
    		
            DebugLog.JOB_SERVICE.debug( "Sending to BIservice for execution of cycle # " + m_cycleNum);
    		m_nris = sendJobByCycleForExecution(url_bqstring, status);    	  			
    		if(DebugLog.JOB_SERVICE.isDebugEnabled()){
                DebugLog.JOB_SERVICE.debug("Job Status returned for cycle:" + m_cycleNum +" is " + status.value());
            }
    		// If the administrator setting does not make the log primary and the cycle did not
    		// succeed, the log is still made primary for this cycle so the failure shows in the
    		// output.
    		if(!PortalProperties.getBQLogFilePrimary() && status.value() !=  JobStatusTypeEnum.STATUS_SUCCESS.value()){
    			if(DebugLog.JOB_SERVICE.isDebugEnabled()){
    	        	DebugLog.JOB_SERVICE.debug("overridding the administrator setting, making log file primary, Since the job failed with status:"+ status.value());
    	        }
    			m_jobVersion.addLogToPrimaryMembers(m_cycleNum);
    		}
    		
    		// The listing is taken after execution, so it includes the files the BI service wrote.
    		String[] list_of_temp_files = m_temp_dir.list();
    		m_jobVersion.listRemainingFiles(m_temp_dir, list_of_temp_files);
    		JobActionList actions= m_jobVersion.getJobActions().getActionsByCycleNumber(m_cycleNum);
    		int i = 0;
    		// actions is null when this cycle has none, and then the loop is skipped.
    		while(actions != null && i < actions.size()){
    			JobAction atn = (JobAction)actions.elementAt(i);
    			// 14: publish the output as a stand-alone BQY document
    			if(atn.getAction() == 14){
    				m_nris = publishStandAloneBQYDoc(atn, m_temp_dir.getAbsolutePath(), m_nris);
    			}
    			i++;
    		}
    		
    		// Output goes to the cycle's own folder, or to the job's parent folder when the
    		// cycle's folder is the null UUID.
    		Identifier folder_uuid = m_cycle.getFolderUUID();
			if(Identifier.isNullUuid(folder_uuid)){
				folder_uuid= m_vpc.getParentFolder();
			}
			
			Folder folder = (Folder)
			m_cs.submitAsClient(
					new GetContainerCommand(folder_uuid.toString()),
					m_cs.getConfig().getRepositoryInstance());
			// Makes this the current folder of the common services, so the collection below is
			// created in it.
			new SetFolderCommand(folder).execute(m_cs);
			
			StringBuffer oppend_outputname = new StringBuffer();
			oppend_outputname.append(PortalProperties.getOutputNameForMultiCycleBQY
					(new Object[]{m_cycle.getName(), m_vpc.getName()}));
				
            DebugLog.JOB_SERVICE.info("Publishing the Joboutput for Cycle: " + m_cycle.getName());
				MiniBrioQueryOutputCollection mboc = createOutputCollection(
						oppend_outputname.toString(),
						m_temp_dir.getAbsolutePath(), 
						m_jobVersion.getPrimaryMembers(), 0,
						m_jobVersion.getAdditionalOutputFiles(), url_bqstring.getString(), m_cycle.getIdentifier());
				mboc.setJobStatus(status);
				mboc.setJobStatusValue(status.value());
			
			// Every cycle thread adds to the same list on the job version.
			m_jobVersion.getOutputCollections().add(mboc);	
			
		}
	    catch (Exception e){
	        // Any failure is logged and swallowed, so no collection is added for this cycle, but
	        // the counters below are still decremented.
	        DebugLog.JOB_SERVICE.error("Exception occurred in running cycle " + m_cycleNum + "  " + e.getMessage());
	    	e.printStackTrace();
	    }
	    finally {
	        // Runs once per run() whether the cycle succeeded or failed.
	        SQRJobFactoryImpl.decrementBQYJobCount( );
	        SQRJobFactoryImpl.decrementJobCount( );
	    }
    	long end = System.currentTimeMillis();
        // Integer division truncates, so a run of 2999 ms is logged as 2 seconds.
        DebugLog.JOB_SERVICE.info("JobCycleThread completed for cycle #" + m_cycleNum + ", Time taken (in seconds): " + (end - start)/1000);
	}

	/**
	 * Holds the current output stream: set by execution, replaced by each stand-alone publish, and
	 * read by createOutputCollection as the collection content.
	 */
	private NamedResultInputStream m_nris = null;

	/**
	 * Script jobs read the cycle's script file and call runJob, while documents go through
	 * openDocument, generateHTML and closeDocument. Failures are gathered in te, logged and thrown
	 * from the finally, so an error while closing replaces an earlier one. On success the output
	 * is passed through getNonEmptyZipFile and wrapped in a stream.
	 */
	private NamedResultInputStream sendJobByCycleForExecution(BQString url_bqstring, JobStatusTypeEnum status) throws TransformerException, InterruptedException {

		String job_name = m_vpc.getName();
		String cycle_name = m_cycle.getName();
		Identifier docUUID = m_vpc.getIdentifier();
		TransformerException te = null;
		String outname = null;
		File output = null;
		NamedResultInputStream nris = null;
		byte[]script = null;
		// Stays true until openDocument succeeds, so a document that failed to open is not closed.
		boolean first_time = true;
		boolean is_multi_thread = m_parentAsync!=null;
		boolean isJob = BrioQueryJobVersion.isJob(m_jobVersion);

		 if(DebugLog.JOB_SERVICE.isDebugEnabled()){
                DebugLog.JOB_SERVICE.debug( "In BrioQueryJobVersion.execute()" );
         }
		try {
		    DocInputInfo docInputInfo = new DocInputInfo();
			docInputInfo.setDocVersion(m_jobVersion.getVersion().getID());
			docInputInfo.setDocTimeOut(PortalProperties.getBQDocTimeOut());
			docInputInfo.setPortalUserName(m_cs.getUserName());
			docInputInfo.setLocale(m_cycle.getLocale());
			
			// Checked before any BI call; killThread throws InterruptedException, which none of
			// the catches below handles, so it leaves this method and is logged by run.
			if(is_multi_thread && m_parentAsync.getAsyncHandle().threadShouldTerminate()){
                DebugLog.JOB_SERVICE.debug("JobCycleThread is being killed..."); 
				killThread(); //USE THIS METHOD INORDER TO KILL THE PRGRAM//
			}
			if(isJob){
				 m_sessionID = m_cs.generateIdentifier();
				// read from the temp directory, since it will be a disk file
				File mfile = new File(m_temp_dir.getAbsolutePath() + File.separator + m_cycleNum + m_jobVersion.getScriptExtension());
				try {
					FileInputStream mfis = new FileInputStream(mfile);
					// The buffer is sized from available(), and the byte count actually read is
					// logged next to it.
					int bsize = mfis.available();
					script = new byte[bsize];
					int l = mfis.read(script);
					mfis.close();
					if(DebugLog.JOB_SERVICE.isDebugEnabled()){
		                DebugLog.JOB_SERVICE.debug(
					    	 " Read " + l + " bytes from script file. Total lenght of file is " + bsize);
					}
				}
				catch (IOException ioe) {
					DebugLog.JOB_SERVICE.error(ioe);
					te = new TransformerException("Error reading bq script file " + mfile.getName());

				}
				// In debug mode, log the script with the password masked
		        if(DebugLog.JOB_SERVICE.isDebugEnabled()){
			        // The script is logged only when a password string exists, with every password
			        // statement replaced by the masked text.
			        String passwordString = ((BrioQueryJobVersion) m_jobVersion).getPasswordString();
			        if (passwordString != null) {
			        	DebugLog.JOB_SERVICE.debug("Java script being executed is-");
			        	// The pattern matches the quoted argument, including backslash-escaped
			        	// characters, so Connection.SetPassword('a\'b') is logged as the masked
			        	// text.
			        	DebugLog.JOB_SERVICE.debug(new String(script).replaceAll(
			        			"Connection\\.SetPassword\\('(?:[^'\\\\]|\\\\.)*'\\)", printablePasswordString));
			        }
		        }
		        // The start time is taken only in debug mode, and the elapsed time is logged only
		        // in debug mode as well.
		        long money_shot = 0;
		        if(DebugLog.JOB_SERVICE.isDebugEnabled()){
		        	money_shot = System.currentTimeMillis();
		        }
		        if(DebugLog.JOB_SERVICE.isDebugEnabled()){
		            DebugLog.JOB_SERVICE.debug(" Run job script will be submitted for jobname/jobUUid/cycleName_number- "
		            		+ job_name + "/" + docUUID + "/"+ cycle_name +"_" + m_cycleNum
		                    + " by job service-" + m_cs.getServiceAgent().getName()
		                    + " to BI Service-" + m_bqservice.getFederatedName());
		        }
				// runJob sets status and returns the output file written into the temp directory,
				// under the run name "<cycle>_<number>".
				output = m_bqservice.runJob(job_name, m_cs.getServiceAgent().getName(),			       
						cycle_name + "_" + m_cycleNum, docUUID, docInputInfo, 
						m_sessionID, script, m_temp_dir.getAbsolutePath(), status);
				if(DebugLog.JOB_SERVICE.isDebugEnabled()){
	                DebugLog.JOB_SERVICE.debug("RunJob java script call finshed in " + (System.currentTimeMillis() - money_shot) + " millisec.");
	            }
			}
			else{
				BQYDocInfo bqyDocInfo = new BQYDocInfo();
				m_sessionID = m_bqservice.openDocument(docUUID, docInputInfo, bqyDocInfo);
				first_time = false;
				output = m_bqservice.generateHTML(m_sessionID, url_bqstring, m_temp_dir.getAbsolutePath());
				// An output that is missing or absent on disk is reported with the current status.
				if(output == null || !output.exists()){
					// change the exception message to include the reason, if any//
					throw new TransformerException("Exception encountered- Empty output file returned by BI service, job status is set to -" + status.value());
				}
			}
			// Checked again after the BI call so that a cancel requested during execution stops
			// the cycle before the output is used.
			if(is_multi_thread && m_parentAsync.getAsyncHandle().threadShouldTerminate()){
                DebugLog.JOB_SERVICE.debug("JobCycleThread is being killed..."); 
				killThread(); //USE THIS METHOD INORDER TO KILL THE PRGRAM//
			}
			
		}	
		catch (UnauthorizedException e) {
			te = new TransformerException(e.getClass().getName() + ": " + e.getMessage());

		}
		catch (BQServiceException bqe) {
			m_cs.log(bqe);
            // BQService errors are logged here and wrapped as a job exception, while the other
            // cases are only wrapped.
            te = new BQYJobException(bqe);
		}
		catch (BaseException e) {
			  te = new TransformerException(e.getClass().getName() + ": " + e.getMessage());
		}
		catch (IOException e){
			te = new TransformerException(e.getClass().getName() + ": " + e.getMessage());
		}
		finally {
			// there are no open documents for .bqy, only java-script
			if(!isJob && !first_time ){
				try {
					m_bqservice.closeDocument(m_sessionID);
				}
				catch (UnauthorizedException e) {
					te = new TransformerException(e.getMessage());
				}
				catch (BQServiceException bqe) {
					te = new TransformerException(bqe.getMessage());
				}
				catch (BaseException e) {
				    te = new TransformerException(e.getMessage());
				}
			}
			// If te is set, throwing it from the finally replaces any exception still leaving the
			// try block.
			if(te  != null) {
				m_cs.log(te);
				throw te;
			}

		}
		File outfile = BrioQueryJobVersion.getNonEmptyZipFile(m_temp_dir, output);
		
		nris = new NamedResultInputStream(outname, outfile, true);
	
		return nris;
	}

	/**
	 * Closes the incoming stream and extracts the .bqy from its zip. Any existing document with
	 * the action's UUID is deleted, and a new one is created in the action's folder, or in the
	 * job's folder, using that UUID. The sections are copied onto it, and a stream is returned on
	 * the zip with the .bqy removed. Returns null when the stream has no file, extraction fails or
	 * the action has no document UUID.
	 */
	private NamedResultInputStream publishStandAloneBQYDoc(JobAction atn, String temp_dir_name, NamedResultInputStream nris) throws TransformerException{
	
		File output_file = nris.getFile();
		File zipped_file = null;
		File bqy_file = null;
		File final_zipped_file = null;
		// Closed before its file is read and rewritten below.
		nris.close();
		
		if(output_file == null){
            if(DebugLog.JOB_SERVICE.isDebugEnabled()){
                 DebugLog.JOB_SERVICE.debug("No file object is associated with the output stream");
            }
			return null;
		}
		try{
			zipped_file = output_file;
			bqy_file = SimpleUtility.ExtractFileFromZip(temp_dir_name, ".bqy", zipped_file, "mapping.properties");
			if(bqy_file == null) {
				DebugLog.JOB_SERVICE.error("Could not Extract the .bqy file from the .zip output for stand-alone publishing ");
				return null;
			}
		}
		catch(Exception e){
			DebugLog.JOB_SERVICE.error(e.getMessage());
			return null;
		}
		
		Uuid bqy_folder_uuid = atn.getBQYDocFolder();
		Folder current_folder = null;
		BrioQueryDocument bqyDoc = null;
		
		if(bqy_folder_uuid == null) {
			bqy_folder_uuid = m_vpc.getParentFolder();
		}
		
		String bqy_doc_uuid = atn.getBQYDocUuid();
		if(bqy_doc_uuid == null) {
            if(DebugLog.JOB_SERVICE.isDebugEnabled()){
                DebugLog.JOB_SERVICE.debug("UUID for Stand-alone BQYdocument is null");
            }
			return null;
		}
		
		try {
			bqyDoc = (BrioQueryDocument)
			m_cs.submitAsClient(
					new GetContainerCommand(bqy_doc_uuid),
					m_cs.getConfig().getRepositoryInstance());
		}
		catch (ContainerNotFoundException cnfe){
            if(DebugLog.JOB_SERVICE.isDebugEnabled()){
			        DebugLog.JOB_SERVICE.debug("No Existing Stand-alone BQYDocument found");
            }
		}
		
		// The old document is removed first so the create below can reuse its UUID.
		if(bqyDoc != null){
			//first delete the existing BQY doc
			m_cs.submitAsClient( 
					new DeleteContainerCommand(bqyDoc), 
							m_cs.getConfig().getRepositoryInstance());
		}
		
		current_folder = m_cs.getFolder();
		
		try {
		
			if(!bqy_folder_uuid.equals(current_folder)){
				Folder folder = (Folder)
				m_cs.submitAsClient(
						new GetContainerCommand(bqy_folder_uuid.toString()),
						m_cs.getConfig().getRepositoryInstance());
				new SetFolderCommand(folder).execute(m_cs);
			}
	
			BrioQueryJob bqj = (BrioQueryJob)m_vpc; 
	
			String pub_bqy_doc_name = atn.getBQYDocName();
			if(pub_bqy_doc_name == null){
				pub_bqy_doc_name = bqj.getName();
			}
			StringBuffer pub_name = new StringBuffer(pub_bqy_doc_name);
			// For example, name "Sales" and cycle "East" with both flags set give "Sales East "
			// followed by the current date text.
			if(atn.getOutputFileAppendIdAndCycleName()){
				pub_name.append(" ");
				pub_name.append(m_cycle.getName());
			}
				
			if(atn.getOutputFileAppendDate()){
				pub_name.append(" ");
				pub_name.append(new Date().toString());
			}
	
			String desc = atn.getBQYDocDescription();
			if(desc == null){
				desc = bqj.getDescription();
			}
			
			// -1 and false are used when the job version has no program version.
			int lifeSpan = -1;
			boolean autoDelete = false;
			
			if(m_jobVersion.getProgramVersion() != null){
				lifeSpan = m_jobVersion.getProgramVersion().getOutputLifeSpan();
				autoDelete = m_jobVersion.getProgramVersion().getOutputAutoDelete();
			}
			
			CreateBrioQueryDocumentInternalCommand cmd = 
				new CreateBrioQueryDocumentInternalCommand(
	                pub_name.toString(),
	                desc,
	                bqy_file,
	                bqj.isBrowsable(),
	                "Latest Version",
	                m_jobVersion.getPublisherRating(),
	                m_jobVersion.getQueryDBConnectivity(),
	                lifeSpan,
	                autoDelete);
			if(bqy_doc_uuid != null) {
				cmd.setIdentifier(bqy_doc_uuid);
			}
			cmd.setThinClientView(true);
			
			
			cmd.setIdentifierMask(m_cycle.getIdentifier());// set the Identifier Mask during job service runntime//
			bqyDoc = (BrioQueryDocument)
			 m_cs.submitAsClient(
			  new AgentIdentifierCommand(cmd), 
				 m_cs.getConfig().getRepositoryInstance());
			
			// Only the first entry of getVersions is updated, and the changes are saved with
			// ModifyVersionCommand.
			BrioQueryDocumentVersion bqyDocVersion = (BrioQueryDocumentVersion)bqyDoc.getContainerVersion(bqyDoc.getVersions()[0]);
	        bqyDocVersion.setBrioQuerySectionList(m_jobVersion.getBrioQuerySectionList());
	        bqyDocVersion.setSectionAttributeForPregeneration(m_jobVersion.getSectionAttributeForPregeneration());
	        m_cs.submitAsClient(new ModifyVersionCommand(bqyDocVersion), m_cs.getConfig().getRepositoryInstance());
	
			// The .bqy is removed from the zip, so the output collection does not also carry the
			// document just published.
			final_zipped_file = SimpleUtility.DeleteFilesFromZip(temp_dir_name, ".bqy", zipped_file, "mapping.properties");
				
			return new NamedResultInputStream(final_zipped_file.getName(), final_zipped_file, true);
		}
		catch(Exception e){
			DebugLog.JOB_SERVICE.error(e.getMessage());
			// Any failure is wrapped, and run's catch logs it and skips the output collection for
			// this cycle.
			throw new TransformerException(e);
		}
		finally {
			if(!bqy_folder_uuid.equals(current_folder)){
				new SetFolderCommand(current_folder).execute(m_cs);
			}
		}
	}
	
	
	/**
	 * Builds the create command from the job, its program version and m_nris, sets run and display
	 * details, and submits it wrapped in AgentIdentifierCommand. Requires a program version, since
	 * it is used without a null check.
	 */
	private MiniBrioQueryOutputCollection createOutputCollection(String oc_name, String temp_dir_file, Vector primary_members, int mini_output_type, Vector additional_files, String htmlurl, Identifier masks) throws TransformerException{
		
		BrioQueryJob bqj = (BrioQueryJob)m_vpc;
		Program prog= (Program) m_jobVersion.getProgramVersion().getVersionable();
	
		if( DebugLog.JOB_SERVICE.isDebugEnabled()){
            DebugLog.JOB_SERVICE.debug("Before output is created - pub rating is "+ m_jobVersion.getPublisherRating());
            DebugLog.JOB_SERVICE.debug("Primary file format: "+ m_jobVersion.getPrimaryOutputFileFormat(primary_members));
        }	
		// Output is browsable unless the job is a BrioQueryDocument, in which case that document's
		// own setting is used.
		boolean brows = true;
		if(bqj  instanceof BrioQueryDocument){
			brows = ((BrioQueryDocument)bqj).isBrowsable();
		}
		CreateBrioQueryOutputCollectionInternalCommand cmd = 
		new CreateBrioQueryOutputCollectionInternalCommand(
				oc_name,
				bqj.getDescription(),
				m_jobVersion.getProgramVersion().getOutputLifeSpan(),
				brows,
				m_jobVersion.getProgramVersion().getOutputAutoDelete(),
				true,
				bqj.getOutputMetatype(),
				m_jobVersion.getCVersion(),
				mini_output_type,
				bqj.getKeywords(),
				m_jobVersion.getPublisherRating(),
				m_nris,
				additional_files,
				m_jobVersion.getPrimaryOutputFileFormat(primary_members),
				bqj.getInlined(),
				m_jobVersion.getQueryDBConnectivity());
		
		cmd.setCanHaveException(bqj.getCanHaveException());
		String exceptions = m_jobVersion.getExceptionText(); 
		if (exceptions != null) {
			// The whole exception text goes in as one array element.
			cmd.setExceptions(new String[] { exceptions });
		}
		cmd.setRunId(m_jobVersion.getRunID());
		cmd.setRunDate(m_jobVersion.getRunDate());	
		cmd.setThinClientView(bqj.getThinClientView());
		cmd.setHTMLVersion(htmlurl);	
		  
		cmd.setInitialTCSection(m_jobVersion.getInitialTCSection());
		cmd.setIdentifierMask(masks);// set the Identifier Mask during job service runntime//
        cmd.setIsJobOutput(m_jobVersion instanceof BrioQueryJobVersion);
		cmd.setJobName(bqj.getName());
		return 
		(MiniBrioQueryOutputCollection) m_cs.submitAsClient(
		new AgentIdentifierCommand(cmd), 
			m_cs.getConfig().getRepositoryInstance());
		
	}
    
	/**
	 * On first call creates a group named "jobCycle" under the caller's group, then returns that
	 * same group.
	 */
	static ThreadGroup getJobCycleThreadGroup() {
		if( m_threadgroup == null ) {
			m_threadgroup = new ThreadGroup( Thread.currentThread().getThreadGroup(), "jobCycle" );
		}
		return m_threadgroup;
	}

	/**
	 * Returns a snapshot of the JobCycleThreads in the group and its subgroups. The array has one
	 * slot per enumerated thread, so the slots after the last match stay null when other threads
	 * are present. Any exception during enumeration repeats the attempt.
	 */
	static JobCycleThread[] getJobCycleThreads () {
		ThreadGroup threadgroup = getJobCycleThreadGroup();
		
		//
		// Checks for the population of thread groups.  
		// If there is any problem, retry the loop.
		//
		boolean success = false;
		JobCycleThread[]	ret_array	= null;
		
		while(!success) {
			// enumerate leaves out threads that do not fit in the array, so the count is only an
			// estimate and one spare slot is added.
			int n = threadgroup.activeCount() + 1;		// one spare slot
			Thread tarray[] = new Thread[n];
				
			try  {
				n = threadgroup.enumerate( tarray, true );
				success = true;
				ret_array = new JobCycleThread[n];
				int i_ret_array = 0;
					
				for (int i = 0; i < n; i++) {
					if (!(tarray[i] instanceof JobCycleThread)) {
						continue;
					}
					ret_array[i_ret_array++] = (JobCycleThread) tarray[i];
				}
			}
			catch( Exception ex ) {}
		}
		return ret_array;
	}


	/**
	 * Cancels the BI session when both the service and the session ID are set, logging any error.
	 * It then clears both so a later call does not cancel again, and throws InterruptedException
	 * to stop the caller's flow.
	 */
	void killThread() throws InterruptedException {
		if(m_bqservice != null){
			if(m_sessionID != null){	
				try{
                    DebugLog.JOB_SERVICE.debug("Cancel BQY job received, sending cancel job request to BI Service");
					m_bqservice.cancelRequest(m_sessionID);
				}
				catch(Exception e){
					m_cs.log(e);
				}
			}
		}
	
		m_bqservice = null;
		m_sessionID = null;		
		throw new InterruptedException("Killed");
	}
}

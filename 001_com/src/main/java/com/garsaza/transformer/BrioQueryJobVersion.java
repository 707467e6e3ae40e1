/*
 * Runs a job or a document on the BQ service and turns what comes back into repository output
 * collections. For a job, execute first calls generateBrioQueryScript, which writes one script
 * file per job cycle into the working directory. Each script holds connection credentials, limit
 * and OLAP filter values, process steps and that cycle's job actions. sendJobByCycleForExecution
 * then opens the document on the service and either runs the cycle's script or, in document mode,
 * asks for HTML, returning a result zip. execute pairs each cycle's stream and status with one
 * output collection per cycle, or builds a single collection when there are no cycles. The per-run
 * fields (log names, run id and date, password flag) are filled by execute and its callees and
 * read by later helpers, so those helpers expect to be reached through execute.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.bqservice.BQService;
import com.prilenor.one.services.bqservice.info.APICodeEnum;
import com.prilenor.one.services.bqservice.info.BQYDocInfo;
import com.prilenor.one.services.bqservice.info.DocInputInfo;
import com.prilenor.one.services.bqservice.info.JobStatusTypeEnum;
import com.prilenor.one.services.bqservice.info.LimitValueTypeEnum;
import com.prilenor.one.services.bqservice.info.OLAPDataOperatorEnum;
import com.prilenor.one.services.bqservice.info.OLAPOperatorTypeEnum;
import com.prilenor.one.services.bqservice.info.SectionTypeEnum;
import com.prilenor.one.services.bqservice.proxy.BQServiceException;
import com.prilenor.one.services.bqservice.utils.BQString;
import com.prilenor.one.services.publisher.BQYJobException;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;
import com.prilenor.one.services.sessionmanager.utils.SessionManagerHelper;
import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.scheduling.CustomCalendar;
import com.garsaza.transformer.utils.ContainerUtil;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.garsaza.transformer.utils.RandomString;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * This class deals with the BrioQuery (Job object) specific information.
 * This class extends {@link ProgramCollectionVersion ProgramCollectionVersion} class.
 */
public class BrioQueryJobVersion extends ProgramCollectionVersion {

  private static String className = BrioQueryJobVersion.class.getName();

  /**
   * One entry per query section, holding its query name, OCE id, stored credentials, prompt flag
   * and query type. generateBrioQueryScript walks it to write connection statements and to decide
   * the order in which parameters are written. The setter and getter replace null with an empty
   * list, so callers never see null.
   */
  private QueryDBConnectivityList m_dbConnectivityList;
  /**
   * Job actions of all cycles in one list; each action carries its own cycle number, and the
   * script generator filters on it. A null list given to a constructor or setter becomes an empty
   * one.
   */
  private JobActionList m_jobActionList;

  /**
   * Section descriptions that isProcessableOrMasterDataModel consults to decide which connectivity
   * entries get credential statements. Created empty on first access when unset.
   */
  private BrioQuerySectionList m_section_list;
  private Hashtable oceFileNames;
  /**
   * Set once at the start of execute and stamped on every output collection of that run, so all
   * cycles of one run share the same run date.
   */
  private Date m_runDate;
  /**
   * Generated by the services once per execute call; like m_runDate it is shared by every cycle's
   * output collection.
   */
  private Identifier m_runId;
  /**
   * Property file and key from which getEmailSignature reads the footer that ends every generated
   * mail message.
   */
  private static final String m_PROP_FILE = "notification";
  private static final String m_MESSAGE_FOOTER = "messageFooter";
  /**
   * Mail type names that can appear in the mail setup statement. Only SMTP_MAIL causes the server,
   * the sender and the optional ASMTP login to be written; any other type writes the sender alone.
   */
  private static final String SMTP_MAIL =         "Internet Mail";
  private static final String MAPI_MAIL =         "MAPI 1.0 Compliant";
  private static final String EXCHANGE_MAIL =     "Microsoft";

  /**
   * Read once when the class loads, so later changes to the bq_mail_type system property do not
   * reach running code. Defaults to SMTP_MAIL.
   */
  private static String m_mail_type = System.getProperty("bq_mail_type", SMTP_MAIL);
  private static String m_ms_exchange_profile = System.getProperty("bq_ms_exchange_profile", "");
  private static String m_ms_exchange_pwd = System.getProperty("bq_ms_exchange_pwd", "");

  /**
   * Value 1 selects JavaScript scripts with a .js extension; any other value gives .txt.
   * getBQScriptName and getScriptExtension both read it, so the code that writes a cycle's script
   * and the code that reads it back agree on the file name.
   */
  private static int m_script_mode = 1;
  /**
   * Written as the version argument of the Log statement that opens every cycle's script.
   */
  private static String m_js_script_file_version_number = "7";
  /**
   * Names used by getNonEmptyZipFile when the service returns no usable zip: the zip is created in
   * the working directory under m_EMPTY_ZIP_FILE_NAME with one entry named m_EMPTY_FILE_NAME.
   */
  private static String m_EMPTY_FILE_NAME = "generatedlogfile.log";
  private static String m_EMPTY_ZIP_FILE_NAME = "GeneratedZipFile.zip";

  /**
   * Database codes compared with OLAPParam.getDatabaseCode to choose the filter statement layout
   * in generateScriptSetOLAPLimitValues.
   */
  private static String m_essbase = APICodeEnum.API_CODE_ESSBASE.valueAsString();
  private static String m_db2 = APICodeEnum.API_CODE_DB2OLAP.valueAsString();
  private static String m_msolap = APICodeEnum.API_CODE_OLEDB.valueAsString();

  /**
   * Charset name passed with every email command to writeBScriptCommand and also written literally
   * as the last argument of the subject and message.
   */
  public static final String SCRIPT_CHARSET = "UTF-8";
  // Log file names of the cycles, by external and internal name.
  private HashMap m_logFileNames = null;
  /**
   * External log file name of each cycle, stored at the index of that cycle. Filled by
   * generateBrioQueryScript, which only runs for jobs, and read by execute when a job cycle does
   * not succeed.
   */
  private Vector m_logFile = null;
  // Whether a password statement is to be masked when the script is logged
  private boolean passwordSet = false;
  /**
   * Text written into the debug log in place of every SetPassword call when the script is dumped.
   */
  private static String printablePasswordString =
    "Connection.SetPassword('*********')";

  /**
   * Taken from the current thread at the start of execute. When true, the run checks for halt
   * requests between phases and hands the opened document, the outputs and the log names to the
   * AsyncThread.
   */
  boolean is_async;

  //! storage for DomainProperties
  private DomainProperties m_dp = null;

  /**
   * Constructor
   */

  public BrioQueryJobVersion()  {
    super();
  }

  /**
   * Constructor
   */
  BrioQueryJobVersion( ContainerVersion[]       inCVersion,
                       Version                  inVersion,
                       Date                     inTimeStamp,
                       java.util.Date           inExpirationDate,
                       java.util.Date           inControlFilePurgeDate,
                       int                      inOutputPersistencePeriod,
                       ProgramVersion           inProgramVersion,
                       String                   inClientFilename,
                       QueryDBConnectivityList  inDBConnectivityList,
                       JobActionList            inJobActionList,
                       CustomCalendar           customCalendar)
             throws BadParameterException {

    // Delegates to the ten-argument constructor and only then sets the custom calendar, so the
    // calendar is applied after the base fields, the connectivity list and the action list exist.
    this( inCVersion,
          inVersion,
          inTimeStamp,
          inExpirationDate,
          inControlFilePurgeDate,
          inOutputPersistencePeriod,
          inProgramVersion,
          inClientFilename,
          inDBConnectivityList,
          inJobActionList);
    setCustomCalendar(customCalendar);
  }

  /**
   * Constructor
   */
  BrioQueryJobVersion( ContainerVersion[]       inCVersion,
                       Version                  inVersion,
                       Date                     inTimeStamp,
                       java.util.Date           inExpirationDate,
                       java.util.Date           inControlFilePurgeDate,
                       int                      inOutputPersistencePeriod,
                       ProgramVersion           inProgramVersion,
                       String                   inClientFilename,
                       QueryDBConnectivityList  inDBConnectivityList,
                       JobActionList            inJobActionList)
             throws BadParameterException {

    super( inCVersion,
           inVersion,
           inTimeStamp,
           inExpirationDate,
           inControlFilePurgeDate,
           inOutputPersistencePeriod,
           inProgramVersion,
           inClientFilename);

    // A null connectivity list becomes an empty one here, and a null action list becomes an empty
    // one below, so later code can iterate both without null checks.
    setQueryDBConnectivity(inDBConnectivityList);

    if ( inJobActionList == null )
      m_jobActionList = new JobActionList();
    else
      m_jobActionList = inJobActionList;
  }

  /**
   * Removes everything tied to one cycle index: that cycle's job actions, its JobCycle entry and
   * its parameter values in the IDL. If the cycle already has a real identifier, it is queued on
   * the program version's unregister list before being removed; a cycle with a null identifier is
   * dropped without being queued. Actions and IDL values are removed even when the cycle list
   * itself is null.
   */
  public void removeCycle (int cycleNum) {
     m_jobActionList.removeElements(cycleNum);
    JobCycleList  lCycles = getProgramVersion().getJobCycles();

    if (lCycles != null) {
      JobCycle jobCycle = null;

      // The cycle is read before removeElementAt below, so the object can still be queued for
      // unregistering.
      jobCycle = lCycles.elementAt( cycleNum );

      if (jobCycle != null
          && !(Identifier.isNullUuid(jobCycle.getIdentifier())))
        getProgramVersion()
        .getToUnregisterList().addElement(jobCycle);

      lCycles.removeElementAt(cycleNum);
    }

    (getProgramVersion().getIDL()).removeElements(cycleNum);
  }
  /**
   * Sets the initial thin client section
   */
  public void setInitialTCSection(String initialTCSection) {
    super.setInitialTCSection(initialTCSection);
  }

  /**
   * Retrieves the initial thin client section
   */
  public String getInitialTCSection() {
    return super.getInitialTCSection();
  }

  /**
   * Sets pregeneration attribute for all the sections.
   * @param type The {@link SectionAttrForPregenEnum SectionAttrForPregenEnum} attribute.
   */
  public void setSectionAttributeForPregeneration(SectionAttrForPregenEnum type)
      throws BadParameterException {
    super.setSectionAttributeForPregeneration(type);
  }

  /**
   * Retrieves pregeneration attribute for sections.
   */
  public SectionAttrForPregenEnum getSectionAttributeForPregeneration() {
    return super.getSectionAttributeForPregeneration();
  }

  /**
  * Gets the value of the SectionList field.
  * @return the value stored in the field.
  */
  public BrioQuerySectionList getBrioQuerySectionList() {
    // Creates an empty list on first access, so this getter never returns null;
    // setBrioQuerySectionList follows the same rule for a null argument.
    if (m_section_list == null)
      m_section_list = new BrioQuerySectionList();
    return m_section_list;
  }

  /**
  * Sets the value of the BrioQuerySectionList field.
  * @param inSectionList a sections list.
  */
  public void setBrioQuerySectionList(BrioQuerySectionList inSectionList) {
    if (inSectionList == null)
      m_section_list = new BrioQuerySectionList();
    else
      m_section_list = inSectionList;
  }

  /**
   * Sets connectivity.
   */
  public void setQueryDBConnectivity(QueryDBConnectivityList inDBConnectivityList) {
    // Stores the given list but replaces null with an empty list, so getQueryDBConnectivity and
    // the script generator can call size() directly.
    m_dbConnectivityList = inDBConnectivityList;
    if (m_dbConnectivityList == null)
      m_dbConnectivityList = new QueryDBConnectivityList();
  }

  /**
   * Returns QueryDBConnectivityList
   */
  public QueryDBConnectivityList getQueryDBConnectivity() {
    if (m_dbConnectivityList == null)
      m_dbConnectivityList = new QueryDBConnectivityList();
    return m_dbConnectivityList;
  }

  /**
  * Sets the value of the Job Actions list.
  * @param inJobActionList
  * @exception TransformerException
  */
  public void setJobActions(JobActionList inJobActionList)
         throws TransformerException {

    // Null is replaced by an empty list; this body itself never throws the declared
    // TransformerException.
    if(inJobActionList == null)
      m_jobActionList = new JobActionList();
    else
      m_jobActionList = inJobActionList;
  }

  /**
  * Returns the Job Action list.
  * @return JobActionList
  */
  public JobActionList getJobActions() {
    if(m_jobActionList == null)
      m_jobActionList = new JobActionList();

    return m_jobActionList;
  }

  /**
   * Updates this version in the repository.
   * @param inServices a CommonServices object.
   * @return the updated version.
   * @exception TransformerException
   */
  protected ContainerVersion update(CommonServices inServices)
            throws TransformerException {
    // update, create and delete each build a new BrioQueryJobStorage over the caller's services
    // and hand this version to it; the result is whatever the storage returns.
    return (new BrioQueryJobStorage(inServices)).modifyVersion(this);
  }

  /**
   * Creates this version in the repository.
   * @param inServices a CommonServices object.
   * @return the created version.
   * @exception TransformerException
   */
  protected ContainerVersion create(CommonServices inServices)
            throws TransformerException {
    return (new BrioQueryJobStorage(inServices)).createVersion(this);
  }

  /**
   * Deletes this version from the repository.
   * @param inServices a CommonServices object.
   * @exception TransformerException
   */
  protected void delete(CommonServices inServices)
            throws TransformerException {
    (new BrioQueryJobStorage(inServices)).deleteVersion(this);
  }

  /** This method detemines if it is in job or document execution mode
   *
   * @return  true if the execution mode is job, false if execution mode is of document.
   * @param version the version to check.
   */
  public static boolean isJob(BrioQueryJobVersion version) {
     // Only the BrioQueryDocumentVersion subtype counts as a document; every other instance, and
     // also null, gives true. The result decides whether scripts are generated and run, or whether
     // HTML is generated instead.
     if (version instanceof BrioQueryDocumentVersion)
         return false;
    return true;
  }

  /**
   * Generates the BrioQuery script of each cycle, sends the cycles to the
   * BrioQuery service for execution and creates the output collections.
   * @param services a Common Services object.
   * @param nullDir the working directory of the execution.
   * @return the output collection of the first cycle.
   * @exception TransformerException
   */
  MiniOutputCollection execute(CommonServices  services,
                               String nullDir)
          throws TransformerException, InterruptedException {

    // true for job execution, false for document execution
    boolean job = isJob(this);

    // Captured once per run; every later halt check and the hand-off of outputs to the thread
    // depend on this flag.
    is_async = AsyncThread.isAsyncThread();

    MiniBrioQueryOutputCollection output = null;

    Vector inputFileNames = null;

    Vector DMAFiles = null;
    SQRJobFactoryConfig config = (SQRJobFactoryConfig) services.getConfig();

    // Creates a File object representing the output
    // directory, which is used to collect various File objects later
    File file = new File(nullDir);

    // Names of the files listed as primary output
    Vector temp = new Vector();

    // Determine the number of job cycles; without cycles one run is made.
    JobCycleList jobCycleList =  getProgramVersion().getJobCycles();
    // With no cycle list, or an empty one, the run is treated as one cycle at index 0, and the
    // single-output branch further down is taken.
    boolean m_cycles = (jobCycleList != null && jobCycleList.size() > 0);
    int m_cycleNum = 1;
    BrioQueryJob bqJob = ( (BrioQueryJob) getVersionable());

    if (m_cycles)
       m_cycleNum = jobCycleList.size();

    // These run-wide fields are recreated on every call, so log names from an earlier run of the
    // same object do not carry over. They are sized for the number of cycles.
    m_logFileNames = new HashMap(m_cycleNum);
    m_logFile = new Vector(m_cycleNum);
    oceFileNames = new Hashtable();

    // Taken before any cycle runs, so every output collection of this run receives the same date
    // and the same run id.
    m_runDate = new Date();
    m_runId = services.generateIdentifier();
    if ( DebugLog.JOB_SERVICE.isDebugEnabled() )
      DebugLog.JOB_SERVICE.debug("In BrioQueryJobVersion.execute()");

   // Halt checks sit between phases; a halt request raised during script generation or a service
   // call takes effect at the next check.
   if (is_async && AsyncThread.threadShouldTerminate())
        AsyncThread.commandHalted();

    if (job) {
      // Writes one script per cycle into nullDir, named 0.js, 1.js and so on, and adds log and
      // streamed output file names to temp. Document runs skip this step and produce HTML instead.
      generateBrioQueryScript(services, file, temp, m_cycleNum);
    }

    // This listing is taken before execution, so it covers the scripts and other inputs but not
    // the service output. It is the list that removeInputFiles receives after all cycles have run.
    JobFactoryFileInfoVector filesInOutputDir = getListingOfFilesInDir(nullDir, file.list());

    if (is_async && AsyncThread.threadShouldTerminate())
        AsyncThread.commandHalted();

    // Acquire the BrioQuery service as the owner of the job
    Client serviceClient = null;
    BQService bqService = null;
    String htmlVersion = null;

    try {
      // The service is acquired on behalf of the container's owner rather than the user who runs
      // the job. Any failure in this block, including a malformed owner id, is reported as
      // m_UNKNOWN_MSG carrying the original message.
      Uuid clientUuid = Uuid.createUuid(
           ((ControlledContainer)getVersionable()).getOwner());

      serviceClient = ConversionRoutines.getServerClient().createSubjectClient(clientUuid);

      bqService = (BQService) serviceClient.acquireService(
          ResourceTypeUuidListDef.BRIO_QUERY_SERVICE);

      // The HTML version is fetched once and wrapped in a BQString that every cycle and every
      // output collection receives.
      htmlVersion = bqService.getServiceInfo().getHTMLVersion();
    }
    catch (Exception e) {
      throw new TransformerException("ErrorMessages",
        ErrorMessages.m_UNKNOWN_MSG, new Object[]{e.getMessage()});
    }

    Vector inputStreams = new Vector(m_cycleNum);
    Vector jsts = new Vector(m_cycleNum);
    JobStatusTypeEnum jste = null;
    BQString htmlVersionInfo = new BQString();
    htmlVersionInfo.setString(htmlVersion);
    try {
    // Each cycle gets a fresh status object. The stream and the status are appended in cycle
    // order, so the output loop below can pair them with each cycle by index.
    for (int index = 0; index < m_cycleNum; index++) {

      jste = new JobStatusTypeEnum();
      inputStreams.addElement(
                        sendJobByCycleForExecution(
                            bqService,
                            index,
                            bqJob.getIdentifier(),
                            job,
                            htmlVersionInfo,
                            file,
                            services,
                            jste));
      jsts.addElement(jste);
      if(DebugLog.JOB_SERVICE.isDebugEnabled())
      	DebugLog.JOB_SERVICE.debug("Job Status returned for cycle:" + index + " is " + jste.value());
      // When a job cycle ends with any status other than success and log files are not primary by
      // configuration, that cycle's log is added to temp, which makes it a primary output.
      // Example: with two cycles where only cycle 1 fails, m_logFile.get(1) is added right after
      // cycle 1 runs.
      if(job && !PortalProperties.getBQLogFilePrimary() && jste.value() != JobStatusTypeEnum.STATUS_SUCCESS.value()) {
      	if(DebugLog.JOB_SERVICE.isDebugEnabled())
      		DebugLog.JOB_SERVICE.debug("overridding the administrator setting, making log file primary, Since the job failed with status:" + jste.value());
      	temp.addElement(m_logFile.get(index));
      }
    }
    }
    finally {
    // The client is released even when a cycle throws; a failure to release is only logged and
    // does not hide the cycle's exception.
    if (serviceClient != null) {
      try {
        serviceClient.release();
      }
      catch (Exception e) {
        services.log(e);
      }
    }
    }

    // Remove only input files, not output files
    removeInputFiles(filesInOutputDir);

    // Listing taken after the inputs were removed. It feeds both listRemainingFiles and the list
    // of additional output files attached to each collection.
    String[] filesInDir = file.list();

    listRemainingFiles(file, filesInDir);

    Vector actionFiles = new Vector();
    buildAdditionalOutputFileList(actionFiles, filesInDir);
    Program versionable = (Program) getProgramVersion().getVersionable();
    // Stored in the inherited m_pubRating field, which createOutputCollection passes on to every
    // collection.
    m_pubRating = getPublisherRating();

    if (is_async && AsyncThread.threadShouldTerminate())
        AsyncThread.commandHalted();

    if (m_cycles) {
      // Each cycle gets its own output object, so users can subscribe
      // to the output of a single cycle.
      JobCycle jobCycle;
      Vector megaMinis = new Vector();
      MiniBrioQueryOutputCollection aOutput = null;
      for (int target = 0; target < m_cycleNum; target++) {
        jobCycle = jobCycleList.elementAt(target);
        // A cycle without its own folder (null id) publishes into the job's parent folder.
        Identifier folderUUID = jobCycle.getFolderUUID();
        Folder folder;
        if (Identifier.isNullUuid(folderUUID))
          folderUUID = bqJob.getParentFolder();
        // The folder is fetched as a client and made current through SetFolderCommand before this
        // cycle's collection is created.
        folder = (Folder) services.submitAsClient(new GetContainerCommand(folderUUID.toString()),
                                                  services.getConfig().getRepositoryInstance());
        SetFolderCommand setFolder = new SetFolderCommand(folder);
        setFolder.execute(services);

        StringBuffer outputLabel = new StringBuffer();
        // The label comes from a configured pattern filled with the cycle name and then the job
        // name.
        outputLabel.append(PortalProperties.getOutputNameForMultiCycleBQY(new Object[] {jobCycle.getName(), bqJob.getName()}));

        // Every cycle passes the same temp and actionFiles vectors, but its own result stream and
        // its own cycle identifier, which becomes the collection's identifier mask.
        aOutput = createOutputCollection(services,
                                         outputLabel.toString(),
                                         nullDir,
                                         (NamedResultInputStream) inputStreams.
                                         elementAt(target),
                                         temp,
                                         0,
                                         actionFiles,
                                         htmlVersionInfo.getString(),
                                         jobCycle.getIdentifier());
        // Both the status object and its integer value are stored on the collection.
        aOutput.setJobStatus((JobStatusTypeEnum) jsts.elementAt(target));
        aOutput.setJobStatusValue(((JobStatusTypeEnum) jsts.elementAt(target)).value());
        megaMinis.add(aOutput);
        // Now retain reference of only the First output.
        // This is returned to caller.
        if (target == 0)
          output = aOutput;
      }
      // On an async thread all per-cycle outputs and the map from external to internal log names
      // are handed to the thread; the caller of execute still receives only the first output.
      if (is_async) {
        AsyncThread t = (AsyncThread) Thread.currentThread();
        t.setMultiJobOutputs(megaMinis);
        t.setMultiJobLogFileNames(m_logFileNames);
      }
    }
    else {
      //  For a non multicycle JOB, we create only one output object.
      Identifier folderUUID = bqJob.getParentFolder();
      Folder folder = (Folder) services.submitAsClient(new GetContainerCommand(
          folderUUID.toString()), services.getConfig().getRepositoryInstance());
      SetFolderCommand setFolder = new SetFolderCommand(folder);
      setFolder.execute(services);
      output = createOutputCollection(services,
                                      PortalProperties.getOutputLabelPrefix() + " " + bqJob.getName(),
                                      nullDir,
                                      (NamedResultInputStream) inputStreams.
                                      elementAt(0),
                                      temp,
                                      0,
                                      actionFiles,
                                      htmlVersionInfo.getString(), bqJob.getIdentifier());
      output.setJobStatus((JobStatusTypeEnum) jsts.elementAt(0));
      output.setJobStatusValue(((JobStatusTypeEnum) jsts.elementAt(0)).value());
    }
    // Now finally close the input streams.
    try {
      // A failure while closing is logged and does not replace the output that is returned.
      closeOutputStreams(inputStreams);
    }
    catch (Exception e) {
      services.log(e);
    }
    return output;
  }

  /**
   * Builds the create command for one output collection and submits it as client to the configured
   * repository instance, wrapped in an AgentIdentifierCommand. Browsability comes from the
   * document for BrioQueryDocument containers and is always true otherwise; outputs are always
   * marked exportable. The primary file format is the inherited format followed by the names in
   * inputParamsFiles, joined with ';'. Exception text, run id and date, thin client view, HTML
   * version, initial section and identifier mask are set after construction and before submission.
   */
  private MiniBrioQueryOutputCollection createOutputCollection(CommonServices services,
                                                               String name,
                                                               String nullDir,
                                                               NamedResultInputStream inputStream,
                                                               Vector inputParamsFiles,
                                                               int flag,
                                                               Vector actionFiles,
                                                               String htmlVersion,
                                                               Identifier versionableId)
      throws TransformerException {
    BrioQueryJob versionableBQ = (BrioQueryJob) getVersionable();
    Program versionableProgram = (Program) getProgramVersion().getVersionable();
    if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
      DebugLog.JOB_SERVICE.debug("Before output is created - pub rating is " + m_pubRating);
	}
	if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
      DebugLog.JOB_SERVICE.debug("Primary file format: " +
        getPrimaryOutputFileFormat(inputParamsFiles));
    }

    // Create an output collection and an immutable version to contain the output.
    boolean browsable = true;
    if (versionableBQ instanceof BrioQueryDocument)
    	browsable = versionableBQ.isBrowsable();

    boolean inlined = versionableBQ.getInlined();

    CreateBrioQueryOutputCollectionInternalCommand command =
    	new CreateBrioQueryOutputCollectionInternalCommand(
        name,
        versionableBQ.getDescription(),
        getProgramVersion().getOutputLifeSpan(),
        browsable,
        getProgramVersion().getOutputAutoDelete(),
        //mark output as exportable
        true,
		versionableBQ.getOutputMetatype(),
        getCVersion(),
        flag,
        versionableBQ.getKeywords(),
        m_pubRating,
        inputStream,
        actionFiles,
        getPrimaryOutputFileFormat(inputParamsFiles),
        inlined,
        getQueryDBConnectivity()
        );

    // The inherited exception text is attached as a one-element array, and only when it is not
    // null.
    if(m_exceptionText != null) {
      command.setExceptions(new String[]{m_exceptionText});
    }
    command.setRunId(m_runId);
    command.setRunDate(m_runDate);
    command.setThinClientView(versionableBQ.getThinClientView());
    command.setHTMLVersion(htmlVersion);
    command.setInitialTCSection(getInitialTCSection());
    // The mask is the cycle identifier in multi-cycle runs and the job identifier otherwise.
    command.setIdentifierMask(versionableId);
    command.setIsJobOutput(isJob(this));

    // The cast assumes the repository returns a MiniBrioQueryOutputCollection for this command.
    return (MiniBrioQueryOutputCollection)services.submitAsClient(
                                                     new AgentIdentifierCommand(command),
                                                     services.getConfig().getRepositoryInstance());
  }

  /**
   * Reads a BQ log file sequentially using a BufferedReader and dumps in stdout.
   * @param logFileName a log file name
   */
  public static void dumpBQLog(String logFileName) {
    // Prints the log to standard output one line at a time. A missing or unreadable file prints
    // one message instead of throwing, and the reader is closed whenever it was opened.
    BufferedReader brd = null;
    String line = null;
    try {
      brd = new BufferedReader(new FileReader(logFileName));
      do {
        line = brd.readLine();
        if(line != null)
          System.out.println(line);
      }while(line != null);
    }
    catch (IOException ioe) {
      System.out.println("Could not read BQ log file.");
    }
    finally {
      if(brd != null)
        try{brd.close();}catch(IOException ioe){}
    }
  }

// Builds the path of a script file in the given directory
  private String getBQScriptName(File file) {
    // Uses a temporary name from TRCP with its extension removed as the file's base name.
    return getBQScriptName(file,tempFileName());
  }

  /**
   * Example: a directory at /work and seq 0 with m_script_mode 1 give /work/0.js.
   * sendJobByCycleForExecution rebuilds the same path from the cycle index, so both must keep this
   * layout.
   */
  private String getBQScriptName(File file, String seq_num) {
    return file.getAbsolutePath() + File.separator + seq_num
        + ((m_script_mode == 1) ? ".js" : ".txt");
  }

  // Generate the job scripts corresponding to each cycle of the parent job.
  private void generateBrioQueryScript(CommonServices services,
                                       File file,
                                       // Add a vector to return newly created
                                       // output files
                                       Vector outputFileNames,
                                       int cycleNum
                                       )
      throws TransformerException, InterruptedException {

    BrioQueryScript brioQueryScript = null;
    StringBuffer debug = new StringBuffer();
    {
      String db = null; // query name
      QueryDBConnectivity database_section = null;
      Vector sectionStatements = new Vector();
      // The connection statements are built once, before the cycle loop, and written into every
      // cycle's script, so all cycles use the same credentials.
      QueryDBConnectivityList dbConnectivityList = getQueryDBConnectivity();
      // For scheduled runs the OCE is not fetched for SSO, so credentials always come from the
      // prompt-flag rules below.
      boolean isScheduled = ContainerUtil.getUserBooleanAttribute(
          (BrioQueryJob) getVersionable(), "IS_SCHEDULED");
      // SSO information is fetched at most once per call and reused for every later section whose
      // OCE allows SSO.
      SSOInfo p_SSOInfo = null;

      // Generate the connection statements of each processable section:
      //  ActiveDocument.Sections['<query name>'].DataModel.Connection.Username = '<db username>';
      //  ActiveDocument.Sections['<query name>'].DataModel.Connection.SetPassword('<db password>');

      for (int section_num = 0;
           (dbConnectivityList != null && section_num < dbConnectivityList.size()); ++
           section_num) {

        String sectionType = "";
        database_section = dbConnectivityList.
            elementAt(section_num);
        db = database_section.getQuery(); // This is query name in connectivity
        Identifier oId = database_section.getOCE();

		// Checking that section is processable section.
        if(isProcessableOrMasterDataModel(db) && (oId != null)){
        if (DebugLog.JOB_SERVICE.isDebugEnabled())
          DebugLog.JOB_SERVICE.debug("Adding section to javascript: " + db);

        OCE oce = null;
        String dbu = null;
        String dbp = null;
        boolean sso = false;
        GetContainerCommand inCommand = null;
        Identifier id = oId;
        // For an interactive run the OCE is loaded first. When it allows SSO and
        // SSOInfo.isSSOEnabledInAS is true, the SSO user name and password take precedence over
        // every stored credential.
        if (!isScheduled && id != null) {
          inCommand = new GetContainerCommand(id);
          oce = (OCE)services.submit(new AgentIdentifierCommand(inCommand),
                                     services.getConfig().getRepositoryInstance());
          if (oce.isSSOAllowed()) {
            try {
              if (p_SSOInfo == null)
              p_SSOInfo = SessionManagerHelper.getSingleSignOnInformation(
                  services.getUser().getClient(),
                  CommonServices.getGSMContextID());
              if (SSOInfo.isSSOEnabledInAS(p_SSOInfo)) {
                sso = true;
                String[] du = SSOInfo.getUsernamePassword(p_SSOInfo);
                dbu = du[0];
                dbp = du[1];
              }
            }
            catch (BaseException e) {
              // Any failure while fetching SSO data stops script generation with
              // m_ERROR_GETTING_SSOINFO.
              throw new TransformerException("ErrorMessages",
                  ErrorMessages.m_ERROR_GETTING_SSOINFO,
                  new String[] {"Brio Query ", e.getMessage()});
            }
          }
        }
        // Credential choice by prompt flag: ASK_USER and SPECIFIED_INFO take the section's stored
        // pair. DEFAULT_INFO takes the section's pair when the OCE prompts the user, and the OCE's
        // default pair otherwise. Any other flag value leaves both null, so no connection
        // statement is written for that section.
        if (isScheduled || !sso) {
          //Check the prompting flag.
          int flag = database_section.getPromptForUserPass().value();
          if (flag == UserPromptForPassEnum.ASK_USER.value()) {
            dbu = database_section.getDBUsername();
            dbp = database_section.getDBPassword();
          }
          else if (flag == UserPromptForPassEnum.DEFAULT_INFO.value()) {
            // For scheduled runs the OCE has not been loaded yet; it is fetched here only because
            // the DEFAULT_INFO rule needs it.
            if (oce == null) {
              inCommand = new GetContainerCommand(id);
              oce = (OCE)services.submit(new AgentIdentifierCommand(
                  inCommand), services.getConfig().getRepositoryInstance());
            }
            if (oce.isPromptUser()) {
              dbu = database_section.getDBUsername();
              dbp = database_section.getDBPassword();
            }
            else {
              dbu = oce.getDefaultDBUsername();
              dbp = oce.getDefaultDBPassword();
            }
          }
          else if (flag == UserPromptForPassEnum.SPECIFIED_INFO.value()) {
            dbu = database_section.getDBUsername();
            dbp = database_section.getDBPassword();
          }
        }
        // OLAP query sections expose Connection directly, while every other section type reaches
        // it through DataModel. Example for query Q and user u:
        // ActiveDocument.Sections['Q'].DataModel.Connection.Username = 'u';
        if (database_section.getQueryType() != SectionTypeEnum.SEC_OLAPQUERY.value())
          sectionType = "DataModel.";
        if (dbu != null) {
          StringBuffer ui = new StringBuffer();
          ui.append("ActiveDocument.Sections['");
          ui.append(db);
          ui.append("'].").append(sectionType).append("Connection.Username = '");
          // The value is escaped for a single-quoted JavaScript string, so a quote, backslash or
          // line break inside it stays part of the string literal.
          ui.append(escapeJavaScriptString(dbu));
          ui.append("';");
          sectionStatements.addElement(ui.toString());
        }

        if (dbp != null) {
          StringBuffer pwi = new StringBuffer();
          pwi.append("ActiveDocument.Sections['");
          pwi.append(db);
          pwi.append("'].").append(sectionType).append("Connection.SetPassword('");
          pwi.append(escapeJavaScriptString(dbp));
          pwi.append("');");
          sectionStatements.addElement(pwi.toString());
          // Remember the password statement so it can be masked in the debug log
          if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
            // sendJobByCycleForExecution dumps the script with password calls masked only when
            // this flag is set, and it is only set while debug logging is enabled here.
            passwordSet = true;
          }
        }
      }
      }

      InterfaceDefinition idl = getProgramVersion().getIDL();
      // The processed flags of all actions are cleared before any cycle is written, because the
      // process writers below set them again as they write.
      JobActionList jab = getJobActions();
      //Resetting the JobActions pre-processed to be false.
      for(int i = 0; i < jab.size(); i++) {
        if(jab.elementAt(i).isProcessActionProcessed())
          jab.elementAt(i).setProcessActionProcessed(false);
      }
      Vector bq_ExecuteAction = null;
      Vector bq_postAction = null;
      for (int ki = 0; ki < cycleNum; ++ki) {
        // Each cycle writes its own log file.
        String logFilename = getJobLogName(ki);
        // The external log name has a random part, so each run gets a new file name; the readable
        // internal name built from the job, the cycle name and the index is kept beside it in
        // m_logFileNames.
        m_logFileNames.put(logFilename, getJobLogNameInternal(ki));
        // Stored at index ki, so execute can find a failed cycle's log by the same index.
        m_logFile.add(ki, logFilename);
        // When logs are primary by configuration, every cycle's log becomes a primary output;
        // otherwise execute adds only the logs of cycles that did not succeed.
        if(PortalProperties.getBQLogFilePrimary())
          outputFileNames.addElement(logFilename);
        BrioQueryScript bqScript = null;
        try {
          // The script file is named after the cycle index alone, and sendJobByCycleForExecution
          // reads it back under that name.
          bqScript = new BrioQueryScript(getBQScriptName(file, String.valueOf(ki)));
          bqScript.setMode(m_script_mode);
          bqScript.open();

          // Every script starts by pointing the log at this cycle's log file and naming the job,
          // with apostrophes doubled by singleQuote. Example: job Sales and log L.log give a Log
          // statement with arguments 'L.log', 'Sales', 7 and VOID.
          StringBuffer startStmt = new StringBuffer();
          startStmt.append("Log  BrioQuery, '");
          startStmt.append(singleQuote(logFilename)).append("', '");
          startStmt.append(singleQuote(getJobName())).append("',");
          startStmt.append(m_js_script_file_version_number).append(", VOID");
          bqScript.writeBScriptCommand(startStmt.toString());

          for (int di = 0; di < sectionStatements.size(); di++) {
            bqScript.writeJavaScriptStatement( (String) sectionStatements.
                                              elementAt(di));
          }

          // Params grouped by the name of their section
          HashMap groupedParam = groupParams(idl);

          // Parameters are grouped by section name for every cycle from the same IDL, then written
          // query by query in connectivity-list order, and only for queries that have a group.
          // Values differ between cycles only through the index passed to the writers.
          int query_count = dbConnectivityList.size();
          for (int k = 0; k < query_count; k++) {
            String query = dbConnectivityList.elementAt(k).getQuery();
            ArrayList paramsByDatasource = (ArrayList) groupedParam.get(query);
            if (paramsByDatasource == null)
              continue;

            // Existing slicers of the query are removed once, before any slicer parameter adds
            // members, so the script alone defines this cycle's slicers.
            if (checkIfSlicerExists(paramsByDatasource)) {
              StringBuffer dataModelPath = new StringBuffer();
              dataModelPath.append("ActiveDocument.Sections['");
              dataModelPath.append(query);
              dataModelPath.append("'].");
              bqScript.writeJavaScriptStatement(dataModelPath.toString()+ "Slicers.RemoveAll();");
            }
            Iterator param_iterator = paramsByDatasource.iterator();
            String previousParent = "";
            // seq numbers the stored-procedure arguments within a section. It restarts at 1 when a
            // stored-procedure parameter names a section other than the previous one, and it
            // advances after every BQ parameter of the group. Example: two stored-procedure
            // parameters of section S, in a row, write positions 1 and 2.
            int seq = 0;
            while (param_iterator.hasNext()) {
              // Each parameter is offered to every writer below; each one checks the object type
              // and value kind itself, so only the matching writer produces output.
              Param currParam = (Param) param_iterator.next();
              //Only for a BQParam, the setStoredProcParam must be called.
              if (currParam.getParamObjectType() == 1) {
                BQParam bqParam = (BQParam) currParam;
                if (bqParam.getParameterValueType().value() ==
                    ParamValueTypeEnum.PARAM_KIND_BQ_STORED_PROCEDURE.value()) {
                  String sectionNm = bqParam.getSectionName();
                  // A stored-procedure parameter without a section stops script generation with
                  // m_NO_SECTION_FOR_STORED_PROCEDURE.
                  if (sectionNm == null)
                    throw new TransformerException("ErrorMessages",
                        ErrorMessages.m_NO_SECTION_FOR_STORED_PROCEDURE);
                  else if (! (sectionNm.equals(previousParent))) {
                    seq = 1;
                    previousParent = sectionNm;
                  }
                }

                generateScriptSetStoredProcedureParameters(
                    bqScript, currParam, ki, seq);
                seq++;
              }
              generateScriptSetLimitValues(bqScript, currParam, ki);
              generateScriptSetOLAPLimitValues(bqScript, currParam, ki);
              generateScriptSetOLAPSlicer(bqScript, currParam, ki);
            }
            // Process actions of this cycle that target this query are written right after its
            // parameters, process-to-table before plain process, and each one written is marked
            // processed.
            for (int action_iterator = 0; (jab != null && action_iterator < jab.size());
                 action_iterator++) {
              if( jab.elementAt(action_iterator).getCycleNumber() == ki ) {
                if(query.equals(jab.elementAt(action_iterator).getSection()) ) {
                  generateProcessToTable(bqScript, jab.elementAt(action_iterator));
                  generateProcessCommand(bqScript, jab.elementAt(action_iterator));
                }
              }
            }
          }
          // The cycle's remaining process actions follow, and then all other job actions of the
          // cycle through generateJobActions.
          JobActionList procActionPerformedList = jab.getProcessActionsToBeProcessed(ki);
          for (int action_iterator = 0; (procActionPerformedList != null && action_iterator < procActionPerformedList.size());
               action_iterator++) {
              generateProcessToTable(bqScript, procActionPerformedList.elementAt(action_iterator));
              generateProcessCommand(bqScript, procActionPerformedList.elementAt(action_iterator));
          }
          JobActionList actionList = jab.getActionsByCycleNumber(ki);
          generateJobActions(services, bqScript, actionList, ki, outputFileNames);
        }
        catch (IOException e) {
          // An I/O error while writing any cycle's script stops generation and is reported as
          // m_UNKNOWN_MSG with the original message.
          throw new TransformerException("ErrorMessages",
                                         ErrorMessages.m_UNKNOWN_MSG,
                                         new Object[] {e.getMessage()});
        }
        finally {
          // The script is closed even when writing failed; errors while closing are ignored.
          try {
            if (bqScript != null)
              bqScript.close();
          }
          catch (IOException e) {}
          // ignore..
        }
      }
    }
  }

  /**
   * True when any parameter in the group has object type 3; a null or empty group gives false.
   */
  private boolean checkIfSlicerExists(ArrayList paramsByDatasource) {
     if (paramsByDatasource == null || paramsByDatasource.size() == 0)
    	 return false;

     int size = paramsByDatasource.size();
     for (int i = 0; i < size; i++) {
        Param currParam = (Param) paramsByDatasource.get(i);
        // param object type 3 is an OLAP slicer param
        if (currParam.getParamObjectType() == 3)
        	return true;
     }
     return false;
  }

  // Param object types: 1 BQ param, 2 OLAP query param, 3 OLAP slicer param.
  private HashMap groupParams(InterfaceDefinition idl) {
    // Builds a map from section name to the parameters for that section, in IDL order. BQ params
    // are keyed by their processing section name, OLAP query and OLAP slicer params by their
    // section name, and any other object type is left out. Example: IDL [BQ p1 on Q1, OLAP o1 on
    // O1, BQ p2 on Q1] gives Q1 -> [p1, p2] and O1 -> [o1].
    HashMap grouped = new HashMap();

    for (int i = 0; i < idl.size(); i++) {
      Param param = idl.elementAt(i);
      if (param.getParamObjectType() == 1) {
           BQParam bqParam = (BQParam) param;
        ArrayList paramsBySource = (ArrayList) grouped.get(bqParam.getProcessingSectionName());
        if (paramsBySource == null)
          paramsBySource = new ArrayList();
        paramsBySource.add(bqParam);
        grouped.put(bqParam.getProcessingSectionName(), paramsBySource);
      }
      else if (param.getParamObjectType() == 2) {
        OLAPParam olapParam = (OLAPParam) param;
        ArrayList paramsBySource = (ArrayList) grouped.get(olapParam.getSectionName());
        if (paramsBySource == null)
          paramsBySource = new ArrayList();
        paramsBySource.add(olapParam);
        grouped.put(olapParam.getSectionName(), paramsBySource);
      }
      else if (param.getParamObjectType() == 3) {
          OLAPSlicerParam olapParam = (OLAPSlicerParam) param;
          ArrayList paramsBySource = (ArrayList) grouped.get(olapParam.getSectionName());
          if (paramsBySource == null)
            paramsBySource = new ArrayList();
          paramsBySource.add(olapParam);
          grouped.put(olapParam.getSectionName(), paramsBySource);
        }

    }

    return grouped;
  }

  /**
   * Method to generate the job log name for a given cycle.
   */
  private String getJobLogName(int cycleNum) {
     // The name is built only from the configured prefix, a random string and the configured
     // extension. Example: prefix bqlog, random part x7k and extension .log give bqlog_x7k.log.
     BrioQueryJob bqJob = ( (BrioQueryJob) getVersionable());
     StringBuffer filename = new StringBuffer();
     filename.append(PortalProperties.getBQLogFileNamePrefix());
     filename.append("_").append(RandomString.getRandomString());
     filename.append(PortalProperties.getBQLogFileExt());
     return filename.toString();
  }

  /**
   * Readable name kept as the map value for the external log name. Example: prefix bqlog, job
   * Sales, cycle name Daily, index 0 and extension .log give bqlog_Sales_Daily_0.log.
   */
  private String getJobLogNameInternal(int cycleNum) {
     BrioQueryJob bqJob = ( (BrioQueryJob) getVersionable());
     StringBuffer filename = new StringBuffer();
     filename.append(PortalProperties.getBQLogFileNamePrefix());
     filename.append("_").append(bqJob.getName());
     filename.append("_").append(getProgramVersion().getCycleName(cycleNum));
     filename.append("_").append(cycleNum);
     filename.append(PortalProperties.getBQLogFileExt());
     return filename.toString();
  }

  /**
   * The first section with exactly this name decides. It is accepted when it is processable, or
   * when it is both OCE-enabled and of data model type, since && binds before ||. Entries with
   * null info or a null name are skipped, and an unknown or null name gives false.
   */
  private boolean isProcessableOrMasterDataModel(String sectionNm) {
    if (sectionNm == null)
      return false;

    BrioQuerySectionList bqSectionList = getBrioQuerySectionList();
    BrioQuerySectionInfo currSectionInfo = null;
    for (int j = 0; j < bqSectionList.size(); j++) {
      currSectionInfo = bqSectionList.elementAt(j);
      if (currSectionInfo == null || currSectionInfo.getName() == null)
        continue;
      if (sectionNm.equals(currSectionInfo.getName()))
        return (currSectionInfo.isProcessable() ||
                currSectionInfo.isOCEEnabled() && SectionTypeEnum.SEC_DATAMODEL.value() == currSectionInfo.getType());
    }
    return false;
  }

  /**
     * Writes the script commands of the job actions of one execution cycle.
     * Print commands are written after all other actions.
     * @param services the common services
     * @param bqScript BQ Script for an execution cycle
     * @param jobActions List of JobActions for an execution cycle
     * @param cycleNum The Cycle number for which the actions are generated.
     * @param outputFileNames collects the names of the streamed output files
     */
  private void generateJobActions(CommonServices services,
  		BrioQueryScript bqScript,
        JobActionList jobActions,
        int cycleNum,
        Vector outputFileNames)
        throws IOException, TransformerException {

    java.io.File director;
    // Set to 1 once the mail setup statement is written, so every email action of this script
    // shares one setup.
    int emailPlugin = 0;

    //Array List to hold the Print Actions.
    //Used to group all the Print actions after all Export actions
    ArrayList listOfPrintActions = new ArrayList();


    // Actions are written in list order, except print actions, which are collected and written
    // after the loop.
    for (int action_iterator = 0; (jobActions != null && action_iterator < jobActions.size());
         action_iterator++) {
      // Action codes handled here: 1 save to a host, 2 save to a local directory, 3 save to the
      // output stream, 4 print, 5 email a section, 6 email the document, 7 and 8 export a section
      // or the document, 11 custom, 12 and 13 export to the output stream. Codes 9 and 10 reach
      // the default branch and are written by the process writers instead.
      switch (jobActions.elementAt(action_iterator).getAction()) {
        case 1:
          {
            // Save the document to an output directory on a host
            boolean lb = jobActions.elementAt(action_iterator).
                getSaveResultsWithDocument();
            // The SaveResults and SaveComputedColumnValues settings are written just before each
            // save, so every saved document uses the flags of its own action.
            generateScriptSetSaveResultsWithDocument(bqScript, lb);
            lb = jobActions.elementAt(action_iterator).
                getSaveComputedValuesWithDocument();
            generateScriptSetSaveComputedColumnValuesWithDocument(bqScript, lb);
            StringBuffer script = new StringBuffer();
            script.append("Save Doc Root, ");
            script.append(jobActions.elementAt(action_iterator).getSaveCompressed()?"COMPRESSED":"UNCOMPRESSED");
            OutputDirectoryPhysicalResource physicalObject =
               jobActions.elementAt(action_iterator).getOutputFileFolderPath();
            if (physicalObject != null) {
               String outDir = jobActions.elementAt(action_iterator).getOutputFileFolderPath().getOutputDir();
               int action = jobActions.elementAt(action_iterator).
                   getAction();
               if (action == 1) {
                 String hostname = physicalObject.getHostName();
                 String username = physicalObject.getUsername();
                 String password = physicalObject.getPassword();

                 // For a named account other than -auto-, a missing password is written as an
                 // empty string.
                 if (username != null && !username.equals("-auto-")) {
                    if (password == null)
                       password = "";
                 }
                 // Resulting command, for example: Save Doc Root,
                 // COMPRESSED,'report.bqy','host','out','user','pw'.
                 script.append(",'");
                 script.append(getActionOutputFileName(jobActions.elementAt(action_iterator), "bqy"));
                 script.append("','");
                 script.append(hostname);
                 script.append("','");
                 script.append(outDir);
                 script.append("','");
                 script.append(username);
                 script.append("','");
                 script.append(password);
                 script.append("'");
                 bqScript.writeBScriptCommand(script.toString());
              }
            }
            break;
          }
        case 2:
          {
            // Save the document to a local output directory
            String outDir = null;
            boolean lb = jobActions.elementAt(action_iterator).
                getSaveResultsWithDocument();
            generateScriptSetSaveResultsWithDocument(bqScript, lb);
            lb = jobActions.elementAt(action_iterator).
                getSaveComputedValuesWithDocument();
            generateScriptSetSaveComputedColumnValuesWithDocument(bqScript, lb);
            OutputDirectoryPhysicalResource physicalObject =
               jobActions.elementAt(action_iterator).getOutputFileFolderPath();
            if (physicalObject != null)
            	outDir = physicalObject.getOutputDir();
            // Without an output directory no save command is written for this action, although the
            // save flags already were.
            if (outDir != null) {
               StringBuffer script = new StringBuffer();
               String fName = getActionOutputFileName(jobActions.elementAt(action_iterator),"bqy");
               String fullFileName = outDir + File.separator + fName;
               script.append("Save Doc Root,");
               script.append(jobActions.elementAt(action_iterator).getSaveCompressed()?"COMPRESSED":"UNCOMPRESSED");
               script.append(",'");
               script.append(fullFileName);
               script.append("'");
               bqScript.writeBScriptCommand(script.toString());
            }
            break;
          }
        case 3:
          {
            // Save the document to the output stream
            String fName = getActionOutputFileName(jobActions.elementAt(action_iterator),"bqy");
            // The file name goes into outputFileNames, so it is listed as a primary output.
            // Streaming is switched on just before the save and off right after it.
            outputFileNames.addElement(fName);
            StringBuffer stream = new StringBuffer();
            stream.append("Set Doc Root, StreamOutput, True");
            bqScript.writeBScriptCommand(stream.toString());

            boolean lb = jobActions.elementAt(action_iterator).getSaveResultsWithDocument();
            generateScriptSetSaveResultsWithDocument(bqScript, lb);
            lb = jobActions.elementAt(action_iterator).getSaveComputedValuesWithDocument();
            generateScriptSetSaveComputedColumnValuesWithDocument(bqScript, lb);
            StringBuffer script = new StringBuffer();
            script.append("Save Doc Root,");
            script.append(jobActions.elementAt(action_iterator).getSaveCompressed()?"COMPRESSED":"UNCOMPRESSED");
            script.append(",'");
            script.append(fName);
            script.append("'");
            bqScript.writeBScriptCommand(script.toString());
            stream = new StringBuffer();
            stream.append("Set Doc Root, StreamOutput, False");
            bqScript.writeBScriptCommand(stream.toString());

            break;
          }
        case 4:
          {
            // Print actions are written after all other actions
        	listOfPrintActions.add(jobActions.elementAt(action_iterator));
            break;
          }
        case 5:
          {
            // The mail setup statement precedes the first email command in the script; later email
            // actions reuse it.
            if (emailPlugin == 0) {
              //Create a BQEmail System.
              generateScriptEmailSystem(services, bqScript);
              emailPlugin = 1;
            }
            //Export a section and send it by email.
            StringBuffer cmd = new StringBuffer();
            cmd.append("Export Section Root.'");
            cmd.append(jobActions.elementAt(action_iterator).getSection());
            cmd.append("', ");
            cmd.append( jobActions.elementAt(action_iterator).
                       getFormatStr());
            cmd.append(", '");
            // A null extension keeps the configured file name's own extension, if it has one; a
            // name without one gets no extension.
            String fName = getActionOutputFileName(
                jobActions.elementAt(action_iterator), null);
            cmd.append(fName);
            cmd.append("', Silent, email");
            //Inline Email Options.
            generateScriptEmailSubjectAndMessage(cmd,
                jobActions.elementAt(action_iterator));
            generateScriptEmailAddressees(cmd,
                jobActions.elementAt(action_iterator));
            // Email commands are written with SCRIPT_CHARSET, the same charset named inside their
            // subject and message arguments.
            bqScript.writeBScriptCommand(cmd.toString(), SCRIPT_CHARSET);
            break;
          }
        case 6:
          {
            //Create a BQEmail System.
            if (emailPlugin == 0) {
              generateScriptEmailSystem(services, bqScript);
              emailPlugin = 1;
            }
            //Set up the SaveResults and SaveComputedValues for the emailed document.
            boolean lb = jobActions.elementAt(action_iterator).
                		 getEmailOptions().getSendResults();
            // For an emailed document the save flags come from the email options, not from the
            // action's save settings.
            generateScriptSetSaveResultsWithDocument(bqScript, lb);
            lb = jobActions.elementAt(action_iterator).
            	 getEmailOptions().getSendComputedValues();
            generateScriptSetSaveComputedColumnValuesWithDocument(bqScript, lb);
            //Email plugin exist, let's get on.
            StringBuffer mailCmdLine = new StringBuffer();
            mailCmdLine.append("Email Doc Root");
            generateScriptEmailSubjectAndMessage(mailCmdLine,
                                        jobActions.elementAt(action_iterator));
            mailCmdLine.append(", Silent, filename, '");
            // The attached file is named after the job with a .bqy extension; NOFILE sends the
            // message without an attachment.
            mailCmdLine.append(singleQuote(((BrioQueryJob)getVersionable()).getName()));
            mailCmdLine.append(".bqy'");
            if(jobActions.elementAt(action_iterator).getEmailOptions().getSendFile())
            	mailCmdLine.append( jobActions.elementAt(action_iterator).getEmailOptions().getSendCompressed() ? ", COMPRESSED" : ", UNCOMPRESSED" );
            else {
            	mailCmdLine.append(", NOFILE");
            }
            generateScriptEmailAddressees(mailCmdLine,
                                          jobActions.elementAt(action_iterator));
            bqScript.writeBScriptCommand(mailCmdLine.toString(), SCRIPT_CHARSET);
            break;
          }
        case 7:
        case 8:
          {
            // Export a section (7) or the document (8) to an FTP site or an output directory
            OutputDirectoryPhysicalResource physicalObject =
               jobActions.elementAt(action_iterator).getOutputFileFolderPath();
            StringBuffer command = null;
            if (physicalObject != null) {
               String outDir = physicalObject.getOutputDir();
               // FTP targets write the host, directory, user and password into the command. Other
               // targets join the directory and the file name with the platform separator, and no
               // output directory means no command at all.
               if (physicalObject.isDirOnFTPSite()) {
                 command = new StringBuffer();
                 if (jobActions.elementAt(action_iterator).getAction() == 8) {
                    command.append("Export Doc Root");
                 }
                 else if (jobActions.elementAt(action_iterator).getAction() == 7) {
                    command.append("Export Section Root.'");
                    command.append(jobActions.elementAt(action_iterator).getSection());
                    command.append("', ");
                    command.append( jobActions.elementAt(action_iterator).
                                            getFormatStr());
                 }

                 String hostname = physicalObject.getHostName();
                 String username = physicalObject.getUsername();
                 String password = physicalObject.getPassword();
                 if (username != null && !username.equals("-auto-")) {
                    if (password == null)
                       password = "";
                 }
                 command.append(", '");
                 // The extension is the format's default unless the configured file name carries
                 // its own.
                 command.append(getActionOutputFileName(jobActions.elementAt(action_iterator),
                		 										jobActions.elementAt(action_iterator).getFormatDefaultExtension()));
                 command.append("' , ftp, '");
                 command.append(hostname);
                 command.append("','");
                 command.append(outDir);
                 command.append("','");
                 command.append(username);
                 command.append("','");
                 command.append(password);
                 command.append("'");
                 bqScript.writeBScriptCommand(command.toString());
               }
               else { //Was not published on the FTP server.
                 //Name of the File Used by the Command.
                 String folderPath = null;
                 String fName = getActionOutputFileName(jobActions.elementAt(action_iterator), jobActions.elementAt(action_iterator).getFormatDefaultExtension());
                 if (outDir != null) {
                    folderPath = outDir + File.separator + fName;
                    if (jobActions.elementAt(action_iterator).getAction() == 8) {
                       command = new StringBuffer("Export Doc Root, '");
                       command.append(folderPath);
                       command.append("',Silent");
                       bqScript.writeBScriptCommand(command.toString());
                    }
                    else if (jobActions.elementAt(action_iterator).getAction() == 7) {
                    	StringBuffer sb = new StringBuffer("Export Section Root.'");
                        sb.append(jobActions.elementAt(action_iterator).getSection());
                        sb.append("', ");
                        sb.append( jobActions.elementAt(action_iterator).
                                                getFormatStr());
                        sb.append(",'");
                        sb.append(folderPath);
                        sb.append("',Silent");
                        bqScript.writeBScriptCommand(sb.toString());
                     }
                 }
              }
            }
            break;
          }

        case 11:
        {
          // Custom action, written as a BScript command or as JavaScript
          String custom = fillParametersInCustomAction(jobActions.elementAt(action_iterator).getQuery(),
                                                       getProgramVersion().getIDL(), cycleNum);
          // Placeholders {name} are first filled with this cycle's values. The section field then
          // picks the statement kind: BSCRIPT gives a BScript command, and anything else gives a
          // JavaScript statement.
          if (jobActions.elementAt(action_iterator).getSection().equals("BSCRIPT"))
            bqScript.writeBScriptCommand(custom);
          else
            bqScript.writeJavaScriptStatement(custom);
          break;

        }
       case 12 :
       case 13 :
       {
         // Export the document (12) or a section (13) to the output stream
         String fName = getActionOutputFileName(jobActions.elementAt(action_iterator),
        		 jobActions.elementAt(action_iterator).getFormatDefaultExtension());
         // Same stream toggling as action 3: the file name is added to the outputs and streaming
         // wraps only the export.
         outputFileNames.addElement(fName);
         StringBuffer stream = new StringBuffer();
         stream.append("Set Doc Root, StreamOutput, True");
         bqScript.writeBScriptCommand(stream.toString());

         if(jobActions.elementAt(action_iterator).getAction() == 12) {
            StringBuffer script = new StringBuffer();
            script.append("Export Doc Root, '");
            script.append(fName);
            script.append("'");
            bqScript.writeBScriptCommand(script.toString());
         } else if(jobActions.elementAt(action_iterator).getAction() == 13) {
           StringBuffer script = new StringBuffer();
	       script.append("Export Section Root.'");
           script.append(jobActions.elementAt(action_iterator).getSection());
           script.append("', ");
           script.append(jobActions.elementAt(action_iterator).getFormatStr());
           script.append(",'");
           script.append(fName);
           script.append("'");
           bqScript.writeBScriptCommand(script.toString());
         }
         stream = new StringBuffer();
         stream.append("Set Doc Root, StreamOutput, false");
         bqScript.writeBScriptCommand(stream.toString());
         break;
       }
        default:
        {
          break;
        }
      }
    }
    //Write out the Print Commands now.
    int sizeOfList = listOfPrintActions.size();
    // For each deferred action the printer is set, then the orientation, then the section is
    // printed silently. Example: section Chart with orientation 2 writes Set Section Root.'Chart',
    // Orientation, L before the print.
    for (int action_iterator = 0; (listOfPrintActions != null && action_iterator <  sizeOfList ); action_iterator++) {
    	JobAction actionToProcess = (JobAction) listOfPrintActions.get(action_iterator);
    	bqScript.writeBScriptCommand("Set Section Root.'" +actionToProcess.getSection()+
    			"', Printer, '" +actionToProcess.getPrinterTarget().getPrinterName()+"'");
    	// orientation 2 is landscape
    	bqScript.writeBScriptCommand("Set Section Root.'" +actionToProcess.getSection()+
 			"', Orientation, " +(actionToProcess.getPrinterOrientation()==2?"L":"P"));
    	bqScript.writeBScriptCommand("Print Section Root.'" +actionToProcess.getSection()+
 			"', Silent");
    }
  }

  /**
   * Writes one SetStoredProcParam call for a BQ stored-procedure parameter, using this cycle's
   * value with apostrophes escaped and the given position; any other parameter is ignored. A null
   * value is written as an empty string, and a missing section name throws. Example: section SP,
   * value it's and position 2 give ActiveDocument.Sections['SP'].SetStoredProcParam('it\'s',2);
   */
  private void generateScriptSetStoredProcedureParameters(BrioQueryScript bqs,
      Param p, int ii, int params_num) throws IOException,
      TransformerException {

    if (p.getParamObjectType() == 1) {
      BQParam param = (BQParam) p;
      if (param.getParameterValueType().value() ==
          ParamValueTypeEnum.PARAM_KIND_BQ_STORED_PROCEDURE.value()) {
        String sectionName = param.getSectionName();
        if (sectionName == null)
          throw new TransformerException("ErrorMessages",
                                         ErrorMessages.
                                         m_NO_SECTION_FOR_STORED_PROCEDURE);
        String prs = param.getValue(ii);
        if (prs == null)
          prs = "";
        StringBuffer spstr = new StringBuffer();
        spstr.append("ActiveDocument.Sections['");
        spstr.append(sectionName);
        spstr.append("'].SetStoredProcParam('");
        spstr.append(replaceApostrophe(prs));
        spstr.append("',");
        spstr.append(params_num);
        spstr.append(");");
        bqs.writeJavaScriptStatement(spstr.toString());
      }
    }
  }
  /**
   * This method replaces all the apostrphe ( ' ) and line breaks
   * by the escape sequences for the same.
   */
  private String replaceApostrophe(String uVal) {
    // Prepares a value for a single-quoted JavaScript string while keeping escapes that are
    // already present. A run of backslashes is copied unchanged and counted; an odd count means
    // the next character is already escaped. An unescaped apostrophe gets a backslash, and an
    // escaped one is left alone. Line breaks become \n or \r, with one extra backslash after an
    // odd run so the run stays paired. A trailing odd run gets one more backslash. Examples: it's
    // gives it\'s, it\'s stays it\'s, and a\ gives a\\.
    if(uVal == null)
      return "";
    StringBuffer sb = new StringBuffer();
    char cchar = 0;
    int backslashes = 0;
    for( int i = 0; i < uVal.length(); i++) {
      cchar = uVal.charAt(i);
      if(cchar == '\\') {
        backslashes++;
        sb.append(cchar);
        continue;
      }
      boolean escaped = (backslashes % 2) == 1;
      backslashes = 0;
      if(cchar == '\'') {
        if(!escaped)
          sb.append('\\');
        sb.append(cchar);
      }
      else if(cchar == '\n' || cchar == '\r') {
        if(escaped)
          sb.append('\\');
        sb.append(cchar == '\n' ? "\\n" : "\\r");
      }
      else
        sb.append(cchar);
    }
    if((backslashes % 2) == 1)
      sb.append('\\');
    return sb.toString();
  }

  // Escapes a value for use inside a single-quoted JavaScript string.
  private String escapeJavaScriptString(String s) {
    // Unlike replaceApostrophe, this escapes every backslash and quote without regard to escapes
    // already present. Example: a'b\c gives a\'b\\c. The argument must not be null; both callers
    // check first.
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\\' || c == '\'' || c == '"')
        sb.append('\\').append(c);
      else if (c == '\n')
        sb.append("\\n");
      else if (c == '\r')
        sb.append("\\r");
      else
        sb.append(c);
    }
    return sb.toString();
  }


  /**
   * Writes the limit statements of one BQ variable-limit parameter for one cycle; other parameters
   * are ignored. A limit enabled for the cycle is un-ignored, has its values replaced and gets its
   * operator and negate flag written; a disabled one is only set to Ignore = true. A missing
   * section name throws m_NO_SECTION_FOR_VARIABLE_LIMIT.
   */
  private void generateScriptSetLimitValues(BrioQueryScript bqScript, Param p,
                                            int cNum) throws IOException,
      TransformerException {

    String currentSectionName = "";
    if (p.getParamObjectType() == 1) {
      BQParam param = (BQParam) p;
      if (param.getParameterValueType().value() ==
          ParamValueTypeEnum.PARAM_KIND_BQ_VARIABLE_LIMIT.value()) {
        // For a union query secName is the parent query, and the parameter's own section name
        // becomes the AppendQueries key. Data model limits go through DataModel, and all others go
        // through the section itself.
        String secName = (param.isUnionQuery()) ? param.getParentQueryName() :
            param.getSectionName();
        StringBuffer cmd = null;
        if (secName == null)
          throw new TransformerException("ErrorMessages",
                                         ErrorMessages.
                                         m_NO_SECTION_FOR_VARIABLE_LIMIT);
        else {
          StringBuffer sb = new StringBuffer();
          // Limits of an appended query are addressed through the union query.
          if (param.isUnionQuery())
            sb.append("ActiveDocument.Sections['"). append(secName).
                append("'].AppendQueries['").append(param.getSectionName()).
                append("'].");
          else {
            if (param.isDataModel())
            	sb.append("ActiveDocument.Sections['")
                .append(secName).append("'].DataModel.");
            else
            	sb.append("ActiveDocument.Sections['")
            	.append(secName).append("'].");
          }
          cmd = sb;
        }
        if (!secName.equals(currentSectionName))
          currentSectionName = secName;
        if (param.getEnabled(cNum)) {
          bqScript.writeJavaScriptStatement(cmd.toString() + "Limits['" + param.getName() +
                                          "'].Ignore = false;");
          // Multi-value limits clear SelectedValues and add each of this cycle's values. Custom
          // limits also rebuild CustomValues, from the parameter's custom list rather than from
          // the cycle's values.
          if(param.getAllowMultipleValues()) {
            //Apostrophes in the selected values are escaped.
            String[] values=null;
              // The values are escaped inside the returned array itself before they are written.
              values = param.getValueArray(cNum);
            String val = null;
            for(int j=0; values!=null && j < values.length; j++) {
            	val = replaceApostrophe(values[j]);
            	values[j] = val;
            }
            //For a custom limit, the custom values are set as well.
            if (param.getLimitState() == LimitValueTypeEnum.LIMITVALUETYPE_CUSTOM.value() ) {
               String[] customValues = param.getCustomValues();
               bqScript.writeJavaScriptStatement(cmd.toString() + "Limits['" + param.getName() + "']" +
                              ".CustomValues.RemoveAll();");
               for(int i = 0; customValues != null && i < customValues.length; i++)
                 bqScript.writeJavaScriptStatement(cmd.toString() + "Limits['" + param.getName() + "']" +
                                ".CustomValues.Add('"+replaceApostrophe(customValues[i])+"');");
            }
            bqScript.writeJavaScriptStatement(cmd.toString() + "Limits['" + param.getName() + "']" +
                              ".SelectedValues.RemoveAll();");
            for(int i = 0; values != null && i < values.length; i++)
              bqScript.writeJavaScriptStatement(cmd.toString() + "Limits['" + param.getName() + "']" +
                                ".SelectedValues.Add('"+values[i]+"');");
      	  }
          else {
          	  // Single-value limits add exactly one value: the first of the cycle's values for a
          	  // custom limit, the cycle's custom SQL for an SQL limit, and otherwise the cycle's
          	  // value. A null value is written as an empty string.
          	  String val = null;
          	  if (param.getLimitState() == LimitValueTypeEnum.LIMITVALUETYPE_CUSTOM.value() ) {
               String[] customValues = param.getValueArray(cNum);
               if (customValues != null)
                 val =  replaceApostrophe(customValues[0]);
              }
       	  else if (param.getLimitState() == LimitValueTypeEnum.LIMITVALUETYPE_SQL.value() ) {
                val = replaceApostrophe(param.getCustomSQL(cNum));
          	  }
             else {
   		       val = replaceApostrophe(param.getValue(cNum));
             }
             if (val == null)
              val = "";
             bqScript.writeJavaScriptStatement(
                     cmd.toString() + "Limits['" + param.getName() +
                        "'].SelectedValues.Add('" + val + "');");
          }
          // Example: limit Region under section Q with operator 1 and no negation writes
          // ActiveDocument.Sections['Q'].Limits['Region'].Operator = 1; followed by the matching
          // Negate = false; statement.
          bqScript.writeJavaScriptStatement(cmd.toString() +
                                     "Limits['" + param.getName() +
                                     "'].Operator = " + param.getLimitOperator() +
                                     ";");
          bqScript.writeJavaScriptStatement(cmd.toString() +
           "Limits['" + param.getName() + "'].Negate = " +
           (param.getNegate() ? "true" : "false") + ";");
        }
        else {
          bqScript.writeJavaScriptStatement(cmd.toString() + "Limits['" + param.getName() +
                                            "'].Ignore = true;");
        }
      }
    }
  }

  /**
   * Writes the filter statements of one OLAP query parameter for one cycle. When the limit is not
   * ignored, existing filters on the dimension are removed and one filter call is written per
   * limit value, in a layout chosen by the database code. An undefined code throws
   * m_DATABASECODE_NOTSUPPORTED, and any other code not listed writes nothing. When the limit is
   * ignored, only IgnoreFilter = true is written on the side, top or measure label.
   */
  private void generateScriptSetOLAPLimitValues(BrioQueryScript bqScript, Param p,
                                            int cNum) throws IOException,
  TransformerException {

    if (p.getParamObjectType() == 2) {
       OLAPParam param = (OLAPParam) p;
       String secName = param.getSectionName();
       StringBuffer baseCommand = new StringBuffer();
       baseCommand.append("ActiveDocument.Sections['").append(secName).append("'].");
       String dimName = param.getName();
       String labelCommand = null;
       if(!param.isIgnoreLimit(cNum) ) {
          // This block handles the limit filters
          OLAPLimitValueList limitList = param.getOLAPLimitValueList(cNum);
          int size = limitList.size();
          String delim = ",";
          String dbCode = param.getDatabaseCode();
          String nullString = "''";
          String aStr = "'";
          // For m_essbase and m_db2, measures use AddFilter with data operator, column index,
          // value and true. Side and top labels use AddFilterForJob, with the operator type and
          // data operator first and further arguments that depend on the operator type.
          if(dbCode.equals(m_essbase) || dbCode.equals(m_db2)) {
            // special handling for Essbase and DB2 OLAP filter types
            if(param.isMeasure()) {
                StringBuffer baseCommand1 = new StringBuffer();
                baseCommand1.append(baseCommand.toString());
                labelCommand = "Measures['" + dimName + "'].";
                baseCommand1.append(labelCommand + "RemoveFilterValue();");
                bqScript.writeJavaScriptStatement(baseCommand1.toString());
                for(int i=0; i<size; i++) {
                  StringBuffer baseCommand2 = new StringBuffer();
                  baseCommand2.append(baseCommand.toString());
                  baseCommand2.append(labelCommand + "AddFilter(");
                  OLAPLimitValue olapValue = limitList.elementAt(i);
                  baseCommand2.append(olapValue.getOLAPDataOperatorType() + delim);
                  baseCommand2.append(olapValue.getColumnIndex() + delim);
                  baseCommand2.append(olapValue.getRealValue() + delim);
                  baseCommand2.append("true);");
                  bqScript.writeJavaScriptStatement(baseCommand2.toString());
                }
            } else {
              if(param.isSide())
                labelCommand = "SideLabels['" + dimName + "'].";
              else if(param.isTop())
                labelCommand = "TopLabels['" + dimName + "'].";
              StringBuffer baseCommand1 = new StringBuffer();
              baseCommand1.append(baseCommand.toString());
              baseCommand1.append(labelCommand + "RemoveFilterValue();");
              bqScript.writeJavaScriptStatement(baseCommand1.toString());
              for(int i=0; i<size; i++) {
                OLAPLimitValue olapValue = limitList.elementAt(i);
                int opType = olapValue.getOLAPOperatorType();
                int dataOpType = olapValue.getOLAPDataOperatorType();
                StringBuffer baseCommand2 = new StringBuffer();
                baseCommand2.append(baseCommand.toString());
                baseCommand2.append(labelCommand + "AddFilterForJob(");
                baseCommand2.append(opType + delim);
                baseCommand2.append(dataOpType + delim);

                // Select-members-from-database passes the quoted value, an empty string, true and
                // the quoted unique member name. A match-member data operator passes the value
                // twice, top and bottom N pass index and column, and UDA and substitution
                // variables pass the value and an empty string.
                if(opType == OLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERSFROMDB.value()) {
                  baseCommand2.append(aStr + olapValue.getStringValue() + aStr+ delim);
                  baseCommand2.append(nullString + delim);
                  baseCommand2.append("true"+ delim);
                  baseCommand2.append(aStr + olapValue.getUniqueValue() + aStr);
                  baseCommand2.append(");");
                } else if(opType == OLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERS.value()) {
                	if(dataOpType == OLAPDataOperatorEnum.DATAOP_MATCHMEMBER.value()) {
                		baseCommand2.append(aStr + olapValue.getStringValue() + aStr+ delim );
                		baseCommand2.append(aStr + olapValue.getStringValue() + aStr+ delim );
                		baseCommand2.append("true);");
                	} else {
                		baseCommand2.append(aStr + olapValue.getStringValue() + aStr+ delim);
                		baseCommand2.append(nullString + delim);
                		baseCommand2.append("true);");
                	}
               } else if(opType == OLAPOperatorTypeEnum.OPTYPE_TOPN.value()) {
                 baseCommand2.append(olapValue.getTopIndex() + delim);
                 baseCommand2.append(olapValue.getColumnIndex() + delim);
                 baseCommand2.append("true);");
               } else if(opType == OLAPOperatorTypeEnum.OPTYPE_BOTTOMN.value()) {
                 baseCommand2.append(olapValue.getTopIndex() + delim);
                 baseCommand2.append(olapValue.getColumnIndex() + delim);
                 baseCommand2.append("true);");
               } else if(opType == OLAPOperatorTypeEnum.OPTYPE_UDA.value()) {
                 baseCommand2.append(aStr + olapValue.getStringValue() + aStr+ delim);
                 baseCommand2.append(nullString + delim);
                 baseCommand2.append("true);");
               } else if(opType == OLAPOperatorTypeEnum.OPTYPE_SUBSTITUTIONVARIABLES.value()) {
                 baseCommand2.append(aStr + olapValue.getStringValue() + aStr+ delim);
                 baseCommand2.append(nullString + delim);
                 baseCommand2.append("true);");
               }
               bqScript.writeJavaScriptStatement(baseCommand2.toString());
              }
			  }
          } else if(dbCode.equals(m_msolap)) {
            // special handling for DB MSOLAP filter types
            if(param.isSide())
              labelCommand = "SideLabels['" + dimName + "'].";
            else if(param.isTop())
              labelCommand = "TopLabels['" + dimName + "'].";
            // For m_msolap, measures get no separate layout. Top and bottom N, top and bottom sums
            // and the percentage forms pass the index and the quoted measure name, while
            // select-by-measure passes the measure value and the quoted measure name.
            StringBuffer baseCommand1 = new StringBuffer();
            baseCommand1.append(baseCommand.toString());
            baseCommand1.append(labelCommand + "RemoveFilterValue();");
            bqScript.writeJavaScriptStatement(baseCommand1.toString());
            for(int i=0; i<size; i++) {
              OLAPLimitValue olapValue = limitList.elementAt(i);
              int opType = olapValue.getOLAPOperatorType();
              int dataOpType = olapValue.getOLAPDataOperatorType();
              StringBuffer baseCommand2 = new StringBuffer();
              baseCommand2.append(baseCommand.toString());
              baseCommand2.append(labelCommand + "AddFilterForJob(");
              baseCommand2.append(opType + delim);
              baseCommand2.append(dataOpType + delim);

              if(opType == OLAPOperatorTypeEnum.OPTYPE_SELECTMEMBERSFROMDB.value()) {
                baseCommand2.append(aStr + olapValue.getStringValue() + aStr+ delim);
                baseCommand2.append(nullString + delim);
                baseCommand2.append("true"+ delim);
                baseCommand2.append(aStr + olapValue.getUniqueValue() + aStr);
                baseCommand2.append(");");
              } else if(opType == OLAPOperatorTypeEnum.OPTYPE_SELECTBYMEASURE.value()) {
            	  baseCommand2.append(olapValue.getMeasureValue() +delim);
            	  baseCommand2.append(aStr + olapValue.getTopMeasure() + aStr + delim);
            	  baseCommand2.append("true);");
              } else if(opType == OLAPOperatorTypeEnum.OPTYPE_TOPN.value()) {
                baseCommand2.append(olapValue.getTopIndex() + delim);
                baseCommand2.append(aStr + olapValue.getTopMeasure() + aStr + delim);
                baseCommand2.append("true);");
              } else if(opType == OLAPOperatorTypeEnum.OPTYPE_BOTTOMN.value()) {
                baseCommand2.append(olapValue.getTopIndex() + delim);
                baseCommand2.append(aStr + olapValue.getTopMeasure() + aStr+ delim);
                baseCommand2.append("true);");
              } else if(opType == OLAPOperatorTypeEnum.OPTYPE_TOPSUM.value()) {
                baseCommand2.append(olapValue.getTopIndex() + delim);
                baseCommand2.append(aStr + olapValue.getTopMeasure() + aStr + delim);
                baseCommand2.append("true);");
              } else if(opType == OLAPOperatorTypeEnum.OPTYPE_BOTTOMSUM.value()) {
                baseCommand2.append(olapValue.getTopIndex() + delim);
                baseCommand2.append(aStr + olapValue.getTopMeasure() + aStr + delim);
                baseCommand2.append("true);");
              } else if(opType == OLAPOperatorTypeEnum.OPTYPE_TOPNPERCENT.value()) {
                baseCommand2.append(olapValue.getTopIndex() + delim);
                baseCommand2.append(aStr + olapValue.getTopMeasure() + aStr+ delim);
                baseCommand2.append("true);");
              } else if(opType == OLAPOperatorTypeEnum.OPTYPE_BOTTOMNPERCENT.value()) {
                baseCommand2.append(olapValue.getTopIndex() + delim);
                baseCommand2.append(aStr + olapValue.getTopMeasure() + aStr+ delim);
                baseCommand2.append("true);");
              }
              bqScript.writeJavaScriptStatement(baseCommand2.toString());
             }
          } else if(dbCode.equals(APICodeEnum.API_CODE_UNDEFINED.valueAsString()))
            throw new TransformerException("ErrorMessages",
                      ErrorMessages.m_DATABASECODE_NOTSUPPORTED);
          return;
        }else {
          // This block handles the dimensions not filtered.
          if(param.isSide()) {
        	labelCommand = "SideLabels['" + dimName + "'].";
          } else if(param.isTop()) {
        	labelCommand = "TopLabels['" + dimName + "'].";
          } else if(param.isMeasure())  {
        	labelCommand = "Measures['" + dimName + "'].";
          }
          // Example: side dimension Year in section O gives
          // ActiveDocument.Sections['O'].SideLabels['Year'].IgnoreFilter = true;
          bqScript.writeJavaScriptStatement(baseCommand.toString() + labelCommand + "IgnoreFilter = true;");
        }
       }
  }

  private void generateScriptSetOLAPSlicer(BrioQueryScript bqScript, Param p,
          int cNum) throws IOException,
                                 TransformerException {

// For an OLAP slicer parameter, adds one slicer for each member chosen for the cycle, naming
// dimension and level together; the caller has already removed the old slicers. Example: dimension
// Time, level Year and member Q1 under section O give
// ActiveDocument.Sections['O'].Slicers.Add('Time.Year','Q1',true);
if (p.getParamObjectType() == 3) {
	OLAPSlicerParam param = (OLAPSlicerParam) p;
	StringBuffer cmd = null; //Base Query Command.
	String secName = param.getSectionName();
	String dimName = param.getDimensionName();
	String levelName = param.getLevelName();
	String [] mems = null;
	mems = param.getScript(cNum);

	StringBuffer out = new StringBuffer();
	out.append("ActiveDocument.Sections['").append(secName).append("'].");
	cmd = out;
	for(int i=0; (mems != null) && (i<mems.length); i++) {
	  bqScript.writeJavaScriptStatement("ActiveDocument.Sections['" + secName + "'].Slicers.Add('" +
	      dimName + "." + levelName + "','" + mems[i] + "',true);");
	}
}
}

/**
 * Action 9 writes a Process() call for the action's query and marks the action processed;
 * generateBrioQueryScript clears these flags before writing any cycle.
 */
private void generateProcessCommand(BrioQueryScript bqs, JobAction action)
      throws IOException {
    // action 9 processes a section
    if (action.getAction() == 9) {
      bqs.writeJavaScriptStatement("ActiveDocument.Sections['" +
                                   action.getQuery() + "'].Process();");
      action.setProcessActionProcessed(true);
    }
  }

  /**
   * Writes a Process() call for every action 9 of the cycle, unless all of the cycle's actions are
   * code 10. Example: a cycle with actions 10 and 10 writes nothing, while a cycle with actions 10
   * and 9 writes the call for the 9.
   */
  private void generateProcessCommandForAllQueries(BrioQueryScript bqs,
                                                   int cycle) throws
      IOException {
    JobActionList jobActions = getJobActions();
    boolean hasProcessToTable = false;
    int hasOthers = 0;
    //First check whether the cycle has Publish To Table actions (10).
    for (int action_iterator = 0;
         (jobActions != null && action_iterator < jobActions.size());
         action_iterator++) {
      if (jobActions.elementAt(action_iterator).getCycleNumber() == cycle) {
        if (jobActions.elementAt(action_iterator).getAction() == 10)
          hasProcessToTable = true;
        else
          hasOthers++;
      }
    }
    //If There exist only Process To Table Comamnds,
    //then there is no need to add processing for all query sections.
    if (hasProcessToTable && hasOthers == 0)
      return;

    for (int action_iterator = 0;
         (jobActions != null && action_iterator < jobActions.size());
         action_iterator++) {
      if (jobActions.elementAt(action_iterator).getCycleNumber() == cycle)
        if (jobActions.elementAt(action_iterator).getAction() ==
            9)
          bqs.writeJavaScriptStatement("ActiveDocument.Sections['" +
                                       jobActions.elementAt(action_iterator).
                                       getQuery() + "'].Process();");
    }
  }

  /**
   * Writes a Process Section command for each action 10 of the given cycle, in the same form as
   * the single-action overload below, and marks each of them processed.
   */
  private void generateProcessToTable(BrioQueryScript bqs, int cycle) throws
      IOException {
    JobActionList jobActions = getJobActions();
    for (int action_iterator = 0;
         (jobActions != null && action_iterator < jobActions.size());
         action_iterator++) {
      if (jobActions.elementAt(action_iterator).getCycleNumber() == cycle) {
        if (jobActions.elementAt(action_iterator).getAction() ==
                10) {
          JobAction cAction = jobActions.elementAt(action_iterator);
          String grantAccessTo = cAction.getProcessToTableGrantAccessToString();
          bqs.writeBScriptCommand("Process Section Root.'" +
                                  cAction.getQuery() + "', '" +
                                  cAction.getProcessToTableName() +
                                  "'" +
                                  (cAction.getProcessToTableAppendDate() ?
                                   " date" : "") +
                                  (cAction.getProcessToTableDeleteAndRecreate() ?
                                   " new" : "") +
                                  (grantAccessTo==null?"":(" '"+grantAccessTo+"'")));
          cAction.setProcessActionProcessed(true);
        }
      }
  }
}

  // action 10 processes a section to a table
  private void generateProcessToTable(BrioQueryScript bqs,
                                      JobAction cAction) throws IOException {
    // Example: query Q, table T, with append date and delete-and-recreate set and grant list g,
    // gives Process Section Root.'Q', 'T' date new 'g'. The grant clause is left out when the list
    // is null.
    if (cAction.getAction() == 10) {
      String grantAccessTo = cAction.getProcessToTableGrantAccessToString();
      bqs.writeBScriptCommand("Process Section Root.'" +
                              cAction.getQuery() + "', '" +
                              cAction.getProcessToTableName() +
                              "'" +
                              (cAction.getProcessToTableAppendDate() ?
                               " date" : "") +
                              (cAction.getProcessToTableDeleteAndRecreate() ?
                               " new" : "") +
                              (grantAccessTo == null ? "" : (" '" + grantAccessTo + "'")));
      cAction.setProcessActionProcessed(true);
    }
  }

  private void generateScriptSetSaveResultsWithDocument(BrioQueryScript bqs,
                                                        boolean saveResults) throws
      IOException {
    // Example: true writes Set Doc Root, SaveResults, True.
    StringBuffer cmd = new StringBuffer();
    cmd.append("Set Doc Root, SaveResults, ").append(saveResults ? "True" : "False");
    bqs.writeBScriptCommand(cmd.toString());
  }

/** iterating through all parameters and doing String substitution
 */
  private String fillParametersInCustomAction(String action, InterfaceDefinition idl, int cycle) {
     // Substitutes this cycle's values of custom-action BQ parameters into the action text, in IDL
     // order. Each {name} placeholder is found without regard to case, and only its first
     // occurrence is replaced; a null value becomes an empty string. Example: Run {Region} with
     // Region set to West gives Run West, and {region} matches as well.
     for(int i=0; idl!=null && i<idl.size(); i++) {
        if (idl.elementAt(i).getParamObjectType() != 1)
           continue;
        BQParam param= (BQParam)idl.elementAt(i);
        int ptype=param.getParameterValueType().value();
        if(ptype== ParamValueTypeEnum.PARAM_KIND_BQ_CUSTOM_ACTION.value()) {
           StringBuffer parameterName= new StringBuffer();
           parameterName.append("{").append(param.getName()).append("}");
           String parameterValue=param.getValue(cycle);
           if(parameterValue==null) parameterValue="";
           int indx=action.toUpperCase().indexOf(parameterName.toString().toUpperCase());
           if(indx>=0) {
              StringBuffer newAction=new StringBuffer();
              String before=action.substring(0,indx);
              String after=action.substring(indx+parameterName.length());
              newAction.append(before).append(parameterValue).append(after);
              action=newAction.toString();
           }
        }
     }
     return action;
  }

  /**
   * Doubles every double quote for the email address clauses. Example: say "hi" gives say ""hi"".
   */
  private String doubleQuote(String s) {
   StringBuffer sb = new StringBuffer();
   for (int i = 0; i < s.length(); i++) {
    if (s.charAt(i) == '"') sb.append("\"\"");
    else sb.append(s.charAt(i));
   }
   return sb.toString();
  }

  /**
   * Doubles apostrophes for BScript string arguments, unlike the backslash escaping used for
   * JavaScript statements. Example: it's gives it''s. The argument must not be null.
   */
  private String singleQuote(String s) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      if (s.charAt(i) == '\'')
        sb.append("''");
      else
        sb.append(s.charAt(i));
    }
    return sb.toString();
  }


  private String getEmailSignature() {
    // A missing footer gives an empty signature rather than null.
    String message =CommonServices.getMessage(m_PROP_FILE, m_MESSAGE_FOOTER);
	if (message == null)
		message ="";
	return message;
  }


  /**
   * Writes the mail setup statement. SMTP mode names the server and the sender, and adds the ASMTP
   * user and password when the domain enables ASMTP; other mail types name only the sender.
   * Example in SMTP mode without ASMTP: the type, then 'mailhost' and 'sender' as the last two
   * arguments.
   */
  private void generateScriptEmailSystem(CommonServices services,
                                         BrioQueryScript bqs) throws IOException {
  StringBuffer nScript = new StringBuffer();

  nScript.append("Set BrioQuery, Mail, '");
  nScript.append(getMailType());
  nScript.append("', ");
  if (getMailType().equals(SMTP_MAIL)) {
     nScript.append("'");
     nScript.append(getSMTPMailServer(services));
     nScript.append("', '");
     nScript.append(getMailSender(services));
	 if (!isASMTPEnabled(services))
 		nScript.append("'");
	 else {
    	nScript.append("', ");
    	nScript.append("ASMTP, User, '");
    	nScript.append(getASMTPUsername(services));
    	nScript.append("',Password,'");
    	nScript.append(getASMTPPassword(services));
    	nScript.append("'");
  	 }
  } else {
    nScript.append("'");
    nScript.append(getMailSender(services));
    nScript.append("'");
  }
  bqs.writeBScriptCommand(nScript.toString());
}

  /**
   * Appends To, CC and BCC clauses in that order, each only when its list is not empty, with
   * double quotes doubled. Example: a To list L and an empty CC list add only , To, 'L'.
   */
  private void generateScriptEmailAddressees(StringBuffer cmd,
                                             JobAction cAction) throws
      IOException {
    //Code here to add the different E Mail Id's.
    String s;
    s = cAction.getEmailOptions().getTo();
    if (s != null && s.length() > 0) {
      cmd.append(", To, '");
      cmd.append(this.doubleQuote(s));
      cmd.append("'");
    }
    s = cAction.getEmailOptions().getCc();
    if (s != null && s.length() > 0) {
      cmd.append(", CC, '");
      cmd.append(this.doubleQuote(s));
      cmd.append("'");
    }
    s = cAction.getEmailOptions().getBcc();
    if (s != null && s.length() > 0) {
      cmd.append(", BCC, '");
      cmd.append(this.doubleQuote(s));
      cmd.append("'");
    }
  }

  /**
   * Appends the subject and message arguments. An empty subject becomes Result of followed by the
   * job name. An empty message becomes the default message when a file is sent, and stays empty
   * otherwise. The signature follows two \n sequences written as backslash-n text into the script,
   * and a trailing \n plus SCRIPT_CHARSET close the arguments.
   */
  private void generateScriptEmailSubjectAndMessage(StringBuffer sb,
      JobAction cAction) throws IOException {
    //Start generating stuff for the Email.
    String s = cAction.getEmailOptions().getSubject();
    if (s == null || s.length() == 0)
      s = "Result of " + this.getJobName();
    sb.append(", '");
    sb.append(singleQuote(s));
    sb.append("'");
    s = cAction.getEmailOptions().getAdditionalMessage();
    if (s == null || s.length() == 0) {
      if (cAction.getEmailOptions().getSendFile()) {
         s = CommonServices.getErrorMessageInternal(
           ErrorMessages.m_DEFAULT_BQ_EMAIL_MESSAGE, new Object[] {getJobName()});
    } else
      s="";
    }
    s = s+"\\n\\n"+getEmailSignature();
    sb.append(", '");
    sb.append(singleQuote(s));
    sb.append("\\n', ");
	sb.append(SCRIPT_CHARSET);
  }

  private void generateScriptSetSaveComputedColumnValuesWithDocument(BrioQueryScript bqs,
                                                        boolean bool) throws IOException{
     StringBuffer cmd = new StringBuffer();
     cmd.append("Set Doc Root, SaveComputedColumnValues, ").append(bool ? "True" : "False");
     bqs.writeBScriptCommand(cmd.toString());
  }

  /**
   * Opens the document on the service, then runs one cycle's script in job mode or generates HTML
   * in document mode, and returns the result zip as a stream. Any failure is kept in outException,
   * logged, and thrown only after the document has been closed; a failure while closing replaces
   * an earlier one. A result that is missing, empty or not a readable zip is replaced by
   * getNonEmptyZipFile.
   */
  private NamedResultInputStream sendJobByCycleForExecution(
         BQService bqService,
         int cycle,
         Identifier aUuid,
         boolean job,
         BQString htmlVersion,
         File    nullDirectory,
         CommonServices services,
         JobStatusTypeEnum jste
                                        )
             throws TransformerException, InterruptedException {

    TransformerException outException = null;
    File outputStream = null;

    Uuid uuid = null;
    // Stays true until openDocument returns, so closeDocument is only attempted for a document
    // that was opened.
    boolean openFailed = true;
    String internalAreaOutputNames = null;
    NamedResultInputStream namedInputStream = null;

    byte[] jsScriptFile = null;


    try {
      DocInputInfo docInputInfo = new DocInputInfo();
      // The document input carries the version id, the configured timeout and the portal user
      // name.
      docInputInfo.setDocVersion(getVersion().getID());
      docInputInfo.setDocTimeOut(PortalProperties.getBQDocTimeOut());
      docInputInfo.setPortalUserName(services.getUserName());
      uuid = bqService.openDocument(aUuid, docInputInfo,
                                    new BQYDocInfo());
      openFailed = false;
      if (is_async && AsyncThread.threadShouldTerminate())
        AsyncThread.commandHalted();

      // Pass the opened document to the Async Thread.
      if (is_async) {
        ( (AsyncThread) Thread.currentThread()).setBQYJobInfo(bqService, uuid);
      }

      File bqFile = null;
      if (job) {
        // This path must match the file written by generateBrioQueryScript: working directory,
        // cycle index and script extension, for example 0.js for the first cycle.
        bqFile = new File(nullDirectory.getAbsolutePath() + File.separator +
                          cycle + getScriptExtension());
        try {
          FileInputStream fileInputReader = new FileInputStream(bqFile);
          int jsFileSize = fileInputReader.available();
          jsScriptFile = new byte[jsFileSize];
          int bytesRead = fileInputReader.read(jsScriptFile);
          fileInputReader.close();
          if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
            DebugLog.JOB_SERVICE.debug( " Read " + bytesRead +
                                       " bytes from script file. Total lenght of file is " +
                                       jsFileSize);
          }
        }
        catch (IOException fileIOException) {
          if (DebugLog.JOB_SERVICE.isDebugEnabled())
            DebugLog.JOB_SERVICE.debug(fileIOException);
          // A read failure becomes the pending exception, which the finally block logs and throws.
          outException =
                new TransformerException(
                    "Error reading bq script file " +
                    bqFile.getName());
        }
        // Log the script with the password masked.
        if ( (DebugLog.JOB_SERVICE.isDebugEnabled()) &&
            passwordSet) {
          DebugLog.JOB_SERVICE.debug("Java script being executed is-");
          // The pattern matches each Connection.SetPassword('...') call, allowing
          // backslash-escaped characters inside the quotes as escapeJavaScriptString writes them,
          // and replaces the whole call with printablePasswordString.
          DebugLog.JOB_SERVICE.debug(new String(jsScriptFile).replaceAll(
              "Connection\\.SetPassword\\('(?:[^'\\\\]|\\\\.)*'\\)", printablePasswordString));
        }
        long timeStamp = 0;
        if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
          timeStamp = System.currentTimeMillis();
        }

        // The status object goes to the service together with the script and the working
        // directory, and execute reads it afterwards. In document mode it is not passed on, so it
        // keeps the value it was constructed with.
        outputStream = bqService.executeJavaScript(
            uuid, jsScriptFile,
          nullDirectory.getAbsolutePath(), jste);

        if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
          long duration = System.currentTimeMillis() - timeStamp;
          DebugLog.JOB_SERVICE.debug("Execute java script call finshed in " +
                                     duration + " millisec.");
        }
      }
      else {
        outputStream = bqService.generateHTML(uuid,
                                              htmlVersion,
                                              nullDirectory.getAbsolutePath());
      }

      if (is_async && AsyncThread.threadShouldTerminate())
        AsyncThread.commandHalted();
    }
    catch (UnauthorizedException e) {
      outException = new TransformerException(e.getMessage());
    }
    catch (BQServiceException e) {
      // Service errors are logged here and wrapped in BQYJobException, which this method throws as
      // its TransformerException.
      services.log(e);
      outException = new BQYJobException(e);
    }
    catch (BaseException e) {
      outException = new TransformerException(e.getMessage());
    }
    catch (IOException e) {
      outException = new TransformerException(e.getMessage());
    }
    finally {
      if (outException != null) {
        services.log(outException);
      }
      if (!openFailed) {
        try {
          bqService.closeDocument(uuid);
        }
        catch (UnauthorizedException e) {
          outException = new TransformerException(e.getMessage());
        }
        catch (BQServiceException e) {
          outException = new TransformerException(e.getMessage());
        }
        catch (BaseException e) {
          outException = new TransformerException(e.getMessage());
        }

      }
      if (outException != null) {
        services.log(outException);
        throw outException;
      }
    }
    // Reached only when no exception is pending. The stream is created with
    // internalAreaOutputNames, which is still null at this point.
    outputStream = getNonEmptyZipFile(nullDirectory, outputStream);
    namedInputStream = new NamedResultInputStream(internalAreaOutputNames,
        outputStream, true);
    return namedInputStream;
  }

  /**
   * Must agree with getBQScriptName, which applies the same mode rule.
   */
  private String getScriptExtension() {
    return (m_script_mode == 1)
        ? ".js" : ".txt";
  }

  /**
   * Fixed bq.log path inside the given directory.
   */
  private String getLogFileName(File file) {
    return file.getAbsolutePath() + File.separator + "bq.log";
  }

  private String getJobName() {
    return ( (ControlledContainer) getVersionable()).getName();
  }

  // returns the path of the document file
  private String getDocName(File file) {
    // Working directory joined with the program version's client file name by the platform
    // separator.
    return file.getAbsolutePath() + File.separator +
        getProgramVersion().getClientFilename();
  }

  // generate a temporary file name without extension

  private String tempFileName() {
    // Example: a TRCP name tmp123.dat becomes tmp123.
    return removeFileNameExtension(TRCP.tempFileName());
  }

  //Get rid of the extension, if there is one
  private String removeFileNameExtension(String in) {
    // Cuts at the last period anywhere in the string, even one inside a directory part. Example:
    // a.b.c gives a.b, and abc stays abc.
    String out = in;
    int idx = in.lastIndexOf(".");
    if (idx >= 0) {
      out = in.substring(0, idx);
    }
    return out;
  }

  //function used to create a filename
  //for the result of running a job action, eg export section or
  //email section

  private String getActionOutputFileName(JobAction jobAction, String extOverride) {
     // Without a given output file name a temporary name is used.
    String extension = extOverride;
    // Builds the output file name of an action. An empty configured name is replaced by a
    // temporary name. Otherwise a period after the last separator, not at position 0, counts as an
    // extension: a text after it replaces extOverride, and a trailing period is simply dropped.
    // Optional id-and-cycle and date suffixes go before the extension, spaces and special
    // characters become underscores, and the extension is added back when there is one.
    String outputFileName=jobAction.getOutputFileName();

    if (outputFileName==null || outputFileName.length()==0) {
        outputFileName=tempFileName();
    } else {
        //Since we are adding parameters, date or queryid-cyclename, we must remove
        //any file extension.
        int idx = outputFileName.lastIndexOf(".");
        if (idx > 0 && idx > outputFileName.lastIndexOf(File.separator)) {// a period in the file name
            //Grab the current extension out (for adding back in later).
            if (idx < outputFileName.length() - 1) {
                extension = outputFileName.substring(idx + 1);
            }
            //Get rid of the extension
            outputFileName=removeFileNameExtension(outputFileName);
        }
    }

    // Appends -Job-, the id (an empty string here), a dash, a random string, a dash and the name
    // of the action's cycle.
    if (jobAction.getOutputFileAppendIdAndCycleName()) {
           //append parent id and or cycle name
           String id = "";
           String queryId = RandomString.getRandomString();
         StringBuffer buf = new StringBuffer(outputFileName);
         buf.append("-Job-").append(id).append("-").append(queryId);
         buf.append("-").append(getProgramVersion().getCycleName(jobAction.getCycleNumber()));
         outputFileName = buf.toString();
       }

       // Appends a dash and year, month and day from the local clock, month and day zero-padded;
       // Calendar.MONTH counts from 0, hence the +1.
       if (jobAction.getOutputFileAppendDate()) {
           //append date
           Calendar now = Calendar.getInstance();
           int month = now.get(Calendar.MONTH) + 1;
           int day = now.get(Calendar.DAY_OF_MONTH);
           StringBuffer dbuf = new StringBuffer(outputFileName);
           dbuf.append("-").append(now.get(Calendar.YEAR)).append(month < 10 ? "0" : "").append(month);
           dbuf.append(day < 10 ? "0" : "").append(day);
           outputFileName = dbuf.toString();
       }


    outputFileName=fileNameValidate(outputFileName);  //Replace characters not allowed in file names.
    // Worked example: report.pdf with override bqy keeps pdf, gains the date suffix and returns
    // report-YYYYMMDD.pdf; my report with override bqy and no suffixes gives my_report.bqy.
    if (extension != null)
        outputFileName = outputFileName + "." + extension;
    return outputFileName;
  }

  //FTP path stored in format
  //servername,userid,path

  private boolean isPathFTP(OutputDirectoryPhysicalResource outputfile) {
    if (outputfile == null)
      return false;

    return outputfile.isDirOnFTPSite();
  }

  /**
   * The server is the text before the first comma, or empty without a comma. Example:
   * host,user,dir gives host.
   */
  private String getFTPPathServer(String path) {
    int comma = path.indexOf(",");
    if (comma>= 0)
      return path.substring(0, comma);
    return "";
  }

  /**
   * The user is the text between the first and the last comma, and empty when they coincide or are
   * adjacent. Example: host,user,dir gives user, while host,dir gives an empty user.
   */
  private String getFTPPathUser(String path) {
    int comma = path.indexOf(",");
    int idx = path.lastIndexOf(",");
    if (idx > comma+1)
      return path.substring(comma+1, idx);
    return "";
  }

  /**
   * The path is the text after the last comma, or empty without a comma. Example: host,user,dir
   * gives dir.
   */
  private String getFTPPathPath(String path) {
    int idx = path.lastIndexOf(",");
    if (idx >= 0)
      return path.substring(idx+1);
    return "";
  }

  // Returns the full path name of the current folder.
  private String getCategoryPath(CommonServices services) throws TransformerException {
    // Looks up the path of the services' current folder and returns the full path name of the
    // first result.
    return ((ContainerPathName) ((ResultVector) services.submit(new GetContainerPathNameCommand(
       services.getFolder().getIdentifier()), services.getConfig().getRepositoryInstance())).elementAt(0)).
           getFullPathName();
    }

  private String getMailType() {
  	return m_mail_type;
  }

  private String getSMTPMailServer(CommonServices services) {
    // Domain properties are loaded on first use by any mail helper and cached in m_dp; a missing
    // mail server falls back to localhost.
    if (m_dp == null)
      m_dp = services.getDomainProperties();
    String mailServer = m_dp.getMailServer();
    if (mailServer == null)
      return "localhost";
    return mailServer;
  }

  private String getMailSender(CommonServices services) {
      if (m_dp == null)
           m_dp = services.getDomainProperties();
        return m_dp.getMailSender();
  }

  private boolean isASMTPEnabled(CommonServices services) {
           if (m_dp == null)
           m_dp = services.getDomainProperties();
      return m_dp.isASMTPEnabled();
  }

  private String getASMTPUsername(CommonServices services) {
           if (m_dp == null)
           m_dp = services.getDomainProperties();
      return m_dp.getASMTPUsername();
  }

  private String getASMTPPassword(CommonServices services) {
           if (m_dp == null)
           m_dp = services.getDomainProperties();
      return m_dp.getASMTPPassword();
  }

  //Replaces white spaces and special characters with underscores ( _ ).
  private String fileNameValidate(String name) {
      // Replaces each space, colon, asterisk, question mark, angle bracket, pipe, slash, backslash
      // and double quote with one underscore; all other characters, periods included, pass
      // through. Example: Q1 Sales: EU/US gives Q1_Sales__EU_US.
      StringBuffer fileNm = new StringBuffer();
      char aChar = 0;
      for(int i=0; i< name.length(); i++) {
         aChar = name.charAt(i);
       switch(aChar) {
         case ' ' :
         case ':' :
         case '*' :
         case '?' :
         case '<' :
         case '>' :
         case '|' :
         case '/' :
         case '\\' :
         case '\"' :
          {
            fileNm.append('_');
            break;
         }
         default :
         {
              fileNm.append(aChar);
         }
         }
      }
      return fileNm.toString();
  }

  // Appends the given file names, separated by ';', to the primary output file format.
  private String getPrimaryOutputFileFormat(Vector outputFileNames) {
      // Example: inherited format html with names a.log and b.bqy gives html;a.log;b.bqy; a null
      // or empty inherited format gives a.log;b.bqy.
      String

      fName = super.getPrimaryOutputFileFormat();
    if (fName == null)
      fName = "";
    for (int i = 0; i < outputFileNames.size(); i++) {
      if (fName.length() > 0)
        fName = fName + ";";
      fName = fName + (String) outputFileNames.elementAt(i);
    }
    return fName;
}

private void createSubFolders (java.io.File sprintHome, int folderCnt) throws
      TransformerException {
    // Creates subdirectories named 0 to folderCnt - 1. mkdir also returns false for a directory
    // that already exists, so any such directory stops the loop with m_CREATE_ERROR.
    for (int i = 0; i < folderCnt; i++) {
      File dir = new File( sprintHome, ""+i);
      if (!dir.mkdir())
        throw new TransformerException("ErrorMessages", ErrorMessages.m_CREATE_ERROR,
            new Object[] {dir.getAbsolutePath()});
    }
  }

  /**
   * Marshalls this object and its dependent objects.
   * @param inTRCP the TRCP object used to identifier files and/or attachments.
   * @exception Exception
   */
  public void marshal(TRCP inTRCP) throws Exception {
    // The field order here must match unmarshal exactly, after the base class data; a null
    // pregeneration attribute is sent as 0.
    super.marshal(inTRCP);

    // The three lists are sent straight from the fields, without the null replacement their
    // getters perform.
    inTRCP.sendTransferable(m_dbConnectivityList);
    inTRCP.sendTransferable(m_jobActionList);
    inTRCP.sendTransferable(m_section_list);
    inTRCP.sendString(getInitialTCSection());
    if (getSectionAttributeForPregeneration() != null)
      inTRCP.sendinteger(getSectionAttributeForPregeneration().value());
    else
      inTRCP.sendinteger(0);
  }

  /**
   * Unmarshalls this object and its dependent objects.
   * @param inTRCP the TRCP object used to identifier files and/or attachments.
   * @param inDest destination directory.
   * @exception Exception
   */
  public void unmarshal(TRCP inTRCP, File inDest) throws Exception {
    // Reads back in marshal order; the initial section and the pregeneration attribute go through
    // the setters, while the lists are assigned directly.
    super.unmarshal(inTRCP, inDest);

    m_dbConnectivityList = (QueryDBConnectivityList)
                           inTRCP.receiveTransferable(inDest);
    m_jobActionList = (JobActionList)
                            inTRCP.receiveTransferable(inDest);
    m_section_list = (BrioQuerySectionList) inTRCP.receiveTransferable(inDest);
    setInitialTCSection(inTRCP.receiveString());
    setSectionAttributeForPregeneration(SectionAttrForPregenEnum.
                                        from_int(inTRCP.receiveinteger()));
  }

  /**
   * Prints out the object which can be useful for debugging.
   * @param indent the number of spaces to indent by.
   */
  public void print(int indent) {
    super.print(indent);

    Transferable.printTransferable(indent, m_dbConnectivityList, "m_dbConnectivityList");
    Transferable.printTransferable(indent, m_jobActionList, "m_jobActionList");

    Transferable.printTransferable(indent, m_section_list, "m_section_list");
    Transferable.printLine(indent, "m_initialTCSection", getInitialTCSection());
    if (getSectionAttributeForPregeneration() != null)
      printObject(indent, "m_sectionAttributeForPregeneration",
                  new Integer(getSectionAttributeForPregeneration().value()));
  }

  // Returns the given zip file, or a zip file holding one empty entry
  // when the given file is missing, empty or not a readable zip file.
  public static File getNonEmptyZipFile(File dir,File zipFile) throws TransformerException {


         // The given file is opened as a zip only to count its entries. A null file, zero length,
         // zero entries or any error while opening all count as empty.
         File newZipFile = zipFile;
          boolean isEmpty = false;
           try {
               if (zipFile == null || zipFile.length() == 0) {
                   isEmpty = true;
               }
               else {
                   ZipFile zf = new ZipFile(zipFile);
                  if(zf.size() == 0)
                        isEmpty = true;
                   zf.close();
               }
           }catch(Exception e) {
                  isEmpty = true;
          }


           // A usable zip is returned unchanged.
           if(!isEmpty)
               return newZipFile;

         newZipFile = zipFile;
      try {
               ZipEntry entry = new ZipEntry(m_EMPTY_FILE_NAME);

              // The replacement zip is created in dir under a fixed name and holds one entry with
              // no content; any error while writing it becomes a TransformerException carrying its
              // message.
              newZipFile = new File(dir, m_EMPTY_ZIP_FILE_NAME);
               ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(newZipFile));
               zout.putNextEntry(entry);

               zout.flush();

               zout.close();
       }catch(Exception e) {
          throw new TransformerException(e.getMessage());
       }


          return newZipFile;
  }
}

/*
 * Holds one version of a program collection, linking it to a program version, a primary output
 * file extension and a calendar, and runs that program to produce an output collection. execute
 * drives the run. It fetches the member files and the program binary into a work directory and
 * picks unused names for the script, stdout, stderr and exit-code files. The program version
 * writes the script, the directory is listed, and the command runs. Pre-run files whose size is
 * unchanged are then removed, and the remaining files become output streams or property settings
 * before a create-output-collection command is submitted. buildJobFactoryFilenames sets the
 * file-name fields that getOSCommand and the name getters read, so it must run before the script
 * is built or run. Saving goes through VersionedProgramCollectionStorage, and transfer goes
 * through marshal and unmarshal, which must keep the same field order.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.jobfactory.RunProgram;
import com.garsaza.transformer.scheduling.CustomCalendar;
import com.garsaza.transformer.utils.ContainerUtil;
import com.garsaza.transformer.utils.OSType;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Vector;

/**
 * Version of a Program Collection
 */
public class ProgramCollectionVersion extends CollectionVersion
{
  // the version of program
  private ProgramVersion m_programVersion;
  // the extension of each output file to be recognized as a primary
  // or main output file.  could be made an array if desired.
  private String m_primaryOutputFileFormat;
  // instance values for securing SQRJobFactory parameters
  private String m_script = null;
  /**
   * Together with m_script, these hold absolute paths chosen by buildJobFactoryFilenames. They
   * stay null until it runs and are not marshalled, so they only matter during a local execute.
   */
  private String m_errorfile = null;
  private String m_outputfile = null;
  private String m_excodefile = null;

  /**
   * The publisher rating handed to the output collection. execute seeds it from
   * getPublisherRating, and openOutputStreams raises it to 2 when a property file reports high
   * priority.
   */
  protected int m_pubRating; 
  
  // If a program defined property is set, the exeption text will be stored here.
  protected String m_exceptionText;
  // used to set the calendar. unfortunately we can have only one calendar
  private CustomCalendar m_calendar;
  
  // Name of the section of the transformer program to be processed first.
  private String m_initialTCSection;
  
  // User can specify that the first section be generated 
  // for pre-generation and/or on-demand.
  private SectionAttrForPregenEnum m_sectionAttributeForPregeneration;
  
  /**
   * Evaluated once when the class loads. It decides between .cmd scripts with the cmd launcher and
   * .sh scripts with chmod. It also decides whether a failed rename may fall back to a copy.
   */
  static boolean  m_nt_platform = OSType.isNT();
  
  /**
   * Should only be invoked by transfer. Instantiated instances will not
   * be complete.
   * @see CollectionVersion
   */
  public ProgramCollectionVersion() 
  {
    super();
  }

  /**
   * @param vo versions of the version collection component objects
   * @param versionNumber defines the principal version associated with
   * the component objects
   * @param keepUntil end of retention period with day of month type precision
   * @param timeModified of the modifier
   * @param timeCreated of the modifier
   * @param modifierIdentifier identifier of the modifier agent
   * @param programVersion version of the program creating the outputs
   * @param primaryOutputFileFormat extension of the primary output file 
   * @exception BadParameterException
   * @see CollectionVersion
   */
  ProgramCollectionVersion(ContainerVersion[] vo, Version versionNumber, 
    Date keepUntil, Date timeModified, Date timeCreated, int modifierIdentifier,
    ProgramVersion programVersion, String primaryOutputFileFormat) throws 
    BadParameterException
  {
    super(vo, versionNumber, keepUntil, timeModified, timeCreated, 
      modifierIdentifier);

    m_programVersion = programVersion;
    m_primaryOutputFileFormat = primaryOutputFileFormat;
  }
  public void setCustomCalendar( CustomCalendar cal) 
    throws BadParameterException 
  {
    m_calendar = cal;
  }
  public CustomCalendar getCustomCalendar() throws BadParameterException
  {
    return m_calendar;
  }

  /** @return version of the program */
  public ProgramVersion getProgramVersion()
  {
    return m_programVersion;
  }

  /**
   * Sets version of program
   */
  public void setProgramVersion(ProgramVersion pgv) throws BadParameterException
  {
    // Null is rejected because execute, getExecutable and the file-name logic all dereference the
    // program version without checking.
    if (pgv == null)
      throw new BadParameterException("ErrorMessages", ErrorMessages.m_ERROR_PGV_NULL);
    m_programVersion = pgv;
  }

  /**
   * Sets primary output file format
   */
  public void setPrimaryOutputFileFormat(String format)
  {
    m_primaryOutputFileFormat = format;
  }

  /** @return primary output file format */
  public String getPrimaryOutputFileFormat() { return m_primaryOutputFileFormat; }
  
  /**
   * Saves the Program Collection Version.
   * @param cs services for allowing the algorithm to interact with repository
   */
  protected ContainerVersion update(CommonServices cs) throws TransformerException
  {
    // A new storage object is built around cs on every call; modifyVersion updates this existing
    // version.
    return new VersionedProgramCollectionStorage(cs).modifyVersion(this);
  }

  /**
   * Saves the Program Collection Version as a new version.
   * @param cs services for allowing the algorithm to interact with repository
   */
  protected ContainerVersion create(CommonServices cs) throws TransformerException
  {
    // Same storage path as update, but createVersion records this object as a new version.
    return new VersionedProgramCollectionStorage(cs).createVersion(this);
  }
  
  /** 
   * Delete the version container.
   * @param cs services for allowing the algorithm to interact with repository
   */  
  protected void delete(CommonServices cs) throws TransformerException 
  {
    new VersionedProgramCollectionStorage(cs).deleteVersion(this);
  }
  
  /**
   * Executes the desired command or procedural task.
   * @param cs services for allowing the algorithm to interact with repository
   * @param dirName directory for client side work
   * @return returns miniOC on success, throws on failure
   * @exception TransformerException can not acheive the task
   */
  MiniOutputCollection execute(CommonServices cs, String dirName)
    throws TransformerException, InterruptedException
  {
    // Stays -1 unless RunProgram reports a status; the value is passed on as the run status of the
    // output collection.
    int exitcode = -1;
    JobFactoryFileInfoVector dirContentsPreRun = null;
    boolean inAsyncThread = false;
  
    // Checked once, so the halt checks between the long steps only consult AsyncThread when
    // running inside one. A cancellation therefore takes effect at a step boundary.
    inAsyncThread = AsyncThread.isAsyncThread();
    SQRJobFactoryConfig sjc = (SQRJobFactoryConfig)cs.getConfig();
    File workdir = new File(dirName);
    // Captured before any work, so the run date reflects the start of the job rather than the time
    // the output is submitted.
    Date runTime = new Date();

    VersionedProgramCollection coll = 
                    (VersionedProgramCollection) getVersionable();

    // Sso is allowed only when job service executes the program collection. When program collection 
    //is scheduled,then sso is not allowed.
    if(!ContainerUtil.getUserBooleanAttribute(coll , "IS_SCHEDULED")) {

      // This only ever switches SSO on; a program version that already has it enabled keeps it
      // even for scheduled runs.
      if(coll.isSSOAllowed()){
            m_programVersion.setSSOEnabled(true);

      }
    }
    
    if (DebugLog.JOB_SERVICE.isDebugEnabled())
      DebugLog.JOB_SERVICE.debug("In ProgramCollection.execute()");

    // Members are fetched first, then the program binary. Both land in dirName before the
    // directory listing, so they count as inputs and are removed after the run if their size is
    // unchanged.
    retrieveMembersFromRepository(cs, dirName);
    retrieveProgramFromRepository(cs, dirName);
    
    if (inAsyncThread && AsyncThread.threadShouldTerminate())
      AsyncThread.commandHalted();

    Executable sqrExe = getExecutable(sjc);

    // Must precede buildScript and getOSCommand, which read the paths it sets. For example, a
    // client filename of report.exe, with a report1.stdout already present, gives report2.sh,
    // report2.stdout, report2.stderr and report2.excode.
    buildJobFactoryFilenames(workdir, m_programVersion.getClientFilename());

    if (DebugLog.JOB_SERVICE.isDebugEnabled())
      DebugLog.JOB_SERVICE.debug(
        "In ProgramCollection.execute() - Build run script");

    // The script is written before the directory listing below, so it is also treated as an input
    // and removed after the run if its length did not change.
    m_programVersion.buildScript(cs, sqrExe, getScriptName(), getOutputFileName(),
                        getErrorFileName(), getExitCodeFileName());

    if (inAsyncThread && AsyncThread.threadShouldTerminate())
      AsyncThread.commandHalted();

    // get the directory listing before run
    dirContentsPreRun = getListingOfFilesInDir(dirName, workdir.list());

    // execute the program
    String systemCommand = getOSCommand();

    try
    {
      // Loading RunProgram up front turns a missing job class into a logged TransformerException
      // rather than an Error thrown from the call below.
      Class.forName("com.garsaza.jobfactory.RunProgram");
    }
    catch (ClassNotFoundException e)
    {
      cs.log(e);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_JOB_CLASS);
    }
    
    // Runs the command with stdout, stderr and the exit code redirected to the files named
    // earlier; the returned status is what the output collection records.
    exitcode = RunProgram.execCommand(systemCommand, m_outputfile, m_errorfile, m_excodefile);


    if (DebugLog.JOB_SERVICE.isDebugEnabled())
      DebugLog.JOB_SERVICE.debug(
        "\nstatus from run is " + exitcode + "\n");


    if (inAsyncThread && AsyncThread.threadShouldTerminate())
      AsyncThread.commandHalted();

    // cleanup
    removeInputFiles(dirContentsPreRun);
    // Listed after cleanup, so this holds what the run created or changed. It feeds the debug
    // listing, the member filter and the output streams.
    String[] additionalFileCandidates = workdir.list();

    listRemainingFiles(workdir, additionalFileCandidates);

    Vector additionalOutputFileList = new Vector();

    buildAdditionalOutputFileList(additionalOutputFileList,
                                  additionalFileCandidates);
    
    Program program = (Program) m_programVersion.getVersionable();

    // set default for publisher rating
    m_pubRating = getPublisherRating();
   
    // Must come after the default rating is set, because a high-priority property file found here
    // overrides it with 2. It may also set m_exceptionText, which is read below.
    Vector NORISv = openOutputStreams(cs, dirName, additionalFileCandidates);
    
    if (inAsyncThread && AsyncThread.threadShouldTerminate())
      AsyncThread.commandHalted();

    //create outputcollection and associated version with mimetype from metatype
    if (DebugLog.JOB_SERVICE.isDebugEnabled())
      DebugLog.JOB_SERVICE.debug("Before output is created - pub rating is " +
                                 m_pubRating);

    // The output is named with the portal label prefix plus the collection name. Files left by the
    // run travel as open streams in NORISv. GIF and HTML members whose client file name is not
    // among the remaining files travel as container versions in additionalOutputFileList.
    CreateOutputCollectionInternalCommand coich = 
      new CreateOutputCollectionInternalCommand(
                              PortalProperties.getOutputLabelPrefix() + " "
                          + coll.getName(), //name
                          coll.getDescription(),
                          m_programVersion.getOutputLifeSpan(), // lifespan
                          true,                 // actively maintained
                          m_programVersion.getOutputAutoDelete(), // autodestruct
                          true,                 // rebuild modifier
                          coll.getOutputMetatype(), // metatype for output members  
                          getCVersion(),
                          exitcode,     // run status
                          program.getKeywords(), //keywords, copy from the program
                          m_pubRating,
                          NORISv,  // output members
                          additionalOutputFileList,
                          m_primaryOutputFileFormat,
                          coll.getInlined()
   
                          );


    // At most one exception text is reported: the one kept from the last property file that
    // carried an exception.
    if (m_exceptionText != null) {
       String[] exceptions = new String[1];
       exceptions[0] = m_exceptionText;
       coich.setExceptions(exceptions);
    }
    
    // Each run gets a fresh identifier, paired with the start time captured at the top.
    coich.setRunId(cs.generateIdentifier());
    
	coich.setRunDate(runTime);

    // Wrapped in an AgentIdentifierCommand and submitted as a client to the configured repository
    // instance; the returned mini collection is the result of execute.
    MiniOutputCollection moc = 
              (MiniOutputCollection) cs.submitAsClient(new AgentIdentifierCommand (coich), 
                       cs.getConfig().getRepositoryInstance());

    // Streams are closed only after submission, because the command reads the output members from
    // them.
    closeOutputStreams(NORISv);
    
    return (moc);
    
  }

  /**
   * Gets a listing of files in a given directory
   *
   * @param dirName name of the directory
   */
  JobFactoryFileInfoVector getListingOfFilesInDir(String dirName, String[] fList)
  {
    File f = null;
    JobFactoryFileInfo info = null;

    JobFactoryFileInfoVector infoArray = new JobFactoryFileInfoVector();
    
    if (DebugLog.JOB_SERVICE.isDebugEnabled()) DebugLog.JOB_SERVICE.debug(
      "\nHere are the files in the directory.");

    // Records each entry's current length so that removeInputFiles can later treat a file with the
    // same length as an untouched input. fList comes straight from File.list, so a missing
    // directory would give null here.
    for (int i = 0; i < fList.length; i++)
    {
      f = new File(dirName, fList[i]);
      long currentSize = f.length();
      info = new JobFactoryFileInfo(dirName, fList[i], currentSize);
      infoArray.addElement(info);

      if (DebugLog.JOB_SERVICE.isDebugEnabled())
        DebugLog.JOB_SERVICE.debug( "  " + fList[i] + " - " + 
          f.lastModified() + " length = " + 
          currentSize
        );

    }

    return infoArray;

  }

  /**
   * open up the output streams
   *
   * @param directory name of the working directory
   * @param fList list of files in the directory
   */
  protected Vector openOutputStreams(CommonServices cs, String directory,
                                       String[] fList) 
    throws TransformerException
  {
    File f;

    Program program = (Program)this.m_programVersion.getVersionable();

    Vector NORISv = new Vector();
    NamedResultInputStream rsis = null;

    // Each non-directory file becomes one of two things. A property file is applied to this
    // version and never stored. Any other file becomes a named stream that is stored as an output
    // member.
    for (int i=0 ; i < fList.length; i++) 
    {
      f = new File(directory, fList[i]);
 
      // no directories!
      if (f.isDirectory()) continue;

      if (DebugLog.JOB_SERVICE.isDebugEnabled()) 
        DebugLog.JOB_SERVICE.debug(
          "Checking for property file - Filename = " + f.getName());
         // Property files are consumed here, so they never appear among the output members.
         if (com.garsaza.transformer.ProgramDefinedProperties.isPropertyFile(f))
         {
           com.garsaza.transformer.ProgramDefinedProperties propertyFile = 
              new com.garsaza.transformer.ProgramDefinedProperties(f, cs);
           if (DebugLog.JOB_SERVICE.isDebugEnabled()) 
             DebugLog.JOB_SERVICE.debug(
               "Property file found. High priority = " + propertyFile.isHighPriority());
           // High priority overrides the default from getPublisherRating with 2; otherwise the
           // default is left as is.
           if (propertyFile.isHighPriority()) m_pubRating = 2;
           if (propertyFile.hasException())
           {
             VersionedProgramCollection coll = 
                    (VersionedProgramCollection) getVersionable();
             // The exception text is kept only when the collection allows exceptions; otherwise it
             // is silently dropped.
             if(coll.getCanHaveException())
               m_exceptionText = propertyFile.getExceptionText();
           }
         }
         else {
           // input stream here
           rsis = new NamedResultInputStream(fList[i], f, true);
           if (DebugLog.JOB_SERVICE.isDebugEnabled())
           {
             DebugLog.JOB_SERVICE.debug("Adding " + 
             fList[i] + " to the output streams.");
           }
           // The stream is left open for the output command; closeOutputStreams must later be
           // called with this same vector.
           NORISv.addElement(rsis);
         }
      }

    if (DebugLog.JOB_SERVICE.isDebugEnabled())
      DebugLog.JOB_SERVICE.debug(NORISv.size() + " streams to be stored.");

    return NORISv;
  }

  /**
   * close the output streams
   *
   * @param NORISv vector of output streams
   */
  protected void closeOutputStreams(Vector NORISv) 
    throws TransformerException
  {
    Vector v = null;
    NamedResultInputStream NORIS = null;

    v = NORISv;
    // Closes every stream that openOutputStreams added, in the order they were added.
    for (int i = 0; i < v.size(); i++) 
    {
      // close the input streams
      NORIS = (NamedResultInputStream) v.elementAt(i);

      if (DebugLog.JOB_SERVICE.isDebugEnabled())
        DebugLog.JOB_SERVICE.debug("closing stream " + NORIS.getFile() + ".");

      NORIS.close();
    }
  }

  /**
   * List files to put in output streams
   *
   * @param directory name of the directory
   */
  protected void listRemainingFiles(File directory, String[] files)
  {
    // Has an effect only when JOB_SERVICE debugging is enabled.
    if (DebugLog.JOB_SERVICE.isDebugEnabled()) 
    {
      DebugLog.JOB_SERVICE.debug(
        "\n" + "\tHere are the files to put in the output collection.");
      for (int i = 0; i < files.length; i++) 
      {
        DebugLog.JOB_SERVICE.debug( "\t  " + files[i]);
      }
    }
  }

  private void copyFile(File source, File dest) throws TransformerException
  {
    try
    {
      // The IOException is rethrown as a TransformerException so callers handle a single type;
      // only its message is carried over.
      TRCP.copyFile(source,dest);
    }
    catch(IOException ioe)
    {
      throw new TransformerException(ioe.getMessage());
    }
  }

  /**
   * Add additional files to list of member objects of generated
   * output collection
   *
   * @param fileNames target vector where file names will be added
   */
  void buildAdditionalOutputFileList(Vector fileNames, String[] fList)
  {
    if (DebugLog.JOB_SERVICE.isDebugEnabled()) 
      DebugLog.JOB_SERVICE.debug(
        "ProgramCollection: Entering buildAdditionalOutputFileList.");

    // A null target means nothing is collected.
    if (fileNames == null) return;

    int size = size();

    if (DebugLog.JOB_SERVICE.isDebugEnabled()) 
    {
      DebugLog.JOB_SERVICE.debug( 
        "Number of ProgramCollectionVersion members is " + size);
    }

    for (int i = 0; i < size; i++)
    {
      // Note that cv points to the companion file DataContainerVersion.. 
      // This is from which we obtain the client filename.
      ContainerVersion cv = getContainerVersion(i);
      ControlledContainer cc = (ControlledContainer) cv.getVersionable();
      MetaType metaType = cc.getMetaType();
      
      if (DebugLog.JOB_SERVICE.isDebugEnabled())
      {
        DebugLog.JOB_SERVICE.debug("Member: " + cc.getName() + 
          " Metatype is " + metaType.getName());
        DebugLog.JOB_SERVICE.debug("ContainerType: " + 
          cc.getContainerType().getName());
      }

      // Only file-type members with a GIF or HTML metatype are candidates; other members are never
      // added here.
      if (ContainerType.isFile(cc))
      { 
        if (MetaType.isGIF(metaType) || MetaType.isHTML(metaType))
        {
          String cfName = 
            ((MiniDataContainerVersion) cv).getClientFileName();
          // stays true only if the member is not among the listed files
          boolean found = true;
          // For example, a member logo.gif that is absent from fList is added. If the run left
          // logo.gif in the directory, it is skipped, because it already goes out as a stream.
          for (int j = 0; j < fList.length; j++) {
            if (cfName.equals(fList[j])) {
              found = false;
              break;
            }
          }
          if (DebugLog.JOB_SERVICE.isDebugEnabled() && found)
            DebugLog.JOB_SERVICE.debug("Adding Member: " + cfName);

          // The container version itself is added, not the client file name.
          if (found)
            fileNames.addElement(cv);
        } 
      } 
    }
  }

  /**
   * Fetches each member object (companion file) from the repository
   * and stores in specified directory
   *
   * @param cs provides access to the services for repository services
   * @param directory name of directory where member objects are stored
   */
  void retrieveMembersFromRepository(CommonServices cs, String directory)
    throws TransformerException
  {
    int size = 0;
    ContainerVersion[] cVersion = null;
    NamedResultInputStream rds = null;
    ControlledContainer co = null;
    File localFile = null;

    // The count is only used for logging; the loop below walks the array from
    // getContainerVersions.
    size = size();

    if (DebugLog.JOB_SERVICE.isDebugEnabled()) 
      DebugLog.JOB_SERVICE.debug(
        "ProgramCollection.retrieveMembersFromRepository: "
        + "# of companion files: " + size);

    // in the event we have no companion file objects, then leave.
    if ((cVersion = getContainerVersions()) == null) 
      return;

    // Each member is fetched by its container identifier, and getNamedFile writes it into
    // directory under its own name. If submit returns null for a member, that member is skipped
    // without error.
    for (int i = 0; i < cVersion.length; i++) 
    {
      co = (ControlledContainer) cVersion[i].getVersionable();
      rds = (NamedResultInputStream) cs.submit(
              new GetNamedDataCommand(co.getIdentifier()),
              cs.getConfig().getRepositoryInstance()
                                         );
      if (rds != null)
      {
        localFile = rds.getNamedFile(directory);
        if (DebugLog.JOB_SERVICE.isDebugEnabled()) DebugLog.JOB_SERVICE.debug(
          "ProgramCollection.execute: Fetched companion file: "
          + localFile.toString());
      }
    }
  }

  /**
   * Fetches Program binary object from repository and stores is in specified
   * directory, making it executable.
   *
   * @param cs provides access to the repository services
   * @param directory name of directory where program exe is stored  
   */
  void retrieveProgramFromRepository(CommonServices cs, String directory)
    throws TransformerException
  {
    ResultInputStream rds = null;
    File source = null;

    // The program is fetched through a privileged get-data command built from the program version
    // itself.
    rds = (ResultInputStream) cs.submit(
                 new PrivGetDataCommand(m_programVersion),
                 cs.getConfig().getRepositoryInstance()
                                       );

  
    // the fetched file is stored under the program's client filename
    source = rds.getFile();
    // resolveInDirectory rejects a client filename that would land outside the work directory,
    // such as one starting with "../".
    File dest = resolveInDirectory(directory, m_programVersion.getClientFilename());
    rds.close();
    
    // A move is tried first. Only NT falls back to copying; every other platform throws, naming
    // the source file.
    if (!SimpleUtility.moveFile(source, dest, Debug.DEBUG_FLAG)) {
      // copy the file instead of moving it
      if (DebugLog.JOB_SERVICE.isDebugEnabled()) 
        DebugLog.JOB_SERVICE.debug( "ProgramCollection::retrieveProgramFromRepository - "
            + "Could not rename file.  Copying it.");

	// only NT falls back to copying; elsewhere a failed rename is an error
      if(!m_nt_platform)
              throw new TransformerException("ErrorMessages",
                     ErrorMessages.m_FILE_RENAME_ERROR,
              new String[] {source.getName()});
      copyFile(source, dest);
    }
	// Outside NT, the binary is made executable with chmod 755, passed as an argument array so
	// that a path containing spaces stays one argument. Failures are only printed, and the method
	// still returns normally.
	if(!m_nt_platform) {
		try { 
            String execPermissionCmd = "chmod 755 "+dest.getAbsolutePath();
			DebugLog.JOB_SERVICE.debug("executing permission for generic job-" +
           	"" + execPermissionCmd);
	                Process process = Runtime.getRuntime().exec(
	                  new String[] {"chmod", "755", dest.getAbsolutePath()});
					int status=process.waitFor();
				        DebugLog.JOB_SERVICE.debug("executing permission for generic job " +
				        dest.getAbsolutePath()+"is finished with status"+status);
			}
			catch (IOException e) {
        System.out.println("Error setting permission on job file on local file system.");
			}
			catch(InterruptedException ie)
			{
        System.out.println("Error setting permission on job file on local file system.Thread interrupted");

			}
	}
  }

  /**
   * Resolves a file name against a directory, requiring the result to lie
   * within that directory.
   */
  private static File resolveInDirectory(String directory, String name)
    throws TransformerException
  {
    // A child path of "" names the directory itself, which is the base for the containment check.
    File base = new File(directory, "");
    File file = new File(directory, name);
    try
    {
      String basePath = base.getCanonicalPath();
      // The trailing separator stops a sibling such as /work2 from passing as inside /work.
      if (!basePath.endsWith(File.separator))
        basePath = basePath + File.separator;
      // Canonical paths resolve ".." segments, so a name like "a/../../x" is caught even though it
      // does not start with "..".
      if (!file.getCanonicalPath().startsWith(basePath))
        throw new TransformerException("Invalid program file name: " + name);
    }
    catch (IOException ioe)
    {
      throw new TransformerException(ioe.getMessage());
    }
    return file;
  }

  /**
   * Looks through available executables to find matching desired executable
   *
   * @param sjfc reference to the job factory config
   */
  Executable getExecutable(SQRJobFactoryConfig sjfc)
  {

   Program tempProgram = (Program) m_programVersion.getVersionable();

   // get the executable by matching the product name
   Product tempProduct = tempProgram.getProduct();
   String productName = tempProduct.getName();

   Vector executables = sjfc.getExecutables();

   Executable exe = null;
   // mark it wrong.
   int matchit=-1;
   int len=executables.size();

   for ( int i=0; i<len; i++) 
   {
     exe = (Executable) executables.elementAt(i);
     // Products are matched by exact, case-sensitive name equality.
     if (exe.getProduct().getName().equals(productName))
     {
       // got it, break.
       matchit=i;
       break;
     }
   } // end of for loop.
   
   // set the exe if found.
   if ((matchit != (-1)) && (matchit < executables.size()))
    exe = (Executable) executables.elementAt(matchit);

   // if no product matches, the last executable examined is returned
   // (null only when there are no executables).
   return exe;
  }

  /**
   * Builds unique status numbers for paired filenames (log, script, excode)
   * based on program name(or the name of the executable)
   *
   * @param dir directory where filenames are stored
   * @param workingProgramName name of the work program (depends on exe) 
   */
  void buildJobFactoryFilenames(File dir, String workingProgramName) 
  { 
    String[] allFiles = dir.list();
   
    String postfix = null; 

    // Only the last extension is stripped: "a.b.exe" gives basename "a.b", and a name with no dot
    // is used whole.
    int lastPeriod = workingProgramName.lastIndexOf('.');
    String basename = null;
    if (lastPeriod == -1)
    {
      basename = workingProgramName;
    }
    else
    {
      basename = workingProgramName.substring(0, lastPeriod);
    }  
    // only use this when debug is on
    if (DebugLog.JOB_SERVICE.isDebugEnabled()) DebugLog.JOB_SERVICE.debug(
      "basename = " + basename
    );

    String absolutePath = null;

    // The counter starts at 1 and rises until a free set of names is found; there is no upper
    // bound.
    int uid = 1;

    absolutePath = dir.getAbsolutePath();
    
    while (true)
    {
      postfix = (uid++) +"";

      if (m_nt_platform) {
          m_script = absolutePath + File.separator + basename + postfix + ".cmd";
	  }
      else {
          m_script = absolutePath + File.separator + basename + postfix + ".sh";
	  }
	
      m_outputfile = absolutePath + File.separator + basename + postfix + ".stdout";
      m_errorfile = absolutePath + File.separator + basename + postfix + ".stderr";
      m_excodefile = absolutePath + File.separator + basename + postfix + ".excode";
      File s = new File(m_script);
      File o = new File(m_outputfile);
      File e = new File(m_errorfile);
      File x = new File(m_excodefile);

      // Outside NT, chmod 777 is attempted on each candidate script path before the existence
      // check. For a script not yet written, it just reports a status. Its outcome is only logged
      // and never affects which number is chosen.
      if (!m_nt_platform) {
      try { 
		String execPermissionCmd = "chmod 777 "+s.getAbsolutePath();
	    DebugLog.JOB_SERVICE.debug("executing permission for generic job " +
        "" + execPermissionCmd);
        Process process = Runtime.getRuntime().exec(
          new String[] {"chmod", "777", s.getAbsolutePath()});
		int status=process.waitFor();
		DebugLog.JOB_SERVICE.debug("executing permission for generic job-" +
        s.getAbsolutePath() + " finished with status "+status);
     }
     catch (IOException ie) {
        System.out.println("Error setting permission on job file on local file system.");
     }
     catch(InterruptedException ine)
     {
        System.out.println("Error setting permission on job file on local file system.Thread interrupted");
     }
    }

      // A number is taken only when none of its four files exists, so a run never reuses names
      // left by another run in the same directory.
      if (  
            !s.exists() 
          && !o.exists() 
          && !e.exists()
          && !x.exists()

        ) 
        break; 
    }
    
  }
  
  String getOSCommand()
  {
    // form command to run the J* factory 
    String com; 
    
    // On NT, the quoted script runs through start /wait inside cmd, so the call blocks until the
    // script ends and a path with spaces stays intact. Elsewhere, the script path is the command
    // itself, which relies on it being executable.
    if (m_nt_platform) 
       com="cmd /c @start /wait cmd /c " + "\"" 
         + m_script + "\"";
    else
       com = m_script;

    return com;
  }

  String getScriptName()
  {
    return m_script;
  }

  String getOutputFileName()
  {
    return m_outputfile;
  }

  String getErrorFileName()
  {
    return m_errorfile;
  }

  String getExitCodeFileName()
  {
    return m_excodefile;
  }

  /**
   * Removes input files from remaining list; if debug is enabled,
   * moves input files to the testing directory instead of deleting them
   *
   * @param dirContentsPreRun list of files in the directory (pre-run)
   */
  void removeInputFiles(JobFactoryFileInfoVector dirContentsPreRun)
    throws TransformerException
  {
    // A file counts as an input only if its length equals its pre-run length. For example, a
    // 120-byte member still at 120 bytes is removed, while one the run grew to 300 bytes stays and
    // becomes output.
    int size = dirContentsPreRun.size();

    if (size == 0)
      return;

    File curFile = null;
    String ftestName = null;
    JobFactoryFileInfo info = null;

    // With debugging on, inputs are moved into a jftest directory next to the work directory
    // instead of being deleted. The method then returns, skipping the deleting loop.
    if (DebugLog.JOB_SERVICE.isDebugEnabled()) 
    {
      File dest = null;

      for (int i=0; i < size; i++)
      {
        info = dirContentsPreRun.elementAt(i);

        // The test directory is derived once, from the first entry's directory, on the assumption
        // that all entries share it.
        if (i == 0)
        {
          ftestName = info.getDirectory() + File.separatorChar + ".." +
                   File.separatorChar + "jftest";
          File testDir = new File(ftestName);

          if (!testDir.exists()) testDir.mkdir();
        }

        curFile = new File(info.getAbsoluteName());

        DebugLog.JOB_SERVICE.debug(
          "file = " + info.getName()
          + " - initial size = " + info.getLength()
          + " - current size = " + curFile.length());

        if (curFile.length() == info.getLength())
        {
          dest = new File(ftestName, info.getName());
          // Any earlier copy with the same name is deleted first, so it cannot block the move.
          dest.delete();
       	  System.out.println("moving " + info.getName());
          // When the move fails, NT copies the file and other platforms only log it. Either way
          // the original stays in the work directory and is later picked up as output.
          if (!SimpleUtility.moveFile(curFile, dest, Debug.DEBUG_FLAG)) 
    	  {
	  	    // only NT falls back to copying
  		    if (m_nt_platform) {
       		    copyFile(curFile, dest);
      		} 
		    else {
		        DebugLog.JOB_SERVICE.debug("Error: Unable to rename file.");
		    } 
    	  } 
        }
      }
      return;
    }

    // Not debug version.
    for (int i=0; i < size; i++)
    {
      info = dirContentsPreRun.elementAt(i);
      curFile = new File(info.getAbsoluteName());

      if (curFile.length() == info.getLength())
      {
        curFile.delete();
      }
    }    
  }

  /**
   * Dumps this component object in its entirety to the specified RCP.
   * @param rcp the protocol to use in the object persister
   */
  public void marshal(TRCP rcp) throws Exception
  {
    // The order after super (format, program version, calendar) must match unmarshal exactly.
    // Script paths, rating, exception text and section settings are not transferred.
    super.marshal(rcp);
    rcp.sendString(m_primaryOutputFileFormat);
    rcp.sendTransferable(m_programVersion);
    rcp.sendTransferable(m_calendar);
  }
  
  /**
   * Initializes this component object from bytes present in the specified RCP.
   * @param rcp the RCP to use
   * @param dir directory containing files to be spirited
   */
  public void unmarshal(TRCP rcp, File dir) throws Exception
  {
    // Reads fields back in the order marshal writes them; dir is passed on for transferables that
    // carry files.
    super.unmarshal(rcp, dir);
    m_primaryOutputFileFormat = rcp.receiveString();
    m_programVersion = (ProgramVersion) rcp.receiveTransferable(dir);
    m_calendar = (CustomCalendar) rcp.receiveTransferable(dir);
  }

  public void print(int offset)
  {
    super.print(offset);
    printLine(offset, "Primary File Output Format", m_primaryOutputFileFormat);
    // The program version is printed one level deeper, and a missing calendar is printed as a null
    // name.
    printTransferable(offset+1, m_programVersion, "m_programVersion");
    String calendarName = null;
    if(m_calendar != null) {
       calendarName = m_calendar.getName();
    }
    printLine(offset,"Calendar Name", calendarName);
  }
  /**
   * Only stored here; it is not marshalled, so it does not survive a transfer.
   */
  protected void setInitialTCSection(String sectionName)
  {
    m_initialTCSection = sectionName;
  }
  protected String getInitialTCSection()
  {
    return m_initialTCSection;
  }
  /**
   * Like the initial section, this is kept only in memory and is left out of marshal.
   */
  protected void setSectionAttributeForPregeneration(SectionAttrForPregenEnum sectionPregen) throws BadParameterException
  {
    m_sectionAttributeForPregeneration = sectionPregen;
  }
  protected SectionAttrForPregenEnum getSectionAttributeForPregeneration()
  {
    return m_sectionAttributeForPregeneration;
  }


}//ProgramCollectionVersion

/*
 * Wraps an SQR program container from the transformer layer as a publisher job, and moves property
 * values between an SQRJobInfo record and that program plus its first version. Constructors either
 * fetch the full program through the dispatcher by UUID or take one that is handed in, and store
 * it as the transferable; some then refresh the info from it with updateInfo. Accessors read or
 * write the live program, the SPF output options and file lists of its first version, the ask
 * interface definition, or a user attribute on the controlled container. create writes the info's
 * contents to a temp file, analyzes that file to set secure mode, submits a create command, then
 * calls update to push info fields onto the new program. updateVersionProperties copies info
 * fields into a version and marks it dirty when the include files or INI file change.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PortalEntityType;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.info.ParameterInfo;
import com.prilenor.one.services.publisher.info.SQRJobInfo;
import com.prilenor.one.services.publisher.info.SQRJobModelInfo;
import com.prilenor.one.services.publisher.info.VersionInfo;
import com.garsaza.transformer.Attribute;
import com.garsaza.transformer.CompileSQRProgramCommand;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.CreateSQRProgramCommand;
import com.garsaza.transformer.DataContainer;
import com.garsaza.transformer.DeleteContainerCommand;
import com.garsaza.transformer.DynamicParameter;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetMiniContainerByVersionNumberCommand;
import com.garsaza.transformer.GetSQRDynamicParametersCommand;
import com.garsaza.transformer.InputFiles;
import com.garsaza.transformer.InterfaceDefinition;
import com.garsaza.transformer.MiniContainerVector;
import com.garsaza.transformer.MiniSQRProgram;
import com.garsaza.transformer.MiniSQRProgramVersion;
import com.garsaza.transformer.Param;
import com.garsaza.transformer.Program;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.ResultStatusAndStream;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SPFOutputOptions;
import com.garsaza.transformer.SQRProgram;
import com.garsaza.transformer.SQRProgramVersion;
import com.garsaza.transformer.UserAttribute;
import com.garsaza.transformer.Version;
import com.garsaza.transformer.VersionedProgramCollection;

import java.io.File;
import java.io.IOException;

/**
 * Nearly every accessor reaches state through getTAPISQRProgram or getTAPISQRProgramVersion, so
 * the transferable must hold an SQRProgram before those accessors are called.
 */
public class SQRJobImpl extends JobImpl {
   
    //////////////////////////////////////////////////
    // Member Data
    
    static Class sqrJobImplClass;

    /**
     * The class is resolved by name once and cached in sqrJobImplClass; classForName turns a
     * ClassNotFoundException into NoClassDefFoundError, so a lookup failure surfaces while the
     * class initializes.
     */
    private static Log log = Log.getLog(sqrJobImplClass == null ? (sqrJobImplClass = classForName("com.prilenor.one.services.publisher.impl.SQRJobImpl")) : sqrJobImplClass);

    /**
     * Key of the user attribute on the controlled container that holds the primary output format;
     * setPrimaryOutputFormat and getPrimaryOutputFormat both look it up by this name.
     */
    public static final String SQR_PRIMARY_OUTPUT_FORMAT = "sys_SQR_PRIM_OUTPUT_FORMAT";
    
    /**
     * Read once when the class loads, so later changes to the brio.one.tmpdir property have no
     * effect; the default is a relative "tmp" directory under the working directory.
     */
    private static String s_tmpPrefix = System.getProperty("brio.one.tmpdir", 
                                                           "." + File.separator + "tmp");
        

    //////////////////////////////////////////////////
    // Constructors

    public SQRJobImpl(CommandDispatcher dispatcher, 
                      PrefetchAdvice advice, 
                      MiniSQRProgram jobProg) 
        throws BaseException {
        // Fetches the full program by the mini program's UUID, then delegates to the advice
        // constructor, which also refreshes the info from that program.
        this(dispatcher, 
             advice, 
             SQRJobImpl.fetchSQRProgram(dispatcher, jobProg.getUuid()));
    }

    public SQRJobImpl(CommandDispatcher dispatcher, 
                      MiniSQRProgram jobProg) 
        throws BaseException {
        // Only the identifier and name go into the new info; this constructor calls neither
        // setTransferable nor updateInfo.
        super(dispatcher, jobProg, new SQRJobInfo(jobProg.getUuid(), jobProg.getName()));
    }
    
    public SQRJobImpl(CommandDispatcher dispatcher, 
                      PrefetchAdvice advice, 
                      SQRProgram jobProg) throws BaseException {
        // The delegated constructor installs the program as the transferable first, which
        // updateInfo needs because it reads every SQR field from that program.
        this(dispatcher, jobProg, new SQRJobInfo(jobProg.getUuid(), jobProg.getName()));
        // Overwrites the freshly built info with values read from the program and its first
        // version.
        updateInfo(advice);
    }
    
    public SQRJobImpl(CommandDispatcher dispatcher, SQRJobInfo info) throws BaseException {
        // Works in the other direction from the advice constructor: the caller's info is kept as
        // given and is not refreshed from the fetched program.
        this(dispatcher, SQRJobImpl.fetchSQRProgram(dispatcher, info.getIdentifier()), info);
    }

    protected SQRJobImpl(CommandDispatcher dispatcher, 
                         SQRProgram jobProg, 
                         SQRJobInfo jobInfo)
        throws BaseException{
        // No version collection is passed to the superclass; the program is installed right after
        // through setTransferable.
        super(dispatcher, (VersionedProgramCollection) null, jobInfo);
        setTransferable(jobProg);
    }

    // Static method
    public static SQRProgram fetchSQRProgram(CommandDispatcher dispatcher,
                                             Uuid objUuid)
        throws BaseException{
        // A null UUID short-circuits to null without any dispatcher call.
        if(Uuid.isNullUuid(objUuid)) {
            return null;
        }

        // The container GET returns whatever the UUID names; the cast fails with
        // ClassCastException if that is not an SQR program.
        return (SQRProgram) dispatcher.submit(
            new GetContainerCommand(objUuid.toString()));
    }

    //////////////////////////////////////////////////
    // Public Methods

    public SQRProgram getTAPISQRProgram(){
        // The transferable is cast on each call, so it must be an SQRProgram or null.
        return (SQRProgram) getTransferable();
    }
    
    @Override
    public Program getTAPIProgram() throws BaseException {
        return getTAPISQRProgram();
    }

    public SQRProgramVersion getTAPISQRProgramVersion()
        throws BaseException{
        // Always picks the first entry of getVersions(); every version-level accessor in this
        // class goes through here, so they all act on that one version, and an empty version array
        // throws ArrayIndexOutOfBoundsException.
        return (SQRProgramVersion) getTAPIProgram().getContainerVersion(getTAPIProgram().getVersions()[0]);
    }

    @Override
    public ProgramVersion getTAPIProgramVersion() throws BaseException {
        return getTAPISQRProgramVersion();
    }

    //refresh
    @Override
    void updateInfo(PrefetchAdvice advice)
        throws BaseException{
        // first, fill in common ProgramInfo props
        super.updateInfo(advice);
        // The superclass has filled the common fields; the SQR-specific ones below are read from
        // the live program and its first version.
        SQRJobInfo info = (SQRJobInfo) getInfo();

        // Now SQRAttributeInfo/Impl-specific props
        info.setAllOutput(false);
        // Each TAPI Param of the ask interface definition is wrapped as a ParameterImpl and then
        // converted to info form; a missing definition gives an empty list.
        info.setAskParameters(convertParametersToInfo(getAskParameters()));
        info.setBQDOutput(getBQDOutput());
        info.setCommandLineOptions(getCommandLineOptions());
        info.setCSVOutput(getCSVOutput());
        // Reports false when the version is dirty, even if it compiled earlier.
        info.setCompiled(isCompiled());
        info.setDataFiles(getDataFiles());
        info.setDBInfoRequired(isDBInfoRequired());
        info.setHPOutput(getHPOutput());
        info.setHTMLOutput(getHTMLOutput());
        info.setIncludeFiles(getIncludeFiles());
        info.setINIFile(getINIFile());
        info.setLPOutput(getLPOutput());
        info.setPDFOutput(getPDFOutput());
        info.setPSOutput(getPSOutput());
        info.setSecureBurstingFlag(getSecureBurstingFlag());
        // getSecureTOCLevel always returns 2, so the info always gets that value.
        info.setSecureTOCLevel(getSecureTOCLevel());
        info.setSPFFiles(getSPFFiles());
        info.setSubservice(getSubservice());
        info.setSSOAllowed(isSSOAllowed());
        info.setPrimaryOutputFormat(getPrimaryOutputFormat());
        info.setSecure(isSecure());
    }

    public void update()
        throws BaseException{

        // Pushes only subservice, TOC level, DB-info flag, primary output format and SSO flag onto
        // the program before the superclass update runs.
        SQRJobInfo jobInfo = (SQRJobInfo)getInfo();

        // The subservice UUID is resolved to a subservice object through
        // SQRSubserviceImpl.fetchSubservice before it is set.
        setSubservice(jobInfo.getSubservice());
        setSecureTOCLevel(jobInfo.getSecureTOCLevel());
        setDBInfoRequired(jobInfo.isDBInfoRequired());
        setPrimaryOutputFormat(jobInfo.getPrimaryOutputFormat());

        if(getInfo() instanceof SQRJobModelInfo) {
        }

        jobInfo.getVersionInfo().setModified();
        setSSOAllowed(jobInfo.isSSOAllowed());
            
        super.update();
    }

    @Override
    public ContainerVersion updateVersionProperties(VersionInfo newVersionInfo,
                                                    Version impl)
        throws BaseException{

        // The superclass applies the common version properties; the result is cast on the
        // assumption that it is an SQR program version.
        SQRProgramVersion sqrPV = (SQRProgramVersion) super.updateVersionProperties(newVersionInfo, impl);
        SQRJobInfo jobInfo = (SQRJobInfo) getInfo();

        // either add, remove, or overlay parameters
        overlayAskParameters(sqrPV, convertParametersToImpl(jobInfo.getAskParameters()));        

        // update subservice on program version
        ( (SQRProgram)sqrPV.getVersionable()).setSubService(
            getTAPISQRProgram().getSubService());

        // Now SQRAttributeVersionInfo/Impl-specific props
        sqrPV.setFlags(jobInfo.getCommandLineOptions());

        // Enable or disable output types
        SPFOutputOptions outputOpts = sqrPV.getSPFOutputOptions();        

        // Each output flag is copied from the info into the SPF output options of sqrPV.
        outputOpts.setBQDFlag(jobInfo.getBQDOutput());
        // The secure bursting flag string is stored in the command-line options field of the SPF
        // output options, the same field getSecureBurstingFlag reads.
        outputOpts.setCmdLineOptions(jobInfo.getSecureBurstingFlag());
        outputOpts.setCSVFlag(jobInfo.getCSVOutput());
        outputOpts.setHPFlag(jobInfo.getHPOutput());
        outputOpts.setHTMLFlag(jobInfo.getHTMLOutput());
        outputOpts.setLPFlag(jobInfo.getLPOutput());
        outputOpts.setPDFFlag(jobInfo.getPDFOutput());
        outputOpts.setPSFlag(jobInfo.getPSOutput());

        // Set the DB Info Required flag
        ( (SQRProgram)sqrPV.getVersionable()).setDBInfoRequiredFlag(jobInfo.isDBInfoRequired());

        // The include files and INI file before this update, for the recompile check below
        Uuid[] oldIncludeFiles = getIncludeFiles();
        Uuid oldINIFile = getINIFile();

        // Set INI file
        if (jobInfo.getINIFile() != null && !jobInfo.getINIFile().isNull()) {
            // fetch ini file and set
            DocumentImpl iniFile = (DocumentImpl) m_dispatcher.getObjectByUuid(
                PrefetchAdvice.PARTIAL, jobInfo.getINIFile(), PortalEntityType.BASE_OBJECT);
            // The INI document is loaded as a partial base object and cast to DocumentImpl, and
            // its data container is attached to the version.
            sqrPV.setINIFile(iniFile.getTAPIDataContainer());
        } else {
            // A null or null-UUID INI file in the info removes the INI file from the version.
            sqrPV.setINIFile(null);
        }
        
        // internalSetFiles leaves a list untouched when the info's array is null, so null means
        // "keep", while an empty array clears the list.
        internalSetFiles(sqrPV.getIncludeFiles(), jobInfo.getIncludeFiles());
        internalSetFiles(sqrPV.getDataFiles(), jobInfo.getDataFiles());
        internalSetFiles(sqrPV.getSPFInputFiles(), jobInfo.getSPFFiles());

        // A dirty version makes isCompiled() report false even if it was compiled earlier, so a
        // changed include list or INI file requires a recompile. A null include list is unchanged.
        if ((jobInfo.getIncludeFiles() != null && hasFilesChanged(oldIncludeFiles,jobInfo.getIncludeFiles())) || hasINIFilesChanged(oldINIFile,jobInfo.getINIFile())) {
        	// Setting dirty makes isCompiled report false until the program is recompiled.
        	sqrPV.setIsDirty(true);
        }
        
        return sqrPV;
    }
    
    private boolean hasINIFilesChanged(Uuid oldIniFileUuid,Uuid newIniFileUuid){
    	// Both UUIDs pass through CommonIdlUtility.convert and the converted forms are compared
    	// with equals; the method returns true exactly when they differ.
    	if(CommonIdlUtility.convert(oldIniFileUuid).equals(CommonIdlUtility.convert(newIniFileUuid))){
    		return false;
    	}
    	else{
    		return true;
    	}
    }
    /**
     * Compares the arrays position by position, so order counts: [A, B] against [B, A] reports a
     * change, as does any difference in length.
     */
    private boolean hasFilesChanged(Uuid[] oldFiles, Uuid[] newFiles){
    	
    	if(oldFiles.length != newFiles.length){
    		return true;
    	}
    	else{
    		for( int i = 0 ; i < oldFiles.length ; i ++)
    		{
    			if(!oldFiles[i].equals(newFiles[i])){
    				return true;
    			}
    		}
    	}
    	return false;
    }

    public Uuid create(PrefetchAdvice advice)
        throws BaseException {
        
        // The info must already carry the program contents and a data file name; this method
        // writes them to disk before any container exists.
        SQRJobInfo sqrAttrInfo = (SQRJobInfo) getInfo();
        
        // get tmp file 
        String tmpPath = sqrAttrInfo.getDataFilename();//NOPMD
        File tmpDir = getTempDir();
        // The data file name is resolved relative to the temp directory from getTempDir.
        File tmpFile = new File(tmpDir, tmpPath); 
        
        // dump doc file contents to tmp file
        try {
            // Canonical paths resolve "..", "." and symbolic links before the containment check
            // below.
            String tmpDirPath = tmpDir.getCanonicalPath();
            String tmpFilePath = tmpFile.getCanonicalPath();
            // Adding the separator keeps a sibling directory from passing the check: with tmp dir
            // /app/tmp, the file /app/tmp2/x.sqr does not start with "/app/tmp/".
            String tmpDirPrefix = tmpDirPath.endsWith(File.separator)
                ? tmpDirPath : tmpDirPath + File.separator;
            // For example, the name "../x.sqr" resolves to /app/x.sqr, which lacks the prefix
            // "/app/tmp/", so the IOException is raised and wrapped as a BaseException.
            if (!tmpFilePath.startsWith(tmpDirPrefix)) {
                throw new IOException("Data file name does not resolve inside the temporary directory: " + tmpPath);
            }
            SQRAnalyzer analyzer = new SQRAnalyzer(m_dispatcher);
            // The contents are written to the checked canonical path, the same file the analyzer
            // reads next.
            sqrAttrInfo.saveContentsToFile(tmpFilePath, 
                                           false);
            
            analyzer.doSQRAnalysis(tmpFile);
            // The secure flag found by analysis is stored on the info and passed to the create
            // command a few lines below.
            sqrAttrInfo.setSecure(analyzer.isSecure());
        } catch(IOException ioe) {
            // Any I/O failure, including the path check above, aborts create before anything is
            // submitted.
            throw new BaseException(ioe);
        }

        // The command gets the job name, the subservice resolved from the info's UUID, and the
        // temp file holding the program source.
        CreateSQRProgramCommand createCommand 
            = new CreateSQRProgramCommand(getInfo().getName(),
                                          SQRSubserviceImpl.fetchSubservice(m_dispatcher, 
                                                                            ((SQRJobInfo)getInfo()).getSubservice()), 
                                          tmpFile);
        //Set the secure mode here..
        createCommand.setSecureMode(sqrAttrInfo.isSecure());
        
        SQRProgram sqrProgram = 
            (SQRProgram) m_dispatcher.submit(createCommand);

        // The new program must replace the transferable before update runs, because update's
        // setters act on the transferable.
        setTransferable(sqrProgram);

        // Set new identifier:
        m_created = true;
        // The info takes the identifier the server assigned to the new program, so getIdentifier
        // below returns it.
        sqrAttrInfo.setIdentifier(sqrProgram.getIdentifier());

        // Pushes subservice, DB-info flag, primary output format and SSO flag from the info onto
        // the new program, then runs the superclass update.
        update();
        return getIdentifier();
    }

    private File getTempDir()  
        throws BaseException {
        
        // mkdir creates only the last path element, so the parent of s_tmpPrefix must already
        // exist; deleteOnExit is registered only when this call created the directory, and removes
        // it at exit only if it is empty.
        File tmpDir = new File(s_tmpPrefix);
        if(!tmpDir.exists()) {
            tmpDir.mkdir();
            tmpDir.deleteOnExit();
        }

        return tmpDir;
    }

    //////////////////////////////////////////////////
    // SQR-specific Public Methods
    public boolean getBQDOutput()
        throws BaseException {
        // Each output flag accessor below reads or writes the SPF output options of the program's
        // first version.
        return getTAPISQRProgramVersion().getSPFOutputOptions().getBQDFlag();
    }

    public void setBQDOutput(boolean bQDOutput)
        throws BaseException {
        getTAPISQRProgramVersion().getSPFOutputOptions().setBQDFlag(bQDOutput);
    }

    public boolean getCSVOutput()
        throws BaseException {
        return getTAPISQRProgramVersion().getSPFOutputOptions().getCSVFlag();
    }

    public void setCSVOutput(boolean cSVOutput)
        throws BaseException {
        getTAPISQRProgramVersion().getSPFOutputOptions().setCSVFlag(cSVOutput);
    }

    public boolean getHPOutput()
        throws BaseException {
        return getTAPISQRProgramVersion().getSPFOutputOptions().getHPFlag();
    }

    public void setHPOutput(boolean hPOutput)
        throws BaseException {
        getTAPISQRProgramVersion().getSPFOutputOptions().setHPFlag(hPOutput);
    }

    public boolean getHTMLOutput()
        throws BaseException {
        return getTAPISQRProgramVersion().getSPFOutputOptions().getHTMLFlag();
    }

    public void setHTMLOutput(boolean htmlOutput)
        throws BaseException {
        getTAPISQRProgramVersion().getSPFOutputOptions().setHTMLFlag(htmlOutput);
    }

    public boolean getLPOutput()
        throws BaseException {
        return getTAPISQRProgramVersion().getSPFOutputOptions().getLPFlag();
    }

    public void setLPOutput(boolean lPOutput)
        throws BaseException {
        getTAPISQRProgramVersion().getSPFOutputOptions().setLPFlag(lPOutput);
    }

    public boolean getPDFOutput()
        throws BaseException {
        return getTAPISQRProgramVersion().getSPFOutputOptions().getPDFFlag();
    }

    public void setPDFOutput(boolean pDFOutput)
        throws BaseException {
        getTAPISQRProgramVersion().getSPFOutputOptions().setPDFFlag(pDFOutput);
    }

    public boolean getPSOutput()
        throws BaseException {
        return getTAPISQRProgramVersion().getSPFOutputOptions().getPSFlag();
    }

    public void setPSOutput(boolean psOutput)
        throws BaseException {
        getTAPISQRProgramVersion().getSPFOutputOptions().setPSFlag(psOutput);
    }

    public void setAllOutput(boolean allOutput)
        throws BaseException {
        // Passing false does nothing; it does not clear flags that are already set.
        if(allOutput) {
            getTAPISQRProgramVersion().getSPFOutputOptions().setAllOutputs();
        }
    }

    public void setCommandLineOptions(String commandLineOptions)
        throws BaseException {
        // The command-line options string is stored as the version's flags.
        getTAPISQRProgramVersion().setFlags(commandLineOptions);
    }

    public String getCommandLineOptions()
        throws BaseException {
        return getTAPISQRProgramVersion().getFlags();
    }

    public void setDBInfoRequired(boolean isDBInfoRequired)
        throws BaseException {
        // The DB-info flag lives on the program, not on a version.
        getTAPISQRProgram().setDBInfoRequiredFlag(isDBInfoRequired);
    }

    public boolean isDBInfoRequired()
        throws BaseException {
        return getTAPISQRProgram().getDBInfoRequiredFlag();
    }    

    public ParameterImpl[] getAskParameters()
        throws BaseException {
        // A missing ask interface definition yields an empty array, not null.
        InterfaceDefinition defn = getTAPISQRProgramVersion().getAskInterfaceDefinition();
        if(defn == null) {
            return new ParameterImpl[0];
        }
        ParameterImpl[] params = new ParameterImpl[defn.size()];
        for(int i=0; i<params.length; i++) {
            // Each TAPI Param is wrapped in a new ParameterInfo and ParameterImpl, in definition
            // order.
            params[i] = new ParameterImpl(m_dispatcher, new ParameterInfo(defn.elementAt(i)));
        }
        return params;
    }
    
    private void setDynamicParameters(ParameterImpl parameter)
            throws BaseException {

            try {

                String dbUserName = getDBUserName();
                String dbPassword = getDBPassword();
                ResultVector results = null;
                try {
                    GetSQRDynamicParametersCommand command = new GetSQRDynamicParametersCommand(
                            getTAPISQRProgramVersion(), dbUserName, dbPassword);
                    results = (ResultVector) m_dispatcher.submit(command);
                } catch (Exception e) {
                    return;
                }
                int size = results.size();
                DynamicParameter dynamicParameter = null;

                for (int i = 0; i < size; i++) {
                    dynamicParameter = (DynamicParameter) results.elementAt(i);

                    if (parameter.getName().equals(dynamicParameter.getName())) {
                        if (parameter.getValues() != null
                                && parameter.getValues().length != 0) {
                            
                            return;
                        }
                        String[] values = new String[dynamicParameter.size()];
                        for (int j = 0; j < dynamicParameter.size(); j++) {
                            values[j] = dynamicParameter.elementAt(j);
                        }
                        parameter.setValues(values);
                        return;
                    }
                }
            } catch (Exception e) {
                throw new BaseException(e);
            }
        }

    public void setAskParameters(ParameterImpl[] parameters)
        throws BaseException {
        InterfaceDefinition interDef = getTAPISQRProgramVersion().getAskInterfaceDefinition();
        
        if(interDef == null) {
            // FixMe throw Exception?
            return;
        } else {
            // The existing definition is cleared first, so passing null leaves it empty.
            interDef.removeAllElements();
            if (parameters != null) {
                for(int i = 0; i < parameters.length; i++) {
                    // set sequence number
                    parameters[i].setSequenceNumber((short)i);
                    // Sequence numbers follow array positions, so the third parameter gets
                    // sequence number 2.
                    interDef.addElement(parameters[i].getTAPIParam());
                }
            } // if(params != null)...
        } 
    }

    public com.prilenor.one.services.publisher.DynamicParameter[] getDynamicAskParameters(String userName, String password)
            throws BaseException {
        return null;
    }
    
    public com.prilenor.one.services.publisher.DynamicParameter[] getDynamicInputParameters(String userName, String password)
            throws BaseException {
        return null;
    }
    
    public boolean isCompiled()
        throws BaseException {
        SQRProgramVersion sqrPV = getTAPISQRProgramVersion();
        // Both conditions are needed; a version marked dirty by updateVersionProperties reports
        // not compiled.
        return sqrPV.isCompiled() && !sqrPV.isDirty();
    }

    public Uuid getINIFile()
        throws BaseException {
        // A missing INI container maps to PublisherConst.NULL_UUID, so this method does not return
        // null.
        return (getTAPISQRProgramVersion().getINIFile() != null) ? 
            (new Uuid(getTAPISQRProgramVersion().getINIFile().toString())) : PublisherConst.NULL_UUID;
    }

    public void setINIFile(Uuid iNIFile)
        throws BaseException {

        // Both null and NULL_UUID clear the INI file, matching what getINIFile returns when none
        // is set.
        if(iNIFile == null || iNIFile.equals(PublisherConst.NULL_UUID)) {
            getTAPISQRProgramVersion().setINIFile(null);
        } else {
            // go fetch document/dataContainer
            DocumentImpl iniFile = (DocumentImpl) m_dispatcher.getObjectByUuid(PrefetchAdvice.PARTIAL,
                    iNIFile, PortalEntityType.BASE_OBJECT);
        
            getTAPISQRProgramVersion().setINIFile(iniFile.getTAPIDataContainer());
        }
    }

    public Uuid getSubservice()
        throws BaseException {
        // Returns the UUID of the subservice object attached to the program.
        return (getTAPISQRProgram().getSubService().getUuid());
    }

    public void setSubservice(Uuid subservice)
        throws BaseException{
        // The UUID is resolved to a subservice object through the dispatcher before it is
        // attached.
        getTAPISQRProgram().setSubService(SQRSubserviceImpl.fetchSubservice(m_dispatcher, subservice));
    }

    public void setDataFiles(Uuid[] dataFiles)
        throws BaseException {
        internalSetFiles(getTAPISQRProgramVersion().getDataFiles(), dataFiles);
    }

    public Uuid[] getDataFiles()
            throws BaseException {
        return internalGetFiles(getTAPISQRProgramVersion().getDataFiles());
    }

    public void setSPFFiles(Uuid[] spfFiles)
        throws BaseException {
        internalSetFiles(getTAPISQRProgramVersion().getSPFInputFiles(), spfFiles);
    }

    public Uuid[] getSPFFiles()
            throws BaseException {
        return internalGetFiles(getTAPISQRProgramVersion().getSPFInputFiles());
    }

    public void setIncludeFiles(Uuid[] includeFiles)
        throws BaseException {
        internalSetFiles(getTAPISQRProgramVersion().getIncludeFiles(), includeFiles);
    }

    public Uuid[] getIncludeFiles()
            throws BaseException {
        return internalGetFiles(getTAPISQRProgramVersion().getIncludeFiles());
    }

    private Uuid[] internalGetFiles(InputFiles tapiFiles) 
        throws BaseException {
        // Builds a new Uuid array from the container identifiers in list order; an empty list
        // gives an empty array.
        Uuid[] retVal = new Uuid[tapiFiles.size()];
        
        for(int i = 0; i < retVal.length; i++) {
            retVal[i] = new Uuid(tapiFiles.elementAt(i).getIdentifier().toString());
        }

        return retVal;
    }

    private InputFiles internalSetFiles(InputFiles tapiFiles, Uuid[] uuids) 
        throws BaseException {
        // If either argument is null the list is returned unchanged; otherwise it is cleared and
        // refilled, and each container is fetched with its own GET command.
        if(tapiFiles != null && uuids != null) {
            tapiFiles.removeAllElements();

            for(int i = 0; i < uuids.length; i++) {
                // Null entries are skipped, so [A, null, B] leaves two files in the list.
                if(uuids[i] != null) {
                    tapiFiles.addElement((DataContainer)
                                         m_dispatcher.submit(new GetContainerCommand(uuids[i])), true);
                }
            }

            return tapiFiles;
        }    
        return tapiFiles;
    }
    
    public boolean isSecure() {
        // Secure mode is held on the program; create sets it from the SQR analysis result.
        return getTAPISQRProgram().getSecureMode();
    }
    
    public void setSecure(boolean secure) {
        getTAPISQRProgram().setSecureMode(secure);
    }

    public void setSecureBurstingFlag(String flag) throws BaseException {
        // Shares the command-line options field of the SPF output options with
        // updateVersionProperties.
        getTAPISQRProgramVersion().getSPFOutputOptions().setCmdLineOptions(flag);
    }

    public String getSecureBurstingFlag() throws BaseException {
        return getTAPISQRProgramVersion().getSPFOutputOptions().getCmdLineOptions();
    }

    // The TOC level is fixed; setting it has no effect.
    public void setSecureTOCLevel(short tOCLevel) {
    }

    public short getSecureTOCLevel() {
        // Constant value, matching the no-op setter above.
        return 2;
    }
    
    public Uuid getProduct() throws BaseException {
        // No product is tracked for SQR jobs; NULL_UUID is always returned.
        return PublisherConst.NULL_UUID;
    }

    public void setPrimaryOutputFormat(String format) throws BaseException {

        // stored as a user attribute on the controlled container
        UserAttribute attrs = getTAPIControlledContainer().getUserAttribute();
        Attribute attr = null;
        // Find-or-create, so repeated calls update a single attribute instead of adding
        // duplicates.
        if((attr = attrs.findAttribute(SQR_PRIMARY_OUTPUT_FORMAT)) == null) {    
            attr  = new Attribute();
            attr.setName(SQR_PRIMARY_OUTPUT_FORMAT);
            attrs.addElement(attr);       
        }
        attr.setValue(format);
        // The modified attribute list is written back to the controlled container.
        getTAPIControlledContainer().setUserAttribute(attrs);
    }

    public String getPrimaryOutputFormat() {
        String retVal = null;

        UserAttribute attrs = getTAPIControlledContainer().getUserAttribute();
        Attribute attr = null;
        // Returns null when the attribute has never been set.
        if((attr = attrs.findAttribute(SQR_PRIMARY_OUTPUT_FORMAT)) != null) {
            retVal = attr.getValue();
        }
        
        return retVal;
    }
    
    //////////////////////////////////////////////////
    // Inherited Methods

    protected void overlayAskParameters(SQRProgramVersion sqrPV, ParameterImpl[] params) 
        throws BaseException{
        boolean isUpdatingExisting = false;

        // now check to see if we have existing parameter definition
        InterfaceDefinition existingInterDef = 
            sqrPV.getAskInterfaceDefinition();

        // A null array leaves the existing definition unchanged.
        if(params != null) {
            // For example, three existing definitions and three new parameters are overlaid index
            // by index, while two new parameters replace all three.
            if(existingInterDef.size() == params.length) {
                isUpdatingExisting = true;
            }
            
            // when the number of params is unchanged, overlay the new values
            // onto the existing parameter definitions
            if(isUpdatingExisting) {
                for(int i = 0; i < params.length; i++) {
                    // set sequence number
                    params[i].setSequenceNumber((short)i);
                    copyValues(existingInterDef.elementAt(i), params[i]);
                }
            } else {
                // otherwise replace all params with the new set
                existingInterDef.removeAllElements();
                for(int i = 0; i < params.length; i++) {
                    // set sequence number
                    params[i].setSequenceNumber((short)i);
                    // Sequence numbers again follow array positions, as in setAskParameters.
                    existingInterDef.addElement(params[i].getTAPIParam());
                }
            } // if(isUpdatingExisting)...
        } // if(params != null)...
    }
    
    private void copyValues(Param dirtyParam, ParameterImpl newParam) 
        throws BaseException {
        // convert dirtyParamImpl to use the Param stored in SQRVPV
        new ParameterImpl(null, dirtyParam, newParam.getInfo());
    }

    public int compile(String userName, String password) throws BaseException {    
        // Logged at always level, whatever the configured log level.
        log.always("compile request seen: " + getName());
            
        SQRProgramVersion sqrOdv = getTAPISQRProgramVersion();

        // Null credentials keep the stored database user name and password unchanged.
        if(userName != null) {
            setDBUserName(userName);
        }
    
        if(password != null) {
            setDBPassword(password);
        }

        // Compiles the first program version and returns only the status code from the result.
        return ((ResultStatusAndStream) m_dispatcher.submit(new CompileSQRProgramCommand(sqrOdv))).getStatus();
    }

    public void delete()
        throws BaseException{

        // Deletes the whole program container, not just one version.
        m_dispatcher.submit(new DeleteContainerCommand(getTAPISQRProgram()));
    }

    // NB only the outputs of the first version of the program are returned
    MiniContainerVector getJobOutputs(Integer versionID)
        throws BaseException{

        GetMiniContainerByVersionNumberCommand getJobOutputCommand = 
            new GetMiniContainerByVersionNumberCommand();
        // The job's own identifier selects the program whose outputs are fetched.
        getJobOutputCommand.setUUID(getIdentifier().toString());//NOPMD
        getJobOutputCommand.setVersionNumber(versionID);
        getJobOutputCommand.setMaxJobRuns(-1);

        MiniSQRProgram miniJobProg = 
            (MiniSQRProgram) (m_dispatcher.submit(getJobOutputCommand));

        MiniSQRProgramVersion miniSQRProgVer = 
            (MiniSQRProgramVersion) miniJobProg.getContainerVersion(miniJobProg.getVersions()[0]);
        
        return miniSQRProgVer.getJobOutputs();
    }
 
    static Class classForName(String s)
    {
           try
           {
               // Used only by the static initializer of log.
               return Class.forName(s);
           }
           catch (ClassNotFoundException exception)
           {
            throw new NoClassDefFoundError(exception.getMessage());
           }
         } 
}

/*
 * Produces secure SQR output for one stored output collection on a job service agent. execute
 * fetches the SPFFileOutputCollection named by m_outputUUID and may read command-line options from
 * the parent version's first collection version. It hands these to runSecureSQRSPF, which
 * downloads the SPFlet security XML, the SPFlets and the required HTML/INI files into a temporary
 * staging folder, writes a mapping file, edits the INI and passes the run to RunSQRSPFCommand.
 * Execution mode, split-page flag, requested pages and XML content are set through setters before
 * execution and carried across the wire by marshal and unmarshal, which must keep the same field
 * order. getServiceAgents picks the SQR job factories eligible to run it, and the job-count
 * methods update the static counter in SQRJobFactoryImpl.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.jobfactory.FileMapper;
import com.garsaza.transformer.utils.OSType;

import java.io.File;
import java.util.Vector;

public class GenerateSecureSQROutputCommand extends JobFactoryCommand
        implements SubServiceCommand, JobLimitInf {
    /**
     * Filled in by execute; runSecureSQRSPF reads the security XML, SPFlet and HTML containers
     * from it, so execute must run before the staging method.
     */
    private SPFFileOutputCollection m_SPFOutputCollection;
    /**
     * Identifier of the output collection to fetch; it is the first field sent after the
     * superclass fields in marshal.
     */
    Identifier m_outputUUID = null;
    /**
     * Passed on to RunSQRSPFCommand; the value 0 is one of the two cases in which execute looks up
     * the parent's command-line options.
     */
    int m_outputFormat;
    CommonServices m_cs = null;
    /**
     * A non-zero mode also triggers the parent-options lookup in execute and is forwarded to
     * RunSQRSPFCommand.
     */
    private int m_execution_mode = 0;
    private boolean m_split_page = false;
    /**
     * Requested page numbers; null and an empty array both marshal as a count of 0, and unmarshal
     * then leaves the field as it was, so on a freshly built instance it stays null.
     */
    private int[] m_pages;
    private String m_sv_xml_content = null;
    public static final String MAPPING_FILE_NAME = "mapping.ini";
    /**
     * Evaluated once when each instance is constructed and never marshalled; passed to JFIniEditor
     * and to the SQR home lookup.
     */
    boolean m_isNT = OSType.isNT();

    public GenerateSecureSQROutputCommand() {
    }

    public GenerateSecureSQROutputCommand(Identifier outputUUID,
                                          int outputFormat)
            throws BadParameterException {
        m_outputUUID = outputUUID;
        m_outputFormat = outputFormat;
    }

    private boolean isValidOutputFormat(int outputFormat) {
        return true;
    }

    public Transferable execute(CommonServices cs) throws TransformerException {
        try {
            // Stored first so that the catch block and runSecureSQRSPF log and submit through the
            // same services.
            m_cs = cs;

            //retrieve the CVersion for output required,
            //retrieve the SPFOutputCollections from CVersion
            m_SPFOutputCollection = (SPFFileOutputCollection) cs.submitAsClient(new GetContainerCommand(m_outputUUID), cs.getConfig().getRepositoryInstance());

            String optionsToFilter = null;
            // Parent options are looked up only for format 0 or a non-default execution mode; in
            // every other case optionsToFilter stays null and is passed on as null.
            if (m_outputFormat == 0 ||
                    m_execution_mode != 0) {
                CVersion parentVersion =
                        m_SPFOutputCollection.getSPFParentVersion();
                // A missing parent version, or one whose identifier is the null UUID, leaves the
                // options null instead of failing.
                if (parentVersion != null &&
                        !Identifier.isNullUuid(parentVersion.getIdentifier())) {
                    VersionedSPFFileCollection docCont =
                            (VersionedSPFFileCollection) cs.submitAsClient(new GetContainerCommand(parentVersion.getIdentifier().toString(),
                                    parentVersion.getVersion().getID()),
                                    cs.getConfig().getRepositoryInstance());
                    VersionedSPFFileCollection outputs = docCont;
                    // Only the first collection version of the parent container supplies the
                    // command-line options; an empty array raises an exception that the catch
                    // below turns into a TransformerException.
                    SPFFileCollectionVersion forID =
                            (SPFFileCollectionVersion) outputs.getCollectionVersions()[0];
                    String dynOpts = forID.getSPFOutputOptions().getCmdLineOptions();
                    optionsToFilter = dynOpts;
                }
            }

            Transferable trans = runSecureSQRSPF(optionsToFilter);
            return trans;
        } catch (Exception ftpe) {
            // Every failure is logged in full, including a TransformerException thrown while
            // staging, and is then replaced by one generic TransformerException, so the caller
            // never sees the original message.
            m_cs.log(ftpe);
            throw new TransformerException("exception running secure SQR");
        }
    }

    /** Stages the SPFlet files and the required files, then runs SQR to generate the secure output **/
    private Transferable runSecureSQRSPF(String optionsToFilter)
            throws TransformerException {
        // Declared outside the try so that the finally block can clean up the output folder.
        File outDirFile = null;
        if (DebugLog.JOB_SERVICE.isDebugEnabled())
            DebugLog.JOB_SERVICE.debug("GenerateSecureSQROutputCommand:-Preparing Staging area for secure output generation.");

        SQRJobFactoryConfig config = (SQRJobFactoryConfig) m_cs.getConfig();
        ServiceAgentInstance i = m_cs.getConfig().getRepositoryInstance();
        /* Constructed the temp folder for staging */
        File folder = SQRJobFactoryConfig.prepareTemporaryFolder(m_cs,
                "GenerateSecureSQROutputCommand");
        // The security XML, the SPFlets and the required files are written directly into this
        // folder; only the generated output goes to the spf_output subfolder.
        String tempDir = folder.getPath();

        /* Set the output folder of the staging area, any number of container could be dumped here */
        String outputDirStr = tempDir + File.separator + "spf_output";
        outDirFile = new File(outputDirStr);
        // mkdir returns false if the folder already exists or cannot be created, which stops the
        // run before anything is downloaded.
        if (!outDirFile.mkdir())
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_CREATE_ERROR,
                    new String[] {outDirFile.toString()});
        // Everything after the output folder is created runs inside this try, so the finally block
        // always gets to remove that folder.
        try {
            //%%%Retrieve SPFLet XML from the Repository %%%
            //retrieve the MiniDataContainerVersion for XML ProIDs
            MiniDataContainerVersion xmlVersion;
            xmlVersion =
                    m_SPFOutputCollection.getSPFLetSecurityFile();
            MiniDataContainer mdcXML = (MiniDataContainer) xmlVersion.getVersionable();
            File spfLetXMLFile = null;

            if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                DebugLog.JOB_SERVICE.debug("Retrieving SPFlet xml  file: " + "\n" +
                        "    name: " + mdcXML.getName() + "\n" +
                        "    uuid: " + mdcXML.getIdentifier());
            }

            GetNamedDataCommand getNamedDataCommand =
                    new GetNamedDataCommand(mdcXML.getIdentifier().toString(),
                            xmlVersion.getVersion().getID());

            NamedResultInputStream xmlStream =
                    (NamedResultInputStream) m_cs.submitAsClient(getNamedDataCommand, i);
            // The XML is written into the staging folder under the name carried by the stream; its
            // absolute path is later handed to RunSQRSPFCommand.
            spfLetXMLFile = xmlStream.getNamedFile(tempDir);

            if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                DebugLog.JOB_SERVICE.debug("SPFLet XML file has been retrieved." + "\n" +
                        "    filename: " +
                        spfLetXMLFile.toString());
            }

            //END of the SPFLet Retrieval
            //%%%Retrieve SPFLets from the Repository %%%
            //retrieve the Vector of MiniDataContainerVersion for SPFLet ProIDs
            Vector SPFLetProIDs;
            SPFLetProIDs = m_SPFOutputCollection.getSPFLetContainers();

            //Array of SPFPropagatedFiles
            Vector propagatedSPFLetFilesVector = new Vector();
            //array to attempt to fetch, if none available then immediately exit
            if (SPFLetProIDs == null) {
                m_cs.logAlways("GenerateSecureoutputCommand could nto retrive any SPFlets, throwing exception, since noting to do");
                throw new TransformerException(
                        " Could not retreive any SPFlets, either the user does not have permission or none were generated");
            }

            int numSPFLetProIDs =
                    SPFLetProIDs.size();
            if (DebugLog.JOB_SERVICE.isDebugEnabled())
                DebugLog.JOB_SERVICE.debug("Retrieving " + numSPFLetProIDs + " Accessable files.");
            // GetDataCommand yields an unnamed temporary file for each SPFlet, which is then
            // restored under its client file name inside the staging folder.
            for (int idx = 0; idx < numSPFLetProIDs; idx++) {
                PropagatedFile spfLetPropFile = null;
                File spfLetFile = null;

                MiniDataContainerVersion containerVer = (MiniDataContainerVersion) SPFLetProIDs.elementAt(idx);
                MiniDataContainer mdc = (MiniDataContainer) containerVer.getVersionable();
                //Get the client file name to restore the name
                String spfLetName = containerVer.getClientFileName();
                GetDataCommand getDataCommand =
                        new GetDataCommand(mdc.getIdentifier().toString(),
                                containerVer.getVersion().getID());
                ResultInputStream spfLetFileStream =
                        (ResultInputStream) m_cs.submitAsClient(getDataCommand, i);

                File tempFile =
                        spfLetFileStream.getFile(new File(tempDir));
                NamedResultInputStream nisSPFlet =
                        new NamedResultInputStream(spfLetName, tempFile);
                spfLetFile = nisSPFlet.getNamedFile(tempDir);
                //Delete the original file now that the named copy exists
                SimpleUtility.deleteFile(tempFile,
                        "GenerateSecureSQRoutputCMD.runSQecureSpf()",
                        DebugLog.JOB_SERVICE.isDebugEnabled());
                // Records container UUID, version number, absolute staged path, container name and
                // meta type; these records go to RunSQRSPFCommand.
                spfLetPropFile =
                        new PropagatedFile(mdc.getIdentifier().toString(),
                                containerVer.getVersion().getID(),
                                spfLetFile.getAbsolutePath(), mdc.getName(),
                                mdc.getMetaType());
                propagatedSPFLetFilesVector.addElement(spfLetPropFile);

                if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                    DebugLog.JOB_SERVICE.debug("Retrieved SPFlet file: " + "\n" +
                            "    name: " +
                            spfLetFile.toString() + "\n" +
                            "    uuid: " +
                            mdc.getIdentifier() + "\n" +
                            "    version #: " +
                            containerVer.getVersion().getID());
                }

                //END of the SPFLet Retrieval
            }

            Vector requiredFileVector = new Vector();
            File iniFile = null;
            String iniFileNm = null;
            File requiredAccessibleFile = null;
            PropagatedFile accessFile = null;

            // The HTML containers carry both INI files and other required files; a null vector
            // skips this stage entirely.
            Vector htmlVector = m_SPFOutputCollection.getHTMLContainers();
            FileMapper fileMapper = new FileMapper(tempDir);

            if (htmlVector != null) {
                int size = htmlVector.size();
                if (DebugLog.JOB_SERVICE.isDebugEnabled())
                    DebugLog.JOB_SERVICE.debug("Retrieving " + size + " required files.");
                for (int idx = 0; idx < size; idx++) {
                    MiniDataContainerVersion htmlVersion =
                            (MiniDataContainerVersion) htmlVector.elementAt(idx);
                    MiniDataContainer mdcHTML =
                            (MiniDataContainer) htmlVersion.getVersionable();

                    //Retrieve the NamedResultInput Stream
                    GetNamedDataCommand getNamedDataCommand1 =
                            new GetNamedDataCommand(mdcHTML.getIdentifier().toString(),
                                    htmlVersion.getVersion().getID());

                    NamedResultInputStream nrs1 =
                            (NamedResultInputStream) m_cs.submitAsClient(getNamedDataCommand1,
                                    i);

                    // An INI file is kept aside for editing and is not mapped; if several INI
                    // containers are present, the last one processed is the one used.
                    if (MetaType.isINI(mdcHTML.getMetaType())) {
                        iniFile = nrs1.getNamedFile(tempDir);
                        iniFileNm = iniFile.getAbsolutePath();
                        requiredAccessibleFile = iniFile;


                    } else {
                        // Every non-INI file is registered with the FileMapper under the IMAGE
                        // category and is also listed as a required file located at tempDir plus
                        // the stream's name.
                        fileMapper.addFile(nrs1, "IMAGE");
                        requiredAccessibleFile =
                                new File(tempDir, nrs1.getName());
                        accessFile =
                                new PropagatedFile(mdcHTML.getIdentifier().toString(),
                                        htmlVersion.getVersion().getID(),
                                        requiredAccessibleFile.getAbsolutePath(),
                                        mdcHTML.getName(),
                                        mdcHTML.getMetaType());
                        requiredFileVector.addElement(accessFile);

                    }
                    if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                        DebugLog.JOB_SERVICE.debug("Retrieved required file: " + "\n" +
                                "    name: " +
                                requiredAccessibleFile.toString() + "\n" +
                                "    uuid: " +
                                mdcHTML.getIdentifier() + "\n" +
                                "    version #: " +
                                htmlVersion.getVersion().getID());
                    }
                }
            }
            // The mapping file is written even when there were no required files to map.
            fileMapper.writeMapFile(MAPPING_FILE_NAME);
            if (DebugLog.JOB_SERVICE.isDebugEnabled()) {
                String fName = null;
                if (iniFileNm == null) {
                    fName = "None";
                } else {
                    fName = iniFileNm;
                }
                DebugLog.JOB_SERVICE.debug("INI file: " + fName);
            }

            /* Retieve the SQR home and SQRP home from the Job Factory config*/
            String bin;
            if (m_isNT)
                bin = "binw";
            else
                bin = "bin";

            String sqrpINIFileName = null;
            // Without an INI file no SQRP INI is produced, and sqrpINIFileName stays null for the
            // run.
            if (iniFileNm != null) {
                JFIniEditor iniEditor = new JFIniEditor(iniFileNm, m_isNT);
                // Points the INI at the configured SQRP directory and at the SQR home derived from
                // that directory for the current OS type.
                iniEditor.setSQRPValues(config.getSQRPDirectory(),
                        SQRJobFactoryConfig.getSQRHomeDirectory(config.getSQRPDirectory(),
                                m_isNT),
                        false);
                iniEditor.writeFiles(0);
                sqrpINIFileName = iniEditor.getSQRPIniFilename();
            }

            // The per-request settings are copied onto a new RunSQRSPFCommand, which produces the
            // output streams that execute returns.
            RunSQRSPFCommand runSQRSPFCommand = new RunSQRSPFCommand();
            runSQRSPFCommand.setExecutionMode(getExecutionMode());
            runSQRSPFCommand.setPageRequested(getPageRequested());
            runSQRSPFCommand.setSplitPage(getSplitPage());
            runSQRSPFCommand.setXMLContentSV(getXMLContentSV());
            return runSQRSPFCommand.genSecureSPFOutputStreams(m_cs, outputDirStr,
                    spfLetXMLFile.getAbsolutePath(),
                    tempDir, sqrpINIFileName,
                    fileMapper,
                    m_outputFormat,
                    requiredFileVector,
                    propagatedSPFLetFilesVector,
                    optionsToFilter);
        } finally {
            // The output folder is emptied only when debug logging is off, and is deleted only if
            // cleanupDir returns 0; with debug on it stays on disk.
            if (!DebugLog.JOB_SERVICE.isDebugEnabled()) {
                int retCode = SQRJobFactoryConfig.cleanupDir(outDirFile);
                if (retCode == 0) {
                    outDirFile.delete();
                }
            }
        }
    }

    /**
     * Controls where the get server agents service finds the SQR Job factories
     */

    public Vector getServiceAgents(CommonServices cs) throws
            TransformerException {
        Vector goodSAs = new Vector();
        // All service agent configs known to the broker are scanned; any entry that is not an
        // SQRJobFactoryConfig throws ClassCastException and is silently skipped.
        Vector saList = ((ServiceBrokerConfig) cs.getConfig()).getSAConfigs();
        boolean serviceOnHold = false;
        int listSize = saList.size();
        for (int i = 0; i < listSize; i++) {
            try {
                SQRJobFactoryConfig sfConfig =
                        (SQRJobFactoryConfig) saList.elementAt(i);
                serviceOnHold =
                        ServiceAgentPropertiesHelper.getJobServiceHoldValue(sfConfig);
                // A job service on hold is left out and leaves only a debug message.
                if (serviceOnHold) {
                    DebugLog.JOB_SERVICE.debug("RunSQRSPFCommand.getServiceAgents: job service " +
                            sfConfig.getName() + " is on hold");

                } else {
                    // A factory with a null or empty list of SQR executables is left out.
                    if (sfConfig.getSQRExecutables() == null ||
                            sfConfig.getSQRExecutables().size() == 0) {
                        continue;
                    }
                    goodSAs.addElement(sfConfig);
                }
            } catch (
                    ClassCastException err1) {
            }
        }
        // An empty result is returned as null, not as an empty Vector.
        if (goodSAs.size() == 0) {
            return null;
        }
        return goodSAs;
    }

    public int getExecutionMode() {
        return m_execution_mode;
    }

    public void setExecutionMode(int execution_mode) {
        m_execution_mode = execution_mode;
    }

    public boolean getSplitPage() {
        return m_split_page;
    }

    public void setSplitPage(boolean split_page) {
        m_split_page = split_page;
    }

    public int[] getPageRequested() {
        return m_pages;
    }

    public void setPageRequested(int[] pages) {
        m_pages = pages;
    }

    public String getXMLContentSV() {
        return m_sv_xml_content;
    }

    public void setXMLContentSV(String xml_fc_ui) {
        m_sv_xml_content = xml_fc_ui;
    }

    /**
     * Delegates to the static counter in SQRJobFactoryImpl and passes on any JobLimitException it
     * throws.
     */
    public void incrementJobCount() throws JobLimitException {
        SQRJobFactoryImpl.incrementJobCount();
    }

    public void decrementJobCount() {
        SQRJobFactoryImpl.decrementJobCount();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Transferable/TRCP implementation
    public Transferable execute() throws TransformerException {
        // The no-argument form does no work; the command runs only through
        // execute(CommonServices).
        return null;
    }

    /**
     * The order here defines the wire format and must match unmarshal exactly: identifier, format,
     * mode, split flag, page count followed by that many pages, then the XML string. For pages {3,
     * 5} it sends 2, then 3, then 5.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendTransferable(m_outputUUID); // Identifier
        trcp.sendinteger(m_outputFormat); // int
        trcp.sendinteger(m_execution_mode); // int
        trcp.sendboolean(m_split_page); // boolean
        if (m_pages == null || m_pages.length == 0) {
            trcp.sendinteger(0); // int
        } else {
            trcp.sendinteger(m_pages.length); // int
            for (int i = 0; i < m_pages.length; i++) {
                trcp.sendinteger(m_pages[i]); // int
            }
        }

        trcp.sendString(m_sv_xml_content);
    }

    public void unmarshal(TRCP trcp,
                          File dataDirectory) throws Exception {
        super.unmarshal(trcp, dataDirectory);
        m_outputUUID = (Identifier) trcp.receiveTransferable(dataDirectory); // Identifier
        m_outputFormat = trcp.receiveinteger(); // int
        m_execution_mode = trcp.receiveinteger(); // int
        m_split_page = trcp.receiveboolean(); // boolean
        int num_pages = trcp.receiveinteger(); // int
        // A count of 0 reads no page values and leaves m_pages unchanged.
        if (num_pages > 0) {
            m_pages = new int[num_pages];
            for (int i = 0; i < m_pages.length; i++) {
                m_pages[i] = trcp.receiveinteger(); // int
            }

        }

        m_sv_xml_content = trcp.receiveString();
    }
}

package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IJobVersionInfo;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.ProgramCollectionVersion;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.ResultInputStream;
import com.garsaza.transformer.VersionedProgramCollection;

import java.io.File;
import java.io.InputStream;

/**
 * Wraps an IJobVersionInfo struct. Collection fields go through the superclass, program fields
 * through m_helper, and the job-only fields (client file name, file size, primary output format)
 * are read and written directly on m_jv. Each setter here calls setModified after the write.
 */
public class JobVersionInfo extends CollectionVersionInfo {
    private IJobVersionInfo
        m_jv;
    private ProgramInfoHelper
        m_helper;
    private static Log log = Log.getLog(JobVersionInfo.class);
    /**
     * Runtime parameters live only in this object and are never written into m_jv, so they are not
     * part of what getIJobVersionInfo returns. This is null until setRuntimeParameters is called.
     */
    private Parameter[]
        m_parameter = null;

    /**
     * Constructor.
     */
    public JobVersionInfo(IJobVersionInfo info, boolean doCopy) {
        // The superclass is built from the nested info.cvInfo and the helper from
        // info.pgmBaseInfo. m_jv keeps the outer struct for the job-only fields.
        super(info.cvInfo, doCopy);
        m_jv = info;
        m_helper = new ProgramInfoHelper(info.pgmBaseInfo);
    }

    // get jobversion info
    public IJobVersionInfo getIJobVersionInfo() {
        return m_jv;
    }

    // overridden method
    public IVersionInfo convertToIVersionInfo() {
        IVersionInfo vi = new IVersionInfo();
        // Puts this job version's struct in the job-version branch of the IVersionInfo union.
        vi.jobVersion(getIJobVersionInfo());
        return vi;
    }

    /**
     *  Prints all object properties to a StringBuffer
     *  @param buf StringBuffer to print to
     *  @param tab indent level
     */
    public void print(StringBuffer buf, int tab) {
        super.print(buf, tab);
        // Any failure here is logged and swallowed so printing never throws. The buffer may then
        // hold the superclass lines but only some of these.
        try {
            PrintUtility.addLine(buf, tab, "client file name", getClientFileName());
            PrintUtility.addLine(buf, tab, "file size", "" + getFileSize());
            m_helper.print(buf, tab);
        } catch (Throwable ex) {
            log.error(ex);
        }
    }

    /**
     * Reload info with data populated from the server.
     * @param pCd command dispatcher.
     * @param advice prefetch advice that controls which properties will
     *               be loaded. Null means load all properties.
     * @param cVersion program collection version.
     * @exception com.prilenor.one.common.BaseException if an error occurs. See common error codes.
     */
    public void updateInfo(CommandDispatcher pCd, PrefetchAdvice
                           advice, ContainerVersion cVersion) throws BaseException {
        // The superclass is loaded first, then the job fields. A ProgramCollectionVersion supplies
        // both its program version and the primary output format. A bare ProgramVersion leaves the
        // primary output format as it was.
        super.updateInfo(pCd, advice, cVersion);
        ProgramVersion programVersion = null;
        if (cVersion instanceof ProgramCollectionVersion) {
            ProgramCollectionVersion pv = (ProgramCollectionVersion)
                cVersion;

            programVersion = pv.getProgramVersion();
            setPrimaryOutputFormat(pv.getPrimaryOutputFileFormat());
        } else if (cVersion instanceof ProgramVersion) programVersion = (ProgramVersion)
            cVersion;

        //populate base program info loaded with transformer version
        m_helper.updateInfo(pCd, advice, programVersion);
        // File size and client file name come from the program version. Both setters call
        // setModified, so a reload from the server also marks this info modified.
        setFileSize(programVersion.getFileSize());
        setClientFileName(programVersion.getClientFilename());
    }

    //setup data for transfering jobversion from one portal to another
    IPOData setupDataForTransfer(CommandDispatcher pCd, Uuid jobId,
                                 int version) throws BaseException {
        // Fetches the job container at the requested version and uses the first version it lists.
        // The casts throw ClassCastException if the server returns other types.
        VersionedProgramCollection vpc = (VersionedProgramCollection)
            pCd.submit(new GetContainerCommand(jobId.toString(),
                                               version));
        ProgramCollectionVersion pcv = (ProgramCollectionVersion)
            vpc.getContainerVersion(vpc.getVersions()[0]);
        ProgramVersion pv = pcv.getProgramVersion();
        // The content is addressed by the program's CVersion: its identifier string plus its
        // version ID.
        CVersion cv = pv.getCVersion();
        ResultInputStream ris = (ResultInputStream)
            pCd.submit(new GetDataCommand(cv.getIdentifier().toString(),
                                          cv.getVersion().getID()));
        // The result stream is closed only after the superclass setData has returned.
        IPOData d =
            super.setData(ris);
        ris.close();
        return d;
    }

    // get uidFlag
    public boolean getUIDFlag() throws BaseException {
        return m_helper.getUIDFlag();
    }

    // set uidFlag
    public void setUIDFlag(boolean flg) throws BaseException {
        m_helper.setUIDFlag(flg);
        setModified();
    }

    // Run time Parameters.
    public Parameter[] getRuntimeParameters() throws BaseException {
        return m_parameter;
    }

    public void setRuntimeParameters(Parameter[] params) throws BaseException {
        // The array reference is stored as given, and null is accepted.
        m_parameter = params;
        setModified();
    }

    // get rerun
    public boolean getRerun() throws BaseException {
        return m_helper.getRerun();
    }

    // set rerun
    public void setRerun(boolean flg) throws BaseException {
        m_helper.setRerun(flg);
        setModified();
    }

    // get custom execution flags
    public String getFlags() throws BaseException {
        return m_helper.getFlags();
    }

    // set custom execution flags
    public void setFlags(String flags) throws BaseException {
        m_helper.setFlags(flags);
        setModified();
    }

    // get primary output format for the job
    public String getPrimaryOutputFormat() {
        return m_jv.primaryOutputFormat;
    }

    // set primary output format for the job
    public void setPrimaryOutputFormat(String primaryOutputFormat) {
        // A value that SimpleUtility.equals finds equal to null is stored as an empty string.
        m_jv.primaryOutputFormat =
                SimpleUtility.equals(primaryOutputFormat,
                                     null) ?
                "" : primaryOutputFormat;
        setModified();
    }

    // get output lifespan
    public long getOutputLifeSpan() throws BaseException {
        return m_helper.getOutputLifeSpan();
    }

    // set output lifespan
    public void setOutputLifeSpan(long l) throws BaseException {
        m_helper.setOutputLifeSpan(l);
        setModified();
    }

    // get guid of output roles
    public Uuid[] getOutputRoles() throws BaseException {
        return m_helper.getOutputRoles();
    }

    // set guid of output roles
    public void setOutputRoles(Uuid[] roles) throws BaseException {
        m_helper.setOutputRoles(roles);
        setModified();
    }

    // get output autoDelete
    public boolean getOutputAutoDelete() throws BaseException {
        return m_helper.getOutputAutoDelete();
    }

    // set output autoDelete
    public void setOutputAutoDelete(boolean b) throws BaseException {
        m_helper.setOutputAutoDelete(b);
        setModified();
    }

    // sets whether or not the database information needs to be set at the runtime
    public void setDBInfoRequired(boolean b) throws BaseException {
        m_helper.setDBInfoRequired(b);
        setModified();
    }

    // returns whether or not the database information needs to be set at the runtime of the job
    public boolean isDBInfoRequired() throws BaseException {
        return m_helper.isDBInfoRequired();
    }

    // get database username
    public String getDBUserName() throws BaseException {
        return m_helper.getDBUserName();
    }

    // set database username
    public void setDBUserName(String s) throws BaseException {
        m_helper.setDBUserName(s);
        setModified();
    }

    // get database password
    public String getDBPassword() throws BaseException {
        return m_helper.getDBPassword();
    }

    // set database password
    public void setDBPassword(String s) throws BaseException {
        m_helper.setDBPassword(s);
        setModified();
    }

    // get database connect string
    public String getDBConnectString() throws BaseException {
        return m_helper.getDBConnectString();
    }

    // set database connect string
    public void setDBConnectString(String s) throws BaseException {
        m_helper.setDBConnectString(s);
        setModified();
    }

    // get guid(s) of custom forms
    public Uuid[] getCustomForms() throws BaseException {
        return m_helper.getCustomForms();
    }

    // set guid(s) of custom forms
    public void setCustomForms(Uuid[] uuids) throws BaseException {
        m_helper.setCustomForms(uuids);
        setModified();
    }

    // setShowParameterLists
    public void setShowParameterLists(boolean showParamLists) throws
            BaseException {
        m_helper.setShowParameterLists(showParamLists);
        setModified();
    }

    // getShowParameterLists
    public boolean getShowParameterLists() throws BaseException {
        return m_helper.getShowParameterLists();
    }

    // setShowDefaultsPrompt
    public void setShowDefaultsPrompt(boolean showDefaultsPrompt) throws
            BaseException {
        m_helper.setShowDefaultsPrompt(showDefaultsPrompt);
        setModified();
    }

    // getShowDefaultsPrompt
    public boolean getShowDefaultsPrompt() throws BaseException {
        return m_helper.getShowDefaultsPrompt();
    }

    // get job cycles
    public JobCycle[] getJobCycles() throws BaseException {
        return m_helper.getJobCycles();
    }

    // set job cycles
    public void setJobCycles(JobCycle[] jobCycles) throws BaseException {
        m_helper.setJobCycles(jobCycles);
        setModified();
    }

    // Function to return the index of any passed JobCycle
    public int getJobCycleIndex(JobCycle cycle) {
        return m_helper.getJobCycleIndex(cycle);
    }

    // get htmlToc
    public boolean getHTMLToc() throws BaseException {
        return m_helper.getHTMLToc();
    }

    // set htmlToc
    public void setHTMLToc(boolean b) throws BaseException {
        m_helper.setHTMLToc(b);
        setModified();
    }

    // getClientFileName
    public String getClientFileName() throws BaseException {
        return getIJobVersionInfo().clientFileName;
    }

    // setClientFileName
    public void setClientFileName(String name) throws BaseException {
        // The name passes through checkClientFileName before it is stored.
        getIJobVersionInfo().clientFileName = checkClientFileName(name);
        setModified();
    }

    // getFileSize
    public long getFileSize() throws BaseException {
        return getIJobVersionInfo().fileSize;
    }

    // setFileSize
    public void setFileSize(long l) {
        getIJobVersionInfo().fileSize = l;
        setModified();
    }

    // overridden method
    public void encrypt(Encryptor enc) throws BaseException {
        // Only the helper's program fields are processed. Neither m_jv nor the superclass is
        // touched by encrypt or decrypt.
        m_helper.encrypt(enc);
    }

    // overridden method
    public void decrypt(Encryptor enc) throws BaseException {
        m_helper.decrypt(enc);
    }

    /**
     * This function is overridden from CollectionVersionInfo.
     */
    public InputStream getData() throws BaseException {
        // A new PODataManager is built on every call, so the client file name in effect at call
        // time goes with the data.
        PODataManager dataManager =
            new PODataManager(getObjectData(),
                              m_local,
                              false,
                              null,
                              m_transportMgr,
                              getClientFileName());
        return dataManager.getData();
    }

    /**
     * Utility function to set the content of the object.
     * @param file File which represents the contents.
     * @param managed true indicates that the portal will manage the file;
     *                i.e. it will delete it when it is no longer needed.
     * @exception com.prilenor.one.common.BaseException if an error occurs. See common error codes.
     */
    void setData(File file, boolean managed) throws
            com.prilenor.one.common.BaseException {
        // The superclass runs first. File.getName drops the directory, so a file at
        // /tmp/a/report.dat gives the default name report.dat.
        super.setData(file, managed);
        // use default clientFileName only if the user didnot set
        // it himself before setting the data.
        if (SimpleUtility.equals(getIJobVersionInfo().clientFileName,
                                 null))
            setClientFileName(file.getName());
    }

    /**
     * Override of the setFileName method of CollectionVersionInfo to retain the
     * file name.
     * @param fileName name of the file which has the data.
     * @param managed whether the file needs to be managed or not.
     * @throws BaseException if an error happens.
     */
    public void setFileName(String fileName, boolean managed) throws
            com.prilenor.one.common.BaseException {
        // Unlike setData(File), fileName is passed whole to setClientFileName without File.getName
        // stripping the directory.
        super.setFileName(fileName, managed);
        // use first argument only if the user didnot set
        // it himself before setting the data.
        if (SimpleUtility.equals(getIJobVersionInfo().clientFileName,
                                 null))
            setClientFileName(fileName);
    }

    /**
     * Creates an IJobVersionInfo.
     * @return IJobVersionInfo structure.
     */
    public static IJobVersionInfo createIJobVersionInfo() {
        // Defaults are NULL_UUID, the name "JobVersion" and version 1.
        return createIJobVersionInfo(PublisherConst.NULL_UUID, "JobVersion", 1);
    }

    /**
     * Creates an IJobVersionInfo.
     * @param uuid String identifier.
     * @param name name of the object.
     * @param ver version of the object.
     * @return IJobVersionInfo structure.
     */
    public static IJobVersionInfo createIJobVersionInfo(Uuid uuid, String name,
            int ver) {
        // Starts with a fresh collection struct and program struct. The remaining fields start as
        // two empty strings and 0L.
        return new IJobVersionInfo(CollectionVersionInfo.createICollectionVersionInfo(uuid,
                name, ver),
                                   ProgramInfoHelper.
                                   createIProgramBaseInfo(),
                                   "",
                                   "",
                                   0L);
    }
}

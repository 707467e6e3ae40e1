package com.garsaza.transformer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

/**
 * Version of an SQR program. Besides the shared program-version data it holds the Ask interface
 * definition, the INI file reference, the include, data and SPF input file lists, the SPF output
 * options, the SQT path and the compiled and dirty flags. marshal and unmarshal must handle these
 * fields in the same order.
 */
public class SQRProgramVersion extends ProgramVersion {
    private ResultInputStream m_sqt;
    private InterfaceDefinition m_ask_IDL;
    private Identifier m_SQRProgram_ini_file;
    private InputFiles m_SQRProgramIncludeFiles;
    private InputFiles m_SQRProgramDataFiles;
    private boolean m_is_compiled;
    private SPFOutputOptions m_output_options;
    private InputFiles m_spf_required;
    private String m_SQTRelativePath;
    private boolean m_isDirty;

    /**
     * Leaves every field null or false. The empty defaults that the full constructor supplies are
     * not applied here.
     */
    SQRProgramVersion() {
    }

    /**
     * Constructor for a Program Version object.
     *
     * @param m_ask_IDL                Interface definition used by the program.
     * @param m_SQRProgram_ini_file    SQR ini file used by the program.
     * @param m_SQRProgramIncludeFiles SQR include files used by the
     *                                 program.
     * @param m_SQRProgramDataFiles    Files used as input to the
     *                                 program.
     * @param m_is_compiled            Flag indicating if the program has been
     *                                 compiled.
     * @param m_output_options         Options used to run the SPF for this
     *                                 version.
     * @param m_spf_required           Files required to execute the SPF.
     * @param program                  Parent program.
     * @param version                  Version number for this particular version.
     * @param fileName                 File name in file system for this version.
     * @param isExecutable             True if this version should be executable.
     * @param flags                    Flags used to run the program.
     * @param rerun                    True if this program should be rerun.
     * @param outputLifeSpan           Life span for the output of this version.
     * @param autoDelete               Flag indicating if this output should be
     *                                 auto deleted.
     * @param layoutFile               Layout file lexically associated with this
     *                                 version.
     * @param executionParameters      Interface definition for execution parameters.
     * @param dateCreated              Date when the program was created.
     * @param dateLastModified         Date when the program was last modified.
     * @param expiration               Date when this version should expire.
     * @param publisherRating          Publisher's rating for this version.
     * @param fileSize                 Size of this version in bytes.
     */
    SQRProgramVersion(
            InterfaceDefinition m_ask_IDL,
            Identifier m_SQRProgram_ini_file,
            InputFiles m_SQRProgramIncludeFiles,
            InputFiles m_SQRProgramDataFiles,
            boolean m_is_compiled,
            SPFOutputOptions m_output_options,
            InputFiles m_spf_required,
            SQRProgram program,
            Version version,
            File fileName,
            boolean isExecutable,
            InterfaceDefinition executionParameters,
            boolean rerun,
            String flags,
            String outputFileName,
            int outputLifeSpan,
            boolean autoDelete,
            HTMLLayoutFile layoutFile,
            SQRFlags sqrFlags,
            Date dateCreated,
            Date dateLastModified,
            Date expiration,
            int publisherRating,
            long fileSize)
            throws BadParameterException {
        // The parent holds the shared version data, such as program, version, dates and flags.
        // Only the SQR-specific fields are set below.
        super(program, version, fileName, isExecutable,
                executionParameters, rerun, flags, outputFileName, outputLifeSpan, autoDelete,
                layoutFile, sqrFlags, dateCreated, dateLastModified,
                expiration, publisherRating, fileSize);
        this.m_ask_IDL = m_ask_IDL;

        // A null Ask definition or file list is replaced by an empty one. After this constructor
        // those four getters return non-null values, so callers can add to them without checking.
        if (this.m_ask_IDL == null)
            this.m_ask_IDL = new InterfaceDefinition();

        this.m_SQRProgram_ini_file = m_SQRProgram_ini_file;

        this.m_SQRProgramIncludeFiles = m_SQRProgramIncludeFiles;

        if (this.m_SQRProgramIncludeFiles == null)
            this.m_SQRProgramIncludeFiles = new InputFiles();

        this.m_SQRProgramDataFiles = m_SQRProgramDataFiles;

        if (this.m_SQRProgramDataFiles == null)
            this.m_SQRProgramDataFiles = new InputFiles();

        this.m_is_compiled = m_is_compiled;
        // Unlike the file lists, the output options are not given a default and may stay null.
        this.m_output_options = m_output_options;

        this.m_spf_required = m_spf_required;

        if (this.m_spf_required == null)
            this.m_spf_required = new InputFiles();

        // A version built here starts out clean, whatever state its source had. clone copies the
        // dirty flag back afterwards.
        m_isDirty = false;
    } // end of SQRProgramVersion constructor

    /**
     * Clone method.
     */
    protected Object clone() {
        SQRProgramVersion obj = null;
        try {
            // The copy gets null for the parent program, the file name and the SQR flags, so it is
            // not attached to any program. Strings and Dates are copied into new objects so the
            // copy shares no mutable state with this version. Creation and last-modified dates are
            // read without a null check, so both must be set.
            obj = new SQRProgramVersion(
                    (InterfaceDefinition) getAskInterfaceDefinition().clone(),
                    getINIFile() == null ? null : new Identifier(getINIFile().toString()),
                    (InputFiles) getIncludeFiles().clone(),
                    (InputFiles) getDataFiles().clone(),
                    isCompiled(),
                    (getSPFOutputOptions() == null ? null : (SPFOutputOptions) getSPFOutputOptions().clone()),
                    (InputFiles) getSPFInputFiles().clone(),
                    null,
                    (Version) getVersion().clone(),
                    null,
                    getSetUIDFlag(),
                    (InterfaceDefinition) getIDL().clone(),
                    getRerun(),
                    (getFlags() == null ? null : new String(getFlags())),
                    (getClientFilename() == null ? null : new String(getClientFilename())),
                    getOutputLifeSpan(),
                    getOutputAutoDelete(),
                    (getHTMLLayoutFile() == null ? null : (HTMLLayoutFile) getHTMLLayoutFile().clone()),
                    null,
                    new Date(getDateCreated().getTime()),
                    new Date(getDateLastModified().getTime()),
                    (getExpiration() == null ? null : new Date(getExpiration().getTime())),
                    getPublisherRating(),
                    getFileSize());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These values are not constructor parameters, so they are copied after construction. This
        // includes the dirty flag, which the constructor always clears.
        obj.setIsDirty(isDirty());
        obj.setDBUserName((getDBUserName() == null ? null : new String(getDBUserName())));
        obj.setDBPassword((getDBPassword() == null ? null : new String(getDBPassword())));
        obj.setDBConnectString((getDBConnectString() == null ? null : new String(getDBConnectString())));
        obj.setSourceURL((getSourceURL() == null ? null : new String(getSourceURL())));
        obj.setSQTURL((getSQTURL() == null ? null : new String(getSQTURL())));
        // Called only after the source URL and SQT URL have been copied onto the clone.
        obj.setExtendedFileSystemURL();

        obj.setShowParameterLists(getShowParameterLists());
        obj.setShowSaveMyDefaultsOption(getShowSaveMyDefaultsOption());


        return obj;
    }

    /**
     * Include File Accessor Method
     */
    public InputFiles getIncludeFiles() {
        return m_SQRProgramIncludeFiles;
    }

    /**
     * Data File Accessor Method
     */
    public InputFiles getDataFiles() {
        return m_SQRProgramDataFiles;
    }

    /**
     * SPF Input File Accessor
     */
    public InputFiles getSPFInputFiles() {
        return m_spf_required;
    }

    /**
     * SPF Input File Accessor
     */
    public void setSPFInputFiles(InputFiles inputfiles) {
        m_spf_required = inputfiles;
    }

    /**
     * INI File Accessor Method; stores the identifier of the given container.
     */
    public void setINIFile(DataContainer dc) {
        // Only the container's identifier is kept, not the container itself. A null container
        // removes the INI reference.
        if (dc == null)
            m_SQRProgram_ini_file = null;
        else
            m_SQRProgram_ini_file = dc.getIdentifier();
    }

    /**
     * INI File Accessor Method for Identifier of file
     */
    public Identifier getINIFile() {
        return m_SQRProgram_ini_file;
    }

    /**
     * Interface Definition Accessor Method
     */
    public InterfaceDefinition getAskInterfaceDefinition() {
        return m_ask_IDL;
    }

    /**
     * SPF Output Options Accessor
     */
    public SPFOutputOptions getSPFOutputOptions() {
        return m_output_options;
    }

    /**
     * SPF Output Options Accessor
     */
    public void setSPFOutputOptions(SPFOutputOptions options) {
        m_output_options = options;
    }

    /**
     * Set flag, whether or not the program has been compiled.
     */
    void setIsCompiled(boolean isCompiled) {
        m_is_compiled = isCompiled;
    }

    /**
     * Accessor method for flag, whether or not the program has been compiled.
     */
    public boolean isCompiled() {
        return m_is_compiled;
    }

    /**
     * Set flag, whether or not the program's changes have been flushed to the
     * spool dir
     */
    public void setIsDirty(boolean isDirty) {
        m_isDirty = isDirty;
    }

    /**
     * Accessor method for flag, whether or not the program's changes have been
     * flushed to the spool dir
     */
    public boolean isDirty() {
        return m_isDirty;
    }

    /**
     * Get the SQT relative path
     */
    public String getSQTURL() {
        return m_SQTRelativePath;
    }

    /**
     * SQT File Accessor Method
     */
    public void setSQTURL(String url) {
        m_SQTRelativePath = url;
    }

    /**
     * SQT File Accessor Method for file's data
     */
    ResultInputStream getSQTData() {
        return m_sqt;
    }

    /**
     * SQT File Accessor Method for file's data
     */
    void setSQTData(ResultInputStream data) {
        m_sqt = data;
    }

    /**
     * Create this object in the database.
     * <p>
     * Resets the compiled flag and the SQT path, then performs the same
     * operation as the super class's version.
     *
     * @param cs - container services.
     */
    protected ContainerVersion create(CommonServices cs) throws TransformerException {
        // A newly created version never starts as compiled or with an SQT path carried over from a
        // clone or earlier state. Both are reset before the parent stores the object.
        setIsCompiled(false);
        setSQTURL(null);
        return super.create(cs);
    }

    /**
     * Updates the stored SQT of this program version.
     */
    void updateSQT(CommonServices cs) throws TransformerException {

        try {
            // A new storage object is built on every call. The services' config must be a
            // DBConfig, or the cast fails.
            ProgramVersionStorage ps =
                    new ProgramVersionStorage((DBConfig) cs.getConfig());
            ps.updateProgramVersionSQT(this);
        } catch (FileNotFoundException e) {
            cs.log(e);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
        } catch (IOException e) {
            cs.log(e);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_SQL_STMNT_NOT_FOUND);
        }
    } // end of updateSQT


    // Memento pattern

    /**
     * Marshalls this object into the given TRCP instance.
     *
     * @param trcp TRCP instance to marshall data into.
     */
    public void marshal(TRCP trcp) throws Exception {
        // The parent's data goes first, then each field in a fixed order. unmarshal reads in
        // exactly this order, so any change here must be made there too.
        super.marshal(trcp);

        trcp.sendTransferableWithoutHeader(m_ask_IDL);

        // The INI identifier is sent as a string, with null meaning no INI file. unmarshal
        // rebuilds the Identifier from that string.
        if (m_SQRProgram_ini_file == null)
            trcp.sendString(null);
        else
            trcp.sendString(m_SQRProgram_ini_file.toString());

        trcp.sendTransferableWithoutHeader(m_SQRProgramIncludeFiles);
        trcp.sendTransferableWithoutHeader(m_SQRProgramDataFiles);
        trcp.sendboolean(m_is_compiled);
        trcp.sendTransferableWithoutHeader(m_output_options);
        trcp.sendTransferableWithoutHeader(m_spf_required);
        trcp.sendString(m_SQTRelativePath);
        trcp.sendboolean(m_isDirty);
    }

    /**
     * Unmarshalls the data from the given TRCP instance into this
     * SQRProgramVersion object.
     *
     * @param trcp TRCP instance to unmarshall data from.
     */
    public void unmarshal(TRCP trcp, File file) throws Exception {
        // Reads the fields in the same order marshal wrote them. The parent's data comes first.
        super.unmarshal(trcp, file);

        m_ask_IDL = (InterfaceDefinition) trcp.receiveTransferableWithoutHeader(file);

        String tmp = trcp.receiveString();

        // A null string means no INI file was set when the object was sent.
        if (tmp == null)
            m_SQRProgram_ini_file = null;
        else
            m_SQRProgram_ini_file = new Identifier(tmp);

        m_SQRProgramIncludeFiles =
                (InputFiles) trcp.receiveTransferableWithoutHeader(file);

        m_SQRProgramDataFiles =
                (InputFiles) trcp.receiveTransferableWithoutHeader(file);

        // The fields received from here on are not defaulted. They take whatever was sent,
        // including null.
        m_is_compiled = trcp.receiveboolean();

        m_output_options =
                (SPFOutputOptions) trcp.receiveTransferableWithoutHeader(file);

        m_spf_required =
                (InputFiles) trcp.receiveTransferableWithoutHeader(file);

        m_SQTRelativePath =
                trcp.receiveString();

        m_isDirty = trcp.receiveboolean();
    }

    /**
     * Prints this object according to the comments in Transferable.
     *
     * @param indentLevel - number indicating whose "guidelines" to start
     *                    <i>under</i> when printing. Not necessarily an indent count!
     */
    public void print(int indentLevel) {
        // Nested transferables are printed one level deeper than this object. The two flags and
        // the SQT path are printed at the current level.
        super.print(indentLevel);

        Transferable.printTransferable(indentLevel + 1, m_ask_IDL,
                "m_ask_IDL  ");

        Transferable.printTransferable(indentLevel + 1, m_SQRProgram_ini_file,
                "m_SQRProgram_ini_file  ");

        Transferable.printTransferable(indentLevel + 1, m_SQRProgramIncludeFiles,
                "m_SQRProgramIncludeFiles  ");

        Transferable.printTransferable(indentLevel + 1, m_SQRProgramDataFiles,
                "m_SQRProgramDataFiles  ");

        printObject(indentLevel, "Compiled flag:",
                new Boolean(m_is_compiled));

        printObject(indentLevel, "Dirty flag:",
                new Boolean(m_isDirty));

        Transferable.printLine(indentLevel, "m_SQTRelativePath ",
                m_SQTRelativePath);

        Transferable.printTransferable(indentLevel + 1, m_output_options,
                "m_output_options ");

        Transferable.printTransferable(indentLevel + 1, m_spf_required,
                "m_spf_required ");
    }
}

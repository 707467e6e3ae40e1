/*
 * Wraps an IProgramInfo record so it can be read and edited as a Program. The record's nested
 * versioned-document part is handed to the superclass, and this class itself holds only the record
 * and its product reference. Nearly every program property is read and written through
 * getVersionInfo, which builds a ProgramVersionInfo view over the currently active version's
 * pgmVersion entry, so the results depend on which version is active at the time of the call.
 * Encryption and decryption visit every version in turn by switching the active version, then
 * switch back. convert and the static createIProgramInfo methods move data between this class, the
 * raw record and an IPortalObject.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.EncryptionCallback;
import com.prilenor.one.services.publisher.Encryptor;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.Program;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IProgramInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.utils.PrintUtility;

/**
 * Info data for program
 */
public class ProgramInfo extends VersionedDocumentInfo implements Program, ConvertableToPortalObject, EncryptionCallback {

    // The Brio One trace logger
    private static Log log = Log.getLog(ProgramInfo.class);

    /**
     * The record this object edits, shared with the superclass through its versioned field.
     */
    private IProgramInfo m_prog;

    /**
     * Constructs a program info object.
     */
    public ProgramInfo() {
        // Starts from a fresh record with the null uuid, the name "Document" and the null uuid as
        // product.
        this(createIProgramInfo());
    }

    /**
     * Constructor a program info object.
     *
     * @param prog a <code>IProgramInfo</code> value
     */
    public ProgramInfo(IProgramInfo prog) {
        // The superclass gets the nested versioned part of the same record, so changes made
        // through either class land in one structure.
        super(prog.versioned);
        m_prog = prog;
    }

    /**
     * Constructs a new instance with given values.
     *
     * @param uuid the program uuid
     * @param name the program name
     */
    public ProgramInfo(Uuid uuid, String name) {
        this(createIProgramInfo(uuid, name));
    }

    /**
    * Gets the IDL data structure.
    *
    * @return the IDL data structure
    */
    public IProgramInfo getIProgramInfo() {
        return m_prog;
    }

    /**
     * Puts a new program version record, built from the given uuid, name and number, into the
     * pgmVersion branch of an IVersionInfo.
     */
    public IVersionInfo createIVersionInfo(Uuid uuid, String name, int versionNumber) throws BaseException {
        IVersionInfo version = new IVersionInfo();
        version.pgmVersion(ProgramVersionInfo.createIProgramVersionInfo(uuid, name, versionNumber));
        return version;
    }

    public VersionInfo getVersionInfo() throws BaseException {
        // Builds a new view on every call, indexing the versions array with getActiveVersion(), so
        // an active version must be set and its entry must hold a pgmVersion. The view also gets
        // this object's local transfer value.
        VersionInfo version = new ProgramVersionInfo(getIVersionedDocumentInfo().vbInfo.versions[getActiveVersion()].pgmVersion(), getLocalTransfer());

        // The view is given this object's transport manager so it can reach file transfer.
        version.setFileTransportManager(getTransportManager());
        return (version);
    }

    public String getClientFileName() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getClientFileName();
    }

    public void setClientFileName(String name) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setClientFileName(name);
    }

    public long getFileSize() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getFileSize();
    }

    public boolean getHTMLToc() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getHTMLToc();
    }

    public void setHTMLToc(boolean htmltoc) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setHTMLToc(htmltoc);
    }

    public boolean getUIDFlag() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getUIDFlag();
    }

    public void setUIDFlag(boolean uidFlag) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setUIDFlag(uidFlag);
    }

    public Parameter[] getRuntimeParameters() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getRuntimeParameters();
    }

    public void setRuntimeParameters(Parameter[] parms) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setRuntimeParameters(parms);
    }

    public boolean getRerun() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getRerun();
    }

    public void setRerun(boolean rerun) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setRerun(rerun);
    }

    public String getFlags() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getFlags();
    }

    public void setFlags(String flags) throws BaseException {
        // Null becomes the empty string and other values lose surrounding whitespace, so " -x " is
        // stored as "-x".
        flags = (flags == null) ? "" : flags.trim();
        ((ProgramVersionInfo) getVersionInfo()).setFlags(flags);
    }

    public long getOutputLifeSpan() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getOutputLifeSpan();
    }

    public void setOutputLifeSpan(long outputLifeSpan) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setOutputLifeSpan(outputLifeSpan);
    }

    public Uuid[] getOutputRoles() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getOutputRoles();
    }

    public void setOutputRoles(Uuid[] roles) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setOutputRoles(roles);
    }

    public boolean getOutputAutoDelete() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getOutputAutoDelete();
    }

    public void setOutputAutoDelete(boolean autoDelete) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setOutputAutoDelete(autoDelete);
    }

    public void setDBInfoRequired(boolean dbInfoRequired) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setDBInfoRequired(dbInfoRequired);
    }

    public boolean isDBInfoRequired() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).isDBInfoRequired();
    }

    public String getDBUserName() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getDBUserName();
    }

    public void setDBUserName(String dbUserName) throws BaseException {
        // The user name is trimmed like the flags, while the password and connect string below are
        // only changed from null to empty and keep their whitespace.
        dbUserName = (dbUserName == null) ? "" : dbUserName.trim();
        ((ProgramVersionInfo) getVersionInfo()).setDBUserName(dbUserName);
    }

    public String getDBPassword() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getDBPassword();
    }

    public void setDBPassword(String dbPassword) throws BaseException {
        // Only null is replaced, so a password with leading or trailing spaces is kept exactly as
        // given.
        dbPassword = (dbPassword == null) ? "" : dbPassword;
        ((ProgramVersionInfo) getVersionInfo()).setDBPassword(dbPassword);
    }

    public String getDBConnectString() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getDBConnectString();
    }

    public void setDBConnectString(String dbConnectString) throws BaseException {
        // Null becomes the empty string, and the connect string is otherwise stored unchanged.
        dbConnectString = (dbConnectString == null) ? "" : dbConnectString;
        ((ProgramVersionInfo) getVersionInfo()).setDBConnectString(dbConnectString);
    }

    public Uuid[] getCustomForms() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getCustomForms();
    }

    public void setCustomForms(Uuid[] customForms) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setCustomForms(customForms);
    }

    public void setShowParameterLists(boolean showParameterLists) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setShowParameterLists(showParameterLists);
    }

    public boolean getShowParameterLists() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getShowParameterLists();
    }

    public void setShowDefaultsPrompt(boolean promptForDefaults) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setShowDefaultsPrompt(promptForDefaults);
    }

    public boolean getShowDefaultsPrompt() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getShowDefaultsPrompt();
    }

    public JobCycle[] getJobCycles() throws BaseException {
        return ((ProgramVersionInfo) getVersionInfo()).getJobCycles();
    }

    public void setJobCycles(JobCycle[] jobCycles) throws BaseException {
        ((ProgramVersionInfo) getVersionInfo()).setJobCycles(jobCycles);
    }

    /**
     * Gets the product which this program belongs to.
     *
     * @return product UUID
     */
    public Uuid getProduct() {
        // The product is kept as a string in the record, so each call parses it into a new Uuid.
        return new Uuid(getIProgramInfo().product);
    }

    /**
     * Sets the product which this program belongs to.
     *
     * @param product product UUID
     */
    public void setProduct(Uuid product) {
        // A null argument stores the null uuid's string form, so the field always holds a uuid
        // string and getProduct never has to handle null.
        getIProgramInfo().product = (product == null) ? PublisherConst.NULL_UUID.toString() : product.toString();
    }

    // Documented In EncryptionCallback Interface
    public void encrypt(Encryptor engine) throws BaseException {
        // The active version is saved first because the loop below moves it through every index.
        int nActiveVersion = getActiveVersion();

        // setActiveVersion(i) both selects version i and returns its info, which is cast to
        // ProgramVersionInfo and encrypted. With three versions, versions 0, 1 and 2 are each
        // encrypted once.
        for (int i = 0; i < getVersionCount(); i++) {
            ((ProgramVersionInfo) setActiveVersion(i)).encrypt(engine);
        }

        // The saved version is set again only when it was not -1; when it was -1, the last version
        // visited by the loop stays active.
        if (nActiveVersion > -1) setActiveVersion(nActiveVersion);
    }

    // Documented In EncryptionCallback Interface
    public void decrypt(Encryptor engine) throws BaseException {
        // Works like encrypt, saving the active version before the loop changes it.
        int nActiveVersion = getActiveVersion();

        for (int i = 0; i < getVersionCount(); i++) {
            ((ProgramVersionInfo) setActiveVersion(i)).decrypt(engine);
        }

        // As in encrypt, the original selection is put back only when one existed before the loop.
        if (nActiveVersion > -1) setActiveVersion(nActiveVersion);
    }

    /**
     * This method takes no action at all and always fails, whatever arguments it is given.
     */
    public VersionedIdentifier[] execute(Parameter[] params, String dbUserName, String dbPassword, String connectString, String flags) throws BaseException {
        // Fails with error PUB_027, passing "execute" as the message argument.
        throw new BaseException("publisher", "PUB_027", new String[] { "execute" });
    }

    /**
     * Writes the program-specific lines first, then calls the superclass to write the shared
     * versioned fields.
     */
    public void print(StringBuffer buf, int indent) {
        try {
            // Each line except the product reads the active version through getVersionInfo, so the
            // output describes only that version.
            PrintUtility.addLine(buf, indent, "product", getProduct());
            PrintUtility.addLine(buf, indent, "clientFileName", getClientFileName());
            PrintUtility.addLine(buf, indent, "file size", new Long(getFileSize()));
            PrintUtility.addLine(buf, indent, "html toc", new Boolean(getHTMLToc()));
            // The rating is printed as its integer value.
            PrintUtility.addLine(buf, indent, "rating", new Integer(getPublisherRating().getValue()));
            super.print(buf, indent);
        } catch (BaseException e) {
            // A BaseException from any getter above stops the listing at that point. Lines already
            // added stay in the buffer, and super.print is skipped.
            log.error(e);
        }
    }

    /**
     * Converts a IDL data structure to an instance of this class.
     *
     * @param prog IDL data structure
     * @return an instance of this class
     */
    public static ProgramInfo convert(IProgramInfo prog) {
        // Wraps the given record without copying it, so later edits change the caller's structure
        // too.
        return new ProgramInfo(prog);
    }

    /**
     * Converts this object to a portal object.
     **/
    public IPortalObject convert() {
        IPortalObject o = new IPortalObject();
        // Places the same record in the programInfo branch of a new portal object.
        o.programInfo(getIProgramInfo());
        return (o);
    }

    /**
     * Creates an empty IProgramInfo.
     *
     * @return an empty IProgramInfo
     */
    public static IProgramInfo createIProgramInfo() {
        // Uses the null uuid and the default name "Document".
        return createIProgramInfo(PublisherConst.NULL_UUID, "Document");
    }

    /**
     * Creates an IProgramInfo with given values.
     *
     * @param uuid the program uuid
     * @param name the program name
     * @return an IProgramInfo with given values
     */
    public static IProgramInfo createIProgramInfo(Uuid uuid, String name) {
        // The product field starts as the null uuid's string form, which getProduct can parse back
        // into a Uuid.
        return new IProgramInfo(VersionedDocumentInfo.createIVersionedDocumentInfo(uuid, name), PublisherConst.NULL_UUID.toString());
    }
}

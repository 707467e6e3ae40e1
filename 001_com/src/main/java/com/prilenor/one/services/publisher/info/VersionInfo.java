package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IDate;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.FileTransportManager;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherRating;
import com.prilenor.one.services.publisher.Version;
import com.prilenor.one.services.publisher.idl.IDateInfo;
import com.prilenor.one.services.publisher.idl.IExceptionableInfo;
import com.prilenor.one.services.publisher.idl.IPOData;
import com.prilenor.one.services.publisher.idl.IPortalObject;
import com.prilenor.one.services.publisher.idl.IVersionBaseInfo;
import com.prilenor.one.services.publisher.idl.IVersionInfo;
import com.prilenor.one.services.publisher.impl.CommandDispatcher;
import com.prilenor.one.services.publisher.impl.PublisherRatingImpl;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.PrintUtility;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ExceptionInfoVector;
import com.garsaza.transformer.GetDataCommand;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.ResultInputStream;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

/** <p>Base class for all version information.
 *  <code>VersionInfo</code> instantiates a <code>IVersionBaseInfo</code>
 *  structure for use by all versions. This is
 *  a member of this class so access to the underlying structure
 *  is controlled by this class, i.e., assigning and retrieving
 *  information to and from the structure is through this class.
 *
 *  <p>All data is transfered using a PODataManager.
 **/

public abstract class VersionInfo extends BaseObjectMiniInfo implements Version, ConvertableToPortalObject
{
    private static Log log = Log.getLog(VersionInfo.class);

    // bit masks for internal state
    /** The contents of this version has changed.
     **/
    public static final int MODIFIED = 0x1;

    /** This version is marked for deletion.
     **/
    public static final int DELETED  = 0x2;

    /** This version's data has changed.
     **/
    public static final int DATA     = 0x4;

    /** This version has been created, i.e. not yet commited.
     **/
    public static final int CREATED  = 0x8;

    /** Last valid flag
     **/
    public static final int FLAG_LAST = CREATED;

    /**
     * The getters and setters below read and write this structure directly. The flag word lives in
     * its flags field.
     */
    IVersionBaseInfo m_vi; // version information
    FileTransportManager m_transportMgr; // transport mgr for this version
    protected boolean    m_local;

    /**
     * These are the data format codes. print compares getDataFormat() against them and uses them
     * as indexes into its format names.
     */
    public static final int NULL_DATA   = 0;
    public static final int FILE_DATA   = 1;
    public static final int BYTE_DATA   = 2;
    public static final int TRANSPORT   = 3;

   /**
    * Cached data manager used when retrieving the data
    */
    private PODataManager retrievalPODataManager;

    public VersionInfo()
    {
        // The default structure has the null UUID, the name "version" and id 1, with data
        // transferred via the file system.
        this(createIVersionBaseInfo(), true);
    }

    /**
     * @param vi IVersionBaseInfo object which holds information about
     *      interface extended classes
     * @param local whether data is transfered via the file system
     */
    public VersionInfo(IVersionBaseInfo vi, boolean local)
    {
        super(vi.miniInfo);
        // The retrieval manager is built lazily by getData.
        retrievalPODataManager = null;
        m_local = local;
        m_vi = vi;
    }

    /**
     * Returns the {@link IVersionBaseInfo}object for this class.
     * @return m_vi.
     */
    public IVersionBaseInfo getIVersionBaseInfo()
    {
        return m_vi;
    }

   /** Set a flag on the version information
    *  @param flag The OR'd value of the flag to be set.
    */
    public void setFlag(int flag)
    {
        // Bits are OR'd in and bits already set stay set. For example, setFlag(MODIFIED | DATA) on
        // a zero word leaves 0x5.
        getIVersionBaseInfo().flags |= flag;
    }

   /** Test if a flag is set.
    * @param flag One of MODIFIED, DELETED, DATA or CREATED
    * @return True if the flag is set, else false.
    */
    public boolean isSet(int flag)
    {
        // With several bits in the mask, this is true only when all of them are set. On flags 0x1,
        // isSet(0x5) is false.
        return (getIVersionBaseInfo().flags & flag) == flag;
    }

   /** Clear a flag.
    * @param flag One of MODIFIED, DELETED, DATA or CREATED
    */
    public void clearFlag(int flag)
    {
        // Only the given bits are cleared; the other bits keep their state.
        getIVersionBaseInfo().flags &= ~flag;
    }

   /** Clear all flags.
    *  THIS SHOULD ONLY BE USED WITH GREAT CAUTION AND EXTREME CARE.
    */
    public void clearFlags()
    {
        getIVersionBaseInfo().flags = 0;

    }

   /** Return the flags for this instance.
    */
    public int getFlagWord()
    {
        return getIVersionBaseInfo().flags;
    }

    public void setFileTransportManager(FileTransportManager mgr)
    {
        m_transportMgr = mgr;
    }

    public FileTransportManager getFileTransportManager()
    {
        return m_transportMgr;
    }

    public void print(StringBuffer sb, int indent)
    {
    	// Any failure is logged and stops output, leaving sb with the lines written so far. This
    	// includes a data format outside 0..3, which overflows the formats array.
    	try
    	{
            PrintUtility.addLine(sb, indent, "version name", this.getVersionName());
            PrintUtility.addLine(sb, indent, "created", this.__getIDLCreationDate());

            PrintUtility.addLine(sb, indent, "deleted", new Boolean(this.getDeleted()));

            PrintUtility.addLine(sb, indent, "exception", new Boolean(this.getException()));

            String[] exceptionText = this.getExceptionText();

            PrintUtility.addLine(sb, indent, "exception text:", "" + exceptionText.length + " elements");

            for (int i = 0; i < exceptionText.length; i++)
            {
                PrintUtility.addLine(sb, indent + 1, "text[" + i + "]: ", exceptionText[i]);
            }

            PrintUtility.addLine(sb, indent, "expiration", this.__getIDLExpirationDate());

            PrintUtility.addLine(sb, indent, "flags", Integer.toHexString(getIVersionBaseInfo().flags));

            PrintUtility.addLine(sb, indent, "ID", new Integer(this.getID()));

            PrintUtility.addLine(sb, indent, "last modified", this.__getIDLLastModifiedDate());

            PrintUtility.addLine(sb, indent, "publisher rating", new Integer(this.getPublisherRating().getValue()));

            PrintUtility.addLine(sb, indent, "modified by", this.getModifiedBy());

            PrintUtility.addLine(sb, indent, "transfer via fs", new Boolean(m_local));

            // Indexed by data format code: 0 NULL_DATA, 1 FILE_DATA, 2 BYTE_DATA, 3 TRANSPORT.
            String[] formats = {"not set",
                                "file",
                                "byte array",
                                "transport"};

    	    PrintUtility.addLine(sb, indent, "data format", formats[this.getDataFormat()]);

        	if (this.getDataFormat() == FILE_DATA)
        	{
        	    PrintUtility.addLine(sb, indent + 1, "file name", this.getFileName());
        	}
    	    else if (this.getDataFormat() == TRANSPORT)
    	    {
         	   PrintUtility.addLine(sb, indent + 1, "fileid", this.getTransportID());
            }
    	    else if (this.getDataFormat() == BYTE_DATA)
            {
                PrintUtility.addLine(sb, indent + 1, "bytes", "" + this.getFileData().length);
            }
    	}
    	catch (Throwable error)
    	{
    	    log.error(error);
    	}
    }

   /**
    * Update version info fields from a ContainerVersion object.
    * @param dispatcher Command dispatcher used to submit the command.
    * @param advice Field prefetch advice
    * @param vers Container version to read the fields from
    * @throws BaseException
    */
    public void updateInfo(CommandDispatcher dispatcher, PrefetchAdvice advice, ContainerVersion vers) throws BaseException
    {
        // retrieve the exceptions
        ExceptionInfoVector eiv = vers.getExceptions();

        // the exceptions may be missing
        if (eiv == null)
            eiv = new ExceptionInfoVector();

        // build up a simple string array
        String[] exceptionStrings = new String[eiv.size()];
        // A missing exception vector was replaced above, so this loop runs zero times instead of
        // failing.
        for(int j = 0; j < exceptionStrings.length; j++)
            exceptionStrings[j] = eiv.elementAt(j).getText();

        // set fields
        CVersion cvers = vers.getCVersion();

        // the uuid of this version is formed by concatenating
        // the uuid of the CVersion, "-" and the id of the version
        String strUUID =
            (new StringBuffer()).
                append(cvers.getIdentifier().toString()).
                append("-").
                append(cvers.getVersion().getID()).toString();

        // For example, a CVersion identifier X with version id 3 gives the identifier "X-3".
        setIdentifier(new Uuid(strUUID));
        // Most of the setters below also set MODIFIED, so after this update isModified() is true.
        setVersionName(vers.getVersion().getName());
        // The ID is stored as a short; see setID.
        setID(vers.getVersion().getID());
        setCreationDate(vers.getDateCreated());
        setLastModifiedDate(vers.getDateLastModified());
        setExpirationDate(vers.getExpiration());
        setException(vers.getHasException());
        setExceptionText(exceptionStrings);
        setPublisherRating(PublisherRatingImpl.getPublisherRating(dispatcher, vers.getPublisherRating()));

        MiniUser mu = vers.getModifiedBy();
        // A missing modifier is stored as the empty string.
        setModifiedBy(mu != null ? mu.getName() : "");

        // clear data format -- don't leave stale data around
        clearDataFormat();
    }

    /**
     * Replacing the object data drops the cached retrieval manager, so the next getData reads the
     * new data.
     */
    public void setObjectData(IPOData pod)
    {
        getIVersionBaseInfo().objectData = pod;
        retrievalPODataManager = null;
    }

    /** Returns the object data of this version.
     **/
    public IPOData getObjectData()
    {
        return getIVersionBaseInfo().objectData;
    }

    /** Indicates whether the data for this version has changed.
     */
    public boolean isDataUpdated()
    {
        return isSet(DATA);
    }

    public void setDataUpdated()
    {
        setFlag(DATA);
    }

    /** Sets the version's creation date.
     */
    public void setCreationDate(Date creationDate)
        throws BaseException
    {
        // Unlike setExpirationDate, this setter and setLastModifiedDate do not set MODIFIED.
        getIVersionBaseInfo().dateInfo.creationDate = PublisherIDLUtility.convert(creationDate);
    }

    /** Returns the creation date.
     */
    protected IDate __getIDLCreationDate()
        throws BaseException
    {
        return getIVersionBaseInfo().dateInfo.creationDate;
    }

    /** Returns the creation date.
     */
    public Date getCreationDate()
        throws BaseException
    {
        return PublisherIDLUtility.convert(getIVersionBaseInfo().dateInfo.creationDate);
    }

    /** Sets the last modified date for the object.
     */
    public void setLastModifiedDate(Date lastModifiedDate)
        throws BaseException
    {
        getIVersionBaseInfo().dateInfo.lastModifiedDate = PublisherIDLUtility.convert(lastModifiedDate);
    }

    /** Returns the last modified date of the object.
     */
    protected IDate __getIDLLastModifiedDate()
        throws BaseException
    {
        return getIVersionBaseInfo().dateInfo.lastModifiedDate;
    }

    /** Returns the last modified date of the object.
     */
    public Date getLastModifiedDate()
        throws BaseException
    {
        return PublisherIDLUtility.convert(getIVersionBaseInfo().dateInfo.lastModifiedDate);
    }

    /** Returns the time when the version is expected to expire.
     */
    protected IDate __getIDLExpirationDate()
        throws BaseException
    {
        return getIVersionBaseInfo().dateInfo.expirationDate;
    }

    /** Returns the time when the version is expected to expire.
     */
    public Date getExpirationDate()
        throws BaseException
    {
        return PublisherIDLUtility.convert(getIVersionBaseInfo().dateInfo.expirationDate);
    }

    /** Sets the expiriation date for the version.
     */
    public void setExpirationDate(Date expirationDate)
        throws BaseException
    {
        getIVersionBaseInfo().dateInfo.expirationDate = PublisherIDLUtility.convert(expirationDate);

        // Expiration changes mark the version modified; creation and last-modified changes do not.
        setModified();
    }

    /** Returns the unique ID of the version.
     */
    public int getID()
        throws BaseException
    {
        return getIVersionBaseInfo().id;
    }

    /** Sets the unique id of the version.
     */
    public void setID(int id)
        throws BaseException
    {
        // The ID is narrowed to short, so values outside -32768..32767 wrap. For example, 40000 is
        // stored and read back as -25536.
        getIVersionBaseInfo().id = (short)id;
    }

    /** Retrieves the data of the given content address and sets it on this version.
     *  Intended as a helper method for updates.
     */
    IPOData setupDataForTransfer(CommandDispatcher dispatcher, Uuid id, int binaryFormat)
        throws BaseException
    {
        boolean transfer = true;

        GetDataCommand cmd =
            new GetDataCommand(
                    id.toString(), // content address
                    binaryFormat,          // requested cast format
                    transfer);             // needs to be transfered fs

        // The dispatcher result is cast to ResultInputStream; any other result type throws
        // ClassCastException.
        ResultInputStream contentStream =
            (ResultInputStream)dispatcher.submit(cmd);

        // set and get data
        IPOData data = setData(contentStream);

        // close the stream
        contentStream.close();

        // The returned data may hold only a transport id. In that case it was not attached to this
        // version; see setData.
        return data;
    }

    public void setFileName(String path, boolean transfer)
                throws BaseException
    {
        // The manager is given the current object data, and the version is then flagged both
        // MODIFIED and DATA.
        PODataManager podm = new PODataManager(getObjectData(), m_local, transfer, path, this.getFileTransportManager());

        this.setModified();
        setFlag(DATA);
    }

   /**
    * Convenience version of {@link #setFileName(String, boolean)} which sets the transfer flag to false.
    * @param path String containing path and filename of file.
    */
    public void setFileName(String path)
        throws BaseException
    {
        setFileName(path, false);
    }

   /**
    * Method returns the file name information from the current object.
    * @return FileName as string.
    */
    public String getFileName()
    {
        // print calls this only when getDataFormat() is FILE_DATA.
        return getIVersionBaseInfo().objectData.filename();
    }

   /**
    * Method returns file data from data.
    */
    public byte[] getFileData()
    {
        return getIVersionBaseInfo().objectData.filedata();
    }

    /**
     * Method sets the service-generated transport ID for use in downloads.
     */
    public void setTransportID(Uuid fst)
    {
        IPOData pod = new IPOData();

        // A null id is stored as a fixed constant string, so transId() always holds a string after
        // this call.
        pod.transId(
                        SimpleUtility.equals(fst, null) ?
                        "00000000-0000-0000-0000000000000000" :
                        fst.toString());
        // A fresh IPOData replaces any existing data and clears the cached retrieval manager.
        setObjectData(pod);
        setModified();
    }

   /**
    * Method returns the transport ID, so download of data can be initiated.
    */
    public Uuid getTransportID()
    {
        return new Uuid(getIVersionBaseInfo().objectData.transId());
    }

   /**
    * Method used to clear the data structure.
    */
    public void clearDataFormat()
        throws BaseException
    {
        // The existing object data is reset in place, so its format afterwards reads as not set.
        getIVersionBaseInfo().objectData.notset((short)0);
    }

    /** Returns the type of data stored int he PODataManager
    **/
    public int getDataFormat()
        throws BaseException
    {
        return getIVersionBaseInfo().objectData.discriminator().value();
    }

    /** Returns the data for this version.
    **/
    public InputStream getData()
        throws BaseException
    {
        // The manager is created once and reused until setObjectData replaces the data.
        if (retrievalPODataManager == null)
            retrievalPODataManager = new PODataManager(this.getObjectData(), m_local, false, null, this.getFileTransportManager());

        return retrievalPODataManager.getData();
    }

   /**
    * Set the data by using the incoming inputStream. The method differs
    * from other setData methods in that it returns the newly created IPOData.
    * @param is Incoming inputStream from the command.
    * @return newly allocated IPOData object (set to the version unless it holds a transport id)
    * @throws BaseException
    */
    IPOData setData(ResultInputStream is)
            throws BaseException
    {
        IPOData pod = new IPOData();

        // default to not set
        pod.notset((short)0);

        PODataManager podm =
            new PODataManager(
                    pod,
                    m_local,
                    true,
                    is,
                    this.getFileTransportManager());

        // data which comes back as a transport id is not
        // set to this version's object data
        if (!pod.is_transId())
            setObjectData(pod);

        // The caller gets the data in every case, including a transport id that was not attached
        // to this version.
        return pod;
    }

    /** Sets the data of this versioned object.
    */
    void setData(File file, boolean move)
        throws BaseException
    {
        // move is passed as the manager's transfer argument. Only DATA is flagged, not MODIFIED.
        PODataManager podm = new PODataManager(getObjectData(), m_local, move, file, getFileTransportManager());
        setFlag(DATA);
    }

    /**
     * Sets the data of this versioned object.
     */
    void setData(byte[] data)
        throws BaseException
    {
        // Byte data is always passed with transfer set to true. As with the file variant, only
        // DATA is flagged.
        PODataManager podm = new PODataManager(getObjectData(), m_local, true, data, getFileTransportManager());
        setFlag(DATA);
    }
    /**
     * Sets the name of this object. Also sets the versionName.
     * @param name String containing the name
     */
    public void setName(String name) throws BaseException
    {
        // This keeps the base name and the version name the same.
        super.setName(name);
        setVersionName(name);
    }
    /**
     * Returns the versionName of this object.
     */
    public String getVersionName()
            throws BaseException
    {
        return getIVersionBaseInfo().versionName;
    }

    /**
     * Sets the versionName of this object.
     * @param versionName String containing the version name
     */
        public void setVersionName(String versionName)
        throws BaseException
    {
        // Null is stored as the empty string, so getVersionName does not return null after this
        // call.
        getIVersionBaseInfo().versionName = SimpleUtility.equals(versionName, null) ?
                                                    "" :
                                                    versionName;

        setModified();
    }

    /**
     * Sets the description of this object.
     * @param desc String containing the description
     */
    public void setDescription(String desc)
    {
        super.setDescription(desc);
        setModified();
    }

    public boolean getDeleted()
        throws BaseException
    {
        return isSet(DELETED);
    }

    public void setDeleted()
        throws BaseException
    {
        setFlag(DELETED);
    }

    public boolean isModified()
    {
        return isSet(MODIFIED);
    }

    public void setModified()
    {
        setFlag(MODIFIED);
    }

    public boolean isCreated()
    {
        return isSet(CREATED);
    }

    public void setCreated()
    {
        setFlag(CREATED);
    }

    public PublisherRating getPublisherRating()
        throws BaseException
    {
        PublisherRatingInfo pr = new PublisherRatingInfo();

        pr.setValue(getIVersionBaseInfo().rating);

        return pr;
    }

    public void setPublisherRating(PublisherRating rating)
        throws BaseException
    {
        // The rating is narrowed to short, like the ID.
        getIVersionBaseInfo().rating = (short)rating.getValue();

        setModified();
    }

    public void setExceptionText(String[] value)
        throws BaseException
    {
        // Null becomes the shared empty list, so print can read its length without a null check.
        getIVersionBaseInfo().exceptionInfo.exceptionText =
            value != null ? value : PublisherIDLUtility.EMPTY_STRING_LIST;

        setModified();
    }

    public String[] getExceptionText()
        throws BaseException
    {
        return getIVersionBaseInfo().exceptionInfo.exceptionText;
    }

    public void setException(boolean exception)
        throws BaseException
    {
        getIVersionBaseInfo().exceptionInfo.exceptionState = exception;

        setModified();
    }

    public void setModifiedBy(String modifiedBy)
        throws BaseException
    {
        getIVersionBaseInfo().modifiedBy = SimpleUtility.equals(modifiedBy, null) ?
                                            "" :
                                            modifiedBy;

        setModified();
    }

    public String getModifiedBy()
        throws BaseException
    {
        return getIVersionBaseInfo().modifiedBy;
    }

    public boolean getException()
        throws BaseException
    {
        return getIVersionBaseInfo().exceptionInfo.exceptionState;
    }

    protected String checkClientFileName(String fileName)
        throws BaseException
    {
        // A null file name yields the empty string rather than an exception.
        if (SimpleUtility.equals(fileName, null))
            return "";

        // get the file name
        File file = new File(fileName);

        // Only the last path element is kept. For example, "/a/b/report.pdf" gives "report.pdf".
        String name = file.getName();

        // The limit applies to that last element alone; 251 or more characters are rejected.
        if (name.length() > 250)
            throw new InvalidArgumentException(
                    "publisher",
                    "PUB_Generic",
                    new String[] {"client file name too long: " + name});

        return name;
    }

    /**
     * Method used to return an iVersion object.
     */
    public abstract IVersionInfo convertToIVersionInfo();

    /**
     * Convenience method, wraps the version into an IPortalObject.
     *
     */
    public IPortalObject convert()
    {
        IPortalObject obj = new IPortalObject();

        obj.verInfo(convertToIVersionInfo());

        return obj;
    }

    /**
     * Returns the correct version based on the incoming switch.
     */
    public static VersionInfo convert(IVersionInfo ovi)
    {
        // vv stays null for an unknown discriminator, so callers must check the result.
        VersionInfo vv = null;

        // create the correct casting
        switch (ovi.discriminator().value())
        {
        case 0:
                // Versions built here have local set to false. The SPF collection variant takes no
                // such flag.
                vv = new DocumentVersionInfo(ovi.docVersion(), false);
                break;

        case 1:
                vv = new ProgramVersionInfo( ovi.pgmVersion(), false);
                break;

        case 2:
                vv = new CollectionVersionInfo( ovi.collectionVersion(), false);
                break;

        case 3:
                vv = new SPFCollectionVersionInfo( ovi.spfVersion());
                break;

        case 4:
                vv = new BQYVersionInfo( ovi.bqyVersion(), false);
                break;

        case 5:
                vv = new OCEVersionInfo( ovi.oceVersion(), false);
                break;

        case 6:
                vv = new JobVersionInfo( ovi.jobVersion(), false);
                break;

        case 7:
                vv = new SQRVersionInfo( ovi.sqrVersion(), false);
                break;

        case 8:
                vv = new BQYJobVersionInfo( ovi.bqyJobVersion(), false);
                break;

        default:
                // unknown version type
                break;
        }

        return vv;
    }

    public static IVersionBaseInfo createIVersionBaseInfo()
    {
        // Default id, name and version id used by the no-argument constructor.
        return createIVersionBaseInfo(
                        PublisherConst.NULL_UUID,
                        "version",
                        1);
    }

    public static IVersionBaseInfo createIVersionBaseInfo(Uuid id, String name, int vid)
    {
        IPOData pod = new IPOData();
        pod.notset((short) 0x8000);

        // The name goes into the mini info and also, with null mapped to the empty string, into
        // the last field. Flags start at 0, and vid is narrowed to short as in setID.
        IVersionBaseInfo vbi =
            new IVersionBaseInfo(
                    PublisherIDLUtility.createMiniInfo(id, name), // base obj info
                    new IExceptionableInfo(
                            PublisherIDLUtility.EMPTY_STRING_LIST, // exception text
                            false),              // exception state
                    pod,        // no data
                    new IDateInfo(
                            PublisherIDLUtility.EMPTY_DATE,  // created
                            PublisherIDLUtility.EMPTY_DATE,  // modified
                            PublisherIDLUtility.EMPTY_DATE), // expiration
                    0,                // flags
                    (short)vid,                   // id
                    (short)0,                     // rating
                    "",
                    SimpleUtility.equals(name, null) ? "" : name);

        return vbi;
    }
}

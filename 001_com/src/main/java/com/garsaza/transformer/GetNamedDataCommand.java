package com.garsaza.transformer;

import java.io.File;

/**
 * get data for a data container.
 */
class GetNamedDataCommand extends RepositoryCommand
{

    private static DBLogicalConnection m_dblogcon;
    private String m_uuid;
    private int m_versionNumber;
    private RawDataFile m_rawDataFile;
    /**
     * This flag is written after the version number so that unmarshal knows whether a Version and
     * a container follow.
     */
    private static final int NO_RDF = 0;
    private static final int RDF = 1;
    private boolean m_useSocketIO;

    GetNamedDataCommand()
    {

    }

    /**
     * Standard constructor.
     * 
     * @param p_uuid
     *            <code>String</code> uuid of RawDataFile to retrieve
     */
    GetNamedDataCommand(String p_uuid, int p_version_number) throws BadParameterException
    {
        refresh(p_uuid, p_version_number);
    }

    /**
     * refresh resets m_useSocketIO to false, so the flag must be assigned after refresh, as it is
     * here.
     */
    GetNamedDataCommand(String p_uuid, int p_version_number, boolean p_useSocketIO) throws BadParameterException
    {
        refresh(p_uuid, p_version_number);
        m_useSocketIO = p_useSocketIO;
    }

    /**
     * 
     * @param p_uuid
     *            <code>String</code> uuid of RawDataFile to retrieve
     * @throws BadParameterException
     */
    void refresh(String p_uuid, int p_version_number) throws BadParameterException
    {
        if (p_uuid == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_PARAMETER, new String[] {"UUID"});
        // A version number must be at least 1 or exactly -1. Zero and other negative values are
        // rejected. The uuid-only and Identifier overloads store -1.
        if (p_version_number < 1 && p_version_number != -1)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_ERROR_VERSION_NUMBER);

        m_uuid = p_uuid;
        m_versionNumber = p_version_number;
        m_rawDataFile = null;
        m_useSocketIO = false;
    }

    /**
     * Standard constructor.
     * 
     * @param uuid
     *            uuid of RawDataFile to retrieve
     */
    GetNamedDataCommand(String uuid) throws BadParameterException
    {
        refresh(uuid);
    }

    /**
     * Standard constructor.
     * 
     * @param uuid
     *            uuid of RawDataFile to retrieve
     */
    GetNamedDataCommand(String uuid, boolean p_useSocketIO) throws BadParameterException
    {
        refresh(uuid);
        m_useSocketIO = p_useSocketIO;
    }

    /**
     * 
     * @param uuid
     *            uuid of RawDataFile to retrieve
     * @throws BadParameterException
     */
    void refresh(String uuid) throws BadParameterException
    {
        if (uuid == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_PARAMETER, new String[] { "UUID"});
        m_uuid = uuid;
        m_versionNumber = -1;
        m_rawDataFile = null;
        m_useSocketIO = false;
    }

    /**
     * Standard constructor.
     * 
     * @param identifier
     *            identifier of RawDataFile to retrieve
     */
    GetNamedDataCommand(Identifier identifier) throws BadParameterException
    {
        refresh(identifier);
    }

    /**
     * 
     * @param identifier
     *            identifier of RawDataFile to retrieve
     * @throws BadParameterException
     */
    void refresh(Identifier identifier) throws BadParameterException
    {
        if (identifier == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_PARAMETER, new String[] {"Identifier"});

        m_uuid = identifier.toString();
        m_versionNumber = -1;
        m_rawDataFile = null;
        m_useSocketIO = false;
    }

    /**
     * Standard constructor.
     * 
     * @param f
     *            RawDataFile to retrieve
     */
    GetNamedDataCommand(RawDataFile f) throws BadParameterException
    {
        refresh(f);
    }

    /**
     * 
     * @param rawDataFile
     *            RawDataFile to retrieve
     * @throws BadParameterException
     */
    void refresh(RawDataFile rawDataFile) throws BadParameterException
    {
        // Here the uuid is cleared and the version number is taken from the file's own version.
        // The argument must also be a ContainerVersion.
        if (rawDataFile == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_PARAMETER, new String[] {"RawDataFile"});
        m_rawDataFile = rawDataFile;
        m_uuid = null;
        m_versionNumber = ((ContainerVersion) rawDataFile).getVersion().getID();
        m_useSocketIO = false;
    }

    /**
     * Get named data result object. The named data result object will
     * contain attributes associated with the container, and the data. The
     * data stream will be contained in a
     * <code>NamedResultInputStream</code> object.
     * 
     * @param serverAccessor associated with the server
     *            implementation.
     * @return Transferable A named data result object
     * @exception TransformerException
     *                Thrown if any exception occurs during processing, or
     *                if the file does not exist.
     * @see com.garsaza.transformer.NamedResultInputStream
     */
    public Transferable execute(CommonServices serverAccessor) throws TransformerException
    {
        RawDataFile rawDataFile = getRawDataFileObject(serverAccessor);
        ControlledContainer versionable = (ControlledContainer) ((ContainerVersion) rawDataFile).getVersionable();

        // Read access is checked on the container that owns the file, before the file system is
        // touched.
        if (!versionable.canRead(serverAccessor.getUser()))
            throw new AuthorizationException("ErrorMessages", ErrorMessages.m_NO_READ_ACCESS_TO_CONTAINER, new String[] {"GetNamedDataCommand", "execute", versionable.getName()});

        // create a file object required by the NamedResultInputStream
        // constructor. Create an
        // input stream and send it back to the caller.

        NamedResultInputStream namedResultInputStream = null;

        // The relative URL is appended to "<home>/root" with no separator, so it is expected to
        // start with one. Example: home "/srv", URL "/a/b.dat" gives "/srv/root/a/b.dat".
        String relative_url = rawDataFile.getFileSystemURL();

        String home_directory = serverAccessor.getConfig().getHomeDirectory();
        String root_directory = home_directory + File.separator + "root";

        String absolute_url = root_directory + relative_url;

        File file = new File(absolute_url);
        if (file == null)
        {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_FILE_OBJECT_NULL);
        }

        // A missing path, or one that is a directory, raises RepositoryFileNotFoundException.
        if (!file.exists() || !file.isFile())
        {
            throw new RepositoryFileNotFoundException("ErrorMessages", ErrorMessages.m_REPOSITORY_NULL_FILE, new String[] {file.toString()});
        }

        // construct named data stream. This will contain auxiliary
        // attribute data;
        // but the data itself will be contained in what will be opened as
        // a file stream
        namedResultInputStream = new NamedResultInputStream(rawDataFile.getClientFilename(), file);
        Version version = ((ContainerVersion)rawDataFile).getVersion();
        // The version reported is the file's own version ID, not the requested value. A request
        // made with -1 therefore gets back a concrete number.
        namedResultInputStream.setVersionNumber(version.getID());
        return namedResultInputStream;
    }

    /**
     * Get the RawDataFile object for the requested container and version.
     */
    private RawDataFile getRawDataFileObject(CommonServices serverAccessor) throws TransformerException
    {
        ControlledContainer ro = null;

        String uuid = null;
        int versionNumber = -1;
        // A RawDataFile, when present, takes precedence over m_uuid and m_versionNumber.
        if (m_rawDataFile != null) // search for RawDataFile with Version number
        {
            ControlledContainer cc = (ControlledContainer) ((ContainerVersion)m_rawDataFile).getVersionable();
            uuid = cc.getIdentifier().toString();
            versionNumber = ((ContainerVersion)m_rawDataFile).getVersion().getID();
        }
        else // search for Data created with the given uuid
        {
            uuid = m_uuid;
            versionNumber = m_versionNumber;
        }

        GetContainerCommand cmd = new GetContainerCommand(uuid,versionNumber);
        ro = (ControlledContainer) cmd.execute(serverAccessor);
        Versionable version = null;
        // A container that is not Versionable cannot hold file data and is rejected.
        if (!(ro instanceof Versionable))
        {
            throw new InvalidTypeException("ErrorMessages", ErrorMessages.m_CONTAINER_NULL_FILE);
        }
        else
        {
            version = (Versionable)ro;
        }

        RawDataFile rfd = null;
        // Only the first entry of the fetched container's version list is used. That entry must be
        // a RawDataFile.
        ContainerVersion contVer = version.getContainerVersion(version.getVersions()[0]);
        if (!(contVer instanceof RawDataFile))
        {
            throw new InvalidTypeException("ErrorMessages", ErrorMessages.m_CONTAINER_NULL_FILE);
        }
        else
        {
            rfd = (RawDataFile)contVer;
        }

        return rfd;

    }

    /** marshal to output stream. */
    public void marshal(TRCP trcp) throws Exception
    {
        // The field order is uuid, version number, RDF flag, then Version and container when the
        // flag is set, then the socket flag. unmarshal reads in exactly this order.
        super.marshal(trcp);
        trcp.sendString(m_uuid);
        trcp.sendinteger(m_versionNumber);
        if (m_rawDataFile == null)
            trcp.sendinteger(NO_RDF);
        else
        {
            trcp.sendinteger(RDF);
            Version version = ((ContainerVersion)m_rawDataFile).getVersion();
            ControlledContainer cc = (ControlledContainer) ((ContainerVersion)m_rawDataFile).getVersionable();
            trcp.sendTransferable(version);
            trcp.sendTransferable(cc);
        }
        trcp.sendboolean(m_useSocketIO);
    }

    /** unmarshal from input stream. */
    public void unmarshal(TRCP trcp, File tmpdir) throws Exception
    {
        super.unmarshal(trcp, tmpdir);
        m_uuid = trcp.receiveString();
        m_versionNumber = trcp.receiveinteger();
        int rdf_flag = trcp.receiveinteger();
        if (rdf_flag == RDF)
        {
	      Version cv = (Version) trcp.receiveTransferable(tmpdir);
              Versionable cc = (Versionable) trcp.receiveTransferable(tmpdir);
              // The RawDataFile is rebuilt from the received container and version rather than
              // being sent itself.
              m_rawDataFile = (RawDataFile)cc.getContainerVersion(cv);
        }
        else
            m_rawDataFile = null;
        m_useSocketIO = trcp.receiveboolean();
    }

    /** print contents. */
    public void print(int tablevel)
    {
        super.print(tablevel);
        Transferable.printLine(tablevel, "UUID:", m_uuid);
        Transferable.printLine(tablevel, "Version Number:", new Integer(m_versionNumber).toString());
        Transferable.printTransferable(tablevel + 1, (Transferable) m_rawDataFile, "m_rawDataFile");
        printObject(tablevel, "Use Socket IO: ", new Boolean(m_useSocketIO));
    }

    /**
     * This returns null. The real work needs a CommonServices.
     */
    public Transferable execute() throws TransformerException
    {
        return null;
    }

}

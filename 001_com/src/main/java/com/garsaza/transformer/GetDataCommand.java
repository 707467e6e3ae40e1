package com.garsaza.transformer;

import java.io.File;

/**** GetDataCommand ****/

/** 
 * Sent by client to agent to retrieve the actual file(s) associated with a Container and/or its version.
 * The GetDataCommand may be constructed with all of the following combinations of parameters:
 * <UL>
 *       <LI>String uuid</LI>
 *       <LI>String uuid, int version</LI>
 *       <LI>RawDataFile</LI>
 * </UL>
 */
public class GetDataCommand extends RepositoryCommand {
    private static DBLogicalConnection m_dblogcon;
    private String m_uuid;
    private int    m_versionNumber;
    private RawDataFile m_rawDataFile;
    /**
     * Wire flag that marshal writes after the version number to say whether a Version and its
     * ControlledContainer follow. unmarshal reads it back in the same position.
     */
    private static final int NO_RDF = 0;
    private static final int RDF    = 1;
    private boolean m_useSocketIO;

    /**
     * Leaves every field at its default: null UUID, version 0, no RawDataFile and socket IO off.
     */
    GetDataCommand () { }

    /** 
     * Constructor for GetDataCommand.
     *
     * <BLOCKQUOTE>Parameters:
     * <UL>
     * <LI><CODE>String uuid</CODE>:  The unique identifier of the
     *     Container to retrieve the data file for.
     *     </LI>
     * <LI><CODE>int</CODE>: Version number of Container to retrieve.
     *     When retrieving the "current" version, this number gets
     *     set to <CODE>-1</CODE>.
     *     </LI>
     * </UL>
     * </BLOCKQUOTE>
     *
     * @exception BadParameterException If <CODE>null</CODE> specified
     *                                  for UUID or version number is
     *                                  improperly specified.
     */
    public GetDataCommand (String uuid, int version_number) throws BadParameterException {
	refresh (uuid, version_number);
    }

    /** 
     * Constructor for GetDataCommand.  This constructor is similar to
     * that above, except that it adds an additional parameter.
     *
     * <BLOCKQUOTE>Parameters:
     * <UL>
     * <LI><CODE>String uuid</CODE>:  The unique identifier of the
     *     Container to retrieve the data file for.
     *     </LI>
     * <LI><CODE>int</CODE>: Version number of Container to retrieve.
     *     When retrieving the "current" version, this number gets
     *     set to <CODE>-1</CODE>.
     *     </LI>
     * <LI><CODE>boolean</CODE>: If <CODE>true</CODE>, socket IO will be used
     *     for data transfer instead of the normal communication mechanism.
     *     </LI>
     * </UL>
     * </BLOCKQUOTE>
     *
     * @exception BadParameterException If <CODE>null</CODE> specified
     *                                  for UUID or version number is
     *                                  improperly specified.
     */
    public GetDataCommand (String uuid, int version_number, boolean useSocketIO) 
           throws BadParameterException {
	refresh (uuid, version_number);
	// Must follow refresh, because refresh resets m_useSocketIO to false.
	m_useSocketIO = useSocketIO;
    }

    /** 
     * Refresh the arguments of this GetDataCommand.
     *
     * <BLOCKQUOTE>Parameters:
     * <UL>
     * <LI><CODE>String uuid</CODE>:  The unique identifier of the
     *     Container to retrieve the data file for.
     *     </LI>
     * <LI><CODE>int</CODE>: Version number of Container to retrieve.
     *     When retrieving the "current" version, this number gets
     *     set to <CODE>-1</CODE>.
     *     </LI>
     * </UL>
     * </BLOCKQUOTE>
     *
     * @exception BadParameterException If <CODE>null</CODE> specified
     *                                  for UUID or version number is
     *                                  improperly specified.
     */
    public void refresh (String uuid, int version_number)
        throws BadParameterException
    {
        if (uuid == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_PARAMETER, new String []{"UUID"});

        // Accepts -1 for the current version or any number of 1 and up. For example, 3 and -1
        // pass, while 0 and -2 throw.
        if (version_number < 1 && version_number != -1)
                 throw new BadParameterException("ErrorMessages", ErrorMessages.m_ERROR_VERSION_NUMBER);

	m_uuid           = uuid;
        m_versionNumber  = version_number;
        // Clearing the RawDataFile makes getRawDataFileObject and marshal use the UUID and version
        // number instead of a file set earlier.
        m_rawDataFile    = null;
    	m_useSocketIO    = false;
    }

    /** 
     * Constructor for GetDataCommand when supplied only String UUID,
     * thereby getting the latest version of the associated
     * file. See other constructor for GetDataCommand for full
     * description, except that the version number will be automatically set to -1
     * to retrieve the "current" file.
     *
     */
    public GetDataCommand (String uuid) 
      throws BadParameterException
    {
	refresh (uuid);
    }

    /** 
     * Constructor for GetDataCommand when supplied only String UUID,
     * thereby getting the latest version of the associated
     * file. The <CODE>useSocketIO</CODE> parameter specifies whether
     * the client should communicate to the agent using socket IO.
     * See other constructor for GetDataCommand for full
     * description, except that the version number will be automatically set to -1
     * to retrieve the "current" file.
     *
     */
    public GetDataCommand (String uuid, boolean useSocketIO) 
      throws BadParameterException
    {
	refresh (uuid);
	// Must follow refresh, because refresh resets m_useSocketIO to false.
	m_useSocketIO = useSocketIO;
    }

    /** 
     * Refresh the arguments of this GetDataCommand, e.g. the UUID of
     * the file to retrieve, thereby getting the latest version of the
     * associated file.
     *
     */
    public void refresh (String uuid)
        throws BadParameterException
    {
        if (uuid == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_PARAMETER, new String []{"UUID"});

	m_uuid           = uuid;
	// -1 selects the current version.
	m_versionNumber  = -1;
        m_rawDataFile    = null;
    	m_useSocketIO    = false;
    }

    /** 
     * Constructor for GetDataCommand.  The passed in RawDataFile
     * should retain its version number if it is to retrieve a specific
     * version of the underlying file.
     *
     * <BLOCKQUOTE>These argument combinations are available:
     * <UL>
     * <LI><CODE>RawDataFile</CODE>:  The ContainerVersion to retrieve
     *     the data file for.
     *     </LI>
     * </UL>
     * </BLOCKQUOTE>
     *
     * @exception BadParameterException If <CODE>null</CODE> specified
     *            for the RawDataFile.
     */ 
    public GetDataCommand (RawDataFile rdf) throws BadParameterException {
	refresh (rdf);
    }

    /** 
     * Refresh the arguments of this GetDataCommand.  The passed in
     * RawDataFile should retain its version number if it is to
     * retrieve a specific version of the underlying file.
     *
     * <BLOCKQUOTE>These argument combinations are available:
     * <UL>
     * <LI><CODE>RawDataFile</CODE>:  The ContainerVersion to retrieve
     *     the data file for.
     *     </LI>
     * </UL>
     * </BLOCKQUOTE>
     *
     * @exception BadParameterException If <CODE>null</CODE> specified
     *            for the RawDataFile.
     */ 
    public void refresh (RawDataFile rdf) throws BadParameterException {
        
        if (rdf == null)
            throw new BadParameterException("ErrorMessages", ErrorMessages.m_NULL_PARAMETER, new String []{"RawDataFile"});
	
        this.m_rawDataFile = rdf;
	// The UUID is cleared here. getRawDataFileObject takes the container identity from the
	// RawDataFile instead.
	this.m_uuid = null;
	
	// The RawDataFile must also be a ContainerVersion, or this cast throws ClassCastException. Its
	// version ID is kept so that it is sent by marshal.
	this.m_versionNumber = (((ContainerVersion)rdf).getVersion().getID());
    	this.m_useSocketIO    = false;
    }

    /***** execute *****/
    /** Invoke local processing, return Transferable result. 
     *
     * @param gs Transformer common services from where MessageLog will be acquired
     *           and database connection selected.
     * @exception TransformerException Indicates any
     *                                 error of various types that
     *                                 lead to failure of the
     *                                 command. Check type of
     *                                 <CODE>exception</CODE> for subtype of exception. 
     * @return The file contents as a <CODE>ResultInputStream</CODE>, which
     *         uses socket IO for the transfer if the client requested it.
     */ 
    public Transferable execute (CommonServices gs) throws TransformerException {

        try {
            RawDataFile rdf = getRawDataFileObject(gs);   
            
            ControlledContainer cc = (ControlledContainer)((ContainerVersion)rdf).getVersionable();
            // Read authority is checked on the container before any file or zipped stream is
            // opened.
            if (!cc.canRead(gs.getUser())) 
                throw new AuthorizationException("You do not have read authority for file: " + cc.getName());
            
            ResultInputStream ris = null;

            // get the filesystem url
            String rawpath = null;
            rawpath = rdf.getFileSystemURL();
            
            String home_directory = gs.getConfig().getHomeDirectory();
            String root = home_directory + File.separator + "root";
            // The URL is appended without a separator, so it must start with one. For example,
            // home "/h" and URL "/a/b.dat" give "/h/root/a/b.dat".
            String path = root + rawpath;
            
            // Zipped data is streamed from the ZipStreamWrapper with its uncompressed byte count
            // as the length. The computed path is used only for plain files.
            if (rdf.isZipped()) {

                ZipStreamWrapper zsw = null;
                zsw = rdf.getZippedData(gs);   
                if (zsw == null) 
                    throw new TransformerException("Error retrieving zipped data.");

                ris = new ResultInputStream(zsw.getInputStream(), zsw.getNumberOfUncompressedBytes(), m_useSocketIO);

            } else {

                File f = new File(path);

                if (f == null) 
                    throw new TransformerException("Internal Error: For GetDataCommand, File object was null.");

                // A missing path and a directory both end up here.
                if (!(f.exists() && f.isFile())) 
                    throw new RepositoryFileNotFoundException("Internal error: Attempt to access nonexistent file \nin the repository: " + f.toString());

                ris = new ResultInputStream(f, m_useSocketIO);
            }

            return ris;
            
        } catch (TransformerException se) {
            
            // TransformerException subtypes such as AuthorizationException and
            // RepositoryFileNotFoundException reach the caller unchanged.
            throw se;
            
        } catch (Exception e) {
            // Any other exception is printed, logged through the common services and rethrown as a
            // plain TransformerException that keeps only its message.
            e.printStackTrace();
            
            gs.log(e);
            throw new TransformerException(e.getMessage());
        } 
            
    }

    /**
     * Resolves the container identity, then loads the container again from the repository through
     * GetContainerCommand. It returns that container's RawDataFile, not the object that was passed
     * in.
     */
    private RawDataFile getRawDataFileObject (CommonServices gs) throws TransformerException {
        ControlledContainer cont = null;

	//get raw data file associated with version
        ContainerVersion rdf = null;

        String thisUUID;
        int thisVersionNumber;

        if (m_rawDataFile != null) {
            // When a RawDataFile was given, its container's identifier and version ID take the
            // place of m_uuid and m_versionNumber.
            thisUUID = ((ControlledContainer)((ContainerVersion)m_rawDataFile).getVersionable()).getIdentifier().toString();
            thisVersionNumber = ((ContainerVersion)m_rawDataFile).getVersion().getID();
        } else {
            thisUUID = m_uuid;
            thisVersionNumber = m_versionNumber;
        }

        cont = (ControlledContainer)new GetContainerCommand(thisUUID, thisVersionNumber).execute(gs);
        if (cont instanceof Versionable) {
            // Only the first entry of the loaded container's version list is used.
            rdf = ((Versionable)cont).getContainerVersion(((Versionable)cont).getVersions()[0]);
            if (rdf instanceof RawDataFile) {
                return (RawDataFile)rdf;
            } else {
                // Also thrown when the container is not Versionable. Both cases use the same
                // message.
                throw new InvalidTypeException("Container does not have an underyling data file.");
            }
        } else {
            throw new InvalidTypeException("Container does not have an underyling data file.");
        }
    } 

    /** marshal's this Transferable for transport.
     *
     * @exception Exception Indicating error during marshalling of
     *                      <CODE>Transferable</CODE>. */ 
    public void marshal (TRCP trcp) throws Exception { 
        super.marshal(trcp);
        // The order must match unmarshal exactly: UUID, version number, flag, then the optional
        // Version and container, then the socket IO flag.
        trcp.sendString(m_uuid);
        trcp.sendinteger(m_versionNumber);
        if (m_rawDataFile == null) {
            trcp.sendinteger(NO_RDF);
        } else {
            trcp.sendinteger(RDF);
	    Version v = ((ContainerVersion)m_rawDataFile).getVersion();
	    ControlledContainer cc = (ControlledContainer)(((ContainerVersion)m_rawDataFile).getVersionable());
	    // The Version goes before the container because unmarshal needs it to pick the matching
	    // version out of the received container.
	    trcp.sendTransferable(v);
	    trcp.sendTransferable(cc);
        }
        trcp.sendboolean(m_useSocketIO);
    }

    /** unmarshal's this Transferable for transport.
     *
     * @exception Exception Indicating error during unmarshalling of
     *                      <CODE>Transferable</CODE>. */ 
    public void unmarshal (TRCP trcp, File unpack_dir) throws Exception { 
        super.unmarshal(trcp, unpack_dir);
        m_uuid = trcp.receiveString();
        m_versionNumber = trcp.receiveinteger();
        int ref = trcp.receiveinteger();
        if (ref == RDF) {
	    Version v = (Version)trcp.receiveTransferable(unpack_dir);
            // The RawDataFile is rebuilt from the received container and Version rather than being
            // sent as one object.
            m_rawDataFile = (RawDataFile)((Versionable)trcp.receiveTransferable(unpack_dir)).getContainerVersion(v);
        } else {
            m_rawDataFile = null;
        }
        m_useSocketIO = trcp.receiveboolean();
    }

    public void print(int level) {
        super.print(level);
        Transferable.printLine(level,   "UUID:", m_uuid);
        Transferable.printLine(level,   "Version Number:", (new Integer(m_versionNumber)).toString());
        Transferable.printTransferable(level+1, (Transferable)m_rawDataFile,    "m_rawDataFile");
        printObject(level, "Use Socket IO: ", new Boolean(m_useSocketIO));
    }

    /**
     * Does nothing and returns null. The work happens only in execute(CommonServices).
     */
    public Transferable execute () throws TransformerException { return null; }
}

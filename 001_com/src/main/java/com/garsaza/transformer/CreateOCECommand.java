package com.garsaza.transformer;

import java.io.File;
import java.util.Date;

/**
 * Create a new OCE. Supports only OCEFile type containers at this time.
 *
 */
public class CreateOCECommand extends StoreDataCommand 
{
    private String m_dbUser;
    private String m_dbPass;
    private Identifier m_metaOceId;
    private boolean m_metaOceUseThis;
    private String m_metaOceDbUser;
    private String m_metaOceDbPass;
    
    /**
     * Default constructor for TRCP use only!
    */
    CreateOCECommand()
    {}
    
    /**
     * Constructor taking a File object.
     * @param containerName The name of the container that will be created.
     * @param containerDesc A description for the container.
     * @param containerFile A File object that is used to initialize the 
     * content of the initial version of the new OCE.
     * @param shouldBeBrowsed Indicates whether the container may appear in browse results.
     * @param initialVersionName Client assigned name for the initial CVersion.
     * @param initialVersionPubRating Publisher rating for the initial CVersion.
     */
    public CreateOCECommand(String containerName, String containerDesc,
			    File containerFile, boolean shouldBeBrowsed,
			    String initialVersionName, int initialVersionPubRating,
			    String dbUser, String dbPass, String metaOceId,
			    boolean metaOceUseThis, String metaOceDbUser,
			    String metaOceDbPass) throws BadParameterException
    {
        // The File goes to the superclass as the content of the initial version; the byte-array
        // constructor below is the in-memory alternative.
        super(containerName, containerDesc, null, containerFile,
	    shouldBeBrowsed, initialVersionName, initialVersionPubRating);
	m_dbUser = dbUser;
	m_dbPass = dbPass;
	// The meta-OCE id is kept as an Identifier, and marshal sends it back in its string form.
	m_metaOceId = new Identifier(metaOceId);
	m_metaOceUseThis = metaOceUseThis;
	m_metaOceDbUser = metaOceDbUser;
	m_metaOceDbPass = metaOceDbPass;
    }

    /**
     * Constructor taking a byte array.
     * @param containerName The name of the container that will be created.
     * @param containerDesc A description for the container.
     * @param containerBytes A byte array that is used to initialize the 
     * content of the initial version of the new OCE.
     * @param shouldBeBrowsed Indicates whether the container may appear in browse results.
     * @param initialVersionName Client assigned name for the initial CVersion.
     * @param fileName Client assigned file name for the initial CVersion.
     * @param initialVersionPubRating Publisher rating for the initial CVersion.
     */
    public CreateOCECommand(String containerName, String containerDesc,
			    byte[] containerBytes, boolean shouldBeBrowsed,
			    String initialVersionName, String fileName, 
			    int initialVersionPubRating, String dbUser,
			    String dbPass, String metaOceId,
			    boolean metaOceUseThis, String metaOceDbUser,
			    String metaOceDbPass) 
	throws BadParameterException
    {
        super(containerName, containerDesc, null, containerBytes,
	    shouldBeBrowsed, initialVersionName, fileName,
	    initialVersionPubRating);
	m_dbUser = dbUser;
	m_dbPass = dbPass;
	m_metaOceId = new Identifier(metaOceId);
	m_metaOceUseThis = metaOceUseThis;
	m_metaOceDbUser = metaOceDbUser;
	m_metaOceDbPass = metaOceDbPass;
    }

    /**
     * The write check on the current folder comes first, so a user without write permission gets
     * an AuthorizationException before any OCE is built or stored.
     */
    public Transferable execute(CommonServices svcs) throws TransformerException
    {
       Folder  fld;
       Keywords ctx;
       OCE     oce;

       fld = svcs.getFolder();
       if ( ( !fld.canWrite( svcs.getUser() ) ) )
       {
           throw new AuthorizationException( "ErrorMessages",
					     ErrorMessages.m_NO_WRITE_PERM,
					     new Object[] { fld.getName() } );
       }

       // Create the default "keywords" object to be assigned to the new container.
       ctx = new Keywords();

       // Creation and modification dates are both "now", the owner is the caller's identifier
       // string, and the meta-type is always "OCEFile", as the class comment says.
       oce = new OCE(
           null,                                // container identifier
           m_name,                              // name
           m_desc,                              // description
           svcs.getGroup(),                     // owning group
	   new Date(),                          // creation date
	   new Date(),                          // modification date
	   m_expiration,			// expiration date
	   svcs.getUser().getIdentifier().toString(), // owning user
           MetaType.get(svcs,"OCEFile"),	// meta-type
           ctx,                          	// keywords
	   svcs.getFolder().getIdentifier(),    // folder
           m_browsable,                         // browsable
           false,				// autodelete
           false,				// cascade delete
	   m_dbUser,
	   m_dbPass,
	   m_metaOceId,
	   m_metaOceUseThis,
	   m_metaOceDbUser,
	   m_metaOceDbPass);

	// Set the initial CVersion. One of the following will have
	// a null value.
	fileOnDiskOrInMemory(svcs);

	// In-memory data is tested first, so it wins if both are set. If neither is set, no initial
	// version is assigned before create.
	if (m_memData != null)
	{
	    oce.setInitialVersion(svcs, 
		m_versionName, m_pubRating, m_clientFilename, m_memData);
	}
	else if (m_fileData != null)
	{
	    oce.setInitialVersion(svcs, 
		m_versionName, m_pubRating, m_clientFilename, m_fileData);
	}

	// Set before create(svcs) so the flag goes out with the container being stored.
	oce.setCanHaveException(m_canHaveException);

	// Store the container.
	oce.create(svcs);

        // The created OCE is the command's result; the menu casts the submit result back to OCE.
        return oce;
    }

    /**
     * The field order here must match unmarshal exactly, after the superclass fields. Both
     * passwords go through the encrypted channel, and a null meta-OCE id is sent as a null string.
     */
    public void marshal(TRCP trcp) throws Exception
    {
	super.marshal(trcp);
        trcp.sendString(m_dbUser);
        trcp.sendEncryptedString(m_dbPass);
	if (m_metaOceId == null)
	{
	    trcp.sendString(null);
	}
	else
	{
	    trcp.sendString(m_metaOceId.toString());
	}
	trcp.sendboolean(m_metaOceUseThis);
        trcp.sendString(m_metaOceDbUser);
        trcp.sendEncryptedString(m_metaOceDbPass);
    }

    /**
     * This mirrors marshal step for step. A null id string is read back as a null Identifier, not
     * wrapped.
     */
    public void unmarshal(TRCP trcp, File retrieveDirectory) throws Exception
    {
	super.unmarshal(trcp, retrieveDirectory);
	m_dbUser = trcp.receiveString();
	m_dbPass = trcp.receiveEncryptedString();
	String metaOceId = trcp.receiveString();
	if (metaOceId == null)
	{
	    m_metaOceId = null;
	}
	else
	{
	    m_metaOceId = new Identifier(metaOceId);
	}
	m_metaOceUseThis = trcp.receiveboolean();
	m_metaOceDbUser = trcp.receiveString();
	m_metaOceDbPass = trcp.receiveEncryptedString();
    }

    public void print(int indent)
    {
        super.print(indent);

	Transferable.printLine(indent, "m_dbUser:", m_dbUser);
	// Passwords print only as "null" or a fixed mask, never as their value.
	Transferable.printLine(indent, "m_dbPass:", 
	    m_dbPass == null ? "null" : "********");
	Transferable.printTransferable(indent+1, m_metaOceId, "m_metaOceId");
	Transferable.printLine(indent, "m_metaOceUseThis:", "" + m_metaOceUseThis);
	Transferable.printLine(indent, "m_metaOceDbUser:", m_metaOceDbUser);
	Transferable.printLine(indent, "m_metaOceDbPass:", 
	    m_metaOceDbPass == null ? "null" : "********");
    }

    private static final String className = CreateOCECommand.class.getName();
}

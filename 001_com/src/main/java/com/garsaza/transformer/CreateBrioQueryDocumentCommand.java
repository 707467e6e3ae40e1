/*
 * Creates a BrioQuery document in the repository from either a local file or an in-memory byte
 * array. The constructors check the publisher rating and, for byte input, the client filename.
 * execute checks that the user can write to the folder, finds the product, stages the content as a
 * temporary file and creates a program from it. It then builds a document whose single version
 * points at that program. marshal and unmarshal move the same fields in the same order, with an
 * integer tag that says whether the content follows as raw bytes or as a transferred file;
 * unmarshal leaves the result in m_transFile, and fileOnDisk picks it up.
 */
package com.garsaza.transformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class	CreateBrioQueryDocumentCommand
        extends	RepositoryCommand {

    /**
     * Passed as the first parameter of the constructors' BadParameterException messages.
     */
    private static final String className = CreateBrioQueryDocumentCommand.class.getName();
    /**
     * getBrioQueryProduct compares product names to this with equals, so the match is exact and
     * case-sensitive.
     */
    private static String	BRIO_QUERY_PRODUCT = "BrioQuery";
    /**
     * m_file and m_mem are the content tags written by marshal; unmarshal reads raw bytes only
     * when the tag equals m_mem and treats any other value as a transferred file.
     */
    private static int		m_file = 0;
    private static int		m_mem  = 1;
    /**
     * execute applies this only when it is non-null and non-empty.
     */
    private String					m_docId;
    /**
     * Set to null by every constructor; execute fills it from the first version of the program it
     * creates.
     */
    private ProgramVersion			m_program_version;
    private String              	m_version_name;
    private String              	m_name;
    private String				m_desc;
    private int					m_pubRating;
    private QueryDBConnectivityList	m_dbConnectivityList;
    /**
     * No constructor assigns this; only unmarshal fills it, so a locally built command passes null
     * to the document version.
     */
    private JobActionList			m_jobActions;
    private File					m_fileData;
    private byte[]				m_byteData;
    private boolean				m_browsable;
    private String				m_clientFilename;
    /**
     * Set only by unmarshal when the content arrived as a file; fileOnDisk then gives it priority
     * over m_fileData and m_byteData.
     */
    private TransFile				m_transFile;
    private boolean				m_thinClientView;


    /**
     * Leaves every field at its Java default; unmarshal can fill them afterwards.
     */
    CreateBrioQueryDocumentCommand() {
    }

    /**
     * File form taking an array of connections; the client filename comes from the file's own
     * name, so a null file fails at that call before the rating is checked.
     */
    public	CreateBrioQueryDocumentCommand(
            String			name,
        String			desc,
                File			in_fileData,
        boolean		browsable,
        String  		version_name,
        int			pub_rating,
        QueryDBConnectivity[] dbConnectivity,
     boolean saveOnShutDown,
     boolean prmtRequired )
            throws BadParameterException
    {
        m_name                   = name;
        m_desc                   = desc;
        m_fileData               = in_fileData;
        m_browsable              = browsable;
        m_version_name           = version_name;
        m_clientFilename         = m_fileData.getName();

        // The rating is checked after name, description and file are stored; an invalid value
        // throws and no command is produced.
        if (PublisherRating.isValid(pub_rating)) {
            m_pubRating          = pub_rating;
        }
        else {
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_INVALID_PUB_RATING,
                    new Object[] {className,"setPublisherRating"});
        }

        // Wraps the caller's array in a new list, so later changes to the list do not touch the
        // array.
        m_dbConnectivityList     = new QueryDBConnectivityList();
        m_dbConnectivityList.addElements(dbConnectivity);
        m_program_version = null;
    }


    /**
     * Byte form: raw bytes carry no name, so a filename is required and null is rejected before
     * the rating is checked.
     */
    public	CreateBrioQueryDocumentCommand(
            String			name,
        String			desc,
                byte[]			in_byteData,
        boolean		browsable,
        String			filename,
        String  		version_name,
        int			pub_rating,
        QueryDBConnectivity[] dbConnectivity,
     boolean saveOnShutDown,
     boolean prmtRequired )
            throws BadParameterException
    {

        m_name                   = name;
        m_desc                   = desc;
        m_byteData               = in_byteData;
        m_browsable              = browsable;

        if (filename == null){
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_NO_CLIENTFILENAME,
                    new Object[] {className,"CreateBrioQueryDocumentCommand"});
        }
        else{
            m_clientFilename = filename;
        }
        m_version_name = version_name;

        if (PublisherRating.isValid(pub_rating)) {
            m_pubRating          = pub_rating;
        }
        else {
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_INVALID_PUB_RATING,
                    new Object[] {className,"setPublisherRating"});
        }

        m_dbConnectivityList     = new QueryDBConnectivityList();
        m_dbConnectivityList.addElements(dbConnectivity);
        m_program_version = null;
    }


    /**
     * File form taking a ready-made list; the caller's list object is stored as is, not copied.
     */
    public	CreateBrioQueryDocumentCommand(
            String			name,
        String			desc,
                File               in_fileData,
        boolean		browsable,
        String  		version_name,
        int			pub_rating,
        QueryDBConnectivityList dbConnectivityList )
            throws BadParameterException
    {
        m_name                   = name;
        m_desc                   = desc;
        m_fileData               = in_fileData;
        m_browsable              = browsable;
        m_version_name           = version_name;
        m_clientFilename         = m_fileData.getName();

        if (PublisherRating.isValid(pub_rating)) {
            m_pubRating          = pub_rating;
        }
        else {
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_INVALID_PUB_RATING,
                    new Object[] {className,"setPublisherRating"});
        }

        m_dbConnectivityList     = dbConnectivityList;
        m_program_version = null;
    }


    /**
     * Byte form with a ready-made list; it applies the same filename and rating checks as the
     * array form.
     */
    public	CreateBrioQueryDocumentCommand(
            String			name,
        String			desc,
                byte[]			in_byteData,
        boolean		browsable,
        String			filename,
        String  		version_name,
        int			pub_rating,
        QueryDBConnectivityList dbConnectivityList )
            throws BadParameterException
    {

        m_name                   = name;
        m_desc                   = desc;
        m_byteData               = in_byteData;
        m_browsable              = browsable;

        if (filename == null){
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_NO_CLIENTFILENAME,
                    new Object[] {className,"CreateBrioQueryDocumentCommand"});
        }
        else{
            m_clientFilename = filename;
        }
        m_version_name = version_name;

        if (PublisherRating.isValid(pub_rating)) {
            m_pubRating          = pub_rating;
        }
        else {
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_INVALID_PUB_RATING,
                    new Object[] {className,"setPublisherRating"});
        }

        m_dbConnectivityList     = dbConnectivityList;
        m_program_version = null;

    }


    /**
     * File form without the two trailing flags; it does the same work as the first constructor.
     */
    public	CreateBrioQueryDocumentCommand(
            String			name,
        String			desc,
                File			in_fileData,
        boolean		browsable,
        String  		version_name,
        int			pub_rating,
        QueryDBConnectivity[] dbConnectivity )
            throws BadParameterException
    {
        m_name                   = name;
        m_desc                   = desc;
        m_fileData               = in_fileData;
        m_browsable              = browsable;
        m_version_name           = version_name;
        m_clientFilename         = m_fileData.getName();

        if (PublisherRating.isValid(pub_rating)) {
            m_pubRating          = pub_rating;
        }
        else {
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_INVALID_PUB_RATING,
                    new Object[] {className,"setPublisherRating"});
        }

        m_dbConnectivityList     = new QueryDBConnectivityList();
        m_dbConnectivityList.addElements(dbConnectivity);
        m_program_version = null;
    }


    /**
     * Byte form without the two trailing flags; it does the same work as the second constructor.
     */
    public	CreateBrioQueryDocumentCommand(
            String			name,
        String			desc,
                byte[]			in_byteData,
        boolean		browsable,
        String			filename,
        String  		version_name,
        int			pub_rating,
        QueryDBConnectivity[] dbConnectivity )
            throws BadParameterException
    {

        m_name                   = name;
        m_desc                   = desc;
        m_byteData               = in_byteData;
        m_browsable              = browsable;

        if (filename == null){
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_NO_CLIENTFILENAME,
                    new Object[] {className,"CreateBrioQueryDocumentCommand"});
        }
        else{
            m_clientFilename = filename;
        }
        m_version_name = version_name;

        if (PublisherRating.isValid(pub_rating)) {
            m_pubRating          = pub_rating;
        }
        else {
            throw new BadParameterException("ErrorMessages",ErrorMessages.m_INVALID_PUB_RATING,
                    new Object[] {className,"setPublisherRating"});
        }

        m_dbConnectivityList     = new QueryDBConnectivityList();
        m_dbConnectivityList.addElements(dbConnectivity);
        m_program_version = null;
    }


    /**
     * Optional document id; it is sent by marshal and, when non-empty, set on the document in
     * execute.
     */
    public void		setIdentifier(String docId)
    {
        m_docId = docId;
    }

    /**
     * Copied onto the created document in execute and carried by marshal/unmarshal.
     */
    public void 	setThinClientView(boolean thinClientView)
    {
        m_thinClientView = thinClientView;
    }

    public boolean 	getThinClientView()
    {
        return (m_thinClientView);
    }

    /**
     * Order matters: permission check, product lookup, file staging, program creation, temp
     * cleanup, then building and creating the document and tying the program's access control to
     * it.
     */
    public Transferable     execute(CommonServices ss) throws TransformerException
    {
        Folder srvr_folder = ss.getFolder();

        // Checked before anything is written, so a user without write permission creates neither
        // program nor document.
        if (!srvr_folder.canWrite(ss.getUser())) {
            throw new   AuthorizationException("ErrorMessages", ErrorMessages.m_NO_WRITE_PERM,
                    new Object [] {srvr_folder.getName()} );
        }


        new Keywords();
        MetaType.get(ss, "BrioQueryJob");
        MetaType.get(ss, "BrioQueryOutputCollection");

        //look for a BrioQuery product
        Product		product = getBrioQueryProduct(ss);
        // Must run before CreateProgramCommand because that command takes m_fileData; after
        // unmarshal m_fileData is null until this call sets it.
        fileOnDisk(ss);



        CreateProgramCommand cpc = new CreateProgramCommand(m_name,product,
                MetaType.get(ss,"BrioQueryProgram"),m_fileData
                ,m_pubRating);
        // Gives the program the user's filename rather than the temp file's generated name.
        if(m_clientFilename!=null)
            cpc.setClientFilename(m_clientFilename);
        Program pgm = (Program)cpc.execute(ss);
        // Deletes the staged temp file and sets m_fileData to null once the program holds the
        // content.
        tempFileCleanup();


        // Takes the first entry of getVersions; a newly created program is used here as having
        // that entry.
        m_program_version = (ProgramVersion)pgm.getContainerVersion(pgm.getVersions()[0]);

        // The document is created with exactly one version.
        BrioQueryDocumentVersion[] dv_arry = new BrioQueryDocumentVersion[1];

        // Version number 1, labelled with the caller's version name.
        Version version = new Version(1,m_version_name);
        BrioQueryDocumentVersion dv =
                new BrioQueryDocumentVersion(version, null, null, null,
                        m_pubRating, m_program_version, "*.bqy", m_dbConnectivityList,
                        m_jobActions);
        dv_arry[0] = dv;

        // Creation and modification times are both the current time; the owner is the string form
        // of the user's identifier, and the document goes into the same folder as the permission
        // check.
        BrioQueryDocument doc       = new BrioQueryDocument(null, m_name, m_desc, ss.getGroup(),
                new Date(), new Date(), null, ss.getUser().getIdentifier().toString(),
                MetaType.get(ss, "application/x-brioquery"), new Keywords(), ss.getFolder().getIdentifier(), m_browsable, false, false, dv_arry,
                MetaType.get(ss, "BrioQueryOutputCollection"));

        doc.setThinClientView(m_thinClientView);

        if((m_docId != null) && (m_docId.length() > 0)) //document id supplied for BI
            doc.setDocId(m_docId);

        // Links the version back to its document before create, so the version already knows its
        // owner when the document is stored.
        dv.setVersionable(doc);
        doc.create(ss);

        // Done after doc.create, so the program takes its access control from a document that
        // already exists.
        pgm.setAccessControlId(doc, ss);
        return doc;
    }

    /**
     * Asks the name server for all products and returns the first whose name equals
     * BRIO_QUERY_PRODUCT; a null result counts as an empty list, and no match throws a
     * container-not-found error.
     */
    private Product getBrioQueryProduct( CommonServices cs )
            throws TransformerException
    {
        Product product = null;
        ResultVector rv = (ResultVector)cs.submit(new ListProductsCommand(),CommonServices.getNameServerInstance());
        for (int i=0;rv != null && i<rv.size(); i++){
            if (((Product)rv.elementAt(i)).getName().equals(BRIO_QUERY_PRODUCT)){
                product = (Product)rv.elementAt(i);
                break;
            }
        }
        if (product == null){
            throw new TransformerException("ErrorMessages",ErrorMessages.m_CONTAINER_NOT_FOUND,
                    new	Object[] {"CreateBrioQueryDocumentCommand","getBrioQueryProduct",BRIO_QUERY_PRODUCT});
        }
        return product;
    }

    /**
     * Makes sure m_fileData points at real content. A transferred file wins. Bytes are written to
     * a fresh temp file only when no file is set yet. The client's own file (an in-process
     * command is not marshalled) becomes a private copy, as tempFileCleanup deletes the file.
     */
    private void fileOnDisk(CommonServices cs)
            throws TransformerException
    {
        try{
            if (m_transFile!=null) m_fileData = m_transFile.getFile();
            else if (m_fileData == null && m_byteData != null)
            {
                // Writes the bytes to a new file in the configured temp directory, under a name
                // from TRCP.tempFileName.
                m_fileData = new File(cs.getConfig().getTempDirectory(),
                        TRCP.tempFileName());
                FileOutputStream fos = new FileOutputStream(m_fileData);
                fos.write(m_byteData);
                fos.close();
            }
            else if (m_fileData != null) m_fileData = TRCP.copyFileToTempDirectory(m_fileData);
        }
        catch(IOException e){
            // Logs the I/O failure, then rethrows it as a TransformerException carrying the
            // original message.
            cs.log(e);
            throw new TransformerException("ErrorMessages",ErrorMessages.m_UNKNOWN_MSG,
                    new Object[] {e.getMessage()});
        }
    }

    /**
     * Deletes the file that fileOnDisk left in m_fileData, then clears the field. Delete failures
     * are ignored.
     */
    private void tempFileCleanup()
    {
        if (m_fileData != null){
            try{
                m_fileData.delete();
            }
            catch(Exception e){
                //doing nothing
            }
            // Cleared so that the command no longer points at the deleted file.
            m_fileData = null;
        }

    }


    /**
     * The no-argument form does no work and returns null; creation needs the services passed to
     * the other execute.
     */
    public Transferable	execute() throws TransformerException
    {
        return null;
    }

    /**
     * The write order here must match unmarshal field for field, since the receiver reads values
     * back by position.
     */
    public void	marshal(TRCP trcp) throws Exception
    {
        super.marshal(trcp);
        trcp.sendString(m_name);
        trcp.sendString(m_desc);
        trcp.sendString(m_version_name);
        trcp.sendboolean(m_browsable);
        trcp.sendString(m_clientFilename);
        trcp.sendinteger(m_pubRating);
        // When bytes are present they are sent even if a file is also set, with the m_mem tag, the
        // length and then the raw data.
        if (m_byteData != null){
            trcp.sendinteger(m_mem);
            trcp.sendinteger(m_byteData.length);
            trcp.sendBytes(m_byteData,m_byteData.length);
        }
        else
        {
            trcp.sendinteger(m_file);
            // For example, a 600000-byte file reaches the threshold below and goes as a large
            // file; a 100000-byte file does not.
            int fileSize = (int)m_fileData.length();
            TransFile transferFile = new TransFile(m_fileData,false,false,false);
            if (fileSize >= 524288) // 512 KB and above is sent as a large file
                transferFile.setIsLargeFile(true);
            trcp.sendTransferableWithoutHeader(transferFile);
        }
        // The connection list, job actions, thin-client flag and doc id follow the content, in the
        // same order unmarshal reads them.
        trcp.sendTransferable(m_dbConnectivityList);
        trcp.sendTransferable(m_jobActions);
        trcp.sendboolean(m_thinClientView);
        trcp.sendString(m_docId);
    }

    /**
     * Reads the fields in marshal's order; the content ends up in either m_byteData or
     * m_transFile, never in m_fileData.
     */
    public void	unmarshal(TRCP trcp, File tmpdir) throws Exception
    {
        super.unmarshal(trcp,tmpdir);
        m_name					= trcp.receiveString();
        m_desc					= trcp.receiveString();
        m_version_name			= trcp.receiveString();
        m_browsable				= trcp.receiveboolean();
        m_clientFilename		= trcp.receiveString();
        m_pubRating				= trcp.receiveinteger();
        int bytesOrFile 		= trcp.receiveinteger();
        // Cleared so fileOnDisk uses the received bytes or the transferred file, not a stale local
        // path.
        m_fileData				= null;
        if (bytesOrFile == m_mem)
        {
            int bytelength		= trcp.receiveinteger();
            // A negative length is rejected before it can be used to size the array.
            if (bytelength < 0)
                throw new IOException("Invalid byte data length: " + bytelength);
            m_byteData          = new byte[bytelength];
            trcp.receiveBytes(m_byteData,bytelength);
        }
        else
        {
            // Any tag other than m_mem means a file follows; it is saved under tmpdir, and the
            // byte array is cleared so fileOnDisk takes the file path.
            m_transFile  = (TransFile)trcp.receiveTransferableWithoutHeader(tmpdir);
            m_byteData = null;
        }
        m_dbConnectivityList	= (QueryDBConnectivityList)trcp.receiveTransferable(tmpdir);
        m_jobActions			= (JobActionList)trcp.receiveTransferable(tmpdir);
        m_thinClientView		= trcp.receiveboolean();
        m_docId					= trcp.receiveString();
    }

    /**
     * Prints the descriptive fields only; the content bytes, file and doc id are not printed.
     */
    public void		print(int	indent)
    {
        super.print(indent);
        printLine(indent,"m_name ",m_name);
        printLine(indent,"m_desc ",m_desc);
        printLine(indent,"m_version_name ",m_version_name);
        printLine(indent,"m_browsable ",""+m_browsable);
        printLine(indent,"m_clientFilename ",m_clientFilename);
        printLine(indent,"m_pubRating",new Integer(m_pubRating).toString());
        printTransferable(indent,m_dbConnectivityList,"m_dbConnectivityList");
        printTransferable(indent,m_jobActions,"m_jobActions");
        printLine(indent,"m_thinClientView",""+m_thinClientView);
    }
}

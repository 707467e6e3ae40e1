package com.garsaza.transformer;

import java.io.File;

/**
 * Returns only the identifiers of objects matching a UUIDQuery inside one folder. They are read
 * over a read-only database connection rather than by loading whole containers.
 */
public class QueryIdentifiersCommand extends RepositoryCommand {

    private static final String className = "QueryIdentifiersCommand";

    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG
            + className);

    /** 
     * The search folder 
     */
    private FolderInf m_folder;

    /** 
     * The query that the user enters 
     */
    private UUIDQuery m_query;

    /**
     * Default constructor
     * 
     */
    QueryIdentifiersCommand() {
    }

    /**
     * Create a Query Identifiers command to execute given a query -- if the
     * folder is null, the folder of the common services is searched
     * 
     * @param query
     *            the Query instance
     */
    public QueryIdentifiersCommand(UUIDQuery query, FolderInf folder) {
        // A null folder is resolved at execute time from the common services.
        refresh(query, folder);
    }

    /**
     * Replace the contents of the command with the passed values
     * 
     * @param query
     *           the Query instance
     * @param folder
     *           Folder in which to search
     */
    private void refresh(UUIDQuery query, FolderInf folder) {
        this.m_query = query;
        this.m_folder = folder;
    }

    /**
     * Execute the command
     * 
     * @see com.garsaza.transformer.CommandExecutor#execute(CommonServices
     *      commonServices)
     */
    public Transferable execute(CommonServices commonServices)
            throws TransformerException {
        DBConnection dbConn = null;
        try {
            // get the folder
            if (m_folder == null)
                m_folder = commonServices.getFolder();

            // The fallback is stored in m_folder, so a later execute of the same command reuses
            // that folder. A folder with no identifier is rejected the same as no folder.
            if (m_folder == null || m_folder.getIdentifier() == null)
                throw new TransformerException("ErrorMessages",
                        ErrorMessages.m_BAD_FOLDER, new Object[] { className,
                                "execute" });

            // Connect to database & build list of Identifiers alone
            // rather than
            // the whole containers

            dbConn = Persistent.getReadOnlyDBConnection(commonServices);
            UUIDQueryUtil util = new UUIDQueryUtil(m_query, m_folder,
                    commonServices, dbConn);
            ResultVector vect = util.buildListOfUuids();
            return vect;

        } catch (Exception e) {
            // Every failure is logged and rewrapped as a generic retrieval error, including the
            // bad-folder exception thrown just above.
            log.error(e);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_ERROR_RETRIEVING_GENERIC, new Object[] {
                            " objects QueryIdeintifiersCommand.execute ",
                            e });
        } finally {
            // The connection goes back on success and on failure alike.
            Persistent.returnConnection(dbConn);
        }
    }
    
   
    /**
     * Execute the command client side (Not implemented)
     * 
     * @see com.garsaza.transformer.CommandExecutor#execute()
     */
    public Transferable execute() throws TransformerException {
        return null;
    }
    
   

    /**
     * Marshal the command
     * 
     * @see com.garsaza.transformer.Transferable#marshal(com.garsaza.transformer.TRCP)
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        // Order must match unmarshal: query, then folder. The folder is sent through its
        // Transferable form.
        trcp.sendTransferable(m_query);
        trcp.sendTransferable((Transferable) m_folder);
    }

    /**
     * unmarshal the command
     * 
     * @see com.garsaza.transformer.Transferable#unmarshal(com.garsaza.transformer.TRCP,
     *      java.io.File)
     */
    public void unmarshal(TRCP trcp, File tempDir) throws Exception {
        super.unmarshal(trcp, tempDir);
        m_query = (UUIDQuery) trcp.receiveTransferable(tempDir);
        m_folder = (FolderInf) trcp.receiveTransferable(tempDir);
    }

}

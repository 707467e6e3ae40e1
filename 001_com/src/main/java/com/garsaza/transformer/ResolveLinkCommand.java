/*
 * Finds the container that a link container points to by querying the link table over a read-only
 * connection. The referenced container's uuid from the first matching row is loaded through
 * ContainerCache and returned, or null if no row matches. SQL errors are passed to
 * Persistent.handleSQLError and turn into a null result. The identifier is the only state carried
 * by marshal and unmarshal.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ResolveLinkCommand extends RepositoryCommand
                                implements TransformerCommand {


    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "ResolveLinkCommand");


    /**
     * Identifier of the link container; it is bound to the CONTAINER_UUID parameter of the query.
     */
    protected Identifier jobIdentifier;


    public ResolveLinkCommand() {
    }   // constructor



    public ResolveLinkCommand(Identifier jobIdentifier) {
        this.jobIdentifier = jobIdentifier;
    }   // constructor



    /**
     * Looks up the container a link points to.
     * 
     * @return the referenced container, or null if none is found
     */
    public Transferable execute(CommonServices commonServices) throws TransformerException {
        DBConnection dbConn = null;
        DBPreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            dbConn = Persistent.getReadOnlyDBConnection(commonServices);
            
            // Selects the uuid of the container the link refers to, keyed by the link's own uuid.
            stmt = dbConn.createPreparedStatement("SELECT CON_CONTAINER_UUID FROM V8_LINK WHERE "
                    + "CONTAINER_UUID = ?");
            stmt.setIdentifierParameter(1, jobIdentifier);

            rs = stmt.execute();
            // Only the first row is used; any further matching rows are ignored.
            if (rs.next()) {
                return ContainerCache.get(commonServices, rs.getString(1));
            } else {
                return null;
            }
            
        } catch (SQLException ex) {
            // The SQL error is handed to the shared handler, and a null result is returned
            // whenever the handler does not throw.
            Persistent.handleSQLError(dbConn, ex, "execute", log);
            return null;
        } finally
        {
            try {
                if (stmt != null) 
                    stmt.close();
            } catch (SQLException ex) {
                Persistent.handleSQLError(dbConn, ex, "execute", log);
            }
            // Closes the result set and any remaining statements before returning the connection
            // to the pool, in that order, so the pooled connection is handed back with nothing
            // open.
            DBPreparedStatement.close(rs);
            dbConn.closeStatements();
            DBConnectionPool.put(dbConn);
        }
    }   // execute method



    public Transferable execute()
                         throws TransformerException {
        return null;
    }   // execute method



    /**
     * Marshalls the command.
     */
    public void marshal(TRCP trcp)
                 throws Exception {
        super.marshal(trcp);

        trcp.sendTransferable(jobIdentifier);
    }   // marshal method



    /**
     * Unmarshalls the command.
     */
    public void unmarshal(TRCP trcp,
                          File tempDir)
                   throws Exception {
        super.unmarshal(trcp, tempDir);

        this.jobIdentifier = (Identifier) trcp.receiveTransferable(tempDir);
    }   // unmarshal method

}   // ResolveLinkCommand class

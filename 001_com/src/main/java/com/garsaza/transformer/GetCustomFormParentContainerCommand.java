/*
 * Looks up the name of the container that the HTML layout table links to a given container and
 * returns it as a TransString. Only the given container's identifier is stored and marshalled. The
 * query runs wherever execute is called, on a connection taken from the pool.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;

class GetCustomFormParentContainerCommand extends RepositoryCommand
            implements TransformerCommand {
        
    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "GetCustomFormParentContainerCommand");
    private Identifier m_identifier;

    GetCustomFormParentContainerCommand(ControlledContainer container) {
        m_identifier = container.getIdentifier();
    }
    
    GetCustomFormParentContainerCommand() {}

    public Transferable execute(CommonServices cs) throws TransformerException {
        TransString result = null;
        DBConnection con = null;
        DBPreparedStatement stmt = null;
	ResultSet rs = null;
        try {
            con = DBConnectionPool.get(((DBConfig)cs.getConfig()).getLogicalConnection());
	    // Joins this container's layout row to the container whose UUID appears in that row's
	    // PRO_CONTAINER_UUID column.
	    stmt = con.createPreparedStatement("SELECT A.NAME FROM V8_CONTAINER A, V8_HTML_LAYOUT B WHERE B.CONTAINER_UUID = ? AND B.PRO_CONTAINER_UUID = A.CONTAINER_UUID");
	    stmt.setStringParameter(1, m_identifier.toString());
	    rs = stmt.execute();
            // If several rows match, the last one read wins; when no row matches, the result stays
            // null.
            while (rs.next()) {
                result = new TransString(rs.getString(1));
            }
        } catch (SQLException e) {
            // SQL errors go to the shared handler first and are then rethrown with the SQL
            // message.
            Persistent.handleSQLError(con, e, "execute", log);
            throw new TransformerException(e.getMessage());
        } finally {
            if (con != null) {
                // The connection is always committed and returned to the pool, and any failure in
                // either step is ignored.
                try {
                    con.commit();
                } catch (Exception ex) {
                } try {
                    DBConnectionPool.put(con);
                } catch (Exception ex) {
                }
            }
        }
        return result;
    }

    public Transferable execute() throws TransformerException {
    	return null;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Transferable/TRCP implementation
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendTransferable(m_identifier);
    }
    
    public void unmarshal(TRCP trcp, File dataDirectory) throws Exception {
        super.unmarshal(trcp, dataDirectory);
        m_identifier = (Identifier)trcp.receiveTransferable(dataDirectory);
    }

    //////////////////////////////////////////////////////////////////////////
    // debug
    public void print(int indent) {
        super.print(indent);
        printTransferable(indent + 1, m_identifier, "m_identifier");
    }
}

/*
 * Fetches the job definition cycle identifiers stored for one container UUID and returns them as a
 * ResultVector of Identifier objects. Only the container UUID is marshalled, and the query text
 * comes from SQLStatements.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.sql.ResultSet;

/**
 * Retrieves the job definition cycle UUIDs of a container.
 */
public class GetJobDefCycleUUIDs extends RepositoryCommand {
    public String m_containerUUID;            // UUID of the container whose cycles are fetched

    GetJobDefCycleUUIDs() {
    }

    public GetJobDefCycleUUIDs(String containerUUID) {
        m_containerUUID = containerUUID;
    }

    public Transferable execute() throws TransformerException {
        return null;
    }

    public Transferable execute(CommonServices commonServices)
            throws TransformerException {
        // A null or empty UUID returns null instead of an empty vector.
        if (m_containerUUID == null || m_containerUUID.length() <= 0)
            return null;

        ResultVector v = new ResultVector();
        DBConnection con = null;

        try {
            con = Persistent.getDBConnection(commonServices);
            DBPreparedStatement ps = con.createPreparedStatement(SQLStatements.m_FETCH_JOB_DEF_CYCLE_UUIDS);
            ps.setStringParameter(1, m_containerUUID);
            ResultSet rs = ps.execute();

            // Each row's first column becomes an Identifier; a null result set gives an empty
            // vector.
            while (rs != null && rs.next())
                v.addElement(Identifier.createIdentifier(rs.getString(1)));

            DBPreparedStatement.close(rs);
            ps.close();

        } catch (Exception e) {
            // Errors are logged, not thrown, so the caller gets whatever rows were read before the
            // failure, possibly none.
            commonServices.log(e);
        } finally {
            // The connection is returned whether or not the query succeeded.
            Persistent.returnConnection(con);
        }

        return v;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Transferable/TRCP implementation
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendString(m_containerUUID);
    }

    public void unmarshal(TRCP trcp, File dataDirectory) throws Exception {
        super.unmarshal(trcp, dataDirectory);
        m_containerUUID = trcp.receiveString();
    }

    //////////////////////////////////////////////////////////////////////////
    // debug
    public void print(int indent) {
        super.print(indent);
        printLine(indent, "Container UUID: ", m_containerUUID);
    }
}

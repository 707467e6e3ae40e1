/*
 * Counts the stored versions of one OID through the trans.NumberVersions prepared query.
 * getVersionCount binds the OID as the query's first parameter and runs it through Storage.get
 * with this object as the row constructor. construct then turns the first column of the row into
 * an Integer, which is unwrapped into the returned int.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Defines the NumberVersions query.
 */
public class NumberVersionsStorage extends Storage implements JDBCConstructor {
    private CommonServices m_comm_services = null;

    /**
     * Fetched lazily on the first getVersionCount call and reused afterwards, so later calls only
     * rebind the parameter.
     */
    QueryPreparedDBOperation m_versionCount = null;
    /**
     * Creates an NumberVersionsStorage object.
     *
     * @param cs A valid CommonServices object.
     */
    NumberVersionsStorage(CommonServices cs) {
        super((DBConfig)cs.getConfig());
        m_comm_services = cs;
    }

    /**
     * Gets the number of versions for the OID.
     *
     * @param rs A valid ResultSet object.
     * @return An integer object;
     */
    public Object construct(ResultSet rs,DBTransaction db) throws SQLException, TransformerException {
        // The count is taken from column 1 of the row. getVersionCount casts the result back to
        // Integer, so this must return an Integer.
        return new Integer(rs.getInt(1));
    }

    /**
     * Gets the number of versions for the OID.
     *
     * @param link_oid The OID in question.
     * @exception TransformerException
     * @return The number of versions.
     */
    public int getVersionCount(String link_oid) throws TransformerException {
        // Runs the count with no caller transaction by passing null through to the two-argument
        // form.
        return getVersionCount(link_oid,null);
    }

    /**
     * Gets the number of versions for the OID.
     *
     * @param link_oid The OID in question.
     * @exception TransformerException
     * @return The number of versions.
     */
    public int getVersionCount(String link_oid, DBTransaction db)
            throws TransformerException {

        // initialize
        int count = 0;

        if (m_versionCount == null) {
            m_versionCount =
                    (QueryPreparedDBOperation)
                    super.getDBOperation("trans.NumberVersions");

        }

        try {
            m_versionCount.setString(1,link_oid);
            count =
                    ((Integer)super.get(m_versionCount,this,db).getResult()).
                    intValue();
        } catch (SQLException e) {
            // The SQL failure is logged through CommonServices and replaced by a
            // DatabaseException, so callers never receive the zero initial count on failure.
            m_comm_services.log(e);
            throw new DatabaseException("ErrorMessages",
                                        ErrorMessages.m_VERSION_QUERY_FAILURE);
        }
        return count;
    }
}

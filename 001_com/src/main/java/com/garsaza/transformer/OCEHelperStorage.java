/*
 * Keeps the OCE-specific database row of one OCE: its default credentials, meta OCE identifier,
 * use-this flag and meta credentials. The constructor fetches the fetch, create and delete
 * prepared operations once. construct maps a fetched row onto the OCE passed in and decrypts both
 * passwords with DES, while insertOCE binds the same fields as parameters 1 to 7 and encrypts both
 * passwords. All encryption and decryption use a key from TThread.getEncryptionPW. updateOCE
 * replaces the row by deleting and then inserting.
 */
package com.garsaza.transformer;

import com.garsaza.des.DES;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stores, retrieves and deletes the OCE specific database settings
 * (default and meta OCE credentials) of an OCE container.
 */
public class OCEHelperStorage extends Storage implements JDBCConstructor {
    private static com.prilenor.one.mgmt.logging.Log log =
        com.prilenor.one.mgmt.logging.Log.getLog(
            SAConfig.REPOSITORY_SERVICE_PKG + "OCEHelperStorage");

    /**
     * Passed to TThread.getEncryptionPW on every encrypt and decrypt call in this class.
     */
    private static final String ENCRIPTION_PASSWORD = "CHANGEME";

    private CommonServices m_cs = null;
    /**
     * The OCE this storage reads into and writes from. construct mutates and returns this same
     * object rather than creating a new one.
     */
    private OCE m_oce = null;
    
    /* column indices in stored queries */
    private static final int m_CONTAINER_UUID    = 1;
    /**
     * Result column positions read by construct. insertOCE binds its parameters with literal
     * numbers in the same order, with the container identifier first.
     */
    private static final int m_DB_USER           = 2;
    private static final int m_DB_PASS           = 3;
    private static final int m_META_OCE_UUID     = 4;
    /**
     * Stored as an integer: insertOCE writes 1 for true and 0 for false, and construct treats only
     * 1 as true, so a stored 2 reads back as false.
     */
    private static final int m_META_OCE_USE_THIS = 5;
    private static final int m_META_OCE_DBUSER   = 6;
    private static final int m_META_OCE_DBPASS   = 7;

    QueryPreparedDBOperation m_fetchOCE= null;
    UpdatePreparedDBOperation m_createOCE = null;
    UpdatePreparedDBOperation m_deleteOCE = null;
    

    /**
     * Creates an OCEHelperStorage object. <p>
     *
     * @param cs A valid CommonServices object.
     * @param oce The OCE whose settings are handled.
     */
    OCEHelperStorage(CommonServices cs, OCE oce) throws TransformerException {
        super((DBConfig)cs.getConfig());
        m_cs = cs;
        m_oce = oce;
        
        m_fetchOCE = (QueryPreparedDBOperation)
            super.getDBOperation(SQLResources.
                                 m_TRANSFORMER_FETCH_OCE_CONTAINER);
        m_createOCE = (UpdatePreparedDBOperation)
            super.getDBOperation(SQLResources.
                                 m_TRANSFORMER_CREATE_OCE_CONTAINER);
        m_deleteOCE = (UpdatePreparedDBOperation)
            super.getDBOperation(SQLResources.
                                 m_TRANSFORMER_DELETE_OCE_CONTAINER);
    }


    /**
     * Populates the oce object with information from the database.
     *
     * @param rs A valid ResultSet object.
     * @param db A valid DBTransaction object.
     * @return The populated OCE.
     * @exception TransformerException
     */

    public Object construct(ResultSet rs,DBTransaction db)
        throws TransformerException {
        String enc_pass = null;
        try {
            m_oce.setDefaultDBUsername(rs.getString(m_DB_USER));
            enc_pass = rs.getString(m_DB_PASS);
            // A null column is passed through as a null password instead of being decrypted.
            if (enc_pass != null) {
                enc_pass = DES.decrypt(enc_pass,
                                       TThread.getEncryptionPW(ENCRIPTION_PASSWORD));
            }
            m_oce.setDefaultDBPassword(enc_pass);
            
            m_oce.setMetaOCE(rs.getString(m_META_OCE_UUID));
            m_oce.setMetaOceUseThis(rs.getInt(m_META_OCE_USE_THIS) == 1);
            m_oce.setMetaOceDBUsername(rs.getString(m_META_OCE_DBUSER));
            enc_pass = rs.getString(m_META_OCE_DBPASS);
            if (enc_pass != null) {
                enc_pass = DES.decrypt(enc_pass,
                                       TThread.getEncryptionPW(ENCRIPTION_PASSWORD));
            }
            m_oce.setMetaOceDBPassword(enc_pass);


        }
        catch(SQLException e) {
            // SQL errors are reported with the transaction's connection and rethrown as a
            // TransformerException, so callers never see the raw SQLException.
            Persistent.handleSQLError(db.getDBConnection(), e, "construct", log);
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_ERROR_RETRIEVING_OCE);
        }
        return m_oce;
    }


    void insertOCE(DBTransaction db) throws TransformerException  {
        String enc_pass = null;
        try {
            
            m_createOCE.setString(1, m_oce.getIdentifier().toString());

            m_createOCE.setString(2, m_oce.getDefaultDBUsername());
            enc_pass = m_oce.getDefaultDBPassword();
            if (enc_pass != null) {
                enc_pass = DES.encrypt(enc_pass,
                                       TThread.getEncryptionPW(ENCRIPTION_PASSWORD));
            }
            m_createOCE.setString(3, enc_pass);

            
            // A missing meta OCE binds a null parameter instead of calling toString on null.
            if (m_oce.getMetaOCE() != null) {
                m_createOCE.setString(4, m_oce.getMetaOCE().toString());
            }
            else {
                m_createOCE.setString(4, null);
            }
            m_createOCE.setInt(5, (m_oce.getMetaOceUseThis() ? 1 : 0));

            m_createOCE.setString(6, m_oce.getMetaOceDBUsername());
            enc_pass = m_oce.getMetaOceDBPassword();
            if (enc_pass != null) {
                enc_pass = DES.encrypt(enc_pass,
                                       TThread.getEncryptionPW(ENCRIPTION_PASSWORD));
            }
            m_createOCE.setString(7, enc_pass);
            
            // Runs in the caller's transaction. No commit happens here, so the caller decides when
            // the row becomes permanent.
            super.update(m_createOCE, db);
        }
        catch(SQLException e) {
            Persistent.handleSQLError(db.getDBConnection(), e, "insertOCE", log);
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_ERROR_STORING_OCE_VERSION);
        }
    }
    
    public OCE getOCE() throws TransformerException {
        try {
            m_fetchOCE.setString(1, m_oce.getIdentifier().toString());
            // Uses this object as the row constructor, so the result is m_oce itself filled by
            // construct. The query does not take a caller transaction.
            return (OCE)super.get(m_fetchOCE, this).getResult();

        }
        catch(SQLException e) {
            logSQLError(null, e, "getOCE", log);
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_ERROR_RETRIEVING_OCE);
        }
    }

    /**
     * Replaces the row by deleting before inserting, with both steps in the caller's transaction.
     */
    void updateOCE(DBTransaction db) throws TransformerException {
        deleteOCE(db);
        insertOCE(db);
    }

    void deleteOCE(DBTransaction db) throws TransformerException {
        try {
            m_deleteOCE.setString(1, m_oce.getIdentifier().toString());
            super.update(m_deleteOCE, db);
        }
        catch(SQLException e) {
            Persistent.handleSQLError(db.getDBConnection(), e, "deleteOCE", log);
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_ERROR_DELETING_OCE);
        }
    }

}

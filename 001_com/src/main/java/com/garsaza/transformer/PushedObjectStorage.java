/*
 * Keeps the database rows that record pushed objects. Four prepared operations are looked up once
 * from SQLResources at construction and serve fetch by uuid, list all, insert and delete. The
 * class is its own JDBCConstructor, so Storage turns each result row into a PushedObject through
 * construct. updatePushedObject is the entry point for a Persistent whose push flag changed: it
 * inserts or deletes the row and then clears the flag. Each SQLException is logged through the
 * shared CommonServices and rethrown as a TransformerException carrying an ErrorMessages key.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class PushedObjectStorage extends Storage implements JDBCConstructor {
    QueryPreparedDBOperation m_fetchOp = null;
    QueryPreparedDBOperation m_listOp = null;
    UpdatePreparedDBOperation m_insertOp = null;
    UpdatePreparedDBOperation m_deleteOp = null;
    private CommonServices m_cs = null;
    
    /**
     * These are 1-based JDBC column positions, so the fetch and list queries must select object
     * uuid, pushed-by uuid and pushed date in this order for construct to read them correctly.
     */
    private static final int m_OBJECT_UUID = 1;
    private static final int m_PUSHEDBY_UUID = 2;
    private static final int m_PUSHED_DATE = 3;

    PushedObjectStorage(CommonServices cs) throws TransformerException {
        super((DBConfig)cs.getConfig());
        m_cs = cs;
        m_fetchOp = (QueryPreparedDBOperation)
            super.getDBOperation(SQLResources.m_TRANSFORMER_FETCH_PUSHED_OBJECT);
        m_listOp = (QueryPreparedDBOperation)
            super.getDBOperation(SQLResources.m_TRANSFORMER_LIST_PUSHED_OBJECTS);
        m_insertOp = (UpdatePreparedDBOperation)
            super.getDBOperation(SQLResources.m_TRANSFORMER_INSERT_PUSHED_OBJECT);
        m_deleteOp = (UpdatePreparedDBOperation)
            super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_PUSHED_OBJECT);
    }

    /**
     * Called by Storage once per row with the cursor already positioned; it reads by column
     * position and copies the SQL timestamp's millisecond time into a java.util.Date.
     */
    public Object construct (ResultSet rs, DBTransaction trans) throws TransformerException {
        PushedObject pushedObject = null;
        try {
            pushedObject = new PushedObject();
            pushedObject.setObjectUuid(rs.getString(m_OBJECT_UUID));
            pushedObject.setPushedBy(rs.getString(m_PUSHEDBY_UUID));
            pushedObject.setPushedDate(new Date(rs.getTimestamp(m_PUSHED_DATE).getTime()));
        } catch (SQLException e) {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_ERROR_FETCH_PUSHED_OBJECT);
        }
        return pushedObject;
    }

    /**
     * Parameters 1 to 3 bind the object uuid, the uuid of the current user from CommonServices as
     * the pusher, and the current time as the push date; the update runs under the caller's
     * transaction trans.
     */
    void insertPushedObject(String obj_uuid, DBTransaction trans) throws TransformerException {
        try {
            m_insertOp.setString(1, obj_uuid);
            String pushed_by = m_cs.getUser().getUuid().toString();
            m_insertOp.setString(2, pushed_by);
            Date date = new Date();
            m_insertOp.setTimestamp(3, date);
            super.update(m_insertOp, trans);
        } catch (SQLException e) {
            m_cs.log(e);
            throw new TransformerException(
                                           "ErrorMessages",
                                           ErrorMessages.m_ERROR_INSERT_PUSHED_OBJECT);
        }
    }    
    
    /**
     * Returns at once when the push state is unchanged. With the change flag true and isPushed
     * false the row is deleted; with both true it is inserted. In both cases the flag is reset
     * only after the database call returns, so a failure leaves it set.
     */
    public void updatePushedObject(com.garsaza.transformer.Persistent obj, DBTransaction trans) throws TransformerException {
        try {
            boolean isPushed = obj.isPushed();
            boolean pubchange = obj.isPushChanged();
            if (!pubchange)     // push state unchanged.
                return;

            if ((true == pubchange) && (false == isPushed)) {
                // if no longer pushed, remove from db.
                deletePushedObject(obj.getUuid().toString(), trans);
                obj.setPushChanged(false);
            }
            else if ((true == pubchange) && (true == isPushed)) {
                // if newly pushed, insert in the db.
                insertPushedObject(obj.getUuid().toString(), trans);
                obj.setPushChanged(false);
            }
        } catch (TransformerException e) {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_ERROR_UPDATE_PUSHED_OBJECT);
        }
    }

    /**
     * A null uuid is rejected before the shared fetch operation is touched; otherwise parameter 1
     * is bound and Storage.get's result is cast to PushedObject, which construct builds.
     */
    PushedObject getPushedObject(String obj_uuid, DBTransaction trans) throws TransformerException {
        PushedObject pushedObject = null;
        
        if (obj_uuid == null) {
            m_cs.logDebug(" Null object id for pushed object");
            throw new TransformerException(
                                           "ErrorMessages",
                                           ErrorMessages.m_ERROR_FETCH_PUSHED_OBJECT);
        }
        try {
            m_fetchOp.setString(1, obj_uuid);
            pushedObject = (PushedObject) super.get(m_fetchOp, this).getResult();
        } catch (SQLException e) {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_ERROR_FETCH_PUSHED_OBJECT);
        }
        return pushedObject;
    }

    /**
     * Unlike the other methods this takes no DBTransaction and passes none to fetch.
     */
    Vector listPushedObjects() throws TransformerException {
        Vector objects = null;
        try {
            objects = super.fetch(m_listOp, this, -1).getResult();
        } catch (SQLException e) {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_ERROR_LIST_PUSHED_OBJECTS);
        }
        return objects;
    }

    /**
     * The object uuid is the only bound parameter, and the delete runs under the caller's
     * transaction.
     */
    void deletePushedObject(String obj_uuid, DBTransaction trans) throws TransformerException {
        try {
            m_deleteOp.setString(1, obj_uuid);
            super.update (m_deleteOp, trans);
        } catch (SQLException e) {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages",
                                           ErrorMessages.m_ERROR_DELETE_PUSHED_OBJECT);
        }
    }
}

package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

/**
 *  This class is responsible for handling the database operations for an ExternalLink
 * in the transformer model. This class will be used by ExternalLink to handle
 * creation and retrieval of ExternalLink objects to and from the database.
 */
class ExternalLinkStorage extends Storage implements JDBCConstructor {

    /**
     * The common services in use
     */
    private CommonServices m_cs;

    /**
     * Prepared statement used to create a ExternalLink in the database.
     */
    private UpdatePreparedDBOperation m_create = null;

    /**
     * Prepared statement used to update a ExternalLink in the database.
     */
    private UpdatePreparedDBOperation m_update = null;

    /**
     * Prepared statement used to query a ExternalLink by uuid.
     */
    private QueryPreparedDBOperation m_query = null;

    /**
     * The constructor
     * 
     * @param cs
     *            The common services in use.
     */
    ExternalLinkStorage(CommonServices cs) {
        super((DBConfig) cs.getConfig());
        m_cs = cs;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.garsaza.transformer.storage.JDBCConstructor#construct(java.sql.ResultSet)
     */
    public Object construct(ResultSet rs, DBTransaction txn) throws SQLException,
            TransformerException {
        // The result set columns are read strictly by position, 1 to 27, so this must follow the
        // column order of the query.
        Object obj = null;
        try {
            Identifier id = new Identifier(rs.getString(1));
            MetaType mt = MetaType.get(m_cs, new Identifier(rs.getString(2)));
            String name = rs.getString(3);
            Date created = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(4));
            Date expiration = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(5));
            String desc = rs.getString(6);
            String className = rs.getString(7);
            boolean browsable = StorageUtil.intToboolean(rs.getInt(8));
            Identifier parentid = new Identifier(rs.getString(9));
            boolean autodestruct = StorageUtil.intToboolean(rs.getInt(10));
            boolean linkedFlag = StorageUtil.intToboolean(rs.getInt(11));
            boolean deletedFlag = StorageUtil.intToboolean(rs.getInt(12));
            // Columns 13 and 17 are read and discarded.
            rs.getString(13);
            boolean userAttributeFlag = StorageUtil.intToboolean(rs.getInt(14));
            MiniUser owner = new MiniUser(rs.getString(15));
            Group position = new Group(rs.getString(16));
            rs.getInt(17);
            boolean inline = StorageUtil.intToboolean(rs.getInt(18));
            Date lastModified = SQLStatement.convertTimestampToUtilDate(rs.getTimestamp(19));
            boolean hasKeywords = StorageUtil.intToboolean(rs.getInt(20));

            String url = rs.getString(21);
            boolean externalWindow = StorageUtil.intToboolean(rs.getInt(22));
            boolean fullWindow = StorageUtil.intToboolean(rs.getInt(23));
            
            String iconUUID = rs.getString(24);
            int iconVersionNumber = rs.getInt(25);
            int iconHeight = rs.getInt(26);
            int iconWidth = rs.getInt(27);

            // When the row says there are no keywords, an empty Keywords is used, so the link
            // never gets null keywords.
            Keywords k = null;
            if (hasKeywords) {
                KeywordStorage keystore = new KeywordStorage(m_cs);
                k = keystore.get(id, txn);
            } else {
                k = new Keywords();
            }

            ExternalLink lnk = new ExternalLink(id, name, desc, position, created, lastModified,
                expiration, owner.toString(), mt, parentid, 
                browsable, autodestruct, linkedFlag, 
                ContainerType.getContainerTypeByClassname(className), k, url);

            // The inline, deleted and user attribute values are applied after construction because
            // the constructor does not take them.
            lnk.setInlined(inline);
            lnk.setDeleted(deletedFlag);
            if (userAttributeFlag) {
                lnk.setUserAttribute(new UserAttributeStorage(m_cs).get(id, txn));
            }

            PushedObjectStorage pobs = new PushedObjectStorage(m_cs);
            // A pushed-object record marks the link as pushed with no pending push change.
            if (pobs.getPushedObject(id.toString(), txn) != null) {
                lnk.setPushed(true);
                lnk.setPushChanged(false);
            }

            lnk.setExternalWindow(externalWindow);
            lnk.setFullWindow(fullWindow);
            
            // Goes through setIcon, so an empty UUID in the row is loaded as null.
            lnk.setIcon(iconUUID, iconVersionNumber, iconHeight, iconWidth);
            
            obj = lnk;
        } catch (SQLException e) {
            m_cs.log(e);
            // SQL failures are logged and then rethrown as a generic retrieval error.
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_GENERIC,
                new String[] { "ExternalLink" });
        }
        return obj;
    }

    /**
     * This method alters the information about an existing ExternalLink which is in the
     * datastore.
     * 
     * @param t -
     *            an already started transaction to use
     * @param external -
     *            The ExternalLink to be used for this operation.
     */
    void modify(DBTransaction t, ExternalLink external) throws TransformerException {
        boolean done_internally = false;

        // A null transaction makes this method own the transaction. It then commits, rolls back
        // and returns it. A caller's transaction is left for the caller to finish.
        if (t == null) {
            t = super.getTransaction(false);
            done_internally = true;
        }

        try {
            Identifier extId = external.getIdentifier();

            // The prepared operation is created on first use and reused only by this storage
            // instance.
            if (m_update == null) {
                m_update = (UpdatePreparedDBOperation) super
                        .getDBOperation("transformer.UpdateExternalLink");
            }

            m_update.setString(1, external.getURL());
            m_update.setInt(2, StorageUtil.booleanToint(external.getExternalWindow()));
            m_update.setInt(3, StorageUtil.booleanToint(external.getFullWindow()));
            String uuid = external.getIconUUID();
            m_update.setString(4, uuid);
            m_update.setInt(5, external.getIconVersionNumber());
            m_update.setInt(6, external.getIconHeight());
            m_update.setInt(7, external.getIconWidth());
            // Parameter 8 is the link identifier. Parameters 1 to 7 are the values being written.
            m_update.setString(8, extId.toString());
            super.update(m_update, t);

            Keywords k = external.getKeywords();
            KeywordStorage ks = new KeywordStorage(m_cs);
            // Called even for empty keywords, so stored keywords are replaced by an empty set.
            ks.modify(t, extId, k); // empty or non-null keywords

            ContainerStorage cs = new ContainerStorage(m_cs);
            // The flag is only ever set to true here, never back to false, before the container
            // row is updated.
            if (k != null && !k.isEmpty()) {
                cs.setHasKeywords(true);
            }

            cs.updateContainer(t, external);

            if (done_internally) {
                t.commit();
            }
        } catch (SQLException e) {
            m_cs.log(e);
            try {
                if (done_internally) {
                    // Only a transaction opened here is rolled back. A failure during rollback is
                    // logged so that the DatabaseException is still thrown.
                    t.rollback();
                }
            } catch (SQLException e2) {
                m_cs.log(e2);
            }
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_UPDATING_GENERIC,
                new String[] { "ExternalLink" });
        } finally {
            if (done_internally) {
                super.returnTransaction(t);
            }
        }
    }

    /**
     * A query that is very specific. This query does not return a Vector of ExternalLink
     * objects, it returns an unique ExternalLink uniquely identified by its UUID.
     * 
     * @param uuid
     *            The UUID in <code>String</code> format.
     */
    ExternalLink get(String uuid) throws TransformerException {
        ExternalLink external = null;
        if (m_query == null) {
            m_query = (QueryPreparedDBOperation) super
                    .getDBOperation("transformer.ExternalLinkQuery");
        }

        try {
            m_query.setString(1, uuid); // the uuid
            external = (ExternalLink) super.get(m_query, this).getResult();
        } catch (SQLException e) {
            m_cs.log(e);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_GENERIC,
                new String[] { "ExternalLink" });
        }
        return external;
    }

    /**
     * This method inserts an ExternalLink, which is assumed to have already been
     * validated, into the datastore.
     * 
     * Note: We don't check for uniqueness constraints since we already know this UUID has
     * not been used before; we generate it dynamically.
     * 
     * @param t
     *            - an already started transaction to use
     * @param external
     *            - the ExternalLink to be stored in the Datastore.
     * @exception TransformerException
     * @return the ExternalLink with updated unique id
     */
    public ExternalLink create(DBTransaction t, ExternalLink external) throws TransformerException {
        boolean done_internally = false;
        boolean registration_done = false;
        if (t == null) {
            t = super.getTransaction(false);
            done_internally = true;
        }

        try {
            Keywords k = external.getKeywords();
            boolean keywordsFotExternalLink = false;

            ContainerStorage cs = new ContainerStorage(m_cs);
            // The keywords flag is set on this ContainerStorage before createContainer, the call
            // that produces the new identifier.
            if (k != null && !k.isEmpty()) {
                cs.setHasKeywords(true);
                keywordsFotExternalLink = true;
            }

            // This identifier is the key for both the link row and its keywords, so the container
            // row must be created first.
            Identifier extId = cs.createContainer(t, external);

            if (m_create == null) {
                m_create = (UpdatePreparedDBOperation) super
                        .getDBOperation("transformer.CreateExternalLink");
            }

            m_create.setString(1, extId.toString());
            m_create.setString(2, external.getURL());
            m_create.setInt(3, StorageUtil.booleanToint(external.getExternalWindow()));
            m_create.setInt(4, StorageUtil.booleanToint(external.getFullWindow()));
            m_create.setString(5, external.getIconUUID());
            m_create.setInt(6, external.getIconVersionNumber());
            m_create.setInt(7, external.getIconHeight());
            m_create.setInt(8, external.getIconWidth());            

            super.update(m_create, t);

            // Keyword rows are written only when there are keywords, which matches the flag set
            // above.
            if (keywordsFotExternalLink) {
                KeywordStorage ks = new KeywordStorage(m_cs);
                ks.create(t, extId, k);
            }

            // Registration runs after all inserts but before commit. A later SQLException, such as
            // a failed commit, is undone through registration_done.
            ControlledContainer.registerWithAuthorizationService(external, m_cs);
            registration_done = true;
            if (done_internally) {
                t.commit();
            }
            return external;
        } catch (SQLException e) {
            // Only a registration that actually happened is undone, so a failed insert never
            // triggers an unregister.
            if (registration_done) {
                ControlledContainer.unregisterFromAuthorizationService(external, m_cs);
            }
            m_cs.log(e);
            try {
                if (done_internally) {
                    t.rollback();
                }
            } catch (SQLException e2) {
                m_cs.log(e2);
            }
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_CREATING_GENERIC,
                new String[] { "ExternalLink" });

        } finally {
            if (done_internally) {
                super.returnTransaction(t);
            }
        }
    }

    /**
     * This method deletes an ExternalLink from the database.
     * 
     * @param t
     *            (com.garsaza.transformer.storage.DBTransaction)
     * @param external
     *            (com.garsaza.transformer.ExternalLink)
     */
    synchronized void delete(DBTransaction t, ExternalLink external) throws TransformerException {
        boolean done_internally = false;
        if (t == null) {
            t = super.getTransaction(false);
            done_internally = true;
        }

        UpdateDBOperation stmt;
        String uuid = external.getIdentifier().toString();

        try {
            // This statement is fetched on every call rather than cached in a field.
            stmt = (UpdateDBOperation) super.getDBOperation("transformer.DeleteExternalLink");
            stmt.setString(1, uuid);
            // The link row is deleted first, then the keywords, then the container row.
            super.update(stmt, t);

            KeywordStorage ks = new KeywordStorage(m_cs);
            ks.delete(t, new Identifier(uuid));

            ContainerStorage cs = new ContainerStorage(m_cs);
            cs.deleteContainer(t, new Identifier(uuid));

            if (done_internally) {
                t.commit();
            }
        } catch (SQLException e) {
            m_cs.log(e);
            try {
                if (done_internally) {
                    t.rollback();
                }
            } catch (SQLException e2) {
                m_cs.log(e2);
            }
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETE_GENERIC,
                new String[] { "ExternalLink" });
        } finally {
            if (done_internally) {
                super.returnTransaction(t);
            }
        }
        // Reached only when no exception was thrown. When this method owns the transaction,
        // unregistering happens after the commit.
        if (done_internally) {
            ControlledContainer.unregisterFromAuthorizationService(external, m_cs);
        } else { // caller's transaction is still open, so pass its connection
            ControlledContainer.unregisterFromAuthorizationService(external, m_cs, t
                    .getDBConnection());
        }
    }
}

/*
 * Reads and writes the match candidate table through named database operations from the Storage
 * superclass. createMatchCandidateEntries turns publish log entries into insert rows in one batch,
 * adding rows for the links of a changed container found through the repository. getMatchCandidate
 * hands out stored rows one at a time from an in-memory cache of up to 1000 rows per query, and
 * deleteMatchCandidate removes a row by identifier. construct is the row mapper the fetch uses to
 * turn each result row into a MatchCandidate.
 */
package com.garsaza.transformer.subscription;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.ListLinksCommand;
import com.garsaza.transformer.PublishLogEntry;
import com.garsaza.transformer.RepositoryInstance;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchUpdateDBOperation;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.FetchResult;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

/**
 * 
 * This class provides access to the match candidates table in a database
 */
class MatchCandidateStorage extends Storage implements JDBCConstructor {
    private CommonServices m_cs;

    private DBConfig m_db_config;

    /**
     * Repository instance that the link listing command is submitted to; it is read once from the
     * configuration at construction.
     */
    private RepositoryInstance ri;

    /**
     * A single link listing command, reused for every container by calling refresh with the
     * container identifier before each submit.
     */
    private ListLinksCommand cmd;

    private static final int MAX_MATCH_CANDIDATES = 1000;
    /**
     * Cache of fetched candidates shared by calls to getMatchCandidate. It is taken from the end
     * and refilled only when empty, which is why that method is synchronized.
     */
    private Vector m_currentMatchCandidates = new Vector();

    /**
     * Descriptions longer than this are cut to their first 250 characters before insert.
     */
    private static final int MAX_DESCRIPTION = 250;
 
    protected MatchCandidateStorage(CommonServices cs) {
        super((DBConfig) cs.getConfig());
        m_cs = cs;
        m_db_config = (DBConfig) cs.getConfig();
        ri = m_cs.getConfig().getRepositoryInstance();
        cmd = new ListLinksCommand("bogus");
    }

    /**
     * Construct a match candidate from the current row
     * 
     * @param rs
     *            the result set
     * @param dbt
     *            transaction
     * @return the match candidate
     * @throws SQLException
     *             if an error occurs
     * @throws TransformerException
     *             if an error occurs
     */
    public Object construct(ResultSet rs, DBTransaction dbt) throws SQLException,
            TransformerException {
        // Columns are read by position, so i must advance in the same order as the query's select
        // list: candidate identifier, container identifier, name, parent folder, event, class
        // name, creation time, read, hidden, description, version, exception flag, rating, user
        // name.
        int i = 1;
        Identifier match_candidate_uuid  = new Identifier(rs.getString(i++));
        Identifier cont_uuid = new Identifier(rs.getString(i++));
        String cont_name = rs.getString(i++);
        Identifier parent_folder_uuid = new Identifier(rs.getString(i++));
        int event = rs.getInt(i++);
        String classname = rs.getString(i++);
        // The SQL timestamp becomes a plain Date holding the same millisecond value.
        Timestamp creation_date = rs.getTimestamp(i++);
        Date d = new Date(creation_date.getTime());
        boolean read = intToboolean(rs.getInt(i++));
        // Reading this column also moves i on to the description column that follows.
        boolean is_hidden = intToboolean(rs.getInt(i++));
        String description = rs.getString(i++);
        MatchCandidate mc = new MatchCandidate(cont_uuid,cont_name,parent_folder_uuid,
                event,classname,d,read);
        // The row's own identifier becomes the object's identifier, which deleteMatchCandidate
        // later uses to find the row.
        mc.setIdentifier(match_candidate_uuid);
        mc.setContainerVersionNumber(rs.getInt(i++));
        mc.setHasException(intToboolean(rs.getInt(i++)));
        mc.setPublisherRating(rs.getInt(i++));
        mc.setDescription(description);
        mc.setUsername(rs.getString(i++));
        return mc;
    }

    /**
     * Builds one insert per publish log entry. Parameters 1 to 14 follow the column order
     * construct reads, and every new row starts with read and hidden set to 0. All inserts run in
     * one batch at the end, so a failing link lookup throws before any row is written. An
     * SQLException from the batch becomes a TransformerException with the invalid publish log
     * message. Example: three entries, one of them an event 1 change to a non-folder, non-link
     * container with two links, yield 3 + 2 = 5 batched inserts.
     */
    protected void createMatchCandidateEntries(ResultVector rv) throws TransformerException {
        UpdateDBOperation insert_match_dbo = null;
        // The same operation object is filled again for every row; each filled state is wrapped in
        // a BatchUpdateDBOperation before its parameters are overwritten.
        insert_match_dbo = (UpdateDBOperation) super
                .getDBOperation("subs.CreateMatchCandidateEntry");
        
        
        BatchDBOperationSet bdbos = new BatchDBOperationSet();
        ResultVector RV = null;
        for (int i=0; i<rv.size(); i=i+1) {
            PublishLogEntry pub_entry = (PublishLogEntry)rv.elementAt(i);
            Identifier match_candidate_UUID = pub_entry.getIdentifier();
            String description = pub_entry.getDescription();
            // A null description passes through unchanged; a 300 character description keeps
            // characters 0 to 249.
            if (description != null && description.length() > MAX_DESCRIPTION) {
                description = description.substring(0,MAX_DESCRIPTION);
            }
            insert_match_dbo.setString(1, match_candidate_UUID.toString());
            insert_match_dbo.setString(2, pub_entry.getContainerUUID());
            insert_match_dbo.setString(3, pub_entry.getContainerName());
            insert_match_dbo.setString(4, pub_entry.getParentFolderUUID());
            insert_match_dbo.setInt(5, pub_entry.getEvent());
            insert_match_dbo.setString(6, pub_entry.getClassname());
            insert_match_dbo.setTimestamp(7, pub_entry.getCreationDate());
            insert_match_dbo.setInt(8, booleanToint(false));
            insert_match_dbo.setInt(9, booleanToint(false));
            insert_match_dbo.setString(10, description);
            insert_match_dbo.setInt(11, pub_entry.getContainerVersionNumber());
            insert_match_dbo.setInt(12, booleanToint(pub_entry.getHasException()));
            insert_match_dbo.setInt(13, pub_entry.getPublisherRating());
            insert_match_dbo.setString(14, pub_entry.getUsername());
            BatchUpdateDBOperation bu_dbo = new BatchUpdateDBOperation(insert_match_dbo);
            bdbos.addBatchDBOperation(bu_dbo);
            // for event 1 on anything but a folder or link, also add entries for the links to the container
            if (!(pub_entry.getEvent() != 1 || "com.garsaza.transformer.Folder".equals(pub_entry.getClassname()) || "com.garsaza.transformer.Link".equals(pub_entry.getClassname()))) {
                // refresh points the shared command at this container before it is submitted to
                // the repository instance.
                cmd.refresh(pub_entry.getContainerUUID());
                RV = (ResultVector) m_cs.submit(cmd, ri);
                for (int j = 0; j<RV.size(); j = j+1) {
                    ControlledContainer cc = (ControlledContainer)RV.elementAt(j);
                    // Each linked container gets its own row with a newly generated identifier and
                    // its own identifier, name, parent folder and class name. Event, time,
                    // description, version, exception flag, rating and user are copied from the
                    // publish log entry.
                    insert_match_dbo.setString(1, m_cs.generateIdentifier().toString());
                    insert_match_dbo.setString(2, cc.getIdentifier().toString());
                    insert_match_dbo.setString(3, cc.getName());
                    insert_match_dbo.setString(4, cc.getParentFolder().toString());
                    insert_match_dbo.setInt(5, pub_entry.getEvent());
                    insert_match_dbo.setString(6, cc.getContainerType().getClassname());
                    insert_match_dbo.setTimestamp(7, pub_entry.getCreationDate());
                    insert_match_dbo.setInt(8, booleanToint(false));
                    insert_match_dbo.setInt(9, booleanToint(false));
                    insert_match_dbo.setString(10, description);
                    insert_match_dbo.setInt(11, pub_entry.getContainerVersionNumber());
                    insert_match_dbo.setInt(12, booleanToint(pub_entry.getHasException()));
                    insert_match_dbo.setInt(13, pub_entry.getPublisherRating());
                    insert_match_dbo.setString(14, pub_entry.getUsername());
                    bu_dbo = new BatchUpdateDBOperation(insert_match_dbo);
                    bdbos.addBatchDBOperation(bu_dbo);
                }
            }
        }
        try {
            super.batch(bdbos);
        } catch (SQLException e) {
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_INVALID_PUB_LOG);
        }
    }
    
    /**
     * Returns the next candidate, or null when the table yields none. When the cache is empty it
     * fetches up to MAX_MATCH_CANDIDATES rows mapped by construct and then takes the last element.
     * Example: a fetch of 3 rows returns the third, second and first row on successive calls, and
     * the fourth call queries again. Only the cache loses the returned candidate; its table row
     * stays until deleteMatchCandidate is called.
     */
    protected synchronized MatchCandidate getMatchCandidate() throws TransformerException {
        MatchCandidate match_candidate = null;
        Vector vec = null;
        QueryDBOperation qdbo = (QueryDBOperation) super
                .getDBOperation("subs.GetMatchCandidate");
        BatchDBOperationSet bdbos = new BatchDBOperationSet();
        FetchResult RV = null;
        try {
            if (m_currentMatchCandidates.size() == 0) {
                RV = super.fetch(qdbo, this, MAX_MATCH_CANDIDATES);
                vec = RV.getResult();
                // A null result leaves the old, empty cache in place, so the method returns null.
                if (vec != null) {
                    m_currentMatchCandidates = vec;
                }
            }
            int size = m_currentMatchCandidates.size();
            if (size > 0) {
                match_candidate = (MatchCandidate) m_currentMatchCandidates.lastElement();
                m_currentMatchCandidates.removeElementAt(size - 1);
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            m_cs.log(sqle);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_DATABASE);
        } catch (TransformerException e) {
            e.printStackTrace();
        }
        
        return match_candidate;
        
    }
    
    /**
     * A null candidate does nothing; otherwise the row with the candidate's identifier is deleted.
     * SQL errors are logged and become a database TransformerException, and a TransformerException
     * is printed and rethrown as is.
     */
    protected void deleteMatchCandidate(MatchCandidate match_candidate) throws TransformerException {
        UpdateDBOperation updb = null;
        updb = (UpdateDBOperation)super.getDBOperation("subs.DeleteMatchCandidate");
        
        try {
            if (match_candidate != null) {
                Identifier mc_uuid = match_candidate.getIdentifier();
                updb.setString(1, mc_uuid.toString());
                super.update(updb);
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
            m_cs.log(sqle);
            throw new TransformerException("ErrorMessages",
                    ErrorMessages.m_DATABASE);
        } catch (TransformerException e) {
            e.printStackTrace();
            throw e;
        }
        
        
    }

    
    
    /**
     * Any nonzero value maps to true and zero to false; for example, 2 gives true.
     */
    private boolean intToboolean(int value) {
        boolean ret_val;
        
        if (value == 0) {
            ret_val = false;
            
        } else {
            ret_val = true;
        }
        return ret_val;
    }
    
    /**
     * Writes flags as 1 or 0, which intToboolean reads back.
     */
    private int booleanToint(boolean value) {
        int ret_val;
        
        if (value) {
            ret_val = 1;
            
        } else {
            ret_val = 0;
        }
        return ret_val;
    }
 }

/*
 * Maintains V8_FOLDER_TREE as an ancestor table, where each folder has one row per ancestor plus a
 * row naming itself. addFolder walks the parent chain through getParentOfAncestor and inserts
 * those rows, and removeFolder deletes every row whose FOLDER_UUID is the folder. moveFolder
 * records the folder's current ancestors and descendants, deletes their links, inserts the
 * folder's new chain, then joins each descendant to each new ancestor. rebuildTree and the static
 * initTree instead read every folder's parent from V8_CONTAINER into a map and regenerate all rows
 * from it. The steps pass data through the m_ancestors, m_descendants, m_hashtable and m_rootUUID
 * fields, so their call order matters.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.SQLStatements;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Contains code that creates entries in the V8_FOLDER_TREE table.
 */
public class FolderTree {

    /**
     * Used as the class name in SQL error messages.
     */
    private static final String className = classForName("com.garsaza.transformer.FolderTree").getName();
    /**
     * Each row pairs a folder (FOLDER_UUID) with one of its ancestors or itself (ANCESTOR_UUID);
     * the insert and the pair delete both bind the descendant first and the ancestor second.
     */
    private static final String INSERT_TREE_ROW = "INSERT INTO V8_FOLDER_TREE (FOLDER_UUID, ANCESTOR_UUID) VALUES (?, ?)";
    private static final String DELETE_TREE_ROW = "DELETE FROM V8_FOLDER_TREE WHERE FOLDER_UUID = ? AND ANCESTOR_UUID = ?";
    private static final String DELETE_FOLDER_FROM_TREE = "DELETE FROM V8_FOLDER_TREE WHERE FOLDER_UUID = ?";
    private static final String SELECT_ANCESTORS_OF_FOLDER = "SELECT ANCESTOR_UUID FROM V8_FOLDER_TREE WHERE FOLDER_UUID = ?";
    private static final String SELECT_DESCENDANTS_OF_FOLDER = "SELECT FOLDER_UUID FROM V8_FOLDER_TREE WHERE ANCESTOR_UUID = ?";
    private static final String REBUILD_DELETE = "DELETE FROM V8_FOLDER_TREE";
    private static final String REBUILD_SELECT = "SELECT CONTAINER_UUID, PARENT_FOLDER_UUID FROM V8_CONTAINER WHERE CLASSNAME = 'com.garsaza.transformer.Folder'";

    private CommonServices m_cs;

    /**
     * Maps a folder UUID to its parent UUID for every folder row with a non-null parent;
     * buildHashtable fills it and buildTree walks it.
     */
    private Hashtable m_hashtable;
    /**
     * Folder whose parent is NULL; if several rows have a NULL parent, the last one read is kept.
     */
    private String m_rootUUID;

    /**
     * Descendants and ancestors of the folder being moved, with the folder itself left out;
     * connectDescendantsToAncestors reads both once the earlier moveFolder steps have set them.
     */
    private Vector m_descendants;
    private Vector m_ancestors;

    /**
     * Used by initTree, which needs no CommonServices.
     */
    FolderTree() {}

    public FolderTree(CommonServices cs) {
        m_cs = cs;  
    }

    /**
     * A SQLException from the inserts is wrapped in a TransformerException carrying the
     * ERROR_IN_SQL message, this class name and the method name.
     */
    public void addFolder(String folderUUID, String parentFolderUUID, DBConnection dbConn) throws TransformerException {
        try {
            insertEntries(folderUUID, parentFolderUUID, dbConn);
        } catch (SQLException e) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                            new Object[]{className, "addFolder", e.getMessage(), ""});
        }
    }

    /**
     * Deletes only the rows where the folder is the descendant, its self row included; rows in
     * which other folders list it as an ancestor stay.
     */
    public void removeFolder(String folderUUID, DBConnection dbConn) throws TransformerException {
        DBPreparedStatement stmt = null;
       
        try {
            try {
                stmt = dbConn.createPreparedStatement(DELETE_FOLDER_FROM_TREE);
                stmt.setStringParameter(1, folderUUID);
                stmt.executeUpdate();
            } finally {
                if (stmt != null)
                    stmt.close();
            }
        } catch (SQLException e) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL,
                                            new Object[]{className, "removeFolder", e.getMessage(), ""});
        }
    }

    public void moveFolder(String folderUUID, String parentFolderUUID, DBConnection dbConn) throws TransformerException {
        try {
            // Must run first, because it reads the old ancestors and descendants before their rows
            // are deleted.
            disconnectDescendantsFromAncestors(folderUUID, dbConn);
            // Replaces m_ancestors with the new parent chain, so the next step links descendants
            // to the new ancestors, not the old ones.
            insertEntries(folderUUID, parentFolderUUID, dbConn);
            // Descendants keep their row naming the moved folder, since only rows with the folder
            // as descendant were removed; they now need rows for the new ancestors only.
            connectDescendantsToAncestors(folderUUID, dbConn);
        } catch (SQLException e) {
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL, 
                                            new Object[]{className, "moveFolder", e.getMessage(), ""});
        } 
    }

    public void rebuildTree(DBConnection dbConn) throws TransformerException {
        try {
            clearTreeTable(dbConn);
            // The delete is committed on its own before any rows are rebuilt.
            dbConn.commit();

            buildHashtable(dbConn);
            buildTree(dbConn);

            // Commits whatever inserts remain after buildTree's last commit at a multiple of 100.
            dbConn.commit();
        } catch (SQLException e) {    
            throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_IN_SQL, 
                                           new Object[]{className, "rebuildTree", e.getMessage(), ""});
        } 
    }

    /**
     * Example: folder F with parent P, where P's parent is R and R has no parent, gives the rows
     * (F,F), (F,P), (F,R) and leaves m_ancestors as [P, R].
     */
    private void insertEntries(String folderUUID, String parentFolderUUID, DBConnection dbConn) throws TransformerException, SQLException {
        m_ancestors = new Vector();
        DBPreparedStatement stmt = null;
       
        try {
            stmt = dbConn.createPreparedStatement(INSERT_TREE_ROW);
            doInsert(stmt, folderUUID, folderUUID); //self-ancestor
            String ancestorUUID = parentFolderUUID;

            while (ancestorUUID != null) {
                doInsert(stmt, folderUUID, ancestorUUID);

                // The folder is kept out of m_ancestors, because its self row is already written
                // and its descendants already link to it.
                if (!folderUUID.equals(ancestorUUID))
                    m_ancestors.addElement(ancestorUUID);            

                // Gives null when no row or a NULL parent comes back, which ends the walk at the
                // top folder.
                String grandAncestorUUID = getParentOfAncestor(dbConn, ancestorUUID);

                ancestorUUID = (grandAncestorUUID != null) ? grandAncestorUUID : null;
            }
        } catch (SQLException e) {
            throw e;
        } catch (TransformerException e) {
            throw e;
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Example: with ancestors [P, R] and descendants [C, D], this deletes the folder's own rows
     * and then the four pairs (C,P), (C,R), (D,P), (D,R).
     */
    private void disconnectDescendantsFromAncestors(String folderUUID, DBConnection dbConn) throws TransformerException, SQLException {
        //not interested in self-links
        getAncestors(folderUUID, dbConn);
        getDescendants(folderUUID, dbConn);
        // Deletes the folder's own rows, self row included; insertEntries writes them again for
        // the new parent.
        removeFolder(folderUUID, dbConn);
        DBPreparedStatement stmt = null;
       
        try {
            stmt = dbConn.createPreparedStatement(DELETE_TREE_ROW);
            int numDescendants = m_descendants.size();
            int numAncestors = m_ancestors.size();

            for (int i = 0; i < numDescendants; i++) {
              for (int j=0; j < numAncestors; j++) {
                doDelete(stmt, (String)m_descendants.elementAt(i), (String)m_ancestors.elementAt(j)); 
              }
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Expects m_descendants to hold the descendants from before the move and m_ancestors the new
     * ancestors, as the two earlier moveFolder steps leave them; each pair gets one new row.
     */
    void connectDescendantsToAncestors(String folderUUID, DBConnection dbConn) throws TransformerException, SQLException {
        DBPreparedStatement stmt = null;
       
        try {
            stmt = dbConn.createPreparedStatement(INSERT_TREE_ROW);
            int numDescendants = m_descendants.size();
            int numAncestors = m_ancestors.size();

            for (int i = 0; i < numDescendants; i++) {
              for (int j=0; j < numAncestors; j++) {
                doInsert(stmt, (String)m_descendants.elementAt(i), (String)m_ancestors.elementAt(j)); 
              }
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Fills m_ancestors with every ANCESTOR_UUID of the folder except the folder itself, and
     * returns that same vector.
     */
    Vector getAncestors(String folderUUID, DBConnection dbConn) throws TransformerException, SQLException {
        DBPreparedStatement stmt = null;
        ResultSet rs = null;
        m_ancestors = new Vector();
       
        try {
            stmt = dbConn.createPreparedStatement(SELECT_ANCESTORS_OF_FOLDER);
            stmt.setStringParameter(1, folderUUID);
            rs = stmt.execute();
           
            while (rs.next()) {
                String anc = rs.getString(1);

                if (!anc.equals(folderUUID))
                    m_ancestors.addElement(anc);
            }
        } finally {
            if (stmt != null) 
                stmt.close();
        }
        return m_ancestors;
    }

    /**
     * Collects the folders that list this one as an ancestor into m_descendants, skipping its self
     * row.
     */
    private void getDescendants(String folderUUID, DBConnection dbConn) throws TransformerException, SQLException {
        DBPreparedStatement stmt = null;
        ResultSet rs = null;
        m_descendants = new Vector();
       
        try {
            stmt = dbConn.createPreparedStatement(SELECT_DESCENDANTS_OF_FOLDER );
            stmt.setStringParameter(1, folderUUID);
            rs = stmt.execute();
           
            while (rs.next()) {
                String desc = rs.getString(1);

                if (!desc.equals(folderUUID))
                    m_descendants.addElement(desc);
            }
        } finally {
            if (stmt != null) 
                stmt.close();
        }
    }

    private void clearTreeTable(DBConnection dbConn) throws TransformerException,SQLException {
        DBPreparedStatement stmt = null;
       
        try {
            stmt = dbConn.createPreparedStatement(REBUILD_DELETE);
            stmt.executeUpdate();
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Reads every Folder container together with its parent; the resulting map drives buildTree.
     */
    private void buildHashtable(DBConnection dbConn) throws TransformerException, SQLException {
        m_hashtable = new Hashtable();
        DBPreparedStatement stmt = null;
        ResultSet rs = null;
       
        try {
            stmt = dbConn.createPreparedStatement(REBUILD_SELECT);
            rs = stmt.execute();
           
            while (rs.next()) {
                // Fetch the results (from container table) into objects
                String folderUUID = rs.getString(1);
                String parentFolderUUID = rs.getString(2);

                if (parentFolderUUID == null) //set aside ancestor of all
                    m_rootUUID = folderUUID;
                else
                    m_hashtable.put(folderUUID, parentFolderUUID);
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * Example: map {F→P, P→R} with root R gives (R,R), then (F,F), (F,P), (F,R) for F, stopping
     * because R has no entry, and (P,P), (P,R) for P.
     */
    private void buildTree(DBConnection dbConn) throws TransformerException, SQLException {
        DBPreparedStatement stmt = null;
        int count = 0;

        try {
            stmt = dbConn.createPreparedStatement(INSERT_TREE_ROW);
            // The root is not a key in m_hashtable, so without this insert it would get no self
            // row.
            if (m_rootUUID != null) {
                doInsert(stmt, m_rootUUID, m_rootUUID); // insert self-ancestor for ancestor of all
            }

            Enumeration e = m_hashtable.keys();

            while (e.hasMoreElements()) {
                String descendant = (String)e.nextElement();
                String ancestor = descendant;

                while (ancestor != null) {
                    doInsert(stmt, descendant, ancestor);
                    count++;

                    // Commits after every 100 inserts counted here; with 250 inserts that is after
                    // the 100th and the 200th, and rebuildTree commits the rest.
                    if ((count % 100) == 0)
                        dbConn.commit();

                    // Moves to the next parent, which is null once the chain reaches a folder that
                    // has no entry, such as the root.
                    ancestor = (String)m_hashtable.get(ancestor);
                }
            }
        } finally {
            if (stmt != null)
                stmt.close();
        }
    }

    /**
     * The binding order follows the column order of INSERT_TREE_ROW and DELETE_TREE_ROW:
     * descendant (FOLDER_UUID), then ancestor.
     */
    private void doInsert(DBPreparedStatement stmt, String descendant, String ancestor) throws SQLException {
    stmt.setStringParameter(1, descendant);
    stmt.setStringParameter(2, ancestor);
    stmt.executeUpdate();
    }

    private void doDelete(DBPreparedStatement stmt, String descendant, String ancestor) throws SQLException {
        stmt.setStringParameter(1, descendant);
        stmt.setStringParameter(2, ancestor);
        stmt.executeUpdate();
    }

    /**
     * Rebuilds through a plain JDBC Connection; unlike rebuildTree it does not delete existing
     * rows first, and buildTree makes the commits.
     */
    public static void initTree(Connection con) throws SQLException {
        FolderTree ft = new FolderTree();

        ft.buildHashtable(con);
        ft.buildTree(con);
    }

    /**
     * Does the same walk as the DBConnection version but also makes the final commit itself.
     */
    private void buildTree(Connection con) throws SQLException {
        PreparedStatement stmt = null;
        int count = 0;

        stmt = con.prepareStatement(INSERT_TREE_ROW);

        if (m_rootUUID != null) {
            doInsert(stmt, m_rootUUID, m_rootUUID); // insert self-ancestor for ancestor of all
        }

        Enumeration e = m_hashtable.keys();

        while (e.hasMoreElements()) {
            String descendant = (String)e.nextElement();
            String ancestor = descendant;

            while (ancestor != null) {
              doInsert(stmt, descendant, ancestor);
              count++;

              if ((count % 100) == 0) // batch commit
                  con.commit();

              ancestor = (String)m_hashtable.get(ancestor);
            }
        }
        // Commits the inserts left after the last multiple of 100.
        con.commit();
        stmt.close();
    }

    /**
     * JDBC counterpart of the DBConnection buildHashtable, following the same map and root rules.
     */
    private void buildHashtable(Connection con) throws SQLException {
        m_hashtable = new Hashtable();

        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        stmt = con.prepareStatement(REBUILD_SELECT);

        rs = stmt.executeQuery();

        while (rs.next()) {
            // Fetch the results (from container table) into objects
            String folderUUID = rs.getString(1);
            String parentFolderUUID = rs.getString(2);
    
            if (parentFolderUUID == null) //set aside ancestor of all
                m_rootUUID = folderUUID;
            else
                m_hashtable.put(folderUUID, parentFolderUUID);
        }
        stmt.close();
    }

    /**
     * JDBC versions of the binding helpers, with the same parameter order.
     */
    private void doInsert(PreparedStatement stmt, String descendant, String ancestor) throws SQLException {

        stmt.setString(1, descendant);
        stmt.setString(2, ancestor);

        stmt.executeUpdate();
    }

    private void doDelete(PreparedStatement stmt, String descendant, String ancestor) throws SQLException {

        stmt.setString(1, descendant);
        stmt.setString(2, ancestor);

        stmt.executeUpdate();
    }

    /**
     * Looks up a folder's parent with the statement from SQLStatements and returns the first
     * column of the first row, or null when there is no row.
     */
    private String getParentOfAncestor(DBConnection dbConn, String ancestorUUID) throws SQLException, TransformerException {
        DBPreparedStatement stmt = null;
        ResultSet rs = null;
        String parentFolderUUID = null;
       
        try {
            stmt = dbConn.createPreparedStatement(SQLStatements.m_GET_PARENT_FOLDER_UUID);
            stmt.setStringParameter(1, ancestorUUID);
            rs = stmt.execute();
           
            if (rs != null && rs.next()) {
                parentFolderUUID = rs.getString(1);
            }
        } finally {
            if (stmt != null)
                stmt.close(rs);
        }
        return parentFolderUUID;
    }

    /**
     * Standalone entry point that loads the Oracle JDBC driver, opens a connection, runs initTree
     * and closes the connection; any exception is only printed.
     */
    public static void main(String[] args) {
        try {
            Class.forName ("oracle.jdbc.driver.OracleDriver");
            Connection con = DriverManager.getConnection("jdbc:oracle:thin:@db.example:1521:ORCL", "DB_USER", "DB_PASSWORD");
            FolderTree.initTree(con);
            con.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, so the failure shows up while
     * className is being initialised.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}

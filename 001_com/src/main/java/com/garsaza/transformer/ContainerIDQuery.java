/*
 * Looks up a single V8_CONTAINER row, either by container UUID or by parent folder and name, and
 * keeps the first row's UUID, name, parent UUID and classname for the getters. Prepared statements
 * are created on first use and reused until close, which also returns the connection to
 * DBConnectionPool when this object took it from the pool. SQL errors are logged when
 * CommonServices is present and rethrown as DatabaseException naming the class and method.
 */
package com.garsaza.transformer;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Utility class to look up ID of container.
 *
 */
class ContainerIDQuery {

    private static String className  = "ContainerIDQuery";

    /**
     * The column order here fixes the indexes read in processResult: 1 is the UUID, 2 the name, 3
     * the parent folder UUID and 4 the classname.
     */
    private static final String SELECT_LIST_0 = "SELECT " +
					      "CONTAINER_UUID, NAME, PARENT_FOLDER_UUID, CLASSNAME " +
					    "FROM V8_CONTAINER " +
					    "WHERE ";

    private static final String COND_UUID = 
	"CONTAINER_UUID = ?";

    /**
     * By-name lookups match only rows whose CLASSNAME is the Folder class, so lookupByName finds
     * folders and no other containers.
     */
    private static final String COND_NAME = 
	"PARENT_FOLDER_UUID = ? AND NAME = ? AND CLASSNAME = 'com.garsaza.transformer.Folder'";

    private CommonServices      m_cs;
    private DBConnection        m_connection;
    /**
     * True only with the CommonServices constructor; close returns the connection to the pool only
     * then and leaves a caller-supplied connection open.
     */
    private boolean             m_connectionAcquiredHere;
    private DBPreparedStatement m_byNameStmt;
    private DBPreparedStatement m_byIDStmt;
    private String              m_containerUUID;
    private String              m_containerName;
    private String              m_parentFolderUUID;
    private String              m_classname;


    public ContainerIDQuery(CommonServices cs)
	throws TransformerException {
	m_cs = cs;
	m_connection = DBConnectionPool.get(((DBConfig)cs.getConfig()).getLogicalConnection());
	m_connectionAcquiredHere = true;
    }

    /**
     * Uses the caller's connection; m_cs stays null, so SQL errors are rethrown without being
     * logged.
     */
    public ContainerIDQuery(DBConnection connection)
	throws TransformerException {	
	m_connection = connection;
	m_connectionAcquiredHere = false;
    }

    /**
     * Closes both prepared statements, returns a pooled connection and clears the statement and
     * connection references.
     */
    public void close() 
	throws TransformerException {
	try {
	    if (m_byNameStmt != null)
		m_byNameStmt.close();
	    if (m_byIDStmt != null)
		m_byIDStmt.close();
	}
	catch (SQLException sqe) {
	  if (m_cs != null)
	      m_cs.log( sqe );
	  throw new DatabaseException( "ErrorMessages", 
				       ErrorMessages.m_ERROR_IN_SQL, 
				       new Object[] {className, 
						     "close", 
						     sqe.getMessage(), 
						     ""} );
	}
	if (m_connectionAcquiredHere && m_connection != null) {
	    DBConnectionPool.put(m_connection);
	}
	m_byNameStmt = null;
	m_byIDStmt   = null;	   
	m_connection = null;
    }

    public String getContainerUUID() {
        return m_containerUUID;
    }
    
    public String getContainerName() {
        return m_containerName;
    }
    
    public String getParentFolderUUID() {
        return m_parentFolderUUID;
    }
    
    /**
     * Compares against the classname stored by the last lookup that found a row.
     */
    public boolean isFolder() {
        return m_classname.equals("com.garsaza.transformer.Folder");
    }

    /**
     * Returns true when a folder named containerName sits directly under parentFolderUUID; on
     * success the getters describe that folder row.
     */
    public boolean lookupByName (String parentFolderUUID, String containerName)
	throws TransformerException {
	
	try {
	    DBPreparedStatement s = getByNameStmt();
	    s.setStringParameter(1, parentFolderUUID );
	    s.setStringParameter(2, containerName);
	    return processResult(s.execute());
	}
	catch (SQLException sqe) {
	  if (m_cs != null)
	      m_cs.log( sqe );
	  throw new DatabaseException( "ErrorMessages", 
				       ErrorMessages.m_ERROR_IN_SQL, 
				       new Object[] {className, 
						     "lookupByName", 
						     sqe.getMessage(), 
						     ""} );
	}
    }

    public boolean lookupByID (String containerUUID)
	throws TransformerException {
	    
	try {
	    DBPreparedStatement s = getByIDStmt();
	    s.setStringParameter(1, containerUUID);
	    return processResult(s.execute());
	}
	catch (SQLException sqe) {
	  if (m_cs != null)
	      m_cs.log( sqe );
	  throw new DatabaseException( "ErrorMessages", 
				       ErrorMessages.m_ERROR_IN_SQL, 
				       new Object[] {className, 
						     "lookupByID", 
						     sqe.getMessage(), 
						     ""} );
	}
    }

    /**
     * Reads only the first row; when there is no row the stored fields are reset to null and false
     * is returned. The result set is closed before returning.
     */
    private boolean processResult( ResultSet rs ) 
	throws TransformerException {
	
	if (rs == null) {
	    m_parentFolderUUID = null;
	    m_containerName    = null;
	    m_containerUUID    = null;
	    return false;
	}
	try {
	    boolean folderFound = false;
	    if (rs.next()) {
		m_containerUUID    = rs.getString(1);
		m_containerName    = rs.getString(2);
		m_parentFolderUUID = rs.getString(3);
		m_classname        = rs.getString(4);
		folderFound = true;
	    } else {
		m_parentFolderUUID = null;
		m_containerName    = null;
		m_containerUUID    = null;
		m_classname        = null;
	    }
	    rs.close();
	    return folderFound;
	}
	catch (SQLException sqe) {
	  if (m_cs != null)
	      m_cs.log( sqe );
	  throw new DatabaseException( "ErrorMessages", 
				       ErrorMessages.m_ERROR_IN_SQL, 
				       new Object[] {className, 
						     "processResult", 
						     sqe.getMessage(), 
						     ""} );
	}
    }


    private DBPreparedStatement getByIDStmt() 
	    throws TransformerException {
	// Prepared once per object and reused; each lookup rebinds the parameters before executing.
	if (m_byIDStmt == null) 
	    m_byIDStmt = m_connection.createPreparedStatement(SELECT_LIST_0 + COND_UUID);
	return m_byIDStmt;
    }
    
    private DBPreparedStatement getByNameStmt() 
	    throws TransformerException {
	if (m_byNameStmt == null) 
	    m_byNameStmt = m_connection.createPreparedStatement(SELECT_LIST_0 + COND_NAME);
	return m_byNameStmt;
    }

}

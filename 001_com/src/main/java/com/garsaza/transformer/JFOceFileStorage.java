package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/** 
 * JFOceFileStorage provides for the storage and subsequent retrieval 
 * of JFOceFile objects.
 */

public class JFOceFileStorage extends Storage implements JDBCConstructor
{
  
    private CommonServices m_cs;
    /**
     * Result set columns are 1-based: column 1 holds the OCE file id and column 2 the host id,
     * matching the select statements.
     */
    private static final int m_OCE_UUID = 1;
    private static final int m_HOST = 2;

    QueryPreparedDBOperation m_oceGet = null;
    QueryPreparedDBOperation m_oceGetByHost = null;
    QueryPreparedDBOperation m_oceGetAll = null;
    UpdatePreparedDBOperation m_oceCreate = null;
    UpdatePreparedDBOperation m_oceUpdate = null;
    UpdatePreparedDBOperation m_oceDelete = null;
    
    /** 
     * Constructor passes the database configuration of the service
     * to Storage and prepares the SQL statements.
     *
     * @param  cs The CommonServices reference for this service
     * @throws TransformerException if any part of the database setup fails.
     */
    JFOceFileStorage(CommonServices cs) throws TransformerException
    {
        super((DBConfig)cs.getConfig());
        m_cs = cs;
        
        // Prepare SQL statements.  
        m_oceGet = (QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_TRANSFORMER_FETCH_OCE);
        m_oceGetByHost = (QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_TRANSFORMER_FETCH_OCE_BY_HOST);
        m_oceGetAll = (QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_TRANSFORMER_FETCH_ALL_OCE);
        m_oceCreate = (UpdatePreparedDBOperation)super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_OCE);
        m_oceUpdate = (UpdatePreparedDBOperation)super.getDBOperation(SQLResources.m_TRANSFORMER_UPDATE_OCE);
        m_oceDelete = (UpdatePreparedDBOperation)super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_OCE);


    }
    
    /**
     * Constructs JFOceFile objects from the result set and returns them as an array
     * 
     * @param  rs the resultSet returned by the database
     * @param  ts the database transaction
     * @return Object The array of JFOceFiles, or null if there are none
     */
    public Object construct(ResultSet rs, DBTransaction ts)
	throws TransformerException
    {
    	// Loop through the result set and place each OCE file
		// into the vector.
    	Vector resultVect = new Vector();
		try{
			// The do-while reads the current row before calling next(), so the cursor must already
			// sit on the first row when construct is called.
			do {
				JFOceFile oceIns = new JFOceFile();
				oceIns.setIdentifier(new Identifier(rs.getString(m_OCE_UUID)));
				// Each row's host is looked up again through Host.get, one lookup per row.
				oceIns.setHost(Host.get(m_cs, new Identifier(rs.getString(m_HOST))));
				resultVect.addElement(oceIns);
			} while(rs.next());

			int itemCount = resultVect.size();
			if(itemCount==0)	// There are no OCE files.
				return null;
			
			// The rows are copied into a typed array so callers can cast getResult() to
			// JFOceFile[].
			JFOceFile jfo[] = new JFOceFile[itemCount];
			for(int i=0; i<itemCount; i++)
				jfo[i] = (JFOceFile)resultVect.elementAt(i);
	
			return jfo;
		}catch(SQLException sqlex){
			m_cs.log(sqlex);
			throw new DatabaseException("ErrorMessages", 
                                        ErrorMessages.m_ERROR_RETRIEVING_OCE_FILE);
		}
    }
    
    
    /** 
     * Creates a new OCE file in the Database.
     * 
     * @param s The JFOceFile to be created.
     * @param db The database transaction
     * @throws TransformerException database exception with error code m_ERROR_INSERTING_OCE_FILE
     */
	 public void insertOCEFile(JFOceFile s, DBTransaction db) 
	 	throws TransformerException
     {
        // When the caller passes no transaction, this method owns one: it commits on success,
        // rolls back on failure and always returns it in finally. A caller's transaction is never
        // committed or rolled back here.
        boolean retFlag = false;
        if(db==null)
        {
            db = super.getTransaction(false);
            retFlag = true;
        }
		try{
            // An OCE file without an identifier gets a new one, so the caller's object holds the
            // stored id afterwards.
            if(s.getIdentifier() == null)
            	s.setIdentifier(m_cs.generateIdentifier());
	    	// Parameter 1 is the OCE file id and parameter 2 the host id.
	    	m_oceCreate.setString(1, s.getIdentifier().toString());
	    	m_oceCreate.setString(2, s.getHost().getIdentifier().toString());
	    	super.update(m_oceCreate, db);
	    	if(retFlag)
                db.commit();
		}catch(SQLException sqlex){
	    	m_cs.log(sqlex);
            try
            {
            	// A rollback failure is only logged, so the insert error is still the one thrown.
            	if(retFlag)
                	db.rollback();
            }
            catch(SQLException rex)
            {
                m_cs.log(rex);
            }
			throw new DatabaseException("ErrorMessages", 
                                        ErrorMessages.m_ERROR_INSERTING_OCE_FILE);
		}finally{
            if(retFlag)
                super.returnTransaction(db);
		}
     }

    /** 
     * Updates the OCE file information that exists in the Database.
     * 
     * @param s The JFOceFile to be used for updating the database.
     * @param db The database transaction
     * @throws TransformerException database exception with error code m_ERROR_UPDATING_OCE_FILE
     */
    public void updateOCEFile(JFOceFile s, DBTransaction db) 
        throws TransformerException
   {
	   boolean retFlag = false;
	   if(db==null)
	   {
		   db = super.getTransaction(false);
		   retFlag = true;	
	   }
	   try{
		   // The order is the reverse of the insert: parameter 1 is the host id and parameter 2
		   // the OCE file id, and it must match the placeholders of the update statement.
		   m_oceUpdate.setString(1, s.getHost().getIdentifier().toString());
		   m_oceUpdate.setString(2, s.getIdentifier().toString());
		   super.update(m_oceUpdate, db);
		   if(retFlag)
			   db.commit();
	   }catch(SQLException sqlex){
           m_cs.log(sqlex);
		    try
		    {
			    if(retFlag)
				    db.rollback();
		    }
		    catch(SQLException ex)
		    {
			    m_cs.log(ex);
		    }
		    throw new DatabaseException("ErrorMessages", 
                                         ErrorMessages.m_ERROR_UPDATING_OCE_FILE);
	    }finally{
		    if(retFlag)
			    super.returnTransaction(db);
	    }
  }
    
    /** 
     * retrieve an OCE file information from the database.
     * 
     * @param ocefID string that represents the ID of the OCE file to retrieve
     * @return JFOceFile[] The matching OCE files.
     * @throws TransformerException if a database object cannot be obtained
     */
     JFOceFile[] getOCEFileByID(String ocefID) 
        throws TransformerException
    {
       
    	try{
            m_oceGet.setString(1, ocefID);

    		// The array returned here is the one built by construct.
    		return (JFOceFile[]) super.get(m_oceGet, this).getResult();
    	}catch(SQLException sqlex){
            m_cs.log(sqlex);
            throw new TransformerException("ErrorMessages", 
                                           ErrorMessages.m_ERROR_RETRIEVING_OCE_FILE);
    	}
    }
    /** 
     * retrieve all existing OCE files from the database.
     * 
     * @return JFOceFile[] An array of all JFOceFiles.
     * @throws TransformerException if a database object cannot be obtained
     */
     JFOceFile[] getAllOCEFiles() 
        throws TransformerException
    {
    	try{
            return (JFOceFile[]) super.get(m_oceGetAll, this).getResult();
      
    	}catch(SQLException sqlex){
            m_cs.log(sqlex);
            throw new TransformerException("ErrorMessages", 
                                           ErrorMessages.m_ERROR_RETRIEVING_OCE_FILE);
    	}
    }
    
    /** 
     * retrieve OCE file information from the database by host id.
     * 
     * @param hostID A string representing the unique ID of the host
     * @return JFOceFile[] An array of all JFOceFiles associated with this host.
     * @throws TransformerException if a database object cannot be obtained
     */
     JFOceFile[] getOCEFileByHost(String hostID) 
     	throws TransformerException
    {
    	try{
            m_oceGetByHost.setString(1, hostID);
            
            return (JFOceFile[]) super.get(m_oceGetByHost, this).getResult();
            	 
    	}catch(SQLException sqlex){
            m_cs.log(sqlex);
            throw new TransformerException("ErrorMessages", 
                                           ErrorMessages.m_ERROR_RETRIEVING_OCE_FILE);
    	}
    }
 
    /** 
     * delete OCE file information from the database.
     * 
     * @param ocef The JFOceFile to be deleted.
     * @param db The database transaction
     * @throws TransformerException exception with error code m_ERROR_DELETING_OCE_FILE
     */
    public void deleteOCEFile(JFOceFile ocef, DBTransaction db) 
    	throws TransformerException
    {
        boolean retFlag = false;
        if(db==null)
        {
        	db = super.getTransaction(false);
        	retFlag = true;	
        }
        try{
        	// Both the OCE file id and its host id are bound, so the object must carry both.
        	m_oceDelete.setString(1, ocef.getIdentifier().toString());
        	m_oceDelete.setString(2, ocef.getHost().getIdentifier().toString());
        	super.update(m_oceDelete, db);
        	if(retFlag)
        		db.commit();
        }catch(SQLException sqlex){
        	m_cs.log(sqlex);
            try
            {
            	if(retFlag)
                	db.rollback();
            }
            catch(SQLException ex)
            {
                m_cs.log(ex);
            }
            // Unlike insert and update, a failed delete is reported as a TransformerException
            // rather than a DatabaseException.
            throw new TransformerException("ErrorMessages", 
                                           ErrorMessages.m_ERROR_DELETING_OCE_FILE);
        }finally{
            if(retFlag)
                super.returnTransaction(db);
        }
    }

    private boolean intToboolean(int i)
    {
  	  // Any non-zero value maps to true, so both 1 and -1 give true.
  	  if(i==0)
  		  return false;
  	  return true;
    }
      
    private int booleanToint(boolean b)
    {
  	  if(b)
  		  return 1;
  	  return 0;
    }
    
    
}

/*
 * Reads, inserts and deletes the required-file rows of a container version through named prepared
 * operations that the Storage base supplies when the object is built. Each save, delete or get
 * binds the version's identifier string and version ID, with further parameters per operation, and
 * runs it within the given DBTransaction. Queries pass this object as the JDBCConstructor, so
 * super.get calls construct to turn the result set into an InputFiles, and an empty result yields
 * an empty list instead of null. Input files and SPF required files share one insert path and
 * differ only by a flag of 0 or 1.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.SQLException;

public class InputFilesStorage extends Storage implements JDBCConstructor {

    private DBConfig m_db_config;
    private CommonServices m_cs;
    /**
     * Each prepared operation is looked up once by name in the constructor and reused by every
     * call, with its parameters rebound each time.
     */
    QueryPreparedDBOperation m_getInputFiles = null;
    QueryPreparedDBOperation m_getInputFiles2 = null;
    QueryPreparedDBOperation m_getSPFRequiredFiles = null;
    UpdatePreparedDBOperation m_createInputFiles = null;
    UpdatePreparedDBOperation m_deleteInputFiles = null;
    UpdatePreparedDBOperation m_deleteAllInputFiles = null;
    /**
     * Created on first use by DataContainerStorageFactory.
     */
    DataContainerStorage m_dc_storage;
        
    InputFilesStorage(CommonServices cs) 
        throws TransformerException
    {
        super((DBConfig) cs.getConfig());
        m_db_config = (DBConfig) cs.getConfig();
        m_cs = cs;
        m_getInputFiles = (QueryPreparedDBOperation)
            super.getDBOperation("transformer.GetInputFiles");
        m_getInputFiles2 = (QueryPreparedDBOperation)
            super.getDBOperation("transformer.GetInputFiles2");
        m_getSPFRequiredFiles = (QueryPreparedDBOperation)
            super.getDBOperation("transformer.GetSPFRequiredFiles");
        m_createInputFiles = (UpdatePreparedDBOperation)
            super.getDBOperation("transformer.CreateInputFiles");
        m_deleteInputFiles = (UpdatePreparedDBOperation)
            super.getDBOperation("transformer.DeleteInputFiles");
        m_deleteAllInputFiles = (UpdatePreparedDBOperation)
            super.getDBOperation("transformer.DeleteAllInputFiles");
    }

    /**
     * Lazily creates and caches one DataContainerStorage, so repeated calls return the same
     * instance.
     */
    DataContainerStorage DataContainerStorageFactory()
        throws TransformerException 
    {
        if (m_dc_storage == null)
        {
            m_dc_storage = new DataContainerStorage(m_cs);
        }
        return m_dc_storage;
    }

/**
 * Reads columns 1 to 3 as container UUID, container name and metatype name, adding one entry per
 * row with a version flag of true. The do-while handles the current row before calling next, so it
 * expects jdbcres to be positioned on the first row already.
 */
public Object construct(java.sql.ResultSet jdbcres, DBTransaction dbt) 
        throws TransformerException {
        InputFiles inputFiles = null;
        // Makes sure m_dc_storage exists before any row is read.
        DataContainerStorageFactory();
        try{
            inputFiles = new InputFiles();
            do {
            Identifier containerUUID = new Identifier(jdbcres.getString(1));
            inputFiles.createAndAddRequiredFile(
            jdbcres.getString(2),
            containerUUID,
            jdbcres.getString(3));
            }while(jdbcres.next());
        }
        catch(SQLException sqle)
        {
            // The SQL error is logged and replaced by a generic retrieval error that names
            // inputfiles.
            m_cs.log(sqle); 
            throw new TransformerException("ErrorMessages",
                                ErrorMessages.m_ERROR_RETRIEVING_GENERIC, 
                                new String[] { "inputfiles" });
        }
	return inputFiles;
    }

    /**
     * Runs the prepared insert once per entry within dbt, binding the entry's identifier, the
     * version's identifier, its version ID and sqr_flag as parameters 1 to 4; a list of three
     * files runs it three times.
     */
    private void insertInputFiles(InputFiles inFiles, CVersion cv, 
            DBTransaction dbt , int sqr_flag) 
        throws TransformerException,
        java.io.FileNotFoundException,
        java.io.IOException
    {
        String cvuuid = cv.getIdentifier().toString();
	int cversion = cv.getVersion().getID();
        try {
            int size = inFiles.size();
            RequiredFile rf = null;
            for (int i=0; i<size; i++) {
                rf = inFiles.elementAt(i);
                Identifier cvuuid1 = rf.getIdentifier();
                m_createInputFiles.setString(1, cvuuid1.toString());
                m_createInputFiles.setString(2, cvuuid);
                m_createInputFiles.setInt(3, cversion);
                m_createInputFiles.setInt(4, sqr_flag);
		super.update(m_createInputFiles, dbt);
            }
            return;
        }
        catch (java.sql.SQLException ex)
        {
            // After logging, failures surface as DatabaseException with a generic storing error.
            m_cs.log(ex);            
            throw new DatabaseException("ErrorMessages",
                                ErrorMessages.m_ERROR_STORING_GENERIC,
                                new String[] { "inputfiles" });
        }
        
    }
    /**
     * Stores the entries as plain input files with flag 0; an empty list issues no insert.
     */
    public void saveInputFiles(InputFiles inFiles, CVersion cv, 
            DBTransaction dbt)
        throws TransformerException,
        java.io.FileNotFoundException,
        java.io.IOException
    {
        int size = inFiles.size();
        if (size > 0)
        {
            insertInputFiles(inFiles, cv, dbt, 0);
        }
        return;
    }
    /**
     * Works as saveInputFiles but with flag 1, marking the entries as SPF required files.
     */
    public void saveSPFRequiredFiles(InputFiles inFiles, CVersion cv, 
            DBTransaction dbt)
        throws TransformerException,
        java.io.FileNotFoundException,
        java.io.IOException
    {
        int size = inFiles.size();
        if (size > 0)
        {
            insertInputFiles(inFiles, cv, dbt, 1);
        }
        return;
    }
    /**
     * Runs outside any transaction by passing a null DBTransaction to the three-argument form.
     */
    InputFiles getInputFiles(CVersion cv, String cn) 
        throws TransformerException
    {
        return getInputFiles ( cv, cn, (DBTransaction)null ); 
    }
    /**
     * Filters by the metatype named cn; when cn is null, parameter 3 is bound to null instead of a
     * metatype identifier. The result is never null: when super.get yields nothing, an empty
     * InputFiles is returned.
     */
    InputFiles getInputFiles(CVersion cv, String cn, DBTransaction dbt) 
        throws TransformerException
    {
	String cvuuid = cv.getIdentifier().toString();
	int cversion = cv.getVersion().getID();	
        MetaType imType = null;

        if(cn != null) {
            // Looks the metatype up by name; a null result also leads to a null third parameter.
            imType = MetaType.get(m_cs, cn);
        }

        try {
            
                m_getInputFiles.setString(1, cvuuid);
                m_getInputFiles.setInt(2, cversion);
                m_getInputFiles.setString(3, imType == null ? null : imType.getIdentifier().toString());
               InputFiles inFiles = null;
		// The cast relies on construct, called by super.get, returning an InputFiles.
		inFiles = (InputFiles)super.get(m_getInputFiles, this, dbt ).getResult();
                if (inFiles == null) {
                    inFiles = new InputFiles();
                }
            return inFiles;
        }
        catch (java.sql.SQLException sqle)
        {
            m_cs.log(sqle);            
            throw new TransformerException("ErrorMessages",
                                ErrorMessages.m_ERROR_RETRIEVING_GENERIC, 
                                new String[] { "inputfiles" });
        }
    }

    /**
     * Binds only the version identifier and version ID, with no metatype parameter, and runs the
     * second input-files query.
     */
    InputFiles getInputFiles(CVersion cv, DBTransaction dbt) 
        throws TransformerException
    {
	String cvuuid = cv.getIdentifier().toString();
	int cversion = cv.getVersion().getID();	


        try {
            
                m_getInputFiles2.setString(1, cvuuid);
                m_getInputFiles2.setInt(2, cversion);
               InputFiles inFiles = null;
		inFiles = (InputFiles)super.get(m_getInputFiles2, this, dbt ).getResult();
                if (inFiles == null) {
                    inFiles = new InputFiles();
                }
            return inFiles;
        }
        catch (java.sql.SQLException sqle)
        {
            m_cs.log(sqle);            
            throw new TransformerException("ErrorMessages",
                                ErrorMessages.m_ERROR_RETRIEVING_GENERIC, 
                                new String[] { "inputfiles" });
        }
    }

    /**
     * Delegates with a null transaction.
     */
    InputFiles getSPFRequiredFiles(CVersion cv) 
        throws TransformerException
    {

         return getSPFRequiredFiles ( cv, (DBTransaction)null ); 

    }
    /**
     * Uses the SPF query; its error message names spf required file instead of inputfiles.
     */
    InputFiles getSPFRequiredFiles(CVersion cv, DBTransaction dbt) 
        throws TransformerException
    {
	String cvuuid = cv.getIdentifier().toString();
	int cversion = cv.getVersion().getID();	

        try {
            
                m_getSPFRequiredFiles.setString(1, cvuuid);
                m_getSPFRequiredFiles.setInt(2, cversion);
               InputFiles inFiles = null;
		inFiles = (InputFiles)super.get(m_getSPFRequiredFiles, this, dbt ).getResult();
                if (inFiles == null) {
                    inFiles = new InputFiles();
                }
            return inFiles;
        }
        catch (java.sql.SQLException sqle)
        {
            m_cs.log(sqle);            
            throw new TransformerException("ErrorMessages",
                                ErrorMessages.m_ERROR_RETRIEVING_GENERIC, 
                                new String[] { "spf required file" });
        }
    }

    /**
     * Runs one delete per entry within dbt, rebinding all three parameters on every pass: version
     * identifier, version ID, then the entry's identifier.
     */
    public void deleteInputFiles(InputFiles inFiles, CVersion cv, 
            DBTransaction dbt)
        throws TransformerException,
        java.io.FileNotFoundException,
        java.io.IOException
    {
        String cvuuid = cv.getIdentifier().toString();
	int cversion = cv.getVersion().getID();
        try { 
            int size = inFiles.size();
            RequiredFile rf = null;
            for (int i=0; i<size; i++) {
                m_deleteInputFiles.setString(1, cvuuid);
                m_deleteInputFiles.setInt(2, cversion);
                rf = inFiles.elementAt(i);
                String cvuuid1 = rf.getIdentifier().toString();
                m_deleteInputFiles.setString(3, cvuuid1);
                super.update(m_deleteInputFiles, dbt);
            }
            return;
        }
        catch (java.sql.SQLException ex)
        {
            m_cs.log(ex);            
            throw new TransformerException("ErrorMessages",
                                ErrorMessages.m_ERROR_DELETING_GENERIC,
                                new String[] { "inputfiles" });
        }
        
    }
    /**
     * A single update covers the whole version, binding only its identifier and version ID.
     */
    public void deleteAllInputFiles(CVersion cv, DBTransaction dbt)
	    throws TransformerException, 
            java.io.FileNotFoundException,
            java.io.IOException
    {
        String cvuuid = cv.getIdentifier().toString();
	int cversion = cv.getVersion().getID();
        try {
                m_deleteAllInputFiles.setString(1, cvuuid);
                m_deleteAllInputFiles.setInt(2, cversion);
                super.update(m_deleteAllInputFiles, dbt);
            return;
        }
        catch (java.sql.SQLException ex)
        {
            m_cs.log(ex);            
            throw new TransformerException("ErrorMessages",
                                ErrorMessages.m_ERROR_DELETING_GENERIC,
                                new String[] { "inputfiles" });
        }   
    }

    /**
     * Any nonzero value, such as 2 or -1, maps to true; only 0 maps to false.
     */
    private boolean intToboolean(int x)
    {
        if (x == 0) return false;
        return true; 
    }
    /**
     * Maps true to 1 and false to 0, so intToboolean(booleanToint(b)) returns b.
     */
    private int booleanToint(boolean x)
    {
        if (x) return 1;
        return 0;
    }

}

/*
 * Turns the rows of the collection-member query into an array of container versions. getMembers
 * binds a collection's identifier and version number to a prepared operation and hands it to the
 * inherited get. That call then calls back construct with the result set. construct fetches a mini
 * container for each row through a command and copies the row's primary-file and generated flags
 * onto it. SQL failures in either step are logged through the shared CommonServices and rethrown
 * as DatabaseException.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Acts both as the storage object that runs the query and as the JDBCConstructor that builds its
 * result, so getMembers passes itself to super.get.
 */
public class CollectionMemberStorage extends Storage implements JDBCConstructor {
    private DBConfig m_db_config; //configuration class for receiving properties
    private CommonServices m_cs;
    
    
    /**
     * Result-set columns are 1-based, so these four indices follow the select order of the member
     * query: container UUID, version number, primary flag, generated flag.
     */
    private static final int m_CON_CONTAINER_UUID = 1; //column index of the member container UUID
    private static final int m_CON_VERSION_NUMBER = 2; //column index of the member version number
    //column index of the primary file flag
    private static final int m_PRIMARY_FILE = 3;
    //column index of the JF generated flag
    private static final int m_JF_GENERATED = 4;
    

    public static int HP_FILE_TYPE = 0; //the container holds a html page file
    public static int CVS_FILE_TYPE = 1;//the container holds a comma separated value file
    public static int PS_FILE_TYPE = 2;//the container holds a post script file
    public static int PDF_FILE_TYPE = 3;//the container holds a PDF file
    public static int HTML_FRAME_FILE_TYPE = 4;//the container holds a html frame file
    public static int LIS_FILE_TYPE = 5;//the container holds a list file
    public static int HTML_FILE_TYPE = 6; //the container holds any other html file
    public static int IMAGES_FILE_TYPE = 7;//the container holds an image file

    
    /**
     * Looked up once by name in the constructor; getMembers sets its two parameters on this same
     * object right before each run.
     */
    QueryPreparedDBOperation m_getCollectionMembers = null; 
    

    CollectionMemberStorage(CommonServices cs) throws TransformerException{
        super((DBConfig)cs.getConfig());
            
        m_db_config = (DBConfig)cs.getConfig(); //configuration class for receiving properties
        m_cs = cs;
        // The lookup name must match an operation known to the inherited storage setup, and the
        // cast requires that operation to be a query.
        m_getCollectionMembers =(QueryPreparedDBOperation) super.getDBOperation("transformer.GetCollectionMembers");
    }
    
    
    /////////////////////////////////////////////////////////////////////////////////////////////////////////
    //JDBCConstructor interface method
    //Method: construct
    //Function: builds the container versions of the collection members
    //Arguments: rs = resultset object containing the rows from the query,
    //           dbtransaction = the transaction in use, if any
    //Returns: Object of type ContainerVersion[]
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public Object construct(ResultSet rs, DBTransaction dbtransaction) throws TransformerException {
        
        //actual command we can execute on the container class 
        GetMiniContainerByVersionNumberCommand m_cmd = new GetMiniContainerByVersionNumberCommand();        
        //vector to contain all the minis retrieved
        Vector m_jfMinis = new Vector();
        String cont_uuid;
        int primary,jf,vnum;
        
        MiniContainer mini = null;
        MiniDataContainer ddata = null;
        MiniDataContainerVersion cv = null;
        
        try{        
            // The current row is read before rs.next() is called, so construct relies on the
            // cursor already sitting on a row when it is entered.
            do {// build a mini for each CollectionMember record
                cont_uuid = rs.getString(m_CON_CONTAINER_UUID);
                vnum = rs.getInt(m_CON_VERSION_NUMBER);
                primary = rs.getInt(m_PRIMARY_FILE);
                jf = rs.getInt(m_JF_GENERATED); 
                
                //execute the command to build MiniContainer    
                m_cmd.setUUID(cont_uuid);
                // The same command object is reused for every row, and all five settings are
                // written again each time, so nothing carries over from the previous row.
                m_cmd.setVersionNumber(vnum);
                m_cmd.setMaxJobRuns( 0);
                m_cmd.setClientFilename(true);
                m_cmd.setResolveLinks( false);
                
                // The mini is fetched with the shared CommonServices; a null result is skipped
                // below rather than ending the loop.
                mini = (MiniContainer)m_cmd.execute(m_cs);
                
                    // Only data containers receive the flags, and they go onto the version listed
                    // first by getVersions; other mini types are kept unchanged. A row with
                    // primary 1 and jf 0 marks that version as primary and not generated.
                    if (mini instanceof MiniDataContainer) {
                        ddata = (MiniDataContainer)mini;
                        cv = (MiniDataContainerVersion)
                                ddata.getContainerVersion(
                                    ddata.getVersions()[0]);
                            cv.setPrimaryFile(int2boolean(primary));
                            cv.setJFGenerated(int2boolean(jf));
                    }
                if(mini!=null)
                    m_jfMinis.addElement(mini);
            
            }while(rs.next());
            
            //build the container version array
                ContainerVersion[]vers;        
                // The array length is the count of non-null minis, so skipped rows leave no gaps
                // and the order follows the rows.
                vers = new ContainerVersion[m_jfMinis.size()];
                MiniVersionedContainer jfmini;
                for (int i=0; i<m_jfMinis.size(); i++){
                    // Every collected mini must be a MiniVersionedContainer, including the
                    // non-data ones, or this cast throws ClassCastException.
                    jfmini = (MiniVersionedContainer)m_jfMinis.elementAt(i);
                     vers[i]= (MiniContainerVersion)
                                  jfmini.getContainerVersion(
                                            jfmini.getVersions()[0]); 
                     }
                
                return vers;                          
            
        }catch(SQLException se){    
            m_cs.log(se);
            // Only a SQLException from reading the rows is wrapped here; a TransformerException
            // thrown by the command passes through unchanged.
            throw new DatabaseException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_COLLECTION_MEMBER);
        }  
    }
    
    /************************************************************************************
     * Method: getMembers
     * Function: central function for performing the retrieval of
     *           a collection's members 
     *           
     *  given the collection version, its container UUID and version number
     *  are used to look up all container versions that are members of that collection
     * 
     * @return An array of ContainerVersions for each collection member
     * of the particular version
     * @param cv the collection version to search on
     */
    ContainerVersion[] getMembers(CVersion cv) throws TransformerException {
        // A null transaction is passed on to the inherited get.
        return getMembers(cv, null);
    }

    
    /**
     * Same as getMembers but wraps a specified DBTransaction, if any
     * The rest is the same as getMembers
     */
    ContainerVersion[] getMembers(CVersion cv, DBTransaction dbtransaction) throws TransformerException {
    
       // The identifier string and the version ID become query parameters 1 and 2.
       String uuid = cv.getIdentifier().toString();      
       int vers = cv.getVersion().getID();    
       
       try{
            m_getCollectionMembers.setString(1, uuid);           
            m_getCollectionMembers.setInt(2, vers);
            // The inherited get runs the query with this object as constructor, so the value
            // returned is the array built by construct.
            return (ContainerVersion[])super.get(m_getCollectionMembers, this, dbtransaction).getResult();
       }catch (SQLException se){
            m_cs.log(se);
            // A SQLException caught here produces a message made of VCStorage followed by the SQL
            // message.
            throw new DatabaseException("ErrorMessages", 
                                    ErrorMessages.m_DATABASE_MSG, 
                                    new Object[] { "VCStorage " + se.getMessage()});
       }
      
     }

    
///////////////////////////////////////////////////////////
//int translated to boolean
//Method: int2boolean
//Function: translates an int value to its boolean equivalent
//Arguments: int value
//Returns: false for 0, true otherwise
///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
private boolean int2boolean(int i) {
 // Any nonzero value counts as true, so a stored flag of 2 or -1 reads as true, not only 1.
 if (i == 0) return false;
    else return true;
}

/************************************************************************************
* Method: booleanToint
* Function: translates a boolean value to its int equivalent
* Arguments: is a boolean 
* Returns: 1 for true, 0 for false
***********************************************************************************/
private int booleanToint(boolean b) {
    // Inverse of int2boolean for the two values it produces: true gives 1 and false gives 0.
    if((b) == false) return 0;
    else return 1;
    
}
    
}

/*
 * Persists query-section descriptors as database rows keyed by a query id and a version. The
 * constructor looks up four prepared operations from the Storage base once, and each method sets
 * its parameters on the shared operation object before running it. Reads go through fetchSections,
 * which passes this object as the JDBCConstructor so that construct turns the result rows into a
 * BrioQuerySectionList. Writes replace the rows of a version by deleting and then inserting in the
 * caller's transaction, and each SQLException is logged and rethrown as a TransformerException.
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

/**
 * Used for Storage object that fetches/stores/deletes
 * Query sections. 
*/
public class BrioQuerySectionInfoStorage extends Storage 
implements JDBCConstructor {

    private static com.prilenor.one.mgmt.logging.Log log =
        com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG
                                             + "BrioQuerySectionInfoStorage");
    
  /**
   * Used for logging each SQLException before it is wrapped in a TransformerException.
   */
  private CommonServices m_cs;
  QueryPreparedDBOperation m_fetchSections = null;
  UpdatePreparedDBOperation m_createSection = null;
  UpdatePreparedDBOperation m_deleteSection = null;
  UpdatePreparedDBOperation m_deleteAllSections = null;

 
  /** 
   * Constructor
   */
  BrioQuerySectionInfoStorage(CommonServices a_cs) throws TransformerException
  {
    // The config from the services object is cast to DBConfig, so any other config type fails here
    // with a ClassCastException.
    super((DBConfig) a_cs.getConfig());
    m_cs = a_cs;
 
    m_fetchSections =  (QueryPreparedDBOperation)super.getDBOperation(
        SQLResources.m_TRANSFORMER_FETCH_SECTIONS);

    m_createSection =  (UpdatePreparedDBOperation)super.getDBOperation(
        SQLResources.m_TRANSFORMER_CREATE_SECTIONS);

    m_deleteSection =  (UpdatePreparedDBOperation)super.getDBOperation(
        SQLResources.m_TRANSFORMER_DELETE_SECTIONS);

    m_deleteAllSections =  (UpdatePreparedDBOperation)super.getDBOperation(
        SQLResources.m_TRANSFORMER_DELETE_ALL_SECTIONS);

    }

  /** Constructs the sections. 
   */
  public Object construct(ResultSet a_rs, DBTransaction a_tx) throws TransformerException {
    BrioQuerySectionList querySectionInfos = null;
    try {

      BrioQuerySectionInfo q = null;
      querySectionInfos = new BrioQuerySectionList();
      // The do-while reads the current row before it calls next, so the result set must already be
      // positioned on the first row when construct is called. Called on a cursor that sits before
      // the first row, the first getter would throw an SQLException.
      do {

        q = new BrioQuerySectionInfo();
        // Report id and sequence columns are read but not used
        a_rs.getString(1);
        a_rs.getInt(2);
        q.setName(a_rs.getString(3));
        q.setType(a_rs.getInt(4));
        q.setIsExportable(intToboolean(a_rs.getInt(5)));
        q.setIsTCEnabled(intToboolean(a_rs.getInt(6)));
        q.setIsProcessable(intToboolean(a_rs.getInt(7)));
        q.setIsOCEEnabled(intToboolean(a_rs.getInt(8)));
        q.setBoundRectWidth(a_rs.getInt(9));
        q.setBoundRectHeight(a_rs.getInt(10));
        q.setBoundingUnit(a_rs.getInt(11));
        q.setPregeneratePageCount(a_rs.getInt(12));
        q.setUserSelectedSectionForPregeneration(intToboolean(a_rs.getInt(13)));
        //This is a indicator which DrillDown Query has limit
        //because of cascading Dynamic Filter
        q.setIsCascadingLimit(intToboolean(a_rs.getInt(14)));

        //Values for new attributes 
        q.resolveAttributesValues(a_rs.getString(15),a_rs.getString(16)); 
        
        //Fetch master DM name
        q.setMasterDataModelName(a_rs.getString(17));
        // Sections are added in the order the result set returns them.
        querySectionInfos.addElement(q);

      }
      while(a_rs.next());
    } catch(SQLException e) {
      m_cs.log(e);
      Persistent.handleSQLError(a_tx.getDBConnection(), e, "construct", log);
      // The caller never sees the SQLException itself, only this TransformerException with the
      // retrieval error key.
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_SECTION);
    }
    return querySectionInfos;
  }
  
  /**
   * Binds 18 parameters whose positions differ from the columns construct reads. Here the sequence
   * is parameter 14 and the cascading flag is 15, while construct reads the flag from column 14.
   * Parameter numbers therefore cannot be copied from the fetch side.
   */
  void insertSection(String a_q_id, 
                     int a_version, 
                     int a_sequence, 
                     BrioQuerySectionInfo a_q,
                     DBTransaction a_tx) throws TransformerException {
    try {                 
      m_createSection.setString(1,a_q_id);
      m_createSection.setInt(2,a_version);
      m_createSection.setString(3,a_q.getName());
      m_createSection.setInt(4,a_q.getType());
      m_createSection.setInt(5,booleanToint(a_q.isExportable()));
      m_createSection.setInt(6,booleanToint(a_q.isTCEnabled()));
      m_createSection.setInt(7,booleanToint(a_q.isProcessable()));
      m_createSection.setInt(8,booleanToint(a_q.isOCEEnabled()));
      m_createSection.setInt(9,a_q.getBoundRectWidth());
      m_createSection.setInt(10,a_q.getBoundRectHeight());
      m_createSection.setInt(11,a_q.getBoundingUnit());
      m_createSection.setInt(12,a_q.getPregeneratePageCount());
      m_createSection.setInt(13,booleanToint(a_q.getUserSelectedSectionForPregeneration()));
      m_createSection.setInt(14,a_sequence);          
      //This is a indicator which DrillDown Query has limit
      //because of cascading Dynamic Filter
      m_createSection.setInt(15,booleanToint(a_q.isCascadingLimit()));          
      ///Attributes Names and Values start
      m_createSection.setString(16, a_q.constructAttributeNames());          
      // The two strings carry twelve page-break, chart and attribute-enum fields, such as names
      // "vPageBreak;hPageBreak;..." with values "0;0;...". They must keep the same count and
      // order, because resolveAttributesValues pairs names with values by position and stops at
      // the shorter list. Each name matches an entry of NAMES, so setInternalNameValue can resolve
      // it.
      m_createSection.setString(17, a_q.constructAttributeValues());    
      //Save master DM name
      m_createSection.setString(18, a_q.getMasterDataModelName());
      super.update(m_createSection,a_tx);
    } catch(SQLException e) {
      m_cs.log(e);
      Persistent.handleSQLError(a_tx.getDBConnection(), e, "insertSection", log);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_STORING_SECTIONS);
    }
  }
  
  void insertSections(String a_q_id,
                      int a_version, 
                      BrioQuerySectionList a_q_sections,
                      DBTransaction a_tx) throws TransformerException {
    // A null list inserts nothing. Sequence numbers are 1-based, so the section at index 2 is
    // stored with sequence 3.
    if(a_q_sections != null) {
      for(int i =0; i < a_q_sections.size(); i++) {
        insertSection(a_q_id,a_version,i+1,a_q_sections.elementAt(i),a_tx);
      }
    }
  }

  
   /**
    * Replaces all rows of this id and version inside one transaction. The delete must come first:
    * running it after the insert would remove the rows just written.
    */
   public void updateSections(String a_q_id,
      int a_version,
      BrioQuerySectionList a_q_sections,
      DBTransaction a_tx)throws TransformerException{

    deleteSections(a_q_id,a_version,a_tx);
    insertSections(a_q_id,a_version,a_q_sections,a_tx);
   }
  
  /** Fetches the sections for the specified query object
   * @param a_q_id The ID for the query object
   * @param a_version The version of the query object
   * @return  The sections of the query object
   * @throws com.garsaza.transformer.TransformerException
   */
  public BrioQuerySectionList fetchSections(String a_q_id,
                                         int a_version) throws TransformerException {
    BrioQuerySectionList querySectionInfos = null;
    
    try {
      
      m_fetchSections.setString(1, a_q_id);
      m_fetchSections.setInt(2, a_version);
      // Takes no caller transaction. The error path takes one from Storage with
      // getTransaction(false) and returns it.
      querySectionInfos = (BrioQuerySectionList) super.get(m_fetchSections, this).getResult();
    } catch(SQLException e) {
      m_cs.log(e);
      // Passes null where the other methods pass a transaction's connection, because the caller
      // supplies no transaction here.
      logSQLError(null, e, "fetchSections", log);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_SECTION);
    }
    return querySectionInfos;
  }
          
  
  void deleteSections( String a_q_id,
               int a_version,
               DBTransaction a_tx) throws TransformerException {
    try {
      
      m_deleteSection.setString(1, a_q_id);
      m_deleteSection.setInt(2, a_version);
      super.update(m_deleteSection,a_tx);
    } catch(SQLException e) {
      m_cs.log(e);
      Persistent.handleSQLError(a_tx.getDBConnection(), e, "deleteSections",
                                log);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_SECTIONS);
    }

  }
  
   /**
    * Matches on the id alone, so it removes rows of every version, unlike deleteSections.
    */
   void deleteAllSections( String a_q_id, 
                                  DBTransaction a_tx) throws TransformerException {
    try {
      
      m_deleteAllSections.setString(1, a_q_id);
      super.update(m_deleteAllSections,a_tx);
    } catch(SQLException e) {
      m_cs.log(e);
      Persistent.handleSQLError(a_tx.getDBConnection(), e, "deleteAllSections",
                                log);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_ERROR_DELETING_SECTIONS);
    }
  }
  
    /**
     * Any nonzero value maps to true, so 2 and -1 both give true; only 0 gives false.
     */
    static boolean intToboolean(int a_int){
    boolean ret_val = false;
    if (a_int == 0){
      ret_val = false;
    } else {
      ret_val = true;
    }
    return ret_val;
  }
  
  /**
   * Writes 1 for true and 0 for false, so a flag stored here reads back unchanged through
   * intToboolean.
   */
  static int booleanToint(boolean a_bool){
    int ret_val = 0;
    if (a_bool == false) {
      ret_val = 0;
    } else {
      ret_val = 1;
    }
    return ret_val;
  }
  
  
}

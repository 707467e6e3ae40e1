/*
 * Loads job parameter rows for paged listing and counts matching rows. It drops any parameter
 * whose own id or owning job id fails an access check made through the CommonServices held in
 * m_cs. The constructor wires the list and count queries into the inherited paging storage.
 * construct turns each result row into a JobParameters object, or into null when access is denied.
 * Counting runs the main count query plus every extra count part, appends the filter's conditions
 * to each, and adds up the results.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DBStatement;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PageFilterDTO;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.FilterJobsRunningItemStorage;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.SQLStatements;
import com.garsaza.transformer.utils.ConversionRoutines;
import com.garsaza.transformer.utils.FilterHelper;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;

public class JobParametersStorage extends FilterJobsRunningItemStorage implements JDBCConstructor {
  private static Log log = Log.getLog(JobParametersStorage.class);  
  private DBConfig m_dbconfig;
  private DBTransaction m_dbt;
    
  
  public JobParametersStorage(DBConfig dbconfig) {
    super(dbconfig);
    this.m_dbconfig = dbconfig;
    // Pairs the list query with its additional WHERE clause in the inherited map; the count query
    // gets no entry here.
    fetchAllItemsQuery = (QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_JOBS_WITH_PARAMS_LIST);
    getSqlAdditionalWhereClauses().put(fetchAllItemsQuery, SQLStatements.m_JOBS_WITH_PARAMS_LIST_WHERE_CLAUSE);
    countAllItemsQuery = (QueryPreparedDBOperation)super.getDBOperation(SQLResources.m_JOBS_WITH_PARAMS_LIST_COUNT);
    // Takes CommonServices from the running thread when it is a TThread; otherwise m_cs is left as
    // the superclass set it. The two-argument constructor overrides it in either case.
    Thread t = Thread.currentThread();
    if(t instanceof TThread){
      m_cs = ((TThread)t).getCommonServices();
    }
  }

  public JobParametersStorage(DBConfig dbconfig, CommonServices cs) {
    this(dbconfig);
    this.m_cs = cs;
  }
  
  /**
   * Column order is fixed: 1 id, 2 job id, 3 name, 4 type, 5 value type, 6 value, 7 remarks. A
   * null remarks column becomes an empty string. When either id fails the access check, the row
   * yields null instead of an exception.
   */
  public Object construct(ResultSet rs, DBTransaction txn) throws SQLException, TransformerException {
    // Keeps the transaction of the most recent row in the field.
    m_dbt = txn;
    
    String id = rs.getString(1);
    String jobId = rs.getString(2);
    String name = rs.getString(3);
    String type = rs.getString(4);
    String valtype = rs.getString(5);
    String value = rs.getString(6);        
    String remarksVal = rs.getString(7);
    if(remarksVal == null) {
        remarksVal = "";
    }
    JobParameters job = new JobParameters(id, jobId, name, type, valtype, value, remarksVal);
    if(!isObjectAccessible(new Uuid(job.getId())) || 
       !isObjectAccessible(new Uuid(job.getJobId()))){
      if(log.isDebugEnabled()){
        log.debug("Job Parameter "+valtype+"("+type+")"+" is not accessible");
      }
      return null;
    }
    
    return job;    
  }   
 
  /**
   * Checks one id by wrapping it in one-element vectors for
   * ConversionRoutines.filterUnaccessibleObjects. A null or empty output vector means no access. A
   * TransformerException is logged and also counts as no access.
   */
  private boolean isObjectAccessible(Uuid id){
    
    try{      
      Vector<Uuid> objsToCheck = new Vector<Uuid>();
      Vector<Uuid> objsAccessible = new Vector<Uuid>();
      objsToCheck.add(id);
      ConversionRoutines.filterUnaccessibleObjects(objsToCheck, objsAccessible, new Uuid[]{id},
                                                   m_cs);
      return !(objsAccessible == null || objsAccessible.size() == 0);            
    }
    catch(TransformerException te){
      m_cs.log(te);
      return false;
    }
  }  

  /**
   * Sums the main count query and every extra count part, each run with the same filter; for
   * example, counts of 10, 3 and 4 give 17.
   */
  public long countItems(PageFilterDTO pageFilter) throws SQLException, TransformerException{
    long numItems = 0;    
    numItems += countItems(pageFilter, countAllItemsQuery.getSQL());
    for(int i = 0;i < sqlCountSelectParts.size(); i++) {
        numItems += countItems(pageFilter, (String)sqlCountSelectParts.get(i));
    }
    return numItems;
  }   
  
  public ArrayList getSqlSelectFromClauses() {
	return this.sqlSelectFromClauses;
  }

  /**
   * A null sql yields 0 without opening a transaction. The filter's ORDER BY tail is cut off. When
   * both the query and the filter contain WHERE past position 0, every WHERE in the filter becomes
   * AND: a query ending "WHERE a=1" with filter " WHERE b=2 ORDER BY c" runs as "... WHERE a=1 AND
   * b=2 ". Only the first column of the first row is read.
   */
  public long countItems(PageFilterDTO pageFilter, String sql) throws SQLException, TransformerException{
    long numItems = 0;
    DBTransaction txn = null;
    try{
      if(sql != null){
        String whereCondition = FilterHelper.createWhereClause(pageFilter.getFilter());      
        txn  = getReadOnlyTransaction();
        DBStatement stmt = txn.getDBConnection().createStatement();
        if(whereCondition.indexOf("ORDER BY") > 0){
          whereCondition = whereCondition.substring(0, whereCondition.indexOf("ORDER BY"));
        }
        if(sql.indexOf("WHERE") > 0 && whereCondition.indexOf("WHERE") > 0){
          //the query already has a WHERE keyword, so the filter's WHERE
          //has to become an AND
          whereCondition = whereCondition.replaceAll("WHERE", "AND"); 
        }
        ResultSet rs = stmt.executeQuery(sql+whereCondition);
        rs.next();
        numItems = rs.getLong(1);
      }
    }catch(SQLException se){
      m_cs.log(se);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    }catch(TransformerException te){
      m_cs.log(te);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    }finally {      
      super.returnTransaction(txn);
    }   
    return numItems;
  }   

  /**
   * Fetches with the page filter set on this storage. SQL and Transformer failures are logged, and
   * both surface as the same TransformerException.
   */
  protected Vector fetchJobParameters() throws SQLException, TransformerException {
    try{
      return super.fetchItems(this.pageFilter);
    }catch(SQLException se){
      m_cs.log(se);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    }catch(TransformerException te){
      m_cs.log(te);
      throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_WFE);
    }
  }  

}

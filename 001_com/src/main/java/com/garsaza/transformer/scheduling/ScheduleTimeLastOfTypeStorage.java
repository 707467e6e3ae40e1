/*
 * Loads, stores and queues deletion of the extra settings of a last-of-type schedule time (type,
 * day, offset and an optional period list), on top of the rows handled by ScheduleTimeStorage. A
 * load sets m_st, clears m_periods and runs two queries in one batch. Both batch operations are
 * given this object, and construct sorts each returned row into m_st or m_periods by its first
 * column. Prepared operations are looked up by name on first use and cached in fields, and m_st
 * and m_periods are overwritten by each load.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchFetchDBOperation;
import com.garsaza.transformer.storage.BatchGetDBOperation;
import com.garsaza.transformer.storage.BatchUpdateDBOperation;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ScheduleTimeLastOfTypeStorage extends ScheduleTimeStorage
{
  CommonServices    m_cs;

  UpdatePreparedDBOperation m_CreatePeriods = null;
  UpdatePreparedDBOperation m_CreateLast = null;
  QueryPreparedDBOperation  m_GetLast = null;
  QueryPreparedDBOperation  m_FetchPeriods = null;

  UpdatePreparedDBOperation m_DeletePeriods = null;
  UpdatePreparedDBOperation m_DeleteLast = null;
  
  ScheduleTimeLastOfType    m_st;
  Vector                    m_periods = new Vector();

  public void refresh(DBConfig dbconfig, CommonServices cs) 
  {
    super.refresh(dbconfig, cs);
    m_cs = cs;
  }

  public void refresh(DBConfig dbconfig) 
  {
    super.refresh(dbconfig);
    // The cast assumes the calling thread is a TThread; any other thread fails here with a
    // ClassCastException.
    TThread ct = (TThread)Thread.currentThread();
    m_cs = ct.getCommonServices();
  }
  
  public Object construct(ResultSet rs,
                          DBTransaction trans)
                                              
    throws SQLException,TransformerException
  {
    // A first column of -1 marks the main row, whose columns 2 to 4 hold type, day and offset; 4
    // marks a period row with the period in column 2; any other value is ignored.
    int type = rs.getInt(1);
    if (type == -1)
      { 
        // The type is set before the day because setDay checks the day against the stored type;
        // for example, once type 4 is set, only days 11 and 9 pass.
        m_st.setType(rs.getInt(2));
        m_st.setDay(rs.getInt(3));
        m_st.setOffset(rs.getInt(4));
      }
    else if (type == 4)
      { m_periods.addElement(new Integer(rs.getInt(2))); }
    
    return m_st;
  }  

  public ScheduleTime getScheduleTimeObject(ScheduleTime scheduleTime)
    throws SQLException, TransformerException
  {
    // set the ST so that we dont have to pass.
    m_st = (ScheduleTimeLastOfType)scheduleTime;
    // Cleared so that periods from an earlier load on this instance don't end up on this object.
    m_periods.removeAllElements();
    
    try {
      // get the transaction identifer to query with
      String oid = m_st.getIdentifier().toString();
      initGetLast();
      initFetchPeriods();

      BatchDBOperationSet list = new BatchDBOperationSet();
      
      // build all the queries we need
      m_GetLast.setString(1,oid);
      list.addBatchDBOperation(new BatchGetDBOperation(m_GetLast,this));
      m_FetchPeriods.setString(1,oid);
      list.addBatchDBOperation(new BatchFetchDBOperation(m_FetchPeriods,this,FETCH_ALL));

      // run super batch method
      super.batch(list);

      // set the m_periods array 
      if ( (m_periods != null) &&
           (m_periods.size() != 0) )
        {
          // Done after the batch because construct fills the vector row by row; an empty result
          // leaves the object's existing periods untouched.
          m_st.setPeriods(StorageUtil.vectorToIntArray(m_periods));
        }
    }
    catch (SQLException sqle)
      { 
        // SQL failures are logged and turned into a TransformerException, while a
        // TransformerException thrown by the setters in construct passes through unchanged.
        m_cs.log(sqle);
        throw new TransformerException("ErrorMessages",
                                       ErrorMessages.m_INVALID_STIME_RETRIEVAL);
      }

    return m_st;
  }

  public Identifier createScheduleTime(Identifier sub_oid,
                                  ScheduleTime scheduleTime,
                                  int position,
                                  DBTransaction trans)
	  throws SQLException,TransformerException
  {
    // The base class writes the common schedule-time record and supplies the identifier that keys
    // every row below, all within the caller's transaction.
    Identifier oid = super.createScheduleTime(sub_oid,
                                                     scheduleTime,
                                                     position,
                                                     trans);
    String soid = oid.toString();
    ScheduleTimeLastOfType st = (ScheduleTimeLastOfType)scheduleTime;
    
    // add the basic object first
    initCreateLast();
    m_CreateLast.setString(1,soid);
    m_CreateLast.setInt(2,st.getType());
    m_CreateLast.setInt(3,st.getDay());
    m_CreateLast.setInt(4,st.getOffset());
    super.update(m_CreateLast,trans);

    // then add the periods
    initCreatePeriods();
      
    int [] periods = st.getPeriods();
    // A null period array writes no period rows; otherwise each period gets its own row through
    // the same prepared operation.
    if ( periods != null )
      {
        for (int j=0; j<periods.length; j++) 
          {
            m_CreatePeriods.setString(1, soid);
            m_CreatePeriods.setInt(2,periods[j]);
            super.update(m_CreatePeriods,trans);
          }
      }
    
    return oid;
  }
  
  public void addToBatchForDelete(String oid, BatchDBOperationSet list)
    throws SQLException, TransformerException
  {
    initDeleteLast();
    initDeletePeriods();

    // build the query
    m_DeleteLast.setString(1,oid);

    m_DeletePeriods.setString(1,oid);

    // The deletes are only queued here; the caller runs the list.
    BatchUpdateDBOperation bdb_deleteSTLast = new BatchUpdateDBOperation(m_DeleteLast);
    BatchUpdateDBOperation bdb_deleteSTPeriods = new BatchUpdateDBOperation(m_DeletePeriods);

    list.addBatchDBOperation(bdb_deleteSTLast);
    list.addBatchDBOperation(bdb_deleteSTPeriods);
  }
  
  public void initCreatePeriods()
  {
    if (m_CreatePeriods == null) {
      // Period rows go through the operations named for months, both when they are created and
      // when they are fetched or deleted.
      m_CreatePeriods = (UpdatePreparedDBOperation)super.getDBOperation("sched.CreateMonths");
    }
  }
  public void initDeletePeriods()
  {
    if (m_DeletePeriods == null) {
      m_DeletePeriods = (UpdatePreparedDBOperation)super.getDBOperation("sched.DeleteMonths");
    }
  }
  public void initCreateLast()
  {
    if (m_CreateLast == null) {
      m_CreateLast = (UpdatePreparedDBOperation)super.getDBOperation("sched.CreateLastOfType");
    }
  }
  public void initDeleteLast()
  {
    if (m_DeleteLast == null) {
      m_DeleteLast = (UpdatePreparedDBOperation)super.getDBOperation("sched.DeleteLastOfType");
    }
  }
  public void initFetchPeriods() {
    if (m_FetchPeriods == null) {
      m_FetchPeriods = (QueryPreparedDBOperation)super.getDBOperation("sched.FetchMonths");
    }
  }
  public void initGetLast() {
    if (m_GetLast == null) {
      m_GetLast = (QueryPreparedDBOperation)super.getDBOperation("sched.GetLastOfType");
    }
  }
}

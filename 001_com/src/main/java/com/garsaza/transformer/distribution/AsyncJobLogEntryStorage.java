/*
 * Stores, updates and looks up async job log entries through named database operations that the
 * constructor fetches once from the Storage base class and keeps in fields. createLogEntry and
 * updateAsyncJobLogEntry copy an AsyncJobLogEntry's fields into numbered parameters, turning
 * booleans into 1 or 0 and cutting error messages to 250 characters. queryAsyncJobLogEntry chooses
 * one of thirteen prepared queries from whichever filters are set and fetches every row. It passes
 * this object as the JDBCConstructor, so construct turns each row back into an AsyncJobLogEntry.
 * All calls on an instance share the same operation objects, so one call must finish binding and
 * running before another call binds the same operation.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 *  Storage utility for the async job log
 */
public class AsyncJobLogEntryStorage extends Storage implements JDBCConstructor
{
  /**
   * Used only by createLogEntry, to make an identifier for an entry that has none.
   */
  private CommonServices m_cs;

  /**
   * Insert operation with 17 parameters, all bound in createLogEntry; the constructor looks it up
   * last.
   */
  UpdateDBOperation m_dopCreateAsyncJobLogEntry = null;
  /**
   * Update operation with 15 parameters; the entry's identifier is always bound last, at position
   * 15.
   */
  UpdatePreparedDBOperation m_dopUpdateAsyncJobLogEntry_1 = null;
  /**
   * Never loaded from configuration: queryAsyncJobLogEntry points it at the query it chose and
   * then fetches it, and it keeps that reference after the call returns.
   */
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_X = null;  
  /**
   * Queries 1 to 12 cover the mixes of date, read-state and user filters; query 13 looks entries
   * up by job handle UUID alone.
   */
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_1 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_2 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_3 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_4 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_5 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_6 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_7 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_8 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_9 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_10 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_11 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_12 = null;
  QueryPreparedDBOperation m_dopQueryAsyncJobLogEntry_13 = null;

  /**
   * constructor
   *@param cs -commonservices object
   *@param db - dbconfig object
   */
  protected AsyncJobLogEntryStorage(CommonServices cs, DBConfig db)
  {
    // The base class must be built from db before any getDBOperation lookup. Each result is cast
    // to the operation type the methods expect, so a key bound to another kind of operation fails
    // here with a ClassCastException.
    super(db);
    m_cs = cs;
    m_dopUpdateAsyncJobLogEntry_1 = (UpdatePreparedDBOperation)super.getDBOperation("log.ajlUS1");
    m_dopQueryAsyncJobLogEntry_1 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS1");
    m_dopQueryAsyncJobLogEntry_2 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS2");
    m_dopQueryAsyncJobLogEntry_3 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS3");
    m_dopQueryAsyncJobLogEntry_4 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS4");
    m_dopQueryAsyncJobLogEntry_5 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS5");
    m_dopQueryAsyncJobLogEntry_6 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS6");
    m_dopQueryAsyncJobLogEntry_7 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS7");
    m_dopQueryAsyncJobLogEntry_8 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS8");
    m_dopQueryAsyncJobLogEntry_9 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS9");
    m_dopQueryAsyncJobLogEntry_10 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS10");
    m_dopQueryAsyncJobLogEntry_11 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS11");
    m_dopQueryAsyncJobLogEntry_12 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS12");
    m_dopQueryAsyncJobLogEntry_13 = (QueryPreparedDBOperation)super.getDBOperation("log.ajlQS13");
    m_dopCreateAsyncJobLogEntry = (UpdateDBOperation)super.getDBOperation("log.CreateAsyncEntry");
  }

  /**
   * construct
   *@param res -resultset
   *@param t -DB transaction
   *@throws SQLException
   */
  public Object construct(ResultSet res, DBTransaction t) throws SQLException
  {
    // Columns are read by position and must keep the order the queries return. Column 1 must not
    // be null, because getTime would throw on it. Column 7 is never read.
    java.util.Date starttime = new java.util.Date(res.getTimestamp(1).getTime());

    Date stoptime = null;
    Timestamp stime = null;
    // The stop time may be null, for example for a job that has not finished, and then the entry's
    // stop time stays null.
    stime = res.getTimestamp(2);

    if(stime!=null)
      stoptime = new java.util.Date(stime.getTime());

    // toBool treats any non-zero value as true, so a stored 2 also reads as true.
    boolean systemjob = toBool(res.getInt(3));
    int event = res.getInt(4);
    boolean read = toBool(res.getInt(5));
    boolean delete = toBool(res.getInt(6));
    String id = res.getString(8);
    String userName = res.getString(9);
    String outputuuid = res.getString(10);
    String identifierString = res.getString(11);
    String eventname = res.getString(12);
    String outputname = res.getString(13);
    String errorMessage = res.getString(14);
    boolean failureStatus = toBool(res.getInt(15));
    String jobHandleUUID = res.getString(16);

    // Only the user name is stored, so the MiniUser is rebuilt from the name alone.
    MiniUser miniuser = new MiniUser(userName);

    // The constructor takes the output name before the event name, although the columns hold them
    // the other way round (12 event name, 13 output name).
    AsyncJobLogEntry async_log = new AsyncJobLogEntry(starttime, stoptime, systemjob, event, read, delete, id, miniuser, outputuuid, identifierString,  outputname, eventname, errorMessage, failureStatus);
    // The job handle UUID is not a constructor argument, so it is set after construction.
    async_log.setJobHandleUUID(jobHandleUUID);
    return async_log;
  }

  /**
   * createLogEntry method which stores the record in DB
   * @param async_log -asyncjoblogentry object
   */
  public void createLogEntry(AsyncJobLogEntry async_log)
  {
    // Any SQLException or TransformerException is printed and swallowed, so the caller cannot tell
    // whether the insert happened.
    try {
        // The identifier must be set before binding, because parameter 11 calls
        // getIdentifier().toString() and would throw on null.
        if(async_log.getIdentifier()==null)
          async_log.setIdentifier(m_cs.generateIdentifier());
      m_dopCreateAsyncJobLogEntry.setTimestamp(1,async_log.getStartTime());
      m_dopCreateAsyncJobLogEntry.setTimestamp(2,async_log.getStopTime());
      // Booleans are stored as 1 for true and 0 for false; construct reads them back with toBool.
      if(async_log.getSystemJob())
       m_dopCreateAsyncJobLogEntry.setInt(3,1);
      else
       m_dopCreateAsyncJobLogEntry.setInt(3,0);

      m_dopCreateAsyncJobLogEntry.setInt(4,async_log.getEvent());

      if(async_log.getRead())
       m_dopCreateAsyncJobLogEntry.setInt(5,1);
      else
       m_dopCreateAsyncJobLogEntry.setInt(5,0);

      if(async_log.getDelete())
        m_dopCreateAsyncJobLogEntry.setInt(6,1);
      else
        m_dopCreateAsyncJobLogEntry.setInt(6,0);

      // Parameter 7 is always bound to the constant 1; updateAsyncJobLogEntry binds the same
      // constant at its position 6.
      m_dopCreateAsyncJobLogEntry.setInt(7,1);
      m_dopCreateAsyncJobLogEntry.setString(8,async_log.getEventUUID());
      // getUser() must not be null, or this line throws a NullPointerException that the catch
      // clauses below do not handle.
      m_dopCreateAsyncJobLogEntry.setString(9,async_log.getUser().getName());
      m_dopCreateAsyncJobLogEntry.setString(10,async_log.getOutputContainerUUID());
      m_dopCreateAsyncJobLogEntry.setString(11,async_log.getIdentifier().toString());
      m_dopCreateAsyncJobLogEntry.setString(12,async_log.getEventName());
      m_dopCreateAsyncJobLogEntry.setString(13,async_log.getOutputContainerName());
      // Parameter 14 takes the time of the insert, not any time held by the entry.
      m_dopCreateAsyncJobLogEntry.setDate(14, new java.util.Date());

      String str = async_log.getErrorMessage();
      if(str==null)
          m_dopCreateAsyncJobLogEntry.setString(15,str);
      else
      {
        // Messages of 250 characters or more are cut to their first 250. A 300-character message
        // keeps characters 0 to 249, and one of exactly 250 characters stays the same. A null
        // message is bound as null.
        if(str.length()<250)
          m_dopCreateAsyncJobLogEntry.setString(15,str);
        else
          m_dopCreateAsyncJobLogEntry.setString(15,str.substring(0,250));
      }

      if(async_log.getFailureStatus())
         m_dopCreateAsyncJobLogEntry.setInt(16,1);
      else
         m_dopCreateAsyncJobLogEntry.setInt(16,0);

      m_dopCreateAsyncJobLogEntry.setString(17,async_log.getJobHandleUUID());

      // Runs the insert with all 17 parameters bound above.
      update(m_dopCreateAsyncJobLogEntry);
    } // try
    catch(SQLException e){ e.printStackTrace();}
    catch( com.garsaza.transformer.TransformerException tre) { tre.printStackTrace(); }
  }
  // END: createLogEntry

  // BEGIN: getAsyncJobLogEntryStorage
  /**
    Returns a AsyncJobLogEntryStorage with the caller context data
  */
  public static AsyncJobLogEntryStorage getAsyncJobLogEntryStorage(CommonServices cs, DBConfig db)
  {
    // Builds a new instance on every call, so callers never share operation objects through this
    // method.
    return new AsyncJobLogEntryStorage(cs, db);
  }
  // END: getAsyncJobLogEntryStorage

  /**
   * queryAsyncJobLogEntry to fetch the async job log records
   *
   * @param inter_query -object of InterestLogQuery
   */
  public InterestLogEntryVector queryAsyncJobLogEntry(InterestLogQuery inter_query) throws com.garsaza.transformer.TransformerException
  {
    // queryAsyncJobLogEntry: 12 in the read state means "no read filter", and a null user means
    // "no user filter".
    int event = inter_query.getType();
    Date start_Date = inter_query.getStart_Date();
    Date end_Date = inter_query.getEnd_Date();
    int qread = inter_query.getqRead();
    MiniUser muser = inter_query.getUser();
    String jobHandleUUID = inter_query.getJobHandleUUID();
    String username = null;

    if(muser!=null)
      username = muser.getName();

    // Only types 1 and 7 are looked up; any other type returns null without touching the database.
    if(event == 1 || event == 7) // async
    {
      // a read state of 12 means no read filter
      if(jobHandleUUID!=null)
      {
        // A job handle UUID overrides every other filter.
        m_dopQueryAsyncJobLogEntry_13.setString(1,jobHandleUUID);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_13;
      }
      else if(start_Date!= null && end_Date!=null && qread != 12 && username!=null)
      {
        // Branches run from the most specific filter set to the least. Those with a read filter
        // need a user. For example, a start date, no end date, read state 3 and user "x" select
        // query 2 with (start, 3, "x").
        m_dopQueryAsyncJobLogEntry_1.setDate(1,start_Date);
        m_dopQueryAsyncJobLogEntry_1.setDate(2,end_Date);
        m_dopQueryAsyncJobLogEntry_1.setInt(3,qread);
        m_dopQueryAsyncJobLogEntry_1.setString(4,username);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_1;
      }
      else if(start_Date!= null && qread != 12 && username!=null)
      {
        m_dopQueryAsyncJobLogEntry_2.setDate(1,start_Date);
        m_dopQueryAsyncJobLogEntry_2.setInt(2,qread);
        m_dopQueryAsyncJobLogEntry_2.setString(3,username);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_2;
      }
      else if(end_Date!= null && qread != 12 && username!=null)
      {
        m_dopQueryAsyncJobLogEntry_3.setDate(1,end_Date);
        m_dopQueryAsyncJobLogEntry_3.setInt(2,qread);
        m_dopQueryAsyncJobLogEntry_3.setString(3,username);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_3;
      }
      else if(qread != 12 && username!=null)
      {
        m_dopQueryAsyncJobLogEntry_4.setInt(1,qread);
        m_dopQueryAsyncJobLogEntry_4.setString(2,username);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_4;
      }
      else if(start_Date!= null && end_Date!=null && username!=null )
      {
        // With no read filter, or the read state 12, the user-filtered queries 5 to 8 are tried by
        // which dates are present.
        m_dopQueryAsyncJobLogEntry_5.setDate(1,start_Date);
        m_dopQueryAsyncJobLogEntry_5.setDate(2,end_Date);
        m_dopQueryAsyncJobLogEntry_5.setString(3,username);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_5;
      }
      else if(start_Date!= null && username!=null )
      {
        m_dopQueryAsyncJobLogEntry_6.setDate(1,start_Date);
        m_dopQueryAsyncJobLogEntry_6.setString(2,username);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_6;
      }
      else if(end_Date!=null && username!=null)
      {
        m_dopQueryAsyncJobLogEntry_7.setDate(1,end_Date);
        m_dopQueryAsyncJobLogEntry_7.setString(2,username);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_7;
      }
      else if(username!=null)
      {
        m_dopQueryAsyncJobLogEntry_8.setString(1,username);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_8;
      }
      else if(start_Date!= null && end_Date!=null && username == null )
      {
        // With no user, the read state is ignored, even when it is not 12, and only the dates
        // choose among queries 9 to 11.
        m_dopQueryAsyncJobLogEntry_9.setDate(1,start_Date);
        m_dopQueryAsyncJobLogEntry_9.setDate(2,end_Date);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_9;
      }
      else if(start_Date!= null  && username == null )
      {
        m_dopQueryAsyncJobLogEntry_10.setDate(1,start_Date);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_10;
      }
      else if(end_Date!=null && username == null)
      {
        m_dopQueryAsyncJobLogEntry_11.setDate(1,end_Date);
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_11;
      }
      else if(username==null)
      {
        // With no user and no dates, query 12 runs without any parameters.
        m_dopQueryAsyncJobLogEntry_X = m_dopQueryAsyncJobLogEntry_12;
      }
      else
        throw new com.garsaza.transformer.TransformerException(
                                                                                       "ErrorMessages",
                                                                                        ErrorMessages.m_MISSING_QUERY_PARAMETERS);
      InterestLogEntryVector ilev =  new InterestLogEntryVector();
      try
      {
        // fetch calls construct once per row, and FETCH_ALL asks for every matching row.
        Vector fvect = super.fetch(m_dopQueryAsyncJobLogEntry_X, this, FETCH_ALL).getResult();

        // No rows gives null rather than an empty vector, while a caught SQLException below gives
        // an empty vector, so callers must handle both.
        if(fvect == null || fvect.size()==0)
          return null;

        InterestLogEntry log;
        Enumeration fe = fvect.elements();
        while(fe.hasMoreElements())
        {
          // Each result is cast to InterestLogEntry, so every object that construct returns must
          // be of that type.
          log = (InterestLogEntry)fe.nextElement();
          ilev.addElement(log);
        }
      }
      catch(SQLException e)
      {
        e.printStackTrace();
      }
      return ilev;
    }
    else
      return null;
  }

  /**
   * updateAsyncJobLogEntry method used to update the async job log record
   * @param asynclog -- asyncjoblogentry object
   */
  public void updateAsyncJobLogEntry(AsyncJobLogEntry asynclog) throws com.garsaza.transformer.TransformerException
  {
    // Unlike createLogEntry, the update binds neither the system-job flag nor a creation time, and
    // it binds the start and stop times with setDate instead of setTimestamp.
    m_dopUpdateAsyncJobLogEntry_1.setDate(1, asynclog.getStartTime());
    m_dopUpdateAsyncJobLogEntry_1.setDate(2, asynclog.getStopTime());
    m_dopUpdateAsyncJobLogEntry_1.setInt(3, asynclog.getEvent());
    m_dopUpdateAsyncJobLogEntry_1.setInt(4, toInt(asynclog.getRead()));
    m_dopUpdateAsyncJobLogEntry_1.setInt(5, toInt(asynclog.getDelete()));
    m_dopUpdateAsyncJobLogEntry_1.setInt(6,1);
    m_dopUpdateAsyncJobLogEntry_1.setString(7,asynclog.getEventUUID());
    m_dopUpdateAsyncJobLogEntry_1.setString(8, asynclog.getUser().getName());
    m_dopUpdateAsyncJobLogEntry_1.setString(9, asynclog.getOutputContainerUUID());
    m_dopUpdateAsyncJobLogEntry_1.setString(10, asynclog.getEventName());
    m_dopUpdateAsyncJobLogEntry_1.setString(11, asynclog.getOutputContainerName());
    String str = asynclog.getErrorMessage();

    // Cuts error messages the same way as createLogEntry: null stays null, and 250 or more
    // characters keep only the first 250.
    if(str==null)
      m_dopUpdateAsyncJobLogEntry_1.setString(12,str);
    else if(str.length()<250)
      m_dopUpdateAsyncJobLogEntry_1.setString(12,str);
    else
      m_dopUpdateAsyncJobLogEntry_1.setString(12,str.substring(0,250));

    m_dopUpdateAsyncJobLogEntry_1.setInt(13,toInt(asynclog.getFailureStatus()));
    m_dopUpdateAsyncJobLogEntry_1.setString(14,asynclog.getJobHandleUUID());
    // The identifier must not be null, or toString throws before the update runs.
    m_dopUpdateAsyncJobLogEntry_1.setString(15,asynclog.getIdentifier().toString());
    // Only SQLException is caught and printed; a TransformerException from update reaches the
    // caller.
    try { super.update(m_dopUpdateAsyncJobLogEntry_1); } catch(SQLException e) { e.printStackTrace(); }
  }

  /**
   * toInt and toBool convert between booleans and the 1/0 values stored in the integer columns.
   */
  public final int toInt(boolean v) { return ( v ) ? 1 : 0; } // END: toInt
  public final boolean toBool(int v) { return ( v!=0 ) ? true : false; } // END: toBool
}

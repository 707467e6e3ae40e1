/*
 * Loads, creates and deletes the database rows that hold a first-of-type schedule's type, day,
 * offset and period list. getScheduleTimeObject runs a batch of two named queries that call
 * construct once per row. construct fills the shared m_st and m_periods fields, so those fields
 * belong to the load in progress, and one instance cannot serve overlapping loads. Prepared
 * operations are looked up by name on first use and cached in fields.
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

public class ScheduleTimeFirstOfTypeStorage extends ScheduleTimeStorage
{
    /**
     * Used to log SQL failures; set by either refresh overload.
     */
    CommonServices m_cs;
    UpdatePreparedDBOperation m_CreatePeriods = null;
    UpdatePreparedDBOperation m_CreateFirst = null; 
    QueryPreparedDBOperation m_GetFirst = null;
    QueryPreparedDBOperation m_FetchPeriods = null;
    UpdatePreparedDBOperation m_DeletePeriods = null;
    UpdatePreparedDBOperation m_DeleteFirst = null;

    /**
     * Object being filled by the load in progress; construct writes each row into it.
     */
    ScheduleTimeFirstOfType m_st;
    /**
     * Period numbers collected row by row during a load; cleared at the start of each load.
     */
    Vector m_periods = new Vector();

    //=======================================================================
    //=   method   : refresh()
    //=   Target   : To get a reference to the commonservices object
    //=   Output   : void
    //=======================================================================    
    public void refresh(DBConfig dbconfig, CommonServices cs)
    {
        super.refresh(dbconfig, cs);
        m_cs = cs;
    }
    
    public void refresh(DBConfig dbconfig)
    {
        super.refresh(dbconfig);
        // Takes CommonServices from the running thread, which must be a TThread or the cast throws
        // ClassCastException.
        m_cs = ((TThread) (Thread.currentThread())).getCommonServices();
    } 

    //=======================================================================
    //=   method   : construct()
    //=   Target   : To construct the actual ScheduleTime object from the 
    //               query result
    //=   input    : rs - resultset from the query
    //=   Output   : Returns the ScheduleTime object
    //========================================================================
    public Object construct(ResultSet rs, DBTransaction TRC) throws SQLException, TransformerException
    {
        // Column 1 tags the row. A value of -1 marks the main row, with type, day and offset in
        // columns 2 to 4. A value of 4 marks a period row, with the period in column 2. Other tags
        // are ignored. setType runs before setDay because setDay's weekly check reads the type.
        int identifierType = rs.getInt(1);

        if (identifierType == -1)
        {
            m_st.setType(rs.getInt(2));
            m_st.setDay(rs.getInt(3));
            m_st.setOffset(rs.getInt(4));
        }
        else if(identifierType == 4)
            m_periods.addElement(new Integer(rs.getInt(2))); //one row per period
        
        return m_st;
    }

    public ScheduleTime getScheduleTimeObject(ScheduleTime mainSched) throws SQLException, TransformerException
    {
        m_st = (ScheduleTimeFirstOfType) mainSched;
        // Cleared so periods from an earlier load do not carry into this one.
        m_periods.removeAllElements();

        try
        {
            String ID  = m_st.getIdentifier().toString();

            initGetFirst();

            initFetchPeriods();
            
            BatchDBOperationSet opSet= new BatchDBOperationSet();


            m_GetFirst.setString(1, ID);
            BatchGetDBOperation getFirst = new BatchGetDBOperation(m_GetFirst, this);
            opSet.addBatchDBOperation(getFirst);

            m_FetchPeriods.setString(1, ID);
            BatchFetchDBOperation fetchPeriods = new BatchFetchDBOperation(m_FetchPeriods, this, FETCH_ALL);
            opSet.addBatchDBOperation(fetchPeriods);

            // Runs both operations, and their rows arrive through construct.
            super.batch(opSet);
            
            // Periods are set only when at least one period row was read; otherwise the object
            // keeps whatever list it already had.
            if (m_periods != null && m_periods.size() != 0)
                m_st.setPeriods(StorageUtil.vectorToIntArray(m_periods));
        }
        catch (SQLException e)
        {
            // SQL failures are logged and replaced with a retrieval error.
            m_cs.log(e);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_STIME_RETRIEVAL);
        }
        
        return m_st;
    }


    public Identifier createScheduleTime(Identifier id, ScheduleTime scheduleTime, int scheduleIdx, DBTransaction TRC) throws SQLException, TransformerException
    {
        // The base class writes the common data and returns the identifier used as the key for the
        // rows below.
        Identifier ident = super.createScheduleTime(id, scheduleTime, scheduleIdx, TRC);
            
        ScheduleTimeFirstOfType st = (ScheduleTimeFirstOfType) scheduleTime;

        initCreateFirst();

        String ID = ident.toString();
        // Main row binds the ID, type, day and offset, and is written in the same transaction TRC.
        m_CreateFirst.setString(1, ID);
        m_CreateFirst.setInt(2, st.getType());
        m_CreateFirst.setInt(3,  (st.getDay()));
        m_CreateFirst.setInt(4,  (st.getOffset()));
        super.update(m_CreateFirst, TRC);
    
                
        initCreatePeriods();
        
        int[] months = null;
        
        months = st.getPeriods();
                
        // One insert per period, rebinding the same prepared operation each time; a null list
        // writes no period rows.
        if (months != null)
        {
            for (int i = 0; i < months.length; i++)
            {
                m_CreatePeriods.setString(1, ID);
                m_CreatePeriods.setInt(2, months[i]);
                super.update(m_CreatePeriods, TRC);
            }
        }
           
        return ident;
    
    }
    
    /**
     * Only queues the two deletes, keyed by id, into the caller's batch; nothing runs until that
     * batch executes.
     */
    public void addToBatchForDelete(String id, BatchDBOperationSet batch) throws SQLException ,TransformerException
    {
        initDeleteFirst();
        initDeletePeriods();

        m_DeleteFirst.setString(1, id);
        m_DeletePeriods.setString(1, id);
        
        BatchUpdateDBOperation deleteFirst = new BatchUpdateDBOperation(m_DeleteFirst);
        BatchUpdateDBOperation deletePeriods = new BatchUpdateDBOperation(m_DeletePeriods);
            
        batch.addBatchDBOperation(deleteFirst);
        batch.addBatchDBOperation(deletePeriods);
    }
    

    /**
     * Each init method fetches its named operation on first use and reuses the cached one
     * afterwards.
     */
    public void initCreatePeriods()
    {
        if (m_CreatePeriods == null)
            m_CreatePeriods = (UpdatePreparedDBOperation)getDBOperation("sched.CreateMonths"); 
    }

    public void initDeletePeriods()
    {
        if (m_DeletePeriods == null)
            m_DeletePeriods = (UpdatePreparedDBOperation)getDBOperation("sched.DeleteMonths"); 
    }

    public void initCreateFirst()
    {
        if (m_CreateFirst == null)
            m_CreateFirst = (UpdatePreparedDBOperation)getDBOperation("sched.CreateFirstOfType"); 
    }

    public void initDeleteFirst()
    {
        if (m_DeleteFirst == null)
            m_DeleteFirst = (UpdatePreparedDBOperation)getDBOperation("sched.DeleteFirstOfType"); 
    }

    public void initFetchPeriods()
    {
        if (m_FetchPeriods == null)
            m_FetchPeriods = (QueryPreparedDBOperation)getDBOperation("sched.FetchMonths"); 
    }
    
    public void initGetFirst()
    {
        if (m_GetFirst == null)
            m_GetFirst= (QueryPreparedDBOperation)getDBOperation("sched.GetFirstOfType"); 
    }
}

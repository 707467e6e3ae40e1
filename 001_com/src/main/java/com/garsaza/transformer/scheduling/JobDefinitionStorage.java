/*
 * Persists JobDefinition objects through five named prepared operations loaded from the database
 * configuration, and rebuilds them one row at a time as the JDBCConstructor for its fetch and get
 * queries. Each definition spans several stores: its own row plus ask parameters, input
 * parameters, actions and cycles, each handled by a separate storage class within the caller's
 * DBTransaction. saveJobDefinition chooses create or update from whether the definition has an
 * identifier, and create assigns that identifier before any child row is written. Update and
 * delete also unregister job cycles through JobCycleList.unregister.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.JobActionList;
import com.garsaza.transformer.JobCycleList;
import com.garsaza.transformer.ParamVector;
import com.garsaza.transformer.TThread;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.FetchResult;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class JobDefinitionStorage extends Storage implements JDBCConstructor
{
   /**
    * Prepared operations shared by every call on this instance; each method binds all of their
    * parameters with setString before running them.
    */
   QueryPreparedDBOperation m_jdGet         = null;
   QueryPreparedDBOperation m_jdFetch       = null;
   UpdatePreparedDBOperation m_jdCreate     = null;
   UpdatePreparedDBOperation m_jdUpdate     = null;
   UpdatePreparedDBOperation m_jdDelete     = null;
   private DBConfig m_db_config; 
   private CommonServices m_cs;

   /**
    * Loads the five operations by configuration key; the casts assume each key maps to the
    * matching query or update operation type.
    */
   JobDefinitionStorage(DBConfig dbConfig,CommonServices cs) 
               throws FileNotFoundException,IOException {
           super(dbConfig);
           m_cs = cs; 
           
                m_db_config = dbConfig; 
                m_jdGet          = (QueryPreparedDBOperation)super.getDBOperation("scheduler.GetJobDefinition");
            m_jdFetch        = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchJobDefinition");
            m_jdCreate       = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.CreateJobDefinition"); 
            m_jdUpdate       = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.UpdateJobDefinition"); 
            m_jdDelete       = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.DeleteJobDefinition"); 

    }

    JobDefinitionStorage(DBConfig dbConfig) 
               throws FileNotFoundException,IOException {
           super(dbConfig);

       // The current thread must be a TThread or this cast throws ClassCastException; its
       // CommonServices takes the place of the explicit argument of the other constructor.
       TThread thr = (TThread)(Thread.currentThread());
       m_cs = thr.getCommonServices();

           m_db_config = dbConfig;
        m_jdGet          = (QueryPreparedDBOperation)super.getDBOperation("scheduler.GetJobDefinition");
        m_jdFetch        = (QueryPreparedDBOperation)super.getDBOperation("scheduler.FetchJobDefinition");
        m_jdCreate       = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.CreateJobDefinition");
        m_jdUpdate       = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.UpdateJobDefinition");
        m_jdDelete       = (UpdatePreparedDBOperation)super.getDBOperation("scheduler.DeleteJobDefinition");

    }
    
   // construct is called to create a JobDefinition object and fill it with
   // data from its storage
   
   public Object construct(ResultSet rs, DBTransaction tran)
      throws TransformerException, SQLException {

      // Column 1 keys the action and cycle lookups together with column 2; column 2 also becomes
      // the definition's own identifier and keys the input and ask parameter fetches; columns 3
      // and 4 are the name and description and column 5 is the job id.
      String tJDUUID       = rs.getString(1);
      Identifier usr   = new Identifier(rs.getString(2));
      Identifier scUUID     = new Identifier(rs.getString(5));
      JobDefinition jd;
      Vector c = null;
      TaskInputStorage tobj;
      TaskAskInputStorage taskAsk;
 
      ParamVector p = null;
  
      try {
          // The parameter stores read inside the caller's transaction, while the action and cycle
          // stores below are called without it.
          tobj    = new TaskInputStorage(m_db_config,m_cs);
          p = tobj.get(tran,usr);
          taskAsk = taskAskInputStorageFactory();
          c       = taskAsk.fetchAsks(usr,tran);
      } catch (java.io.FileNotFoundException e) { 
          throw new TransformerException("ErrorMessages",ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
      } catch (java.io.IOException e) {
          throw new TransformerException("ErrorMessages",ErrorMessages.m_SQL_STMNT_NOT_FOUND);
      } 
      // The action and cycle setters below turn a null fetch result into an empty list.
      jd = new JobDefinition(usr, 
                rs.getString(3),rs.getString(4), 
                scUUID, 
                p, c);
      JobDefActionStorage jdA = new JobDefActionStorage(m_cs); 
      JobActionList jal = jdA.fetchJobAction(tJDUUID,usr.toString()); 
      jd.setJobActions(jal); 
      JobDefCycleStorage JDCObj = new JobDefCycleStorage(m_cs);
      JobCycleList jcl = JDCObj.fetchJobCycles(tJDUUID,
                      usr.toString()); 
      jd.setJobCycles(jcl); 

      return jd;
   } 

   /**
    * The single place that builds the ask storage, shared by construct, create, update and delete.
    */
   private TaskAskInputStorage taskAskInputStorageFactory()
       throws FileNotFoundException, IOException {
      return new TaskAskInputStorage(m_db_config,m_cs);
   }
   private void createJobDefinition(JobDefinition jd, Identifier usrUUID,
         DBTransaction trans)
      throws TransformerException, SQLException,
         FileNotFoundException, IOException
   {
      // The identifier comes from the current thread's CommonServices, not m_cs, so this also
      // needs a TThread; it is set on jd before any child row is written, because actions and
      // cycles are keyed by jd.getIdentifier().
      Identifier jobDefUUID = 
           (((TThread)(Thread.currentThread())).getCommonServices()).generateIdentifier();
           jd.setUUID(jobDefUUID);
           // The create statement binds the user first, then the new definition id, name,
           // description and job id; the update statement uses a different order.
           m_jdCreate.setString(1,usrUUID.toString());
           m_jdCreate.setString(2,jobDefUUID.toString());
           m_jdCreate.setString(3,jd.getName());
           m_jdCreate.setString(4,jd.getDescription());
           m_jdCreate.setString(5,jd.getJobUUID());
           super.update(m_jdCreate,trans);
           Vector p       = jd.getAskParameters();
           TaskAskInputStorage tai = taskAskInputStorageFactory();
           // Ask and input rows are written only when there is at least one parameter; actions and
           // cycles are always passed, because their getters never return null.
           if ((p != null) && (p.size() > 0)) 
               tai.saveAsk(trans,usrUUID,jd,TaskAskInputStorage.m_CREATE);

           TaskInputStorage tobj     = new TaskInputStorage(m_db_config,m_cs);
           ParamVector curpnts  = jd.getInputParameters();
 
           if ((curpnts != null) && (curpnts.size() > 0)) 
            tobj.create(trans,usrUUID,jd);
            JobDefActionStorage JDAObj = new JobDefActionStorage(m_cs);
            JDAObj.insertJobActions(usrUUID.toString(), (jd.getIdentifier()).toString(),
                    jd.getJobActions(),trans); 
            JobDefCycleStorage JDCObj = new JobDefCycleStorage(m_cs);
            JDCObj.insertJobCycleList(usrUUID.toString(), (jd.getIdentifier()).toString(),
                    jd.getJobCycles(),trans); 
  }

    private void updateJobDefinition(JobDefinition jd, Identifier usrUUID,
                DBTransaction trans)
            throws TransformerException, SQLException, FileNotFoundException,
                IOException
    {
        // Parameter 5, the definition id, picks the row, and parameters 1 to 4 overwrite its
        // stored values.
        m_jdUpdate.setString(1,usrUUID.toString());
        m_jdUpdate.setString(2,jd.getName());
        m_jdUpdate.setString(3,jd.getDescription());
        m_jdUpdate.setString(4,jd.getJobUUID());
        m_jdUpdate.setString(5,jd.getIdentifier().toString());
        super.update(m_jdUpdate,trans);
        Vector p = jd.getAskParameters();
        TaskAskInputStorage tai = taskAskInputStorageFactory();
        // As on create, an empty ask or input parameter list skips its store entirely.
        if(p != null && p.size() != 0)
             tai.saveAsk(trans,usrUUID,jd,TaskAskInputStorage.m_UPDATE);

        TaskInputStorage tobj     = new TaskInputStorage(m_db_config,m_cs);
        ParamVector curpnts  = jd.getInputParameters();
         if(curpnts != null && curpnts.size() != 0)
              tobj.modify(trans,usrUUID,jd);
       
        JobDefActionStorage jdaStorageObj=new JobDefActionStorage(m_cs);
        jdaStorageObj.updateJobActions(usrUUID.toString(), (jd.getIdentifier()).toString(),
                    jd.getJobActions(),trans);
        JobDefCycleStorage jdcStorageObj=new JobDefCycleStorage(m_cs);
        jdcStorageObj.updateJobCycleList(usrUUID.toString(), (jd.getIdentifier()).toString(),
                    jd.getJobCycles(),trans);
       
       // Runs last, after every row is written, with the list built by JobDefinition.removeCycle;
       // that list is null when no registered cycle was removed.
       JobCycleList.unregister(jd.getToUnregisterList(), m_cs);
   }

    Vector fetchJobDefinitions(Identifier usrUUID,DBTransaction tran)
        throws TransformerException
    {

        try {
            // Every matching row is passed to construct, so each returned element is a full
            // JobDefinition with its parameters, actions and cycles.
            m_jdFetch.setString(1,usrUUID.toString());
            // -1: no row limit
            FetchResult res = super.fetch(m_jdFetch,this,
                        FETCH_ALL,tran);
            return res.getResult();
        } catch (SQLException se) {
            // SQL errors are logged and rethrown with the query failure message; a
            // TransformerException thrown in construct reaches the caller unchanged.
            m_cs.log(se);
            throw new TransformerException("ErrorMessages",ErrorMessages.m_TASK_QUERY_FAILURE);
        }
    }
    
   JobDefinition getJobDefinition(Identifier jdUUID)
      throws TransformerException {

      try {
         m_jdGet.setString(1,jdUUID.toString());
         // construct builds the object, and the result of get is cast to JobDefinition.
         JobDefinition jd = (JobDefinition)super.get(m_jdGet,this).getResult();
         return jd;
      } catch (SQLException e) {
         m_cs.log(e);
         throw new TransformerException("ErrorMessages",ErrorMessages.m_TASK_QUERY_FAILURE);
      }
   }

   void deleteJobDefinition(Identifier usr,JobDefinition jd, DBTransaction trans)
      throws TransformerException, FileNotFoundException, IOException {

         // The id comes from jd, so jd must already have been saved; child rows are removed before
         // the definition row.
         Identifier jdUUID = jd.getIdentifier();
      try {
         TaskAskInputStorage taski = taskAskInputStorageFactory();
         taski.deleteAsk(usr,jdUUID,trans);
         TaskInputStorage tobj     = new TaskInputStorage(m_db_config,m_cs);
         tobj.delete(trans,usr,jd);
           JobDefActionStorage jdaStorageObj=new JobDefActionStorage(m_cs);
           jdaStorageObj.deleteJobActions(usr.toString(), jdUUID.toString(),trans);
           JobDefCycleStorage jdcStorageObj=new JobDefCycleStorage(m_cs);
           jdcStorageObj.deleteJobCycleList(usr.toString(), jdUUID.toString(),trans);
           
		// unregister registered JobCycle on the engine while deleting the JobDefinition from the engine
		JobCycleList.unregister(jd.getJobCycles(), m_cs);

		// The main row is deleted only after asks, inputs, actions and cycles are gone and the
		// cycles are unregistered; FileNotFoundException and IOException reach the caller without
		// being mapped.
		m_jdDelete.setString(1,jdUUID.toString());
         super.update(m_jdDelete,trans).getResult();
         
      } catch (SQLException se) {
         m_cs.log(se);
         throw new TransformerException("ErrorMessages",
                        ErrorMessages.m_TASK_DML_FAILURE);
      }
   }
        
    void saveJobDefinition(JobDefinition jd,Identifier usrUUID,
                   DBTransaction trans)
          throws TransformerException {


          try {
              // Existence is judged only by a non-null identifier, with no database lookup, so a
              // definition without an identifier is created and given one, and any definition with
              // an identifier is updated.
              if (jobDefinitionExists(jd)) {
                  updateJobDefinition(jd,usrUUID,trans);
              } else {
                  createJobDefinition(jd,usrUUID,trans);
              }
        } catch (FileNotFoundException fnf) {
            m_cs.log(fnf);
            throw new TransformerException("ErrorMessages",ErrorMessages.m_SQL_PROPERTIES_NOT_FOUND);
                } catch (IOException ioe) {
                        m_cs.log(ioe);
                        throw new TransformerException("ErrorMessages",ErrorMessages.m_SQL_STMNT_NOT_FOUND);
                } catch (SQLException se) {
                        m_cs.log(se);
                        throw new TransformerException("ErrorMessages",
                                                            ErrorMessages.m_TASK_DML_FAILURE);
                }

    }

    // Check whether the Job Definition object exists or not 
    // If the identifier is not null then the Job Definition exists 

    private boolean jobDefinitionExists(JobDefinition jd) { 

       boolean flag = false;

       if (jd.getIdentifier() != null)
        flag = true; 

	return flag; 
    }
}

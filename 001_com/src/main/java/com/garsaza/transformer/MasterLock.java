/*
 * Holds the master lock record, meaning the agent UUID and its start and end dates, and provides
 * static reads and writes of the V8_MASTER_SLAVE table through a caller-supplied connection. The
 * polling code reads the holder with getCurrentMaster, renews it with updateCurrentMaster, and
 * takes it over with deleteCurrentMaster followed by insertMaster. Each database method logs a
 * failure to the given services, or to standard error when they are null, throws a
 * TransformerException, and closes its statement in a finally block. marshal and unmarshal carry
 * the same three fields in the same order.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Represents the global master lock or  mutex for the ES cluster.
 * E.g. the ES who has this lock is the master ES server.
 */
public class MasterLock extends Transferable
{

   /**
    * Lock holder's agent UUID, compared with a server's identifier string to decide which server
    * is master.
    */
   String m_agentUuid = null;
   Date m_startDate= null;
   Date m_endDate= null;
   
   //SQL Queries
   private static String GET_CURRENT_MASTER_LOCK= "SELECT AGENT_UUID, START_DATE, END_DATE FROM V8_MASTER_SLAVE";
   private static String UPDATE_CURRENT_LOCK_INTERVAL= "UPDATE V8_MASTER_SLAVE SET START_DATE =?, END_DATE =? WHERE AGENT_UUID=?  ";
   private static String DELETE_CURRENT_MASTER= "DELETE FROM V8_MASTER_SLAVE";
   private static String INSERT_NEW_MASTER= "INSERT INTO V8_MASTER_SLAVE (AGENT_UUID,START_DATE,END_DATE ) VALUES (?,?,?)";

   MasterLock()
   {
      super();
   }

   public MasterLock(String agentUUid, Date startDate, Date endDate)
   {
      super();
      m_agentUuid = agentUUid;
      m_startDate = startDate;
      m_endDate = endDate;
   }
   
   public String getAgentUuid(){
       return m_agentUuid;
   }

   public Date getStartDate(){
       return m_startDate;
   }
   
    public Date getEndDate(){
        return m_endDate;
    }

   
   public static MasterLock getCurrentMaster(CommonServices cs,DBConnection con)
      throws TransformerException
   {
      MasterLock currentMaster= null;
      ResultSet recs= null;
      DBPreparedStatement stmt= null;
      try {
           stmt= con.createPreparedStatement(GET_CURRENT_MASTER_LOCK);
           recs= stmt.execute();

           // Only the first row is read. An empty table leaves the result null, and a null date
           // column fails in the conversion and surfaces as the TransformerException below.
           if (recs.next()) {
               String agentUuid= recs.getString(1);
               Timestamp startDate= recs.getTimestamp(2);
               Timestamp endDate= recs.getTimestamp(3);

               currentMaster= new MasterLock(agentUuid, new Date(startDate
                     .getTime()), new Date(endDate.getTime()));
           }

        } catch (Exception e) {
            if (cs!=null){
                cs.log(e);
            } else {
                e.printStackTrace();
            }
            throw new TransformerException(
                  "Error retrieving the current master");
        } finally {
            // Closes the result set first and then the statement, also when the query failed.
            DBPreparedStatement.close(recs);
            closeStmt(stmt);
        }

       
        return currentMaster;
   }
   
   
   public static void deleteCurrentMaster(CommonServices cs,DBConnection con)
   throws TransformerException
    {
    
    DBPreparedStatement stm = null;
   
    try {
        stm = con.createPreparedStatement(DELETE_CURRENT_MASTER);
        stm.executeUpdate();
    } catch (Exception e) {
        if (cs!=null){
            cs.log(e);
        } else {
            e.printStackTrace();
        }
        throw new TransformerException("Error deleting the current master");
    } finally {
        closeStmt(stm);
    }

   
    }
   
   
   
   public static void updateCurrentMaster(CommonServices cs,DBConnection con,MasterLock pMasterLock, long pLockInterval)
   throws TransformerException
   {
	   DBPreparedStatement stm = null;

       try {
           stm = con.createPreparedStatement(UPDATE_CURRENT_LOCK_INTERVAL);
           // The window restarts at the current time and ends pLockInterval milliseconds later; an
           // interval of 60000, for example, ends it one minute from now. Only rows with the given
           // agent UUID change.
           stm.setTimestampParameter(1, new Timestamp(System.currentTimeMillis()));
           stm.setTimestampParameter(2, new Timestamp(System.currentTimeMillis()+pLockInterval));
           stm.setStringParameter(3, pMasterLock.getAgentUuid());
           stm.executeUpdate();
       } catch (Exception e) {
           if (cs!=null){
               cs.log(e);
           } else {
               e.printStackTrace();
           }
           throw new TransformerException("Error updating the current master lock");
       } finally {
           closeStmt(stm);
       }

      
       
    }
   
   public static  void insertMaster(CommonServices cs,DBConnection con,MasterLock pMasterLock, long pLockInterval)
   throws TransformerException
   {
	   DBPreparedStatement stm = null;

      try{
           stm = con.createPreparedStatement(INSERT_NEW_MASTER);
           // Only the agent UUID is taken from pMasterLock; its own dates are ignored, and the
           // window is computed from now as in updateCurrentMaster.
           stm.setStringParameter(1, pMasterLock.getAgentUuid() );
           stm.setTimestampParameter(2, new Timestamp(System.currentTimeMillis()));
           stm.setTimestampParameter(3, new Timestamp(System.currentTimeMillis()+pLockInterval));
           stm.executeUpdate();
      }catch (Exception e) {
           if (cs!=null){
               cs.log(e);
           } else {
               e.printStackTrace();
           }
           throw new TransformerException("Error inserting the current master lock");
       } finally {
           closeStmt(stm);
       }


        }


      /**
       * A failed close is ignored so that it cannot replace the exception or result of the calling
       * method.
       */
      private static void closeStmt(DBPreparedStatement stmt) {
          try {
              stmt.close();
          } catch (SQLException ignore) { }
      }


 public void marshal(TRCP paramTRCP) throws Exception
 {
  super.marshal(paramTRCP);
  paramTRCP.sendString(m_agentUuid);
  paramTRCP.sendDate(m_startDate);
  paramTRCP.sendDate(m_endDate);
 }

 /**
  * Must read the fields in the order marshal writes them.
  */
 public void unmarshal(TRCP paramTRCP, File tmpdir)
  throws Exception
 {
  super.unmarshal(paramTRCP, tmpdir);
  m_agentUuid=paramTRCP.receiveString();
  m_startDate=paramTRCP.receiveDate();
  m_endDate=paramTRCP.receiveDate();
 }
  

}

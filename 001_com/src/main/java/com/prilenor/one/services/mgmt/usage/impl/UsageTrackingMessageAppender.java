package com.prilenor.one.services.mgmt.usage.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LoggingContext;
import com.prilenor.one.mgmt.usage.FoundationLoginEvent;
import com.prilenor.one.mgmt.usage.UsageEvent;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.mgmt.usage.impl.database.UsageServiceDBManager;
import com.garsaza.transformer.DatabaseException;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

/**
 * This appender takes in the UsageEvent objects to be written to
 * the usage tracking database.
 */

public class UsageTrackingMessageAppender extends AppenderSkeleton {
  
  /**
   * Database configuration of the usage service; set by UsageServiceImpl.
   */
  protected static DBConfigHolder m_usageDBconfig = null;
  
  /**
   * Logs under UsageServiceImpl's logger.
   */
  private Log m_log = Log.getLog(com.prilenor.one.services.mgmt.usage.impl.UsageServiceImpl.class); 
  
  private UsageServiceDBManager m_usageTrackingDB = null;
  /**
   * Called when a message is generated.
   * @param event the log 4j event that 'has' the message.
   */
  public void append(LoggingEvent event) {

    Object message = event.getMessage();
    UsageEvent me = null;
    if (message instanceof UsageEvent){
      me = (UsageEvent)message;
      // Events without a session id take it from the logging context; login events are left as
      // they are.
      if(me.getSessionId() == null && !(me instanceof FoundationLoginEvent)){
        me.setSessionId((Uuid) LoggingContext.get("SESSION_ID"));
      }
      
      // Insert failures are logged and not rethrown, so the logging call never fails.
      try{
        processEventObject((UsageEvent)message);
      }catch(Exception e){
        m_log.error(" Sql Error inserting usage event into database :" + e);
      }
    }
  
  }


  private void processEventObject(UsageEvent me) throws DatabaseException, BaseException{
    getDBManager().insertUsageEvent(me);
  } 
  
  /**
   * Nothing to release.
   */
  public void close()  {
  }

  /** 
   * we do not need to have a layout object cause usage messages do no processing
  */
  public boolean requiresLayout()  {
    // false tells log4j that no layout is needed.
    return false;
  }

  public void finalize() {
    close();
  }
  
  /**
   * Obtains the DBManager that is used for this DB connection, creating it on first use
   * @return the UsageServiceDBManager used for this DB connection
   */
  public UsageServiceDBManager getDBManager() {
    // Built from m_usageDBconfig once the usage service has set it (null before). Later changes to
    // that field do not reach this instance.
    if (m_usageTrackingDB == null && m_usageDBconfig != null) {
      m_usageTrackingDB = new UsageServiceDBManager(m_usageDBconfig);
    }
    
    return m_usageTrackingDB;
  }

}

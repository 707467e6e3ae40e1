/*
 * While the schedule queue holds work, polls for the job services currently available and keeps
 * that list in class-wide state that other threads read and change. Each fetched list replaces the
 * stored one, then either starts the single STQueueProcessorThread or interrupts the running one.
 * Per-service job counts live in the stored list's properties: incrementJobCount raises a count
 * and drops a service once its limit is reached. All list access goes through static synchronized
 * methods, so every one of them shares a single lock on the class.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.Performance;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ListAvailableJobServciesCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SAConfig;
import com.garsaza.transformer.SQRJobFactoryConfig;
import com.garsaza.transformer.ServiceAgentPropertiesHelper;
import com.garsaza.transformer.TransformerException;

public class JobServiceListenerThread extends BaseThread{
  /**
   * Static and reassigned by every constructor call, so the most recently built listener's
   * services are the ones all static methods use.
   */
  private static CommonServices m_cs = null;
  /**
   * Created at most once, on the first non-empty list; later lists only interrupt it.
   */
  private static STQueueProcessorThread queueProcessor = null;
  /**
   * Given in minutes and converted to milliseconds before each sleep; for example, 5 becomes
   * 300000.
   */
  private static int pollingInterval = Performance.JOBSERVICE_LISTENER_POLLING_INTERVAL_IN_MINS;
  /**
   * Null means no job service is available; removeJobService stores null instead of an empty list.
   */
  private static ResultVector m_availableJS = null;
  private static JobServiceListenerThread m_jsListenerThread = null;
  
  // Set by destroyJSListener; ends the polling loop.
  private static volatile boolean m_destroy = false;
  
  public JobServiceListenerThread(ThreadGroup threadGroup, CommonServices cs){
      JobServiceListenerThread.m_cs = cs;
  }
    
  public void run(){
    //initial delay before polling starts
    SimpleUtility.safeSleep(5000);
    // Records the running thread; the cast requires run to execute on a JobServiceListenerThread.
    m_jsListenerThread = (JobServiceListenerThread)Thread.currentThread();    
    while(!m_destroy){
      try{        
        ResultVector jobServicesList = null;
        // Job services are only queried when queued schedules exist; otherwise the loop just
        // sleeps one polling interval.
        if(!STWorkerThread.isSchedQueueEmpty()){
          try{
            jobServicesList = getAvailableJobServices();
            if(DebugLog.SCHEDULE_PROCESSING.isDebugEnabled()){
              DebugLog.SCHEDULE_PROCESSING.debug("JobServiceListenerThread.run- Fetched "+ jobServicesList.size() + " number of available job services");
            }              
          }catch(TransformerException te){
            DebugLog.SCHEDULE_PROCESSING.debug("JobServiceListenerThread.run- Exception encountered when trying to get the list of avaible job services");
            DebugLog.SCHEDULE_PROCESSING.debug(te);
            // A failed lookup waits 2 seconds and retries, and continue skips the full polling
            // sleep.
            SimpleUtility.safeSleep(2000);
            continue;
          }        
          
          //start the queueProcessor thread.
          setAvailablejobList(jobServicesList);
          startQueueProcessor(jobServicesList);
        }else{
          DebugLog.SCHEDULE_PROCESSING.debug("JobServiceListenerThread.run-Sleeping since the schedule Queue is empty");
        }          
        SimpleUtility.safeSleep(pollingInterval*60*1000);
      }catch(Exception e){
        DebugLog.SCHEDULE_PROCESSING.debug("JobServiceListenerThread.run- Exception encountered while polling for job services");
        DebugLog.SCHEDULE_PROCESSING.debug(e);
        SimpleUtility.safeSleep(pollingInterval*60*1000);
      }
    }
  }    
  
  private ResultVector getAvailableJobServices() throws TransformerException{
    ListAvailableJobServciesCommand listAvlJSCmd = new ListAvailableJobServciesCommand();    
    return (ResultVector)m_cs.submit(listAvlJSCmd, m_cs.getSBInstance());
  }
  
  /**
   * A null or empty list does nothing, so an existing processor is not interrupted.
   */
  private synchronized static void startQueueProcessor(ResultVector jobServicesList){
    if(jobServicesList != null && jobServicesList.size() > 0){
      if (queueProcessor == null){
        DebugLog.SCHEDULE_PROCESSING.debug("JobServiceListenerThread.startQueueProcessor-start queue processor with JS list of size -" + jobServicesList.size());
        queueProcessor = new STQueueProcessorThread(new ThreadGroup("STQueueProcessor"), m_cs);
        queueProcessor.start();
      }else{
        //An instance of queueProcessor is already running. Interrupt it to get the queueProcessor to check for new JobServices
        DebugLog.SCHEDULE_PROCESSING.debug("JobServiceListenerThread.startQueueProcessor -interrupt queue processor with new list");
        STQueueProcessorThread.interruptSTQueueProcessor();
      }
    }
  }
  
  public synchronized static void setAvailablejobList(ResultVector jobServicesList){
    m_availableJS = jobServicesList;
  }
  
  public synchronized static ResultVector getAvailablejobList(){
    return m_availableJS;
  }
  
  /**
   * Rebuilds the list without any entry whose identifier string matches the given service's,
   * keeping the order of the rest. For example, removing B from [A, B, C] stores [A, C], and
   * removing A from [A] stores null.
   */
  public synchronized static void removeJobService(SAConfig job){
    if(m_availableJS != null){
      DebugLog.SCHEDULE_PROCESSING.debug("JobServiceListenerThread.removeJobService -Removing Job service " + job.getName() + " from the available list");
      ResultVector newList = new ResultVector();
      String sbaId = job.getIdentifier().toString();
      
      int count = m_availableJS.size();
      for(int i = 0; i < count; i++){
        SAConfig jobServiceInst = (SAConfig)m_availableJS.elementAt(i);
        String id = jobServiceInst.getIdentifier().toString();
        if(id.equals(sbaId)){
          continue;
        }else{
          newList.addElement(jobServiceInst);
        }
      }
      if(newList.size() > 0){
        setAvailablejobList(newList);
      }else{
        setAvailablejobList(null);
      }
    }
  }
  
  
  /**
   * Works on the first stored entry with the same identifier, and changes that entry's properties,
   * not saConfig's. A limit of 0 or -1 means no limit, so the count always rises. With a limit of
   * 3, a count of 2 becomes 3 and true is returned; the next call finds 3, removes the service and
   * returns false. A null list or an unknown service returns false.
   */
  public synchronized static boolean incrementJobCount(SQRJobFactoryConfig saConfig){    
    boolean updated = false;
    if(m_availableJS != null){ 
      int count = m_availableJS.size();
      for(int i = 0; i < count; i++){
        SQRJobFactoryConfig sbaInstance = (SQRJobFactoryConfig)m_availableJS.elementAt(i);
        String id = sbaInstance.getIdentifier().toString();
        if(id.equals(saConfig.getIdentifier().toString())){
          //increment choke count
          String jobCount = sbaInstance.getSAProperties().getPropertyValue(SQRJobFactoryConfig.m_jobCount);
          int jCount = SimpleUtility.intValue(jobCount);
          int choke = ServiceAgentPropertiesHelper.getJobServiceLimitValue(sbaInstance);
          
          if(choke != 0 && choke != -1){
            if(choke == jCount){
              //this job service has reached its choke count, so remove from the list
              updated = false;
              DebugLog.SCHEDULE_PROCESSING.debug("JobServiceListenerThread.incrementJobCount -Job service " + saConfig.getName() + " reached the limit");
              // The nested synchronized call re-enters the class lock this method already holds,
              // and the break below ends the loop over the old list.
              removeJobService(saConfig);
            }else {
              jCount++;
              sbaInstance.getSAProperties().put(SQRJobFactoryConfig.m_jobCount, String.valueOf(jCount));
              DebugLog.SCHEDULE_PROCESSING.debug("JobServiceListenerThread.incrementJobCount -Job service " + saConfig.getName() + " is available. Current count/limt -" + jCount + "/" + choke);
              updated = true;
            }
          }else{
            jCount++;
            sbaInstance.getSAProperties().put(SQRJobFactoryConfig.m_jobCount, String.valueOf(jCount));
            DebugLog.SCHEDULE_PROCESSING.debug("JobServiceListenerThread.incrementJobCount -Job service " + saConfig.getName() + " is available. Current count/limt -" + jCount + "/" + choke);
            updated = true;
          }
          break;
          
        }
      }
    }
    return updated;
  }
  
  /**
   * Remaining capacity is the limit minus the current count, for example 5 - 2 = 3; a limit of 0
   * or -1 gives -1.
   */
  private int getAvailableJobCount(SQRJobFactoryConfig saConfig){
    int choke = ServiceAgentPropertiesHelper.getJobServiceLimitValue(saConfig);
    String jobCount = saConfig.getSAProperties().getPropertyValue(SQRJobFactoryConfig.m_jobCount);
    int jCount = SimpleUtility.intValue(jobCount);
    if(choke != 0 && choke != -1){
      return (choke - jCount);
    }else {
      //a limit of 0 or -1 gives -1
      return -1;
    }
  }
  
  /**
   * Sets the flag first, then interrupts the given thread; the loop tests the flag only at the top
   * of each pass.
   */
  public static void destroyJSListener(JobServiceListenerThread jsListenerThread){
    m_destroy = true;
    jsListenerThread.interrupt();      
  }  
}

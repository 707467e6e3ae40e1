/*
 * Keeps results in a synchronized Hashtable under string keys, each wrapped with its last access
 * time, and runs one background thread that removes entries idle longer than three minutes.
 * initiate must be called first, since getInstance returns null until then; the constructor starts
 * the reaper thread. terminate sets a shared flag and notifies that thread, after which reaping
 * stops and addResult refuses new entries. Reads through getResult refresh an entry's access time,
 * so only entries neither added nor read recently are dropped.
 */
package com.prilenor.one.services.analyticbridge.impl;

import com.prilenor.one.mgmt.logging.Log;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <p>Title:ResultManager</p>
 * <p>Description: Holds on to results stored under string keys and reaps those left idle</p>
 */
public final class ResultManager implements Runnable {
    
    /**
     * Single shared instance, set once by initiate and null before that.
     */
    private static ResultManager s_instance = null;
    private static final long REAP_INTERVAL = 3 * 60 * 1000;      //3M
    private static final long TERMINATE_INTERVAL = 1 * 60 * 1000;  //1M
    
    private Thread m_runner = null;
    private boolean m_terminate = false;
    private Hashtable m_resultTable = null;
    private static Log log = Log.getLog(ResultManager.class);
    
    private ResultManager(){
        m_resultTable = new Hashtable(); //use the synch version
        m_runner = new Thread(this);
        m_terminate = false;
        m_runner.start();
    }
    
    /**
     * Synchronized on the class so two concurrent first calls cannot create two instances and
     * start two reaper threads.
     */
    public synchronized static void initiate(){
        if(s_instance == null){
            s_instance = new ResultManager();
        }
    }
    
    public static ResultManager getInstance(){
        return s_instance;
    }
    
    public static void terminate(){
        if(s_instance != null){
            s_instance.terminateThread();
        }
    }
    
    /**
     * Returns false and stores nothing once terminate has been called; a duplicate key replaces
     * the earlier result and restarts its idle clock.
     */
    public boolean addResult(String key, Object result){
        boolean success = false;
        if(!m_terminate){
            ResultWrapper wrapper = new ResultWrapper(result);
            m_resultTable.put(key, wrapper);
            success = true;
        }
        return success;
    }
    
    public void removeResult(String key){
        m_resultTable.remove(key);
    }
    
    /**
     * Returns null for an unknown or already reaped key; a hit refreshes the entry's access time.
     */
    public Object getResult(String key){
        Object result = null;
        ResultWrapper wrapper = (ResultWrapper) m_resultTable.get(key);
        if(wrapper != null){
            result = wrapper.getResult();
        }
        return result;
    }
    
    public void run() {   
        ResultWrapper wrapper = null;
        String key = null;
        // Expiry is checked once per wait, so an entry just under three minutes idle at one pass
        // survives until the next, for up to about six minutes idle in all.
        while(!m_terminate){
            doWait();
            if(!m_terminate){
                Enumeration e = m_resultTable.keys();
                while(e.hasMoreElements()){
                    key = (String) e.nextElement();
                    wrapper = (ResultWrapper) m_resultTable.get(key);
                    if(wrapper != null){
                        if(wrapper.isExpired()){
                            m_resultTable.remove(key);
                        }
                    }
                }
            }
        }
        
        //give a small time-frame to dereference any leftover objects
        if(!m_resultTable.isEmpty()){
            // The table is not cleared here; the thread only lingers one more minute before
            // ending.
            try{
                Thread.sleep(TERMINATE_INTERVAL);
            } catch (InterruptedException ex) {
               //Consider non-fatal
            }
        }
    }
    
    /**
     * Returns after REAP_INTERVAL or as soon as terminateThread notifies, so shutdown does not
     * wait out a full interval.
     */
    private synchronized void doWait(){
        try {
            wait(REAP_INTERVAL);
        } catch (InterruptedException ex) {
            //Consider non-fatal
        }
    }
    
    /**
     * Synchronized because notify needs the same monitor that doWait waits on.
     */
    private synchronized void terminateThread(){
        m_terminate = true;
        notify();
    }
    
    /**
     * Runs one add, read and remove cycle, then stops the reaper.
     */
    public static void main(String[] args) {
        ResultManager.initiate();
        ResultManager mgr = ResultManager.getInstance();
        String key = new String("key");
        mgr.addResult(key, new String("value"));
        String s = (String) mgr.getResult(key);
        mgr.removeResult(key);
        ResultManager.terminate(); 
    }
    
    private static class ResultWrapper{
        
        private Object m_result = null;
        private long m_lastAccessedTime = 0;
        private static final long RESULT_IDLE_TIME = 3 * 60 * 1000; //3M
        
        private ResultWrapper(Object result){
            m_result = result;
            m_lastAccessedTime = System.currentTimeMillis();
        }
        
        private Object getResult(){
            m_lastAccessedTime = System.currentTimeMillis();
            return m_result;
        }
        
        private boolean isExpired(){
            boolean expired = false;
            // Strictly greater, so an entry exactly three minutes idle is kept.
            if(System.currentTimeMillis() > m_lastAccessedTime + RESULT_IDLE_TIME){
                expired = true;
            }
            return expired;
        }
    }
}

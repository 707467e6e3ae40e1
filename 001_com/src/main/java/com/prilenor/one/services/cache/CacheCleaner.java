package com.prilenor.one.services.cache;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

import java.util.Vector;

/**
 *
 * The <tt>CacheCleaner</tt> class is a utility that facilitates
 * caching methodology within the <i>Brio.One</i> application. Actual caching of information
 * is done by the <tt>ServiceCacheManager</tt> class. However, <tt>CacheCleaner</tt>
 * performs regualr operations on any other classes that have a special expertise
 * about how their data is maintained 
 *
 * Classes that use this utility need to implemet the <tt>Cleanable</tt> interface 
 * and register itself by <tt> register(Cleanable)</tt> method as a <b>Cleanable</b> 
 * object. When time is right, <br> CacheCleaner will iterate thru a list of registered objects 
 * and execute each one's <tt>execute()</tt> method
 *
 *@see     Cleanable
 * 
 */

public class CacheCleaner extends BaseThread {
    private static Log log = Log.getLog(CacheCleaner.class);
    private Vector cleanableList = new Vector(16);
    /**
     * Default interval is 5 * 60 * 1000 = 300000 ms (5 minutes); the same value is passed to every
     * Cleanable as cacheInterval.
     */
    private long waitTime = (5 * 60 * 1000); // default is 5 mins.
    private long count = 0;
    private boolean terminate = false;
    private boolean running = false;
    private static int instanceCount = 0;
    /**
     * Created when the class loads but not started; getDefaultInstance() or the first register()
     * starts the thread.
     */
    private static CacheCleaner defaultInstance = new CacheCleaner();

    public CacheCleaner(){
      // Post-increment gives the first instance the plain name "Cache Cleaner", the second "Cache
      // Cleaner 2", and so on.
      super("Cache Cleaner" + (instanceCount++ > 0 ? " " + instanceCount : ""));
    }
    
  /**
   * A zero or negative interval keeps the 5 minute default; this constructor does not touch
   * instanceCount.
   */
  public CacheCleaner(long pollingInterval)
  { 
    if (pollingInterval > 0)
       waitTime =  pollingInterval;
  }
  
  /**
   * Returns the default instance of CacheCleaner, starting it if it is not running yet. 
   */
  public static CacheCleaner  getDefaultInstance()
  {
    start(defaultInstance);
    return  defaultInstance;
  }
      
  /**
   * Returns the cleaner of the performance monitors (authentication/impl/PerformanceMonitor), a
   * second instance beside the default one, made and started on first use.
   */
  public static synchronized CacheCleaner  getMonitorInstance()
  {
    if (monitorInstance == null)
      monitorInstance = new CacheCleaner();
    start(monitorInstance);
    return  monitorInstance;
  }

  private static CacheCleaner monitorInstance = null;

  public boolean isRunning()
  {
    return  running;
  }
  
  /**
   * The new value takes effect at the next sleep, not the one in progress.
   */
  public long  setWaitTime(long newWaitTime)
  {
    long oldWaitTime = waitTime;
    waitTime = newWaitTime;
    return  oldWaitTime;  
  }
  
  public  static synchronized void  start(CacheCleaner cg) 
  {
    if (cg != null && !cg.isRunning())
    {
      cg.start();
      cg.setRunning(true);
    }
  }
  
  private void  setRunning(boolean r)
  {
    running = r;
  }
  
  /**
   * Registering starts this cleaner if needed, so the first registration begins polling.
   */
  public synchronized void  register(Cleanable cd)
  {
    cleanableList.add(cd);
    start(this);
  }
  
  public synchronized void  unregister(Cleanable cd)
  {
    cleanableList.remove(cd); 
  }

    public void run() {

        running = true;
        terminate = false;
        ServiceLoggingContext.startThread((BusinessServiceImpl)null,OriginatorType.COMMON_SERVICES);
        while (!terminate) {
            try {
                // Sleeps before the first pass, so the first cleanup comes one full interval after
                // start.
                sleep(waitTime);
            }
            catch (InterruptedException x) {
                log.error(x);
            }
            if (!terminate) {
                try {
                    execute();
                }
                catch (Exception x) {
                    log.error(x);
                }
            }
        }
       running = false; 
    }

  private synchronized void execute()
  {
    // Synchronizing to prevent concurrent counting of "execute() calls" and modifying 
    // cleanableList.
    
    int l = cleanableList.size();
    // Count starts at 1 on the first pass and grows by one per pass; cleaners use it to act every
    // Nth pass.
    count++;
    for (int i=0; i<l; i++)
    {
      // A failure in one cleaner, including an Error, is logged and the rest still run.
      try
      {
        Cleanable cd = (Cleanable)(cleanableList.get(i));
        cd.execute(waitTime, count); 
      }
      catch (Throwable t)
      {
        log.error(t);
      }
    }
  }
}

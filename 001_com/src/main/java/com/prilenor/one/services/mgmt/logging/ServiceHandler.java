package com.prilenor.one.services.mgmt.logging;

import com.prilenor.one.client.ClientFactory;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseThread;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.config.utils.RegistryUtil;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An abstract class for backing up the ODL records.
 * 
 */
public abstract class ServiceHandler extends BaseThread {

    /**
     * Path key in configuration Properties class
     */
    public static final String PATH = "backupFile";

    /**
     * Interval have to wait for network/GSM recovering
     */
    public static final String INTERVAL = "backupInterval";

    /**
     * Backup file path
     */
    private static final String DEFAULT_PATH = new File(System.getProperty("java.io.tmpdir"), "backup.log").getPath();

    /**
     * Is backup enabled or not
     */
    public static final String IS_ENABLED = "isEnabled";

    /**
     * Max backup file size.
     */
    public static final String MAX_BACKUP_FILE_SIZE = "maxBackupFileSize";

    /**
     * Default Interval have to wait for network/GSM recovering
     */
    private static final Integer DEFAULT_INTERVAL = 60;
    
    /**
     * Default Max backup file size.
     */
    private static final Integer DEFAULT_MAX_BACKUP_FILE_SIZE = 1000000000;
    
    /**
     * Default bach size.
     */
    public static final Integer DEFAULT_BUNCH_SIZE = 25000;

    /**
     * The default gsm net address.
     */
    protected NetAddress defaultGSM = null;

    /**
     * The finds an available GSM every interval seconds
     */
    protected Integer interval = null;

    /**
     * The File associated with this backup manager.
     */
    protected File file = null;

    /**
     * Indicate status of backup mechanism (enabled or disabled)
     */
    protected boolean isEnabled = true;

    /**
     * The maximum size the backup file is allowed to be.
     */
    protected long maxBackupFileSize;

    /**
     * Volatile indicator of the service state.
     */
    protected volatile int state = ServiceErrorManager.SERVICE_UNAVAILABLE_STATE;

    /**
     * Boolean determines whether worker thread has to be terminated.
     */
    protected boolean isTerminated = false;
      
    /**
     * Boolean determines whether work thread is running
     */
    protected Boolean isRunning = false;

    /*
     * Lock for thread
     */
    protected ReentrantLock lock = new ReentrantLock();

    // The Java util Logger.
    private static Log log = Log.getLog(ServiceHandler.class);

    /**
     * Returns the UUID type of the service to connect to.
     * 
     * @return The Service's UUID type
     */
    protected abstract Uuid getServiceType();
    

    /**
     * Constructor that will read the properties and store them as local members.
     * Also sets the initial state of the service.
     * 
     * @param prop
     */
    protected ServiceHandler(Properties prop) {
        // Without backupFile the shared default tmpdir backup.log is used. Subclasses' own default
        // paths apply only to their no-argument constructors.
        String temp = prop.getProperty(PATH);
        if (temp == null) {
            temp = DEFAULT_PATH;
        }
        file = new File(temp);

        try {
            // The interval is in seconds and is multiplied by 1000 for each sleep. A missing or
            // non-numeric value gives 60.
            interval = Integer.parseInt(prop.getProperty(INTERVAL));
        } catch (Exception nfe) {
            interval = DEFAULT_INTERVAL;
        }

        try {
            // Boolean.parseBoolean does not throw, and it returns false for null or anything but
            // "true" ignoring case. So with this constructor, backup is on only when isEnabled is
            // set to true.
            isEnabled = Boolean.parseBoolean(prop.getProperty(IS_ENABLED));
        } catch (Exception e) {
            isEnabled = true;
        }

        try {
            // The limit is compared with file.length(), so it is in bytes. Values that are
            // missing, non-numeric or above Integer.MAX_VALUE fall back to 1,000,000,000.
            maxBackupFileSize = Integer.parseInt(prop.getProperty(MAX_BACKUP_FILE_SIZE));
        } catch (Exception e) {
            maxBackupFileSize = DEFAULT_MAX_BACKUP_FILE_SIZE;
        }
    }

    /**
     * Constructor that will use the default backup location, and interval.
     * @param backupPath The backup path the use.
     */
    protected ServiceHandler(String backupPath) {
        // Backup enabled, 60-second interval, 1,000,000,000-byte limit.
        file = new File(backupPath);
        interval = DEFAULT_INTERVAL;
        isEnabled = true;
        maxBackupFileSize = DEFAULT_MAX_BACKUP_FILE_SIZE;
    }

    /**
     * This is just a proxy to the superclass getService method to connect to a GSM.
     * 
     * @param gsmAddress The GSM address to attempt to connect to.
     * 
     * @return A BusinessService if the connection was made, null if it could not get a connection.
     * There is no need to catch exceptions because of the general nature of this method.
     */
    public BusinessService getService(NetAddress gsmAddress) {
        BusinessService rtn = null;
        try {
            rtn = getBusinessService(gsmAddress);
        } catch (Exception e) {}
        return rtn;
    }

    /**
     * This is just a proxy to the superclass getService method to connect to a GSM.
     * This one will attempt to connect to the last known GSM.
     * 
     * @return A BusinessService if the connection was made, null if it could not get a connection.
     * There is no need to catch exceptions because of the general nature of this method.
     */
    protected BusinessService getService() {
        BusinessService rtn = null;
        try {
            rtn = getBusinessService(defaultGSM);
        } catch (Exception e) {}
        return rtn;
    }

    /**
     * This proxes to basically the same as the getService() except if it cannot find
     * a service using the defaultGSM it will then check the RegistryUtil for any other
     * GSM addresses to attempt a connection.
     * 
     * @return A BusinessService if the connection was made, null if it could not get a connection.
     * There is no need to catch exceptions because of the general nature of this method.
     */
    protected BusinessService findService() {
        BusinessService rtn = null;
        try {
            // defaultGSM is tried first. When it fails, the registry is searched, and a hit there
            // replaces defaultGSM.
            rtn = getBusinessService(defaultGSM);
        } catch (Exception e) {}
        if (rtn == null) {
            rtn = getServiceFromRegistry();
        }
        return rtn;
    }

    /**
     * This helper method does the actual work of connecting to a GSM and acquiring a service.
     * 
     * @param gsm The GSM address to connect to.
     * @return A BusinessService if the connection is made, null is not made.
     * @throws ConnectionException
     * @throws BaseException
     */
    private BusinessService getBusinessService(NetAddress gsm) //NOSONAR
            throws ConnectionException, BaseException {
        return ClientFactory.connect(gsm).getHelperClient().acquireService(getServiceType());
    }
    
    /**
     * This method looks up the registry and finds a GSM address and tries connections to them
     * until it can return a connected service.
     * 
     * @return A service from a connected GSM, if Null then a connection wasn't made.
     */
    private BusinessService getServiceFromRegistry() {
        BusinessService result = null;
        
        RegistryUtil rutil = RegistryUtil.getInstance();
        NetAddress[] gsms = rutil.getGSMNetAddresses();
        
        if (gsms == null)
            return result;
        
        int count = gsms.length;
        
        for (int i = 0; i < count; ++i) {
            
            // Skips the registry entry equal to defaultGSM, which findService has just tried.
            if (gsms[i] == null || !gsms[i].equals(defaultGSM)) {
                
                try {
                    result = getService(gsms[i]);
                    
                    if (result != null) {
                        // The working address is remembered, so later getService and findService
                        // calls try it first.
                        defaultGSM = gsms[i];
                        break;
                    }
                } catch (Exception e) {
                    //a connection was not made or it timed out.
                    //this is o.k., just want to the old reliable
                    //loop
                }
            }
        }
        
        return result;
    }

    /**
     * This method will return the default gsm address.
     * 
     * @return The default GSM address.
     */
    public NetAddress getDefaultGSM() {
        return defaultGSM;
    }

    /**
     * Thread safe method call to find current state of the Service.
     * 
     * @return One of two states of the service:
     * {@link ServiceErrorManager#SERVICE_UNAVAILABLE_STATE} - Service is
     * unavailable, saving to backup {@link ServiceErrorManager#SERVICE_AVAILABLE_STATE} -
     * Service is available, logging to it.
     */
    protected synchronized int getServiceState() {
        return this.state;
    }

    /**
     * Thread safe method call to set current state of the Service
     * 
     * @param state The state to set the Service to.
     */
    protected synchronized void setServiceState(int state) {
        this.state = state;
    }

    /**
     * Thread safe method call to find current state of the Service
     * 
     * @return True, if Service is available, false if not.
     */
    public synchronized boolean isAvailableState() {
        return this.getServiceState() == ServiceErrorManager.SERVICE_AVAILABLE_STATE;
    }

    /**
     * Thread safe method call to set Service unavailable
     */
    protected void setServiceUnavailable() {
        // The state is set before notifying, so the woken worker sees the unavailable state when
        // it re-checks.
        setServiceState(ServiceErrorManager.SERVICE_UNAVAILABLE_STATE);
        synchronized (this) {
            // notify requires holding this object's monitor. Only the worker thread waits on it.
            notify();	// Unblock worker: it's time to wait for the service
        }
    }

    /**
     * The main logic of the backup service and the recovery mechanism;
     */
    public void run() {
        // Monitor the service every interval seconds
        synchronized(isRunning) {
            // startBackupThread checks this flag to avoid starting the thread again.
            isRunning = true;
        }
        while (!isTerminated) {
            if (this.getServiceState() == ServiceErrorManager.SERVICE_UNAVAILABLE_STATE) {
                // check the service was restored
                if (findService() != null) { // yes, service available
                    // The service is marked available only after the backup is fully replayed.
                    // Otherwise the thread stays unavailable, sleeps and retries.
                    if (doLogRecovery()) {
                        this.setServiceState(ServiceErrorManager.SERVICE_AVAILABLE_STATE);
                    } else {
                        // log not restored, sleep until try again
                        SimpleUtility.safeSleep(interval * 1000);
                    }
                } else { // No, still down, sleep until check again
                    SimpleUtility.safeSleep(interval * 1000);
                }
            } else { // no need recovery Backup, because Service is
                // available, just wait when it down
                if (doLogRecovery()) {
                    try {
                        synchronized (this) {
                            // Blocks until setServiceUnavailable calls notify after a record went
                            // to the backup file.
                            this.wait();
                        }
                    } catch (InterruptedException e) {
                        // Do nothing
                    }
                }
            } // End of else
        } // End of while
    }
    
    /**
     * Send batch bunches of ODL records from backup file to entity that is responsible for storage
     * these data. 
     * @param list The records to send
     * @throws Exception
     */
    protected abstract void sendBackupFiles (List<ODLLogRecord> list) throws Exception;

    /**
     * This is thread safe, call to restore any log records that have been backed
     * up.
     * 
     * @return True if recovery succeeded or was not needed, false otherwise.
     */
    protected boolean doLogRecovery() {
        if (file == null || !file.exists()) {
            // No backup file means nothing to recover.
            return true;	// There is no backup file, no need to recover
        }
        // An unwritable backup counts as failure, so the worker keeps the service unavailable and
        // retries after each interval.
        if (!file.canWrite()) return false;
        
        try {
            // This is the lock ServiceErrorManager.error takes, so appends wait while load() reads
            // and deletes the file.
            lock.lockInterruptibly();
            return ServiceErrorManager.load(file, this);
        } catch (Exception e) {
            log.error("Unable to do the log recovery", e);
            return false;
        } finally {
            if (lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
        }
    }

    /**
     * Thread safe method to backup a log record to backup file.
     * 
     * @param ODLLogRecordInstance The data to backup.
     */
    public void error(ODLLogRecord ODLLogRecordInstance) {

        /*
         * If service is not Enabled or there is not backup file
         */
        if (!isEnabled || file == null) { return; //check if enabled. 
        }

        // The size is checked before appending, so the file can pass the limit by one record.
        // After that, new records are dropped.
        if (file.length() < maxBackupFileSize) { // Check limit of backup file size
            ServiceErrorManager.error(ODLLogRecordInstance, file, lock);
        }
        // The service is marked unavailable on every call, even when the record was dropped
        // because of disabling or size.
        this.setServiceUnavailable();
    }
    
    /**
     * This method will return a boolean indicating if the thread is running.
     * 
     * @return A boolean indicating if the thread is running.
     */
    public boolean isRunning() {
        // Set only by run(), so this stays false until the thread has actually started running.
        return isRunning;        
    }
    
}

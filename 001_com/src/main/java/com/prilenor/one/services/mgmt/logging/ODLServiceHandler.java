package com.prilenor.one.services.mgmt.logging;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.services.BusinessService;

import java.io.File;
import java.util.List;
import java.util.Properties;

/**
 * Handles backing up, and sending of the backup files.
 * 
 */
public class ODLServiceHandler extends ServiceHandler {

    /**
     * The static instances of the service handler.
     */
    protected static ServiceHandler handler = null;

    /**
     * Default path for backup file.
     */
    private static final String DEFAULT_PATH = new File(System.getProperty("java.io.tmpdir"), "servletsBackup.log").getPath();

    /**
     * Production Constructor. In this constructor, the configuration is read in
     * from the passed in properties list.
     * 
     * @param prop The configuration to modify the defaults.
     */
    private ODLServiceHandler(Properties prop) {
        // Without a backupFile property, ServiceHandler falls back to its own default file, not
        // the servletsBackup.log path below.
        super(prop);
    }

    /**
     * The constructor that uses the default backup path and settings.
     */
    private ODLServiceHandler() {
        super(DEFAULT_PATH);
    }

    /**
     * Thread safe method to get the single instance.
     * 
     * @param prop The configuration to modify the defaults.
     * @return The ODLServiceHandler object
     * @see ODLServiceHandler
     */
    public synchronized static ServiceHandler getInstance(Properties prop) {
        // Only the first caller's properties take effect. Later calls return the existing instance
        // unchanged, whatever properties they pass.
        if (handler == null) initialize(prop);
        return handler;
    }

    /**
     * Thread safe method to get the single instance.
     * 
     * @return The ODLServiceHandler object
     * @see ODLServiceHandler
     */
    public synchronized static ServiceHandler getInstance() {
        // An instance created here uses the default path, interval and size limit. It also makes
        // later getInstance(Properties) calls ignore their properties.
        if (handler == null) initialize();
        return handler;
    }

    /**
     * Thread safe method to initialize the ODLServiceHandler.
     */
    public synchronized static void initialize() {
        if (handler == null) {
            handler = new ODLServiceHandler();
        }
    }
    
    /**
     * Thread safe method to start the handler thread.
     */
    public synchronized static void startBackupThread() {
        // Does nothing until one of the initialize methods has created the instance.
        if (handler != null && !handler.isRunning) {
            handler.start();
        }
    }

    /**
     * Thread safe method to initialize the ODLServiceHandler with passed in
     * properties.
     * 
     * @param prop The configuration to modify the defaults.
     */
    public synchronized static void initialize(Properties prop) {
        if (handler == null) {
            handler = new ODLServiceHandler(prop);
        }
    }

    /**
     * Returns the UUID type of the service.
     * 
     * @return The Service's UUID type
     */
    protected Uuid getServiceType() {
        return ODLService.type;
    }

    /**
     * Send batch bunches of ODLLogRecord from backup file to entity that is
     * responsible for storage these data.
     * 
     * @param list The list of records to send
     */
    protected void sendBackupFiles(List<ODLLogRecord> list) throws Exception {
        // Tries only defaultGSM, with no registry fallback. A null service makes the call below
        // throw, and load() treats that as a failed send.
        BusinessService service = getService();
        int size = list.size();
        ODLLogRecord batch[] = new ODLLogRecord[size];

        // Copies the list into an array because logList takes an array. The list is cleared by
        // load() only after this returns.
        for (int i = 0; i < size; i++) {
            batch[i] = list.get(i);
        }
        ((ODLService)service).logList(batch);
    }
}	// ODLServiceHandler

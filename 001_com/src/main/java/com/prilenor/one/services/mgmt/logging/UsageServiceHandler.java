package com.prilenor.one.services.mgmt.logging;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.mgmt.usage.info.UsageEventInfo;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.mgmt.usage.UsageService;

import java.io.File;
import java.util.List;
import java.util.Properties;

/**
 * Uses the same backup and replay mechanism for usage tracking. Each backed-up record's message
 * holds one UsageEventInfo as XML.
 */
public class UsageServiceHandler extends ServiceHandler {

    /**
     * The static instances of the service handler.
     */
    private static UsageServiceHandler handler;

    /**
     * Default path for backup file.
     */
    private static final String DEFAULT_PATH =
        new File(System.getProperty("java.io.tmpdir"), "usageTrackingBackup.log").getPath();

    /**
     * Production Constructor. In this constructor, the configuration is read in
     * from the passed in properties list.
     * 
     * @param prop The configuration to modify the defaults.
     */
    private UsageServiceHandler(Properties prop) {
        // Without backupFile this falls back to ServiceHandler's default file. If
        // ODLServiceHandler is also built from properties without backupFile, both handlers use
        // that same file, each with its own lock.
        super(prop);
    }

    /**
     * The constructor that uses the default backup path and settings.
     */
    private UsageServiceHandler() {
        super(DEFAULT_PATH);
    }

    /**
     * Thread safe method to get the single instance.
     * 
     * @param prop The configuration to modify the defaults.
     * @return The UsageServiceHandler object
     * @see UsageServiceHandler
     */
    public synchronized static ServiceHandler getInstance(Properties prop) {
        // Only the first caller's properties take effect; later calls return the existing instance
        // unchanged.
        if (handler == null) initialize(prop);
        return handler;
    }

    /**
     * Thread safe method to get the single instance.
     * 
     * @return The UsageServiceHandler object
     * @see UsageServiceHandler
     */
    public synchronized static ServiceHandler getInstance() {
        if (handler == null) initialize();
        return handler;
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
     * Thread safe method to initialize the UsageServiceHandler with passed in
     * properties.
     * 
     * @param prop The configuration to modify the defaults.
     */
    public synchronized static void initialize(Properties prop) {
        if (handler == null) {
            handler = new UsageServiceHandler(prop);
        }
    }

    /**
     * Thread safe method to initialize the UsageServiceHandler with the defaults.
     */
    public synchronized static void initialize() {
        if (handler == null) {
            handler = new UsageServiceHandler();
        }
    }

    /**
     * Returns the UUID type of the service.
     * 
     * @return The Service's UUID type
     */
    protected Uuid getServiceType() {
        return UsageService.type;
    }

    /**
     * Send batch bunches of ODL records from backup file to entity that is responsible for storage
     * these data. 
     * @param list The records to send
     * @throws Exception
     */
    protected void sendBackupFiles(List<ODLLogRecord> list) throws Exception {
        // Tries only defaultGSM. A null service makes track throw, and load() then keeps the
        // backup for a retry.
        BusinessService service = getService();
        int size = list.size();
        UsageEventInfo batch[] = new UsageEventInfo[size];
        for (int i = 0; i < size; i++) {
            // Only the message is used. It must be XML that UsageEventInfo.fromXML accepts. Level,
            // properties and the other record fields are not sent.
            batch[i] = UsageEventInfo.fromXML(list.get(i).getMessage());
        }
        for (int i = 0; i < size; i++) {
            ((UsageService)service).track(batch[i]);
        }
    }
}

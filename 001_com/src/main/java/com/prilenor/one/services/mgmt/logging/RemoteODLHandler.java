package com.prilenor.one.services.mgmt.logging;

import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.services.mgmt.logging.utils.ODLRecordBuilder;
import com.prilenor.one.services.utils.BackupManager;

import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Restores any logs that could have been backed up in an error state, and calls the
 * the ODLService to log.
 * 
 * 
 */
public class RemoteODLHandler extends Handler {

    /**
     * The logger properties for this handler instance.
     */
    private Properties properties = null;

    /**
     * Constructor that takes in the configured properties for this handler instance.
     * @param props The configured properties for this handler instance.
     */
    public RemoteODLHandler(Properties props) {
        // Kept for every publish call, where the properties are handed to ODLRecordBuilder with
        // each record.
        properties = props;
    }

    /**
     * Override of Java's Handler close method. This does nothing. 
     */
    public void close() throws SecurityException {

    }

    /**
     * JavaUtil logging method, invoked from java.util.logging.Logger.
     * @param record
     */
    public void publish(LogRecord record) {
        
        // make sure the logging backup is initialized
        BackupManager.initializeLoggingBackup();

        // create the ODLLogRecord
        ODLLogRecord recordInstance = ODLRecordBuilder.createODLLogRecord(record, properties);
        ODLService logging = null;

        // see if we can log
        if (ODLServiceHandler.getInstance().isAvailableState()) {

            // A failed lookup or a failed log call sends the record to the backup file. error()
            // also marks the service unavailable, which wakes the handler thread to poll and
            // replay.
            try {
                logging = (ODLService)ODLServiceHandler.getInstance().findService();
                // findService has already tried defaultGSM and then the registry addresses.
                if (logging == null) { // can't find one, save it
                    ODLServiceHandler.getInstance().error(recordInstance);
                } else { // we are ok
                    logging.log(recordInstance);
                }
            } catch (Exception ioe) { // add to backup
                ODLServiceHandler.getInstance().error(recordInstance);
            }

        } else { // add to backup
            // While unavailable, records go straight to the backup file without any connection
            // attempt. The handler thread replays them once a service is found.
            ODLServiceHandler.getInstance().error(recordInstance);
        }
    }

    /**
     * Override of Java's Handler flush method. This does nothing. 
     */
    public void flush() {
    }
}	// RemoteODLHandler

package com.prilenor.one.services.mgmt.usage.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LoggingContext;
import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.mgmt.usage.FoundationLoginEvent;
import com.prilenor.one.mgmt.usage.UsageEvent;
import com.prilenor.one.mgmt.usage.UsageObject;
import com.prilenor.one.mgmt.usage.info.UsageObjectInfo;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.mgmt.logging.ServiceHandler;
import com.prilenor.one.services.mgmt.logging.UsageServiceHandler;
import com.prilenor.one.services.mgmt.usage.UsageService;
import com.prilenor.one.services.mgmt.usage.impl.database.UsageServiceDBManager;
import com.prilenor.one.services.portal.TRCPService;
import com.prilenor.one.services.utils.BackupManager;
import com.garsaza.transformer.ContainerPathName;
import com.garsaza.transformer.GetContainerPathNameCommand;
import com.garsaza.transformer.ResultVector;

/**
 * Routes usage events either to a remote usage service or to the local usage database. The choice
 * depends on whether a database configuration is present.
 */
public class UsageTrackingManager {
    protected static DBConfigHolder m_usageDBconfig = null;

    private static UsageServiceDBManager m_usageTrackingDB = null;
    private static Log log = Log.getLog(UsageTrackingManager.class);

    /**
     * Method to return Handle of Usage Service
     */
    public static ServiceHandler getUsageServiceHandler() {
        return UsageServiceHandler.getInstance();
    }

    public static void track(UsageEvent event, Client client) {
        // Session id and object path are filled in before routing, so both the remote and the
        // local path carry them.
        processEvent(event, client);

        // If the caller is not the Usage Service we need to send the event remotely
        if (isRemoteUsageService()) {
            trackEventRemotely(event, client);
        }
        // If we are running as a Usage service process, we may need to
        // store the usage data locally
        else {
            trackEventLocally(event);
        }
    }

    // This function that determines whether the caller is the local
    // Usage service or not. This is done by checking if there is a
    // DB configuration available.
    private static boolean isRemoteUsageService() {
        // If the added configuration is null
        // the caller should handle remotely
        if (m_usageDBconfig == null) {
            return true;
        }

        return false;
    }

    /**
     * Sets the SessionId from the Logging Context on every usage event
     * except the login event when the event has none yet, and sets the
     * object path on usage objects.
     */
    private static void processEvent(UsageEvent event, Client client) {
        if ((event.getSessionId() == null) &&
                !(event instanceof FoundationLoginEvent)) {
            event.setSessionId((Uuid) LoggingContext.get("SESSION_ID"));
        }

        // Set the path to the UsageObject.
        if (event instanceof UsageObject) {
            // Every UsageObject event must also be a UsageObjectInfo, or the cast throws
            // ClassCastException.
            String path = getPath((UsageObject) event, client);
            ((UsageObjectInfo) event).setObjectPath(path);
        }
    }

    /**
     * Failures never reach the caller. If no service is acquired or track throws, the event's XML
     * is written as an error record through the usage service handler. If that also fails, the
     * event is only logged and dropped.
     */
    private static void trackEventRemotely(UsageEvent event, Client client) {
        // Initializing the usage service backup first if this has not been done already
        BackupManager.initializeUsageTrackingBackup();

        try {
            // Call the remote Usage Event tracking service
            UsageService usageService = (UsageService) client.acquireService(getServiceType());

            if (usageService != null) {
                usageService.track(event);
            } else {
                // Backup the usage event data in the usage service bakup file
                try {
                    getUsageServiceHandler().error(new ODLLogRecord(
                            event.toXML()));
                } catch (Exception ex) {
                    log.error(
                        "Unable to backup usage event",
                        ex);
                }
            }
        } catch (Exception ex) {
            // Backup the usage event data in the usage service bakup file
            try {
                getUsageServiceHandler().error(new ODLLogRecord(event.toXML()));
            } catch (Exception e) {
                log.error("Unable to backup usage event", e);
            }
        }
    }

    private static void trackEventLocally(UsageEvent event) {
        try {
            // Errors are logged only, and the event is not retried.
            getDBManager().insertUsageEvent(event);
        } catch (Exception e) {
            log.error("Enable to track the usage event locally", e);
        }
    }

    /**
     * The manager is built once from whatever m_usageDBconfig holds on the first call. A later
     * change to the config does not replace it.
     */
    public static synchronized UsageServiceDBManager getDBManager() {
        if (m_usageTrackingDB == null) {
            m_usageTrackingDB = new UsageServiceDBManager(m_usageDBconfig);
        }

        return m_usageTrackingDB;
    }

    /**
     * Method to get type of the Usage Service
     */
    protected static Uuid getServiceType() {
        return UsageService.type;
    }

    /**
     * Returns an empty string for a null object, a null-uuid id, a missing TRCP service, an empty
     * result or any exception. Otherwise it returns the full path of the first ContainerPathName
     * in the result.
     */
    private static String getPath(UsageObject obj, Client client) {
        try {
            String path = "";

            if ((obj == null) || Uuid.isNullUuid(obj.getObjectId())) {
                return path;
            }

            // Get the TRCP service
            TRCPService trcpService = (TRCPService) client.acquireService(TRCPService.type);

            if (trcpService != null) {
                // Look up the path name of the container of the object
                GetContainerPathNameCommand command = new GetContainerPathNameCommand(obj.getObjectId()
                                                                                          .toString());
                // A result of another type fails the cast and is caught below, giving an empty
                // path.
                ResultVector result = (ResultVector) trcpService.submit(command);

                // Build the path of the container
                if (result.size() > 0) {
                    ContainerPathName containerPathName = (ContainerPathName) result.elementAt(0);
                    path = containerPathName.getFullPathName();
                }

                return path;
            }
        } catch (Exception ex) {
            log.error("Error retrieving path for usage object.", ex);
        }

        return "";
    }
}

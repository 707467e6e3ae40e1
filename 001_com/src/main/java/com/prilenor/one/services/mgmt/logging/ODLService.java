package com.prilenor.one.services.mgmt.logging;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.services.BusinessServiceEx;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;

/**
 * This interface lists the publicly accessible methods for the ODLService
 *
 */
public interface ODLService extends BusinessServiceEx {
    /** Global Unique ID for the ODLService. */
    Uuid type = ResourceTypeUuidList.LOGGING_SERVICE;

    void log(ODLLogRecord logRecord) throws Exception;

    /**
     * Batch form used when replaying a backup file; ODLServiceHandler passes one array per bunch,
     * which may be empty.
     */
    void logList (ODLLogRecord[] logRecords) throws Exception;
}

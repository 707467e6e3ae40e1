package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.services.idl.IBusinessServiceOperations;

/**
 * An ODLService, which implements the IBusinessService as well as the logging interface
 */
//BEGIN_COMPILER_GENERATED
public interface IODLServiceOperations
    extends IBusinessServiceOperations
{
    public void log(IODLLogRecord that);
    /**
     * This sends a batch of records in one call instead of calling log once per record.
     */
    public void logList(IODLLogRecord theList[]);
}
//END_COMPILER_GENERATED

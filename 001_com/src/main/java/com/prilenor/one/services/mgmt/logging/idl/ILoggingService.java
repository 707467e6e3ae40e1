package com.prilenor.one.services.mgmt.logging.idl;

import com.prilenor.one.component.transport.idl.IFileReceiver;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILog4jService;

/**
 * <p>
 * exposes all the operations that can be invoked by a logging service
 * provider.
 * </p>
 */
public interface ILoggingService extends ILoggingServiceOperations,
    ILog4jService,
    IFileReceiver


{
}

/*
 * Error codes the service appender passes to its error handler to choose the fallback path.
 */
package com.prilenor.one.services.mgmt.log4jservice;

import org.apache.log4j.spi.ErrorCode;

public interface Log4jServiceErrorCode extends ErrorCode {
    
    public static final int SERVICE_FAILURE = 30;
    public static final int SERVICE_UNAVAILABLE = 31;
    public static final int GSM_UNKNOWN = 32;
}

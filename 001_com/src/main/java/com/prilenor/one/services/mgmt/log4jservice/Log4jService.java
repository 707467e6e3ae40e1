/*
 * Remote logging service contract: accepts one log4j event or an array of strings, and either call
 * may fail with BaseException.
 */
package com.prilenor.one.services.mgmt.log4jservice;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.BusinessServiceEx;

import org.apache.log4j.spi.LoggingEvent;

public interface Log4jService extends BusinessServiceEx
{  
    void log(LoggingEvent event) throws BaseException;
        
    void logList(String[] list) throws BaseException;
}

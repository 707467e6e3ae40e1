/*
 * Replays received events into the local log4j hierarchy. log hands each event to the appenders of
 * the logger named in the event. logList first parses each XML string into an event with
 * XMLFileLayout.
 */
package com.prilenor.one.services.mgmt.log4jservice.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.xml.XMLFileLayout;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.info.BusinessServiceInfo;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

public class Log4jServiceImpl extends BusinessServiceExImpl {

    public Log4jServiceImpl(BusinessServiceInfo info) throws BaseException {
        super(info);
    }

    public void log(LoggingEvent event) {
        Logger.getLogger(event.getLoggerName()).callAppenders(event);
    }

    public void logList(String[] loggingEvents) {
        for (int i = 0; i < loggingEvents.length; ++i) {
            log(XMLFileLayout.fromXML(loggingEvents[i]));
        }
    }

}

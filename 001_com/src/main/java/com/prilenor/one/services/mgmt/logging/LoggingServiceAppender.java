/*
 * Supplies LoggingService.type as the service type for the inherited Log4jServiceAppender
 * behaviour.
 */
package com.prilenor.one.services.mgmt.logging;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.mgmt.log4jservice.Log4jServiceAppender;

public class LoggingServiceAppender extends Log4jServiceAppender {

    protected Uuid getServiceType() {
        return LoggingService.type;
    }

}

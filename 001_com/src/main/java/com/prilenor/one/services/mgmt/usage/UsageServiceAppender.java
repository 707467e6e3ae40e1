/*
 * Log4j service appender that reports the usage service's resource type as its service type.
 */
package com.prilenor.one.services.mgmt.usage;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.mgmt.log4jservice.Log4jServiceAppender;

public class UsageServiceAppender extends Log4jServiceAppender {
	
	protected Uuid getServiceType() {
		return UsageService.type;
	}

}

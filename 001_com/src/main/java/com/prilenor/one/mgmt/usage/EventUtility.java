/*
 * Answers whether usage events are enabled for a Client and creates event objects by reflection.
 * Both isEnabled overloads return true when no UsageService can be obtained. Otherwise they
 * require both the service's global switch and its per-event check.
 */
package com.prilenor.one.mgmt.usage;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.mgmt.usage.UsageFilterCriteria;
import com.prilenor.one.services.mgmt.usage.UsageService;

public class EventUtility {

	private static Log m_log = Log.getLog(EventUtility.class);

	public static boolean isEnabled(	UsageFilterCriteria filterCriteria,
										UsageEventType eventType,
										Client client) throws BaseException {

		UsageService uif = getUsageService(client);
		if (uif == null) {
			return true;
		}

		return uif.isEnabled() && uif.isEnabled(eventType, filterCriteria);
	}

	public static boolean isEnabled(	UsageEventType eventType,
										Client client) throws BaseException {

		UsageService uif = getUsageService(client);
		if (uif == null) {
			return true;
		}

		return uif.isEnabled() && uif.isEnabled(eventType);
	}

	public static UsageEvent createEvent(UsageEventType usageEventType) {
		if (usageEventType == null) {
			return null;
		}

		UsageEvent event;
		try {
			// The event type supplies a class name, and that class needs a public no-argument
			// constructor and must implement UsageEvent; any failure here, including a
			// ClassCastException, is logged and yields null.
			Class infoClass = Class.forName(usageEventType.getInfoClassName());
			event = (UsageEvent) infoClass.newInstance();
		}
		catch (Exception e) {
			m_log.error(e);
			event = null;
		}

		return event;
	}

	private static UsageService getUsageService(Client client) {
		UsageService usageService = null;
		try {
			usageService = (UsageService) client.acquireService(UsageService.type);
		} catch (BaseException e) {
			m_log.warn("Error acquiring Usage Service");
		}

		return usageService;
	}
}

package com.prilenor.one.mgmt.usage;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LoggingContext;
import com.prilenor.one.services.mgmt.usage.UsageFilterCriteria;
import com.prilenor.one.services.mgmt.usage.UsageService;

/**
 * EventLog provides an interface for logging usage events.
 * All logging of Usage Events shall be done via an
 * instance of an EventLog.
 */
public class EventLog extends Log {
	private static String FQCN = EventLog.class.getName();

	private UsageEventType m_type = null;
	private Client m_client = null;
	private UsageService m_service = null;

	// the internal log.
	private static Log m_log = Log.getLog(EventLog.class);

	/**
	 * The logger is named after the usage event type.
	 */
	private EventLog(UsageEventType type, Client client) {
		super(type.getName());
		m_type = type;
		m_client = client;
	}

	private EventLog(Class c) {
		super(c);
	}

	public static EventLog getLog(UsageEventType type, Client client) {
		return (new EventLog(type, client));
	}

	/**
	 * Returns true if event logging for the type is enabled.
	 */
	public boolean isEnabled() throws BaseException {
		// Without a usage service, logging counts as enabled; otherwise both the global and the
		// per-type switch must be on.
		UsageService service = getUsageService();
		if (service == null) {
			return (true);
		}
		return ((service.isEnabled()) && (service.isEnabled(m_type)));
	}

	/**
	 * Returns true if event logging for the type and the specified filter is
	 * enabled.
	 */
	public boolean isEnabled(UsageFilterCriteria filter) throws BaseException {
		UsageService service = getUsageService();
		if (service == null) {
			return (true);
		}
		return ((service.isEnabled()) && (service.isEnabled(m_type, filter)));
	}

	/**
	 * Track the event object.
	 * Events without a session id get the one of the current logging context.
	 */
	public void track(UsageEvent evt) {
		// A FoundationLoginEvent keeps its own session id. Any other event with a null session id
		// takes SESSION_ID from the logging context.
		if ((!(evt instanceof FoundationLoginEvent)) &&
		    (Uuid.isNullUuid(evt.getSessionId())))
			evt.setSessionId((Uuid)LoggingContext.get("SESSION_ID"));
		always(evt);
	}

	/**
	 * Create an event info object for the specific type.
	 * The returned object should be populated by the caller.
	 */
	public UsageEvent createEvent() {
		UsageEvent event = null;
		try {
			// Any failure to load or instantiate the info class is logged and null is returned, so
			// callers must check for null.
			event = (UsageEvent)Class.forName(m_type.getInfoClassName()).newInstance();
		} catch (Exception ex) {
			m_log.error(ex);
		}
		return (event);
	}

	/**
	 * Get the UsageService
	 */
	private UsageService getUsageService() {
		// The service is fetched on first use. After a failed attempt it stays null and the next
		// call tries again.
		if (m_service == null) {
			try {
					m_service = (UsageService)m_client.acquireService(UsageService.type);

				} catch (BaseException be) {
					m_log.warn("Error acquiring Usage Service: EventLog.getUsageService()");
				}
		}
		return(m_service);
	}

	public static void main(String[] args) {
		EventLog log = EventLog.getLog(UsageEventType.DATABASE_LOGIN_EVENT, null);
		log.createEvent();
	}


}

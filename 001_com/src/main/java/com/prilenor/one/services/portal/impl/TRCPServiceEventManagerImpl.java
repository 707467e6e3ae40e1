/*
 * Listens for maintenance-mode events, applies them to the owning TRCP service and then tells the
 * portal services about the change. The constructor stores the service, then registers this
 * handler with it for the maintenance-mode mask. handle reads the first body field: an added field
 * switches the mode on and a deleted field switches it off, with the event header time as the
 * start time. Notification failures are only logged, so the local mode change stands even when the
 * portal is not told.
 */
package com.prilenor.one.services.portal.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.impl.EventHandler;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.portal.info.TRCPServiceInfo;
import com.garsaza.transformer.NotifyServiceModeChangeCommand;
import com.garsaza.transformer.ServiceBroker;

import java.net.InetAddress;
import java.util.Date;

public class TRCPServiceEventManagerImpl implements EventHandler {

	private static Log log = Log.getLog(TRCPServiceEventManagerImpl.class);
	TRCPServiceImpl m_service;

	/**
	 * Constructor
	 * 
	 * @param service
	 * @throws BaseException
	 */
	public TRCPServiceEventManagerImpl(TRCPServiceImpl service) throws BaseException {

		m_service = service;
		// Must come after the assignment, because initialize calls through m_service.
		initialize();
	}

	private void initialize() throws BaseException {

		//Register for maintenance mode changes.
		m_service.initializeEventSourceAndSink(EventConstants.MAINTENANCE_MODE_MASK, this);
	}

	@Override
	public void handle(CommonEvent event) {

		if (event == null)
			return;
		// Events of any other type are ignored.
		if (event.getType().equals(EventConstants.MAINTENANCE_MODE_EVENT_TYPE)) {
			boolean maintenanceMode = false;
			// Only the first body field is read; an empty body makes next() throw
			// NoSuchElementException.
			EventField field = (EventField) event.getBody().iterator().next();
			field.getFieldId();
			EventFieldChangeType changeType = field.getChangeType();
			// This header time in milliseconds is passed both to the service and to the notify
			// command, and it is also formatted into the log message.
			long timeInterval = event.getHeader().getTime();
			if (changeType.equals(EventFieldChangeType.EF_ADDED)) {
				maintenanceMode = true;
				String msg = "TRCP service will be placed in Maintenance mode starting at "
						+ new Date(event.getHeader().getTime()).toString();
				m_service.setMaintenanceMode(maintenanceMode, timeInterval);
				log.always(msg);
				notifyPortalServices(maintenanceMode, timeInterval);
			} else if (changeType.equals(EventFieldChangeType.EF_DELETED)) {
				maintenanceMode = false;
				m_service.setMaintenanceMode(maintenanceMode, timeInterval);
				String msg = "TRCP service will be removed from Maintenance mode starting at "
						+ new Date(event.getHeader().getTime()).toString();
				log.always(msg);
				notifyPortalServices(maintenanceMode, timeInterval);
			}
		}
	}

	/**
	 * Notify the Portal Services of the change in mode
	 * 
	 * @param maintenanceMode
	 * @param timeInterval
	 */
	private void notifyPortalServices(final boolean maintenanceMode, final long timeInterval) {

		try {
			TRCPServiceInfo localInfo = m_service.getTRCPInfo();
			// The broker targets the host and port from the service's own TRCP info.
			ServiceBroker broker = new ServiceBroker(InetAddress.getByName(localInfo.getHost()), localInfo.getPort(), null);
			NotifyServiceModeChangeCommand notifyCmd = new NotifyServiceModeChangeCommand(maintenanceMode, timeInterval);
			broker.submit(m_service.getClient().getSession(), notifyCmd);
		} catch (Exception e) {
			log.always("Portal services could not be notiifed of the Maintenance mode");
			log.always(e);
		}
	}
}

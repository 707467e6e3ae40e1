/*
 * Listens for session manager events and, when a session is reported as modified, releases every
 * publisher context opened under that session. The constructor registers this handler with the
 * publisher service under the publisher event mask. handle filters incoming events, and
 * handleSessionReleaseEvent asks the service for the session's contexts and releases each one.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventContextUtil;
import com.prilenor.one.component.event.EventField;
import com.prilenor.one.component.event.EventFieldChangeType;
import com.prilenor.one.component.event.impl.EventHandler;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.PublisherEventConst;
import com.prilenor.one.services.sessionmanager.SessionManagerEventConst;

import java.util.Iterator;

public class PublisherEventManagerImpl implements EventHandler, PublisherEventConst {
	private static Log log = Log.getLog(PublisherEventManagerImpl.class);
	/**
	 * The service this handler is registered with, used to recognise its own events and to find
	 * and release contexts.
	 */
	private PublisherServiceImpl m_PublisherServiceImpl;

	/**
	 * Constructor for PublisherEventManagerImpl.
	 */
	public PublisherEventManagerImpl(
		PublisherServiceImpl portalServiceImpl)
		throws BaseException {

		m_PublisherServiceImpl = portalServiceImpl;
		portalServiceImpl.initializeEventSourceAndSink(
			PublisherEventConst.PUBLISHER_EVENT_MASK, 
			this);
	}
	
	/**
	 * Handles session manager events sent by other sources.
	 * @see com.prilenor.one.component.event.impl.EventHandler#handle(com.prilenor.one.component.event.CommonEvent)
	 */
	public void handle(CommonEvent event) {
		// Null events and events whose header source is the publisher service itself are ignored.
		if (event != null && (!m_PublisherServiceImpl.getIdentifier().equals(event.getHeader().getSource()))) {
			if (!(event.getType().equals(SessionManagerEventConst.SESSIONMANAGER_EVENT))) {
				if (log.isDebugEnabled()) log.debug("unknown type of event received = " + event.toString());
				return;
			} else if (log.isDebugEnabled()){
				log.debug("just received event = " + event.toString());
			}
				
			Uuid fieldId = null;
			EventFieldChangeType changeType = null;

			// get the list of event fields
			Iterator fields = event.getBody().iterator();
			
			while (fields.hasNext()) {
				EventField field = (EventField) fields.next();
				fieldId = field.getFieldId();
				changeType = field.getChangeType();
				// stop at the first field without subcontext bit 1
				if (!(EventContextUtil.isSet(field.getSubcontext(), 1))) {
					return;
				} else if (!changeType.equals(EventFieldChangeType.EF_MODIFIED)) {
					if (log.isDebugEnabled()) log.debug("unknown type of event received = " + event.toString());
					return;
				} else {
					// A failure for one session is only logged at debug level, and the loop moves
					// on to the next field.
					try {
						handleSessionReleaseEvent(fieldId);
					} catch (BaseException baseException) {
						if (log.isDebugEnabled()) log.debug(baseException);
					}
				}
			}
		}
	}
	
	/**
	 * Method for releasing all the open sessions for the Publisher component after receiving the session release event.
	 * @param sessionId
	 */
	private void handleSessionReleaseEvent(Uuid sessionId) throws BaseException {
		PublisherContext[] publisherContext = null;
		// The field id is treated as a session id, and a null result means there is nothing to
		// release.
		publisherContext = m_PublisherServiceImpl.getPublisherContextsBySessionID(sessionId);
		if (publisherContext != null) {
			for (int index = 0; index < publisherContext.length; index++) {
				m_PublisherServiceImpl.releaseService(publisherContext[index].getRequestContext());
			}
		}
	}

}

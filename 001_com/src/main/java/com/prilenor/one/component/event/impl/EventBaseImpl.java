/*
 * Base for event players. It turns logging on in EventLogger and gives each instance a Uuid, made
 * once in the constructor, which getId returns on every call.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.utils.Debug;

public class EventBaseImpl extends EventLogger implements SEventBase, EventConstants {

	Uuid m_uuid = null;

	public EventBaseImpl() {
		super(true);
		m_uuid = new Uuid(true);
	}


	/* interface EventBase */

	public Uuid getId() throws BaseException {
		if (Debug.isDebugEnabled()) Debug.trace(Debug.DEBUG, "EventBaseImpl.getId()");
		return m_uuid;
	}

}

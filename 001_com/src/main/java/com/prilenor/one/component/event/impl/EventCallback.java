/*
 * Wraps one CommonEvent so it can pass through CallbackHandler.handle. The no-argument constructor
 * leaves the event null until setEvent is called.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.component.event.CommonEvent;

public class EventCallback implements Callback {

	private CommonEvent m_comEvent = null;

	public EventCallback() {
	}


	public EventCallback(CommonEvent comEvent) {
		m_comEvent = comEvent;
	}


	public void setEvent(CommonEvent event) {
		m_comEvent = event;
	}


	public CommonEvent getEvent() {
		return m_comEvent;
	}

}

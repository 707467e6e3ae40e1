/*
 * Signals that a requested calendar does not exist, as a narrower ObjectNotFoundException; each
 * constructor hands its bundle, key and parameters straight to the parent.
 */
package com.garsaza.transformer;

/**
 * <p>Title: CalendarNotFoundException</p>
 * <p>Description: Thrown when a calendar cannot be found</p>
 */

public class CalendarNotFoundException extends ObjectNotFoundException {
	public CalendarNotFoundException(String bundle, String key, Object[] params) {
		super(bundle, key, params);
	}

	public CalendarNotFoundException(String key) {
		super(key);
	}

	public CalendarNotFoundException() {
		super();
	}
}

/*
 * Pairs an event id with a uuid, both set once in the constructor and only read afterwards.
 */
package com.brinera.wsearch.monitor.database;

/**
 * A folder event of V8_SRCH_CONT_EVENT: the event id and the folder's container uuid.
 */
public class FolderView {
	private long eventId;
	private String uuid;

	public FolderView(long eventId, String uuid) {
		this.eventId = eventId;
		this.uuid = uuid;
	}

	public long getEventId() {
		return eventId;
	}

	public String getUuid() {
		return uuid;
	}
}

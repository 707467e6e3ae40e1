/*
 * Holds one V8_MON_POLL row; the database row factory sets lastPollTime to the epoch when the
 * column is null.
 */
package com.brinera.wsearch.monitor.database;

import java.util.Date;

public class MonPollView {
	private long monitorId;
	private String sourceId;
	private Date lastPollTime;
	
	public MonPollView(long monitorId, String sourceId, Date lastPollTime) {
		this.monitorId = monitorId;
		this.sourceId = sourceId;
		this.lastPollTime = lastPollTime;
	}

	public long getMonitorId() {
		return monitorId;
	}

	/**
	 * Takes an int, which is widened to the long field, so ids above Integer.MAX_VALUE cannot be
	 * set here.
	 */
	public void setMonitorId(int monitorId) {
		this.monitorId = monitorId;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public Date getLastPollTime() {
		return lastPollTime;
	}

	public void setLastPollTime(Date lastPollTime) {
		this.lastPollTime = lastPollTime;
	}
}

/*
 * Holds one harvester request as public fields, all set once by the constructor. toString gives a
 * pipe-separated summary whose scheduled time is shown in UTC; the summary leaves out subjectUuid.
 */
package com.brinera.changemgmt.harvester.service.db.view;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class HarvesterRequestView {
	public long requestId;
	public long actionId;
	public String subjectFullName;
	public String subjectUuid;
	public int commandId;
	public String documentUuid;
	public String documentName;
	public String mimeType;
	public int documentVersion;
	public Date scheduledTime;
	public int retryCount;
	public String lockOwner;

	public HarvesterRequestView(long requestId, long actionId, String subjectFullName,
			String subjectUuid, int commandId, String documentUuid, String documentName,
			String mimeType, int documentVersion, Date scheduledTime, int retryCount, String lockOwner) {
		super();
		this.requestId = requestId;
		this.actionId = actionId;
		this.subjectFullName = subjectFullName;
		this.subjectUuid = subjectUuid;
		this.commandId = commandId;
		this.documentUuid = documentUuid;
		this.documentName = documentName;
		this.mimeType = mimeType;
		this.documentVersion = documentVersion;
		this.scheduledTime = scheduledTime;
		this.retryCount = retryCount;
		this.lockOwner = lockOwner;
	}
	
	@Override
	public String toString() {
		// A new formatter is built on each call because SimpleDateFormat keeps mutable state.
		// Fixing the zone to Etc/UTC makes the text match the literal " UTC" suffix whatever the
		// JVM default zone is, so 12:00:00.000 UTC prints the same on every server.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		sdf.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
		return "HarvesterRequestView(" + requestId+"|"+actionId+"|"
			+subjectFullName+"|"+commandId+"|"
			+documentUuid+"|"+documentName+"|"+mimeType+"|"+documentVersion+"|"+sdf.format(scheduledTime)+" UTC |"
			+retryCount+"|"+lockOwner+")";
	}
}

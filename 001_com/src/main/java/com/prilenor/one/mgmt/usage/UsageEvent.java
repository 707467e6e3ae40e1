/*
 * Contract shared by every usage event: start and end times with a derived duration, originator
 * type and id, session id, event type, the name of the implementing class, and an XML form. Times
 * are plain long values. Each setter comes in two forms, one that takes a time and one with no
 * argument. The type has a getter only, so each implementation fixes it itself.
 */
package com.prilenor.one.mgmt.usage;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

/**
 * Summary information common to every usage event (times, originator, session);
 * info/UsageEventInfo is the base class of the event data.
 */
public interface UsageEvent {
	public long getStartTime();

	public void setStartTime(long startTime);

	public void setStartTime();

	public void setEndTime(long endTime);

	public void setEndTime();

	public long getEndTime();

	public long getDuration();

	public Uuid getOriginatorType();

	public void setOriginatorType(Uuid originator);

	public Uuid getOriginatorId();

	public void setOriginatorId(Uuid id);

	public UsageEventType getType();

	public String getClassname();

	public void setClassname(String classname);

	/**
	 * Conversion to XML may fail, so callers must handle BaseException.
	 */
	public String toXML() throws BaseException;

	public Uuid getSessionId();

	public void setSessionId(Uuid sessionID);
}

/*
 * Extends Event with the timing of an absolute-time event: an int end time, a run date, an
 * occurred flag, and delete and last-modified dates. Because Java initializes a superclass before
 * its subclass, Event's keys are drawn from the counter before these.
 */
package com.brinera.datamodel.hpsu.events;

import java.util.Date;

public class AbsTimeEvent extends Event {

	/**
	 * Hides Event.TYPE with a key of its own, so code naming AbsTimeEvent.TYPE gets this value and
	 * not Event's.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);
	
	// End Time for the event.
	public static final Integer END_TIME = new Integer(propertyIndex++);
	
	// The date and time when the event will be triggered.
	public static final Integer RUN_DATE = new Integer(propertyIndex++);
	
	// Flag used to check if the event instance has been generated.
	public static final Integer IS_EVENT_OCCURED = new Integer(propertyIndex++);

    public static final Integer DELETE_DATE = new Integer(propertyIndex++);
    
    public static final Integer LAST_MODIFIED_DATE = new Integer(propertyIndex++);

	public AbsTimeEvent() {
		super();
	}
	
	public int getEndTime() {
		return getIntProperty(END_TIME);
	}

	public void setEndTime(int endTime) {
		setIntProperty(END_TIME,endTime);
	}

	public Date getRunDate() {
		return (Date)getProperty(RUN_DATE);
	}

	public void setRunDate(Date runDate) {
		// Drops the milliseconds by changing the caller's Date in place before storing it: 12345
		// ms becomes 12000, and a negative time such as -1500 moves toward zero to -1000 because
		// Java's % keeps the dividend's sign.
		if(runDate != null) runDate.setTime(runDate.getTime() - (runDate.getTime() % 1000));
		setProperty(RUN_DATE,runDate);
	}

	public boolean isEventOccured() {
		return getBooleanProperty(IS_EVENT_OCCURED);
	}

	public void setEventOccured(boolean eventOccurred) {
		setBooleanProperty(IS_EVENT_OCCURED,eventOccurred);
	}

	public Date getDeleteDate() {
		return (Date)getProperty(DELETE_DATE);
	}

	/**
	 * Unlike setRunDate, this setter stores the Date with its milliseconds intact.
	 */
	public void setDeleteDate(Date deleteDate) {
		setProperty(DELETE_DATE,deleteDate);
	}

	public Date getLastModifiedDate() {
		return (Date)getProperty(LAST_MODIFIED_DATE);
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		setProperty(LAST_MODIFIED_DATE,lastModifiedDate);
	}
	
	
}

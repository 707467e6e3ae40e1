/*
 * Extends Event with the schedule of an externally triggered event: trigger, creation,
 * last-modified, next-run, last-run, begin and end dates, plus an access-control list stored under
 * AccessControl.TYPE. Five of the date setters trim the passed Date to whole seconds in place
 * before storing it. setTriggerDate and setLastModifiedDate store their Date as given.
 */
package com.brinera.datamodel.hpsu.events;

import com.brinera.datamodel.hpsu.AccessControl;

import java.util.Date;
import java.util.List;

public class ExternalTriggerEvent extends Event {

	/**
	 * Hides Event.TYPE; LAST_MODIFIED_DATE here is also a separate key from AbsTimeEvent's field
	 * of the same name.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);
	
	// Date and time at which the event will be triggering a job.
	 public static final Integer TRIGGER_DATE = new Integer(propertyIndex++);
	 
	// Creation date of a trigger
	 public static final Integer CREATION_DATE = new Integer(propertyIndex++);

	// modification date of a trigger
	 public static final Integer LAST_MODIFIED_DATE = new Integer(propertyIndex++);

	// Time at which this event will be triggered next
	 public static final Integer NEXT_RUN_TIME = new Integer(propertyIndex++);

	// Last time at which this was triggered
	 public static final Integer LAST_RUN_TIME = new Integer(propertyIndex++);

	// Begin Date
	 public static final Integer BEGIN_DATE = new Integer(propertyIndex++);

	// End Date
	 public static final Integer END_DATE = new Integer(propertyIndex++);

	public ExternalTriggerEvent() {
		super();
	}
	
	public Date getTriggerDate(){
		return (Date)getProperty(TRIGGER_DATE);
	}
	
	/**
	 * The trigger date keeps its milliseconds, so 12345 stays 12345, where setNextRunTime would
	 * store 12000.
	 */
	public void setTriggerDate ( Date triggerDate){
		setProperty(TRIGGER_DATE,triggerDate);
	}
	
	public Date getCreationDate(){
		return (Date)getProperty(CREATION_DATE);
	}
	
	public void setCreationDate ( Date creationDate){
		// Same trimming as the other setters: 7200450 becomes 7200000, and the caller's Date now
		// reads 7200000 too.
		if(creationDate != null) creationDate.setTime(creationDate.getTime() - (creationDate.getTime() % 1000));
		setProperty(CREATION_DATE,creationDate);
	}
	
	public Date getLastModifiedDate(){
		return (Date)getProperty(LAST_MODIFIED_DATE);
	}
	
	public void setLastModifiedDate ( Date lastModifiedDate){
		setProperty(LAST_MODIFIED_DATE,lastModifiedDate);
	}
	
	public Date getNextRunTime(){
		return (Date)getProperty(NEXT_RUN_TIME);
	}
	
	public void setNextRunTime ( Date nextRunTime){
		if(nextRunTime != null) nextRunTime.setTime(nextRunTime.getTime() - (nextRunTime.getTime() % 1000));
		setProperty(NEXT_RUN_TIME,nextRunTime);
	}
	
	public Date getLastRunTime(){
		return (Date)getProperty(LAST_RUN_TIME);
	}
	
	public void setLastRunTime ( Date lastRunTime){
		if(lastRunTime != null) lastRunTime.setTime(lastRunTime.getTime() - (lastRunTime.getTime() % 1000));
		setProperty(LAST_RUN_TIME,lastRunTime);
	}
	
	public Date getBeginDate(){
		return (Date)getProperty(BEGIN_DATE);
	}
	
	public void setBeginDate ( Date beginDate){
		if(beginDate != null) beginDate.setTime(beginDate.getTime() - (beginDate.getTime() % 1000));
		setProperty(BEGIN_DATE,beginDate);
	}
	
	public Date getEndDate(){
		return (Date)getProperty(END_DATE);
	}
	
	public void setEndDate ( Date endDate){
		if(endDate != null) endDate.setTime(endDate.getTime() - (endDate.getTime() % 1000));
		setProperty(END_DATE,endDate);
	}
	
	/**
	 * Returns the list stored under AccessControl.TYPE; the cast fails if something other than a
	 * List was stored under that key.
	 */
	public List getAccessControl(){
		return (List) getProperty(AccessControl.TYPE);
	}
	
	public void setAccessControl(List accessControlList){
		setProperty(AccessControl.TYPE,accessControlList);
	}
	
}

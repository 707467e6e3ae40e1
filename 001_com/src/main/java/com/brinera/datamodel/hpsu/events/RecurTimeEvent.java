/*
 * Holds a recurring event's timing as entries in the property store inherited from Event, each
 * keyed by one of the Integer constants declared here: next and last run times, creation, begin,
 * end and last-modified dates, run and view modes, an auto-delete flag, an identifier, and lists
 * kept under the schedule-time and access-control type keys. The begin, end, creation, next-run
 * and last-run setters cut their Date argument to whole seconds before storing it, while the
 * last-modified setter stores its Date as given. Getters cast whatever is stored under a key, so a
 * value of another type put there elsewhere throws ClassCastException on read.
 */
package com.brinera.datamodel.hpsu.events;

import com.brinera.datamodel.hpsu.AccessControl;
import com.brinera.datamodel.hpsu.scheduling.ScheduleTime;
import com.garsaza.transformer.Identifier;

import java.util.Date;
import java.util.List;

/**
 * This class holds run schedule information for a document, report or job.
 */

public class RecurTimeEvent extends Event
{
  /**
   * Each key takes the current value of the static propertyIndex counter and then increments it,
   * so key values follow declaration order here and the order in which classes sharing that
   * counter are initialized; inserting or moving a constant shifts every key declared after it.
   */
  public static final Integer TYPE = new Integer( propertyIndex++ );
  /**
   * This property should hold the next date and time at which this event should
   * be triggered.
   */
  public static final Integer NEXT_RUN_TIME = new Integer( propertyIndex++ );

  public static final Integer CREATION_DATE = new Integer( propertyIndex++ );

  /**
   * All schedules will be done once at or after the beginning time.
   */
  public static final Integer BEGIN_DATE = new Integer( propertyIndex++ );

  public static final Integer LAST_MODIFIED_DATE = new Integer( propertyIndex++ );
  public static final Integer LAST_RUN_TIME = new Integer( propertyIndex++ );
  /**
   * All schedules will be done once at or before the ending time.
   */
  public static final Integer END_DATE = new Integer( propertyIndex++ );
  public static final Integer ETE_UUID = new Integer( propertyIndex++ );
  public static final Integer LAST_RUN_MODE = new Integer( propertyIndex++ );
  public static final Integer RUN_MODE = new Integer( propertyIndex++ );
  public static final Integer VIEW_TYPE = new Integer( propertyIndex++ );
  public static final Integer IS_AUTO_DELETE = new Integer( propertyIndex++ );

  public Date getNextRunTime()
  {
    return (Date) getProperty( NEXT_RUN_TIME );
  }

  /**
   * The truncation changes the caller's own Date object in place, so the caller sees the rounded
   * value afterwards; for example 5,250 ms becomes 5,250 - 250 = 5,000. For times before the epoch
   * the Java remainder is negative, so -1,500 becomes -1,500 - (-500) = -1,000, rounding toward
   * zero rather than down.
   */
  public void setNextRunTime( Date nextRunTime )
  {
    // truncate the given date to whole seconds
    if ( nextRunTime != null )
      nextRunTime.setTime(
              nextRunTime.getTime()
                      - ( nextRunTime.getTime() % 1000 ) );
    setProperty( NEXT_RUN_TIME, nextRunTime );
  }

  public Date getCreationDate()
  {
    return (Date) getProperty( CREATION_DATE );
  }

  public void setCreationDate( Date creationDate )
  {
    // truncate the given date to whole seconds
    if ( creationDate != null )
      creationDate.setTime( creationDate.getTime() 
        - ( creationDate.getTime() % 1000 ) );
    setProperty( CREATION_DATE, creationDate );
  }

  public Date getBeginDate()
  {
    return (Date) getProperty( BEGIN_DATE );
  }

  public void setBeginDate( Date beginDate )
  {
    // truncate the given date to whole seconds
    if ( beginDate != null )
      beginDate.setTime( beginDate.getTime() - ( beginDate.getTime() % 1000 ) );
    setProperty( BEGIN_DATE, beginDate );
  }

  public Date getLastModifiedDate()
  {
    return (Date) getProperty( LAST_MODIFIED_DATE );
  }

  /**
   * Unlike the other date setters, this one stores the Date unchanged, so its millisecond part is
   * kept and the caller's object is not modified.
   */
  public void setLastModifiedDate( Date lastModifiedDate )
  {
    setProperty( LAST_MODIFIED_DATE, lastModifiedDate );
  }

  public Date getLastRunTime()
  {
    return (Date) getProperty( LAST_RUN_TIME );
  }

  public void setLastRunTime( Date lastRunTime )
  {
    // truncate the given date to whole seconds
    if ( lastRunTime != null )
      lastRunTime.setTime(
        lastRunTime.getTime() - ( lastRunTime.getTime() % 1000 ) );
    setProperty( LAST_RUN_TIME, lastRunTime );
  }

  public Identifier getEteUuid()
  {
    return (Identifier) getProperty( ETE_UUID );
  }

  public void setEteUuid( Identifier eteUuid )
  {
    setProperty( ETE_UUID, eteUuid );
  }

  public Date getEndDate()
  {
    return (Date) getProperty( END_DATE );
  }

  public void setEndDate( Date endDate )
  {
    // truncate the given date to whole seconds
    if ( endDate != null )
      endDate.setTime( endDate.getTime() - ( endDate.getTime() % 1000 ) );
    setProperty( END_DATE, endDate );
  }

  public int getLastRunMode()
  {
    return getIntProperty( LAST_RUN_MODE );
  }

  public void setLastRunMode( int lastRunMode )
  {
    setIntProperty( LAST_RUN_MODE, lastRunMode );
  }

  public int getRunMode()
  {
    return getIntProperty( RUN_MODE );
  }

  public void setRunMode( int runMode )
  {
    setIntProperty( RUN_MODE, runMode );
  }

  public int getViewType()
  {
    return getIntProperty( VIEW_TYPE );
  }

  public void setViewType( int viewType )
  {
    setIntProperty( VIEW_TYPE, viewType );
  }

  public boolean isAutoDelete()
  {
    return getBooleanProperty( IS_AUTO_DELETE );
  }

  public void setAutoDelete( boolean autoDelete )
  {
    setBooleanProperty( IS_AUTO_DELETE, autoDelete );
  }

  /**
   * The list is stored under ScheduleTime's TYPE key rather than a key declared in this class, and
   * as a raw List its element type is not checked on store or read.
   */
  public List getScheduleTimeList()
  {
    return (List) getProperty( ScheduleTime.TYPE );
  }

  public void setScheduleTimeList( List scheduleTimeList )
  {
    setProperty( ScheduleTime.TYPE, scheduleTimeList );
  }

  /**
   * Follows the same pattern as the schedule list, keyed by AccessControl.TYPE.
   */
  public List getAccessControl()
  {
    return (List) getProperty( AccessControl.TYPE );
  }

  public void setAccessControl( List accessControl )
  {
    setProperty( AccessControl.TYPE, accessControl );
  }

}

/*
 * Describes one schedule: the Task to execute, an optional distribution message and event,
 * ownership and access control, run counters and limits, database login values and audit dates.
 * All state lives in the inherited property store. Scalar fields use the keys declared here, while
 * linked objects (Task, DistributionMessage, Event, the AccessControl list) are keyed by their own
 * classes' TYPE constants. The last-run and creation-date setters drop milliseconds by changing
 * the Date passed in, so a caller still holding that object sees it changed too.
 */
package com.brinera.datamodel.hpsu.scheduling;

import com.brinera.datamodel.CommonObject;
import com.brinera.datamodel.hpsu.AccessControl;
import com.brinera.datamodel.hpsu.distribution.DistributionMessage;
import com.brinera.datamodel.hpsu.events.Event;
import com.brinera.datamodel.hpsu.principals.User;
import com.garsaza.transformer.Identifier;

import java.util.Date;
import java.util.List;

public class Schedule extends CommonObject {
  /**
   * Each key takes the current propertyIndex and then advances it, so the numbers depend on the
   * order in which classes are initialised. Always refer to these constants, never to literal
   * numbers.
   */
  public static final Integer TYPE = new Integer( propertyIndex++ );
  
  public static final Integer NAME = new Integer( propertyIndex++ );
  public static final Integer IS_HOLD = new Integer( propertyIndex++ );
  public static final Integer IS_RUN_ALWAYS = new Integer( propertyIndex++ );
  public static final Integer OUTPUT_TTL = new Integer( propertyIndex++ );
  public static final Integer STATUS = new Integer( propertyIndex++ );
  public static final Integer DESCRIPTION = new Integer( propertyIndex++ );
  public static final Integer TIMESRUN = new Integer( propertyIndex++ );
  public static final Integer LASTRUN = new Integer( propertyIndex++ );
  public static final Integer SERVLET_UUID = new Integer( propertyIndex++ );
  public static final Integer GROUPNAME = new Integer( propertyIndex++ );
  public static final Integer DBUSERNAME = new Integer( propertyIndex++ );
  public static final Integer DBPASSWORD = new Integer( propertyIndex++ );
  public static final Integer FOLDER_UUID = new Integer( propertyIndex++ );
  public static final Integer WF_EVENT_UUID = new Integer( propertyIndex++ );
  public static final Integer PRIORITY = new Integer( propertyIndex++ );
  public static final Integer GRACEPERIOD = new Integer( propertyIndex++ );
  public static final Integer MAXTIMESRUN = new Integer( propertyIndex++ );
  public static final Integer CREATION_DATE = new Integer( propertyIndex++ );
  public static final Integer OWNER_LOGIN = new Integer( propertyIndex++ );
  public static final Integer AUTO_DELETE = new Integer( propertyIndex++ );
  public static final Integer LAST_MOD_DATE = new Integer( propertyIndex++ );
  /**
   * EXECOWNER and OWNER both hold User objects under separate keys, and OWNER_LOGIN holds a login
   * string apart from OWNER. No setter here keeps them in step.
   */
  public static final Integer EXECOWNER = new Integer( propertyIndex++ );
  public static final Integer OWNER = new Integer( propertyIndex++ );
  
  /**
   * Keyed by Task.TYPE rather than a constant of this class, the same way Task keys its job list
   * by JobDefinition.TYPE.
   */
  public Task getTask(){
    return (Task)this.getProperty( Task.TYPE );
  }
  public void setTask( Task task ) {
    this.setProperty( Task.TYPE, task );
  }
  public DistributionMessage getDistributionMessage(){
    return (DistributionMessage)this.getProperty( DistributionMessage.TYPE );
  }
  public void setDistributionMessage( DistributionMessage message ) {
    this.setProperty( DistributionMessage.TYPE, message );
  }
  public Event getEvent(){
    return (Event)this.getProperty( Event.TYPE );
  }
  public void setEvent( Event event ) {
    this.setProperty( Event.TYPE, event );
  }
  public String getOwnerLogin() {
    return (String)this.getProperty( OWNER_LOGIN );
  }
  public void setOwnerLogin( String ownerLogin ) {
    this.setProperty( OWNER_LOGIN, ownerLogin );
  }
  /**
   * Task keys its owner by User.TYPE, but this owner sits under OWNER, so the two owners are read
   * with different keys.
   */
  public User getOwner() {
    return (User)this.getProperty( OWNER );
  }
  public void setOwner( User owner ) {
    this.setProperty( OWNER, owner );
  }
  public String getName() {
    return (String)this.getProperty( NAME );
  }
  public void setName( String name ) {
    this.setProperty( NAME, name );
  }
  /**
   * Boolean and int values go through the typed helpers of the inherited store. What those helpers
   * return for a key that was never set is decided there.
   */
  public boolean isHold() {
    return this.getBooleanProperty( IS_HOLD );
  }
  public void setHold( boolean isHold ) {
    this.setBooleanProperty( IS_HOLD, isHold );
  }
  public boolean isRunAlways() {
    return this.getBooleanProperty( IS_RUN_ALWAYS );
  }
  public void setRunAlways( boolean isRunAlways ) {
    this.setBooleanProperty( IS_RUN_ALWAYS, isRunAlways );
  }
  public int getOutputTTL() {
    return this.getIntProperty( OUTPUT_TTL );
  }
  public void setOutputTTL( int outputTTL ) {
    this.setIntProperty( OUTPUT_TTL, outputTTL );
  }
  public String getStatus() {
    return (String)this.getProperty( STATUS );
  }
  public void setStatus( String status ) {
    this.setProperty( STATUS, status );
  }
  public String getDescription() {
    return (String)this.getProperty( DESCRIPTION );
  }
  public void setDescription( String description ) {
    this.setProperty( DESCRIPTION, description );
  }
  public int getTimesRun() {
    return this.getIntProperty( TIMESRUN );
  }
  public void setTimesRun( int timesRun ) {
    this.setIntProperty( TIMESRUN, timesRun );
  }
  public Date getLastRun() {
    return (Date)this.getProperty( LASTRUN );
  }
  /**
   * Drops the milliseconds in place: for getTime() 5123 the remainder 123 is subtracted, giving
   * 5000. Java's % keeps the dividend's sign, so a pre-1970 time such as -1500 gets remainder -500
   * and becomes -1000, rounding toward the epoch. A null skips the adjustment and is stored as
   * null.
   */
  public void setLastRun( Date lastRun ) {
    if( lastRun != null ) {
      long ms = lastRun.getTime() % 1000;
      lastRun.setTime( lastRun.getTime() - ms );
    }
    this.setProperty( LASTRUN, lastRun );
  }
  public Identifier getServletUuid() {
    return (Identifier)this.getProperty( SERVLET_UUID );
  }
  public void setServletUuid( Identifier servletUuid ) {
    this.setProperty( SERVLET_UUID, servletUuid );
  }

  public User getExecOwner() {
      return (User)this.getProperty( EXECOWNER );
  }

  public void setExecOwner( User execOwner ) {
      this.setProperty( EXECOWNER, execOwner );
  }

  public String getGroupName() {
      return (String)this.getProperty( GROUPNAME );
  }

  public void setGroupName( String groupname ) {
      this.setProperty( GROUPNAME, groupname );
  }

  public String getDBUsername() {
      return (String)this.getProperty( DBUSERNAME );
  }

  public void setDBUsername( String dbUsername ) {
      this.setProperty( DBUSERNAME, dbUsername );
  }

  /**
   * Stored and returned exactly as given; this class applies no encoding to the value.
   */
  public String getDBPassword() {
      return (String)this.getProperty( DBPASSWORD );
  }

  public void setDBPassword( String dbPassword ) {
      this.setProperty( DBPASSWORD, dbPassword );
  }

  public Identifier getFolderUuid() {
      return (Identifier)this.getProperty( FOLDER_UUID );
  }

  public void setFolderUuid( Identifier folder_uuid ) {
      this.setProperty( FOLDER_UUID, folder_uuid );
  }

  /**
   * Stores only an identifier under WF_EVENT_UUID, separate from the Event object held under
   * Event.TYPE.
   */
  public Identifier getWFEventUuuid() {
      return (Identifier)this.getProperty( WF_EVENT_UUID );
  }

  public void setWFEventUuuid( Identifier wfeventUuid ) {
      this.setProperty( WF_EVENT_UUID, wfeventUuid );
  }

  public int getPriority() {
      return this.getIntProperty( PRIORITY );
  }

  public void setPriority( int priority ) {
      this.setIntProperty( PRIORITY, priority );
  }
  public int getGracePeriod() {
        return this.getIntProperty( GRACEPERIOD );
  }

  public void setGracePeriod( int gracePeriod ) {
      this.setIntProperty( GRACEPERIOD, gracePeriod );
  }

  /**
   * getTimesRun and getMaxTimesRun are separate stored ints. Nothing in this class compares them
   * or increments the run count.
   */
  public int getMaxTimesRun() {
            return this.getIntProperty( MAXTIMESRUN );
  }

  public void setMaxTimesRun( int maxTimesRun ) {
      this.setIntProperty( MAXTIMESRUN, maxTimesRun );
  }

  public Date getCreationDate() {
      return (Date)this.getProperty( CREATION_DATE );
  }

  /**
   * Truncated to whole seconds in place, with the same arithmetic as setLastRun.
   */
  public void setCreationDate( Date creationDate ) {
      if( creationDate != null ) {
          long ms = creationDate.getTime() % 1000;
          creationDate.setTime( creationDate.getTime() - ms );
      }
      this.setProperty( CREATION_DATE, creationDate );
  }

  public boolean isAutoDelete() {
      return this.getBooleanProperty( AUTO_DELETE );
  }

  public void setAutoDelete( boolean isAutoDelete ) {
      this.setBooleanProperty( AUTO_DELETE, isAutoDelete );
  }

  public Date getLastModDate() {
      return (Date)this.getProperty( LAST_MOD_DATE );
  }

  /**
   * Unlike setLastRun and setCreationDate, this setter keeps the milliseconds. Comparing this date
   * with one of those may therefore show a difference of under a second.
   */
  public void setLastModDate( Date lastModDate ) {
      this.setProperty( LAST_MOD_DATE, lastModDate );
  }

  /**
   * The list is keyed by AccessControl.TYPE, the same key Task uses for its own access control
   * list.
   */
  public List getAccessControl(){
    return (List)this.getProperty( AccessControl.TYPE );
  }
  public void setAccessControl( List control ) {
    this.setProperty( AccessControl.TYPE, control );
  }
}

/*
 * SQL text for the usage tables, which UsageServiceDBManager runs as prepared statements with each
 * "?" filled by position. Each V8_USAGE_EVENT row owns child rows in the job, timed query and
 * key/value tables, linked by EVENT_UUID. Those child rows point to V8_USAGE_ATTRIBUTES by
 * ATTRIBUTE_UUID. Every delete takes one cutoff time, compared with the event's STARTTIME.
 */
package com.prilenor.one.services.mgmt.usage.impl.database;

/**
 * DB SQL statements for the usage service.
 */
public class UsageSqlStmt {
  
  public static final String SELECT_EXPIRED_EVENTS = 
    "SELECT EVENT_UUID FROM V8_USAGE_EVENT WHERE STARTTIME < ?";
  /**
   * The child deletes find their events through this table, so this must run after them; once
   * these rows are gone, their subqueries match nothing.
   */
  public static final String DELETE_USAGE_EVENT = 
    "DELETE FROM V8_USAGE_EVENT WHERE STARTTIME < ?";
  /**
   * Reaches attributes only through the link tables joined to old events, so it must run while
   * those rows still exist.
   */
  public static final String DELETE_USAGE_ATTRIBUTES = 
    "DELETE FROM V8_USAGE_ATTRIBUTES WHERE ATTRIBUTE_UUID IN (SELECT C.ATTRIBUTE_UUID FROM ("
    + "SELECT EVENT_UUID, ATTRIBUTE_UUID FROM V8_USAGE_EVENT_KEYVAL "
    + "UNION ALL SELECT EVENT_UUID, ATTRIBUTE_UUID FROM V8_USAGE_EVENT_JOB "
    + "UNION ALL SELECT EVENT_UUID, ATTRIBUTE_UUID FROM V8_USAGE_TIMED_QUERY) C "
    + "INNER JOIN V8_USAGE_EVENT E ON C.EVENT_UUID = E.EVENT_UUID WHERE E.STARTTIME < ?)";
  public static final String DELETE_USAGE_EVENT_JOB = 
    "DELETE FROM V8_USAGE_EVENT_JOB WHERE EVENT_UUID IN (SELECT EVENT_UUID FROM V8_USAGE_EVENT WHERE STARTTIME < ?)";
  public static final String DELETE_USAGE_EVENT_QUERY = 
    "DELETE FROM V8_USAGE_TIMED_QUERY WHERE EVENT_UUID IN (SELECT EVENT_UUID FROM V8_USAGE_EVENT WHERE STARTTIME < ?)";
  public static final String DELETE_USAGE_EVENT_KEYVAL = 
    "DELETE FROM V8_USAGE_EVENT_KEYVAL WHERE EVENT_UUID IN(SELECT EVENT_UUID FROM V8_USAGE_EVENT WHERE STARTTIME < ?)";
  public static final String SELECT_NULLPATH_OBJECTS =
    "SELECT OBJECT_UUID FROM V8_USAGE_PATH_MAP WHERE PATH IS NULL";
  
  // includes OBJECT_VERSION
  public static String INSERT_USAGE_EVENT = "INSERT INTO V8_USAGE_EVENT "
      +"( EVENT_UUID, TYPE_UUID, ORIGINATOR_UUID, STARTTIME, FINISHTIME, SUBJECT_UUID, ERRORINFO, OBJECT_UUID, OBJECTTYPE_UUID, OBJECT_VERSION, SESSION_UUID ) VALUES "
      +"( ?, ?, ?, ?, ?, ?, ?, ? , ?, ?, ?)";
  /**
   * VIEWER is bound as -1 for run jobs, and 0 or 1 for the two viewer types.
   */
  public static String INSERT_JOB_EVENT = "INSERT INTO V8_USAGE_EVENT_JOB " +
  "(EVENT_UUID, SCHEDULE_UUID, VIEWER, ATTRIBUTE_UUID) VALUES " +
  "( ?, ?, ?, ?)";
  public static String INSERT_KEYVAL = "INSERT INTO V8_USAGE_EVENT_KEYVAL " +
  "(EVENT_UUID, NAME, ATTRIBUTE_UUID) VALUES " +
  "( ?, ?, ? )";
  /**
   * Process query events bind QUERY_UUID and ROW_COUNT as null.
   */
  public static String INSERT_TIMED_QUERY_EVENT = "INSERT INTO V8_USAGE_TIMED_QUERY " +
  "(EVENT_UUID, QUERY_UUID, STARTTIME, FINISHTIME, ROW_COUNT, ATTRIBUTE_UUID, QUERY_NAME) VALUES " +
  "( ?, ?, ?, ?, ?, ?, ? )";
  /**
   * UsageServiceDBManager binds SEQUENCE_NUMBER as 1, and insertAttribute cuts values to 4000
   * characters first.
   */
  public static String INSERT_ATTRIBUTE = "INSERT INTO V8_USAGE_ATTRIBUTES " +
  "(ATTRIBUTE_UUID, SEQUENCE_NUMBER, VALUE) VALUES " +
  "( ?, ?, ? )";  
}

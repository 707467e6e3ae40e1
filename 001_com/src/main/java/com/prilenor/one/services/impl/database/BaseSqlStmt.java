/*
 * Holds SQL fragments and full statements over the V8_IDENTITY and V8_SERVICE_PROPS tables for the
 * database managers; BaseDBManager implements it and uses them directly. The condition fragments
 * are meant to be joined with WHERE and AND.
 */
package com.prilenor.one.services.impl.database;

public interface BaseSqlStmt
{
  // Query strings shared by common managers
  public final static String WHERE = " WHERE ";
  public final static String AND = " AND ";

  /**
   * An object counts as deactivated when its DEACTIVATION_ID equals its own ID, which is what
   * changeActivation writes when deactivating.
   */
  public final static String IS_ACTIVE_COND = "I.DEACTIVATION_ID != I.ID";
  public final static String IS_INACTIVE_COND = "I.DEACTIVATION_ID = I.ID";
  public final static String LIKE_NAME_COND = "UPPER(I.NAME) LIKE ?";
  public final static String MATCH_NAME_COND = "I.NAME = ?";
  public final static String MATCH_TYPE_COND = "I.TYPE_ID = ?";
  public final static String MATCH_UUID_COND = "I.ID = ?";
  public final static String ORDER_BY_NAME = " ORDER BY I.NAME";

  public final static String GET_COUNT = "SELECT COUNT(*) FROM V8_IDENTITY I";

  public final static String INSERT_IDENTITY =
    "INSERT INTO V8_IDENTITY (ID, TYPE_ID, TYPE_VERSION_ID, DOMAIN_ID, VIRTUAL_FOLDER_ID, " +
    "NAME, DESCRIPTION, CREATION_DATE, LAST_UPDATE_DATE, DEACTIVATION_ID) " +
    "values (?,?,?,?,?,?,?,?,?,?)";

  /**
   * Parameters bind in order: deactivation id, update timestamp, object id, as changeActivation
   * sets them.
   */
  public final static String CHANGE_ACTIVATION =
    "UPDATE V8_IDENTITY SET DEACTIVATION_ID = ?, LAST_UPDATE_DATE = ? WHERE ID = ?";

  public final static String DELETE_IDENTITY =
    "DELETE FROM V8_IDENTITY WHERE ID = ?";

  /**
   * Ends at the column so an entry from QUESTION_STRING_LIST can be appended, such as " = ?" for
   * one id or " in (?,?)" for two.
   */
  public final static String DELETE_IDENTITIES =
    "DELETE FROM V8_IDENTITY WHERE ID ";

  public final static String GET_FEDERATED_NAMES =
    "SELECT I.ID, I.TYPE_ID, I.TYPE_VERSION_ID, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, " +
    "I.NAME FROM V8_IDENTITY I WHERE I.ID ";

  /**
   * Has no trailing space because every QUESTION_STRING_LIST entry already starts with one.
   */
  public final static String GET_SERVICE_VALUES =
    "SELECT NAME, VALUE FROM V8_SERVICE_PROPS WHERE SERVICE_TYPE_ID";

}

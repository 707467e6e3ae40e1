/*
 * Keeps the database's user and group identity tables and access-control tables in step with
 * changed or removed identities from CSS. getCSSObjects reads a Hashtable keyed by CSS identity
 * with the Uuid as its value. The four process methods take that table and a list of changes. Each
 * one rewrites or deletes rows in V8_CSS_USER or V8_CSS_GROUP, moves or deletes the matching
 * V8_RESOURCE_OWNER and V8_ACCESS_CTRL rows, and then deletes the stale identity rows. For changed
 * objects, insertNewCSSIds must run before getUpdatedUuidGroups, because it edits both the shared
 * Hashtable and each CSSIdentityGroup's old-identity list that the grouping step reads.
 */
package com.prilenor.one.services.utils.css;

import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.impl.database.AuthenticationSqlStmt;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Each public method takes a caller-supplied connection and closes only the statements it creates,
 * never the connection, so commit and rollback are left to the caller.
 */
public class CSSSyncDBManager extends CSSDBManager implements
    AuthenticationSqlStmt
{
  ///////////////////////////
  // static members
  ///////////////////////////

  private static Log log = LoggerHelper.getLogger(CSSSyncDBManager.class);

  /**
   * USER and GROUP are the only type codes insertNewCSSIds recognises; they pick the SQL and the
   * table name used in its log lines.
   */
  private final static int USER = 1;

  private final static int GROUP = 2;

  ///////////////////////////
  // member vars.
  ///////////////////////////

  private DatabaseConfigurationImpl m_dbConfig = null;

  /**
   * Parameter 1 is the new CSS identity and parameter 2 is the old one, matching the binding order
   * in updateCSSIdentity.
   */
  public static String UPDATE_USER = "UPDATE V8_CSS_USER SET CSS_IDENTITY = ? WHERE CSS_IDENTITY = ?";

  public static String UPDATE_GROUP = "UPDATE V8_CSS_GROUP SET CSS_IDENTITY = ? WHERE CSS_IDENTITY = ?";

  ///////////////////////////
  // ctor(s)
  ///////////////////////////
  /**
   * Creates a db manager given the dbConfig holder
   * 
   * @param holder -
   *          holder that holds the db config
   */
  public CSSSyncDBManager(DBConfigHolder holder) {
    // The superclass is built from the same holder, so the statement helpers and this driver load
    // share one configuration.
    super(holder);

    m_dbConfig = holder.getDatabaseConfiguration();
    try {
      // The driver is loaded once, per instance, before any connection work is done through this
      // manager.
      m_dbConfig.loadDriver();
    }
    catch (DatabaseException e) {
      System.err.println(" Unable to load Database driver, " + e.getMessage()
          + ",  terminating....");
      // A driver failure stops the whole JVM with status -1 rather than throwing, so callers never
      // get an instance without a loaded driver.
      System.exit(-1);
    }
  }

  ///////////////////////////
  // methods
  ///////////////////////////

  /**
   * Returns new CSSId <-> uId mapping as a Hashtable
   * 
   * @return, newCssId <-> uId mapping as a Hashtable
   * @throws SQLException,
   *           DatabaseException
   */
  public Hashtable getCSSObjects(DBConnection connection, String sql)
      throws Exception {
    // The query must return the Uuid in column 1 and the CSS identity in column 2. If two rows
    // share a CSS identity, the later row replaces the earlier one. Hashtable rejects null keys
    // and values, so a null column value throws NullPointerException out of the method, although
    // the finally block still closes the statement.
    Hashtable newCSSIdUIdmapping = new Hashtable();
    DBPreparedStatement statement = null;
    ResultSet resultSet = null;
    try {
      // Create prepared statement and execute it
      statement = createPreparedStatement(connection, sql);
      resultSet = statement.execute();
      String newCSSId = null;
      String userUid = null;
      int index = 0, i = 0;
      while (resultSet.next()) {
        i++;
        index = 1;
        userUid = resultSet.getString(index++);
        newCSSId = resultSet.getString(index++);
        newCSSIdUIdmapping.put(newCSSId, userUid);
        log.debug("Uuid = " + userUid + ", CSSIdentity = " + newCSSId);
      }
    }
    catch (SQLException e) {
      // An SQLException is only logged, so the caller gets whatever rows were read before the
      // failure, possibly an empty table.
      log.error("Error in Executing SQL: " + sql + "; " + e.getMessage());
    }
    finally {
      close(statement);
    }
    return newCSSIdUIdmapping;
  }

  /**
   * Updates the CSSIdentities of the changed objects in the V8_CSS_USER or
   * V8_CSS_GROUP table and adds the new CSSId <-> uId mapping
   * 
   * @throws SQLException,
   *           DatabaseException
   */
  public void insertNewCSSIds(DBConnection connection,
      Hashtable newCSS_Id_uIdmapping, ArrayList updateList, int type)
      throws Exception {

    String sql = null;
    String table = null;
    // Any other type leaves sql and table null.
    if (type == USER) {
      sql = CSSSyncDBManager.UPDATE_USER;
      table = "V8_CSS_USER";
    }
    else if (type == GROUP) {
      sql = CSSSyncDBManager.UPDATE_GROUP;
      table = "V8_CSS_GROUP";
    }
    int size = updateList.size();
    int insertCount = 0, updateCount = 0;
    String newId = null, oldId = null, uid = null;
    for (int i = 0; i < size; i++) {
      CSSIdentityGroup cssIdentityGroup = (CSSIdentityGroup) updateList.get(i);
      newId = cssIdentityGroup.getNewIdentity();
      uid = (String) newCSS_Id_uIdmapping.get(newId);
      // A new identity that is already mapped needs no rewrite here; it is only counted in
      // insertCount, and its old identities stay in the group for getUpdatedUuidGroups to turn
      // into Uuids.
      if (uid != null) {
        insertCount++;
        continue;
      }
      else {
        log.info("New CSSIdentity = " + newId + " not entered in BI+ table!");
      }

      // should be only one old CSSIdentity
      oldId = (String) cssIdentityGroup.getOldIdentities().remove(0);
      // For example, with mapping {A→u1} and a group old [A], new B: B is absent, so A is removed
      // and yields u1. The row is then rewritten from A to B, and the mapping becomes {B→u1}.
      uid = (String) newCSS_Id_uIdmapping.remove(oldId);
      if (SimpleUtility.isNullOrEmpty(oldId)
          || SimpleUtility.isNullOrEmpty(uid)) {
        log.error("Error !! either old CSSIdentity OR old Uuid is not populated!");
      }
      else {
        // updateCSSIdentity swallows SQL errors, so the count and the mapping below change even if
        // the row was not actually rewritten.
        updateCSSIdentity(connection, sql, new CSSIdentityPair(oldId, newId));
        updateCount++;
        // Re-keying the Uuid under the new identity lets getUpdatedUuidGroups find it as the
        // group's new Uuid afterwards.
        newCSS_Id_uIdmapping.put(newId, uid);
      }
    }
    log.always("Number of objects having updated CSSIdentities (among the to be updated ones) in "
        + table + " = " + insertCount);
    log
        .always("Number of objects NOT having updated CSSIdentities (need to be updated/inserted) in "
            + table + " = " + updateCount);
  }

  /**
   * Deletes uUids from V8 tables
   * 
   * @return number of records updated/deleted
   * @throws SQLException,
   *           DatabaseException
   */
  public int deleteACLUuids(DBConnection connection, String sql,
      ArrayList uuids_delete) throws Exception {
    DBPreparedStatement statement = null;
    // Starting with an empty array keeps result.length defined.
    int[] result = new int[] {};

    // Null or empty input returns 0 without preparing a statement.
    if (uuids_delete != null && uuids_delete.size() != 0) {
      int size2 = uuids_delete.size();
      try {
        // Create prepared statement and execute it
        statement = createPreparedStatement(connection, sql);

        for (int i = 0; i < size2; i++) {
          String uuidDelete = (String) uuids_delete.get(i);
          log.debug("Uuid to be deleted = " + uuidDelete);

          // uuidDelete
          statement.setStringParameter(1, uuidDelete);
          // Each Uuid becomes one batch entry, bound to the single placeholder, and the whole
          // batch is sent at once below.
          statement.addBatch();
        }
        result = statement.executeBatch();
      }
      catch (SQLException e) {
        log.error("deleteACLUuids(): Error in Executing SQL: "
            + statement.getSQL() + "; " + e.getMessage());
        return -1;
      }
      finally {
        close(statement);
      }
      // This is the number of batch entries, one per Uuid, not the number of rows the database
      // deleted. An SQLException yields -1 instead.
      return result.length;
    }
    return 0;
  }

  /**
   * replaces owner of uUids from V8 tables to owner mentioned by the nuId object
   * 
   * @return number of records updated
   * @throws SQLException,
   *           DatabaseException
   */
  public int replaceOwnerUuids(DBConnection connection, String sql,
      ArrayList uuids_delete, String nuId) throws Exception {
    DBPreparedStatement statement = null;
    int[] result = new int[] {};

    if (uuids_delete != null && uuids_delete.size() != 0) {
      int size2 = uuids_delete.size();
      try {
        // Create prepared statement and execute it
        statement = createPreparedStatement(connection, sql);

        for (int i = 0; i < size2; i++) {
          String uuidDelete = (String) uuids_delete.get(i);
          log.debug("owner to be replaced = " + uuidDelete);

          // uuidDelete
          statement.setStringParameter(1, nuId);
          statement.setStringParameter(2, uuidDelete);
          statement.addBatch();
        }
        result = statement.executeBatch();
      }
      catch (SQLException e) {
        log.error("repaceOwnerUuids(): Error in Executing SQL: "
            + statement.getSQL() + "; " + e.getMessage());
        return -1;
      }
      finally {
        close(statement);
      }
      return result.length;
    }
    return 0;
  }

  /**
   * Updates ACL tables (V8_RESOURCE_OWNER & V8_ACCESS_CTRL), based on given
   * newUuid <-> oldUuids mappings
   * 
   * @return number of records updated/deleted
   * @throws SQLException,
   *           DatabaseException
   */
  public int updateACLTable(DBConnection connection, String sql,
      ArrayList nUIdGroups) throws Exception {
    int[] result = new int[] {};
    DBPreparedStatement statement = null;

    if (nUIdGroups != null && nUIdGroups.size() != 0) {
      int sizeUps = nUIdGroups.size();
      String nUid = null;
      ArrayList oUIds = null;
      try {
        // Create prepared statement and execute it
        statement = createPreparedStatement(connection, sql);

        // Each UuidGroup expands into one batch entry per old Uuid, all pointing at that group's
        // new Uuid. For example, [(u2, [u1, u3])] gives two entries, u1→u2 and u3→u2, and a return
        // value of 2.
        for (int j = 0; j < sizeUps; j++) {
          nUid = ((UuidGroup) nUIdGroups.get(j)).getNewUuid();
          oUIds = ((UuidGroup) nUIdGroups.get(j)).getOldUuids();
          int size2 = oUIds.size();

          for (int i = 0; i < size2; i++) {
            String oUid = (String) oUIds.get(i);
            // A group whose new Uuid is null, which getUpdatedUuidGroups produces when the new
            // identity is unmapped, has every pair skipped here.
            if (SimpleUtility.isNullOrEmpty(nUid)
                || SimpleUtility.isNullOrEmpty(oUid)) {
              log.error("Null Uuid supplied; oldUid = " + oUid + ", newUuid = "
                  + nUid);
              continue;
            }
            log.debug("Uuid to be updated:  oldUid = " + oUid + ", newUuid = "
                + nUid);
            statement.setStringParameter(1, nUid);
            statement.setStringParameter(2, oUid);
            statement.addBatch();
          }
        }
        result = statement.executeBatch();
      }
      catch (SQLException e) {
        log.error("updateACLUuids(): Error in Executing SQL: " + sql);
        return -1;
      }
      finally {
        close(statement);
      }
      // Skipped pairs are not in the batch, so they are not counted in the returned length.
      return result.length;
    }
    else {
      log.debug("No UuidGroups are given for updating ACL Uuids!");
      return 0;
    }
  }

  /**
   * Deletes the given Uuids from the sql table
   * 
   * @return number of records updated/deleted
   * @throws SQLException,
   *           DatabaseException
   */
  public int deleteOldRecords(DBConnection connection, String sql,
      ArrayList oldUuids) throws Exception {
    String oldUid = null;
    int[] result = new int[] {};
    DBPreparedStatement statement = null;
    if (oldUuids != null && oldUuids.size() != 0) {
      int size2 = oldUuids.size();
      try {
        // Create prepared statement and execute it
        statement = createPreparedStatement(connection, sql);

        for (int i = 0; i < size2; i++) {
          oldUid = (String) oldUuids.get(i);
          // Blank entries are skipped, so the returned batch length can be smaller than the list
          // size.
          if (SimpleUtility.isNullOrEmpty(oldUid)) {
            log.warn("Null Uuid supplied; oldUuid = " + oldUid);
            continue;
          }
          log.debug("Uuid to be deleted = " + oldUid);
          statement.setStringParameter(1, oldUid);
          statement.addBatch();
        }
        result = statement.executeBatch();
      }
      catch (SQLException e) {
        log.error("deleteOldRecords(): Error in Executing SQL: " + sql + "; "
            + e.getMessage());
        return -1;
      }
      finally {
        close(statement);
      }
      return result.length;
    }
    return 0;
  }

  /**
   * Updates CSSIdentity in the sql table
   * 
   * @throws SQLException,
   *           DatabaseException
   */
  public void updateCSSIdentity(DBConnection connection, String sql,
      CSSIdentityPair cssIdPair) throws Exception {
    String oldId = null, newId = null;
    DBPreparedStatement statement = null;
    // A null pair returns before any statement is created.
    if (cssIdPair == null) {
      log.info("updateCSSIdentity(): No CSSIdentities are given !");
      return;
    }
    try {
      // Create prepared statement and execute it
      statement = createPreparedStatement(connection, sql);
      newId = cssIdPair.getNewIdentity();
      oldId = cssIdPair.getOldIdentity();
      // The statement is already prepared at this point, so this early return still runs the
      // finally block that closes it.
      if (SimpleUtility.isNullOrEmpty(newId)
          || SimpleUtility.isNullOrEmpty(oldId)) {
        log
            .warn("Error!! updateCSSIdentity(): Null CSSIdentity supplied; oldId = "
                + oldId + ", newId = " + newId);
        return;
      }
      statement.setStringParameter(1, newId);
      statement.setStringParameter(2, oldId);

      // The update runs immediately as a single statement, not as a batch. An SQLException is
      // logged and not rethrown, so the caller cannot tell that it failed.
      statement.executeUpdate();
      log.debug("updateCSSIdentity(): updated: oldCSSId = " + oldId
          + ", newCSSId = " + newId);
    }
    catch (SQLException e) {
      log.error("updateCSSIdentity(): Error in Executing SQL: " + sql + "; "
          + e.getMessage());
    }
    finally {
      close(statement);
    }
  }

  /**
   * Create OldUuids list from given UuidGroups
   * 
   * @return ArrayList old Uuids
   */
  private ArrayList getOldUuidsFromUuidGroups(ArrayList uuidGroups) {
    // The old Uuids of all groups are flattened into one list in group order, and duplicates
    // across groups are kept.
    ArrayList allOldUuids = new ArrayList();
    if (uuidGroups == null || uuidGroups.size() == 0) {
      return allOldUuids;
    }
    int size = uuidGroups.size();
    for (int i = 0; i < size; i++) {
      UuidGroup uuidGroup = (UuidGroup) uuidGroups.get(i);
      ArrayList oldUuids = uuidGroup.getOldUuids();
      if (oldUuids.size() > 0) {
        allOldUuids.addAll(oldUuids);
      }
    }
    return allOldUuids;
  }

  /**
   * Process Users whose CSSIdentities have changed
   */
  public void processChangedUsers(DBConnection connection,
      Hashtable newCSS_uid_mapping, ArrayList changedUsers) throws Exception {
    // This follows the order the shared state needs: rewrite identities, build Uuid groups from
    // the edited mapping, move ACL rows to the new Uuids, then delete user rows still keyed by old
    // Uuids. For example, with mapping {A→u1, B→u2} and a change from A to B, this gives the group
    // (u2, [u1]): rows owned by or granting access to u1 move to u2, and the V8_CSS_USER rows for
    // u1 are deleted.
    String sql = null;
    int recordCount = -1;

    // update V8_CSS_USER with new CSSId <-> Uuid mapping
    insertNewCSSIds(connection, newCSS_uid_mapping, changedUsers, USER);

    // make a group of old and new Uuids
    ArrayList uUIdGroups = getUpdatedUuidGroups(newCSS_uid_mapping,
        changedUsers);

    // update V8_RESOURCE_OWNER table
    sql = "UPDATE V8_RESOURCE_OWNER SET OWNER_ID = ? WHERE OWNER_ID = ?";
    // The counts from the ACL updates are overwritten without being logged; only the final delete
    // count is reported.
    recordCount = updateACLTable(connection, sql, uUIdGroups);

    // update V8_ACCESS_CTRL table
    sql = "UPDATE V8_ACCESS_CTRL SET ACCESSOR_ID = ? WHERE ACCESSOR_ID = ?";
    recordCount = updateACLTable(connection, sql, uUIdGroups);

    // delete all V8_CSS_USER records with olds Uuids
    ArrayList allOldUuids = getOldUuidsFromUuidGroups(uUIdGroups);
    sql = "DELETE FROM V8_CSS_USER WHERE SUBJECT_ID = ? ";
    recordCount = deleteOldRecords(connection, sql, allOldUuids);
    log.info("Number of records sent for DELETION from V8_CSS_USER is: "
        + recordCount);
  }

  /**
   * Process Users who have been deleted from CSS management
   */
  public void processDeletedUsers(DBConnection connection,
      ArrayList uuids_delete, Uuid nUId) throws Exception {
    // Null or empty input returns before any logging or SQL.
    if (uuids_delete == null || uuids_delete.size() == 0) {
      return;
    }

    log.info("Number of records that needs to be deleted from V8_CSS_USER is: "
        + uuids_delete.size());

    int ownerRecordCount = -1;
    // Without a replacement Uuid, owned resources lose their owner rows. With one, ownership is
    // reassigned to nUId.
    if (nUId == null) {
      // delete all V8_RESOURCE_OWNER records
      String sql = "DELETE FROM V8_RESOURCE_OWNER WHERE OWNER_ID = ?";
      ownerRecordCount = deleteACLUuids(connection, sql, uuids_delete);
      log.info("Number of records deleted in V8_RESOURCE_OWNER is: "
          + ownerRecordCount);
    }
    else {
      // update V8_RESOURCE_owner table with new Uuid
      String sql = null;
      sql = "UPDATE V8_RESOURCE_OWNER SET OWNER_ID = ? WHERE OWNER_ID = ?";
      ownerRecordCount = replaceOwnerUuids(connection, sql, uuids_delete, nUId
          .toString());
      log.info("Number of records updated with new OWNER in V8_RESOURCE_OWNER is: "
          + ownerRecordCount);
    }
    log.info("Number of records deleted in V8_RESOURCE_OWNER is: "
        + ownerRecordCount);

    // Access-control rows and identity rows are deleted for every removed user, whichever owner
    // branch ran.
    int recordCount = deleteACLUuids(connection,
        "DELETE FROM V8_ACCESS_CTRL WHERE ACCESSOR_ID = ?", uuids_delete);
    log.info("Number of records deleted in V8_ACCESS_CTRL is: " + recordCount);

    recordCount = deleteOldRecords(connection,
        "DELETE FROM V8_CSS_USER WHERE SUBJECT_ID = ? ", uuids_delete);
    log.info("Number of records actually DELETED from V8_CSS_USER is: "
        + recordCount);
  }

  /**
   * Process groups whose CSSIdentities have changed
   */
  public void processChangedGroups(DBConnection connection,
      Hashtable newCSS_uid_mapping, ArrayList changedGroups) throws Exception {
    // This mirrors processChangedUsers, but uses V8_CSS_GROUP, keyed by GROUP_ID, for the identity
    // rewrite and the final delete.
    String sql = null;
    int recordCount = -1;

    // update V8_CSS_Group with new CSSId <-> Uuid mapping
    insertNewCSSIds(connection, newCSS_uid_mapping, changedGroups, GROUP);

    // make a group of old and new Uuids
    ArrayList uUIdGroups = getUpdatedUuidGroups(newCSS_uid_mapping,
        changedGroups);

    // update V8_RESOURCE_OWNER table
    sql = "UPDATE V8_RESOURCE_OWNER SET OWNER_ID = ? WHERE OWNER_ID = ?";
    recordCount = updateACLTable(connection, sql, uUIdGroups);

    // update V8_ACCESS_CTRL table
    sql = "UPDATE V8_ACCESS_CTRL SET ACCESSOR_ID = ? WHERE ACCESSOR_ID = ?";
    recordCount = updateACLTable(connection, sql, uUIdGroups);

    // delete all V8_CSS_GROUP records with olds Uuids
    ArrayList oldUuids = getOldUuidsFromUuidGroups(uUIdGroups);
    sql = "DELETE FROM V8_CSS_GROUP WHERE GROUP_ID = ? ";
    recordCount = deleteOldRecords(connection, sql, oldUuids);
    log.info("Number of records sent for DELETION from V8_CSS_USER is: "
        + recordCount);
  }

  /**
   * Process groups who have been deleted from CSS management
   */
  public void processDeletedGroups(DBConnection connection,
      ArrayList groups_delete) throws Exception {
    if (groups_delete == null || groups_delete.size() == 0) {
      return;
    }

    log.info("Number of records that needs to be deleted from V8_CSS_GROUP is: "
        + groups_delete.size());

    // Groups have no replacement-owner option, so their owner rows are always deleted.
    int ownerRecordCount = deleteACLUuids(connection,
        "DELETE FROM V8_RESOURCE_OWNER WHERE OWNER_ID = ?", groups_delete);
    log.info("Number of records deleted in V8_RESOURCE_OWNER is: "
        + ownerRecordCount);

    int recordCount = deleteACLUuids(connection,
        "DELETE FROM V8_ACCESS_CTRL WHERE ACCESSOR_ID = ?", groups_delete);
    log.info("Number of records deleted in V8_ACCESS_CTRL is: " + recordCount);

    recordCount = deleteOldRecords(connection,
        "DELETE FROM V8_CSS_GROUP WHERE GROUP_ID = ? ", groups_delete);
    log.info("Number of records actually DELETED from V8_CSS_GROUP is: "
        + recordCount);
  }

  /**
   * Creates group of new/updated Uuids and old Uuids, which need to be updated
   * Input: uIdCSSIdMapping, changedUsers
   * 
   * @return ArrayList of UUidGroups
   */
  private ArrayList getUpdatedUuidGroups(Hashtable uIdCSSIdMapping,
      ArrayList changedUsers) {

    // The first argument is keyed by CSS identity with Uuid values, so both the new and the old
    // identities are looked up in it directly.
    int size = changedUsers.size();
    ArrayList updatedUuids = new ArrayList();
    for (int i = 0; i < size; i++) {
      String oldUuid = null, newUuid = null;
      CSSIdentityGroup cssIdGroup = (CSSIdentityGroup) changedUsers.get(i);
      newUuid = (String) uIdCSSIdMapping.get(cssIdGroup.getNewIdentity());
      // An unmapped new identity is only logged. The group is still added with a null new Uuid,
      // and updateACLTable later skips all of its pairs.
      if (newUuid == null)
        log.error("getUpdatedUuidGroups(), Error: New CSSIdentity = "
            + cssIdGroup.getNewIdentity() + " not entered in BI+ table!");
      ArrayList oldCSSIds = cssIdGroup.getOldIdentities();
      ArrayList oldUuids = new ArrayList();
      int size2 = oldCSSIds.size();
      for (int j = 0; j < size2; j++) {
        oldUuid = (String) uIdCSSIdMapping.get(oldCSSIds.get(j));

        // Old identities with no Uuid are left out of the group, so their ACL rows are not moved
        // or deleted.
        if (oldUuid != null) {
          oldUuids.add(oldUuid);
        }
        else {
          log.error("Error !! no Uuid found for CSSIdentity = "
              + (String) oldCSSIds.get(j));
        }
      }
      // One UuidGroup is produced per changed object, in input order, even when its old-Uuid list
      // ends up empty.
      updatedUuids.add(new UuidGroup(newUuid, oldUuids));
    }
    return updatedUuids;
  }
}

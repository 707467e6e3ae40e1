/*
 * Writes authorization records into database tables using prepared statements on a connection the
 * caller supplies: identities, role definitions, user-to-role links, published access masks and
 * role containment. The NamedRoleInfo insertRole calls the three-argument insertRole, which writes
 * the identity row and the user links before the V8_ROLEDEF row, so all of a role's rows go
 * through one connection. Most failure paths call rollback and then throwDatabaseException.
 * insertIdentity and insertRoleMask skip the rollback. Each method closes its own statement in a
 * finally block.
 */
package com.prilenor.one.services.authorization.impl.database;

import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.KeyType;
import com.prilenor.one.services.authorization.ResourceMask;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.services.authorization.info.UserRoleInfo;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.TransformerException;

import java.sql.SQLException;
import java.sql.Timestamp;

public class RoleDBFactory
    extends RoleDBLocator {

  protected static String NL = System.getProperty("line.separator", "\n");

  public RoleDBFactory(DBConfigHolder dbConfig) {
    super(dbConfig);
  }
  
  /**
   * Binds the ten columns in order through the nPos counter and returns true when the update
   * reports at least one affected row.
   */
  public boolean insertIdentity(DBConnection dbConnection, final IdentityInfo info)
      throws DatabaseException, InvalidNameException {
    DBPreparedStatement dbPreparedStatement = null;
    int nRet = 0;
    try {
      String query = "INSERT INTO V8_IDENTITY (ID, TYPE_ID, TYPE_VERSION_ID, DOMAIN_ID, VIRTUAL_FOLDER_ID, NAME, DESCRIPTION, CREATION_DATE, LAST_UPDATE_DATE, DEACTIVATION_ID) values (?,?,?,?,?,?,?,?,?,?)";
      dbPreparedStatement = dbConnection.createPreparedStatement(query);
      int nPos = 1;

      FederatedName name = info.getFederatedName();
      // One timestamp is used for both CREATION_DATE and LAST_UPDATE_DATE, so a new row's two
      // dates are identical.
      Timestamp creationTimestamp = new Timestamp(System.currentTimeMillis());

      dbPreparedStatement.setStringParameter(nPos++,
          RoleTypeIdlUtility.convert(name.getResourceInstance()));
      dbPreparedStatement.setStringParameter(nPos++,
          RoleTypeIdlUtility.convert(name.getResourceTypeId()));
      dbPreparedStatement.setStringParameter(nPos++,
          RoleTypeIdlUtility.convert(name.getResourceVersionId()));
      dbPreparedStatement.setStringParameter(nPos++, RoleTypeIdlUtility.convert(info.getDomainId()));
      dbPreparedStatement.setStringParameter(nPos++,
          RoleTypeIdlUtility.convert(name.getVirtualFolderId()));
      dbPreparedStatement.setStringParameter(nPos++,
          RoleTypeIdlUtility.convert(name.getResourceName()));
      dbPreparedStatement.setStringParameter(nPos++,
          RoleTypeIdlUtility.convert(info.getDescription()));
      dbPreparedStatement.setTimestampParameter(nPos++, creationTimestamp);
      dbPreparedStatement.setTimestampParameter(nPos++, creationTimestamp);
      dbPreparedStatement.setStringParameter(nPos++, "00000000-0000-0000-0000000000000000");

      nRet = dbPreparedStatement.executeUpdate();
    } catch (TransformerException e) {
      throwDatabaseException(dbConnection, e);
    } catch (SQLException e) {
    	//Check for SQL Exception due to duplicate name in a federated folder
    	close(dbPreparedStatement);
    	if(identityExists(dbConnection, info)){
    		throw new InvalidNameException("authorization", "DuplicateName", info.getName(), InvalidNameException.UNIQUE_NAME_VIOLATION);
    	}
      throwDatabaseException(dbConnection, e);
    } finally {
      close(dbPreparedStatement);
    }
    return nRet > 0;
  }

  /**
   * Writes the identity row and the user links before the role definition row. Those first two
   * calls run outside this try, so their exceptions reach the caller without the rollback below.
   */
  public boolean insertRole(DBConnection dbConnection, final RoleInfo info, Uuid subFolderId)
      throws DatabaseException, InvalidNameException {
    DBPreparedStatement dbPreparedStatement = null;
    int nRet = 0;

    insertIdentity(dbConnection, info);
    insertRoleUsers(dbConnection, info.getIdentifier(), info.getUserInfo());

    try {
      info.getType();
      String query = "insert into V8_ROLEDEF (ROLEID, ROLE_CLASS, ISUPDATEABLE) values (?,?,?)";
      dbPreparedStatement = dbConnection.createPreparedStatement(query);
      int nPos = 1;

      dbPreparedStatement.setStringParameter(nPos++, info.getIdentifier().toString());
      // The classification value is narrowed to a short before it is bound to ROLE_CLASS.
      dbPreparedStatement.setShortParameter(nPos++,
          (short) info.getTypeClassification().getClassification());
      // The updateable flag is stored as the number 1 for true and 0 for false.
      dbPreparedStatement.setShortParameter(nPos++, info.isUpdateable() ? (short) 1 : (short) 0);

      nRet = dbPreparedStatement.executeUpdate();
    } catch (TransformerException e) {
      rollback(dbConnection);
      throwDatabaseException(dbConnection, e);
    } catch (SQLException e) {
      rollback(dbConnection);
      throwDatabaseException(dbConnection, e);
    } finally {
      close(dbPreparedStatement);
    }
    return nRet > 0;
  }

  /**
   * Insert the UserRoleInfo
   * 
   * @param dbConnection
   * @param roleId
   * @param userRoleInfo
   * @return true if every user row was inserted.
   * @throws DatabaseException
   */
  public boolean insertRoleUsers(DBConnection dbConnection, final Uuid roleId, final UserRoleInfo userRoleInfo)
      throws DatabaseException {
    DBPreparedStatement dbPreparedStatement = null;
    int nRetId = 0;
    int nNoUsers = 0;

    // With no role id or no user info there is nothing to insert, and the method reports success.
    if (roleId == null || userRoleInfo == null)
      return true;

    try {
      String query = "insert into V8_USERROLEASSC (USERID, ROLEID, TYPE_ID) values (?,?,?)";
      dbPreparedStatement = dbConnection.createPreparedStatement(query);
      // ROLEID is bound once and keeps its value across every execution below. Only USERID and
      // TYPE_ID change from row to row.
      dbPreparedStatement.setStringParameter(2, RoleTypeIdlUtility.convert(roleId));

      // The loop counter starts at 1, so each list access uses i - 1. For example, if the first
      // user type has three ids and the second type returns null, the statement runs three times
      // and the method returns true when all three inserts report one row.
      for (int i = 1; i <= RoleInfo.USER_TYPES_LIST.length; i++) {
        dbPreparedStatement.setStringParameter(3,
            String.valueOf(RoleInfo.USER_TYPES_LIST[i - 1]));
        Uuid[] idList = userRoleInfo.getUser(RoleInfo.USER_TYPES_LIST[i - 1]);
        if (idList != null) {
          for (int j = 0; j < idList.length; j++) {
            dbPreparedStatement.setStringParameter(1, RoleTypeIdlUtility.convert(idList[j]));
            nRetId += dbPreparedStatement.executeUpdate();
            nNoUsers++;
          }
        }
      }
    } catch (TransformerException e) {
      rollback(dbConnection);
      throwDatabaseException(dbConnection, e);
    } catch (SQLException e) {
      rollback(dbConnection);
      throwDatabaseException(dbConnection, e);
    } finally {
      close(dbPreparedStatement);
    }
    // Returns false if any single insert reported no affected row.
    return nRetId == nNoUsers;
  }

  protected void insertRoleMask(DBConnection dbConnection, final RoleMask mask)
      throws DatabaseException {
    ResourceMask[] resourceMaskList;
    int k;
    DBPreparedStatement prepStmt = null;
    String maskOwnerIdStr = mask.getMaskOwnerId().toString();

    try {
      // The same prepared statement is reused for every resource mask. OWNER_ID comes from the
      // mask owner and TYPE_ID from each resource mask.
      resourceMaskList = mask.getResourceMaskList();

      if (resourceMaskList != null) {
        String txt = new String(
            "insert into V8_PUBMASK (OWNER_ID, TYPE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE) values (?,?,?,?,?,?)");

        prepStmt = dbConnection.createPreparedStatement(txt);

        for (int j = 0, x = 0; j < resourceMaskList.length; j++) {
          String resourceTypeIdStr = resourceMaskList[j].getResourceTypeId().toString();

          // Passing true makes insertAccessInfo bind the owner id at position 1, which matches the
          // six placeholders of this insert.
          insertAccessInfo(prepStmt, resourceMaskList[j].getAccessorList(), resourceTypeIdStr,
              true, maskOwnerIdStr);
        }

        // Closing here and setting the variable to null means the finally block gets null instead
        // of the statement. When the list is null, no statement is opened at all.
        close(prepStmt);
        prepStmt = null;
      }
    } catch (TransformerException te) {
      throwDatabaseException(dbConnection, te);
    } catch (SQLException se) {
      throwDatabaseException(dbConnection, se);
    } finally {
      close(prepStmt);
    }
  }

  /**
   * Inserts one row per role and per operation of each accessor.
   * 
   * @param prepStmt DBPreparedStatement,
   * @param accessorList
   * @param resourceTypeIdStr
   * @param isPublic : true then ownerId is Added to insert into Query and executed...
   * @param ownerId
   * @throws DatabaseException
   * @throws SQLException
   * @throws TransformerException
   */
  protected void insertAccessInfo(final DBPreparedStatement prepStmt, final Accessor[] accessorList,
      String resourceTypeIdStr, final boolean isPublic, final String ownerId)
      throws DatabaseException, SQLException, TransformerException {
    // Each role and each operation of an accessor becomes one executed row. For example, an
    // accessor with two roles and one operation produces three executeUpdate calls.
    if (accessorList != null) {
      for (int i = 0, y = 0; i < accessorList.length; i++) {
        String accessorIdStr = accessorList[i].getAccessorId().toString();
        short accessorType = (short) accessorList[i].getAccessorType().getType();

        /* Setting roles for each accessor */
        Uuid[] roleList = accessorList[i].getRoleList();
        if (roleList != null) {
          // GRANT_TYPE records whether GRANT_ID holds a role or an operation. The two loops differ
          // only in this value and in the source list.
          short roleType = (short) KeyType.ROLE.getType();
          for (int j = 0; j < roleList.length; j++) {
            int ind = 1;
            y++;
            // When isPublic is false, binding starts with TYPE_ID at position 1, so the caller's
            // statement must then have only five placeholders.
            if (isPublic)
              prepStmt.setStringParameter(ind++, ownerId);
            prepStmt.setStringParameter(ind++, resourceTypeIdStr);
            prepStmt.setStringParameter(ind++, accessorIdStr);
            prepStmt.setShortParameter(ind++, accessorType);
            prepStmt.setStringParameter(ind++, roleList[j].toString());
            prepStmt.setShortParameter(ind++, roleType);
            prepStmt.executeUpdate();
          }
        }
        /* Setting operations for each accessor */
        Uuid[] operationList = accessorList[i].getOperationList();
        if (operationList != null) {
          short operationType = (short) KeyType.OPERATION.getType();
          for (int j = 0; j < operationList.length; j++) {
            int ind = 1;
            y++;
            if (isPublic)
              prepStmt.setStringParameter(ind++, ownerId);
            prepStmt.setStringParameter(ind++, resourceTypeIdStr);
            prepStmt.setStringParameter(ind++, accessorIdStr);
            prepStmt.setShortParameter(ind++, accessorType);
            prepStmt.setStringParameter(ind++, operationList[j].toString());
            prepStmt.setShortParameter(ind++, operationType);
            prepStmt.executeUpdate();
          }
        }
      }
    }
  }

  /**
   * insert role.
   * 
   * @param dbConnection DBConnection
   * @param info role information.
   * @return true or false.
   * @throws DatabaseException from db access.
   * @throws InvalidNameException name not valid
   */
  public boolean insertRole(DBConnection dbConnection, final NamedRoleInfo info)
      throws DatabaseException, InvalidNameException {
    // A null info writes nothing and returns false, unlike the other insert paths.
    if (info == null)
      return false;

    // The identity, the user links and the definition row are written before the containment rows
    // that refer to this role.
    insertRole(dbConnection, info, null);

    DBPreparedStatement dbPreparedStatement = null;

    /* setting roles contained and role container information. */
    int cnt = 0;
    Uuid[] containedRoles = info.getContainedRoles();
    Uuid[] containerRoles = info.getContainerRoles();

    // A null array counts as empty, so the statement is only prepared when there is at least one
    // containment link.
    int mdnSz = containedRoles != null ? containedRoles.length : 0;
    int asnSz = containerRoles != null ? containerRoles.length : 0;

    if ((mdnSz + asnSz) > 0) {
      try {
        String roleId = info.getIdentifier().toString();
        String query = "insert into V8_ROLECONT (CONTAINERID, CONTENTID) values (?,?)";
        dbPreparedStatement = dbConnection.createPreparedStatement(query);
        /* initiallise CONTAINER-ID. */
        dbPreparedStatement.setStringParameter(1, roleId);

        /* copy Members Information. */
        for (int j = 0; j < mdnSz; j++) {
          dbPreparedStatement.setStringParameter(2, containedRoles[j].toString());
          cnt += dbPreparedStatement.executeUpdate();
        }

        /* initiallise CONTENT. */
        dbPreparedStatement.setStringParameter(2, roleId);

        /* copy Assemblies Information. */
        for (int j = 0; j < asnSz; j++) {
          dbPreparedStatement.setStringParameter(1, containerRoles[j].toString());
          cnt += dbPreparedStatement.executeUpdate();
        }

      } catch (TransformerException e) {
        rollback(dbConnection);
        throwDatabaseException(dbConnection, e);
      } catch (SQLException se) {
        rollback(dbConnection);
        throwDatabaseException(dbConnection, se);
        return true;
      } finally {
        close(dbPreparedStatement);
      }
    }
    // Returns true once the inserts finish. The cnt total does not affect the result.
    return true;
  }

  public void clearRoleUsers(DBConnection dbConnection, Uuid[] ids)
      throws DatabaseException {
    // Passes the statement text, which ends at the ROLEID column, to the inherited deleteDataList,
    // which takes the id array as its argument.
    deleteDataList(dbConnection, "DELETE FROM V8_USERROLEASSC WHERE ROLEID ", ids);
  }

  public void clearRoleUsers(DBConnection dbConnection, Uuid ids)
      throws DatabaseException {
    // Same as the array overload but for a single role id.
    deleteDataList(dbConnection, "DELETE FROM V8_USERROLEASSC WHERE ROLEID ", ids);
  }
}

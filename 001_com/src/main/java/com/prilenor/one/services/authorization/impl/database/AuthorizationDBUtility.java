/*
 * Reads and updates authorization data kept in relational tables: resource types together with
 * their methods and inherited types, and identity rows that become federated names or identity
 * infos. Every query runs as a prepared statement on a connection the caller supplies. Statements
 * are closed in finally blocks, and each SQLException goes to throwDatabaseException. Row readers
 * take columns by position, so each SELECT must list its columns in the order its reader expects.
 * The two bulk lookups by id pass a reflective reader method, resolved once in the static block,
 * to dynamicResultQuery, which fills a list that is then turned into an array.
 */
package com.prilenor.one.services.authorization.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.common.info.IdentityInfo;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.info.MethodInfo;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;
import com.prilenor.one.services.impl.DBConfigHolder;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.prilenor.one.services.info.ResourceTypeInfo;
import com.prilenor.one.utils.MethodMaker;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;

public class AuthorizationDBUtility extends BaseDBManager {
    private static Log                              log         = Log.getLog(AuthorizationDBUtility.class);

    /**
     * Numeric values for flag columns. readResourceTypeInfo treats any stored value other than
     * FALSE as true.
     */
    static final short                              FALSE       = 0;
    static final short                              TRUE        = 1;

    /**
     * Reflective handles to the two public row readers below, shared by all instances and handed
     * to dynamicResultQuery as callbacks.
     */
    private static Method                           readFederatedNameMethod;
    private static Method                           readIdentityInfoMethod;

    static {
        MethodMaker maker = new MethodMaker();
        try {
            // The name and the parameter types must match readFederatedName and readIdentityInfo
            // exactly; a mismatch sends control to the catch block below.
            readFederatedNameMethod = maker.createMethod("readFederatedName", AuthorizationDBUtility.class,
                    new Class[] { DBConnection.class, ResultSet.class, Collection.class });
            readIdentityInfoMethod = maker.createMethod("readIdentityInfo", AuthorizationDBUtility.class,
                    new Class[] { DBConnection.class, ResultSet.class, Collection.class });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public AuthorizationDBUtility(DBConfigHolder aDBConfigHolder) {
        super(aDBConfigHolder);
    }

    /**
     * Turns the string columns of an identity row into a federated name by parsing each id with
     * Uuid.createUuid. Package name and download location are always null here.
     */
    protected FederatedName buildFederatedName(String anIdentifier, String aTypeId, String aTypeVersionId,
            String aDomainId, String aVirtualFolderId, String aName) {

        // Package name and download location are not stored in the database
        String packageName = null;
        String downloadLocation = null;

        FederatedNameImpl federatedName = new FederatedNameImpl(Uuid.createUuid(anIdentifier),
                Uuid.createUuid(aTypeId), Uuid.createUuid(aTypeVersionId), Uuid.createUuid(aDomainId), packageName,
                downloadLocation, aName);

        // The domain id, already passed to the constructor, is set again explicitly through the
        // setter.
        federatedName.setDomainId(Uuid.createUuid(aDomainId));

        // The virtual folder ID is parsed and stored in the federated name
        Uuid vfId = Uuid.createUuid(aVirtualFolderId);
        // The virtual folder is not a constructor argument, so it can only be attached after
        // construction.
        federatedName.setVirtualFolderId(vfId);
        return federatedName;
    }

    public ResourceTypeInfo[] getResourceTypes(DBConnection aDBConnection) throws DatabaseException, BaseException {
        // Skips deactivated identities, meaning rows whose DEACTIVATION_ID equals their own ID.
        // The column order here is exactly what readResourceTypeInfo reads, from TYPE_ID at
        // position 1 to PERM_ID at position 11.
        String sql = "SELECT A.TYPE_ID, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.NAME, I.DESCRIPTION, A.KIND, A.TYPE_VERSION_ID, A.ACCESSCTRL, A.INTNAME, A.VERSION_STRING, A.PERM_ID FROM V8_RESOURCETYPE A, V8_IDENTITY I WHERE A.TYPE_ID = I.ID AND I.DEACTIVATION_ID != I.ID ORDER BY A.INTNAME";
        return getResourceTypes(aDBConnection, sql);
    }

    /**
     * Any SQL passed to this overload must return the same eleven columns in the same order,
     * because readResourceTypeInfo reads them by index.
     */
    protected ResourceTypeInfo[] getResourceTypes(DBConnection aDBConnection, String aSQL) throws DatabaseException,
            BaseException {
        ArrayList<ResourceTypeInfo> list = new ArrayList<ResourceTypeInfo>(64);

        DBPreparedStatement statement = null;
        try {
            statement = createPreparedStatement(aDBConnection, aSQL);

            ResultSet rs = statement.execute();

            while (rs.next()) {
                ResourceTypeInfo info = readResourceTypeInfo(rs);
                list.add(info);
                if (log.isDebugEnabled()) {
                    log.debug("Resource Type: " + info.getName());
                }
            }
            close(rs);
        } catch (SQLException ex) {
            throwDatabaseException(aDBConnection, ex);
        } finally {
            // The listing statement is closed before the follow-up queries below, so this method
            // keeps at most one of its own statements open at a time.
            close(statement);
        }

        ResourceTypeInfo[] infoList = new ResourceTypeInfo[list.size()];
        list.toArray(infoList);

        // Each resource type adds two more queries, one for its methods and one for its parents.
        // For example, 10 types cost 1 + 20 = 21 queries on the same connection.
        for (int i = 0; i < infoList.length; i++) {
            Uuid typeId = infoList[i].getIdentifier();
            MethodInfo[] methods = getMethods(aDBConnection, typeId);
            // getMethods returns null when a type has no methods, and in that case setMethods is
            // skipped. The inherited array is set even when it is null.
            if (methods != null) {
                infoList[i].setMethods(methods);
            }

            Uuid[] inherited = getInheritedResourceTypes(aDBConnection, typeId);
            infoList[i].setInheritedResources(inherited);
        }

        return infoList;
    }

    protected ResourceTypeInfo readResourceTypeInfo(ResultSet rs) throws SQLException, BaseException {
        // The index advances once per column. Position 5 is the description, 6 is the kind, 7 is
        // the type version id (read inline in the buildFederatedName call), 8 is the access flag,
        // 9 the internal name and 10 the version string.
        int index = 1;

        ResourceTypeInfo info = new ResourceTypeInfo();

        String typeId = rs.getString(index++);
        String domainId = rs.getString(index++);
        String vfid = rs.getString(index++);
        String name = rs.getString(index++);
        String aTypeVersionId = null;
        info.setDescription(rs.getString(index++));
        info.setKind(rs.getByte(index++));

        // TYPE_ID serves as both the identifier and the type id of the federated name.
        info.setFederatedName(buildFederatedName(typeId, typeId, rs.getString(index++), domainId, vfid, name));
        // For example, a stored 1 or 2 gives true and a stored 0 gives false.
        info.setAccessControlled(rs.getByte(index++) != FALSE);
        info.setInternalName(rs.getString(index++));
        info.setVersionString(rs.getString(index++));

        // Column 11 is the last one, so index is not incremented. The permission id is parsed and
        // then looked up among the known PermissionType values.
        info.setPermissionType(PermissionType.findType(Uuid.createUuid(rs.getString(index))));
        return info;
    }

    /**
     * Returns the parent type ids listed for a type in V8_RES_HIERARCHY, or null rather than an
     * empty array when there are none.
     */
    public Uuid[] getInheritedResourceTypes(DBConnection aDBConnection, Uuid aTypeId) throws DatabaseException,
            BaseException {
        DBPreparedStatement statement = null;
        Uuid[] inherited = null;
        try {
            statement = createPreparedStatement(aDBConnection,
                    "SELECT INHERITED_ID FROM V8_RES_HIERARCHY WHERE RESTYPE_ID = ?");

            // The type id is bound in the form RoleTypeIdlUtility.convert produces, not through
            // toString as in identityExists.
            statement.setStringParameter(1, RoleTypeIdlUtility.convert(aTypeId));

            ResultSet rs = statement.execute();

            ArrayList<Uuid> list = new ArrayList<Uuid>();
            while (rs.next()) {
                list.add(Uuid.createUuid(rs.getString(1)));
            }
            close(rs);

            if (list.size() > 0) {
                inherited = new Uuid[list.size()];
                list.toArray(inherited);
            }

        } catch (SQLException ex) {
            throwDatabaseException(aDBConnection, ex);
        } finally {
            close(statement);
        }

        return inherited;
    }

    /**
     * Joins the method table with the association table. DISTINCT collapses duplicate
     * associations, and the result is null when the type has no methods.
     */
    public MethodInfo[] getMethods(DBConnection aDBConnection, Uuid aResourceTypeId) throws DatabaseException,
            BaseException {

        DBPreparedStatement statement = null;
        MethodInfo[] methodList = null;

        try {
            // Load all methods associated with the resource type
            statement = createPreparedStatement(aDBConnection,
                    "select DISTINCT A.METHODID, A.NAME, A.DESCRIPTION from V8_METHODTABLE A, V8_RESMETHODASSC B where A.METHODID=B.METHODID AND B.RESTYPE_ID=?");

            statement.setStringParameter(1, RoleTypeIdlUtility.convert(aResourceTypeId));

            ResultSet rs = statement.execute();

            ArrayList<MethodInfo> methodsList = new ArrayList<MethodInfo>(64);

            while (rs.next()) {
                MethodInfo methodInfo = readBasicMethodInfo(rs);
                methodsList.add(methodInfo);
            }

            close(rs);

            if (methodsList.size() > 0) {
                methodList = new MethodInfo[methodsList.size()];
                methodsList.toArray(methodList);
            }

        } catch (SQLException ex) {
            throwDatabaseException(aDBConnection, ex);
        } finally {
            close(statement);
        }

        return methodList;
    }

    /**
     * Expects METHODID, NAME and DESCRIPTION in columns 1 to 3, as selected by getMethods.
     */
    protected MethodInfo readBasicMethodInfo(ResultSet rs) throws SQLException, BaseException {
        int index = 1;
        String idText, name, description;

        MethodInfo info = new MethodInfo();

        idText = rs.getString(index++);
        name = rs.getString(index++);
        description = rs.getString(index++);

        info.setIdentifier(Uuid.createUuid(idText));
        info.setName(name);
        info.setDescription(description);

        return info;
    }

    /**
     * A null info makes this a no-op. Otherwise deleteDataList removes the V8_IDENTITY row keyed
     * by the info's identifier.
     */
    protected void deleteIdentity(DBConnection theConnection, IdentityInfo anIdentityInfo) throws DatabaseException,
            EntityNotFoundException {
        if (anIdentityInfo != null) {
            String SQL = "DELETE FROM V8_IDENTITY WHERE ID = ?";
            deleteDataList(theConnection, SQL, anIdentityInfo.getIdentifier());
        }
    }

    /**
     * Row reader invoked reflectively for getFederatedNameById. It consumes every remaining row
     * and leaves closing the result set to the caller. A null collection or result set returns
     * without reading anything.
     */
    public void readFederatedName(DBConnection theConnection, ResultSet aResultSet, Collection aCollection)
            throws DatabaseException {
        if (aCollection == null || aResultSet == null) {
            return;
        }

        try {
            while (aResultSet.next()) {
                int index = 1;
                String key = aResultSet.getString(index++);
                String typeId = aResultSet.getString(index++);
                String typeVersionId = aResultSet.getString(index++);
                String domainId = aResultSet.getString(index++);
                String virtualFolderId = aResultSet.getString(index++);
                String name = aResultSet.getString(index++);

                // The six columns are read in the order of the SELECT in getFederatedNameById.
                FederatedName fed = buildFederatedName(key, typeId, typeVersionId, domainId, virtualFolderId, name);

                aCollection.add(fed);
            }
        } catch (SQLException ex) {
            throwDatabaseException(theConnection, ex);
        }
    }

    /**
     * Same reader as readFederatedName, plus a seventh column holding the description, which is
     * wrapped with the federated name into an IdentityInfo.
     */
    public void readIdentityInfo(DBConnection theConnection, ResultSet aResultSet, Collection aCollection)
            throws DatabaseException {
        if (aCollection == null || aResultSet == null) {
            return;
        }

        try {
            while (aResultSet.next()) {
                int index = 1;

                String key = aResultSet.getString(index++);
                String typeId = aResultSet.getString(index++);
                String typeVersionId = aResultSet.getString(index++);
                String domainId = aResultSet.getString(index++);
                String virtualFolderId = aResultSet.getString(index++);
                String name = aResultSet.getString(index++);
                String description = aResultSet.getString(index++);

                FederatedName fed = buildFederatedName(key, typeId, typeVersionId, domainId, virtualFolderId, name);

                IdentityInfo ii = new IdentityInfo(fed, description);
                aCollection.add(ii);
            }
        } catch (SQLException ex) {
            throwDatabaseException(theConnection, ex);
        }
    }

    public FederatedName[] getFederatedNameById(DBConnection aConnection, Uuid[] keys) throws DatabaseException,
            BaseException {

        // Null or empty keys return the shared empty list without a database call.
        FederatedName[] federatedNames = FederatedName.EMPTYLIST;
        if (keys != null && keys.length > 0) {

            // The statement stops after I.ID. dynamicResultQuery receives it together with the
            // keys to complete the query.
            String sql = "SELECT I.ID, I.TYPE_ID, I.TYPE_VERSION_ID, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.NAME FROM V8_IDENTITY I WHERE I.ID ";
            ArrayList<Object> al = new ArrayList<Object>(keys.length);
            // Passing this along with the Method handle lets the reader run on this instance and
            // add its results to al.
            dynamicResultQuery(aConnection, sql, null, keys, this, readFederatedNameMethod, al);
            federatedNames = CommonHelper.getFederatedNameList(al);
        }
        return federatedNames;
    }

    public IdentityInfo[] getIdentityById(DBConnection aConnection, Uuid[] keys) throws DatabaseException,
            BaseException {

        IdentityInfo[] identityInfo = IdentityInfo.EMPTYLIST;
        if (keys != null && keys.length > 0) {

            String sql = "SELECT I.ID, I.TYPE_ID, I.TYPE_VERSION_ID, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.NAME, I.DESCRIPTION FROM V8_IDENTITY I WHERE I.ID ";
            ArrayList<Object> al = new ArrayList<Object>(keys.length);
            dynamicResultQuery(aConnection, sql, null, keys, this, readIdentityInfoMethod, al);
            identityInfo = CommonHelper.getIdentityInfoList(al);
        }
        return identityInfo;
    }

    /**
     * Overwrites name, description and domain of one identity and stamps the update time. The
     * info's domain id and identifier must be non-null, since both are converted with toString.
     */
    public void updateIdentity(DBConnection theConnection, IdentityInfo anIdentityInfo) throws BaseException {

        DBPreparedStatement statement = null;
        try {
            statement = createPreparedStatement(theConnection,
                    "UPDATE V8_IDENTITY SET NAME = ?, DESCRIPTION = ?, DOMAIN_ID = ?, LAST_UPDATE_DATE = ? WHERE ID = ?");

            statement.setStringParameter(1, anIdentityInfo.getName());

            statement.setStringParameter(2, anIdentityInfo.getDescription());
            statement.setStringParameter(3, anIdentityInfo.getDomainId().toString());
            // The timestamp comes from the JVM clock, not from the database server.
            statement.setTimestampParameter(4, new Timestamp(System.currentTimeMillis()));
            statement.setStringParameter(5, anIdentityInfo.getIdentifier().toString());

            int rowsCreated = statement.executeUpdate();

            // Zero affected rows means no row has that ID, and that is reported as
            // EntityNotFoundException. The variable counts updated rows.
            if (rowsCreated == 0) {
                throw new EntityNotFoundException(anIdentityInfo.getIdentifier(), anIdentityInfo.getName());
            }

        } catch (SQLException ex) {
            throwDatabaseException(theConnection, ex);
        } finally {
            close(statement);
        }
    }

    // Checks if identity already exist(if identity with given name and resourse type exist)
    public boolean identityExists(DBConnection aConnection, Uuid aResourceTypeId, Uuid aDomainId, Uuid aVFId,
            String aName) throws DatabaseException {
        DBPreparedStatement statement = null;
        int count = 0;
        try {
            // Only active identities count. Type, domain, virtual folder and name must all match.
            statement = createPreparedStatement(aConnection,
                    "SELECT count(*) from V8_IDENTITY I WHERE I.TYPE_ID = ? AND I.DOMAIN_ID = ? AND I.VIRTUAL_FOLDER_ID = ? AND I.NAME = ? AND I.DEACTIVATION_ID != I.ID");

            // Each Uuid argument is converted with toString, so all three must be non-null.
            statement.setStringParameter(1, aResourceTypeId.toString());
            statement.setStringParameter(2, aDomainId.toString());
            statement.setStringParameter(3, aVFId.toString());
            statement.setStringParameter(4, aName);

            ResultSet rs = statement.execute();

            // count(*) yields one row. For example, a count of 0 returns false and a count of 3
            // returns true.
            while (rs.next()) {
                count = rs.getInt(1);
            }
            close(rs);
        } catch (SQLException ex) {
            throwDatabaseException(aConnection, ex);
        } finally {
            close(statement);
        }

        return (count != 0);
    }

    /**
     * Takes type, domain, folder and name from the info's federated name, which must be present,
     * and delegates to the four-key check above.
     */
    public boolean identityExists(DBConnection aConnection, IdentityInfo aInfo) throws DatabaseException {

        FederatedName fedName = aInfo.getFederatedName();
        return identityExists(aConnection, fedName.getResourceTypeId(), fedName.getDomainId(),
                fedName.getVirtualFolderId(), fedName.getResourceName());
    }
}

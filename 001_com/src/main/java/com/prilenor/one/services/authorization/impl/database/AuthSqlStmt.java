/*
 * Holds SQL text as string constants for the V8_ tables: identities, resource types, roles, role
 * containment, user-role links, access control, V8_PUBMASK and resource owners. Many constants are
 * not whole statements: they stop at a column name or an open clause, so a condition such as "= ?"
 * or an IN list has to be appended. PREFIX and SUFFIX pairs put that condition between a select
 * and its ORDER BY. Placeholders are positional, so values are bound in the order the ? marks
 * appear. Most reads keep only identities whose DEACTIVATION_ID differs from their own ID.
 */
package com.prilenor.one.services.authorization.impl.database;

import com.prilenor.one.services.impl.database.BaseSqlStmt;

public interface AuthSqlStmt extends BaseSqlStmt
{
    /**
     * Counts identities that share type, domain, virtual folder and name with the bound values, in
     * that bind order, skipping rows whose DEACTIVATION_ID equals their ID. A count above zero
     * means the name is already taken in that scope.
     */
    public final static String DUPLICATE_IDENTITY_COUNT = "SELECT count(*) from V8_IDENTITY I WHERE "
        + "I.TYPE_ID = ? "
        + "AND I.DOMAIN_ID = ? "
        + "AND I.VIRTUAL_FOLDER_ID = ? "
        + "AND I.NAME = ? "
        + "AND I.DEACTIVATION_ID != I.ID";
 
    /**
     * Ends at "WHERE I.ID ", so the condition on the id, for example an IN list, must be appended
     * before it can run.
     */
    public final static String GET_IDENTITY_INFO =
        "SELECT I.ID, I.TYPE_ID, I.TYPE_VERSION_ID, I.DOMAIN_ID, "
            + "I.VIRTUAL_FOLDER_ID, I.NAME, I.DESCRIPTION FROM V8_IDENTITY I "
            + "WHERE I.ID ";


    
    /**
     * The condition on the unqualified PERM_ID goes between this and the suffix. The suffix orders
     * rows by permission and then SORT_ORDER, which keeps the roles of one permission together and
     * in order.
     */
    public final static String GET_PERM_MASK_ROLES_PREFIX = "SELECT A.PERM_ID, A.ROLE_ID FROM V8_PERMMASKROLES A, V8_IDENTITY I WHERE A.ROLE_ID = I.ID AND I.DEACTIVATION_ID != I.ID AND PERM_ID ";
    public final static String GET_PERM_MASK_ROLES_SUFFIX = " ORDER BY A.PERM_ID, SORT_ORDER";

    // Query: Resource types
    public final static String GET_ALL_RESOURCETYPE_ID =
        "SELECT TYPE_ID FROM V8_RESOURCETYPE";

    /**
     * Same as the full type id list, but joined to V8_IDENTITY so that only types with an active
     * identity row are returned.
     */
    public final static String GET_ALL_ACTIVE_RESOURCETYPE_ID =
        "SELECT A.TYPE_ID FROM V8_RESOURCETYPE A,  V8_IDENTITY I WHERE "
            + "A.TYPE_ID = I.ID AND I.DEACTIVATION_ID != I.ID";

    
    /**
     * Returns only types with an active identity, sorted by internal name, so the row order
     * follows INTNAME and not TYPE_ID.
     */
    public final static String GET_RESOURCE_TYPES =
        "SELECT A.TYPE_ID, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.NAME, "
            + "I.DESCRIPTION, A.KIND, A.TYPE_VERSION_ID, A.ACCESSCTRL, "
            + "A.INTNAME, A.VERSION_STRING, A.PERM_ID FROM V8_RESOURCETYPE "
            + "A, V8_IDENTITY I WHERE A.TYPE_ID = I.ID AND I.DEACTIVATION_ID "
            + "!= I.ID ORDER BY A.INTNAME";

    /**
     * Ends at "B.KIND ", so the kind condition must be appended; the join through TYPE_ID returns
     * owner rows whose type has that kind.
     */
    public final static String GET_RESOURCES_IN_SYSTEM_BY_KIND =
        "select A.RESOURCE_ID from V8_RESOURCE_OWNER A, V8_RESOURCETYPE B "
            + "where A.TYPE_ID = B.TYPE_ID AND B.KIND ";

    public final static String GET_RESOURCE_INHERITED_TYPES =
        "SELECT INHERITED_ID FROM V8_RES_HIERARCHY WHERE RESTYPE_ID = ?";

    /**
     * Takes one parameter, the type id, which is compared with both tables through the join.
     */
    public final static String GET_RESOURCE_TYPE =
        "select A.TYPE_ID, A.KIND, A.TYPE_VERSION_ID, A.ACCESSCTRL, A.INTNAME, "
            + "I.NAME, I.DESCRIPTION from V8_RESOURCETYPE A, V8_IDENTITY I "
            + "where A.TYPE_ID = ? AND A.TYPE_ID = I.ID AND I.DEACTIVATION_ID != I.ID";

    /**
     * DISTINCT removes duplicate methods when a method is linked to the type more than once in
     * V8_RESMETHODASSC.
     */
    public final static String GET_RESOURCE_METHODS =
        "select DISTINCT A.METHODID, A.NAME, A.DESCRIPTION from "
            + "V8_METHODTABLE A, V8_RESMETHODASSC B where A.METHODID=B.METHODID AND B.RESTYPE_ID=?";

    // Query: Roles
    public final static String GET_GEN_ROLE =
        "SELECT DISTINCT A.ROLEID, I.TYPE_VERSION_ID, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, "
            + "I.NAME, I.DESCRIPTION, A.ROLE_CLASS, A.ISUPDATEABLE, I.DEACTIVATION_ID "
            + "from V8_ROLEDEF A, V8_IDENTITY I ";

    /**
     * The bound pattern is compared with the upper-cased name, so it should itself be upper case,
     * for example "%ADMIN%". The two AND fragments that follow can be appended to narrow the
     * search.
     */
    public final static String GET_SEARCH_ROLES =
        "SELECT I.ID FROM V8_IDENTITY I, V8_ROLEDEF A WHERE A.ROLEID = I.ID AND UPPER(I.NAME) LIKE ?";
    /**
     * Starts with " AND" and uses alias A, so it can only follow a statement that already has a
     * WHERE clause and aliases V8_ROLEDEF as A.
     */
    public final static String CLASS_CHECK = " AND A.ROLE_CLASS = ?";
    public final static String UPDATEABLE_CHECK = " AND A.ISUPDATEABLE = ?";

    /**
     * Takes one parameter; the unqualified ID and ROLEID join the identity row to its role
     * definition.
     */
    public final static String GET_ROLE_BY_UUID =
        "SELECT DISTINCT A.ROLEID, I.TYPE_VERSION_ID, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, "
            + "I.NAME, I.DESCRIPTION, A.ROLE_CLASS, A.ISUPDATEABLE, I.DEACTIVATION_ID "
            + "from V8_ROLEDEF A, V8_IDENTITY I WHERE ID = ? and ID = ROLEID";

    /**
     * Ends at "ROLEID ", so the id condition, such as an IN list, must be appended.
     */
    public final static String GET_ROLE_BY_UUIDLIST =
        "SELECT DISTINCT A.ROLEID, I.TYPE_VERSION_ID, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, "
            + "I.NAME, I.DESCRIPTION, A.ROLE_CLASS, A.ISUPDATEABLE, I.DEACTIVATION_ID "
            + "from V8_ROLEDEF A, V8_IDENTITY I WHERE ID = ROLEID and ROLEID ";
    
    /**
     * Both placeholders take the same role id R. Rows (R, X) list roles X contained in R, and rows
     * (Y, R) list roles Y that contain R. In each case the other role must be active.
     */
    public final static String GET_CONTAINER_N_CONTAINED_ROLES = 
    "SELECT CONTAINERID, CONTENTID from V8_ROLECONT A, V8_IDENTITY I WHERE ((A.CONTAINERID = ? AND A.CONTENTID = I.ID) OR (A.CONTENTID = ? AND A.CONTAINERID = I.ID)) "
    + "AND I.DEACTIVATION_ID != I.ID";

    public final static String GET_RIGHTS_METHODS =
        "SELECT DISTINCT METHODID FROM V8_ROLEASSOC WHERE RESOURCEID=?";

    /**
     * Gives the ALLOW value for each role on one resource and method; the parameters are the
     * resource id and then the method id.
     */
    public final static String GET_RIGHTS =
        "SELECT ALLOW, ROLEID FROM V8_ROLEASSOC WHERE RESOURCEID=? AND METHODID=?";

    /**
     * Ends at "USERID ", so the user condition must be appended.
     */
    public final static String GET_USER_ROLE_UUIDS =
        "SELECT A.ROLEID from V8_USERROLEASSC A, V8_IDENTITY I WHERE A.ROLEID = I.ID AND I.DEACTIVATION_ID != I.ID AND USERID ";

    // Query: Access control
    public final static String SS_GET_ACCESS_CTRL = "{call brioproc_getAccessCtrl(?,?,?,?)}";
    /**
     * Five values bound in column order: resource, accessor, accessor type, grant, grant type.
     */
    public final static String INSERT_ACCESS_CONTROL =
        "insert into V8_ACCESS_CTRL (RESOURCE_ID, ACCESSOR_ID, ACCESSOR_TYPE, "
            + "GRANT_ID, GRANT_TYPE) values (?,?,?,?,?)";
    public final static String DELETE_ACCESS_CONTROL =
        "delete from V8_ACCESS_CTRL where RESOURCE_ID = ?";
    public final static String DELETE_ACCESS_CONTROL_LIST =
        "delete from V8_ACCESS_CTRL where RESOURCE_ID ";

    /**
     * Ordering by accessor type and then accessor id groups the entries of each accessor.
     */
    public final static String GET_ACCESS_CONTROL =
        "select RESOURCE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE"
            + " from V8_ACCESS_CTRL where RESOURCE_ID = ? ORDER BY ACCESSOR_TYPE, ACCESSOR_ID";

    /**
     * The list form adds RESOURCE_ID as the first sort key, so the rows of each resource stay
     * together.
     */
    public final static String GET_ACCESS_CONTROL_LIST_PREFIX =
        "select RESOURCE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE"
            + " from V8_ACCESS_CTRL where RESOURCE_ID ";
    public final static String GET_ACCESS_CONTROL_LIST_SUFFIX =
        " ORDER BY RESOURCE_ID, ACCESSOR_TYPE, ACCESSOR_ID";

    public final static String GET_PUBMASK =
        "select TYPE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE from "
            + "V8_PUBMASK where OWNER_ID = ? ORDER BY TYPE_ID, ACCESSOR_TYPE, ACCESSOR_ID";
    
    /**
     * Unlike the other prefixes, this one ends inside "in (" and the suffix starts with ")". Only
     * a comma list of values or ? marks goes between them.
     */
    public final static String GET_PUBMASK_LIST_PREFIX =
        "select OWNER_ID, TYPE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE from "
            + "V8_PUBMASK where OWNER_ID in (";
    public final static String GET_PUBMASK_LIST_SUFFIX =
        ") ORDER BY OWNER_ID, TYPE_ID, ACCESSOR_TYPE, ACCESSOR_ID";

    public final static String DELETE_PUBMASK =
        "delete from V8_PUBMASK where OWNER_ID = ?";
    
    public final static String DELETE_PUBMASK_LIST =
    "delete from V8_PUBMASK where OWNER_ID ";
    
    public final static String INSERT_PUBMASK =
        "insert into V8_PUBMASK (OWNER_ID, TYPE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE) values (?,?,?,?,?,?)";

    // Query: Resource ownership
    public final static String GET_RESOURCE_OWNER =
        "select OWNER_ID from V8_RESOURCE_OWNER where RESOURCE_ID = ?";

    public final static String INSERT_RESOURCE_OWNER =
        "insert into V8_RESOURCE_OWNER (RESOURCE_ID, OWNER_ID) values (?,?)";

    /**
     * The new owner is bound first and the resource id second, the reverse of the insert's column
     * order.
     */
    public final static String UPDATE_RESOURCE_OWNER =
        "update V8_RESOURCE_OWNER SET OWNER_ID = ? WHERE RESOURCE_ID = ?";

    public final static String UPDATE_RESOURCE_OWNER_LIST =
        "update V8_RESOURCE_OWNER SET OWNER_ID = ? WHERE RESOURCE_ID ";

    public final static String DELETE_RESOURCE_INFO =
        "delete from V8_RESOURCE_OWNER where RESOURCE_ID = ?";
    public final static String DELETE_RESOURCE_INFO_LIST =
        "delete from V8_RESOURCE_OWNER where RESOURCE_ID ";
    public final static String GET_RESOURCE_INFO =
        "select OWNER_ID, TYPE_ID from V8_RESOURCE_OWNER where RESOURCE_ID = ?";
    public final static String GET_RESOURCELIST_INFO =
        "select RESOURCE_ID, TYPE_ID, OWNER_ID from V8_RESOURCE_OWNER "
            + "where RESOURCE_ID ";
    public final static String INSERT_RESOURCE_INFO =
        "insert into V8_RESOURCE_OWNER (RESOURCE_ID, TYPE_ID, OWNER_ID) values (?,?,?)";

    /**
     * Takes four parameters: the accessor id, then exactly three type ids for the IN list.
     */
    public final static String GET_ACCESSOR_RESOURCE =
        "select A.RESOURCE_ID, A.TYPE_ID, B.GRANT_ID, B.GRANT_TYPE from "
            + "V8_RESOURCE_OWNER A, V8_ACCESS_CTRL B where A.RESOURCE_ID "
            + "= B.RESOURCE_ID AND B.ACCESSOR_ID = ? "
            + "AND A.TYPE_ID in (?,?,?)";

    // Query: Role updates
    public final static String UPDATE_IDENTITY =
        "UPDATE V8_IDENTITY SET NAME = ?, DESCRIPTION = ?, DOMAIN_ID = ?,"
            + " LAST_UPDATE_DATE = ? WHERE ID = ?";

    /**
     * Binds role id, class and update flag in that order.
     */
    public final static String INSERT_ROLE_DEFINITION =
        "insert into V8_ROLEDEF (ROLEID, ROLE_CLASS, ISUPDATEABLE) values (?,?,?)";

    /**
     * The container role is bound first and the contained role second.
     */
    public final static String INSERT_ROLE_CONTAINED =
        "insert into V8_ROLECONT (CONTAINERID, CONTENTID) values (?,?)";


    public final static String INSERT_USER_ROLE_ASSC =
        "insert into V8_USERROLEASSC (USERID, ROLEID, TYPE_ID) values (?,?,?)";

    /**
     * Ends at "USERID ", so the condition must be appended. Without it the statement would delete
     * every user-role link.
     */
    public final static String DELETE_USER_LIST_FROM_URA =
        "delete from V8_USERROLEASSC where USERID ";

    public final static String DELETE_USER_FROM_URA =
        "delete from V8_USERROLEASSC where USERID = ?";

    public final static String DELETE_CONTAINER_ROLE =
    "delete from V8_ROLECONT where CONTAINERID ";

    public final static String DELETE_CONTAINED_ROLE =
    "delete from V8_ROLECONT where CONTENTID ";

    /**
     * Both placeholders take the same role id, which removes every containment row where the role
     * is on either side.
     */
    public final static String DELETE_ROLE_FROM_CONTAINER_TABLE =
        "DELETE FROM V8_ROLECONT WHERE CONTAINERID=? OR CONTENTID=?";

    public final static String DELETE_ROLE_DEF =
        "DELETE FROM V8_ROLEDEF WHERE ROLEID = ?";

    /**
     * The role id is bound before the user id.
     */
    public final static String DELETE_USER_ROLE_ASSOC =
        "DELETE FROM V8_USERROLEASSC WHERE ROLEID=? AND USERID=?";


    // Query: Role users
    public final static String GET_ALL_ROLE_USERS =
        "SELECT A.USERID, A.TYPE_ID FROM V8_USERROLEASSC A WHERE A.ROLEID = ?";
    /**
     * The ordering by ROLEID lets rows be grouped per role as they are read.
     */
    public final static String GET_ROLES_USERS_PREFIX =
        "SELECT A.ROLEID, A.USERID, A.TYPE_ID FROM V8_USERROLEASSC A WHERE A.ROLEID ";
    public final static String GET_ROLES_USERS_SUFFIX = " ORDER BY A.ROLEID";

    /**
     * Returns container and content pairs where the content role is active. The container is the
     * first column and the sort key, so rows come grouped by the requested role.
     */
    public final static String GET_CONTAINED_ROLES_IDS_LIST_PREFIX =
        "SELECT A.CONTAINERID, A.CONTENTID FROM V8_ROLECONT A, V8_IDENTITY I WHERE "
        + "A.CONTENTID = I.ID AND I.DEACTIVATION_ID != I.ID AND A.CONTAINERID ";
    public final static String GET_CONTAINED_ROLES_IDS_LIST_SUFFIX = 
    " ORDER BY A.CONTAINERID";

    /**
     * The columns are reversed from the contained list: the content role comes first and is the
     * sort key, and only active containers are returned.
     */
    public final static String GET_CONTAINER_ROLES_IDS_LIST_PREFIX =
        "SELECT A.CONTENTID, A.CONTAINERID FROM V8_ROLECONT A, V8_IDENTITY I"
        + " WHERE A.CONTAINERID = I.ID AND I.DEACTIVATION_ID != I.ID AND A.CONTENTID ";
    
    public final static String GET_CONTAINER_ROLES_IDS_LIST_SUFFIX =
        " ORDER BY A.CONTENTID";

    /**
     * Ends at "ROLEID ", so the role condition must be appended. It removes every user link of the
     * given roles.
     */
    public final static String FLUSH_ALL_ROLELIST_USERS =
        "DELETE FROM V8_USERROLEASSC WHERE ROLEID ";



}

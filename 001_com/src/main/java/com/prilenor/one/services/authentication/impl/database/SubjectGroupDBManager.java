/*
 * Reads and writes subject groups stored in the V8_IDENTITY and V8_SUBJECTGROUP tables, and their
 * memberships in V8_GROUP_MEMBERS and V8_SUBJECT_MEMBERS, using a DBConnection the caller
 * supplies. Each public lookup picks one SELECT text by prefetch level, binds its parameters and
 * hands the prepared statement to a private reader that turns rows into minimal, partial or full
 * group info objects. Every SELECT passed to that reader must list its columns in the order the
 * reader consumes them. The fetchSize field is instance state that the identifier-list lookup sets
 * and the reader applies and clears. Writes that touch several tables turn off auto-commit, roll
 * back on any failure and finish through commitAndResetIfNecessary.
 */
package com.prilenor.one.services.authentication.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.impl.ExtendedAuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.info.SubjectGroupInfo;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoMini;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoPartial;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

/**
 * The DB manager for subject groups.
 *
 */
public class SubjectGroupDBManager
    extends BaseDatabaseManager {
    /**
     * Selector for getUuids: return the active groups that a given group is a sub-group of, read
     * from V8_GROUP_MEMBERS by MBR_GROUP_ID.
     */
    public static final int GROUPS_GROUP_IS_MEMBER_OF = 1;

    /**
     * Selector for getUuids: return the active groups a given subject belongs to, read from
     * V8_SUBJECT_MEMBERS by SUBJECT_ID.
     */
    public static final int GROUPS_SUBJECT_IS_MEMBER_OF = 2;
    /**
     * Fetch-size hint for the next result set read by the private getSubjectGroups; zero means
     * leave the driver default. It is set only for identifier lists longer than 50 and is reset to
     * zero as soon as it is applied, so it affects one query.
     */
    private int fetchSize=0;
    private boolean enableFetchSize;

    private void setFetchSize(int size)
    {
        fetchSize=size;
    }
    private int getFetchSize()
    {
        return fetchSize;
    }

    public boolean setFetch=false;

    /**
     * Passes the owning AuthenticationDBManager to the base class, which provides the helpers
     * called here without a qualifier, such as statement creation, closing and error translation.
     */
    public SubjectGroupDBManager(AuthenticationDBManager parent) {
        super(parent);
    }

    /**
     * Loads one group by its identifier at the given prefetch level and returns null when no row
     * matches. The minimal query reads only V8_IDENTITY, so it needs the extra TYPE_ID parameter
     * to reject identities that are not groups. The partial and full queries get the same
     * restriction from the join with V8_SUBJECTGROUP.
     */
    public SubjectGroupInfoMini getSubjectGroup(PrefetchAdvice prefetch, Uuid identifier, DBConnection connection) throws BaseException {
        DBPreparedStatement stmt = null;

        try {

            String subjectGroup = null;
            int  prefetchType = PrefetchAdvice.getType(prefetch);

            // prefetch types: 0 = minimal, 1 = partial, 2 = full
            switch(prefetchType)
            {
                case PrefetchAdvice.MINIMAL_TYPE:

                    subjectGroup  = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID FROM V8_IDENTITY I WHERE I.ID = ? "
                                    + "AND I.TYPE_ID = ?";
                    break;

                case PrefetchAdvice.PARTIAL_TYPE:

                    subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, I.DESCRIPTION, I.LAST_UPDATE_DATE, "
                                + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN FROM V8_SUBJECTGROUP A, V8_IDENTITY I WHERE "
                                + "I.ID = ? "
                                + "AND A.GROUP_ID = I.ID";
                    break;

                case PrefetchAdvice.FULL_TYPE:

                    // Full selects the same columns as partial; the two differ only in which info
                    // class the reader builds for each row.
                    subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, I.DESCRIPTION, I.LAST_UPDATE_DATE, "
                                + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN FROM V8_SUBJECTGROUP A, V8_IDENTITY I WHERE "
                                + "I.ID = ? "
                                + "AND A.GROUP_ID = I.ID";
                    break;
            }

            stmt = createPreparedStatement(connection, subjectGroup);
            stmt.setUuidParameter(1, identifier);

            // Only the minimal query has a second placeholder, so the group type id is bound just
            // for that level.
            if( prefetchType == PrefetchAdvice.MINIMAL_TYPE)
            {
                stmt.setUuidParameter(2, ResourceTypeUuidList.SUBJECT_GROUP);
            }

            return getSubjectGroup(prefetch, stmt);
        }
        catch (SQLException e)
        {
            throwDatabaseException(connection, e);
            return null;
        }
        finally {
            // Closes the statement on every path; the reader closes its own result set.
            close(stmt);
        }
    }

    /**
     * Looks up one group by its CSS identity string. That column lives on V8_SUBJECTGROUP, so even
     * the minimal query joins that table, and every level binds the identity as its single
     * parameter. If several groups share the identity, only the first row returned is used.
     */
    public SubjectGroupInfoMini getSubjectGroupByCSSIdentity(PrefetchAdvice prefetch, String cssIdentity, DBConnection connection) throws BaseException {
        DBPreparedStatement stmt = null;

        try
        {
            String subjectGroup = null;
            int prefetchType = PrefetchAdvice.getType(prefetch);

            switch(prefetchType)
            {
                case PrefetchAdvice.MINIMAL_TYPE:

                     subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID FROM V8_IDENTITY I, V8_SUBJECTGROUP A WHERE A.GROUP_ID = I.ID "
                    + "AND A.CSS_IDENTITY = ?";
                    break;

                 case PrefetchAdvice.PARTIAL_TYPE:

                     subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, I.DESCRIPTION, I.LAST_UPDATE_DATE, "
                         + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN FROM V8_SUBJECTGROUP A, V8_IDENTITY I WHERE "
                         + "A.GROUP_ID = I.ID "
                         + "AND A.CSS_IDENTITY = ?";
                     break;

                case PrefetchAdvice.FULL_TYPE:

                    subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, I.DESCRIPTION, I.LAST_UPDATE_DATE, "
                        + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN FROM V8_SUBJECTGROUP A, V8_IDENTITY I WHERE "
                        + "A.GROUP_ID = I.ID "
                        + "AND A.CSS_IDENTITY = ?";
                    break;
            }

            stmt = createPreparedStatement(connection, subjectGroup);
            stmt.setStringParameter(1, cssIdentity);

            return getSubjectGroup(prefetch, stmt);
        }
        catch (SQLException e)
        {
            throwDatabaseException(connection, e);
            return null;
        }
        finally {
            close(stmt);
        }
    }

    /**
     * Runs the statement through the list reader and keeps only the first group, or returns null
     * on an empty result; the single-row lookups above rely on this.
     */
    private SubjectGroupInfoMini getSubjectGroup(PrefetchAdvice prefetch, DBPreparedStatement stmt) throws BaseException {
        ArrayList groups = getSubjectGroups(prefetch, stmt);
        if (groups.isEmpty()) {
            return null;
        }

        return (SubjectGroupInfoMini)groups.get(0);
    }

    /**
     * Searches groups with the caller's criteria, sorted by name. The SQL is built from the
     * prefetch-level column list, then the criteria's conditions, then the join A.GROUP_ID = I.ID,
     * so the join always ends up in the WHERE clause. setSearchParameters binds the same criteria
     * and must fill placeholders in the order getSearchConditions wrote them.
     */
    public ArrayList getSubjectGroups(PrefetchAdvice prefetch, AuthenticationSearchCriteria criteria,
                                      DBConnection connection) throws BaseException
    {
        DBPreparedStatement stmt = null;

        try
        {
            String subjectGroup = null;

            switch(PrefetchAdvice.getType(prefetch))
            {
                case PrefetchAdvice.MINIMAL_TYPE:

                    // Even the minimal level lists V8_SUBJECTGROUP in FROM, so the join appended
                    // below limits the results to groups.
                    subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID FROM V8_IDENTITY I, V8_SUBJECTGROUP A";
                    break;

                case PrefetchAdvice.PARTIAL_TYPE:

                    subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, I.DESCRIPTION, I.LAST_UPDATE_DATE, "
                        + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN FROM V8_SUBJECTGROUP A, V8_IDENTITY I";
                    break;

                case PrefetchAdvice.FULL_TYPE:

                    subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, I.DESCRIPTION, I.LAST_UPDATE_DATE, "
                        + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN FROM V8_SUBJECTGROUP A, V8_IDENTITY I";
                    break;
            }

            StringBuffer sql = new StringBuffer(subjectGroup);

            // search attribute 1 is not supported for groups
            if (criteria.getSearchAttribute() == AuthenticationSearchCriteria.SUBJECT_FULL_NAME)
            {
                throw new InternalException("authentication", "AUTHEN_SearchAttributeInvalid", new Object[] {Integer.toString(1)});
            }

            String searchConditions = getSearchConditions(criteria);
            // A non-null conditions string must already open the WHERE clause, since only " AND "
            // is placed after it; with no conditions, the join condition opens the clause itself.
            if (searchConditions != null) {
                sql.append(searchConditions);
                sql.append(" AND ");
            }
            else {
                sql.append(" WHERE ");
            }

            sql.append("A.GROUP_ID = I.ID");
            sql.append(" ORDER BY I.NAME");

            stmt = createPreparedStatement(connection, sql.toString());
            setSearchParameters(stmt, criteria);

            return getSubjectGroups(prefetch, stmt);
        }
        finally {
            close(stmt);
        }
    }

    /**
     * Loads groups for a list of identifiers with one IN query. An empty list returns a new empty
     * list without touching the database. Example: three identifiers give the placeholder text
     * "?,?,?)". At the minimal level the type id is bound first at index 1 and the identifiers at
     * 2 to 4, while partial and full bind them at 1 to 3.
     */
    public ArrayList getSubjectGroups(PrefetchAdvice prefetch, ArrayList identifiers, DBConnection connection) throws BaseException {
        DBPreparedStatement stmt = null;

        try {

            // Initial capacity only; the buffer grows for long identifier lists.
            StringBuffer sql = new StringBuffer(2048);
            String comma = ",";
            String subjectGroup = null;
            Uuid typeId = null;

            int  prefetchType = PrefetchAdvice.getType(prefetch);

            switch(prefetchType)
            {
                case PrefetchAdvice.MINIMAL_TYPE:

                    // Minimal reads only V8_IDENTITY, so TYPE_ID restricts rows to groups; it is
                    // the first placeholder, ahead of the IN list.
                    subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID FROM V8_IDENTITY I WHERE I.TYPE_ID = ? AND "
                            + " I.ID IN (";
                    break;

                case PrefetchAdvice.PARTIAL_TYPE:

                    subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, I.DESCRIPTION, I.LAST_UPDATE_DATE, "
                        + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN FROM V8_SUBJECTGROUP A, V8_IDENTITY I WHERE "
                        + "A.GROUP_ID = I.ID AND "
                        + " I.ID IN (";
                    break;

                case PrefetchAdvice.FULL_TYPE:

                    subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, I.DESCRIPTION, I.LAST_UPDATE_DATE, "
                        + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN FROM V8_SUBJECTGROUP A, V8_IDENTITY I WHERE "
                        + "A.GROUP_ID = I.ID AND "
                        + " I.ID IN (";
                    break;
            }

            sql.append(subjectGroup);

            int size = identifiers.size();

            if (size == 0) {
                return new ArrayList();
            }

            // For large lists the fetch size is raised to the list length so the driver is asked
            // for more rows at a time. The value stays in the field until the reader applies it.
            if(size > 50)
            {
                setFetchSize(size);
            }

            // Writes size-1 "?," pairs, and the closing "?)" below adds the last one, which gives
            // exactly one placeholder per identifier.
            for (int i = 0; i < size-1; i++) {
                sql.append("?");
                sql.append(comma);
            }

            sql.append("?)");

            String whereClause = sql.toString();

            int index = 0;
            stmt = createPreparedStatement(connection, whereClause);

            if (prefetchType == PrefetchAdvice.MINIMAL_TYPE) {
                stmt.setUuidParameter(++index, ResourceTypeUuidList.SUBJECT_GROUP);
            }

            for (int i = 0; i < size; i++) {
                // Each element is cast to Uuid, so the list must hold only Uuid objects. Its order
                // sets the placeholder order but not the result order, since this query has no
                // ORDER BY.
                stmt.setUuidParameter(++index, (Uuid)identifiers.get(i));
            }

            return getSubjectGroups(prefetch, stmt);
        }
        catch(SQLException e)
        {
            throwDatabaseException(connection, e);
            return null;
        }
        finally {
            close(stmt);
        }
    }

    /**
     * Lists the sub-groups of the given group: V8_GROUP_MEMBERS rows whose GROUP_ID matches supply
     * MBR_GROUP_ID values, which are joined to V8_IDENTITY and sorted by name. Members whose
     * DEACTIVATION_ID equals their own ID are left out.
     */
    public ArrayList getSubjectGroupMembers(PrefetchAdvice prefetch, Uuid identifier, DBConnection connection) throws BaseException {
        DBPreparedStatement stmt = null;

        try
        {
            String subjectGroup = null;

            switch(PrefetchAdvice.getType(prefetch))
            {
                case PrefetchAdvice.MINIMAL_TYPE:

                    subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID FROM V8_IDENTITY I, V8_GROUP_MEMBERS C "
                            + "WHERE I.ID = C.MBR_GROUP_ID "
                            + "AND C.GROUP_ID = ? "
                            + "AND I.DEACTIVATION_ID != I.ID "
                            + "ORDER BY I.NAME";
                    break;

                 case PrefetchAdvice.PARTIAL_TYPE:

                     subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, I.DESCRIPTION, I.LAST_UPDATE_DATE, "
                         + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN FROM V8_SUBJECTGROUP A, V8_IDENTITY I, V8_GROUP_MEMBERS C "
                         + "WHERE I.ID = C.MBR_GROUP_ID "
                         + "AND A.GROUP_ID = I.ID "
                         + "AND C.GROUP_ID = ? "
                         + "AND I.DEACTIVATION_ID != I.ID "
                         + "ORDER BY I.NAME";
                     break;

                case PrefetchAdvice.FULL_TYPE:

                    subjectGroup = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, I.DESCRIPTION, I.LAST_UPDATE_DATE, "
                        + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN FROM V8_SUBJECTGROUP A, V8_IDENTITY I, V8_GROUP_MEMBERS C "
                        + "WHERE I.ID = C.MBR_GROUP_ID "
                        + "AND A.GROUP_ID = I.ID "
                        + "AND C.GROUP_ID = ? "
                        + "AND I.DEACTIVATION_ID != I.ID "
                        + "ORDER BY I.NAME";
                    break;
            }

            stmt = createPreparedStatement(connection, subjectGroup);
            stmt.setUuidParameter(1, identifier);

            return getSubjectGroups(prefetch, stmt);
        }
        catch(SQLException e)
        {
            throwDatabaseException(connection, e);
            return null;
        }
        finally {
            close(stmt);
        }
    }

    /**
     * Shared reader for every group SELECT above. It reads columns by position through the counter
     * i, so the first five columns (id, name, domain, virtual folder, deactivation id) must come
     * first in every query. Partial and full queries must follow them with the six extra columns
     * in the order read below. SQL errors are raised through the statement, and the result set is
     * closed on every path.
     */
    private ArrayList getSubjectGroups(PrefetchAdvice prefetch, DBPreparedStatement stmt) throws BaseException {
        ResultSet rs = null;

        try
        {
            ArrayList subjectGroups = new ArrayList();
            int prefetchType = PrefetchAdvice.getType(prefetch);
            rs = stmt.execute();

            // Applies and clears a pending fetch size from the identifier-list lookup, so the hint
            // does not carry over to later queries on this manager.
            if (getFetchSize() != 0) {
                rs.setFetchSize(getFetchSize());
                setFetchSize(0);
            }

            while (rs.next())
            {
                int i = 1;
                Uuid identifier = Uuid.createUuid(rs.getString(i++));
                String name = rs.getString(i++);
                Uuid domainId = Uuid.createUuid(rs.getString(i++));
                Uuid vfId = Uuid.createUuid(rs.getString(i++));
                // a group is active when it has no deactivation id
                boolean isEnabled = Uuid.isNullUuid(rs.getString(i++));
                // The federated name combines the id, domain, name and virtual folder with the
                // group type and version constants.
                FederatedName fname = generateSubjectOrGroupFederatedName(identifier,
                    SubjectGroup.type, SubjectGroup.version, domainId, name, vfId);

                SubjectGroupInfoMini subjectGroup = null;

                if (prefetchType == PrefetchAdvice.MINIMAL_TYPE) {
                    subjectGroup = new SubjectGroupInfoMini(fname);
                }
                else {
                    // Partial and full differ only in the class built here; both receive the same
                    // six extra fields below.
                    if (prefetchType == PrefetchAdvice.PARTIAL_TYPE) {
                        subjectGroup = new SubjectGroupInfoPartial(fname);
                    }

                    if (prefetchType == PrefetchAdvice.FULL_TYPE) {
                        subjectGroup = new SubjectGroupInfo(fname);
                    }

                    String description = rs.getString(i++);
                    Date lastUpdateDate = getDate(stmt, rs, i++);
                    Uuid authenticationSystemId = Uuid.createUuid(rs.getString(i++));
                    String cssIdentity = rs.getString(i++);
                    Uuid providerId = Uuid.createUuid(rs.getString(i++));
                    String ntlmDomain = rs.getString(i++);

                    ((SubjectGroupInfoPartial)subjectGroup).setDescription(description);
                    ((SubjectGroupInfoPartial)subjectGroup).setLastUpdateDate(lastUpdateDate);

                    subjectGroup.setAuthenticationSystemId(authenticationSystemId);
                    subjectGroup.setCSSIdentity(cssIdentity);

                    // The provider id and its looked-up name are set only for a non-null provider,
                    // so groups without one skip the name lookup.
                    if (!Uuid.isNullUuid(providerId)) {
                        subjectGroup.setProviderId(providerId);
                        subjectGroup.setProviderName(getProviderName(providerId));
                    }

                    subjectGroup.setNTLMDomain(ntlmDomain);
                }

                // Every level records the active flag derived from the deactivation column before
                // the group is added.
                subjectGroup.setActive(isEnabled);
                subjectGroups.add(subjectGroup);
            }

            return subjectGroups;
        }
        catch (SQLException e)
        {
            throwDatabaseException(stmt, e);
            return null;
        }
        finally {
            close(rs);
        }
    }

    /**
     * Returns the ids of the groups directly above the given identity: the parent groups of a
     * group for GROUPS_GROUP_IS_MEMBER_OF, or the groups holding a subject for
     * GROUPS_SUBJECT_IS_MEMBER_OF. Any other selector throws IllegalArgumentException before a
     * statement is created. Parents whose DEACTIVATION_ID equals their own ID are left out, and
     * only one level is returned, not parents of parents.
     */
    public ArrayList getUuids(int whichParents, Uuid identifier, DBConnection connection) throws DatabaseException {
        String SQL_GET_SUBJECTGROUPS;

        switch (whichParents) {
        case GROUPS_GROUP_IS_MEMBER_OF:
            SQL_GET_SUBJECTGROUPS = "SELECT C.GROUP_ID FROM V8_GROUP_MEMBERS C, V8_IDENTITY I "
                + " WHERE C.MBR_GROUP_ID = ? AND C.GROUP_ID = I.ID AND I.DEACTIVATION_ID != I.ID";
            break;
        case GROUPS_SUBJECT_IS_MEMBER_OF:
            SQL_GET_SUBJECTGROUPS = "SELECT C.GROUP_ID FROM V8_SUBJECT_MEMBERS C, V8_IDENTITY I "
                + " WHERE C.SUBJECT_ID = ? AND C.GROUP_ID = I.ID AND I.DEACTIVATION_ID != I.ID";
            break;
        default:
            throw new IllegalArgumentException();
        }

        ArrayList uuids = new ArrayList();

        DBPreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            stmt = createPreparedStatement(connection, SQL_GET_SUBJECTGROUPS);
            stmt.setUuidParameter(1, identifier);

            rs = stmt.execute();

            while (rs.next()) {
                uuids.add(Uuid.createUuid(rs.getString(1)));
            }
        } catch (SQLException e) {
            throwDatabaseException(stmt, e);
        } finally {
            close(rs);
            close(stmt);
        }

        // The list is empty when the identity has no qualifying parents.
        return uuids;
    }


    /**
     * Builds a map from each subject id to the list of group ids it belongs to. Only subjects and
     * groups of the given authentication system count, and rows where the subject or group has a
     * DEACTIVATION_ID equal to its own id are left out. Subjects with no such membership get no
     * key.
     */
    public Hashtable getSubjectGroupMembership(Uuid authSystemId, DBConnection connection) throws DatabaseException
    {
        String SQL_GET_GROUPS = "SELECT A.SUBJECT_ID, A.GROUP_ID FROM V8_SUBJECT_MEMBERS A, "
            + "V8_SUBJECT B, V8_SUBJECTGROUP C, V8_IDENTITY I "
            + "WHERE A.SUBJECT_ID = B.SUBJECT_ID AND B.AUTH_SYSTEM_ID = ? AND B.SUBJECT_ID != B.DEACTIVATION_ID "
            + "AND A.GROUP_ID = C.GROUP_ID AND C.AUTH_SYSTEM_ID = ? "
            + "AND C.GROUP_ID = I.ID AND I.ID != I.DEACTIVATION_ID "
            + "ORDER BY A.SUBJECT_ID";

        Hashtable groups = new Hashtable();
        DBPreparedStatement stmt = null;
        ResultSet rs = null;

        try
        {
            stmt = createPreparedStatement(connection, SQL_GET_GROUPS);
            // The same system id is bound twice: once to filter subjects (B) and once to filter
            // groups (C).
            stmt.setUuidParameter(1, authSystemId);
            stmt.setUuidParameter(2, authSystemId);
            rs = stmt.execute();

            String currentSubId = null;
            ArrayList subjects = null;

            while (rs.next()) {

                String subId = rs.getString(1);
                String groupId = rs.getString(2);

                // Rows arrive sorted by SUBJECT_ID, so one subject's rows form a single run. When
                // the id changes, the finished run is stored and a new list is started. Example:
                // rows (s1,g1), (s1,g2), (s2,g3) give s1 -> [g1, g2] and s2 -> [g3]. Without the
                // ORDER BY, a subject seen in two runs would have its first list replaced by the
                // second put.
                if (!subId.equals(currentSubId)) {

                    if (currentSubId !=  null)
                        groups.put(Uuid.createUuid(currentSubId), subjects);

                    currentSubId = subId;
                    subjects = new ArrayList();
                }

                subjects.add(Uuid.createUuid(groupId));
            }

            // Stores the last run, which no later id change would flush; this is skipped when the
            // query returned no rows.
            if (currentSubId !=  null)
                groups.put(Uuid.createUuid(currentSubId), subjects);
        }
        catch (SQLException e)
        {
            throwDatabaseException(connection, e);
        }
        finally {
            close(rs);
            close(stmt);
        }

        return groups;
    }

    /**
     * Counts the groups matching the criteria through the shared getCount helper, adding a TYPE_ID
     * filter bound to the group type. The full-name attribute is rejected first, as in the
     * criteria search.
     */
    public int getSubjectGroupCount(AuthenticationSearchCriteria criteria, DBConnection connection) throws BaseException
    {
        String SQL_GET_GROUPS_COUNT = "SELECT COUNT(*) FROM V8_IDENTITY I";
        if (criteria.getSearchAttribute() == AuthenticationSearchCriteria.SUBJECT_FULL_NAME) {
            throw new InternalException("authentication", "AUTHEN_SearchAttributeInvalid", new Object[] {Integer.toString(1)});
        }
        return getCount(SQL_GET_GROUPS_COUNT, "I.TYPE_ID = ?", ResourceTypeUuidList.SUBJECT_GROUP, criteria, connection);
    }

    /**
     * Counts the sub-groups of the given group, leaving out those whose DEACTIVATION_ID equals
     * their own ID; this matches the filter of the minimal getSubjectGroupMembers query.
     */
    public int getSubjectGroupMemberCount(Uuid identifier, DBConnection connection) throws DatabaseException
    {
        String SQL_GET_GROUP_MEMBERS_COUNT = "SELECT COUNT(*) FROM V8_GROUP_MEMBERS C, V8_IDENTITY I "
            + " WHERE C.GROUP_ID = ? AND C.MBR_GROUP_ID = I.ID "
            + " AND I.DEACTIVATION_ID != I.ID";
        return getMemberCount(SQL_GET_GROUP_MEMBERS_COUNT, identifier, connection);
    }

    /**
     * Return an array of two hashtables. The first maps from the domain id to the
     * domain group id, and the second from the domain group id to the domain id.
     */
    public Hashtable[] getDomainGroups(DBConnection connection) throws BaseException
    {
        DBPreparedStatement stmt = null;

        try
        {
            String SQL_GET_DOMAINS = "SELECT DOMAIN_ID, DOMAIN_GROUP_ID FROM V8_DOMAIN";
            stmt = createPreparedStatement(connection, SQL_GET_DOMAINS);
            return getDomainGroups(stmt);
        }
        finally {
            close(stmt);
        }
    }

    /**
     * Reads every domain row into the two maps described above, so each map is the inverse of the
     * other.
     */
    private Hashtable[] getDomainGroups(DBPreparedStatement stmt) throws BaseException
    {
        ResultSet rs = null;

        try {

            rs = stmt.execute();

            Hashtable[] hashes = new Hashtable[2];
            Hashtable hash1 = new Hashtable();
            Hashtable hash2 = new Hashtable();
            hashes[0] = hash1;
            hashes[1] = hash2;

            while (rs.next()) {
                int i = 1;
                Uuid domainId = Uuid.createUuid(rs.getString(i++));
                String groupIdStr = rs.getString(i++);

                // Domains without a domain group are skipped, so they appear in neither map. If
                // two domains share a group id, the inverse map keeps the later domain.
                if (groupIdStr != null) {
                    Uuid domainGroupId = Uuid.createUuid(groupIdStr);
                    hash1.put(domainId, domainGroupId);
                    hash2.put(domainGroupId, domainId);
                }
            }

            return hashes;
        }
        catch (SQLException e)
        {
            throwDatabaseException(stmt, e);
            return null;
        }
        finally {
            close(rs);
        }
    }

    /**
     * Inserts a new group as an identity row and then a V8_SUBJECTGROUP row inside one
     * transaction, and restores the caller's auto-commit setting afterwards.
     */
    public void createGroup(SubjectGroupInfo group, DBConnection connection) throws BaseException
    {
        boolean autoCommit = true;

        try
        {
            autoCommit = connection.getAutoCommit();
            setAutoCommit(connection, false);
            // The identity row goes first; the group row then reuses the same identifier as
            // GROUP_ID.
            insertIdentity(group, SubjectGroup.type, SubjectGroup.version, connection);
            insertSubjectGroup(group, connection);
        }
        catch (Throwable e)
        {
            // The rollback comes before the name check, so the search cannot find the rows this
            // call had inserted. If another group in the same virtual folder has this name, the
            // check throws InvalidNameException in place of the original error.
            rollback(connection);
            checkIfUniqueNameConstraintViolated(group, connection);
            throwBaseException(connection, e);
            return;
        }
        finally
        {
            // Runs on success and after a rollback alike, with the auto-commit value saved before
            // the change.
            commitAndResetIfNecessary(connection, autoCommit);
        }
    }

    /**
     * Writes the V8_SUBJECTGROUP row for a group whose identity row is inserted separately. It
     * does not change auto-commit itself, so it takes part in whatever transaction the caller has
     * open.
     */
    public void insertSubjectGroup(SubjectGroupInfo group, DBConnection connection) throws DatabaseException, BaseException
    {
        final String SQL_INSERT_SUBJECTGROUP =
            "INSERT INTO V8_SUBJECTGROUP" +
            " (GROUP_ID, AUTH_SYSTEM_ID, CSS_IDENTITY, PROVIDER_ID, NTLM_DOMAIN)" +
            " VALUES (?, ?, ?, ?, ?)";

        DBPreparedStatement stmt = null;

        try
        {
            stmt = createPreparedStatement(connection, SQL_INSERT_SUBJECTGROUP);

            stmt.setUuidParameter(1, group.getIdentifier());
            stmt.setUuidParameter(2, group.getAuthenticationSystemId());
            stmt.setStringParameter(3, group.getCSSIdentity());
            stmt.setUuidParameter(4, group.getProviderId(), false);
            stmt.setStringParameter(5, group.getNTLMDomain());
            stmt.executeUpdate();
        }
        catch (SQLException e)
        {
            throwDatabaseException(connection, e);
        }
        finally {
            close(stmt);
        }
    }

    /**
     * Searches the group's virtual folder for a group with the same name at the minimal level and
     * throws InvalidNameException on any match. A DatabaseException raised by the search is
     * swallowed, so the caller goes on to throw its own original error.
     */
    private void checkIfUniqueNameConstraintViolated(SubjectGroupInfoPartial group, DBConnection connection) throws BaseException
    {
        try
        {
            ExtendedAuthenticationSearchCriteria criteria = new ExtendedAuthenticationSearchCriteria();

            criteria.setVirtualFolderId(group.getVirtualFolderId());

            criteria.setStringSearchType((byte) 0);

            criteria.setSearchString(group.getName());
            ArrayList groups = getSubjectGroups(PrefetchAdvice.MINIMAL, criteria, connection);
            if(groups != null && groups.size() > 0)
                throw new InvalidNameException("authentication", "AUTHEN_GroupNameUniquenessViolation", group.getName(), InvalidNameException.UNIQUE_NAME_VIOLATION);
        }
        catch(DatabaseException e)
        {
        }
    }

    /**
     * Updates a group's identity and V8_SUBJECTGROUP rows in one transaction. The value returned
     * by setAutoCommit is what the finally block passes to commitAndResetIfNecessary, the role
     * that connection.getAutoCommit plays in createGroup.
     */
    public void updateGroup(SubjectGroupInfoPartial group, boolean checkNameUniqueness, DBConnection connection) throws BaseException
    {
        boolean autoCommit = true;

        try
        {
            autoCommit = setAutoCommit(connection, false);
            updateIdentity(group, connection);
            updateGroupTable(group, connection);
        }
        catch (Throwable e)
        {
            rollback(connection);
            // A failed update searches for a same-named group only when the caller asks for it.
            if (checkNameUniqueness)
                checkIfUniqueNameConstraintViolated(group, connection);
            throwBaseException(connection, e);
            return;
        }
        finally
        {
            commitAndResetIfNecessary(connection, autoCommit);
        }
    }

    /**
     * Only PROVIDER_ID and NTLM_DOMAIN change on V8_SUBJECTGROUP; the authentication system and
     * CSS identity keep the values they were inserted with. Zero updated rows means no group row
     * has this identifier, which is reported as EntityNotFoundException with the id and name.
     */
    private void updateGroupTable(SubjectGroupInfoPartial group, DBConnection connection) throws BaseException
    {
        final String SQL_UPDATE_GROUP =
            "UPDATE V8_SUBJECTGROUP SET PROVIDER_ID = ?, NTLM_DOMAIN = ?" +
            " WHERE GROUP_ID = ?";

        DBPreparedStatement stmt = null;

        try
        {
            stmt = createPreparedStatement(connection, SQL_UPDATE_GROUP);

            stmt.setUuidParameter(1, group.getProviderId(), false);
            stmt.setStringParameter(2, group.getNTLMDomain());
            stmt.setUuidParameter(3, group.getIdentifier());
            int numRows = stmt.executeUpdate();

            if (numRows == 0)
                throw new EntityNotFoundException("authentication", "AUTHEN_ObjectWithNameNotFound", group.getIdentifier(), group.getName());
        }
        catch (SQLException e)
        {
            throwDatabaseException(connection, e);
        }
        finally {
            close(stmt);
        }
    }

    /**
     * Adds a membership row, into V8_GROUP_MEMBERS when the member is a sub-group and into
     * V8_SUBJECT_MEMBERS otherwise.
     */
    public void joinGroup(Uuid groupId, Uuid memberId, boolean isSubGroup, DBConnection connection) throws DatabaseException, BaseException
    {
        String SQL_INSERT_MEMBER;

        if (isSubGroup)
            SQL_INSERT_MEMBER =
                "INSERT INTO V8_GROUP_MEMBERS (GROUP_ID, MBR_GROUP_ID) VALUES (?, ?)";
        else
            SQL_INSERT_MEMBER =
                "INSERT INTO V8_SUBJECT_MEMBERS (GROUP_ID, SUBJECT_ID) VALUES (?, ?)";

        DBPreparedStatement stmt = null;

        try
        {
            stmt = createPreparedStatement(connection, SQL_INSERT_MEMBER);
            stmt.setUuidParameter(1, groupId);
            stmt.setUuidParameter(2, memberId);
            stmt.executeUpdate();
        }
        catch (SQLException e)
        {
            // When the insert fails after the statement was created, the membership is checked,
            // and if it is already present the call returns without error, so adding an existing
            // member is a no-op. A DatabaseException from that check is ignored and the original
            // error is thrown.
            if (stmt != null)
                try {
                    if (isMember(groupId, memberId, isSubGroup, connection))
                        return;
                }
                catch (DatabaseException e1) {}

            throwDatabaseException(connection, e);
        }
        finally {
            close(stmt);
        }
    }

    /**
     * Counts the rows matching both ids in the table chosen by isSubgroup and reports membership
     * only for a count of exactly 1; with no row the count stays 0.
     */
    public boolean isMember(Uuid groupId, Uuid memberId, boolean isSubgroup, DBConnection connection) throws DatabaseException
    {
        DBPreparedStatement stmt = null;
        ResultSet rs = null;

        try
        {
            String sql;

            if (isSubgroup)
                sql = "SELECT COUNT(*) FROM V8_GROUP_MEMBERS WHERE GROUP_ID = ? AND MBR_GROUP_ID = ?";
            else
                sql = "SELECT COUNT(*) FROM V8_SUBJECT_MEMBERS WHERE GROUP_ID = ? AND SUBJECT_ID = ?";

            stmt = createPreparedStatement(connection, sql);
            stmt.setUuidParameter(1, groupId);
            stmt.setUuidParameter(2, memberId);
            rs = stmt.execute();

            int cnt = 0;

            while (rs.next())
                cnt = rs.getInt(1);

            return cnt == 1;
        }
        catch (SQLException e)
        {
            throwDatabaseException(connection, e);
        }
        finally {
            close(rs);
            close(stmt);
        }

        return false;
    }

    /**
     * Removes a membership row from the table chosen by isSubGroup; the member id is bound first
     * to match the order in the WHERE clause. Deleting a membership that does not exist updates
     * zero rows without error.
     */
    public void unjoinGroup(Uuid groupId, Uuid memberId, boolean isSubGroup, DBConnection connection) throws DatabaseException, BaseException
    {
        String SQL_DELETE_MEMBER;

        if (isSubGroup)
            SQL_DELETE_MEMBER =
                "DELETE FROM V8_GROUP_MEMBERS WHERE MBR_GROUP_ID = ? AND GROUP_ID = ?";
        else
            SQL_DELETE_MEMBER =
                "DELETE FROM V8_SUBJECT_MEMBERS WHERE SUBJECT_ID = ? AND GROUP_ID = ?";

        DBPreparedStatement stmt = null;

        try
        {
            stmt = createPreparedStatement(connection, SQL_DELETE_MEMBER);
            stmt.setUuidParameter(1, memberId);
            stmt.setUuidParameter(2, groupId);
            stmt.executeUpdate();
        }
        catch (SQLException e)
        {
            // On failure the call still returns quietly if the membership is now absent;
            // otherwise, or if that check itself fails, the original error is thrown.
            if (stmt != null)
                try {
                    if (!isMember(groupId, memberId, isSubGroup, connection))
                        return;
                }
                catch (DatabaseException e1) {}

            throwDatabaseException(connection, e);
        }
        finally {
            close(stmt);
        }
    }

    /**
     * Deletes the given groups and the membership rows that refer to them in one transaction.
     */
    public void deleteSubjectGroups(Uuid[] ids, DBConnection connection) throws BaseException
    {
        boolean autoCommit = true;

        try
        {
            autoCommit = connection.getAutoCommit();
            setAutoCommit(connection, false);

            // Membership rows that name the groups, either as parent or as sub-group, are removed
            // before the V8_SUBJECTGROUP and V8_IDENTITY rows they refer to. Each text ends at the
            // column name, which deleteDataList completes with the id list.
            deleteDataList(connection, "DELETE FROM V8_SUBJECT_MEMBERS WHERE GROUP_ID ", ids);
            deleteDataList(connection, "DELETE FROM V8_GROUP_MEMBERS WHERE GROUP_ID ", ids);
            deleteDataList(connection, "DELETE FROM V8_GROUP_MEMBERS WHERE MBR_GROUP_ID ", ids);
            deleteDataList(connection, "DELETE FROM V8_SUBJECTGROUP WHERE GROUP_ID ", ids);
            deleteDataList(connection, "DELETE FROM V8_IDENTITY WHERE ID ", ids);
        }
        catch(Throwable e)
        {
            // Any failure undoes every delete in this batch and is then passed to
            // throwBaseException.
            rollback(connection);
            throwBaseException(connection, e);
            return;
        }
        finally
        {
            commitAndResetIfNecessary(connection, autoCommit);
        }
    }
}

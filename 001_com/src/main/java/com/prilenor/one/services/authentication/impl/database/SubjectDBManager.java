/*
 * Reads and writes authentication subjects across the V8_IDENTITY, V8_SUBJECT, V8_SUBJECT_MEMBERS
 * and V8_PASSWORD tables, on a DBConnection supplied by the caller. Each public lookup picks a SQL
 * text that matches the requested PrefetchAdvice size, binds its parameters, and passes the
 * statement to one private row reader. That reader builds SubjectInfoMini, SubjectInfoPartial or
 * SubjectInfo objects. Write paths that touch more than one table turn autocommit off, do their
 * steps, roll back on failure, and hand the saved autocommit value to commitAndResetIfNecessary in
 * a finally block. Statements and result sets are closed in finally blocks.
 */
package com.prilenor.one.services.authentication.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.impl.ExtendedAuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoPartial;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Holds no state of its own; every method works only on the connection passed in and on helpers
 * inherited from BaseDatabaseManager.
 */
public class SubjectDBManager extends BaseDatabaseManager {

    public SubjectDBManager(AuthenticationDBManager dbManager) {
        super(dbManager);
    }

    // ****************************************************************************************** //
    // Methods for retrieving subjects
    // ****************************************************************************************** //
    public SubjectInfoMini getSubject(PrefetchAdvice resultPrefetch, String identifier, Uuid authenticationSystemId,
                                      boolean byName, boolean activeOnly, DBConnection connection) throws BaseException {
        // Kept outside the try so the finally block can close it even when preparing the statement
        // fails.
        DBPreparedStatement pstmt = null;

        try {
            String sql = null;
            int dataSize = PrefetchAdvice.getType(resultPrefetch);
            // By name, the match is on the identity NAME within one authentication system, which
            // binds two parameters; otherwise the match is on the V8_SUBJECT CSS_IDENTITY column
            // and binds one.
            if (byName) {
                switch (dataSize) {
                case PrefetchAdvice.MINIMAL_TYPE:
                    sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID "
                          + "FROM V8_IDENTITY I, V8_SUBJECT A "
                          + "WHERE A.SUBJECT_ID = I.ID AND I.NAME = ? AND A.AUTH_SYSTEM_ID = ?";
                    break;

                case PrefetchAdvice.PARTIAL_TYPE:
                    sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, "
                          + "A.FULL_NAME, I.DESCRIPTION, I.CREATION_DATE, I.LAST_UPDATE_DATE, "
                          + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN "
                          + "FROM V8_SUBJECT A, V8_IDENTITY I "
                          + "WHERE A.SUBJECT_ID = I.ID AND I.NAME = ? AND A.AUTH_SYSTEM_ID = ?";
                    break;

                // PARTIAL and FULL select the same thirteen columns; only the row reader tells
                // them apart, by which info class it builds.
                case PrefetchAdvice.FULL_TYPE:
                    sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, "
                          + "A.FULL_NAME, I.DESCRIPTION, I.CREATION_DATE, I.LAST_UPDATE_DATE, "
                          + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN "
                          + "FROM V8_SUBJECT A, V8_IDENTITY I "
                          + "WHERE A.SUBJECT_ID = I.ID AND I.NAME = ? AND A.AUTH_SYSTEM_ID = ?";
                    break;
                }
            } else {
                switch (dataSize) {
                case PrefetchAdvice.MINIMAL_TYPE:
                    sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID "
                          + "FROM V8_IDENTITY I, V8_SUBJECT A WHERE A.SUBJECT_ID = I.ID AND A.CSS_IDENTITY = ?";
                    break;

                case PrefetchAdvice.PARTIAL_TYPE:
                    sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, "
                          + "A.FULL_NAME, I.DESCRIPTION, I.CREATION_DATE, I.LAST_UPDATE_DATE, "
                          + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN "
                          + "FROM V8_SUBJECT A, V8_IDENTITY I WHERE A.SUBJECT_ID = I.ID AND A.CSS_IDENTITY = ?";
                    break;

                case PrefetchAdvice.FULL_TYPE:
                    sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, "
                          + "A.FULL_NAME, I.DESCRIPTION, I.CREATION_DATE, I.LAST_UPDATE_DATE, "
                          + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN "
                          + "FROM V8_SUBJECT A, V8_IDENTITY I WHERE A.SUBJECT_ID = I.ID AND A.CSS_IDENTITY = ?";
                    break;
                }
            }

            // Deactivating sets a subject's DEACTIVATION_ID to its own ID, so this condition drops
            // deactivated subjects. A row with ID X and DEACTIVATION_ID X is excluded; a row whose
            // DEACTIVATION_ID is the null uuid is kept.
            if (activeOnly) {
                StringBuffer customSQL = new StringBuffer(sql);
                customSQL.append(" AND ").append("I.DEACTIVATION_ID != I.ID");
                sql = customSQL.toString();
            }

            pstmt = createPreparedStatement(connection, sql);
            pstmt.setStringParameter(1, identifier);
            // The CSS identity queries have only one placeholder, so binding a second parameter
            // there would fail.
            if (byName) {
                pstmt.setUuidParameter(2, authenticationSystemId);
            }
            // If several rows match, only the first one read is returned; if none match, the
            // result is null.
            return getSubject(resultPrefetch, pstmt);
        } catch (SQLException e) {
            throwDatabaseException(connection, e);
            return null;
        } finally {
            close(pstmt);
        }
    }

    /**
     * Looks up one subject by its identity ID, returning null when no row matches.
     */
    public SubjectInfoMini getSubject(PrefetchAdvice requestedDataSize, Uuid subjectId,
                                      DBConnection connection) throws BaseException {
        DBPreparedStatement pstmt = null;

        try {
            String sql = null;
            int dataSize = PrefetchAdvice.getType(requestedDataSize);
            switch (dataSize) {
            // The minimal query reads only V8_IDENTITY, so it has to restrict TYPE_ID to the
            // subject type to avoid returning other identity kinds. The larger queries get the
            // same restriction from the join to V8_SUBJECT.
            case PrefetchAdvice.MINIMAL_TYPE:
                sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID "
                      + "FROM V8_IDENTITY I WHERE I.ID = ? AND I.TYPE_ID = ?";
                break;

            case PrefetchAdvice.PARTIAL_TYPE:
                sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, "
                      + "A.FULL_NAME, I.DESCRIPTION, I.CREATION_DATE, I.LAST_UPDATE_DATE, "
                      + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN "
                      + "FROM V8_SUBJECT A, V8_IDENTITY I WHERE I.ID = ? AND A.SUBJECT_ID = I.ID";
                break;

            case PrefetchAdvice.FULL_TYPE:
                sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, "
                      + "A.FULL_NAME, I.DESCRIPTION, I.CREATION_DATE, I.LAST_UPDATE_DATE, "
                      + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN "
                      + "FROM V8_SUBJECT A, V8_IDENTITY I WHERE I.ID = ? AND A.SUBJECT_ID = I.ID";
                break;
            }
            pstmt = createPreparedStatement(connection, sql);
            pstmt.setUuidParameter(1, subjectId);
            // The TYPE_ID placeholder exists only in the minimal query, so the second parameter is
            // bound only for that size.
            if (dataSize == PrefetchAdvice.MINIMAL_TYPE) {
                pstmt.setUuidParameter(2, ResourceTypeUuidList.SUBJECT);
            }

            return getSubject(requestedDataSize, pstmt);
        } catch (SQLException e) {
            throwDatabaseException(connection, e);
            return null;
        } finally {
            close(pstmt);
        }
    }

    /**
     * Returns subjects that match the search criteria, ordered by full name. A FULL request is
     * downgraded, so callers receive either SubjectInfoMini or SubjectInfoPartial objects, never
     * SubjectInfo.
     */
    public ArrayList getSubjects(PrefetchAdvice requestedDataSize, AuthenticationSearchCriteria searchCriteria,
                                 DBConnection connection) throws BaseException {
        DBPreparedStatement pstmt = null;

        try {
            // A full-name search always yields partial objects, so each result carries its full
            // name.
            if (searchCriteria.getSearchAttribute() == AuthenticationSearchCriteria.SUBJECT_FULL_NAME) {
                requestedDataSize = PrefetchAdvice.PARTIAL;
            }
            String sql = null;
            if (PrefetchAdvice.getType(requestedDataSize) == PrefetchAdvice.MINIMAL_TYPE) {
                sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID "
                      + "FROM V8_IDENTITY I, V8_SUBJECT A";
            } else {
                // FULL is replaced by PARTIAL because the reader would otherwise build SubjectInfo
                // objects from the same partial column set.
                requestedDataSize = PrefetchAdvice.PARTIAL;
                sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, "
                      + "A.FULL_NAME, I.DESCRIPTION, I.CREATION_DATE, I.LAST_UPDATE_DATE, "
                      + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN "
                      + "FROM V8_SUBJECT A, V8_IDENTITY I";
            }

            // Text from getSearchConditions is put directly after the FROM list and is followed by
            // " AND ", so it has to open the WHERE clause itself. With no conditions the SQL ends
            // as "... FROM V8_SUBJECT A, V8_IDENTITY I WHERE A.SUBJECT_ID = I.ID ORDER BY
            // A.FULL_NAME".
            StringBuffer customSQL = new StringBuffer(sql);
            String searchConditions = getSearchConditions(searchCriteria);
            if (searchConditions != null) {
                customSQL.append(searchConditions);
                customSQL.append(" AND ");
            } else {
                customSQL.append(" WHERE ");
            }
            customSQL.append("A.SUBJECT_ID = I.ID");
            customSQL.append(" ORDER BY A.FULL_NAME");

            pstmt = createPreparedStatement(connection, customSQL.toString());
            // Parameters are bound after the statement is built; their positions must follow the
            // placeholder order in the condition text.
            setSearchParameters(pstmt, searchCriteria);

            return getSubjects(requestedDataSize, pstmt);
        } finally {
            close(pstmt);
        }
    }

    /**
     * Lists the active subjects that are direct members of a group, ordered by identity name. A
     * non-minimal request is served as PARTIAL.
     */
    public ArrayList getSubjectMembers(PrefetchAdvice requestedDataSize, Uuid groupId, DBConnection connection) throws BaseException {
        DBPreparedStatement pstmt = null;

        try {
            int dataSize = PrefetchAdvice.getType(requestedDataSize);
            String sql = null;
            if (dataSize == PrefetchAdvice.MINIMAL_TYPE) {
                // The minimal variant leaves out V8_SUBJECT and reads only identity and membership
                // rows.
                sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID "
                      + "FROM V8_IDENTITY I, V8_SUBJECT_MEMBERS C "
                      + "WHERE I.ID = C.SUBJECT_ID AND C.GROUP_ID = ? AND I.DEACTIVATION_ID != I.ID ORDER BY I.NAME";
            } else {
                sql = "SELECT I.ID, I.NAME, I.DOMAIN_ID, I.VIRTUAL_FOLDER_ID, I.DEACTIVATION_ID, "
                      + "A.FULL_NAME, I.DESCRIPTION, I.CREATION_DATE, I.LAST_UPDATE_DATE, "
                      + "A.AUTH_SYSTEM_ID, A.CSS_IDENTITY, A.PROVIDER_ID, A.NTLM_DOMAIN "
                      + "FROM V8_SUBJECT A, V8_IDENTITY I, V8_SUBJECT_MEMBERS C "
                      + "WHERE I.ID = C.SUBJECT_ID AND C.GROUP_ID = ? AND I.DEACTIVATION_ID != I.ID "
                      + "AND A.SUBJECT_ID = I.ID ORDER BY I.NAME";
                requestedDataSize = PrefetchAdvice.PARTIAL;
            }

            pstmt = createPreparedStatement(connection, sql);
            pstmt.setUuidParameter(1, groupId);
            return getSubjects(requestedDataSize, pstmt);
        } catch (SQLException e) {
            throwDatabaseException(connection, e);
            return null;
        } finally {
            close(pstmt);
        }
    }

    /**
     * Returns the first row read, or null for an empty result; any further rows are ignored.
     */
    private SubjectInfoMini getSubject(PrefetchAdvice requestedDataSize, DBPreparedStatement pstmt) throws BaseException {
        ArrayList result = getSubjects(requestedDataSize, pstmt);
        if (result.isEmpty()) {
            return null;
        }
        return (SubjectInfoMini)result.get(0);
    }

    /**
     * Turns each result row into an info object by reading columns in position order, so every
     * query passed here must list its columns in exactly this sequence. Minimal rows use columns 1
     * to 5; partial and full rows use 1 to 13.
     */
    private ArrayList getSubjects(PrefetchAdvice requestedDataSize, DBPreparedStatement pstmt) throws BaseException {
        ResultSet rs = null;

        try {
            ArrayList result = new ArrayList();
            int dataSize = PrefetchAdvice.getType(requestedDataSize);

            rs = pstmt.execute();
            while (rs.next()) {

                // Column counter that each read moves forward by one; if the reads are reordered,
                // values land in the wrong fields.
                int i = 1;
                Uuid identifier = Uuid.createUuid(rs.getString(i++));
                String name = rs.getString(i++);
                Uuid domainId = Uuid.createUuid(rs.getString(i++));
                Uuid virtualFolderId = Uuid.createUuid(rs.getString(i++));
                // a subject is active while its deactivation id is the null uuid
                boolean active = Uuid.isNullUuid(rs.getString(i++));

                // The federated name is built from the same five leading columns for every
                // prefetch size.
                FederatedName federatedName = generateSubjectOrGroupFederatedName(identifier, Subject.type,
                                               Subject.version, domainId, name, virtualFolderId);

                SubjectInfoMini subjectInfo;
                if (dataSize == PrefetchAdvice.MINIMAL_TYPE) {
                    subjectInfo = new SubjectInfoMini(federatedName);
                } else {
                    // Full, Partial
                    String fullName = rs.getString(i++);
                    String description = rs.getString(i++);
                    Date creationDate = getDate(pstmt, rs, i++);
                    Date lastUpdateDate = getDate(pstmt, rs, i++);
                    Uuid authenticationSystemId = Uuid.createUuid(rs.getString(i++));
                    String cssIdentity = rs.getString(i++);
                    Uuid providerId = Uuid.createUuid(rs.getString(i++));
                    String ntlmDomain = rs.getString(i++);
                    if (dataSize == PrefetchAdvice.PARTIAL_TYPE) {
                        // Partial
                        subjectInfo = new SubjectInfoPartial(federatedName);
                    } else {
                        subjectInfo = new SubjectInfo(federatedName);
                    }
                    // Both branches can be cast to SubjectInfoPartial because the FULL branch
                    // builds a SubjectInfo, which is used here as a SubjectInfoPartial.
                    subjectInfo.setDescription(description);
                    ((SubjectInfoPartial)subjectInfo).setFullName(fullName);
                    ((SubjectInfoPartial)subjectInfo).setCreationDate(creationDate);
                    ((SubjectInfoPartial)subjectInfo).setLastUpdateDate(lastUpdateDate);
                    subjectInfo.setAuthenticationSystemId(authenticationSystemId);
                    subjectInfo.setCSSIdentity(cssIdentity);
                    // A null-uuid provider leaves the provider id and name unset. Otherwise the
                    // name is fetched with one extra lookup for each such row.
                    if (!Uuid.isNullUuid(providerId)) {
                        subjectInfo.setProviderId(providerId);
                        //get name of provider
                        subjectInfo.setProviderName(getProviderName(providerId));
                    }
                    subjectInfo.setNTLMDomain(ntlmDomain);
                }
                // Set for every size, since the deactivation column is read even for minimal rows.
                subjectInfo.setActive(active);
                result.add(subjectInfo);
            }
            return result;
        } catch (SQLException e) {
            // Errors are reported against the statement here, not against a connection, because
            // this method receives no connection.
            throwDatabaseException(pstmt, e);
            return null;
        } finally {
            close(rs);
        }
    }

    /**
     * A full-name search counts rows of the identity table joined to the subject table, with no
     * extra parameter. Every other search filters identities by the subject TYPE_ID, passed as the
     * one bound parameter. getCount combines this base SQL and condition with the criteria.
     */
    public int getSubjectCount(AuthenticationSearchCriteria searchCriteria, DBConnection connection) throws BaseException {
        String sql = "SELECT COUNT(*) FROM V8_IDENTITY I";
        String condition = "I.TYPE_ID = ?";
        Uuid parameter = ResourceTypeUuidList.SUBJECT;
        if (searchCriteria.getSearchAttribute() == AuthenticationSearchCriteria.SUBJECT_FULL_NAME) {
            sql = "SELECT COUNT(*) FROM V8_IDENTITY I, V8_SUBJECT A";
            condition = "A.SUBJECT_ID = I.ID";
            parameter = null;
        }
        return getCount(sql, condition, parameter, searchCriteria, connection);
    }

    /**
     * Counts only active members, using the same rule as getSubjectMembers, so the count matches
     * the length of that list.
     */
    public int getSubjectMemberCount(Uuid identifier, DBConnection connection) throws DatabaseException {
        return getMemberCount("SELECT COUNT(*) FROM V8_SUBJECT_MEMBERS C, V8_IDENTITY I  WHERE C.GROUP_ID = ? "
                              + "AND C.SUBJECT_ID = I.ID " + " AND I.DEACTIVATION_ID != I.ID", identifier, connection);
    }

    // ****************************************************************************************** //
    // Methods for credentials
    // ****************************************************************************************** //
    public String getCredential(Uuid subjectId, DBConnection connection) throws DatabaseException {
        DBPreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            pstmt = createPreparedStatement(connection, "SELECT PASSWORD FROM V8_PASSWORD WHERE SUBJECT_ID = ?");
            pstmt.setUuidParameter(1, subjectId);
            rs = pstmt.execute();
            if (!rs.next()) {
                return null;
            }
            return rs.getString(1);
        } catch (SQLException e) {
            throwDatabaseException(connection, e);
            return null;
        } finally {
            close(rs);
            close(pstmt);
        }
    }

    /**
     * Inserts a new V8_PASSWORD row; it does not check for an existing row, so use setCredential
     * to change a stored value.
     */
    public void addCredential(Uuid subjectId, String credential, DBConnection connection) throws DatabaseException {
        DBPreparedStatement pstmt = null;
        try {
            pstmt = createPreparedStatement(connection, "INSERT INTO V8_PASSWORD (SUBJECT_ID, PASSWORD) values (?,?)");
            pstmt.setUuidParameter(1, subjectId);
            pstmt.setStringParameter(2, credential);
            pstmt.executeUpdate();
        } catch (SQLException e) {
            throwDatabaseException(connection, e);
        } finally {
            close(pstmt);
        }
    }

    /**
     * Updates the stored password and fails if the subject has no row yet.
     */
    public void setCredential(Uuid subjectId, String credential, DBConnection connection) throws BaseException {
        DBPreparedStatement pstmt = null;
        try {
            pstmt = createPreparedStatement(connection, "UPDATE V8_PASSWORD SET PASSWORD = ? WHERE SUBJECT_ID = ?");
            pstmt.setStringParameter(1, credential);
            pstmt.setUuidParameter(2, subjectId);
            // Zero updated rows means no credential row exists. The connection is rolled back
            // before EntityNotFoundException is thrown, and that exception is not an SQLException,
            // so it passes the catch block.
            if (pstmt.executeUpdate() == 0) {
                connection.rollback();
                throw new EntityNotFoundException("authentication", "AUTHEN_ObjectNotFound", subjectId);
            }
        } catch (SQLException e) {
            throwDatabaseException(connection, e);
        } finally {
            close(pstmt);
        }
    }

    // ****************************************************************************************** //
    // Methods for creating, deleting, and updating subjects
    // ****************************************************************************************** //
    public void createSubject(SubjectInfo subjectInfo, DBConnection connection) throws DatabaseException, BaseException {
        boolean autoCommitOriginalValue = true;
        try {
            autoCommitOriginalValue = setAutoCommit(connection, false);
            insertIdentity(subjectInfo, Subject.type, Subject.version, connection);
            insertSubject(subjectInfo, connection);
        } catch (DatabaseException e) {
            rollback(connection);
            checkIfUniqueNameConstraintViolated(subjectInfo, connection);
            throw e;
        } finally {
            commitAndResetIfNecessary(connection, autoCommitOriginalValue);
        }
    }

    /**
     * Inserts only the V8_SUBJECT row; createSubject also inserts the matching V8_IDENTITY row
     * first within the same transaction.
     */
    public void insertSubject(SubjectInfo subjectInfo, DBConnection connection) throws DatabaseException, BaseException {
        DBPreparedStatement pstmt = null;

        try {
            pstmt = createPreparedStatement(connection,
                                            "INSERT INTO V8_SUBJECT (SUBJECT_ID, NAME, FULL_NAME,"
                                            + " AUTH_SYSTEM_ID, DEACTIVATION_ID, CSS_IDENTITY, PROVIDER_ID, NTLM_DOMAIN) "
                                            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
            pstmt.setUuidParameter(1, subjectInfo.getIdentifier());
            pstmt.setStringParameter(2, subjectInfo.getName());
            pstmt.setStringParameter(3, subjectInfo.getFullName());
            pstmt.setUuidParameter(4, subjectInfo.getAuthenticationSystemId());
            // A new subject always starts active, because its deactivation id is the null uuid.
            pstmt.setUuidParameter(5, Uuid.NULL_UUID);
            pstmt.setStringParameter(6, subjectInfo.getCSSIdentity());
            pstmt.setUuidParameter(7, subjectInfo.getProviderId(), false);
            pstmt.setStringParameter(8, subjectInfo.getNTLMDomain());
            pstmt.executeUpdate();
        } catch (SQLException e) {
            throwDatabaseException(connection, e);
        } finally {
            close(pstmt);
        }
    }

    /**
     * Updates the identity row and then the subject row in one transaction. Any Throwable triggers
     * a rollback and is passed to throwBaseException.
     */
    public void updateSubject(SubjectInfoPartial subjectInfo, DBConnection connection) throws BaseException {
        boolean autoCommitOriginalValue = true;
        try {
            autoCommitOriginalValue = setAutoCommit(connection, false);
            updateIdentity(subjectInfo, connection);
            updateSubjectTable(subjectInfo, connection);
        } catch (Throwable e) {
            rollback(connection);
            throwBaseException(connection, e);
        } finally {
            commitAndResetIfNecessary(connection, autoCommitOriginalValue);
        }
    }

    /**
     * Only NAME, FULL_NAME, PROVIDER_ID and NTLM_DOMAIN change here; AUTH_SYSTEM_ID and
     * CSS_IDENTITY keep the values set when the subject was created.
     */
    private void updateSubjectTable(SubjectInfoPartial subjectInfo, DBConnection connection) throws BaseException {
        DBPreparedStatement pstmt = null;
        try {
            pstmt = createPreparedStatement(connection,
                                            "UPDATE V8_SUBJECT SET NAME = ?, FULL_NAME = ?, "
                                            + "PROVIDER_ID = ?, NTLM_DOMAIN = ? WHERE SUBJECT_ID = ?");
            pstmt.setStringParameter(1, subjectInfo.getName());
            pstmt.setStringParameter(2, subjectInfo.getFullName());
            pstmt.setUuidParameter(3, subjectInfo.getProviderId(), false);
            pstmt.setStringParameter(4, subjectInfo.getNTLMDomain());
            pstmt.setUuidParameter(5, subjectInfo.getIdentifier());
            // Zero updated rows means no V8_SUBJECT row has this ID; the caller then rolls back
            // the identity update already made.
            if (pstmt.executeUpdate() == 0) {
                throw new EntityNotFoundException("authentication", "AUTHEN_ObjectWithNameNotFound",
                                                   subjectInfo.getIdentifier(), subjectInfo.getName());
            }
        } catch (SQLException e) {
            throwDatabaseException(connection, e);
        } finally {
            close(pstmt);
        }
    }

    /**
     * Runs only after a failed insert, to turn a name clash into an InvalidNameException. It
     * searches the subject's virtual folder for the subject's name with a minimal fetch.
     */
    private void checkIfUniqueNameConstraintViolated(SubjectInfo subjectInfo, DBConnection connection) throws BaseException {
        try {
            ExtendedAuthenticationSearchCriteria searchCriteria = new ExtendedAuthenticationSearchCriteria();
            searchCriteria.setVirtualFolderId(subjectInfo.getVirtualFolderId());
            searchCriteria.setStringSearchType((byte) 0);
            searchCriteria.setSearchString(subjectInfo.getName());

            ArrayList subjects = getSubjects(PrefetchAdvice.MINIMAL, searchCriteria, connection);
            if (subjects != null && subjects.size() > 0) {
                throw new InvalidNameException("authentication", "AUTHEN_SubjectNameUniquenessViolation",
                                                subjectInfo.getName(), InvalidNameException.UNIQUE_NAME_VIOLATION);
            }
        } catch (DatabaseException e) {
            // ignore
        }
    }

    /**
     * Changes activation in both the identity table, through the base class, and the subject table
     * inside one transaction, so the two deactivation columns change together.
     */
    public void changeActivation(Uuid subjectId, boolean active, DBConnection connection) throws DatabaseException, BaseException {
        boolean autoCommitOriginalValue = true;
        try {
            autoCommitOriginalValue = setAutoCommit(connection, false);
            super.changeActivation(subjectId, active, connection);
            changeSubjectActivation(subjectId, active, connection);
        } catch (Throwable e) {
            rollback(connection);
            throwBaseException(connection, e);
        } finally {
            commitAndResetIfNecessary(connection, autoCommitOriginalValue);
        }
    }

    private void changeSubjectActivation(Uuid subjectId, boolean active, DBConnection connection) throws DatabaseException, BaseException {
        DBPreparedStatement pstmt = null;
        try {
            pstmt = createPreparedStatement(connection, "UPDATE V8_SUBJECT SET DEACTIVATION_ID = ? WHERE SUBJECT_ID = ?");
            // Active subjects store the null uuid; deactivated ones store their own ID. The row
            // reader and the DEACTIVATION_ID != ID filters depend on this encoding.
            pstmt.setUuidParameter(1, active ? Uuid.NULL_UUID : subjectId);
            pstmt.setUuidParameter(2, subjectId);
            // Zero updated rows means no subject row exists; the exception causes changeActivation
            // to roll back the identity change as well.
            if (pstmt.executeUpdate() == 0) {
                throw new EntityNotFoundException("authentication", "AUTHEN_ObjectNotFound", subjectId);
            }
        } catch (SQLException e) {
            throwDatabaseException(connection, e);
        } finally {
            close(pstmt);
        }
    }

    /**
     * Removes every listed subject and its related rows in one transaction; a failure at any step
     * rolls back the whole batch.
     */
    public void deleteSubjects(Uuid[] subjectIds, boolean removeCredentials, DBConnection connection) throws BaseException {
        boolean autoCommitOriginalValue = true;
        try {
            autoCommitOriginalValue = setAutoCommit(connection, false);
            // Property values, optional passwords, memberships and subject rows are all deleted
            // before the V8_IDENTITY rows. Each SQL prefix stops at the column name, and
            // deleteDataList completes the condition from the id array.
            getPropertyDBManager().deletePropertyValues(connection, subjectIds);
            // When removeCredentials is false, V8_PASSWORD rows for these subjects are kept.
            if (removeCredentials) {
                deleteDataList(connection, "DELETE FROM V8_PASSWORD WHERE SUBJECT_ID ", subjectIds);
            }
            deleteDataList(connection, "DELETE FROM V8_SUBJECT_MEMBERS WHERE SUBJECT_ID ", subjectIds);
            deleteDataList(connection, "DELETE FROM V8_SUBJECT WHERE SUBJECT_ID ", subjectIds);
            deleteDataList(connection, "DELETE FROM V8_IDENTITY WHERE ID ", subjectIds);
        } catch (Throwable e) {
            rollback(connection);
            throwBaseException(connection, e);
        } finally {
            commitAndResetIfNecessary(connection, autoCommitOriginalValue);
        }
    }

}

/*
 * Stores authentication systems in V8_AUTHSYSTEM, joined by ID to their V8_IDENTITY rows, and
 * coordinates external-system synchronization through columns of the same table. Reads build
 * AuthenticationSystemInfo objects, mapping 0/1 short columns to booleans and the AUTHSCHEME text
 * to an integer code; writes map them back the other way. Create, update and delete each run as
 * one transaction on the caller's connection: auto-commit is switched off, any Throwable triggers
 * a rollback, and the saved auto-commit flag goes to commitAndResetIfNecessary at the end.
 * Synchronization uses an optimistic lock: a service claims a system by changing its start time
 * only if it still matches the value read beforehand, and releases it by stamping an end time.
 */
package com.prilenor.one.services.authentication.impl.database;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.info.AuthenticationSystemInfo;
import com.prilenor.one.services.authentication.info.ExternalSystemSynchronizationInfo;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

public class AuthenticationSystemDBManager extends BaseDatabaseManager
{
	public  AuthenticationSystemDBManager(AuthenticationDBManager baseDatabaseManager) {
		super(baseDatabaseManager);
	}
	
    /**
     * Lists every system that has both an identity row and an authentication-system row. The
     * column order of this SELECT is the order in which the private overload reads them, so the
     * two must change together. The statement is closed in the finally block even when reading
     * fails.
     */
    public  ArrayList   getAuthenticationSystems(DBConnection connection)
            throws BaseException
    {
            DBPreparedStatement preparedStatement = null;
            try
            {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("SELECT I.ID, I.NAME, I.DESCRIPTION, I.DOMAIN_ID, ");
                stringBuilder.append("B.IS_SYSTEM, B.IS_EXTERNAL, B.IS_DEFAULT, B.ALL_USRS_SUBJCTS, B.USE_EXT_GROUPS, B.AUTHSCHEME ");
                stringBuilder.append("FROM V8_IDENTITY I, V8_AUTHSYSTEM B ");
                stringBuilder.append("WHERE I.ID = B.AUTH_SYSTEM_ID");

                preparedStatement = createPreparedStatement(connection, stringBuilder.toString());
                
                return getAuthenticationSystems(preparedStatement);
            }
            finally
            {
                close(preparedStatement);
            }
    }

    private static final String NAME_PASSWORD = "NAME_PASSWORD";
    private static final String TOKEN = "TOKEN";
    private static final String NONE = "NONE";
    private static final String OTHER = "OTHER";

    /**
     * Reads each row by advancing columnIndex from 1 in SELECT order, and a flag column counts as
     * true only when it holds exactly 1. It also makes sure the returned list has a default: once
     * a row marked IS_DEFAULT is seen, tracking stops; until then each IS_SYSTEM row is
     * remembered. If no row at all is default, the last remembered system row is flagged default
     * in the returned objects only, not in the database.
     */
    private ArrayList   getAuthenticationSystems(DBPreparedStatement preparedStatement)
            throws BaseException
    {
            ResultSet   resultSet = null;
            try
            {
                resultSet = preparedStatement.execute();
                
                boolean     defaultSystemExists = false;
                AuthenticationSystemInfo    defaultAuthSystemInfo = null;
                ArrayList   authenticationSystems = new ArrayList();
                while (resultSet.next())
                {
                    int columnIndex = 1;
                    
                    Uuid        id = Uuid.createUuid(resultSet.getString(columnIndex++));
                    String   name = resultSet.getString(columnIndex++);
                    String   description = resultSet.getString(columnIndex++);
                    Uuid        domainId = Uuid.createUuid(resultSet.getString(columnIndex++));
                    boolean     system = resultSet.getShort(columnIndex++) == 1;
                    boolean     external = resultSet.getShort(columnIndex++) == 1;
                    boolean     isDefault = resultSet.getShort(columnIndex++) == 1;
                    boolean     allExternalUsersSubjects = resultSet.getShort(columnIndex++) == 1;
                    boolean     useExternalGroups = resultSet.getShort(columnIndex++) == 1;
                    String      authenticationScheme = resultSet.getString(columnIndex++);
                    
                    FederatedName federatedName = generateFederatedName(id, AuthenticationSystem.type, 
                            AuthenticationSystem.version, domainId, name, null);
                    
                    AuthenticationSystemInfo authenticationSystemInfo = new AuthenticationSystemInfo(federatedName);
                    authenticationSystemInfo.setDescription(description);
                    authenticationSystemInfo.setSystem(system);
                    authenticationSystemInfo.setExternal(external);
                    authenticationSystemInfo.setDefault(isDefault);
                    authenticationSystemInfo.setAreExternalUsersAutomaticallySubjects(allExternalUsersSubjects);
                    authenticationSystemInfo.setUsingExternalGroups(useExternalGroups);
                    authenticationSystemInfo.setAuthenticationScheme(convertAuthenticationScheme(authenticationScheme));
                    
                    authenticationSystems.add(authenticationSystemInfo);
                    
                    // Example: rows A (system, not default), B (not system, default) and C
                    // (system) set defaultSystemExists at B, so nothing is changed afterwards.
                    // With only A and C and no default, A is remembered, then replaced by C, and C
                    // ends up flagged default.
                    if (!defaultSystemExists)
                    {
                        defaultSystemExists = isDefault;
                        
                        if (system)	//the system authentication system becomes the default when none is marked
                        {
                            defaultAuthSystemInfo = authenticationSystemInfo;
                        }
                    }
                }
                
                if (!defaultSystemExists)
                {
                    defaultAuthSystemInfo.setDefault(true);
                }
                return authenticationSystems;
            }
            catch (SQLException e)
            {
                throwDatabaseException(preparedStatement, e);
                
                return null;
            }
            finally
            {
                // Only the result set is closed here; the statement belongs to the public caller,
                // which closes it.
                close(resultSet);
            }
    }

    /**
     * Maps the stored AUTHSCHEME text to its integer code, ignoring case: NAME_PASSWORD 1, TOKEN
     * 2, NONE 3, OTHER 4, so "token" gives 2. Any other text raises InternalException, which is
     * not caught by the SQLException handler, so the whole listing fails.
     */
    private int convertAuthenticationScheme(String authenticationScheme)
            throws InternalException
    {
        if (authenticationScheme.equalsIgnoreCase(NAME_PASSWORD))
        {
            return 1;
        }
        if (authenticationScheme.equalsIgnoreCase(TOKEN))
        {
            return 2;
        }
        if (authenticationScheme.equalsIgnoreCase(NONE))
        {
            return 3;
        }
        if (authenticationScheme.equalsIgnoreCase(OTHER))
        {
            return 4;
        }
        else
        {
            throw new InternalException("authentication", "AUTHEN_AuthenticationSchemeInvalid");
        }
    }

    /**
     * The inverse, used when writing: the code becomes the upper-case constant, so a scheme read
     * from "token" is stored as "TOKEN" on the next write. Codes outside 1 to 4 raise
     * InternalException before the statement is executed.
     */
    private String convertAuthenticationScheme(int authenticationScheme)
            throws InternalException
    {
        switch (authenticationScheme)
        {
            case 1:
            {
                return NAME_PASSWORD;
            }
            case 2:
            {
                return TOKEN;
            }
            case 3:
            {
                return NONE;
            }
            case 4:
            {
                return OTHER;
            }
            default:
            {
                throw new InternalException("authentication", "AUTHEN_AuthenticationSchemeInvalid");
            }
        }
    }

    /**
     * Returns the synchronization state of one system: the ID of the service that last claimed it
     * and the start and end times of that claim. Returns null when no row has this ID.
     */
    public  ExternalSystemSynchronizationInfo   getExternalSystemSynchronizationInfo(Uuid authenticationSystemId,
            DBConnection connection)
            throws DatabaseException
    {
            DBPreparedStatement preparedStatement = null;
            try
            {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("SELECT SYNCH_SERVICE_ID, SYNCH_START_TIME, SYNCH_END_TIME ");
                stringBuilder.append("FROM V8_AUTHSYSTEM ");
                stringBuilder.append("WHERE AUTH_SYSTEM_ID = ?");

                preparedStatement = createPreparedStatement(connection, stringBuilder.toString());
                preparedStatement.setUuidParameter(1, authenticationSystemId);
                
                return getExternalSystemSynchronizationInfo(preparedStatement);
            }
            catch (SQLException e)
            {
                throwDatabaseException(connection, e);
                
                return null;
            }
            finally
            {
                close(preparedStatement);
            }
    }

    /**
     * Only the first matching row is read. JDBC getTimestamp gives null for SQL NULL, so a system
     * inserted here and never claimed has null times. A null end time alongside a start time marks
     * a claim that has not been released.
     */
    private ExternalSystemSynchronizationInfo   getExternalSystemSynchronizationInfo(
            DBPreparedStatement preparedStatement)
            throws DatabaseException
    {
            ResultSet   resultSet = null;
            try
            {
                resultSet = preparedStatement.execute();
                
                if (resultSet.next())
                {
                    ExternalSystemSynchronizationInfo   externalSystemSynchronizationInfo =
                        new ExternalSystemSynchronizationInfo();
                    int columnIndex = 1;
                    
                    Uuid    authenticationServiceId = Uuid.createUuid(resultSet.getString(columnIndex++));                    
                    Timestamp    startTime = resultSet.getTimestamp(columnIndex++);                    
                    Timestamp    endTime = resultSet.getTimestamp(columnIndex++);
                    
                    externalSystemSynchronizationInfo.setAuthenticationService(authenticationServiceId);
                    externalSystemSynchronizationInfo.setStartTime(startTime);
                    externalSystemSynchronizationInfo.setEndTime(endTime);
                    
                    return externalSystemSynchronizationInfo;
                }
                else
                {
                    return null;
                }
            }
            catch (SQLException e)
            {
                throwDatabaseException(preparedStatement, e);
                
                return null;
            }
            finally
            {
                close(resultSet);
            }
    }

    /**
     * Claims synchronization of a system for a service by compare-and-set: the row changes only if
     * SYNCH_START_TIME still equals the value the caller read earlier, and true is returned when a
     * row changed. If another service claimed the system after that read, the start time differs,
     * no row matches, and the result is false.
     */
    public  boolean getSynchronizationLock(DBConnection connection, Uuid authenticationSystemId, Uuid authenticationServiceId,
            Timestamp lastSynchronizationStartTime)
            throws DatabaseException
    {
            DBPreparedStatement preparedStatement = null;
            try
            {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UPDATE V8_AUTHSYSTEM ");
                stringBuilder.append("SET SYNCH_SERVICE_ID = ?, SYNCH_START_TIME = ?, SYNCH_END_TIME = ? ");
                stringBuilder.append("WHERE AUTH_SYSTEM_ID = ? AND SYNCH_START_TIME ");
                // SQL equality never matches NULL, so a system that was never claimed needs IS
                // NULL. The statement then has only four parameters, and the fifth is bound only
                // in the other branch.
                if (lastSynchronizationStartTime == null)
                {
                    stringBuilder.append(" IS NULL");
                }
                else
                {
                    stringBuilder.append(" = ?");
                }

                preparedStatement = createPreparedStatement(connection, stringBuilder.toString());
                preparedStatement.setUuidParameter(1, authenticationServiceId);
                // The new start time is the current clock and the end time is cleared, which
                // records the claim as in progress. The next caller must pass this new start time
                // to take the system over.
                preparedStatement.setTimestampParameter(2, new Timestamp(System.currentTimeMillis()));
                preparedStatement.setTimestampParameter(3, null);
                preparedStatement.setUuidParameter(4, authenticationSystemId);
                if (lastSynchronizationStartTime != null)
                {
                    preparedStatement.setTimestampParameter(5, lastSynchronizationStartTime);
                }
                
                return preparedStatement.executeUpdate() != 0;
            }
            catch (SQLException e)
            {
                throwDatabaseException(connection, e);
                
                return false;
            }
            finally
            {
                close(preparedStatement);
            }
    }

    /**
     * Ends a claim by stamping the current time as SYNCH_END_TIME on every row whose
     * SYNCH_SERVICE_ID is this service, so all systems it claimed are released together. Zero
     * matching rows is not an error. The start time is left in place, so later claims compare
     * against it.
     */
    public  void    releaseSynchronizationLock(DBConnection connection, Uuid authenticationServiceId)
            throws DatabaseException
    {
            DBPreparedStatement preparedStatement = null;
            try
            {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("UPDATE V8_AUTHSYSTEM ");
                stringBuilder.append("SET SYNCH_END_TIME = ? ");
                stringBuilder.append("WHERE SYNCH_SERVICE_ID = ?");

                preparedStatement = createPreparedStatement(connection, stringBuilder.toString());
                preparedStatement.setTimestampParameter(1, new Timestamp(System.currentTimeMillis()));
                preparedStatement.setUuidParameter(2, authenticationServiceId);
                
                preparedStatement.executeUpdate();
            }
            catch (SQLException e)
            {
                throwDatabaseException(connection, e);
            }
            finally
            {
                close(preparedStatement);
            }
    }

    /**
     * Adds a system in one transaction. When the new system is the default, the existing default
     * flag is cleared first inside the same transaction, so a failed insert rolls back that clear
     * as well. The identity row is inserted before the V8_AUTHSYSTEM row that shares its ID.
     */
    public  void    createAuthenticationSystem(DBConnection connection, AuthenticationSystemInfo authenticationSystemInfo)
            throws BaseException
    {
            // Starts as true so the finally block has a value even if reading the auto-commit flag
            // itself fails.
            boolean autoCommit = true;
            try
            {
                autoCommit = connection.getAutoCommit();
                setAutoCommit(connection, false);

                if (authenticationSystemInfo.isDefault())
                {
                    clearDefaultAuthenticationSystem(connection);
                }
                insertIdentity(authenticationSystemInfo, AuthenticationSystem.type, AuthenticationSystem.version, connection);
                insertAuthenticationSystem(authenticationSystemInfo, connection);
            }
            catch (Throwable e)
            {
                rollback(connection);
                throwBaseException(connection, e);
            }
            finally
            {
                commitAndResetIfNecessary(connection, autoCommit);
            }
    }

    /**
     * IS_SYSTEM is written as the literal 0, so systems added here are never system ones. The
     * synchronization columns start as NULL, which getSynchronizationLock later matches with IS
     * NULL. Parameters must follow the column list, and the literal takes no parameter.
     */
    private void    insertAuthenticationSystem(AuthenticationSystemInfo authenticationSystemInfo, DBConnection connection)
            throws BaseException
    {
            DBPreparedStatement preparedStatement = null;
            try
            {
                StringBuilder   stringBuilder = new StringBuilder();
                stringBuilder.append("INSERT INTO V8_AUTHSYSTEM (AUTH_SYSTEM_ID, NAME, IS_SYSTEM, IS_EXTERNAL, ");
                stringBuilder.append("IS_DEFAULT, ALL_USRS_SUBJCTS, USE_EXT_GROUPS, SYNCH_SERVICE_ID, SYNCH_START_TIME, SYNCH_END_TIME, ");
                stringBuilder.append("AUTHSCHEME) values (?,?,0,?,?,?,?,?,?,?,?)");

                preparedStatement = createPreparedStatement(connection, stringBuilder.toString());
                int columnIndex = 1;
                preparedStatement.setUuidParameter(columnIndex++, authenticationSystemInfo.getIdentifier());
                preparedStatement.setStringParameter(columnIndex++, authenticationSystemInfo.getName());
                preparedStatement.setShortParameter(columnIndex++, convertToShort(authenticationSystemInfo.isExternal()));
                preparedStatement.setShortParameter(columnIndex++, convertToShort(authenticationSystemInfo.isDefault()));
                preparedStatement.setShortParameter(columnIndex++, 
                        convertToShort(authenticationSystemInfo.areExternalUsersAutomaticallySubjects()));
                preparedStatement.setShortParameter(columnIndex++, convertToShort(authenticationSystemInfo.isUsingExternalGroups()));
                preparedStatement.setStringParameter(columnIndex++, null);
                preparedStatement.setTimestampParameter(columnIndex++, null);
                preparedStatement.setTimestampParameter(columnIndex++, null);
                preparedStatement.setStringParameter(columnIndex++, 
                        convertAuthenticationScheme(authenticationSystemInfo.getAuthenticationScheme()));
                
                preparedStatement.executeUpdate();
            }
            catch (SQLException e)
            {
                throwDatabaseException(connection, e);
            }
            finally
            {
                close(preparedStatement);
            }
    }

    /**
     * Clears the flag on every default row rather than a chosen one; zero matching rows is not an
     * error.
     */
    private void    clearDefaultAuthenticationSystem(DBConnection connection)
            throws BaseException
    {
            DBPreparedStatement preparedStatement = null;
            try
            {
                StringBuilder   stringBuilder = new StringBuilder();
                stringBuilder.append("UPDATE V8_AUTHSYSTEM SET IS_DEFAULT = 0 WHERE IS_DEFAULT = 1");

                preparedStatement = createPreparedStatement(connection, stringBuilder.toString());

                preparedStatement.executeUpdate();
            }
            catch (SQLException e)
            {
                throwDatabaseException(connection, e);
            }
            finally
            {
                close(preparedStatement);
            }
    }

    /**
     * Uses the same transaction pattern as createAuthenticationSystem: an incoming default first
     * clears the current one, then the identity row and the system row are updated.
     */
    public  void    updateAuthenticationSystem(DBConnection connection, AuthenticationSystemInfo authenticationSystemInfo)
            throws BaseException
    {
            boolean autoCommit = true;
            try
            {
                autoCommit = connection.getAutoCommit();
                setAutoCommit(connection, false);

                if (authenticationSystemInfo.isDefault())
                {
                    clearDefaultAuthenticationSystem(connection);
                }
                updateIdentity(authenticationSystemInfo, connection);
                updateAuthenticationSystemInternal(connection, authenticationSystemInfo);
            }
            catch (Throwable e)
            {
                rollback(connection);
                throwBaseException(connection, e);
            }
            finally
            {
                commitAndResetIfNecessary(connection, autoCommit);
            }
    }

    /**
     * Writes only NAME, IS_DEFAULT, ALL_USRS_SUBJCTS and AUTHSCHEME, so IS_EXTERNAL,
     * USE_EXT_GROUPS and the synchronization columns keep their stored values. An unknown ID
     * updates no row and raises EntityNotFoundException. The caller's Throwable handler then rolls
     * back the identity update and the default clearing.
     */
    private void    updateAuthenticationSystemInternal(DBConnection connection, AuthenticationSystemInfo authenticationSystemInfo)
            throws BaseException
    {
            DBPreparedStatement preparedStatement = null;
            try
            {
                StringBuilder   stringBuilder = new StringBuilder();
                stringBuilder.append("UPDATE V8_AUTHSYSTEM SET NAME = ?, IS_DEFAULT = ?, ALL_USRS_SUBJCTS = ?, AUTHSCHEME = ? ");
                stringBuilder.append("WHERE AUTH_SYSTEM_ID = ?");

                preparedStatement = createPreparedStatement(connection, stringBuilder.toString());
                int columnIndex = 1;
                preparedStatement.setStringParameter(columnIndex++, authenticationSystemInfo.getName());
                preparedStatement.setShortParameter(columnIndex++, convertToShort(authenticationSystemInfo.isDefault()));
                preparedStatement.setShortParameter(columnIndex++, 
                        convertToShort(authenticationSystemInfo.areExternalUsersAutomaticallySubjects()));
                preparedStatement.setStringParameter(columnIndex++, 
                        convertAuthenticationScheme(authenticationSystemInfo.getAuthenticationScheme()));
                preparedStatement.setUuidParameter(columnIndex++, authenticationSystemInfo.getIdentifier());
                
                int rowCount = preparedStatement.executeUpdate();
                if (rowCount == 0)
                {
                    throw new EntityNotFoundException("authentication", "AUTHEN_ObjectWithNameNotFound", 
                            authenticationSystemInfo.getIdentifier(), authenticationSystemInfo.getName());
                }
            }
            catch (SQLException e)
            {
                throwDatabaseException(connection, e);
            }
            finally
            {
                close(preparedStatement);
            }
    }

    /**
     * Deletes the system row and then its identity row in one transaction. If the system row is
     * missing, the identity is left untouched. If the identity is missing, the rollback restores
     * the system row already deleted, so either both rows go or neither does.
     */
    public  void    deleteAuthenticationSystem(Uuid authenticationSystemId, DBConnection connection)
            throws BaseException
    {
            boolean autoCommit = true;
            try
            {
                autoCommit = connection.getAutoCommit();
                setAutoCommit(connection, false);

                int rowCount = executeUpdate(connection, "DELETE FROM V8_AUTHSYSTEM WHERE AUTH_SYSTEM_ID = ?", authenticationSystemId);
                if (rowCount == 0)
                {
                    throw new EntityNotFoundException("authentication", "AUTHEN_ObjectNotFound", authenticationSystemId);
                }
                rowCount = executeUpdate(connection, "DELETE FROM V8_IDENTITY WHERE ID = ?", authenticationSystemId);
                if (rowCount == 0)
                {
                    throw new EntityNotFoundException("authentication", "AUTHEN_ObjectNotFound", authenticationSystemId);
                }
            }
            catch (Throwable e)
            {
                rollback(connection);
                throwBaseException(connection, e);
            }
            finally
            {
                commitAndResetIfNecessary(connection, autoCommit);
            }
    }
}

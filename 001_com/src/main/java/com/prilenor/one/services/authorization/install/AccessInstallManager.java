/*
 * Finds container and identity rows that have no row in V8_RESOURCE_OWNER and gives each one an
 * owner row and default access-control rows. setupAccess drives the run: initData loads the three
 * role ids into fields, then getContainerData and getIdentityData each build AIMInfo arrays with
 * ownerId preset to the administrator, and insertAccess writes each array on one updateable
 * connection. The noAction flag makes insertAccess a dry run that only logs what it would write.
 * The constructor must complete initialize first, because every method reaches the database
 * through roleDBUtility, and initData must run before insertAccess reads the role fields.
 */
package com.prilenor.one.services.authorization.install;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authentication.AuthenticationConst;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.logging.BaseLogWriter;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.utils.ReflectiveUuidCache;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Cycles through the container and identity tables and sets up
 * access for entries that have none yet.
 */
public class AccessInstallManager {

	private RoleDBUtility roleDBUtility = null;
	private LogWriter logWriter = null;
	private Uuid GLOBAL_ADMIN_ID = AuthenticationConst.GLOBAL_ADMINISTRATOR_UUID;
	private Uuid ADMIN_ID = AuthenticationConst.ADMINISTRATOR_UUID;
	private Uuid WORLD_ID = AuthenticationConst.WORLD_GROUP_UUID;
	/**
	 * These three stay null until initData runs; insertAccess binds them into access rows.
	 */
	private Uuid USER_ROLE_ID;
	private Uuid VIEW_ROLE_ID;
	private Uuid NOACCESS_ROLE_ID;

	public AccessInstallManager(String dbUser, String dbPass, String dbUrl, String dbDriver, LogWriter instanceLogWriter)
	    throws DatabaseException
	{
		initialize(new DatabaseConfigurationImpl(dbUser, dbPass, dbUrl, dbDriver), instanceLogWriter );
	}

	/**
	 * Initializes the class fields
	 * 
	 * @param dbConfig
	 * @param instanceLogWriter
	 */
    private void initialize(DatabaseConfigurationImpl dbConfig, LogWriter instanceLogWriter)
    	throws DatabaseException
    {
        // The driver is loaded before any connection is requested through roleDBUtility.
        dbConfig.loadDriver();
        logWriter = instanceLogWriter;
        // With no writer given, a stdout writer is built; if the factory throws, the trace is
        // printed and logWriter stays null.
        if (logWriter == null) {
        	try {
        		logWriter = LogWriterFactory.getInstance("authorization", "stdout");
        	} catch(Exception e) {
        		e.printStackTrace();
        	}
        }
        DBConfigHolderImpl dbhelper = new DBConfigHolderImpl(dbConfig, logWriter);
        roleDBUtility = new RoleDBUtility(dbhelper);
    }

	/**
	 * Runs the query with its parameters and converts the string results to Uuids, returning
	 * element 0 of that list. The connection goes back to roleDBUtility in the finally block, even
	 * when the query throws.
	 */
	protected Uuid getDBValue(String selectStr, String[] selectParms) throws DatabaseException {
		DBConnection conn = null;
		String[] uuids = null;

		try {
			conn = roleDBUtility.getDBConnection();

			uuids = roleDBUtility.performSimpleStringQuery(conn, selectStr, selectParms);

		} finally {
			roleDBUtility.putDBConnection(conn);
		}
	
		return (Uuid)SimpleUtility.getElement(CommonHelper.convertStringList(uuids), 0);
	}

	/**
	 * Get a list of containers with no access and setup current access for them
	 * Get a list of users with no access and setup current access for them
	 * @throws DatabaseException
	 * @throws BaseException
	 */
	public void setupAccess(boolean noAction) throws DatabaseException, BaseException {
		// get USER/VIEW/NOACCESS role Ids
		initData();

		// Get a list of containers with no access and setup current access for them
		AIMInfo[] containerDataList = getContainerData();

		// The arrays are never null here because AIMInfo.toArray falls back to EMPTYLIST.
		logWriter.writeMessage("Retrieved " + containerDataList.length
				+ " items from the Container Table");
		
		insertAccess(containerDataList, noAction);

		// Get a list of users with no access and setup current access for them
		AIMInfo[] identityDataList = getIdentityData();
		
		logWriter.writeMessage("Retrieved " + identityDataList.length
				+ " items from the Identity Table");

		insertAccess(identityDataList, noAction);
	}		

	/**
	 * init role ids
	 * 
	 * @throws DatabaseException
	 * @throws BaseException
	 */
	protected void initData() throws DatabaseException, BaseException {
		USER_ROLE_ID = RoleDef.USER;
		VIEW_ROLE_ID = RoleDef.VIEW;
		NOACCESS_ROLE_ID = RoleDef.NO_ACCESS;
	}

	/**
	 * For each row, writes an owner row and then one or two access rows, depending on whether the
	 * row is a subject whose owner had to be replaced. With noAction true, the same decisions are
	 * made and logged, but no statement runs.
	 */
	protected void insertAccess(AIMInfo[] dataList, boolean noAction) throws DatabaseException, BaseException {
		DBConnection conn = null;
		DBPreparedStatement identityPstmt = null; 
		DBPreparedStatement idPstmt = null; 

		// GRANT_TYPE is fixed at 1 in the SQL text, while ACCESSOR_TYPE is bound per row: 1 for
		// the user role and 2 for the world group.
		String RESOURCE_OWNER_INSERTSTR = "insert into V8_RESOURCE_OWNER (RESOURCE_ID, OWNER_ID, TYPE_ID) VALUES (?, ?, ?)";
		String ACCESSCTRL_INSERTSTR = "insert into V8_ACCESS_CTRL (RESOURCE_ID, ACCESSOR_ID, ACCESSOR_TYPE, GRANT_ID, GRANT_TYPE) VALUES (?, ?, ?, ?, 1)";
		int parmNum;
		try {
			// All inserts share this updateable connection and are committed together in the
			// finally block.
			conn = roleDBUtility.getUpdateableConnection();
			identityPstmt = roleDBUtility.createPreparedStatement(conn, RESOURCE_OWNER_INSERTSTR);
			idPstmt = roleDBUtility.createPreparedStatement(conn, ACCESSCTRL_INSERTSTR);
			StringBuffer buffer = new StringBuffer(1024);
			for(int i=0; i<dataList.length; i++) {
				AIMInfo data = dataList[i];
				boolean isSubject = ResourceTypeUuidListDef.SUBJECT.equals(data.typeId);
				boolean ownerUpdated = false;
				if(noAction)
					System.out.println("----------------------------------------");
				// A subject owned by anyone but itself is moved to the global administrator and
				// flagged. Because the queries preset ownerId to ADMIN_ID, a subject row X is
				// flagged unless X is the administrator itself.
				if(isSubject && !data.instanceId.equals(data.ownerId)) {
					ownerUpdated = true;
					data.ownerId = GLOBAL_ADMIN_ID;
				}				

				if(!noAction) {
					parmNum = 1;

					identityPstmt.setUuidParameter(parmNum++, data.instanceId);
					identityPstmt.setUuidParameter(parmNum++, data.ownerId);
					identityPstmt.setUuidParameter(parmNum++,  data.typeId);

					// A failed owner insert, such as a duplicate key, is logged and the loop goes
					// on to the access rows.
					try {
						identityPstmt.executeUpdate();
					}catch (SQLException e) {
						logWriter.writeMessage(e.getMessage());
					}
				}
				// The buffer is emptied and reused for each log line instead of being allocated
				// again.
				buffer.delete(0, buffer.length());
				buffer.append("[Id = ");
					buffer.append(ReflectiveUuidCache.getSafeVariableName(data.instanceId));
				buffer.append("] Type = [");
					buffer.append(ReflectiveUuidCache.getSafeVariableName(data.typeId));
				buffer.append("] OwnerId = [");
					buffer.append(ReflectiveUuidCache.getSafeVariableName(data.ownerId));
				buffer.append("]");
				logWriter.writeMessage(buffer.toString());
				// Unflagged rows get one access row: the user role as accessor type 1, granted the
				// view role.
				if(!ownerUpdated) {
					if(!noAction) {
						parmNum = 1;
		
						idPstmt.setUuidParameter(parmNum++, data.instanceId);
						idPstmt.setUuidParameter(parmNum++, USER_ROLE_ID);
						idPstmt.setShortParameter(parmNum++, (short)1);
						idPstmt.setUuidParameter(parmNum++, VIEW_ROLE_ID);
						
						try {
							idPstmt.executeUpdate();
						}catch (SQLException e) {
							logWriter.writeMessage(e.getMessage());
						}
					}
					buffer.delete(0, buffer.length());
					buffer.append("[Name = ");
						buffer.append(data.name);
					buffer.append("] Accessor = [");
						buffer.append(ReflectiveUuidCache.getSafeVariableName(USER_ROLE_ID));
					buffer.append("] Role = [");
						buffer.append(ReflectiveUuidCache.getSafeVariableName(VIEW_ROLE_ID));
					buffer.append("]");
					logWriter.writeMessage(buffer.toString());
				}
				else if(isSubject){
					if(!noAction) {
						parmNum = 1;
		
						idPstmt.setUuidParameter(parmNum++, data.instanceId);
						idPstmt.setUuidParameter(parmNum++, USER_ROLE_ID);
						idPstmt.setShortParameter(parmNum++, (short)1);
						idPstmt.setUuidParameter(parmNum++, NOACCESS_ROLE_ID);
						
						// This insert has no inner catch, so an SQLException here ends the loop
						// through the outer catch below.
						idPstmt.executeUpdate();
					}
					buffer.delete(0, buffer.length());
					buffer.append("[Name = ");
						buffer.append(data.name);
					buffer.append("] Accessor = [");
						buffer.append(ReflectiveUuidCache.getSafeVariableName(USER_ROLE_ID));
					buffer.append("] Role = [");
						buffer.append(ReflectiveUuidCache.getSafeVariableName(NOACCESS_ROLE_ID));
					buffer.append("]");
					logWriter.writeMessage(buffer.toString());

					if(!noAction) {
						parmNum = 1;
		
						idPstmt.setUuidParameter(parmNum++, data.instanceId);
						idPstmt.setUuidParameter(parmNum++, WORLD_ID);
						idPstmt.setShortParameter(parmNum++, (short)2);
						idPstmt.setUuidParameter(parmNum++, NOACCESS_ROLE_ID);
						
						try {
							idPstmt.executeUpdate();
						}catch (SQLException e) {
							logWriter.writeMessage(e.getMessage());
						}
					}
					buffer.delete(0, buffer.length());
					buffer.append("[Name = ");
						buffer.append(data.name);
					buffer.append("] Accessor = [");
						buffer.append(ReflectiveUuidCache.getSafeVariableName(WORLD_ID));
					buffer.append("] Role = [");
						buffer.append(ReflectiveUuidCache.getSafeVariableName(NOACCESS_ROLE_ID));
					buffer.append("]");
					logWriter.writeMessage(buffer.toString());
				}
			}
		}
		catch (SQLException e) {
			// Rolls back, then rethrows as a DatabaseException that carries the SQLException.
			roleDBUtility.rollback(conn);
			roleDBUtility.throwDatabaseException(conn, e);
		}
		finally {
			// Commit, statement close and connection return run on every exit from the try.
			roleDBUtility.commit(conn);
			roleDBUtility.close(identityPstmt);
			roleDBUtility.close(idPstmt);
			roleDBUtility.putDBConnection(conn);
		}
	}

	/**
	 * Selects containers that have no owner row and presets their owner to the administrator.
	 * typeId is filled only after the connection is released, by looking up each className in
	 * ContainerType; a className with no match leaves typeId null.
	 */
	protected AIMInfo[] getContainerData() throws DatabaseException, BaseException {
		ArrayList dataList = new ArrayList();
		DBConnection conn = null;
		DBPreparedStatement pstmt = null; 
		String ACCESSCONTROL_SELECTSTR = 
			"select NAME, CONTAINER_UUID, CLASSNAME, SUPERCLASS from V8_CONTAINER " +
			"where CONTAINER_UUID not in (select RESOURCE_ID from V8_RESOURCE_OWNER)";

		try {
			conn = roleDBUtility.getDBConnection();
			pstmt = roleDBUtility.createPreparedStatement(conn, ACCESSCONTROL_SELECTSTR);
			ResultSet resultSet = pstmt.execute();				
			
			while(resultSet.next())	{
				int colNum = 1;
				AIMInfo data = new AIMInfo();
				data.name = resultSet.getString(colNum++);
				data.instanceId = new Uuid(resultSet.getString(colNum++));
				data.className = resultSet.getString(colNum++);
				data.superClass = resultSet.getString(colNum++);
				data.ownerId = ADMIN_ID;
				dataList.add(data);
			}
		}
		catch (SQLException e) {
			roleDBUtility.rollback(conn);
			roleDBUtility.throwDatabaseException(conn, e);
		}
		finally {
			roleDBUtility.close(pstmt);
			roleDBUtility.putDBConnection(conn);
		}
		AIMInfo[] resultset = AIMInfo.toArray(dataList);
		
		for(int i=0; i< resultset.length; i++) {
			ContainerType type = ContainerType.getContainerTypeByClassname(resultset[i].className);
			if(type != null)
				resultset[i].typeId = type.getUUID();
		}
		
		return resultset;
	}	

	/**
	 * Selects identities that have no owner row and whose resource type has KIND 1; each row's
	 * typeId is read straight from the identity row.
	 */
	protected AIMInfo[] getIdentityData() throws DatabaseException, BaseException {
		ArrayList dataList = new ArrayList();
		DBConnection conn = null;
		DBPreparedStatement pstmt = null; 
		
		String IDENTITY_SELECTSTR = 
			"select A.NAME, A.ID, A.TYPE_ID from V8_IDENTITY A, V8_RESOURCETYPE B " +
			"where (A.TYPE_ID = B.TYPE_ID) and (B.KIND = 1) and A.ID not in (select RESOURCE_ID from V8_RESOURCE_OWNER)";

		try{
			conn = roleDBUtility.getDBConnection();

			pstmt = roleDBUtility.createPreparedStatement(conn, IDENTITY_SELECTSTR);
			ResultSet resultSet = pstmt.execute();				
			
			while(resultSet.next())	{
				int colNum = 1;
				AIMInfo data = new AIMInfo();
				data.name = resultSet.getString(colNum++);
				data.instanceId = new Uuid(resultSet.getString(colNum++));
				data.typeId = new Uuid(resultSet.getString(colNum++));
				data.ownerId = ADMIN_ID;
				dataList.add(data);
			}
		}
		catch (SQLException e) {
			roleDBUtility.rollback(conn);
			roleDBUtility.throwDatabaseException(conn, e);
		}
		finally {
			roleDBUtility.close(pstmt);
			roleDBUtility.putDBConnection(conn);
		}
		
		return AIMInfo.toArray(dataList);
	}	

	/**
	 * Expects user, password and the part of the Oracle thin URL after "jdbc:oracle:thin:". With
	 * fewer than three arguments, the exception is printed and nothing runs. The system properties
	 * jdbcurlprefix and jdbcdriver name another database, e.g. "jdbc:mysql:" and
	 * "com.mysql.cj.jdbc.Driver" with "//127.0.0.1:3306/test".
	 */
	public static void main(String args[]){
		try {
			final String loggerType = BaseLogWriter.class.getName();
			LogWriter log = LogWriterFactory.getInstance(new String[] {"authorization"}, null, System.out, loggerType);
			log.setMessageLevel(1);
			log.setFormatMask(0);
			// The URL is the prefix followed by the third argument, so with the defaults
			// "@host:1521:sid" becomes "jdbc:oracle:thin:@host:1521:sid". noAction is false, so
			// rows are written.
			new AccessInstallManager(args[0], args[1], System.getProperty("jdbcurlprefix", "jdbc:oracle:thin:") + args[2],
				System.getProperty("jdbcdriver", "oracle.jdbc.driver.OracleDriver"), log).setupAccess(false);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}

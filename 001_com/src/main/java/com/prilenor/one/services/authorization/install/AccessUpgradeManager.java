/*
 * Rewrites old method and role ids to new ones across several tables, but only when V8_VERSION
 * shows the database at 8.0.0. upgradeDatabase first calls is800, then runs every UPDATE_MLIST
 * statement once for each pair in mdList, then every UPDATE_RLIST statement once for each pair in
 * srList, all on one connection. Both pair lists come from the MethodRolesUpgradeList interface
 * this class implements. A constructor must run initialize first so that dbManager exists.
 */
package com.prilenor.one.services.authorization.install;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.DomainProperties;

import java.sql.SQLException;

/**
 * Upgrades method and role Uuids in the database.
 */
public class AccessUpgradeManager implements MethodRolesUpgradeList {

	private BaseDBManager dbManager = null;
	private LogWriter logWriter = null;

	private static String RLS_NAME = DomainProperties.getRowLevelSecurityFlagPropName();


	/**
	 * Each statement binds the new id as parameter 1 and the old id it replaces as parameter 2.
	 */
	public static final String[] UPDATE_MLIST = {
	 	"UPDATE V8_METHODTABLE SET METHODID = ? WHERE METHODID = ?",	
	 	"UPDATE V8_RESMETHODASSC SET METHODID = ? WHERE METHODID = ?",	
	 	"UPDATE V8_ROLEASSOC SET METHODID = ? WHERE METHODID = ?",	
	};	

	/**
	 * Role ids are also rewritten where they appear as grants, permission masks and role
	 * containment columns.
	 */
	public static final String[] UPDATE_RLIST = {
	 	"UPDATE V8_ROLEASSOC SET ROLEID = ? WHERE ROLEID = ?",	
	 	"UPDATE V8_ROLEDEF SET ROLEID = ? WHERE ROLEID = ?",	
	 	"UPDATE V8_USERROLEASSC SET ROLEID = ? WHERE ROLEID = ?",	
	 	"UPDATE V8_PERMMASKROLES SET ROLE_ID = ? WHERE ROLE_ID = ?",	
	 	"UPDATE V8_ACCESS_CTRL SET GRANT_ID = ? WHERE GRANT_ID = ?",	
	 	"UPDATE V8_PUBMASK SET GRANT_ID = ? WHERE GRANT_ID = ?",	
	 	"UPDATE V8_ROLECONT SET CONTAINERID = ? WHERE CONTAINERID = ?",	
	 	"UPDATE V8_ROLECONT SET CONTENTID = ? WHERE CONTENTID = ?",	
	};	

	/**
	 * The stored name is compared in upper case, so DB_VERSION_NAME has to be upper case to match.
	 */
	public static final String SELECT_VERSION = "SELECT VERSION FROM V8_VERSION WHERE upper(NAME) = ?";
	public static String DB_VERSION_NAME = "BPS DATABASE";
	
	public AccessUpgradeManager(String dbUser, String dbPass, String dbUrl, String dbDriver, LogWriter instanceLogWriter)
	    throws DatabaseException
	{
		initialize(new DatabaseConfigurationImpl(dbUser, dbPass, dbUrl, dbDriver), instanceLogWriter );
	}

	public AccessUpgradeManager(DatabaseConfigurationImpl dbConfig, LogWriter instanceLogWriter)
	    throws DatabaseException
    {
		initialize(dbConfig, instanceLogWriter );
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
        dbConfig.loadDriver();
        logWriter = instanceLogWriter;
        if (logWriter == null) {
        	try {
        		logWriter = LogWriterFactory.getInstance("ErrorMessages", "stdout");
        	} catch(Exception e) {
        		e.printStackTrace();
        	}
        }
        DBConfigHolderImpl dbhelper = new DBConfigHolderImpl(dbConfig, logWriter);
        dbManager = new BaseDBManager(dbhelper);
    }

	/**
	 * Replaces old method and role ids with the new ones when the
	 * database is at version 8.0.0.
	 * 
	 * @throws DatabaseException
	 * @throws BaseException
	 */
	public void upgradeDatabase() throws DatabaseException, BaseException
	{
			
		if(!is800())
			return;

		DBConnection conn = null;
		DBPreparedStatement pStmt = null; 
		int row = 0;
		try {
			conn = dbManager.getDBConnection();
			
			
			// With three method statements and N pairs, this runs 3N updates. Each pair is written
			// as new value first, then old value to match.
			for(int i=0; i< UPDATE_MLIST.length; i++)	{
				// A new prepared statement is created for each SQL text and reused for all of its
				// pairs.
				pStmt = dbManager.createPreparedStatement(conn, UPDATE_MLIST[i]);				
				for(int j=0; j<mdList.length; j++)	{
					pStmt.setStringParameter(1, mdList[j][0]);
					pStmt.setStringParameter(2, mdList[j][1]);
					row+=pStmt.executeUpdate();
				}				
			}
				
			for(int i=0; i< UPDATE_RLIST.length; i++)	{
			
				pStmt = dbManager.createPreparedStatement(conn, UPDATE_RLIST[i]);				
				for(int j=0; j<srList.length; j++)	{
					pStmt.setStringParameter(1, srList[j][0]);
					pStmt.setStringParameter(2, srList[j][1]);
					row+=pStmt.executeUpdate();
				}					
			}
		} catch (SQLException e) {
			// Any SQLException ends the whole upgrade as a DatabaseException; the connection is
			// still returned in the finally block.
			dbManager.throwDatabaseException(conn, e);
		} finally {
			dbManager.putDBConnection(conn);
		}
	}
	
	public boolean is800()
		throws DatabaseException, BaseException
	{
		DBConnection conn = null;
		boolean is800 = true;
		try {
			conn = dbManager.getDBConnection();
			// see if we need to upgrade
			String[] result = dbManager.performSimpleStringQuery(conn, SELECT_VERSION, new String[] {DB_VERSION_NAME});
			if(result == null || result.length <= 0)
				System.err.println("List is null or 0 length");
			else
			if(result[0] != null) {
				// indexOf equal to 0 means the text starts with "8.0.0", not merely that it
				// contains it.
				is800 = result[0].indexOf("8.0.0") == 0;
			}

		} finally {
			dbManager.putDBConnection(conn);
		}
		return is800;
	}

}

/*
 * Switches licenses on or off and lists license ids by activation state, using RoleDBUtility.
 * activateLicense and deactivateLicense both delegate to changeLicenseActivation, which works on
 * an updateable connection. getLicenses builds its SQL from the Boolean argument before querying.
 * The constructor must run initialize first, because every method depends on roleDBUtility.
 */
package com.prilenor.one.services.authorization.install;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.garsaza.transformer.DBConnection;

/**
 * Activates, deactivates and lists licenses.
 */
public class LicenseConfigManager {

	private RoleDBUtility roleDBUtility = null;
	private LogWriter logWriter = null;

	public LicenseConfigManager(String dbUser, String dbPass, String dbUrl, String dbDriver, LogWriter instanceLogWriter)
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
        // The driver is loaded before any connection is requested.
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
	 * Activate license
	 * @param licenseId
	 * @throws DatabaseException
	 * @throws BaseException
	 */
	public void activateLicense(Uuid licenseId) throws DatabaseException, BaseException {
		changeLicenseActivation(licenseId, true);
	}

	/**
	 * Deactivate license
	 * @param licenseId
	 * @throws DatabaseException
	 * @throws BaseException
	 */
	public void deactivateLicense(Uuid licenseId) throws DatabaseException, BaseException {
		changeLicenseActivation(licenseId, false);
	}

	/**
	 * Activate/deactivate license
	 * @param licenseId
	 * @throws DatabaseException
	 * @throws BaseException
	 */
	public void changeLicenseActivation(Uuid licenseId, boolean isActive) throws DatabaseException, BaseException {
		DBConnection connection = null;
		int result = 0;
		try {
			connection = roleDBUtility.getUpdateableConnection();
			roleDBUtility.changeActivation(connection, isActive, new Uuid[]{licenseId});
			roleDBUtility.commit(connection);
		}
		finally {
			roleDBUtility.rollback(connection);
			roleDBUtility.putDBConnection(connection);
		}
	}
	
	/**
	 * Returns a list of licenseid's with the matching activation status.<br>
	 * Pass a null value to return all licenses. <br>
	 */ 
	public Uuid[] getLicenses(Boolean bActivated) throws DatabaseException, BaseException {
		DBConnection connection = null;

		try {
			String query =
				"SELECT A.TYPE_ID FROM V8_RESOURCETYPE A, V8_IDENTITY I WHERE A.TYPE_ID = I.ID AND A.KIND = ?";
	
			if(bActivated != null) {
				if(bActivated.booleanValue())
					query += " AND I.DEACTIVATION_ID != I.ID";
				else
					query += " AND I.DEACTIVATION_ID = I.ID";
			}

			connection = roleDBUtility.getDBConnection();
	
			// The KIND value is bound as a string parameter, like every parameter of
			// performSimpleStringQuery.
			String[] result =  roleDBUtility.performSimpleStringQuery(connection,
					query,
					new String[]{String.valueOf(16)});
			
			// The string results are converted to Uuids; the connection is returned in the finally
			// block even after this return.
			return CommonHelper.convertStringList(result);
		}
		finally {
			roleDBUtility.putDBConnection(connection);
		}
	}
}

package com.prilenor.one.services.authorization.install;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyConst;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.StructuredProperty;
import com.prilenor.one.component.property.impl.database.PropertyDBManager;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.DomainProperties;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * This class is used for enabling and disabling 
 * row level security into Brio
 *
 */
public class RowLevelSecurityManager {

	private BaseDBManager dbManager = null;
	private PropertyDBManager propManager = null;
	private LogWriter logWriter = null;
	private HashMap m_propDef = null;
	/**
	 * Both names are read once, when the class loads. SCE_NAME is the NAME key used with the
	 * V8_DOMAIN_PROPS statements below.
	 */
	private static String RLS_NAME = DomainProperties.getRowLevelSecurityFlagPropName();
	private static String SCE_NAME = DomainProperties.getSCEnabledFlagPropName();
		
	public static final String INSERT_SCE=
		"INSERT INTO V8_DOMAIN_PROPS (NAME, VALUE)"+
		" values (?,?)";

	/**
	 * Parameter order is value, then name. INSERT_SCE takes them the other way round.
	 */
	public static final String UPDATE_SCE=
		"UPDATE V8_DOMAIN_PROPS SET VALUE = ?"+
		" WHERE NAME = ?";

	public static final String SELECT_SCE=
		"SELECT VALUE FROM V8_DOMAIN_PROPS WHERE NAME = ?";

	/**
	 * Constructor
	 * @param dbserv DB Server.
	 * @param dbname DB Name.
	 * @param username
	 * @param password
	 * @param errLog
	 */
	public RowLevelSecurityManager(String dbserv, String dbname, String username, String password, LogWriter errLog) 
		throws DatabaseException {
	 	
		DatabaseConfigurationImpl dbInfo = new DatabaseConfigurationImpl(dbserv, dbname, username, password);
		initialize(dbInfo, errLog);
	}

	/**
	 * Constructor
	 * @param dbInfo
	 * @param errLog
	  */
	public RowLevelSecurityManager(DatabaseConfigurationImpl dbInfo, LogWriter errLog) throws DatabaseException {

		initialize(dbInfo, errLog);
	}

	/**
	 * Initializes the Database connection.
	 * 
	 * @param  dbInfo 
	 * @param  errLog log writer; a default one is used when null
	 * @throws DatabaseException
	 */
	private void initialize(DatabaseConfigurationImpl dbInfo, LogWriter errLog) throws DatabaseException {
		
		// The driver is loaded before any connection is requested by the managers built below.
		dbInfo.loadDriver();
		this.logWriter = errLog;
		// With no writer given, a stdout writer is created. If that fails, logWriter stays null
		// and only the stack trace is printed.
		if (logWriter == null) {
			try {
				this.logWriter = LogWriterFactory.getInstance("ErrorMessages", "stdout");
			}
			catch (Exception excp) {
				excp.printStackTrace();
			}
		}
		
		// Both managers share one config holder, so they work on the same database.
		DBConfigHolderImpl dbHolder = new DBConfigHolderImpl(dbInfo, logWriter);
		dbManager = new BaseDBManager(dbHolder);
		propManager = new PropertyDBManager(dbHolder);
	}


	 /**
	  * Enables RowLevelSecurity.
	  * 
	  * @throws DatabaseException
	  * @throws BaseException
	  * 
	  */
	 public void enableRowLevelSecurity() throws DatabaseException, BaseException {

	 	changeRowLevelSecurity(true);
	 }		
		  
	 /**
	 * Disables RowLevelSecurity.
	 * 
	 * @throws DatabaseException
	 * @throws BaseException
	 * 
	 */
	public void disableRowLevelSecurity() throws DatabaseException, BaseException {

	 	changeRowLevelSecurity(false);
	}

	/**
	 * Changes the row level security property for BrioQuery.
	 * 
	 * @param enabled to enable or disable row level security. if true enable else disable
	 * @throws DatabaseException
	 * @throws BaseException
	 * 
	 */
	public void changeRowLevelSecurity(boolean enabled)
		throws DatabaseException, BaseException {

		// The stored info is read first, so the connection fields are kept and only the flag
		// changes.
		RowLevelSecurityInfo info = getRLSInfo();
		if (info == null ) info = new RowLevelSecurityInfo(); 
		
		info.setEnabled(enabled);
		changeRLSProperty(info);
	}

	/**
	 * Changes the row level security property for BrioQuery.
	 * 
	 * @param rlsInfo RowLevelSecurityInfo object
	 * @throws DatabaseException
	 * @throws BaseException
	 * 
	 */		
	public void changeRLSProperty(RowLevelSecurityInfo rlsInfo)
		throws DatabaseException, BaseException {

		DBConnection connection = null;		
		boolean result = false;
		try {
			// Get the property.
			PropertyDefinition propdef = (PropertyDefinition)getPropertyDefinitions().get(PropertyConst.BQ_SERVICE_RLS_PROPERTY_DEFN);
			StructuredProperty prop = (StructuredProperty)propdef.getPropertyModel();
			Property[] propList = prop.getElements();

			// Element order: enabled, connectivity, type, host, user, password.
			((ScalarProperty)propList[0]).setValue(new Boolean(rlsInfo.isEnabled())); 

			// A null field leaves that element as the definition's model already holds it, so
			// partial updates keep earlier values.
			if (rlsInfo.getDBConnectivity() != null)
				((ScalarProperty)propList[1]).setValue(rlsInfo.getDBConnectivity()); 			
			
			if (rlsInfo.getDBType() != null)
				((ScalarProperty)propList[2]).setValue(rlsInfo.getDBType());
				
			if (rlsInfo.getDBHost() != null)
				((ScalarProperty)propList[3]).setValue(rlsInfo.getDBHost());

			if (rlsInfo.getDBUsername() != null)
				((ScalarProperty)propList[4]).setValue(rlsInfo.getDBUsername());

			if (rlsInfo.getDBPassword() != null)
				((ScalarProperty)propList[5]).setValue(rlsInfo.getDBPassword());

			// The connection is taken only after the model is filled. An exception above reaches
			// the finally block with connection still null.
			connection = propManager.getUpdateableConnection();		
			
			// Update property in DB.
			PropertyValue[] propvals = PropertyUtility.getPropertyValues(new Property [] { prop });				
			// Written under BRIO_QUERY_SERVICE with a null second argument, the same key
			// getPropertyValues reads from.
			propManager.setPropertyValues(connection, ResourceTypeUuidList.BRIO_QUERY_SERVICE, 
										null, 	propvals, getPropertyDefinitions());

			propManager.commit(connection);
			result = true;
		}
		finally {
			if (!result && connection != null) {
				propManager.rollback(connection);
			}
			propManager.putDBConnection(connection);
		}
	}

	/**
	 * Gets the RLS info from DB.
	 * 
	 * @return RowLevelSecurityInfo
	 * @throws BaseException
	 * 
	 */
	public RowLevelSecurityInfo getRLSInfo()
		throws BaseException {
		
		RowLevelSecurityInfo rlsInfo = new RowLevelSecurityInfo();		
		// A stored property is looked up by full name. When none is stored, the definition's model
		// is used instead, so the result is never null.
		Property property = getProperty("com.prilenor.one.services.bqservice.rlsconnectioninfo");
		if( property == null) {
			PropertyDefinition propdef = (PropertyDefinition)getPropertyDefinitions().get(PropertyConst.BQ_SERVICE_RLS_PROPERTY_DEFN);
			property = (StructuredProperty)propdef.getPropertyModel();
		}
			
		Property[] propList = ((StructuredProperty)property).getElements();
		
		Object value = null;
		// Element 0 must hold a Boolean and elements 1 to 5 Strings, or the casts below throw
		// ClassCastException.
		if ( (ScalarProperty)propList[0] != null) {
			value = ((ScalarProperty)propList[0]).getValueAsObject();
			rlsInfo.setEnabled(((Boolean)value).booleanValue());
		}

		value = null;
		if ( (ScalarProperty)propList[1] != null) {
			value = ((ScalarProperty)propList[1]).getValue();
			rlsInfo.setDBConnectivity((String)value);
		}

		value = null;		
		if ( (ScalarProperty)propList[2] != null) {
			value = ((ScalarProperty)propList[2]).getValue();
			rlsInfo.setDBType((String)value);
		}

		value = null;
		if ( (ScalarProperty)propList[3] != null) {
			value = ((ScalarProperty)propList[3]).getValue();
			rlsInfo.setDBHost((String)value);
		}
		
		value = null;			
		if ( (ScalarProperty)propList[4] != null) {
			value = ((ScalarProperty)propList[4]).getValue();
			rlsInfo.setDBUsername((String)value);
		}
		
		value = null;
		if ( (ScalarProperty)propList[5] != null) {
			value = ((ScalarProperty)propList[5]).getValue();
			rlsInfo.setDBPassword((String)value);
		}
		
		return rlsInfo;
	}

	/**
	 * Gets the property value of given name.
	 * 
	 * @param name
	 * @return Property
	 * @throws BaseException
	 * 
	 */
	private Property getProperty(String name)
		throws BaseException {

		// Every call builds all properties of the service anew and scans them in order. The first
		// name match wins, and null means none matched.
		ArrayList propvals = getPropertyValues();
		HashMap	propdefs = getPropertyDefinitions();
		Property[] props = PropertyUtility.constructProperties(propvals, propdefs, null);

		for (int i = 0; i < props.length; i++) {
			if (props[i].getName().equals(name)) {
				return props[i];
			}
		}
		return null;
	}

	/**
	 * Returns the property values.
	 * 
	 * @return ArrayList
	 * @throws BaseException
	 */
	private ArrayList getPropertyValues()
		throws BaseException {

		DBConnection connection = propManager.getDBConnection();
		try {
			return propManager.getPropertyValues(connection, 
					ResourceTypeUuidList.BRIO_QUERY_SERVICE, null, getPropertyDefinitions());
		}
		finally {
			propManager.putDBConnection(connection);
		}
	}
			
	/**
	 * Returns the PropertyDefinitions.
	 * 
	 * @return HashMap
	 * @throws BaseException
	 * 
	 */
	private HashMap getPropertyDefinitions()
		throws BaseException {

		// Definitions are fetched once and cached for the life of this manager. Later changes to
		// the definitions are not seen.
		if (m_propDef == null) {
			DBConnection connection = propManager.getDBConnection();
			try {
				m_propDef = propManager.getPropertyDefinitions(connection, null, null, null);
			}
			finally {
				propManager.putDBConnection(connection);
			}
		}
		return m_propDef;
	}

		
	/**
	 * Get the current value of RowLevelSecurity.
	 * 
	 * @return boolean
	 * @throws BaseException
	 * 
	 */
	public boolean getRowLevelSecurity()
		throws DatabaseException, BaseException {
		
		boolean rls = false;

		RowLevelSecurityInfo rlsInfo = getRLSInfo();
		if (rlsInfo == null)
			rls = false;
		else
			rls = rlsInfo.isEnabled();
			
		return rls;
	}

    
	/**
	* Enables the SC enabled flag.
	* 
	* @throws DatabaseException
	* @throws BaseException
	*/
	public void enableSCEnabled() throws DatabaseException, BaseException {

		changeSCEnabled(true);
	}       
        
	/**
	 * Disables the SC enabled flag.
	 * 
	 * @throws DatabaseException
	 * @throws BaseException
	 */
	public void disableSCEnabled() throws DatabaseException, BaseException {

		changeSCEnabled(false);
	}

	/**
	 * Changes the SC enabled flag.
	 * 
	 * @param enabled if true enable else disable
	 * @throws DatabaseException
	 * @throws BaseException
	 */
	public void changeSCEnabled(boolean enabled) 
		throws DatabaseException, BaseException {
	    
		// result turns true only after commit, so the finally block rolls back on every path that
		// did not reach it.
		boolean result = false;
		DBConnection connection = null;
	    
		try {
			connection = dbManager.getUpdateableConnection();

			// Update value in the V8_DOMAIN_PROPS table, inserting it when no row exists.
			if (dbManager.executeUpdate(connection, UPDATE_SCE, new Uuid(String.valueOf(enabled)), new Uuid(String.valueOf(SCE_NAME))) == 0){
				dbManager.executeUpdate(connection, INSERT_SCE, new Uuid(String.valueOf(SCE_NAME)), new Uuid(String.valueOf(enabled)));
			}

			dbManager.commit(connection);
			result = true;
		}
		finally {
			if (!result) {
				dbManager.rollback(connection);
			}
			dbManager.putDBConnection(connection);
		}
	}
  
	/**
	 * returns the current value of the SC enabled flag.
	 *  
	 * @return boolean
	 * @throws DatabaseException
	 * @throws BaseException
	 */
	public boolean getSCEnabled() throws DatabaseException, BaseException {

		boolean result = false;    		
		DBConnection connection = null;

		try {
			connection = dbManager.getDBConnection();
			// Only the first row's VALUE is used. A value parseBoolean cannot read counts as
			// false, and so does a missing row, which is also logged.
			String[] value = dbManager.performSimpleStringQuery(connection, SELECT_SCE, new String[] {SCE_NAME});
			if (value != null && value.length > 0)
				result = SimpleUtility.parseBoolean(value[0], false);
			else
				logWriter.writeMessage("List is null or 0 length");
		}
		finally {
			dbManager.putDBConnection(connection);
		}
		return result;
	}
}

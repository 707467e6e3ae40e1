package com.prilenor.one.services.mgmt.usage.install;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyConst;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.impl.database.PropertyDBManager;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.impl.database.BaseDBManager;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.services.mgmt.usage.UsageService;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This Class manages the Usage Service database settings stored as properties,
 * such as the Username and Password
 */

public class UsageServiceInstallerManager
{
	/**
	 * The actual database manager object.
	 */

	private BaseDBManager dbManager = null;

	/**
	 * The property database manager object.
	 */

	private PropertyDBManager propManager = null;

	/**
	 * The log writer used to record errors.
	 */

	private LogWriter logWriter = null;

	/**
	 * Structure containing the property definitions for this systems properties.
	 */

	private HashMap m_propDef = null;

	/**
	 * Constructor for the usage Service Installer Manager Class.  This constructor takes
	 * url and name and password of the database as input.
	 *
	 * @param databaseUrl    The database connection string
	 * @param databaseUsername    The database Username
	 * @param databasePassword    The database Password
         * @param databaseDriverClass    The database jdbc driver
         * @param logWriter Writer for logging error messages
	 */

	public UsageServiceInstallerManager(String databaseUrl, String databaseUsername, String databasePassword, String databaseDriverClass, LogWriter logWriter)
	throws DatabaseException
	{
                DatabaseConfigurationImpl dbInfo = new DatabaseConfigurationImpl(databaseUrl,databaseUsername,databasePassword, databaseDriverClass);
		initialize(dbInfo,logWriter);
	}

	/**
	 * Constructor for the usage Service Installer Manager Class.  This constructor takes Database Config Info
         * as input.
	 *
	 * @param dbInfo    Database Config Info for the database.
         * @param logWriter Writer for logging error messages
	 */

	public  UsageServiceInstallerManager(DatabaseConfigurationImpl dbInfo, LogWriter logWriter)
		throws DatabaseException
	{
		initialize(dbInfo,logWriter);
	}

	/**
	 * Initializes this UsageServiceInstallerManager.
	 *
	 * @param dbInfo    Database Config Info for the database.
         * @param logWriter Writer for logging error messages
         * @throws DatabaseException when a jdbc driver cannot be loaded
	 */

	private void initialize(DatabaseConfigurationImpl dbInfo, LogWriter logWriter)
		throws DatabaseException
	{
                // The JDBC driver is loaded before any manager is built. A driver that cannot be
                // loaded ends construction with a DatabaseException.
                dbInfo.loadDriver();
		this.logWriter 	= logWriter;
		// With no writer given, a stdout writer is used. If that also fails, the stack trace is
		// printed and logWriter stays null.
		if (this.logWriter == null)
		{
			try
			{
				this.logWriter = LogWriterFactory.getInstance("ErrorMessages", "stdout");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
                // Both managers share one config holder, so they use the same database settings
                // and log writer.
                DBConfigHolderImpl configHolder = new DBConfigHolderImpl(dbInfo, this.logWriter);
		dbManager = new BaseDBManager(configHolder);
		propManager = new PropertyDBManager(configHolder);
	}

        /**
         * Set the usage service database username in teh database
         * @param newDBUsername New usage service database username
         * @throws BaseException
         */
        public void setUsername(String newDBUsername)
                throws DatabaseException, BaseException
        {
            // A null username leaves the stored value unchanged.
            if(newDBUsername != null)
            {
                // The username is written to the log; the password setter logs no value.
                logWriter.writeMessage("Setting the Usage Service DB username to:" + newDBUsername);
                setStringValue("com.prilenor.one.services.mgmt.usage.dbusername",newDBUsername,PropertyConst.GENERIC_STRING_PROPERTY_DEFINITION_UUID);
            }
        }

        /**
         * Set the usage service database password in teh database
         * @param newDBPassword New usage service database password
         * @throws BaseException
         */
        public void setPassword(String newDBPassword)
                throws DatabaseException, BaseException
        {
            if(newDBPassword != null)
            {
                logWriter.writeMessage("Setting the Usage Service DB password");
                // The password is stored under its own definition uuid, while the username uses
                // the generic string definition.
                setStringValue("com.prilenor.one.services.mgmt.usage.dbpassword",newDBPassword,PropertyConst.USAGE_DBPASSWORD_UUID_DEFN);
            }
        }

        /**
         * retrieve the current usage service database username
         * @return Usage service database username
         * @throws BaseException
         */
        public String getUsername()
            throws BaseException
        {
            Property prop =  getProperty("com.prilenor.one.services.mgmt.usage.dbusername");
            String username = null;
            // Null is returned when the property is absent or is not scalar.
            if (prop instanceof ScalarProperty)
	    {
                ScalarProperty sprop = (ScalarProperty)prop;
		username =sprop.getValue();
	    }
            return username;
        }


        /**
         * retrieve the current usage service database password as stored
         * @return Usage service database password
         * @throws BaseException
         */
        public String getPassword()
            throws BaseException
        {
            Property prop =  getProperty("com.prilenor.one.services.mgmt.usage.dbpassword");
            String password = null;
            // Null is returned when the property is absent or is not scalar.
            if (prop instanceof ScalarProperty)
	    {
                ScalarProperty sprop = (ScalarProperty)prop;
		password =sprop.getValue();
	    }
            return password;
        }


    /**
     * Set a String property.
     * @param propertyName name of the String Property.
     * @param newValue new value to set.
     * @param propertyDefinition uuid of the definition of the property.
     */

	private void setStringValue(String propertyName,String newValue,Uuid propertyDefinition )
		throws DatabaseException, BaseException
	{
                // The whole property set for the component is rewritten, not just one row. Current
                // values are read, the named one is dropped, the new one is appended, and the full
                // array is written and committed. Removing before adding keeps only one value
                // under the name.
                DBConnection dbConn =null;
		Object rsPropDefinition = null;
		Object urisPlatformProperty=null;
		// This is the same component uuid that getPropertyValues reads with, so the write replaces
		// what was read.
		Uuid componentUuid = UsageService.type;

		int i=0;

		try
		{
                       ArrayList propValues = getPropertyValues();
                       // remove the value that we are overwriting
                       ArrayList minusThisProperties = removeProperty(propertyName,propValues);

                       // get the definition for the property we want to overwrite
                       PropertyDefinition usageStringDefn = (PropertyDefinition)getPropertyDefinitions().get(propertyDefinition);

                       // add the new property value to the array
                       ScalarProperty scalarProperty = (ScalarProperty)usageStringDefn.getPropertyModel();
                       // The model taken from the definition may have no name. It is given the
                       // property name so getProperty and removeProperty can find it later by
                       // name.
                       if (scalarProperty.getName() == null || scalarProperty.getName().length() < 1)
                            scalarProperty.setName(propertyName);
			scalarProperty.setValue(newValue);
                       // Only one property is converted, so only element 0 of the result is used.
                       PropertyValue propertyValues[] = PropertyUtility.getPropertyValues(new Property[]{ scalarProperty });                       
                       minusThisProperties.add(propertyValues[0]);
                       propertyValues = convertToPropertyValues(minusThisProperties);

                       // The connection is returned in the finally block whether the write commits
                       // or throws. Nothing is committed if setPropertyValues fails.
                       dbConn = propManager.getUpdateableConnection();
                       propManager.setPropertyValues(dbConn, componentUuid, null, propertyValues, getPropertyDefinitions());
			propManager.commit(dbConn);
			i=1;
		}
		finally
		{
			propManager.putDBConnection(dbConn);
                        dbConn= null;
			rsPropDefinition= null;
			componentUuid= null;
                        urisPlatformProperty= null;
                }
	}

	/**
     * Gets the value of a specific property.
     * @param propertyName name of the property of interest.
     */

    private Property getProperty(String propertyName)
        throws BaseException
    {
        ArrayList propValues = getPropertyValues();
        HashMap propDefs = getPropertyDefinitions();
        Property props[] = PropertyUtility.constructProperties(propValues, propDefs, null);
		Property retval = null;
		for (int i = 0; i < props.length; i++)
		{
			// The first property with a matching name wins; null is returned if none matches.
			if(props[i].getName().equals(propertyName))
			{
				retval = props[i];
				break;
			}
		}
		return retval;
	}



        /**
         * Remove a property value from a list of property values.
         * @param name search string
         * @param props list of property values.
         * @return the same list with the value of interest removed.
         */

	private ArrayList removeProperty(String name, ArrayList props)
		throws BaseException
	{
		// Index i of the constructed properties is used to remove from props. This relies on
		// constructProperties keeping the list order. The list passed in is changed in place and
		// returned.
		Property[] propertyObjs = PropertyUtility.constructProperties(props,getPropertyDefinitions(), null);
		for (int i = 0; i < propertyObjs.length; i++)
			if ( propertyObjs[i].getName().equals(name))
				props.remove(i);
		return props;
	}

    /**
     * Converts a list of property values to an array.
     * @param props list of property values.
     * @return array of property values.
     */

	private PropertyValue[] convertToPropertyValues(ArrayList props)
	{
		PropertyValue[] arrProp = null;
		if (props != null)
		{
		    // A null list yields a null array rather than an empty one.
		    arrProp =  new PropertyValue[props.size()];
		    props.toArray(arrProp);
		}
		return arrProp;
	}


    /**
     * Get the property values from the propertyDBManager maintained by the server.
     * @return list of property values.     
     */

    private ArrayList getPropertyValues()
		throws BaseException
	{
		// Values are read fresh from the database on every call; only the definitions are cached.
		return propManager.getPropertyValues(propManager.getDBConnection(), UsageService.type, null, getPropertyDefinitions());
	}


    /**
     * Get the propertyDefinitions from the propertyDBManager maintained by the server.
     * @return map of property definitions.     
     */

    private HashMap getPropertyDefinitions()
		throws BaseException
	{
		// Definitions are read from the database once per manager and kept for its lifetime.
		// Definitions changed later are not seen by this object.
		if (m_propDef == null)
		{
			m_propDef = propManager.getPropertyDefinitions(
							propManager.getDBConnection(), null, null,   null);
		}
		return m_propDef;
	}

}

/*
 * Reads the repository blacklist from the service broker's stored properties and returns it as a
 * TransStringArray of the listed identifiers. It builds its own property database manager from the
 * credentials in the DBConfig and scans the broker properties for one named
 * repositories.blackList. It returns null when that property is absent or any step fails.
 */
package com.garsaza.transformer;

import com.prilenor.one.component.property.ArrayPropertyValue;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.component.property.impl.database.PropertyDBManager;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;

import java.util.ArrayList;
import java.util.HashMap;

public class GetAgentsBlacklistCommand extends NameServerCommand {
	
	private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG+"Invalidation");
	    
    public Transferable execute(CommonServices commonServices) throws TransformerException {
    	
		log.info("Execute GetAgentsBlacklistCommand");

    	String[] result = null;

    	DBConfig config = (DBConfig)commonServices.getConfig();
		try {
			DatabaseConfigurationImpl dbConfig =
				new DatabaseConfigurationImpl(config.getDBUserName(), config.getDBPassword(), config.getDBURL(), config.getDBDriver());
			
			PropertyDBManager mgr = new PropertyDBManager(new DBConfigHolderImpl(dbConfig, null));
			
			DBConnection connection = null;

			try {
	    		connection = mgr.getDBConnection();

				// Loads every property of the SERVICE_BROKER resource type; the first property
				// whose name matches is used, and the loop stops there.
				ArrayList properties = mgr.getPropertyValues(connection, ResourceTypeUuidListDef.SERVICE_BROKER, null, new HashMap());

				for (int i=0; i<properties.size(); i++) {
			    	PropertyValue pv = (PropertyValue)properties.get(i);
			    	if ("repositories.blackList".equals(pv.getName())) {
				    	// The property is read as an array of scalar values, and each scalar's
				    	// value becomes one entry, so a three-element array gives a three-string
				    	// result.
				    	PropertyValue[] propValues = ((ArrayPropertyValue)pv).getElements();
				    	int size = propValues.length;
				    	String[] duuids = new String[size];
	    				for (int j=0; j<size; j++) {
	    					duuids[j] = ((ScalarPropertyValue)propValues[j]).getValue();
	    				}
	    				result = duuids;
	    				break;
			    	}
			    }
    		} finally {
        		// The connection goes back to the manager even when reading fails.
        		mgr.putDBConnection(connection);
        	}

		} catch(Exception e) {
        	// Any failure only logs a warning, and the method then returns null.
        	log.warn("Failed to load list of unaccessible Repository Agents: " + e.getMessage());
        }
        
        if (result != null) {
            return new TransStringArray(result);
        }

        return null;
    }

    public Transferable execute() throws TransformerException { return null; }

}

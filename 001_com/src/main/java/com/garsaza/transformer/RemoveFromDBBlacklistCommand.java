/*
 * Removes one Repository Agent id from the blacklist stored in the database as the service broker
 * property "repositories.blackList". The execute method reads the service broker's property values
 * over a connection from a PropertyDBManager built from the current DBConfig. It rebuilds the list
 * without the given id and writes it back on the same connection. Failures are logged rather than
 * thrown, and the command always returns null. The agent id is the only state carried across the
 * wire by marshal and unmarshal.
 */
package com.garsaza.transformer;

import com.prilenor.one.component.property.ArrayPropertyValue;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.component.property.impl.PropertyDelegate;
import com.prilenor.one.component.property.impl.database.PropertyDBManager;
import com.prilenor.one.component.property.info.PropertyManagerInfo;
import com.prilenor.one.services.impl.DBConfigHolderImpl;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class RemoveFromDBBlacklistCommand extends NameServerCommand {

    private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "Invalidation");

    /**
     * Id of the Repository Agent to drop from the stored blacklist; a null or empty id makes
     * execute do nothing.
     */
    protected String agentId;

    public RemoveFromDBBlacklistCommand() {
    }

    public RemoveFromDBBlacklistCommand(String agentId) {
        this.agentId = agentId;
    }

    /**
     * Returns null on every path, so callers learn of success or failure only through the log.
     */
    public Transferable execute(CommonServices commonServices) throws TransformerException {
        System.out.println("Execute RemoveFromDBBlacklistCommand");
        if(agentId == null || agentId.length() == 0)
            return null;
        // The services config is cast to DBConfig, and its user, password, URL and driver build a
        // separate database configuration for the property manager.
        DBConfig config = (DBConfig) commonServices.getConfig();
        try {
            DatabaseConfigurationImpl dbConfigImpl = new DatabaseConfigurationImpl(
                    config.getDBUserName(),
                    config.getDBPassword(),
                    config.getDBURL(),
                    config.getDBDriver()
            );
            PropertyDBManager pm = new PropertyDBManager(new DBConfigHolderImpl(dbConfigImpl, null));
            ArrayList currPropVals = null;
            DBConnection con = null;
            try {
                con = pm.getDBConnection();
                // Loads every property value of the service broker resource type; the blacklist is
                // picked out of this list by name below.
                currPropVals = pm.getPropertyValues(con, ResourceTypeUuidListDef.SERVICE_BROKER, null, new HashMap());
                ArrayList listOfResources = null;
                String [] newListOfBlackListedRepositoryAgentIds = null;
                int i = 0;
                // Stops at the first property named "repositories.blackList"; any later property
                // with the same name is ignored.
                for (; i < currPropVals.size(); i++) {
                    PropertyValue pv = (PropertyValue) currPropVals.get(i);
                    if("repositories.blackList".equals(pv.getName())) {
                        ArrayPropertyValue apv = (ArrayPropertyValue) pv;
                        PropertyValue[] elems = apv.getElements();
                        int len = elems.length;
                        listOfResources = new ArrayList(len);
                        for (int j = 0; j < len; j++) {
                            String elem = ((ScalarPropertyValue) elems[j]).getValue();
                            // Every element equal to agentId is dropped, not just the first, so
                            // the list ["a1","a2","a1"] with agentId "a1" becomes ["a2"].
                            if(!agentId.equals(elem))
                                listOfResources.add(elem);
                        }
                        break;
                    }
                }
                // Copies the filtered list into a String array, the form passed to setProperty
                // below.
                newListOfBlackListedRepositoryAgentIds = new String[listOfResources.size()];
                for (int j = 0; j < listOfResources.size(); j++) {
                    newListOfBlackListedRepositoryAgentIds[j] = (String) listOfResources.get(j); 
                }
                
                
                // Builds a property manager view from the current broker properties and
                // definitions so the new blacklist can be set and written back as one complete set
                // of values.
                PropertyDelegate propertyDelegate = new PropertyDelegate(pm);
                PropertyManagerInfo mgrImpl = new PropertyManagerInfo(
                        propertyDelegate.getProperties(ResourceTypeUuidListDef.SERVICE_BROKER, null), 
                        propertyDelegate.getPropertyDefinitions()
                );

                mgrImpl.setProperty("repositories.blackList", newListOfBlackListedRepositoryAgentIds);        

                pm.setPropertyValues(con, ResourceTypeUuidListDef.SERVICE_BROKER, null, mgrImpl.getPropertyValues(),
                        propertyDelegate.getPropertyDefinitions());

            } finally {
                // Returns the connection to the manager whether the update succeeded or threw.
                pm.putDBConnection(con);
            }
        } catch(Exception e) {
            System.out.println("Failed to save identifier of unaccessible Repository Agent: " + e.getMessage());
            log.warn("Failed to save identifier of unaccessible Repository Agent: " + e.getMessage());
        }
        
        return null;
    }

    public Transferable execute() throws TransformerException {
        return null;
    }

    /**
     * The agent id is written after the superclass fields, and unmarshal reads it back in the same
     * order.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendString(agentId);
    }

    public void unmarshal(TRCP trcp, File tempDir) throws Exception {
        super.unmarshal(trcp, tempDir);
        agentId = trcp.receiveString();
    }

}

package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class wraps the service agent properties which are also stored in the V8_SA_PROPS table.
 * It is used to pass service agent properties around as well as to store them in the properties table.
 */

public class ServiceAgentProperties extends Transferable {



/**
 * our hash map which stores all the prop names and values
 * the string values for keys and values is set by the calling Service Agent Objects
 */

HashMap m_agentProps = null;

/**
 * private definition of logger
 */
static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(ServiceAgentProperties.class);



/**
 * Constructor for service agent properties
 */


public ServiceAgentProperties()
{
    m_agentProps = new HashMap();

}


/**
 * Builds the map with SimpleUtility.toHashMap instead of keeping the given Map.
 */
public ServiceAgentProperties(Map inProps)
{
    m_agentProps = SimpleUtility.toHashMap(inProps);

}


/**
 * Keeps the given map itself, so later changes by the caller show up here.
 */
public ServiceAgentProperties(HashMap inProps)
{
  m_agentProps = inProps;

}


public void put (String propName, String propValue)
{
   m_agentProps.put(propName, propValue);
    return;
}


public String getPropertyValue(String propName)
{
    return (String) m_agentProps.get(propName);
}


/**
 * Returns the internal map, so changes to it change these properties.
 */
public HashMap fetchAllSAproperties()
{
    return (m_agentProps);
}

public int size ()
{
    return(m_agentProps.size());

}


public void clear()
{
    m_agentProps.clear();
    return;
}


/**
 * Reads column 1 as the name and column 2 as the value. A later row with the same name overwrites
 * an earlier one.
 */
public static void populate(ServiceAgentProperties serviceAgentProps,
                            ResultSet rs,
                            DBConnection db)
    throws TransformerException {

    try {
        while (rs.next()) {
            serviceAgentProps.put (rs.getString(1), rs.getString(2));
       }
    }
    catch (SQLException e) {
        log.always("cannot populate ServcieAgentProperties for agent");
        log.always(e);
        throw new TransformerException (e.getMessage());
    }
    return;
}

/**
 * Replaces the agent's rows: all existing rows are deleted before the current map is inserted.
 */
public static void store (
                          CommonServices outer,
                          DBConnection db,
                          String agentUUID,
                          ServiceAgentProperties serviceAgentProps)
throws TransformerException {

    delete (outer, agentUUID, db);
    insert (outer, agentUUID,serviceAgentProps, db);

}


static void insert(CommonServices outer,
                   String agentUUID,
                   ServiceAgentProperties serviceAgentProps,
                   DBConnection db)
throws TransformerException {
    DBPreparedStatement stmt = null;

    String sqlInsertSAProps =
        "INSERT INTO V8_SA_PROPS (AGENT_UUID, PROP_NAME, PROP_VALUE, SEQ_NUMBER) VALUES (?,?,?,?)";
    try {
        stmt = db.createPreparedStatement(sqlInsertSAProps);
        int size = serviceAgentProps.size();

        HashMap hm  = serviceAgentProps.fetchAllSAproperties();

        // All properties go in one batch, each with SEQ_NUMBER 0. An empty map executes an empty
        // batch.
        for (String propName: (Set <String>) hm.keySet()) {
            String propValue = (String)hm.get(propName);


            stmt.setStringParameter(1, agentUUID);
            stmt.setStringParameter(2,propName);
            stmt.setStringParameter(3, propValue);
            stmt.setIntParameter(4, 0);
            stmt.addBatch();
        }
        stmt.executeBatch();
    }
    catch (SQLException e) {
        outer.logWarning("cannot delete ServcieAgentProperties");
        Persistent.handleSQLError(outer, db, e, "ServiceAgentProperties.delete");
    }
    finally {
        try {
            if (stmt != null) {
                stmt.close();
            }
        }
        catch (SQLException e0) {
        }
    }
}

/**
 * Deletes every row of the agent; deleting no rows is not an error.
 */
static void delete(CommonServices outer,
                   String agentUUID,
                   DBConnection db)
    throws TransformerException {
    DBPreparedStatement stmt = null;

    String sqlDeleteSAProps =
        "DELETE FROM V8_SA_PROPS WHERE AGENT_UUID =?";

    try {
        stmt = db.createPreparedStatement(sqlDeleteSAProps);
        stmt.setStringParameter(1,agentUUID);
        stmt.executeUpdate();
    }
    catch (SQLException e) {
        outer.logWarning("cannot delete ServcieAgentProperties");
        Persistent.handleSQLError(outer, db, e, "ServiceAgentProperties.delete");
    }
    finally {
        try {
            if (stmt != null) {
                stmt.close();
            }
        }
        catch (SQLException e0) {
        }
    }
}


/**
 * This method will be called while sending the ServiceAgentProperties object
 * to a remote host
 * @param outbound TRCP
 * @throws Exception
 */
public void marshal(TRCP outbound) throws Exception {
  super.marshal(outbound);
  int size = m_agentProps.size();
  HashMap  hm = m_agentProps;   //Keys are the Property Names

  // Wire order is the count, then a name and value pair for each property. unmarshal reads them
  // back in the same order, after super on both sides.
  outbound.sendinteger(size);

  for (String propName: (Set <String>) hm.keySet()) {
        String propValue = (String)hm.get(propName);

        outbound.sendString(propName);
        outbound.sendString(propValue);
    }
}

/**
 * This method will be called while creating the ServiceAgentProperty object
 * at the receiving side
 * @param inbound TRCP
 * @param tmpdir File
 * @throws Exception
 */
public void unmarshal(TRCP inbound, File tmpdir) throws Exception {
  super.unmarshal(inbound, tmpdir);
  String propName;
  String propValue;
  int size = inbound.receiveinteger();
  // Starts a fresh map, so received properties replace the old ones instead of merging with them.
  m_agentProps = new HashMap();
  for (int i=0; i<size; i++) {
    propName = inbound.receiveString();
    propValue = inbound.receiveString();
    m_agentProps.put(propName, propValue);
  }
}

public void print(int level)
    {
       // Passes a null log target to the two-argument print.
       print(level, null);
    }


    /**
     * Prints the properties.
     * @param level The indentation level for the output data
     */
    public void print(int level, com.prilenor.one.mgmt.logging.Log target)
    {
        super.print(level);
        HashMap hm  = m_agentProps;

        for (String propName: (Set <String>) hm.keySet()) {
                String propValue = (String)hm.get(propName);
                printLine(target, level, "ServiceAgentproperties", "Property name " + propName + "- Property value " + propValue);


            }
    }
}

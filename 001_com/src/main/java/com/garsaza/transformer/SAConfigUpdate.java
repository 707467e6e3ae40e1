/*
 * Builds an update of the V8_SERVICEAGENT row whose AGENT_UUID matches the given agent, setting
 * its host, repository, port, connection limit, keep-alive time, home directory, description and
 * log level. The constructor turns the three identifiers into strings and stores every value. It
 * then calls buildUpdate, which feeds column names, types and values to the inherited statement
 * builder before finishing the statement.
 */
package com.garsaza.transformer;

class SAConfigUpdate extends UpdateStatement {

// constructor
    SAConfigUpdate(Identifier agent_uuid,
                          Identifier repository_uuid,
                          Identifier host_uuid,
                          int port,
                          int keep_alive,
                          int max_connections,
                          String directory,
                          String loglevel,
                          String desc
    ) {
        m_agent_uuid = agent_uuid.toString();
        m_repository_uuid = repository_uuid.toString();
        m_host_uuid = host_uuid.toString();
	    m_port = port;
	    m_keep_alive = keep_alive;
	    m_max_connections = max_connections;
	    m_directory = directory;
	    m_loglevel = loglevel;
	    m_desc = desc;
	    // Runs last so that buildUpdate reads fields that are already set.
	    buildUpdate();
    }

    private void buildUpdate() {
	setTable("V8_SERVICEAGENT");

	// Each column name and type is followed at once by its value, so names and values stay paired
	// in the same order.
	addColNameType("HOST_UUID", "varchar");
	addColValue(m_host_uuid);
	addColNameType("PORT_NUMBER", "integer");
	// Integers go in as decimal text, so port 8080 becomes "8080".
	addColValue(Integer.toString(m_port));
	addColNameType("MAX_CONNECTIONS", "integer");
	addColValue(Integer.toString(m_max_connections));
	addColNameType("KEEP_ALIVE_TIME", "integer");
	addColValue(Integer.toString(m_keep_alive));
	addColNameType("HOME_DIRECTORY", "varchar");
	addColValue(m_directory);
	addColNameType("DESCRIPTION", "varchar");
	addColValue(m_desc);
	addColNameType("LOGLEVEL", "varchar");
	addColValue(m_loglevel);
	addColNameType("REPOSITORY_UUID", "varchar");
	addColValue(m_repository_uuid);

	// For agent id abc the condition reads (AGENT_UUID = 'abc').
	setWhere(new StringBuffer().append("(AGENT_UUID = '").append(m_agent_uuid).append("')").toString());

	// Called only after the table, every column and the condition are set.
	buildStatement();
    }

    private String m_agent_uuid;
    private String m_repository_uuid;
    private String m_host_uuid;
    private int m_port;
    private int m_keep_alive;
    private int m_max_connections;
    private String m_directory;
    private String m_loglevel;
    private String m_desc;
}

/*
 * Builds an INSERT of one V8_SERVICEAGENT row from constructor arguments. The constructor turns
 * identifiers and the class into strings, then buildInsert appends column name and type pairs,
 * each with its value, and finishes the statement.
 */
package com.garsaza.transformer;

/**
 * A class to simplify the syntax for 1 insert into 1 SQL
 * INSERT INTO statement.  Only does it for V8_SERVICEAGENT.
 */
class SAConfigInsert
    extends InsertStatement {

    private String m_agent_uuid;
    private String m_repository_uuid;
    private String m_name;
    private String m_password;
    private String m_host_uuid;
    private int m_port;
    private int m_keep_alive;
    private int m_max_connections;
    private String m_directory;
    private String m_loglevel;
    private String m_command_class;
    private String m_desc;
    private String m_sa_type;

    SAConfigInsert(Identifier agent_uuid, Identifier repository_uuid, String name,
                   String password,Identifier host_uuid, int port, int keep_alive,
                   int max_connections, String directory, String loglevel,
                   Class command_class, String desc,String sa_type) {

        // agent_uuid, repository_uuid, host_uuid and command_class must be non-null, since
        // toString and getName are called on them here.
        m_agent_uuid = agent_uuid.toString();
        m_repository_uuid = repository_uuid.toString();
        m_name = name;
        m_password = password;
        m_host_uuid = host_uuid.toString();
        m_port = port;
        m_keep_alive = keep_alive;
        m_max_connections = max_connections;
        m_directory = directory;
        m_loglevel = loglevel;
        // The command class is stored by its fully qualified name in JAVA_CLASS.
        m_command_class = command_class.getName();
        m_desc = desc;
        m_sa_type = sa_type;

        buildInsert();
    }

    private void buildInsert() {

        setTable("V8_SERVICEAGENT");

        // Each addColNameType is paired with the addColValue that follows it, so names and values
        // line up by position in this order.
        addColNameType("NAME", "varchar");
        addColValue(m_name);

        addColNameType("HOST_UUID", "varchar");
        addColValue(m_host_uuid);

        addColNameType("SA_TYPE", "varchar");
        addColValue(m_sa_type);

        addColNameType("PORT_NUMBER", "integer");
        // Integers become decimal strings; for example, port 8080 is added as "8080".
        addColValue(Integer.toString(m_port));

        addColNameType("MAX_CONNECTIONS", "integer");
        addColValue(Integer.toString(m_max_connections));

        addColNameType("KEEP_ALIVE_TIME", "integer");
        addColValue(Integer.toString(m_keep_alive));

        addColNameType("HOME_DIRECTORY", "varchar");
        addColValue(m_directory);

        addColNameType("DESCRIPTION", "varchar");
        addColValue(m_desc);

        addColNameType("AGENT_UUID", "varchar");
        addColValue(m_agent_uuid);

        addColNameType("LOGLEVEL", "varchar");
        addColValue(m_loglevel);

        addColNameType("REPOSITORY_UUID", "varchar");
        addColValue(m_repository_uuid);

        addColNameType("JAVA_CLASS", "varchar");
        addColValue(m_command_class);

        addColNameType("PASSWORD", "varchar");
        addColValue(m_password);

        addColNameType("ADMIN_FLAG", "boolean");
        // ADMIN_FLAG is always "false"; no argument sets it.
        addColValue("false");

        // Called only after every column has been added.
        buildStatement();
    }

}

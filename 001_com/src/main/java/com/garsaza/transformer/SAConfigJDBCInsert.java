/*
 * Builds an INSERT of one V8_JDBC row holding an agent's JDBC username, password, URL and driver,
 * keyed by the agent identifier's string form; the statement is ready once the constructor
 * returns.
 */
package com.garsaza.transformer;

/**
 * A class to simplify the syntax for 1 insert into 1 SQL
 * INSERT INTO statement.  Only does it for V8_JDBC.
 */
class SAConfigJDBCInsert
    extends InsertStatement {

    private String m_agent_uuid;
    private String m_jdbc_username;
    private String m_jdbc_password;
    private String m_jdbc_url;
    private String m_jdbc_driver;


    SAConfigJDBCInsert(Identifier agent_uuid,String username,
                       String password,String jdbc_url,String driver) {

        // agent_uuid must be non-null because toString is called on it.
        m_agent_uuid = agent_uuid.toString();

        m_jdbc_username = username;
        m_jdbc_password = password;
        m_jdbc_url = jdbc_url;
        m_jdbc_driver = driver;

        buildInsert();
    }

    private void buildInsert() {

        setTable("V8_JDBC");

        // Names and values pair by position, so each addColValue must follow its addColNameType.
        addColNameType("AGENT_UUID", "varchar");
        addColValue(m_agent_uuid);

        addColNameType("JDBC_USERNAME", "varchar");
        addColValue(m_jdbc_username);

        addColNameType("JDBC_PASSWORD", "varchar");
        addColValue(m_jdbc_password);

        addColNameType("JDBC_URL", "varchar");
        addColValue(m_jdbc_url);

        addColNameType("JDBC_DRIVER", "varchar");
        addColValue(m_jdbc_driver);

        buildStatement();
    }

}

/*
 * Builds an UPDATE on V8_JDBC that sets the username, password, URL and driver for the row whose
 * AGENT_UUID matches the identifier. The constructor stores the values and builds the statement.
 */
package com.garsaza.transformer;

/**
 * A class to simply the syntax for 1 one SQL statement involving the V8_JDBC table.  Only updates one row.
 */
class SAConfigJDBCUpdate
    extends UpdateStatement {

    private String m_agent_uuid;

    // all the parameters
    private String m_jdbc_username;
    private String m_jdbc_password;
    private String m_jdbc_url;
    private String m_jdbc_driver;


    SAConfigJDBCUpdate(Identifier uuid,String username,
                       String password,String jdbc_url,String driver) {

        // uuid must be non-null because toString is called on it.
        m_agent_uuid = uuid.toString();

        m_jdbc_username = username;
        m_jdbc_password = password;
        m_jdbc_url = jdbc_url;
        m_jdbc_driver = driver;

        buildUpdate();
    }

    private void buildUpdate() {

        setTable("V8_JDBC");

        // AGENT_UUID is not in the SET list; it appears only in the WHERE clause, so the key never
        // changes.
        addColNameType("JDBC_USERNAME", "varchar");
        addColValue(m_jdbc_username);

        addColNameType("JDBC_PASSWORD", "varchar");
        addColValue(m_jdbc_password);

        addColNameType("JDBC_URL", "varchar");
        addColValue(m_jdbc_url);

        addColNameType("JDBC_DRIVER", "varchar");
        addColValue(m_jdbc_driver);

        // For an identifier string X the clause is "(AGENT_UUID = 'X')", the same text the JDBC
        // delete builds.
        String clause = "(" + "AGENT_UUID" + " = " +
            "'" + m_agent_uuid + "'" + ")";

        setWhere(clause);

        buildStatement();
    }

}

/*
 * Builds a DELETE on V8_JDBC that matches AGENT_UUID against the identifier's string form; the
 * statement is ready once the constructor returns.
 */
package com.garsaza.transformer;

/**
 * A class to simply the syntax for 1 one SQL delete involving the V8_JDBC table.  Only deletes one row.
 */
class SAConfigJDBCDelete
    extends DeleteStatement {

    private String m_agent_uuid;

    SAConfigJDBCDelete(Identifier uuid)
        throws TransformerException {
        m_agent_uuid = uuid.toString();

        buildDelete();
    }

    private void buildDelete() {
        setTable("V8_JDBC");


        // For an identifier string X the clause is "(AGENT_UUID = 'X')".
        String clause = "(" + "AGENT_UUID" + " =" +
            " '" + m_agent_uuid + "'" + ")";

        setWhere(clause);

        buildStatement();
    }

}

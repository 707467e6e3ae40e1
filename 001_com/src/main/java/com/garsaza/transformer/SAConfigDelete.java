/*
 * Builds a DELETE on V8_SERVICEAGENT that matches the AGENT_UUID column against the identifier's
 * string form; the statement is complete once the constructor returns.
 */
package com.garsaza.transformer;

/**
 * A class to simply the syntax for 1 one SQL delete involving the V8_SERVICEAGENT table.  Only deletes one row.
 */
class SAConfigDelete
    extends DeleteStatement {

    private String m_agent_uuid;

    SAConfigDelete(Identifier uuid)
        throws TransformerException {
        m_agent_uuid = uuid.toString();

        buildDelete();
    }

    private void buildDelete() {
        setTable("V8_SERVICEAGENT");

        // For an identifier string X the clause is "(AGENT_UUID = 'X')".
        String clause = "(" + "AGENT_UUID" + " =" +
            " '" + m_agent_uuid + "'" + ")";

        setWhere(clause);

        buildStatement();
    }

}

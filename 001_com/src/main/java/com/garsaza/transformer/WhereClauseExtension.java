/*
 * Builds one object from a multi-row JDBC result: the parameter UUID comes from the first row, and
 * the value column is taken from every row in cursor order. construct expects the cursor to be on
 * a row already and reads to the end of the result set. getValues then hands the collected values
 * back as an array.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class WhereClauseExtension implements JDBCConstructor {
    static private final int m_PARAMETER_UUID = 1;
    static private final int m_SEQUENCE_NUMBER = 2;
    static private final int m_VALUE = 3;

    private CommonServices m_cs;
    private String m_parameter_uuid;
    private Vector m_values;

    WhereClauseExtension (CommonServices cs) 
    {
        m_cs = cs;
        m_values = new Vector ();
    }


    public Object construct (ResultSet rs, DBTransaction dbt) 
            throws TransformerException
    {
        try
        { 
            m_parameter_uuid = rs.getString (m_PARAMETER_UUID);

            // The do-while reads the current row before advancing, so the row the cursor is on
            // when construct is called is included. Calling rs.next first would skip that row.
            do
            {
                m_values.addElement (rs.getString (m_VALUE));
            } while (rs.next ());
        }
        catch (SQLException sqle)
        {
            m_cs.log (sqle);

            throw new TransformerException ("ErrorMessages", ErrorMessages.m_WCE_RETRIEVE_ERROR);
        }

        return this;
    }


    String[] getValues ()
    {
        String[]      members = null;

        // An empty list yields null, not a zero-length array.
        if (!m_values.isEmpty ())
        {
            members = new String[m_values.size ()];

            m_values.copyInto (members);
        }

        return members;
    }
}

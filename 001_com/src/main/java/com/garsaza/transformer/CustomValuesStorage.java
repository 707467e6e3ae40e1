/*
 * Collects the values from a query result's first column into a list, in row order, and later
 * hands them to a BQParam as a String array. construct is the JDBCConstructor callback: it expects
 * the ResultSet to already be on a row, reads through every remaining row, and returns this same
 * object, so the caller then calls setCustomValues on it.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CustomValuesStorage implements JDBCConstructor
{
    private CommonServices m_cs;
    /**
     * Column index for JDBC getString; columns are numbered from 1.
     */
    private final static int m_CUSTOM_VALUE = 1;
    private Vector m_custom_values;

    public CustomValuesStorage(CommonServices cs)
    {
        m_cs = cs;
        m_custom_values = new Vector();
    }
 
    public Object construct(ResultSet rs,DBTransaction tr)
        throws TransformerException
    {
        try {
            // A do-while reads the current row before the first next(), which is why the ResultSet
            // must already be on a valid row when this is called.
            do{
                //value is the String representation of the
                //value for this custom parameter
                String c_value = rs.getString(m_CUSTOM_VALUE);
                m_custom_values.addElement(c_value);
             }   
             while(rs.next());
        }//end try

        catch (SQLException sqe)
        {
            m_cs.log(sqe);
            throw new TransformerException("ErrorMessages",
                          ErrorMessages.m_ERROR_RETRIEVING_CUSTOM_VALUES,
                          new Object[]{"parameter"});
        }
    // Returns the collector itself; calling construct again appends to the values already read.
    return(this);
    }//end construct

    public void setCustomValues(BQParam bqp) {
      int size = m_custom_values.size();
      // With no rows collected, the BQParam is left untouched rather than given an empty array.
      if (size>0) {
        String tempa[] = new String[size];
        for (int i=0; i<size; i++) 
          tempa[i] = (String)m_custom_values.elementAt(i);
        bqp.setCustomValues(tempa);
      }
    }

}

/*
 * Looks up the next version number for a program by running the prepared query registered as
 * trans.GetNextVersionNumber, with the identifier's string form as its only parameter. The storage
 * base class runs the query, inside a caller's transaction when one is given, and this class's
 * construct turns the result row into an Integer.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class NextVersionNumberStorage extends Storage implements JDBCConstructor
{
    private DBConfig m_db_config;
    /**
     * Fetched once in the constructor and reused; each lookup rebinds parameter 1 before running
     * it.
     */
    QueryPreparedDBOperation m_getNextVersion = null;

    NextVersionNumberStorage(DBConfig db_config)
        throws TransformerException
    {
        super(db_config);

        m_db_config      = db_config;

        ((TThread)Thread.currentThread()).getCommonServices();

        m_getNextVersion = (QueryPreparedDBOperation)
                            super.getDBOperation("trans.GetNextVersionNumber");
    }

    /**
     *
     * JDBC execution methods.
     *
     */

    public Object construct(ResultSet rs,
                            DBTransaction trans) throws SQLException, TransformerException
    {
        // The first column of the row is taken as the version number.
        return new Integer(rs.getInt(1));
    }

    /**
     *
     * Opens a transaction for a program version; no row is written.
     *
     */

    private void createProgramVersion(ProgramVersion progv, CommonServices cs)
        throws TransformerException, FileNotFoundException, IOException
  {
        super.getTransaction(false);
    }

  /**
   *
   * Get the next version number for a program.
   *
   */

  public Integer getNextVersion(Identifier identifier)
    throws TransformerException
  {
      // A null transaction is passed when the caller has none.
      return getNextVersion(identifier,null);
  }


    /**
     *
     * Get the next version number for a program within the given
     * transaction.
     *
     */

    public Integer getNextVersion(Identifier identifier, DBTransaction master_trans)
      throws TransformerException
    {
        // The current thread must be a TThread or this cast fails.
        CommonServices cs = ((TThread)Thread.currentThread()).getCommonServices();

        try
        {
            m_getNextVersion.setString(1,identifier.toString());

            return (Integer) super.get(m_getNextVersion, this, master_trans).getResult();
        }
        catch (SQLException sqle)
        {
            // The SQL error is logged through the thread's common services and replaced with the
            // version-query failure message.
            cs.log(sqle);

            throw new TransformerException("ErrorMessages", ErrorMessages.m_VERSION_QUERY_FAILURE);
        }
    }
}

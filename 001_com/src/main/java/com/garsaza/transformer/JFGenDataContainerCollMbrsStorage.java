/*
 * Reads data container shells from the database for a match string. fetch binds that string as the
 * only parameter of the named query RM20.FetchJFGenDataContainerShells and passes this object as
 * the JDBCConstructor. The Storage superclass then calls construct for each result row. construct
 * reads six columns in a fixed order into a DataContainerShell. An SQL error in either step is
 * logged through the CommonServices and rethrown as a TransformerException.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.FetchResult;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.utils.StorageUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class JFGenDataContainerCollMbrsStorage extends Storage implements JDBCConstructor
{
  /**
   * Used only to log SQLExceptions before they are rethrown.
   */
  private CommonServices m_cs;

  /**
  * Constructor method for a storage class of data container shells
  * @param bls The Services
  */
  JFGenDataContainerCollMbrsStorage(CommonServices bls)
  {
    // The configuration from CommonServices must be a DBConfig, or this cast fails during
    // construction.
    super((DBConfig)bls.getConfig() );

    m_cs = bls;
  }

  /**
  * Constructs a DataContainerShell from the current row.
  *
  * @exception SQLException Thrown if a database error occurred.
  * @return the new Container Shell
  */
  public Object construct(ResultSet rs, DBTransaction tx)
      throws SQLException, TransformerException
  {
    DataContainerShell m_dc = null;

    try
    {
      // Column order must match the query's select list: name, id, notes, path, visible, active;
      // the shell constructor takes path before notes.
      int i = 1;
      String name = rs.getString(i);
      i++;
      int id = rs.getInt(i);
      i++;
      String notes = rs.getString(i);
      i++;
      String path = rs.getString(i);
      i++;
      // The visible and active flags are stored as integers and turned into booleans by
      // StorageUtil.intToboolean.
      boolean visible = StorageUtil.intToboolean(rs.getInt(i));
      i++;
      boolean active = StorageUtil.intToboolean(rs.getInt(i));
      i++;

      m_dc = new DataContainerShell(name,
                                    id,
                                    path,
                                    visible,
                                    active,
                                    notes);

    }
    catch (SQLException e)
    {
      m_cs.log(e);
      // The SQL detail is logged only; callers see a generic retrieval error naming a container.
      throw new TransformerException("ErrorMessages",ErrorMessages.m_ERROR_RETRIEVING_GENERIC, new String[] {"container"});
    }
    return m_dc;
  }

 /**
  * Fetches the container shells that match a name.
  */
  Vector fetch(DBTransaction tx, String matchstring) throws TransformerException
  {
    QueryDBOperation op = (QueryDBOperation)
                          this.getDBOperation("RM20.FetchJFGenDataContainerShells");

    try
    {
      op.setString(1,matchstring);

      // Each row passes through construct, so the result vector holds DataContainerShell objects.
      FetchResult result = this.fetch(op,this,-1,tx);

      Vector return_result = result.getResult();

      // A null result becomes an empty Vector, so callers never receive null from this method.
      if(return_result == null)
      {
        return new Vector();
      }
      else
      {
        return return_result;
      }
    }
    catch (SQLException e)
    {
      m_cs.log(e);
      throw new TransformerException("ErrorMessages",ErrorMessages.m_ERROR_RETRIEVING_GENERIC, new String[] {"container shells"});
    }
  }
}

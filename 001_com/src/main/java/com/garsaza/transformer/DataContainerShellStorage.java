package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Low-level storage methods for shell containers
 */

public class DataContainerShellStorage 
  extends Storage implements JDBCConstructor {
  
  // logging interface
  private static com.prilenor.one.mgmt.logging.Log log =
      com.prilenor.one.mgmt.logging.Log.getLog
            (SAConfig.REPOSITORY_SERVICE_PKG +
             "DataContainerShellStorage");

  private CommonServices m_cs;

  /**
   * Construct a new Storage object.
   * <p>
   * @param cs ref to configuration object
   */
  DataContainerShellStorage(CommonServices cs) {
    super((DBConfig) cs.getConfig());
    m_cs = cs;
  }

  /**
   * Construct a single DCS object based on the supplied result set
   */
  public Object construct (ResultSet rs, DBTransaction t)
    throws SQLException, TransformerException {

    Object obj = null;

    // Columns are read by position: 1 is the id, 2 the version number, 3 the file URL, and 4 the
    // extended-URL flag as an integer.
    try {

      // construct this container shell object
      String id = rs.getString(1);
      int version = rs.getInt(2);
      String fileURL = rs.getString(3);
      // Any nonzero value counts as true; for example, 2 gives true.
      boolean extendedURL = intToboolean(rs.getInt(4));
      obj = new DataContainerShell(id, version, fileURL, extendedURL);
    }
    catch (SQLException ex) {

      // Handle the sqlexception
      //   (1) put the connection back in the connection pool
      //   (2) log the specific exception
      //   (3) Throw the generic error back to the calling
      //       logic, so it will handle the situation the same
      //       way it would if a different (non-SQL) error
      //       occurred.

      Persistent.handleSQLError (t.getDBConnection(),
				 ex,
				 "construct",
				 log);

      // The SQL detail is only logged after the connection is handled. Callers see the generic
      // retrieval error.
      throw new TransformerException("ErrorMessages",
                                     ErrorMessages.
				     m_ERROR_RETRIEVING_GENERIC,
				     new Object[]{"data container"});
    }

    return obj;
  }

  /**
   * Retrieve the data container shells for the supplied folder id
   * @param folderId ID of folder who's container shells are being fetched
   * @exception TransformerException DB error
   * @return Vector of 0 or more DCS's
   */
  Vector fetch(String folderId)
      throws TransformerException {

    QueryDBOperation paramQuery = null;

    // The statement is looked up by name, and its only parameter is the folder id.
    paramQuery = (QueryDBOperation) super.getDBOperation("RM20.FetchDataContainerShells");

    try {
      paramQuery.setString(1, folderId);

      // Execute the query now. This is a fetch all.
      return super.fetch(paramQuery, this, -1).getResult();
    }
    catch (SQLException ex) {

      // Error handling mirrors construct: the connection is handled first, then the generic error
      // is thrown.
      logSQLError(null, ex, "fetch", log);

      throw new TransformerException("ErrorMessages",
				     ErrorMessages.
				     m_ERROR_RETRIEVING_GENERIC,
				     new Object[]{"data container shells"});
    }
  }

  

  /**
   * Convert supplied int to boolean
   * @param i supplied int
   * @return 0 => false, otherwise true
   */
  private boolean intToboolean(int i) {
    return (i == 0) ? false : true;
  }
  
  /**
   * Convert supplied boolean to unique int
   * @param b supplied boolean
   * @return 1 if true, 0 if false
   */
  private int booleanToint(boolean b) {
    return (b) ? 1 : 0;
  }
  
}

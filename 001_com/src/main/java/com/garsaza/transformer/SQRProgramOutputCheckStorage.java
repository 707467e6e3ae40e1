/*
 * Answers whether an SPF file output collection reference exists for a container by running the
 * prepared query "BP.SQRProgramOutputCheck" through the Storage base. The class is also its own
 * JDBCConstructor: the base get call hands the row to construct, which returns column 1 as a
 * String. A null result means no reference was found.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 *  Checks whether an SPF file output collection is attached to an SQR program output
 *
 */
class SQRProgramOutputCheckStorage extends Storage implements JDBCConstructor
{
  private static com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(
      SAConfig.REPOSITORY_SERVICE_PKG + "SQRProgramOutputCheckStorage");

  private CommonServices        m_cs                  = null;
  private QueryPreparedDBOperation m_query               = null;

  SQRProgramOutputCheckStorage(CommonServices cs) {
    super((DBConfig) cs.getConfig());
    m_cs = cs;
  }

  /**
   * Logs any SQL error against the transaction's connection and rethrows it as a
   * DatabaseException.
   */
  public Object construct(ResultSet rs, DBTransaction trans) throws SQLException, TransformerException {
    Object obj = null;
    try {
      obj = rs.getString(1);
    }
    catch (SQLException sqlex) {
      Persistent.handleSQLError(trans.getDBConnection(),
        sqlex, "construct", log);
      throw new DatabaseException("ErrorMessages",
        ErrorMessages.m_SQRPROGRAM_DATABASE_CHECKERR);
    }

    return obj;
  }

  /**
   * The query is fetched on first use and then reused by later calls on this instance.
   */
  boolean isSPFFileOutputCollectionAttached(String container_id) throws TransformerException {
    // Lazy instantiation of the query.
    if (m_query == null)
      m_query = (QueryPreparedDBOperation) super.getDBOperation("BP.SQRProgramOutputCheck");

    try {
          m_query.setString(1, container_id);
          boolean has_ref = true;
          // A row whose first column is null counts the same as no reference.
          String str =  (String)super.get(m_query, this).getResult();
          if ( str == null)
            has_ref = false;
          return has_ref;
    }
    catch (SQLException ex) {
      logSQLError(null, ex, "isSPFFileOutputCollectionAttached", log);
      throw new DatabaseException("ErrorMessages",
          ErrorMessages.m_SQRPROGRAM_DATABASE_CHECKCONN);
    }
  }
}

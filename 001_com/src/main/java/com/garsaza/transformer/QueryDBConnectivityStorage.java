/*
 * Persists and reloads the query database connectivity entries of each container version in the
 * repository, using four prepared operations that the constructor looks up once from the base
 * Storage and every later call reuses. Writes go through updateQueryDBConnectivityList, which
 * deletes a version's rows and then inserts the list again with sequence numbers starting at 1.
 * fetchQueryDBConnectivity reads the rows back by passing itself as the JDBCConstructor, so
 * construct turns the result set into a QueryDBConnectivityList. Passwords are DES-encrypted on
 * insert and decrypted in construct, both with the key TThread.getEncryptionPW gives for the
 * container UUID. SQL failures are logged and replaced by a TransformerException that carries an
 * ErrorMessages key.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.des.DES;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Stores and retrieves the query database connectivity information
 * of containers in the repository DB.
 */

public class QueryDBConnectivityStorage extends Storage 
   implements JDBCConstructor
{
   private final static Log log = 
      Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG+"QueryDBConnectivityStorage");


   //
   // Private data members
   //

  // common services
   private CommonServices m_cs;

   /**
    * These are the parameter and column positions shared by the insert statement and by construct.
    * The first three identify a row (container, version, sequence) and the rest carry the entry,
    * so they must match the column order of the registered insert and fetch SQL.
    */
   private static final int m_CONTAINER_UUID      = 1;
   private static final int m_VERSION_NUMBER      = 2;
   private static final int m_SEQUENCE_NUMBER     = 3;

   private static final int m_QRY_NAME            = 4;
   private static final int m_OCE_UUID            = 5;
   private static final int m_DB_USER             = 6;
   private static final int m_DB_PASS             = 7;
   private static final int m_PROMPT_USER         = 8;
   private static final int m_QUERY_TYPE          = 9;

   //
   // Prepared Operations
   //

   /**
    * Fetch the query database connectivity information for a specified container.
    */
   QueryPreparedDBOperation m_fetchQueryDBConnectivity = null;

   /**
    * Create a qeury database connectivity information for a specified container.
    */
   UpdatePreparedDBOperation m_createQueryDBConnectivity = null;

   /**
    * Delete a query database connectivity information for a specified
    * container version.
    */
   UpdatePreparedDBOperation m_deleteQueryDBConnectivity = null;

   /**
    * Delete a query database connectivity information for all versions of a 
    * specified container.
    */
   UpdatePreparedDBOperation m_deleteAllQueryDBConnectivity = null;


   /**
    * QueryDBConnectivityStorage
    */
   QueryDBConnectivityStorage(CommonServices cs)
      throws TransformerException
   {
      // The configuration held by CommonServices is cast to DBConfig, so construction fails with a
      // ClassCastException if cs carries any other kind of configuration.
      super((DBConfig)cs.getConfig());
      m_cs = cs;

      // Get the prepared operations registered with DBConfig
      m_fetchQueryDBConnectivity = (QueryPreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_FETCH_QRY_DB_CONN);
      m_createQueryDBConnectivity = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_CREATE_QRY_DB_CONN);
      m_deleteQueryDBConnectivity = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_QRY_DB_CONN);
      m_deleteAllQueryDBConnectivity = (UpdatePreparedDBOperation) super.getDBOperation(SQLResources.m_TRANSFORMER_DELETE_ALL_QRY_DB_CONN);

   } // QueryDBConnectivityStorage


   /**
    * Method construct
    * inherited from the JDBCConstructor interface
    */
   public Object construct(ResultSet rs, DBTransaction dbt)
      throws TransformerException
   {
      // This is called back with a result set already positioned on a row. The do-while reads the
      // current row before advancing, so every row from there to the end becomes one
      // QueryDBConnectivity, in result order.
      QueryDBConnectivityList qry_conn_list = new QueryDBConnectivityList();
      String str = null;
      String cont_uuid;

         try
         {
            do {
               // Save the container as we may need it below
               cont_uuid = rs.getString(m_CONTAINER_UUID);

               QueryDBConnectivity query_conn = new QueryDBConnectivity();

               query_conn.setQuery(rs.getString(m_QRY_NAME));

               // OCE UUID
               str = rs.getString(m_OCE_UUID);
               // wasNull is checked after getString so that a SQL NULL gives a null OCE instead of
               // an Identifier built from null.
               if(rs.wasNull())
                  query_conn.setOCE(null);
               else
                  query_conn.setOCE(new Identifier(str));

               query_conn.setDBUsername(rs.getString(m_DB_USER));

               // DB password
               str = rs.getString(m_DB_PASS);
                // A NULL password stays null and is not decrypted. Otherwise the stored text is
                // decrypted with the container's key, mirroring the encryption in
                // insertQueryDBConnectivity.
                if (str != null)
                    str = DES.decrypt(str, TThread.getEncryptionPW(cont_uuid));
               query_conn.setDBPassword(str);

               // Prompt for user/pass
               query_conn.setPromptForUserPass(UserPromptForPassEnum.from_int(rs.getInt(m_PROMPT_USER)));

               // Query type
               query_conn.setQueryType(rs.getInt(m_QUERY_TYPE));

               // getInt returns 0 for a SQL NULL. A prompt flag that insertQueryDBConnectivity
               // stored with setNull is therefore passed to from_int as 0, and a NULL query type
               // also reads as 0.
               qry_conn_list.addElement(query_conn);

            } while(rs.next());

            return(qry_conn_list);

         } catch (SQLException e) {
            // The SQL error is logged against this transaction's connection and replaced by a
            // retrieval error, so callers see only the ErrorMessages key.
            Persistent.handleSQLError(dbt.getDBConnection(), e, "construct", log);
            throw new TransformerException(
               "ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_QRY_DB_CONN);
         }

   } // construct

   /**
    * Insert a query database connectivity entry into the repository DB
    * @param cont_uuid the container UUID string
    * @param ver_num the version number
    * @param sequence_number the row number of the entry in the object
    * @param query_conn the query database connectivity entry
    * @param dbt the transaction to use
    * @exception TransformerException
    */
   void insertQueryDBConnectivity(
      String cont_uuid, int ver_num, int sequence_number, 
      QueryDBConnectivity query_conn, DBTransaction dbt)
      throws TransformerException
   {
      // All nine parameters are filled in the positions the column constants give, and the insert
      // runs in the caller's transaction. Container, version and sequence number form the row's
      // identity.
      try {

         // Set the statement parameters
         m_createQueryDBConnectivity.setString(m_CONTAINER_UUID, cont_uuid);
         m_createQueryDBConnectivity.setInt(m_VERSION_NUMBER, ver_num);
         m_createQueryDBConnectivity.setInt(m_SEQUENCE_NUMBER, sequence_number);

         // Query name
         m_createQueryDBConnectivity.setString(m_QRY_NAME, query_conn.getQuery());

         // OCE UUID
         m_createQueryDBConnectivity.setIdentifier(m_OCE_UUID, query_conn.getOCE());

         // User name
         m_createQueryDBConnectivity.setString(m_DB_USER, query_conn.getDBUsername());

         // DB Password
         String str = query_conn.getDBPassword();
         // Only a non-null password is encrypted, using the same per-container key that construct
         // uses to decrypt it. A null password is stored as null.
         if (str != null)
             str = DES.encrypt(str, TThread.getEncryptionPW(cont_uuid));
         m_createQueryDBConnectivity.setString(m_DB_PASS, str);

         // Prompt User/Pass
         if (query_conn.getPromptForUserPass() != null) {
             m_createQueryDBConnectivity.setInt(m_PROMPT_USER,
                                                query_conn.getPromptForUserPass().value());
         } else {
             // A missing prompt setting is stored as SQL NULL rather than as a number.
             m_createQueryDBConnectivity.setNull(m_PROMPT_USER, Types.INTEGER);
         }

         // Query Type
          m_createQueryDBConnectivity.setInt(m_QUERY_TYPE,query_conn.getQueryType());
         
         // Update the DB
         super.update(m_createQueryDBConnectivity, dbt);

      } catch (SQLException e) {

         Persistent.handleSQLError(dbt.getDBConnection(), e, "insertQueryDBConnectivity", log);
         throw new TransformerException(
                                        "ErrorMessages", ErrorMessages.m_ERROR_STORING_QRY_DB_CONN);
      }
   } // insertQueryDBConnectivity


   /**
    * Insert a list of query database connectivity entries into the repository DB
    * @param cont_uuid the container UUID string
    * @param ver_num the version number
    * @param query_conn_list the query database connectivity list
    * @param dbt the transaction to use
    * @exception TransformerException
    */
   void insertQueryDBConnectivityList(
                                  String cont_uuid, int ver_num, QueryDBConnectivityList query_conn_list, DBTransaction dbt)
   throws TransformerException
   {
      // A null or empty list inserts nothing. This method only adds rows, so
      // updateQueryDBConnectivityList deletes the version's existing rows first; inserting over
      // them would repeat the same sequence numbers for the same container and version.
      if (query_conn_list != null) {

         for (int i = 0; i < query_conn_list.size(); i ++) {

            // Sequence numbers are 1-based list positions, so a list of three entries is stored as
            // rows 1, 2 and 3.
            insertQueryDBConnectivity(
                                      cont_uuid, ver_num, i+1, query_conn_list.elementAt(i) ,dbt);
         }
      }
   } // insertQueryDBConnectivityList


   /**
    * Update the list of query database connectivity entries for this container.
    * (NOTE: Should be called from within a transaction.)
    * @param cont_uuid the container UUID string
    * @param ver_num the container version number
    * @param query_conn_list the query database connectivity list
    * @param dbt the transaction to use
    * @exception TransformerException
    */
   public void updateQueryDBConnectivityList(
                                         String cont_uuid, int ver_num, QueryDBConnectivityList query_conn_list, DBTransaction dbt)
   throws TransformerException
   {
      // First delete any existing entries for the above container and version
      deleteQueryDBConnectivityList(cont_uuid, ver_num, dbt);

      // Next, insert the list of entries
      insertQueryDBConnectivityList(cont_uuid, ver_num, query_conn_list, dbt);

   } // updateQueryDBConnectivityList


   /**
    * Get the list of query database connectivity information for this container.
    * @param cont_uuid the container UUID string
    * @param ver_num the container version number
    * @exception TransformerException
    */
   public QueryDBConnectivityList fetchQueryDBConnectivity(
                                                String cont_uuid, int ver_num)
   throws TransformerException
      {
      // This runs without a caller transaction. The container UUID and version are bound at
      // positions 1 and 2, and this object is handed to super.get as the JDBCConstructor, so the
      // result cast here is the list that construct builds.
      QueryDBConnectivityList qwaList = null;
      try {
         // Set the statement parameters
         m_fetchQueryDBConnectivity.setString(1, cont_uuid);
         m_fetchQueryDBConnectivity.setInt(2, ver_num);
         // Fetch the list of Query DBConnectivity
         qwaList = (QueryDBConnectivityList) super.get(m_fetchQueryDBConnectivity, this).getResult();
         return(qwaList);
      }
      catch (SQLException e) {
         // With no transaction at hand, the error goes to logSQLError with null as its first
         // argument instead of to Persistent.handleSQLError.
         logSQLError(null, e, "fetchQueryDBConnectivity", log);
         throw new TransformerException(
                                        "ErrorMessages", ErrorMessages.m_ERROR_RETRIEVING_QRY_DB_CONN);
      }
      } // fetchQueryDBConnectivity


   /**
    * Delete the list of query database connectivity information for a specified container
    * version.
    * @param cont_uuid the container UUID string
    * @param ver_num the container version number
    * @param dbt the transaction
    * @exception TransformerException
    */
   void deleteQueryDBConnectivityList(String cont_uuid, int ver_num, DBTransaction dbt)
      throws TransformerException
   {
      // Removes every row of one container version inside the caller's transaction. Positions 1
      // and 2 are the container UUID and the version.
      try {
         // Update the DB using a non-null DBTransaction
         m_deleteQueryDBConnectivity.setString(1, cont_uuid);
         m_deleteQueryDBConnectivity.setInt(2, ver_num);
         super.update(m_deleteQueryDBConnectivity, dbt);
      } catch (SQLException e) {
         Persistent.handleSQLError(dbt.getDBConnection(), e,
                                   "deleteQueryDBConnectivityList", log);
         throw new TransformerException(
                                        "ErrorMessages", ErrorMessages.m_ERROR_DELETING_QRY_DB_CONN);
      }
   } // deleteQueryDBConnectivityList


   /**
    * Delete all versions of a container's query database connectivity information.
    * @param cont_uuid the container UUID string
    * @param dbt the transaction
    * @exception TransformerException
    */
   void deleteAllDBConnectivity(String cont_uuid, DBTransaction dbt)
      throws TransformerException
   {
      try {
         // Update the DB using a non-null DBTransaction
         m_deleteAllQueryDBConnectivity.setString(1, cont_uuid);
         // Only the container UUID is bound, so the rows of every version of that container are
         // removed.
         super.update(m_deleteAllQueryDBConnectivity, dbt);
      } catch (SQLException e) {
         Persistent.handleSQLError(dbt.getDBConnection(), e,
                                   "deleteAllDBConnectivity", log);
         throw new TransformerException(
                                        "ErrorMessages", ErrorMessages.m_ERROR_DELETING_QRY_DB_CONN);
      }
   } // deleteAllDBConnectivity



} // class QueryDBConnectivityStorage

/*
 * Looks up the stored URL of a zip file by its UUID and converts it to a file-system URL. get
 * fetches the prepared query transformer.QueryZipURL on its first call and binds the UUID. It runs
 * the query through the Storage base, with this object building the result row. A non-null result
 * is then passed through DataContainerStorage.getFileSystemURL. SQL failures in get or construct
 * are logged and rethrown as DatabaseException.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.Storage;

import java.sql.ResultSet;
import java.sql.SQLException;

/*
* Retrieves the URL of a zip file by its UUID.
*/
class ZipURLStorage extends Storage implements JDBCConstructor {
   private CommonServices           m_cs;
   private QueryPreparedDBOperation m_query = null;


   ZipURLStorage (CommonServices cs)
   {
      super ((DBConfig)cs.getConfig ());
      m_cs = cs;
   }


   // JDBCConstructor
   public Object construct (ResultSet rs, DBTransaction dbt) 
                            throws SQLException, TransformerException
   {
      try
      {
         // Only the first column of the row is read, as the URL string.
         return rs.getString (1);
      }
      catch (SQLException sqle)
      {
         m_cs.log (sqle);

         throw new DatabaseException ("ErrorMessages", 
                                      ErrorMessages.m_ZIP_URL_RETRIEVE_ERROR);

      }
   }


   String get (DBTransaction dbt, String zip_UUID)
   throws TransformerException
   {
      String      path;


      // The prepared operation is fetched once and kept in m_query. Every later call on this
      // instance rebinds parameter 1 on that same object.
      if (m_query == null)
      {
         m_query = (QueryPreparedDBOperation)
                   super.getDBOperation ("transformer.QueryZipURL");
      }

      try
      {
         m_query.setString (1, zip_UUID);

         path = (String)super.get (m_query, 
                                   (JDBCConstructor)this,
                                   dbt).getResult ();

         // A null result is returned as is, with no file-system conversion.
         if (path != null)
         {
            // WARNING
            // This code assumes that file system URL names are
            // not necessarily the same as those in the database.
            path = DataContainerStorage.getFileSystemURL (m_cs, path);
         }
      }
      catch (SQLException sqle)
      {
         m_cs.log (sqle);

         throw new DatabaseException ("ErrorMessages", 
                                        ErrorMessages.m_ZIP_URL_RETRIEVE_ERROR);
      }

      return path;
   }
}

/*
 * Stores, reads and deletes the exception records of a container version through prepared database
 * operations that the constructor looks up once. Each row holds the container UUID, the version
 * number, a sequence number, the Java class name of the ExceptionInfo and its text. construct
 * turns rows back into an ExceptionInfoVector by creating that class reflectively.
 * updateExceptions replaces a version's records by deleting them and then inserting the vector
 * with fresh sequence numbers, all under the caller's DBTransaction. SQL errors are logged and
 * rethrown as TransformerException with a storing, retrieving or deleting message key.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLResources;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;

////////////////////////////////////////////////////////////////////////////////////////
//  ExceptionInfoStorage 
////////////////////////////////////////////////////////////////////////////////////////


public class ExceptionInfoStorage extends Storage implements JDBCConstructor
{
   private static com.prilenor.one.mgmt.logging.Log log =
         com.prilenor.one.mgmt.logging.Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + "ExceptionInfoStorage");
   private DBConfig m_db_config;
   private CommonServices m_cs;

   /**
    * Result-set column positions read by construct. insertException binds its parameters 1 to 5 in
    * this same order.
    */
   private static final int m_CONTAINER_UUID = 1; 
   private static final int m_VERSION_NUMBER = 2;
   private static final int m_SEQUENCE_NUMBER = 3;
   private static final int m_CLASSNAME = 4;
   private static final int m_EXCEPTION_TEXT = 5;

   /**
    * These prepared operations are reused across calls on this object, and each method sets every
    * parameter before running one.
    */
   QueryPreparedDBOperation m_fetchExceptionInfo = null;
   UpdatePreparedDBOperation m_createExceptionInfo = null;
   UpdatePreparedDBOperation m_deleteExceptionInfo = null;
   UpdatePreparedDBOperation m_deleteAllExceptionInfo = null;

   ExceptionInfoStorage(CommonServices cs) throws TransformerException
   {
      super((DBConfig)cs.getConfig());
      m_db_config = (DBConfig)cs.getConfig();
      m_cs = cs;
      m_createExceptionInfo = (UpdatePreparedDBOperation) super.getDBOperation(
			SQLResources.m_TRANSFORMER_CREATE_EXCEPTION_INFO);

      m_deleteExceptionInfo = (UpdatePreparedDBOperation) super.getDBOperation(
			SQLResources.m_TRANSFORMER_DELETE_EXCEPTION_INFO);

      m_deleteAllExceptionInfo = (UpdatePreparedDBOperation) super.getDBOperation(
			SQLResources.m_TRANSFORMER_DELETE_ALL_EXCEPTION_INFO);

      m_fetchExceptionInfo = (QueryPreparedDBOperation) super.getDBOperation(
			SQLResources.m_TRANSFORMER_FETCH_EXCEPTION_INFO);
   }


   /**
    *  Construct an ExceptionInfo object from a result set.
    */
   public Object construct (ResultSet rs, DBTransaction xact) throws TransformerException
   {
   	  ExceptionInfoVector  exception_info   = new ExceptionInfoVector();

      try
      {
         do
         {
            // The loop reads a row before calling next, so the result set must already be on its
            // first row. The stored name must be a subclass of ExceptionInfo with an accessible
            // no-argument constructor. A missing class or a failed instantiation becomes the
            // unknown-exception-type error.
            Class cls = Class.forName(rs.getString(m_CLASSNAME));
            ExceptionInfo exception_info_object = (ExceptionInfo)cls.newInstance();
						// The parent CVersion is rebuilt from the stored UUID and version number
						// only.
						exception_info_object.setParentVersion(
                  		new CVersion(
                     		new Identifier(rs.getString(m_CONTAINER_UUID)),
                        new Version(rs.getInt(m_VERSION_NUMBER),null)));
			exception_info_object.setSeqNo(rs.getInt(m_SEQUENCE_NUMBER));
			exception_info_object.setText(rs.getString(m_EXCEPTION_TEXT));

            exception_info.addElement(exception_info_object);
         }while (rs.next());
      }
      catch (SQLException se)
      {
   	     Persistent.handleSQLError( xact.getDBConnection(), se, "construct", log);
         throw new TransformerException("ErrorMessages",
         		ErrorMessages.m_ERROR_RETRIEVING_EXCEPTION);
      }
      catch (java.lang.ClassNotFoundException cnfe)
      {
    	 m_cs.log(cnfe);
         throw new TransformerException("ErrorMessages",
         		ErrorMessages.m_UNKNOWN_EXCEPTION_TYPE);
      }
      catch (java.lang.IllegalAccessException ie)
      {
    	 m_cs.log(ie);
         throw new TransformerException("ErrorMessages",
         		ErrorMessages.m_UNKNOWN_EXCEPTION_TYPE);
      }
      catch (java.lang.InstantiationException ie)
      {
    	 m_cs.log(ie);
         throw new TransformerException("ErrorMessages",
         		ErrorMessages.m_UNKNOWN_EXCEPTION_TYPE);
      }
      return exception_info;
   }

   void insertException( ExceptionInfo exception_info, DBTransaction xact)
        throws TransformerException
   {

      // A null record is ignored. Its parent version must be set, because that version's
      // identifier and number become the row key.
      if (exception_info == null) return;
      String parent_uuid = exception_info.getParentVersion().getIdentifier().toString();
      int version_number = exception_info.getParentVersion().getVersion().getID();

      try
      {
      	String text = exception_info.getText();
      	// The text is required and limited to 255 characters. A null or longer text raises
      	// DatabaseException before any parameter is bound, so no row is written.
      	if (text == null)
      		throw new DatabaseException(
                   	"ErrorMessages", ErrorMessages.m_DBEXCEPTION_TEXT_CANNOT_BE_NULL);
      	if (text.length() > 255){
      		throw new DatabaseException(
                   	"ErrorMessages", ErrorMessages.m_DBEXCEPTION_TEXT_TOO_LONG);
      	}

         m_createExceptionInfo.setString(1,parent_uuid);
         m_createExceptionInfo.setInt(2,version_number);
         m_createExceptionInfo.setInt(3,exception_info.getSeqNo());
         // The runtime class name is stored rather than ExceptionInfo, so that construct can
         // recreate the same subclass.
         m_createExceptionInfo.setString(4,exception_info.getClass().getName());
         m_createExceptionInfo.setString(5,exception_info.getText());
         super.update(m_createExceptionInfo, xact);
      }
      catch (SQLException se)
      {
   	    Persistent.handleSQLError( xact.getDBConnection(), se, "insertException", log);
         throw new TransformerException("ErrorMessages",
         		ErrorMessages.m_ERROR_STORING_EXCEPTION);
      }
   }

   void insertExceptions( ExceptionInfoVector exception_info_vector, DBTransaction xact)
        throws TransformerException
   {

      if (exception_info_vector == null) return;
      // Sequence numbers are reassigned by position starting at 1, overwriting any value already
      // set: a vector of three records is stored as 1, 2 and 3. A failure on one record stops the
      // loop and leaves the earlier inserts to the transaction.
      for (int i = 0; i<exception_info_vector.size();++i)
      {
         ExceptionInfo exception_info = exception_info_vector.elementAt(i);
         exception_info.setSeqNo(i+1);
         insertException(exception_info, xact);
      }
   }

   public void updateExceptions( ExceptionInfoVector exception_info_vector,
	     CVersion cvers_ver, DBTransaction xact)
        throws TransformerException
   {
		// Deleting first makes the stored rows match the vector instead of mixing old and new
		// rows, and a null vector just clears the version. Both steps share xact.
		deleteExceptions(cvers_ver, xact);
		if (exception_info_vector != null)
			insertExceptions(exception_info_vector, xact);
   }


   /**
    * Runs without a caller transaction, so SQL errors are logged with a null connection. A null
    * query result, which occurs when no row matches, is replaced with an empty vector, so a
    * successful call never returns null.
    */
   public ExceptionInfoVector fetchExceptionInfo(CVersion cvers_ver) throws TransformerException
   {
	  ExceptionInfoVector exception_info_vector = null;          
     String parent_uuid = cvers_ver.getIdentifier().toString();
     int version_number = cvers_ver.getVersion().getID(); 
     try
     {
           m_fetchExceptionInfo.setString(1, parent_uuid);
           m_fetchExceptionInfo.setInt(2, version_number);
           exception_info_vector = (ExceptionInfoVector)super.get
            (m_fetchExceptionInfo, this).getResult();

		   if (exception_info_vector == null)
				exception_info_vector = new ExceptionInfoVector();
     }
      catch (SQLException se)
      {
   	    logSQLError(null, se, "fetchExceptionInfo", log);
         throw new TransformerException("ErrorMessages",
         		ErrorMessages.m_ERROR_RETRIEVING_EXCEPTION);
      }
     return exception_info_vector;
   }

   /**
    * Same lookup as the overload above, but run within xact, and SQL errors are reported against
    * that transaction's connection.
    */
   public ExceptionInfoVector fetchExceptionInfo(CVersion cvers_ver, DBTransaction xact)
         throws TransformerException
   {
      ExceptionInfoVector exception_info_vector = null;
      String parent_uuid = cvers_ver.getIdentifier().toString();
      int version_number = cvers_ver.getVersion().getID();
      try
      {
           m_fetchExceptionInfo.setString(1, parent_uuid);
           m_fetchExceptionInfo.setInt(2, version_number);
           exception_info_vector = (ExceptionInfoVector)super.get
                  (m_fetchExceptionInfo, this, xact).getResult();

         if (exception_info_vector == null)
            exception_info_vector = new ExceptionInfoVector();
      }
      catch (SQLException se)
      {
     	  Persistent.handleSQLError(xact.getDBConnection(),
              se, "fetchExceptionInfo", log);
         throw new TransformerException("ErrorMessages",
         		ErrorMessages.m_ERROR_RETRIEVING_EXCEPTION);
      }
      return exception_info_vector;
   }

   /**
    * Builds a CVersion from the raw UUID and version number, then delegates to the CVersion
    * overload.
    */
   void deleteExceptions(String parent_uuid, int version_number, DBTransaction xact)
        throws TransformerException
   {
		Identifier parent_id = new Identifier(parent_uuid);
		Version vers = new Version(version_number, null);
		CVersion cvers_ver = new CVersion(parent_id, vers);
		deleteExceptions(cvers_ver, xact);
   }

   void deleteExceptions(CVersion cvers_ver, DBTransaction xact)
        throws TransformerException
   {
     String parent_uuid = cvers_ver.getIdentifier().toString();
     int version_number = cvers_ver.getVersion().getID(); 
     try
     {
           m_deleteExceptionInfo.setString(1, parent_uuid);
           m_deleteExceptionInfo.setInt(2, version_number);
           super.update(m_deleteExceptionInfo, xact);
     }
      catch (SQLException se)
      {
   	    Persistent.handleSQLError(xact.getDBConnection(), se, "deleteExceptions", log);
         throw new TransformerException("ErrorMessages",
         		ErrorMessages.m_ERROR_DELETING_EXCEPTION);
      }
   }

   /**
    * Removes the records of every version of one container, matched by its UUID alone.
    */
   void deleteAllExceptions(String container_uuid, DBTransaction xact)
        throws TransformerException
   {
     try
     {

           m_deleteAllExceptionInfo.setString(1, container_uuid);
           super.update(m_deleteAllExceptionInfo, xact);
     }
      catch (SQLException se)
      {
   	    Persistent.handleSQLError( xact.getDBConnection(), se, "deleteAllExceptions", log);
         throw new TransformerException("ErrorMessages",
         		ErrorMessages.m_ERROR_DELETING_EXCEPTION);
      }
   }

}

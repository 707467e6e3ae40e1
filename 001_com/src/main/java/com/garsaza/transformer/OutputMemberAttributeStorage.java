package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryPreparedDBOperation;
import com.garsaza.transformer.storage.SQLStatements;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdatePreparedDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Stores the user attributes of an output member as rows of (member id, chunk number, name,
 * value). Any value longer than MAX_VALUE_FIELD_SIZE is split across several rows.
 */
public class OutputMemberAttributeStorage extends Storage implements JDBCConstructor
{
   private static Log log =
         Log.getLog(SAConfig.REPOSITORY_SERVICE_PKG + 
                             "OutputMemberAttributeStorage");
   // Maximum size of the user metadata value field 
   private final static int MAX_VALUE_FIELD_SIZE = 250;
   /**********************************************************
    ******************* Member Variables Start ***************
    **********************************************************/
   // Q/D operations needed for storing row based attributes
   QueryPreparedDBOperation m_OutputMemberAttrQuery = null;
   /**
    * These statements are created on first use and reused by later calls on the same instance;
    * the insert statement is reused only while the connection stays the same.
    */
   UpdatePreparedDBOperation m_OutputMemberAttrDelete = null;
   DBPreparedStatement m_OutputMemberAttrInsert = null;
   private DBConnection m_OutputMemberAttrInsertConn = null;
   /**
    * When set through setUserAttribute, construct appends to this object instead of a new one.
    */
   UserAttribute m_OutputMemberAttr;
   /**********************************************************
    ******************* Member Variables End *****************
    **********************************************************/

   OutputMemberAttributeStorage(CommonServices services)
   {
      super((DBConfig) services.getConfig());
   }

   /**
    * Construct the row based attributes from the result set
    *
    * @param result the result set
    * @param participant the db transaction participant
    * @return the contructed object
    * @exception SQLException if there is an database error
    * @exception TransformerException on error
    */
   public Object construct(ResultSet result, DBTransaction participant)
              throws SQLException, TransformerException
   {
      // Expects the result set to be positioned on its first row already, with each attribute's
      // rows consecutive and starting at chunk 1.
      UserAttribute attrs =null;
      if(m_OutputMemberAttr == null)
         attrs=new UserAttribute();
      else
         attrs = m_OutputMemberAttr;
      // Example: a 600 character value comes back as chunks 1, 2 and 3 of 250, 250 and 100
      // characters, and chunks 2 and 3 are appended to chunk 1.
      int chunkNum = 1;
      boolean done=false;
      String value=null;
      do {
         // Id is parsed but not used
         new Identifier(result.getString(1));
         // Metadata key
         String name = result.getString(3);
         // Metadata value
         if(chunkNum>1)
            value += result.getString(4);
         else
            value = result.getString(4);
         // The chunk number of the next row decides whether the current attribute is complete.
         // When no rows remain, the last attribute is added here instead.
         if( result.next()){
            chunkNum = result.getInt(2);
            // A row with chunk number 1 starts a new attribute
            if(chunkNum == 1){
               attrs.addElement(new Attribute(name,value));
            }
         }else{
            attrs.addElement(new Attribute(name,value));
            done = true;
         }
      }while(!done);
      return attrs;
      }

   /**
    * Create the row based attributes for the output member passed in
    *
    * @param participant the db transaction participant
    * @param o_member the output member that has the attributes
    * @param attrs the row based attributes for the passed in output member
    * @exception SQLException if there is an database error
    * @exception TransformerException on error
    */
   UserAttribute create(DBTransaction participant,Identifier o_member,
                        UserAttribute attrs) throws SQLException, TransformerException
   {
      // An empty set binds no rows and never runs the batch.
      if (attrs.isEmpty())
         return attrs;
      DBConnection dbconn = participant.getDBConnection();

      // Use the INSERT statement that inserts the multiple values
      //  (by using Multiple Insert). Get statement again only when the connection changes.
      if (m_OutputMemberAttrInsert == null || m_OutputMemberAttrInsertConn != dbconn) {
         m_OutputMemberAttrInsert =
               dbconn.createPreparedStatement(SQLStatements.m_INSERT_OM_ATTRIBUTES);
         m_OutputMemberAttrInsertConn = dbconn;
      }

      String sCollId = o_member.toString();

      String value = null;

      // Number of metadata entries
      int num_of_entries = attrs.size();
      Attribute attr = null;
      int num_bound_rows = 0;

      // Iterate through all the (name, value) pairs composing the
      //  metadata
      for (int i = 0; i < num_of_entries; i++) {
         // Chunk numbering restarts at 1 for each attribute. construct relies on that to find
         // where the next attribute starts.
         boolean metadata_processed = false;
         // Indicator of the piece of "value"
         int chunk_num = 1;
         // Get the (name, value) one by one
         attr = attrs.elementAt(i);
         String st_value;
         if (attr.getValue() == null)
            st_value = null;
         else
            st_value = new String(attr.getValue());

         // Set the part of the value that doesn't change
         //  in the loop
         m_OutputMemberAttrInsert.setStringParameter(1, sCollId);
         //  chunk_num is set in the loop
         //  Set the name of the particular metadata entry
         m_OutputMemberAttrInsert.setStringParameter(3, attr.getName());
         //  value is set in the loop. When all of it is processed
         //  (including when the whole value fits in MAX_VALUE_FIELD_SIZE
         //  characters (a single chunk)), metadata_processed is set to "true"

         while (!metadata_processed) {
            // If the value of the metadata entry is NULL (or an empty
            //  string), insert only 1 row into the table holding this
            //  value, with value field NULL

            if (st_value == null || st_value.length() == 0) {
               value = null;
               metadata_processed = true;
            } else {
               // Exactly 250 characters fit in one row, while 251 characters give two rows of 250
               // and 1.
               if (st_value.length() <= MAX_VALUE_FIELD_SIZE) {
                  // st_value.length() bigger than MAX_VALUE_FIELD_SIZE means
                  // that more than one tuple (chunk) will be inserted to
                  // represent the user metadata value. In that case, keep
                  // extracting characters from st_value (at the end of the loop).
                  // Otherwise, the whole value is processed
                  value = st_value;
                  metadata_processed = true;
               } else {
                  // Extract the substring of MAX_VALUE_FIELD_SIZE characters.
                  // When the following line is executed, st_value will
                  //  contain the characters after the ones
                  //  assigned to value.
                  value = st_value.substring(0, MAX_VALUE_FIELD_SIZE);
                  st_value = st_value.substring(MAX_VALUE_FIELD_SIZE);
               }
            }

            m_OutputMemberAttrInsert.setIntParameter(2, chunk_num);
            m_OutputMemberAttrInsert.setStringParameter(4, value);
            m_OutputMemberAttrInsert.addBatch();


            num_bound_rows++;
            chunk_num++;
         }
      }

      // All rows of all attributes go in one batch. Example: values of 600 and 0 characters give 3
      // + 1 = 4 bound rows.
      int [] update_counts = m_OutputMemberAttrInsert.executeBatch();
      // if execute batch returned NULL, then everything is fine.
      if (update_counts != null) {
         if (update_counts.length != num_bound_rows)
            throw new TransformerException("OutputMemberAttributeStorage.Create " +
                                 "executeBatch could not create all user " +
                                 "attributes");
         // If one of the inserts failed, executeBatch() returns
         //  an array with some entries marked as Statement.EXECUTE_FAILED.
         //  The Transaction is rolled back (which will happen anyway since
         //  the transaction is aborted), but we should still throw an
         //  exception and get out of here right away.
         for (int j = 0; j < update_counts.length; j++)
            if (update_counts[j] == Statement.EXECUTE_FAILED) {
               throw new TransformerException("OutputMemberAttributeStorage.Create " +
                                    "executeBatch storing one of the user " +
                                    "attributes failed");
            }
      }

      return attrs;
   }

   /**
    * Uses the same chunking as create, but binds into the caller's statement and only adds to its
    * batch. Running the batch is left to the caller, and an empty set adds nothing.
    */
   public void initInsertOutputMemberAttribute( DBPreparedStatement member_attr_statement,Identifier o_id,
                        UserAttribute attrs) throws SQLException
   {
		String sCollId = null;
		Attribute attr = null;
		String key = null;
		String value = null;
		// Indicator of the piece of "value"
       int chunk_num;
       boolean metadata_processed;
		
		sCollId = o_id.toString();
		// Number of metadata entries
       int num_of_entries = attrs.size();
       for (int i = 0; i < num_of_entries; i++) {
			metadata_processed = false;
			chunk_num = 1;
			attr = attrs.elementAt(i);
			if (attr.getValue() == null)
				value = null;
			else
				value = attr.getValue();
			
			// Set the part to the value that doesn't change
         //  in the loop
			member_attr_statement.setStringParameter(1, sCollId);
			member_attr_statement.setStringParameter(3, attr.getName());
			
   		while (!metadata_processed) {
   			// If the value of the metadata entry is NULL (or an empty
   			//  string), insert only 1 row into the table holding this
   			//  value, with value field NULL
   			if (value == null || value.length() == 0) {
   				key = null;
   				metadata_processed = true;
   			} else {
   				// A value of exactly MAX_VALUE_FIELD_SIZE characters is still a single chunk.
   				if (value.length() <= MAX_VALUE_FIELD_SIZE) {
   					key = value;
   					metadata_processed = true;
   				} else {
   					// Extract the substring of MAX_VALUE_FIELD_SIZE characters.
   					// When the following line is executed, value will
   					//  contain the characters after the ones
   					//  assigned to key.
   					key = value.substring(0, MAX_VALUE_FIELD_SIZE);
   					value = value.substring(MAX_VALUE_FIELD_SIZE);
   				}
   			}
   			
   			member_attr_statement.setIntParameter(2,chunk_num);
   			member_attr_statement.setStringParameter(4,key);

             member_attr_statement.addBatch();
             chunk_num++;
   			
   		}
       }
   }
   
   
   /**
    * delete the row based attributes for the output member
    *
    * @param participant the db transaction participant
    * @param id the output member identifier whose row based attributes have
    *        to be deleted
    * @exception SQLException if there is an database error
    * @exception TransformerException on error
    */
   void delete(DBTransaction  participant, Identifier id)
        throws SQLException, TransformerException
   {
      // Removes every row for the member id, within the caller's transaction.
      if (m_OutputMemberAttrDelete == null) {
         m_OutputMemberAttrDelete = (UpdatePreparedDBOperation)super.getDBOperation(
                                           "transformer.OutputMemberAttributeDelete");
      }

      m_OutputMemberAttrDelete.setString(1, id.toString());
      super.update(m_OutputMemberAttrDelete, participant);
   }

   /**
    * Get the row based attributes for the output member id
    *
    * @param id the output member identifier whose row based attributes have
    *        to be fetched
    * @return the row based attributes
    * @exception SQLException if there is an database error
    * @exception TransformerException on error
    */
   UserAttribute get(Identifier id)
        throws SQLException, TransformerException
   {
      // Reads outside any participant; the overload below reads inside one.
      if (m_OutputMemberAttrQuery == null) {
         m_OutputMemberAttrQuery = (QueryPreparedDBOperation)super.getDBOperation(
                                           "transformer.OutputMemberAttributeQuery");
      }

      m_OutputMemberAttrQuery.setString(1, id.toString());
      UserAttribute attrs = null;
      attrs = (UserAttribute) super.get(m_OutputMemberAttrQuery,this).getResult();
      // Set it to an empty vector when there are no metadata entries,
      //  so that the caller doesn't have to check for NULL
      if (attrs == null)
         attrs = new UserAttribute();
      return attrs;
   }

   /**
    * Get the row based attributes for the output member id as part of the
	* participant
    *
    * @param id the output member identifier whose row based attributes have
    *        to be fetched
    * @return the row based attributes
    * @param participant the db transaction participant
    * @exception SQLException
    * @exception TransformerException
    */
   UserAttribute get(Identifier id, DBTransaction participant)
        throws SQLException, TransformerException
   {
      if (m_OutputMemberAttrQuery == null) {
         m_OutputMemberAttrQuery = (QueryPreparedDBOperation)super.getDBOperation(
                                           "transformer.OutputMemberAttributeQuery");
      }

      m_OutputMemberAttrQuery.setString(1, id.toString());
      UserAttribute attrs = null;
      attrs = (UserAttribute) super.get(m_OutputMemberAttrQuery, this, participant).getResult();
      // Set it to an empty vector when there are no metadata entries,
      //  so that the caller doesn't have to check for NULL
      if (attrs == null)
         attrs = new UserAttribute();
      return attrs;

   }
   
   /**
    * The object stays in use by every later construct call until it is replaced; passing null goes
    * back to a new object per call.
    */
   public void setUserAttribute(UserAttribute usr_attr)
   {
	   m_OutputMemberAttr=usr_attr;
   }
   /**
    * Modify the row based attributes for the specified output member.
    *
    * This method simply does a delete of all the old
    * attributes followed by a create of the new attributes.
    *
    * @param participant the db participant
    * @param id the identifier of the output member whose row based
    *           attributes needs to be processed
    * @param attrs the new row based attributes that will get associated
    *        with the output member
    * @return the modified row based attributes
    * @exception SQLException
    * @exception TransformerException
    */
   UserAttribute modify(DBTransaction participant, Identifier id,
                        UserAttribute attrs)
                 throws SQLException, TransformerException
   {
      // First, delete all the old attributes
      delete(participant, id);
      // Next, create the new attributes
      create(participant, id, attrs);
      // Delete has to run before create, because it removes every row for the id and would
      // otherwise remove the new rows as well. The attrs passed in are returned as they are.
      return attrs;
   }

}

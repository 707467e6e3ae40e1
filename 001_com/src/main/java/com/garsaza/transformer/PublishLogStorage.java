/*
 * Stores and loads publish-log entries through named database operations supplied by the Storage
 * base class. createPublishLogEntry inserts one entry under a freshly generated identifier.
 * updatePublishLogEntry runs the delete-flag update for one identifier. fetchPublishLogs reads all
 * entries through construct, then, in the same transaction, runs an update for each fetched
 * identifier before committing. construct is the JDBCConstructor callback that turns one result
 * row into a PublishLogEntry.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.storage.BatchDBOperationSet;
import com.garsaza.transformer.storage.BatchUpdateDBOperation;
import com.garsaza.transformer.storage.DBTransaction;
import com.garsaza.transformer.storage.JDBCConstructor;
import com.garsaza.transformer.storage.QueryDBOperation;
import com.garsaza.transformer.storage.Storage;
import com.garsaza.transformer.storage.UpdateDBOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

class
PublishLogStorage extends Storage implements JDBCConstructor
{
  private CommonServices	cs;
  private DBConfig			db_config;
  protected
  PublishLogStorage(CommonServices cs)
  {
    super((DBConfig)cs.getConfig());
    this.cs = cs;
    this.db_config = (DBConfig)cs.getConfig();
  }

  public Object
  construct(ResultSet rs, DBTransaction transaction)
    throws SQLException, TransformerException
  {
    // Columns are read by position, so their order must match the select in rep.FetchPublishLogs:
    // entry id, container id, name, parent folder, event, class name, creation date, read,
    // has-exception, description. Integer flags become booleans, where 0 is false and any other
    // value is true.
    int column = 1;

    Identifier  logEntry_UUID = new Identifier(rs.getString(column++));
    Identifier  container_UUID = new Identifier(rs.getString(column++));
    String      container_name = rs.getString(column++);
    String      parent_folder_str = rs.getString(column++);
    Identifier parent_folder_UUID = (parent_folder_str == null) ? null : new Identifier(parent_folder_str);
    int         event = rs.getInt(column++);
     
    String 	classname = rs.getString(column++);
    java.sql.Date creation_date = rs.getDate(column++);
    // Requires a non-null creation date, because getTime is called on it directly.
    java.util.Date creation_java_util_date = new java.util.Date(creation_date.getTime());
    boolean 	read = intToboolean(rs.getInt(column++));
    boolean 	has_exception = intToboolean(rs.getInt(column++));
    String 	description = rs.getString(column++);

    PublishLogEntry new_entry = new PublishLogEntry(container_UUID, container_name, parent_folder_UUID, event, classname, creation_java_util_date, read);
    new_entry.setIdentifier(logEntry_UUID);
    new_entry.setDescription(description);
    return(new_entry);      
  }

protected void
createPublishLogEntry(
  PublishLogEntry log_entry)
  throws TransformerException
{
    
    UpdateDBOperation update_operation = (UpdateDBOperation)super.getDBOperation("rep.CreatePublishLogEntry");
    Identifier	log_entry_uuid_obj = cs.generateIdentifier();
    String	log_entry_uuid_str = log_entry_uuid_obj.toString();

    // The identifier is set on the entry before the insert runs, so the caller's object carries it
    // even if the update then fails.
    log_entry.setIdentifier(log_entry_uuid_obj);

    update_operation.setString(1, log_entry_uuid_str);
    update_operation.setString(2, log_entry.getContainerUUID());
    update_operation.setString(3, log_entry.getContainerName());
    update_operation.setString(4, (log_entry.getParentFolderUUID()));
    update_operation.setInt(5,    log_entry.getEvent());
    update_operation.setString(6, log_entry.getClassname());
    update_operation.setDate(7, log_entry.getCreationDate());
    // Parameters 9 and 10 are always written as 0 and null, whatever the entry's exception flag
    // and description hold.
    update_operation.setInt(8, booleanToint(log_entry.getRead()));
    update_operation.setInt(9, booleanToint(false));
    update_operation.setString(10, null);
      
      
    try {
    super.update(update_operation);
    } catch (SQLException e) {
    throw new TransformerException("ErrorMessages", ErrorMessages.m_INVALID_PUB_LOG);
    }
  }



  protected void
  updatePublishLogEntry(
    Identifier id)
    throws TransformerException
  {    
    UpdateDBOperation update_operation = (UpdateDBOperation)super.getDBOperation("subs.UpdatePublishLogDeleteFlag");
   
     try {
        // A null id skips the update without error.
        if (id != null)
        {
        update_operation.setString(1, id.toString());
      
        super.update(update_operation);
        }
       		
      }
      catch(SQLException e1)
      {
          e1.printStackTrace();
          cs.log(e1);
          throw new TransformerException("ErrorMessages",
                                 ErrorMessages.m_DATABASE);
      } catch(TransformerException e1)
      {
          e1.printStackTrace();
      }
  }

  /**
   * Being synchronized, overlapping calls on the same storage object run one after another.
   */
  protected synchronized Vector 
  fetchPublishLogs()
    throws TransformerException
  {
      Vector	result = null;
      DBTransaction transaction = null;
      QueryDBOperation	query_op = null;
      // Auto-commit is off so that the fetch and the updates that follow commit or roll back
      // together.
      transaction = super.getTransaction(false); // auto-commit off
      query_op = (QueryDBOperation)super.getDBOperation("rep.FetchPublishLogs");
      try
      {
	result = super.fetch(query_op,
	  this, 						// the JDBCConstructor
	  -1,
	  transaction).getResult();


	UpdateDBOperation update_op = (UpdateDBOperation)super.getDBOperation("rep.UpdatePublishLogEntry");
	
	BatchDBOperationSet dbos = new BatchDBOperationSet();
	BatchUpdateDBOperation bop = null;
	Identifier log_id = null;
	// One batched update is added for each fetched entry, with parameter 1 set to that entry's
	// identifier.
	for (int i=0; i < result.size(); i++)
	{
          log_id  = ((PublishLogEntry)result.elementAt(i)).getIdentifier();
	  update_op.setString(1,log_id.toString());
	  bop = new BatchUpdateDBOperation(update_op);
	  dbos.addBatchDBOperation(bop);
	}
	super.batch(dbos, transaction);

	transaction.commit();
      }
      catch(SQLException e)
      {
	// A failed rollback is ignored, so the original SQL error is the one that gets logged and
	// reported.
	try {
	  transaction.rollback();
	} catch(SQLException f) {}
	
	cs.log(e);
	throw new TransformerException("ErrorMessages", ErrorMessages.m_DATABASE);
      } catch(TransformerException te) {
          try{
             transaction.rollback();
          } catch(SQLException se){}
          te.printStackTrace();
          throw te;
      } finally
      {
	// Runs on every path, after commit or rollback, to hand the transaction back.
	super.returnTransaction(transaction);
      }

      return(result);
  }



  private boolean intToboolean(
    int i)
  {
    if (i == 0) {
      return false;
    } else {
    return true;
    }
    
  }

  private int booleanToint(
    boolean b)
  {
    if (b) {
      return 1;
    } else {
      return 0;
    }
  }
}

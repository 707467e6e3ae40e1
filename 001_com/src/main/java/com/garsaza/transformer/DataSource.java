/*
 * Persists a named data source (a link to a database server plus a description) in the repository
 * and ships it between processes. Reads go through list or populate, and both hand each result row
 * to convertResultSet, so the two fetch queries must return the same column layout. Writes go
 * through store, which calls insertObject for an object without an identifier and updateObject
 * otherwise; each writes the data-source row and the server bridge row on one connection. delete
 * refuses to remove a data source that a sub-service source still refers to, and marshal and
 * unmarshal must keep the same field order.
 */
package com.garsaza.transformer;

import com.garsaza.des.DES;
import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
This class encapsulates a DataSource object which is one of the top level objects
in the GarsaZa architecture. A Data Source is a pointer to a database server 
combined with a database name and optionally a user name and password.
Using DataSources provides the application with database "location transparency".
*/

public class DataSource extends Persistent 
{
  // The Data Sources name
  private String  m_name;
  
  // The users comments about this Data Source
  private String  m_description;
  
  // The database server this Data Source refers to
  private DatabaseServer  m_db_server;
  
  
  /**
   * Left empty for list and for unmarshal, which fill the fields afterwards.
   */
  DataSource(){}
   
  DataSource(Identifier identifier, 
  					 String           name,
             DatabaseServer   db_server,
             String           description)
  {
    super(identifier);
    m_name = name;
    m_db_server = db_server;
    m_description = description;
  }

  // Check if a data source is identical to this one
  public boolean equals(DataSource data_source)
  {
    // Only the names are compared; description and server are ignored, and a null m_name here
    // throws NullPointerException.
    if (m_name.equals(data_source.getName()))
      return true;
    else
      return false;
  }
  
  public String getName()
  {
    return m_name;
  }
  
  public void setName(String name)
  {
    m_name = name;
  }
  
  public String getDescription()
  {
    return m_description;
  }
  
  public void setDescription(String  description)
  {
    m_description = description;
  }
  
  public DatabaseServer getDBServer()
  {
    return m_db_server;
  }
  
  public void setDBServer(DatabaseServer db)
  {
    m_db_server = db;
  }

  
  // Marshal this Data Source across a TRCP
  public void marshal(TRCP trcp) throws Exception
  {
    // This order is the wire format: base fields, name, description, then the server without its
    // header, so unmarshal must read in exactly this order.
    super.marshal(trcp);
    trcp.sendString(m_name);
    trcp.sendString(m_description);
    trcp.sendTransferableWithoutHeader(m_db_server);
  }
  
  
  // Unmarshal a Data Source from a TRCP
  public void unmarshal(TRCP trcp, File blob_dir) throws Exception
  {
    super.unmarshal(trcp, blob_dir);
    m_name        = trcp.receiveString();
    m_description = trcp.receiveString(); 
    // Read without a header to mirror marshal; the cast relies on the sender having written a
    // DatabaseServer in this position.
    m_db_server   = (DatabaseServer)trcp.receiveTransferableWithoutHeader(blob_dir); 
  }
  
  
	/**
	Lists all data sources in the repository, each with the database server,
	database, host and platform it refers to.
	*/
	public static ResultVector list(CommonServices service) throws TransformerException
	{
		ResultVector rv = new ResultVector();
	  DBConnection dc_conn = null;
    DBPreparedStatement ps = null;
    ResultSet rs = null;
		
		try
		{
	  	dc_conn = getDBConnection(service);
			
			// Load the DataSource
	  	setReadOnlyConnection(service, dc_conn, true, "DataSource-List");
	    ps = dc_conn.createPreparedStatement(SQLStatements.m_FETCH_DATA_SOURCE);
			rs = ps.execute();
			if(rs != null)
			{
				while(rs.next()) // reading a blank set returns false
				{
					// Each row gets a fresh object, so every element of the returned vector is
					// independent; with no rows the vector comes back empty.
					DataSource ds = new DataSource();
				  convertResultSet(service, dc_conn, rs, ds);
					rv.addElement(ds);
				}
			}
		}
		catch(SQLException sqle)
		{
			handleSQLError(service, dc_conn, sqle, "list");
		}
    finally
    {
      // Cleanup runs on every path: the result set, then the statement (close errors ignored),
      // then the pooled connection.
      DBPreparedStatement.close(rs);
      try { if (ps != null) ps.close(); } catch (Exception e) {}
			returnConnection(dc_conn);
    }	
		return rv;
	}
	

  /**
   * Builds the whole object graph for the current row: platform, host, database, server, and then
   * the data source itself. Columns by position: 1-3 are the data source identifier, name and
   * description; 4 and 7-10 the server; 5, 11 and 12 the database; 6, 14 and 15 the host; 13 and
   * 16-18 the platform. The caller must already have moved the row cursor with rs.next().
   */
  private static void convertResultSet(CommonServices service, 
		DBConnection dc_conn, ResultSet rs, DataSource ds) throws TransformerException
  {	
    try
    {
	    Platform platform_object =
	    	new Platform(Identifier.createIdentifier(rs.getString(13)),
				rs.getString(16), rs.getString(17), rs.getString(18));

	    // Column 15 is used twice, as a string and as input to InetAddress.getByName, which may
	    // resolve it by name lookup; an unresolvable value raises UnknownHostException and is
	    // reported as m_INVALID_HOST_IP.
	    Host host_object = 
	      new Host(Identifier.createIdentifier(rs.getString(6)),
	             rs.getString(15), rs.getString(14), 
		     			 InetAddress.getByName(rs.getString(15)), platform_object);


	    Database database_object = 
	      new Database(Identifier.createIdentifier(rs.getString(5)),
	               rs.getString(11), rs.getString(12));


			String vendor_pw = rs.getString(10);
			// A null column 10 stays null; otherwise it is decrypted with the key that
			// TThread.getEncryptionPW returns for the server identifier string in column 4.
			String realpw = vendor_pw == null ? null : DES.decrypt(vendor_pw, TThread.getEncryptionPW(rs.getString(4)));

	    DatabaseServer dbserver_object = 
	      new DatabaseServer(Identifier.createIdentifier(rs.getString(4)), 
				rs.getString(7), rs.getInt(8),
	        host_object, database_object, rs.getString(9), realpw);

			// The data source's own fields are set last, so a failure while the nested objects are
			// built leaves ds without its identifier and name.
			ds.setIdentifier(Identifier.createIdentifier(rs.getString(1))); 
	    ds.setName(rs.getString(2));
			ds.setDBServer(dbserver_object);
      ds.setDescription( rs.getString(3));
		}
    catch (SQLException sqle)
    {
      handleSQLError(service, dc_conn, sqle, "convertResultSet");
    }
		catch (UnknownHostException unknownHostExp)
		{
			throw new TransformerException(service.getErrorMessage(ErrorMessages.m_INVALID_HOST_IP));
		}
  }
  
	/**
	Fills this data source from the repository entry with the given identifier.
	*/
  public void populate(CommonServices 			service,
	  									 DBConnection   			dc_conn, 
	  		  							 Identifier						identifier) throws TransformerException
  {
    // Runs on the caller's connection and never returns it to the pool; the caller opens and
    // releases it.
    DBPreparedStatement ps = null;
    ResultSet rs = null;
    
    try
    {
      ps = dc_conn.createPreparedStatement(SQLStatements.m_FETCH_DATA_SOURCE_BY_UUID);
      ps.setIdentifierParameter(1, identifier);
      rs = ps.execute();
			// Only the first matching row is used; with no match the object is left unchanged and
			// no error is raised.
			if(rs != null && rs.next())
			{
		  	convertResultSet(service, dc_conn, rs, this);
			}
    }     
    catch(SQLException sqle)
    {
	    handleSQLError(service, dc_conn, sqle, "populate");
    }
    finally
    {
      DBPreparedStatement.close(rs);
      try { if (ps != null) ps.close(); } catch (Exception e) {}
    }
  }
  
	
  // Store this data source either inserting it or updated it
  void store(CommonServices services) throws TransformerException
  {
    // Passing null selects the pooled-connection path, with its own commit.
    store(services, null);
  }

  /**
   * With a connection given, the rows are written on it in the caller's transaction; with null
   * a pooled connection is used and returned.
   */
  void store(CommonServices services, DBConnection db_conn) throws TransformerException
  {
    // pooled decides who owns the transaction: only the pooled path commits, rolls back, restores
    // auto-commit and returns the connection, and a caller-supplied connection is left for the
    // caller to commit.
    boolean pooled = (db_conn == null);
    
    // Both checks run before any connection is taken, so a missing name or server fails without
    // touching the database.
    if (m_name == null)
		{
			BadParameterException e = new BadParameterException("ErrorMessages", 
												ErrorMessages.m_INVALID_NULL_PARAMETER);
			throw e;
		}
    if (m_db_server == null)
		{
			BadParameterException e = new BadParameterException("ErrorMessages", 
												ErrorMessages.m_INVALID_NULL_PARAMETER);
			throw e;
		}
    
    try
    {
      if (pooled)
        db_conn = getDBConnection(services);
      if (pooled) db_conn.setAutoCommit(false);
      
      // If the data object already has an identifier we will do an UPDATE.
      // Otherwise we'll do an INSERT.
      if (this.getIdentifier() == null)
      {
	  		// Generate a new UUID and set it on this object
        setIdentifier(services.generateIdentifier());
        // The identifier is set before insertObject runs, so both inserted rows carry it.
        insertObject(services, db_conn);
      }
      else
      {
        updateObject(services, db_conn);
      }
      
      if (pooled) db_conn.commit();
      if (pooled) db_conn.setAutoCommit(true);
    }
    catch (SQLException sqle)
    {
      String error_message = null;
      SQLException sq = sqle;
      while(sq != null) 
      {
        // Joins the messages of the whole SQLException chain, each followed by a newline; two
        // chained errors "a" and "b" give "a\nb\n".
        error_message = (error_message == null ? "" : error_message) + sq.getMessage() + "\n";
        sq = sq.getNextException();
      }
      try{
      	// Rollback and the auto-commit restore are best effort; a failure there is swallowed, so
      	// the DatabaseException below still carries the original messages.
      	if (pooled) db_conn.rollback();
      	if (pooled) db_conn.setAutoCommit(true);
      }catch(SQLException e){}
			DatabaseException e = new DatabaseException(error_message);
			throw e;
    }
    finally
    {
			if (pooled)
			  returnConnection(db_conn);
    }
  }
    
	
  /**
   * Runs on the given connection without committing, so the name check and both inserts share the
   * caller's transaction.
   */
  private void insertObject(CommonServices service, DBConnection db_conn) throws TransformerException
  {
    DBPreparedStatement dbps = null;
    ResultSet rs = null;
    DBPreparedStatement parameterized_st = null;
    boolean throwException = false;
    
    try
    {
      /* Verify we don't already have this by name */
      dbps = db_conn.createPreparedStatement(SQLStatements.m_CHECK_DATA_SOURCE_NAME_EXISTS_IN_DBSERVER_DB);
      // Only the name is bound to the existence query, and any returned row counts as a clash.
      dbps.setStringParameter(1, m_name);
      rs = dbps.execute();
			if(rs != null)
			{
    		if (rs.next())
				{
		  		throwException = true;
				}
			}
      DBPreparedStatement.close(rs);
      dbps.close();
      
      // The data-source row is written before the bridge row, which links this identifier
      // (parameter 1) to the server identifier (parameter 2).
      if (!throwException)
      {
				/* Insert a record into the data source table */
				parameterized_st = db_conn.createPreparedStatement(SQLStatements.m_INSERT_DATA_SOURCE);
				parameterized_st.setIdentifierParameter(1, getIdentifier());
				parameterized_st.setStringParameter(2, m_name);
				parameterized_st.setStringParameter(3, m_description);
				parameterized_st.executeUpdate();
					parameterized_st.close();
				
				/* Insert a record into the DBServer DB bridge table */
				parameterized_st = db_conn.createPreparedStatement(SQLStatements.m_INSERT_DBSERVER_DB);
				parameterized_st.setIdentifierParameter(1, getIdentifier());
				parameterized_st.setIdentifierParameter(2,m_db_server.getIdentifier());
				parameterized_st.executeUpdate();
					parameterized_st.close();
      }
    }
    catch(SQLException sqle)
    {
      handleSQLError(service, db_conn, sqle, "insertObject");
    }
    finally
    {
      // The clash is reported from finally, after the check's result set and statement are closed,
      // as an AlreadyDefinedException naming "Data Source".
      if (throwException)
      {
				AlreadyDefinedException e = new AlreadyDefinedException(
									service.getErrorMessage(ErrorMessages.m_OBJECT_EXISTS,
						 new Object []{"Data Source"}));
				throw e;
      }
    }
  }
    
	
  private void updateObject(CommonServices service, DBConnection db_conn) throws TransformerException
  {

    DBPreparedStatement parameterized_st = null;

    try
    {
      parameterized_st = db_conn.createPreparedStatement(SQLStatements.m_UPDATE_DATA_SOURCE);
      // Parameters follow the statement's order: name, description, then the identifier as
      // parameter 3.
      parameterized_st.setStringParameter(1, m_name);
      parameterized_st.setStringParameter(2, m_description);
      parameterized_st.setIdentifierParameter(3,getIdentifier());
      parameterized_st.executeUpdate();
      parameterized_st.close();
      
      parameterized_st = db_conn.createPreparedStatement(SQLStatements.m_UPDATE_DBSERVER_DB);
      // The bridge update takes the server identifier first and the data source identifier second,
      // the reverse of the insert.
      parameterized_st.setIdentifierParameter(1, m_db_server.getIdentifier());
      parameterized_st.setIdentifierParameter(2,getIdentifier());
      parameterized_st.executeUpdate();
      parameterized_st.close();
    }
    catch(SQLException sqle)
    {
      handleSQLError(service, db_conn, sqle, "updateObject");
    }
  }

    
	// delete this Data Source from the repository
  public void delete(CommonServices service) throws TransformerException
  {
    // Uses its own pooled connection and sets no transaction boundaries itself.
    DBConnection 			connection = null;
    ResultSet 			rs = null;
    DBPreparedStatement dbps = null;
    boolean inUse = false;
		
		
    try
    {
			connection = getDBConnection(service);
			
			/* Check to see if there are any Subservices that are currently using is DataSource */
			dbps = connection.createPreparedStatement(SQLStatements.m_CHECK_DATA_SOURCE_UUID_EXISTS_IN_SS_SOURCE);
			dbps.setIdentifierParameter(1,getIdentifier());
			rs = dbps.execute();
				if(rs != null)
			{
				// Any row means a sub-service source still refers to this identifier, and then
				// nothing is deleted.
				if (rs.next())
					inUse = true;
			}
			DBPreparedStatement.close(rs);
			dbps.close();
			

			if(!inUse)
			{
				/* deleted bridge table information */
				dbps = connection.createPreparedStatement(SQLStatements.m_DELETE_DBSERVER_DB);
				dbps.setIdentifierParameter(1,this.getIdentifier());
				dbps.executeUpdate();
		  	dbps.close();
				
				/* delete record from data source table */
				dbps = connection.createPreparedStatement(SQLStatements.m_DELETE_DATA_SOURCE);
				dbps.setIdentifierParameter(1,this.getIdentifier());
				dbps.executeUpdate();
		  	dbps.close();
			}
    }
    catch(SQLException sqle)
    {
			handleSQLError(service, connection, sqle, "delete");
    }
		finally
		{
			returnConnection(connection);
			// The in-use error is thrown only after the connection has been returned, and it names
			// "SQRSubService and ss_source" as the referrers.
			if(inUse)
			{
				TransformerException e = 
					new TransformerException("ErrorMessages", 
						ErrorMessages.m_ERROR_DELETING_IN_USE,
						new Object[] { "Data Source","SQRSubService and ss_source"});
	      throw e;
			}
		}

  }
    
  public void print(int indent)
  {
    printLine(indent, "DataSource name:", m_name);
    printLine(indent, "DataSource description:", m_description);
    // The server is printed one level deeper than the data source's own lines.
    printTransferable(indent + 1, m_db_server, "m_db_server");
  }
}

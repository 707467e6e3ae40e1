/*
 * Holds how one host reaches one database server (the host, the server, a connect string of at
 * most 250 characters and an ordered list of environment variables) and moves that record between
 * the database, the TRCP channel and the debug printer. list and populate both pass each fetched
 * row to convertResultSet, which builds the hosts, platforms, database and server, decrypts the
 * stored password and loads the variables with a second query on the same connection. store
 * chooses insertObject when the identifier is the null uuid and updateObject otherwise, and both
 * write the variable rows keyed by the host and server identifiers.
 */
package com.garsaza.transformer;

import com.garsaza.des.DES;
import com.garsaza.transformer.storage.SQLStatements;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.ResultSet;
import java.sql.SQLException;

/******************************************************************
 *	DatabaseConnectivity<br>
 *	Class that encapsulates the connection information
 *	for a given server
 *
 ******************************************************************/
public class DatabaseConnectivity extends Persistent 
{
    /**
     *	Host
     */
    private Host m_host;
    
    /**
     *	Database server
     */
    private DatabaseServer m_dbserver;
    
    /**
     *	Connect string
     */
    private String m_connect_string;
    
	/**
	 *	List of environment variables;
	 */
    private EnvironmentVariableList m_env_vars;

	/**
	 *	Create an uninitialized DatabaseConnectivity
	 */
	DatabaseConnectivity( )
	{
	}

	/**
	 *	Construct a DatabaseConnectivity object
	 *	@param	id				Object identifier
	 *	@param	host			Host
	 *	@param	dbserver		Database server
	 *	@param	connect_string  Connect String
	 *	@param	env_vars		Environment variables
	 */
	DatabaseConnectivity(
		Identifier	id,
		Host    	host, 
		DatabaseServer	dbserver,
		String  	connect_string,
		EnvironmentVariableList env_vars)
	{
		super(id);
		
		m_host = host;
		m_dbserver = dbserver;
		m_connect_string = connect_string;
		// A null list is replaced by an empty one so that insertObject and updateObject can call
		// size() on it without a null check.
		if (env_vars == null) {
		    m_env_vars = new EnvironmentVariableList();
		} else {
		    m_env_vars = env_vars;
		}
	}

	/******
	 *	Marshalling and Unmarshalling
	 */
	/** 
	 *	marshal this class - i.e., package into a TRCP 
	 */	
	public void marshal(TRCP trcp) throws Exception 
	{
		// Superclass fields go first, then host, server, connect string and variables; unmarshal
		// reads in exactly this order, so the two methods must change together or every later
		// field is read into the wrong place.
		super.marshal(trcp);
		
		/* Send object host */
		trcp.sendTransferable(m_host);
		
		/* Send object database server */
		trcp.sendTransferable(m_dbserver);
		
		/* Send connect string */
		trcp.sendString(m_connect_string);
		
		/* Send object environment variable list */
		trcp.sendTransferable(m_env_vars);
	}

	/** 
	 *	unmarshal this class - unpack from TRCP channel
	 */
	public void unmarshal(TRCP trcp, File file) throws Exception
	{
		super.unmarshal(trcp, file);
		
		m_host = (Host)trcp.receiveTransferable(file);
		m_dbserver = (DatabaseServer)trcp.receiveTransferable(file);
		m_connect_string = trcp.receiveString();
		m_env_vars = (EnvironmentVariableList)trcp.receiveTransferable(file);
	}
	
	/******
	 *	Instance methods
	 */
	public Host getHost() 
	{
	    return m_host;
	}
	
	public DatabaseServer getDBServer()
	{
	    return m_dbserver;
	}
	
	public String getConnectString()
	{
	    return m_connect_string;
	}
	
	public EnvironmentVariableList getEnvironmentVariables()
	{
	    return m_env_vars;
	}
	
	public void setEnvironmentVariables(EnvironmentVariableList env_vars)
	{
	    // As in the constructor, null becomes an empty list, so this setter never leaves the field
	    // null.
	    if (env_vars == null) {
	        m_env_vars = new EnvironmentVariableList();
	    } else {
	        m_env_vars = env_vars;
	    }
	}
	
	public void setConnectString(String connect_string)
	{
	    m_connect_string = connect_string;
	}
	
	public void setHost(Host host)
	{
	    m_host = host;
	}
	
	public void setDBServer(DatabaseServer dbserver) 
	{
	    m_dbserver = dbserver;
	}

	/*****
	 *	Class Methods
	 */
	/**
	 *	List all the DatabaseConnectivities in the database
	 *	@param	services CommonServices
	 *	@return ResultVector with a list of DatabaseConnectivity objects
	 *	@exception TransformerException Something went wrong internally
	 */
    static public ResultVector list(CommonServices services) throws TransformerException
    {
	    // Runs the fetch-all query on a pooled connection marked read-only and turns every row
	    // into a fresh object through convertResultSet. The vector is created up front, so a query
	    // with no rows yields an empty vector rather than null.
	    DBConnection 			dbcon = null;
	    DBPreparedStatement 	dbst = null;
        ResultSet 				rs = null;
        ResultVector			vec = new ResultVector();
        
        try {
            dbcon = getDBConnection(services);
			setReadOnlyConnection(services, dbcon, true, "DatabaseConnectivity-List");

            dbst = dbcon.createPreparedStatement(SQLStatements.m_FETCH_DBACCESS);
            rs = dbst.execute();
        
			if (rs != null) {
				DatabaseConnectivity dbconn;
				while(rs.next()) {
					dbconn = new DatabaseConnectivity();
					// ~~~~~~~~ Retrieve data from query result and populate members
					convertResultSet(services, dbcon, rs, dbconn);
					
					// ~~~~~~~~ Put query result into result vector
					vec.addElement(dbconn);
				}
			}
        } catch (SQLException sqle) {
            // SQL failures are handed to handleSQLError with the method name, and the finally
            // block still closes the result set and returns the pooled connection.
            handleSQLError(services, dbcon, sqle, "list");
        } finally {
            DBPreparedStatement.close(rs);
            returnConnection(dbcon);
        }
        
        return vec;
    }
    
	/*****
	 *	Private method  
	 *	Convert ResultSet info into an DatabaseConnectivity
	 *	@param services CommonServices
	 *	@param rs ResultSet
	 *	@exception TransformerException Something went wrong internally
	 */
	private static void convertResultSet(
		CommonServices	services,
		DBConnection	dbcon,
		ResultSet		rs,
		DatabaseConnectivity	dbconn) throws TransformerException 
	{
	    // One joined row carries two host and platform pairs: columns 19 and 22 to 24 build the
	    // access host's platform and columns 2, 20 and 21 the access host, while columns 13 and 16
	    // to 18 and columns 7, 14 and 15 do the same for the database host. The value in column
	    // 21, or column 15, is also passed to InetAddress.getByName, so a value that does not
	    // resolve ends the conversion with the invalid-host error.
	    try {
	        /*
	         *	Get a platform for the access host
	         */
	        Platform access_host_platform = new Platform(
	                        Identifier.createIdentifier(rs.getString(19)),
	                        rs.getString(22),
	                        rs.getString(23),
	                        rs.getString(24));
	        
	        /*
	         *	Get a host for the access host
	         */
	        Host host = new Host(
					Identifier.createIdentifier(rs.getString(2)),
					rs.getString(21),
					rs.getString(20),
					InetAddress.getByName(rs.getString(21)),
					access_host_platform);
					
			/*
			 *	Get a platform for the db host
			 */
	        Platform db_host_platform = new Platform(
	                        Identifier.createIdentifier(rs.getString(13)),
	                        rs.getString(16),
	                        rs.getString(17),
	                        rs.getString(18));
	                        
	        /*
	         *	Get a host for the db host
	         */
			Host dbhost = new Host(
					Identifier.createIdentifier(rs.getString(7)),
					rs.getString(15),
					rs.getString(14),
					InetAddress.getByName(rs.getString(15)),
					db_host_platform);
				
			/*
			 *	Get a database
			 */
			Database db = new Database(
					Identifier.createIdentifier(rs.getString(8)),
					rs.getString(11),
					rs.getString(12));
				
			/*
			 *	Get the database server
			 */
			String decPwd = null;
			// Column 10 holds the stored password, which is decrypted with a key that TThread
			// supplies for the server identifier in column 1. A null column skips decryption and
			// leaves the server's password null.
			String pwd = rs.getString(10);
			if (pwd == null) {
			    decPwd = null;
			} else {
			    decPwd = DES.decrypt(pwd, TThread.getEncryptionPW(rs.getString(1)));
			}
			// Column 1 also gives the server identifier and column 6 is read as an int; the server
			// refers to the database host and the database built just above.
			DatabaseServer dbserver = new DatabaseServer(
					Identifier.createIdentifier(rs.getString(1)),
					rs.getString(5),
					rs.getInt(6),
					dbhost,
					db,
					rs.getString(9),    
					decPwd);       

			/*
			 *	Get the environment variable list
			 */
			EnvironmentVariableList env_vars = getEnvironmentVarList(services, dbcon, 
																	host.getIdentifier(),
																	dbserver.getIdentifier());
        
	        // ~~~~~~~~ Okay, set the fields
	        dbconn.setIdentifier(Identifier.createIdentifier(rs.getString(4)));
			// The object identifier comes from column 4 and the connect string from column 3. The
			// variables come from a second query on the same connection, keyed by the access host
			// identifier and the server identifier built above.
			dbconn.setHost(host);
			dbconn.setDBServer(dbserver);
			dbconn.setConnectString(rs.getString(3));
			dbconn.setEnvironmentVariables(env_vars);
			
	    } catch (SQLException sqle) {
	        handleSQLError(services, dbcon, sqle, "convertResultSet");
	    } catch (UnknownHostException uhe) {
	        // The UnknownHostException is replaced by a TransformerException that carries only the
	        // invalid-host message.
	        throw new TransformerException(services.getErrorMessage(
	                                ErrorMessages.m_INVALID_HOST_IP));
	    }
	}
	
	/**
	 *	Get the environment var list
	 */
	private static EnvironmentVariableList getEnvironmentVarList(
	    CommonServices				services, 
	    DBConnection                dbcon,
	    Identifier 					host_identifier,
	    Identifier					dbserver_identifier) throws TransformerException
    {
	    // Each row supplies a name (column 1) and a value (column 2), appended in the order the
	    // query returns them. The caller's connection stays open, and only the result set is
	    // closed here.
	    DBPreparedStatement 	dbst = null;
        ResultSet 				rs = null;
        EnvironmentVariableList env_var_list = new EnvironmentVariableList();
	    
        try {
            dbst = dbcon.createPreparedStatement(SQLStatements.m_FETCH_DC_ENVIRONMENT_VARIABLES);
            dbst.setIdentifierParameter(1, host_identifier);
            dbst.setIdentifierParameter(2, dbserver_identifier);
            
            rs = dbst.execute();
            if (rs != null) {
            	while(rs.next()) {
                    EnvironmentVariable env_var = new EnvironmentVariable(rs.getString(1), rs.getString(2));
                    env_var_list.addElement(env_var);
                }
            }
        } catch (SQLException sqle) {
            handleSQLError(services, dbcon, sqle, "getEnvironmentVarList");
        } finally {
            DBPreparedStatement.close(rs);
        }
        return env_var_list;
    }
	

	/**
	 *	Get a database connectivity
	 *	@param	services 		CommonServices
	 *	@param	dbcon			Connection to the DB, or null to get one
	 *	@param	dbs_identifier	Database server identifier
	 *	@param	host_identifier	Host identifier
	 *	@exception TransformerException Something went wrong internally
	 */
    public void populate(
    			CommonServices services, 
    			DBConnection   dbcon,
				Identifier 	   dbs_identifier, 
				Identifier 	   host_identifier)
    	throws TransformerException 
    {
	    // Fills this object from the row that matches the host and server identifiers. When the
	    // caller passes null, a pooled connection is taken, and cleanupConnection ensures that
	    // only such a connection is returned afterwards.
	    DBPreparedStatement 		dbst = null;
        ResultSet 					rs = null;
        boolean						cleanupConnection = false;

        try {
        	// Get a database connection if necessary
        	if (dbcon == null) {
            	dbcon = getDBConnection(services);
            	cleanupConnection = true;
            }

		    dbst = dbcon.createPreparedStatement(
		    			SQLStatements.m_FETCH_DBACCESS_BY_HOST_UUID_AND_DBSERVER_UUID);
		    dbst.setIdentifierParameter(1, host_identifier);
		    dbst.setIdentifierParameter(2, dbs_identifier);
		
			rs = dbst.execute();
			if (rs  != null) {
				// Only the first matching row is used; when nothing matches, the fields keep their
				// previous values.
				if (rs.next()) {
					convertResultSet(services, dbcon, rs, this);
				} 
			}
		} catch (SQLException sqle) {
			handleSQLError(services, dbcon, sqle, "populate");
		} finally {
            DBPreparedStatement.close(rs);
            if (cleanupConnection) {
            	returnConnection(dbcon);
            }
        }
    }
	
	/**
	 *	Store an DatabaseConnectivity in the database.
	 *
	 *	**** Must have a DatabaseServer and Host
	 *
	 *	@param	services    CommonServices
	 *	@param	dbcon		Connection to the DB
	 *	@exception TransformerException Something went wrong internally
	 */
	void store(CommonServices services, DBConnection dbcon) throws TransformerException
	{
		// Both host and server must be set, because their identifiers key the duplicate check, the
		// insert and every variable row.
		if (m_host == null) {
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER);
		}

		if (m_dbserver == null) {
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_INVALID_NULL_PARAMETER);
		}

		/*
		 *	Validate the input parameters
		 */
		if (m_connect_string != null) {
			// Example: a connect string of 251 characters is rejected here before any connection
			// is taken, while a null connect string skips the check.
			if (m_connect_string.length() > 250) {
			    throw new BadParameterException(services.getErrorMessage(
	                        ErrorMessages.m_GENERIC_TOO_LONG, 
	                        new Object[]{"DatabaseConnectivity","Connect String", "250"}));
			}
		}
			
		// autCom records that this method took its own connection, and only in that case does it
		// turn off auto-commit, commit and return the connection. A connection supplied by the
		// caller is left for the caller to commit.
		boolean autCom = false;
		try {
			if (dbcon == null) {
				dbcon = getDBConnection(services);
				autCom = true;
				dbcon.setAutoCommit(false);
			}
		
			/*
			 *	First check to see if we have an identifier and generate one if necessary.  Then,
			 *		insert or update the requested entry: NULL uuid means the object is new.
			 */
			if (Identifier.isNullUuid(getIdentifier())) {
    			// A null uuid marks a new object, which receives a freshly generated identifier
    			// before the insert.
    			setIdentifier(services.generateIdentifier());
			    insertObject(services, dbcon);
            } else {
			    updateObject(services, dbcon);
			}
			
			if (autCom) {
				dbcon.commit();
				dbcon.setAutoCommit(true);
			}
		} catch (TransformerException te) {
			// On a TransformerException the work is rolled back only when this method owns the
			// connection, and the exception is rethrown unchanged.
			try {
				if (autCom) dbcon.rollback();
			} catch (SQLException quiet) {}
				
			throw te;
		} catch (SQLException sqle) {
			// The message joins every exception in the SQLException chain, one per line, and is
			// wrapped in a DatabaseException after the rollback.
			String msg = "";
			SQLException cur = sqle;
			while (cur != null) {
				msg += cur.getMessage() + "\n";
				cur = cur.getNextException();
			}
			
			try {
				dbcon.rollback();
			} catch (SQLException quiet) {}
				
			throw new DatabaseException(msg);
		}  finally {
			if (autCom) {
				returnConnection(dbcon);
			}
		}
	}
	
	/**
	 *	Create the specified object
	 *	@param services 	CommonServices
	 */
	private void insertObject(CommonServices services, DBConnection dbcon) throws TransformerException
	{
	    // First looks for an existing row with the same host and server identifiers. If one
	    // exists, nothing is written and the finally block throws AlreadyDefinedException;
	    // otherwise the main row is inserted, followed by one variable row per list entry.
	    DBPreparedStatement     dbst = null;
	    DBPreparedStatement		dbst1 = null;
	    
	    ResultSet				rs = null;
	    boolean					exists = false;
	    
		try {
		    // ~~~~~~~~ Check to see if object already exists 
		    dbst = dbcon.createPreparedStatement(SQLStatements.m_CHECK_HOST_UUID_AND_DBSERVER_UUID_IN_DBACCESS);
		    dbst.setIdentifierParameter(1, m_host.getIdentifier());
		    dbst.setIdentifierParameter(2, m_dbserver.getIdentifier());
		    
		    rs = dbst.execute();
		    if (rs != null && rs.next()) {
		    	exists = true;
		    }
            
            
            DBPreparedStatement.close(rs);
            dbst.close();
		    
		    // ~~~~~~~~ If object does not exist then insert
		    if (!exists) {
		        dbst1 = dbcon.createPreparedStatement(SQLStatements.m_INSERT_DBACCESS);
		        dbst1.setIdentifierParameter(1, this.getIdentifier());
		        dbst1.setIdentifierParameter(2, m_host.getIdentifier());
		        dbst1.setIdentifierParameter(3, m_dbserver.getIdentifier());
		        dbst1.setStringParameter(4, m_connect_string);
                    
                dbst1.executeUpdate();
                dbst1.close();
    		    
    		    int num_env_vars = m_env_vars.size();
    		    dbst = dbcon.createPreparedStatement(SQLStatements.m_INSERT_DC_ENVIRONMET_VARIABLES);
    		    
    		    EnvironmentVariable thisvar = null;
    		    for (int i = 0; i < num_env_vars; i++) {
    		        thisvar = m_env_vars.elementAt(i);
    		        
				    dbst.setStringParameter(1, thisvar.getName());
				    dbst.setStringParameter(2, thisvar.getValue());
    		        dbst.setIdentifierParameter(3, m_host.getIdentifier());
    		        dbst.setIdentifierParameter(4, m_dbserver.getIdentifier());
    		        // The loop index is stored as the fifth parameter, which records each
    		        // variable's position in the list as 0, 1, 2 and so on.
    		        dbst.setIntParameter(5, i);
    		        
                    dbst.executeUpdate();
                    dbst.close();
    		    }
		    } 
	    } catch (SQLException sqle) {
	        handleSQLError(services, dbcon, sqle, "insertObject");
	    } finally {
	        if (exists) {
		        throw new AlreadyDefinedException(services.getErrorMessage(
		                                ErrorMessages.m_OBJECT_EXISTS,
		                                new Object[] {"DatabaseConnectivity"}));
		        
		    }
		}
	}

	/**
	 *	Update existing object
	 *	@param services 	CommonServices
	 */
	private void updateObject(CommonServices services, DBConnection dbcon) throws TransformerException
	{
	    // Replaces the variables wholesale: all rows for this host and server are deleted, the
	    // connect string is updated by object identifier, and the current list is reinserted with
	    // positions 0 to size-1. Removed or reordered variables therefore end up matching the
	    // list.
	    DBPreparedStatement     dbst = null;
	    DBPreparedStatement		dbst1 = null;
		try {
		    // ~~~~~~~~ Delete all environment variables
		    dbst = dbcon.createPreparedStatement(SQLStatements.m_DELETE_DC_ENVIRONMET_VARIABLES);
		    dbst.setIdentifierParameter(1, m_host.getIdentifier());
		    dbst.setIdentifierParameter(2, m_dbserver.getIdentifier());
		    
            dbst.executeUpdate();
            dbst.close();
		    
		    // ~~~~~~~~ Update DatabaseConnectivity object
		    dbst1 = dbcon.createPreparedStatement(SQLStatements.m_UPDATE_DBACCESS);
            // Parameter 2 is the object identifier and parameter 1 the new connect string; the
            // order of the two set calls makes no difference.
            dbst1.setIdentifierParameter(2, this.getIdentifier());
			dbst1.setStringParameter(1, m_connect_string);
		    dbst1.executeUpdate();
		    dbst1.close();
		    	
		    // ~~~~~~~~ Now insert environment variables
		    int num_env_vars = m_env_vars.size();
		    dbst = dbcon.createPreparedStatement(SQLStatements.m_INSERT_DC_ENVIRONMET_VARIABLES);
		    
		    EnvironmentVariable thisvar = null;
		    for (int i = 0; i < num_env_vars; i++) {
		        thisvar = m_env_vars.elementAt(i);
		        
			    dbst.setStringParameter(1, thisvar.getName());
			    dbst.setStringParameter(2, thisvar.getValue());
		        dbst.setIdentifierParameter(3, m_host.getIdentifier());
		        dbst.setIdentifierParameter(4, m_dbserver.getIdentifier());
		        dbst.setIntParameter(5, i);
		        
                dbst.executeUpdate();
                dbst.close();
		    }
	    } catch (SQLException sqle) {
	        handleSQLError(services, dbcon, sqle, "updateObject");
	    }
	}
    
	/*****
	 *	Delete object
	 *		@param services CommonServices
	 *		@exception 		TransformerException
	 */
	public void delete(CommonServices services) throws TransformerException
	{
	    // Deletes the variable rows, keyed by host and server identifiers, before the main row,
	    // keyed by the object identifier. The finally block returns the connection in every case.
	    DBConnection	        dbcon = null; 
	    DBPreparedStatement		dbst = null;
        
	    try {
	        dbcon = getDBConnection(services);
	        
	        // ~~~~~~~~ Delete the environment variables
		    dbst = dbcon.createPreparedStatement(SQLStatements.m_DELETE_DC_ENVIRONMET_VARIABLES);
		    dbst.setIdentifierParameter(1, m_host.getIdentifier());
		    dbst.setIdentifierParameter(2, m_dbserver.getIdentifier());
		    
            dbst.executeUpdate();
            dbst.close();

	        // ~~~~~~~~ Delete the DatabaseConnectivity
	        dbst = dbcon.createPreparedStatement(SQLStatements.m_DELETE_DBACCESS);
            dbst.setIdentifierParameter(1, this.getIdentifier());
            
            dbst.executeUpdate();
            dbst.close();
	    } catch (SQLException sqle) {
	        handleSQLError(services, dbcon, sqle, "delete");
	    } finally {
	        returnConnection(dbcon);
	    }
	}
    
    /**
     *	For debugging
     */
    public void print(int level)
    { 
        // Prints the heading, the superclass fields and the connect string at this level, then the
        // host, server and variables one level deeper.
        printLine(level, "----- DatabaseConnectivity  -----");
        super.print(level);
        printLine(level, "Connect string:", m_connect_string);
        m_host.print(level+1);
        m_dbserver.print(level+1);
        printTransferable(level+1, m_env_vars, "m_env_vars");
    }
}

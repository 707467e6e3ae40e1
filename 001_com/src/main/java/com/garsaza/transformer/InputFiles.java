/*
 * Holds the list of required files for one stored container version, converts it to and from the
 * TRCP wire form, and reads, writes and deletes its rows in V8_REQUIRED_FILES. Each entry is a
 * RequiredFile built from a container's name and identifier plus a latest-version flag. populate
 * fills the list through a three-table query whose tables and columns come from buildVector, store
 * writes one row per entry under a given owner identifier, and the static delete removes every row
 * for that owner. The database methods take a caller's connection or, when given null, borrow one
 * from the pool and give it back before returning.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;

public class InputFiles extends Persistent {

    /**
     * Elements are RequiredFile objects; elementAt casts each one on the way out, so only
     * RequiredFile instances may be added.
     */
    private java.util.Vector m_vector = new java.util.Vector();

    InputFiles() {
    }

    InputFiles(Identifier id) {
	super(id);
    }


    /**
     * Makes a deep copy: the identifier and each RequiredFile are cloned, so changing the copy's
     * entries leaves this list as it was. A null identifier stays null in the copy.
     */
    protected Object clone() {
	InputFiles rf = new InputFiles();
	rf.setIdentifier(
	    this.getIdentifier() == null
		? null
		: (Identifier) this.getIdentifier().clone());
	for (int i = 0; i < size(); i++)
	    rf.addElement((RequiredFile) this.elementAt(i).clone());

	return rf;
    }

    public final int size() { return m_vector.size(); }
    public final synchronized RequiredFile elementAt(int i ) {
	return (RequiredFile) m_vector.elementAt(i);
    }

    public final synchronized void removeAllElements() {
	m_vector.removeAllElements();
    }

    /**
     * Builds a new RequiredFile from the container's current name and identifier at once, so the
     * same DataContainer can be refilled and passed in again, as populate does row by row.
     */
    public final synchronized void addElement (DataContainer dc, boolean version_flag)
    {
	m_vector.addElement (new RequiredFile (dc.getName(), dc.getIdentifier(), version_flag ));
    }

    void addElement (RequiredFile rf)
    {
	m_vector.addElement (rf);
    }

    /**
     * Entries made here always carry a version flag of true, with the metatype name stored on the
     * RequiredFile itself.
     */
    final synchronized void createAndAddRequiredFile (String container_name,
						      Identifier containerUUID,
						      String metatype_name)
    {
	RequiredFile rf = new RequiredFile (container_name, containerUUID, true);
	rf.setMetatypeID(metatype_name);
    	m_vector.addElement (rf);
    }

    public synchronized boolean removeElement (RequiredFile rf) {
	return (m_vector.removeElement (rf));    
    }

    /**
     * Sends the base fields before the list; unmarshal reads them back in this same order, so the
     * two methods must change together.
     */
    public void marshal  (TRCP trcp) throws Exception
    {
	super.marshal (trcp);
	trcp.sendVectorWithoutHeader (m_vector);
    }

    /**
     * Replaces the whole list with the one received, dropping any entries held before.
     */
    public void unmarshal(TRCP trcp, File output_directory) throws Exception
    {
	super.unmarshal(trcp, output_directory);
	m_vector = trcp.receiveVectorWithoutHeader (output_directory);
    }

    /**
     * Single-name shortcut: wraps the name in a one-element list with include_list true, which
     * gives an equality match on C.NAME.
     */
    void populate (CommonServices cs_services,
		   DBConnection db_connection,
		   Identifier owner_uuid,
		   String file_name) throws TransformerException
    {
	java.util.Vector vec_file_names = new java.util.Vector();
	vec_file_names.addElement (file_name);
	populate (cs_services, db_connection, owner_uuid, true, vec_file_names);
    }


    /**
     * Loads the required files of owner_uuid whose metatype name is in vec_use_names, or not in it
     * when include_list is false, and appends them to this list without clearing it first.
     */
    void populate (CommonServices   cs_services, 
		   DBConnection db_connection, 
		   Identifier owner_uuid, 
		   boolean     include_list,
		   java.util.Vector vec_use_names)
	throws TransformerException
    {
	int numLoops = 0;
	boolean connection_created = false;
	DBStatement stmt = null;
	QueryResult rs = null;
	QueryStatement qstmt = new QueryStatement();
	
	try
	{
	    /*check to see if there is incoming connection, if not get one */
	    if (db_connection == null)
	    {
		// Records ownership so the finally block returns only a connection made here; a caller's
		// connection stays open for further use.
		connection_created = true;
		db_connection = getDBConnection (cs_services);
		
	    }
	    stmt = db_connection.createStatement();
	
	    // Adds tables A, B and C and the two result columns that the row loop below reads by
	    // position.
	    buildVector (qstmt);

	    //Build the name constraints
	    String where_clause = new String ("A.SQR_CONTAINER_UUID = '" + owner_uuid.toString() + "' AND " +
					      "A.CONTAINER_UUID = B.CONTAINER_UUID AND " +
					      "B.META_TYPE_UUID = C.META_TYPE_UUID AND " +
					      "C.NAME");

	    // Single quotes in each name are doubled before it is placed between quotes, so a name
	    // such as O'Neil becomes 'O''Neil'.
	    int size = vec_use_names.size();

	    // One name compares with = or !=; for example the list [x] with include_list true yields
	    // C.NAME='x'.
	    if (size == 1)
	    {
		if (include_list)
		{
		    where_clause = where_clause.concat ("='" + String.valueOf(vec_use_names.elementAt(0)).replace("'", "''") + "'");
		}
		else
		{
		    where_clause = where_clause.concat ("!='" + String.valueOf(vec_use_names.elementAt(0)).replace("'", "''") + "'");
		}
	    }
	    else
	    {
		String operator;
		
		if (include_list)
		{
		    operator = " IN (";
		}
		else /* use not_in_list */
		{
		    operator = " NOT IN (";
		}

		// Appends each quoted name followed by a comma, and a closing parenthesis after the last
		// one; for names a and b this gives C.NAME IN ('a','b') or C.NAME NOT IN ('a','b').
		numLoops = 0;
		while (true)
		{
		    operator = operator.concat ("'" + String.valueOf(vec_use_names.elementAt(numLoops++)).replace("'", "''") + "'");

		    if (numLoops < size)
		    {
			operator = operator.concat (",");
		    }
		    else
		    {
			operator = operator.concat (")");
			break;
		    }
		}

		where_clause = where_clause.concat (operator);
	    }


	    qstmt.setWhere (where_clause);
	    qstmt.buildStatement();
	    
	    rs = qstmt.execute (stmt);
	    
	    // value(0) is the container UUID string used to load the container, and value(1) is the
	    // integer flag turned into a boolean by intToBoolean.
	    DataContainer dc = new DataContainer();

	    while (rs.next())
	    {
		dc.populate (cs_services, 
			     db_connection, 
			     new Identifier ((String)rs.value(0)));
		addElement (dc, rs.intToBoolean( ((Integer)rs.value(1)).intValue()));
	    }
	}
	catch (Exception e)
	{
	    // Any failure, including SQL errors, is rethrown as a TransformerException carrying only
	    // the message.
	    throw new TransformerException(e.getMessage());
	}
	finally
	{
	    try
	    {
		if (connection_created) 
		    DBConnectionPool.put(db_connection);
	    }
	    catch (DBConnectionException dbce)
	    {
		throw new TransformerException(dbce.toString());
	    }
	}
    }




//methods beginning with the word store, store the object in the db
//methods beginning with the word populate, retrieve the object from the db

    //stores the input files in the V8_REQUIRED_FILES table
    void store (CommonServices cs_services, 
		DBConnection db_connection,
		Identifier cvuuid)
	throws TransformerException
    {
	InsertStatement insert_required_files = null;

	boolean connection_created = false;
	String table_name1 = new String ("V8_REQUIRED_FILES");
	DBStatement stmt = null;

	// Columns are registered once in this order, and each row below adds its three values in the
	// same order: container, owner, flag.
	insert_required_files = new InsertStatement();
	insert_required_files.addColNameType ("CONTAINER_UUID", "VARCHAR");
	insert_required_files.addColNameType ("SQR_CONTAINER_UUID", "VARCHAR");
	insert_required_files.addColNameType ("LATEST_VERS_FLAG", "BOOLEAN");

	try
	{
	    if (db_connection == null)
	    {
		connection_created = true;
		db_connection = getDBConnection (cs_services);
	    }
		
	    // Only a connection opened here has auto-commit turned off and is committed below; on a
	    // caller's connection the caller decides when to commit.
	    if (connection_created)  db_connection.setAutoCommit (false);
  
	    stmt = db_connection.createStatement();
	    
	    insert_required_files.setTable (table_name1);
	    int size = size();
	
	    for (int i = 0; i < size; i++)
	    {
		RequiredFile rf = elementAt(i);
		
		insert_required_files.addColValue (rf.getIdentifier().toString());
		insert_required_files.addColValue (cvuuid.toString());
		insert_required_files.addColValue (new Boolean (rf.getVersionFlag()).toString());

		// One INSERT runs per entry; an empty list inserts nothing yet still commits a connection
		// opened here.
		insert_required_files.buildStatement();
		insert_required_files.execute (stmt);
	
		//remove all items in the vectors that are
		//used to create insert and result statements
		insert_required_files.removeAllColValues();
	    }
	    
	    if (connection_created) db_connection.commit();
	}
	catch (SQLException sqle)
	{
	    // Rolls back the work on the connection in use, then reports the SQL error as a
	    // TransformerException.
	    try
	    {
		db_connection.rollback();
			
		throw new TransformerException("SQLException =" + sqle.getMessage());
	    }
	    catch (Exception e)
	    {
		throw new TransformerException(e.getMessage());
	    }
	}
	finally
	{
	    try 
	    {
		if (connection_created && (db_connection != null))
		    DBConnectionPool.put(db_connection);
	    }
	    catch (DBConnectionException dbce)
	    {
		throw new TransformerException(dbce.getMessage());
	    }
	}
    }
	    
	
			   
    //deletes all input files of a container from the V8_REQUIRED_FILES table
    static void delete (CommonServices cs_services,
			DBConnection db_connection,
			Identifier cvuuid)
	throws TransformerException
    {
	DBStatement stmt = null;
	boolean connection_created = false;
	String table_name = new String ("V8_REQUIRED_FILES");
	DeleteStatement delete_statement = new DeleteStatement();
	
	try
	{
	    if (db_connection == null)
	    {
		connection_created = true;
		// Borrows straight from the pool by the configured logical connection name rather than
		// through getDBConnection.
		db_connection = DBConnectionPool.get(((DBConfig)cs_services.getConfig()).getLogicalConnection());
	    }

	    if (connection_created)  db_connection.setAutoCommit (false);
	    stmt = db_connection.createStatement();
	    
	    // A single statement removes every row whose owner is cvuuid.
	    String where_clause = new String ("SQR_CONTAINER_UUID = '" + cvuuid.toString() + "'");
	    
	    delete_statement.setTable(table_name);
	    delete_statement.setWhere(where_clause);
	    delete_statement.buildStatement();
	    delete_statement.execute(stmt);
	    
	    if (connection_created) 
		db_connection.commit();
	}
	catch (SQLException sqle)
	{
	    try
	    {
		db_connection.rollback();
			
		throw new TransformerException("SQLException =" + sqle.getMessage());
	    }
	    catch (Exception e)
	    {
		throw new TransformerException(e.getMessage());
	    }
	}
	finally
	{
	    try
	    {
		if (connection_created && (db_connection != null))
		    DBConnectionPool.put(db_connection);
	    }
	    catch (DBConnectionException dbce)
	    {
		throw new TransformerException(dbce.getMessage());
	    }
	}
    }


    //adds the tables and columns of the required files query,
    //used by populate
    void buildVector(QueryStatement qstmt)
    {
	// Aliases A, B and C match those in the where clause built by populate, and the column order
	// fixes rs.value(0) as the container UUID and rs.value(1) as the flag.
	qstmt.addTableName("V8_REQUIRED_FILES A");
	qstmt.addTableName("V8_CONTAINER B");
	qstmt.addTableName("V8_METATYPE C");

	qstmt.addColNameType("A.CONTAINER_UUID", "VARCHAR");
	qstmt.addColNameType("A.LATEST_VERS_FLAG", "BOOLEAN");
    }

    

    public void print(int indent_level)
    {
	super.print (indent_level );
	
	// Prints the list one indent level deeper than the base fields.
	printVector (indent_level + 1, m_vector, "m_vector");
    }
}

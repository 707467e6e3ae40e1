package com.garsaza.transformer;

import java.util.Vector;

//--------------------------------------------------------------
//--------------------------------------------------------------
class SPFFileQueryCheck extends QueryStatement
{
    //--------------------------------------------------------------
    // Query that looks for SPF file rows whose SPF container
    // is the given UUID.
    //--------------------------------------------------------------
    SPFFileQueryCheck(Identifier container)
    {

	// The statement is built once here. execute runs it without rebuilding.
	buildStatement(container);
    }

    //--------------------------------------------------------------
    // Executes the query.
    //-
    // Input: Db Statement
    // Output: returns the query result
    // Throws: database exception and transformer exception.
    //--------------------------------------------------------------
    public QueryResult
	execute(DBStatement tDBState)
	throws DBConnectionException, TransformerException
    {
	return super.execute(tDBState);

    }
    
    //--------------------------------------------------------------
    //--------------------------------------------------------------
    public void buildStatement(Identifier container)
    {
	Vector table = new Vector();
	Vector columnNames = new Vector(1);
	String tname = "V8_SPFFILE";
        
	table.addElement(tname);
	setTable(table);

	// Only CONTAINER_UUID is selected, so results carry the ids of the rows' containers, not the
	// SPF id.
	columnNames.addElement("CONTAINER_UUID");
	setColName(columnNames);

	// For an identifier id, this gives (SPF_CONTAINER_UUID = 'id'). container must be non-null,
	// since toString is called on it.
	String query =
	    "(SPF_CONTAINER_UUID = " + 
	    "'" + container.toString() + "')";

	setWhere(query);
	// The superclass assembles the statement from the table, columns and where clause set above,
	// so those setters must run first.
	super.buildStatement();
    }

}

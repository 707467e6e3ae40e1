package com.garsaza.transformer;

import java.util.Vector;

/** 
    Use this class to build your insert statement.
    */
public class InsertStatement extends DMLStatement
{
    protected InsertStatement(String table, Vector col_names, Vector col_types, Vector col_values)
    {
	super();
	setTable(table);
	setColNamesTypes(col_names, col_types);
	setColValues(col_values);
    }
    protected InsertStatement()
    {
	super();
    }


    /** Use this method to construct the sql statement; the sql
        statement is created from the table and list of column names, 
	types, and values. */
    public void buildStatement()
    {
	Vector col_names, col_types, col_values;
	String statement;

	col_names = getColNames();
	col_types = getColTypes();
	col_values = getColValues();

	// Column types are passed with the values so buildValueList can format each value for its
	// column.
	statement = "INSERT INTO " + getTable() + " (" +
		buildNameList(col_names) + ") " +
		" VALUES (" +
		buildValueList(col_values, col_types) + ")";
	setSQLStatement(statement);
    }
}

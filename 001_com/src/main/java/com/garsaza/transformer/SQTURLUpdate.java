package com.garsaza.transformer;

import java.util.Vector;

/**
 Sets up a statement to put new values into selected 
 columns of a row in the V8_PROGRAM
 table.

 **/

class SQTURLUpdate extends UpdateStatement
{
    SQTURLUpdate(Identifier sqrpgm_id, String sqt_url)
        throws TransformerException
    {
	// A null argument fails here, before any table, column or clause is set.
	if (sqrpgm_id == null || sqt_url == null)
	    throw new TransformerException("ErrorMessages",
					   ErrorMessages.m_SQT_PARAMETER_NULL_ERROR);
	Vector col_names = new Vector();
	Vector col_types = new Vector();
	Vector col_values = new Vector();
	// The three vectors are parallel: index i of names, types and values describes one column,
	// here IS_COMPILED = 1.
	col_names.addElement("IS_COMPILED");
	col_types.addElement("INT");
	col_values.addElement("1");
	setTable("V8_PROGRAM");
	setColNamesTypes(col_names, col_types);
	setColValues(col_values);

	final String s_where_clause = "CONTAINER_UUID";
	// This yields "(CONTAINER_UUID='<id>')".
	String where =
	(new StringBuffer().append("(").append(s_where_clause).append("='").
	 append(sqrpgm_id.toString()).append("')")).toString();
	setWhere(where);
	buildStatement();
  }
}

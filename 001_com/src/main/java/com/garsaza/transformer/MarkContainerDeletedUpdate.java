/*
 * Builds an SQL update on V8_CONTAINER for the container whose UUID matches cid, marking it not
 * browsable, deleted and auto-delete, with the expiration date set to now. Each addColNameType
 * call is followed by its addColValue.
 */
package com.garsaza.transformer;

import java.util.Date;

class MarkContainerDeletedUpdate extends UpdateStatement
{
	MarkContainerDeletedUpdate( Identifier cid )
	{
		setTable("V8_CONTAINER");
		buildStatement(cid);
	}
	
	void buildStatement( Identifier cid )
	{
		setWhere("CONTAINER_UUID = '" + cid.toString() + "'");

		addColNameType("BROWSABLE",      "INT");
		addColValue(                     new Integer(0).toString());

		addColNameType("DELETED",        "INT");
		addColValue(                     new Integer(1).toString());

		addColNameType("AUTO_DELETE",    "INT");
		addColValue(                     new Integer(1).toString());

		addColNameType("EXPIRATION_DATE","DATE");
		addColValue(SQLStatement.convertUtilDateToString(new Date()));

		super.buildStatement();
	}

} // end of class

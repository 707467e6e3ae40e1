/*
 * Builds a query that finds the SQR program identifier tied to an SPF file through its run log
 * entry.
 */
package com.garsaza.transformer;

import java.util.Vector;

class SQRProgramIDforSPFQuery extends QueryStatement
{
    SQRProgramIDforSPFQuery(Identifier id)
    { 
	buildQuery(id);
    }

    private void buildQuery(Identifier id)
    {
	Vector table_vec = new Vector();
	Vector col_vec = new Vector(1);

	table_vec.addElement("V8_SPFFILE S");
	table_vec.addElement("V8_RUNLOG R");
	setTable(table_vec);

        col_vec.addElement("R.SQR_CONTAINER_UUID");
        setColName(col_vec);

        // Joins each SPF row to its run log row and matches the given id as a quoted literal.
        setWhere("S." + "CONTAINER_UUID = '" + id.toString() + "' AND " +
		 "S.RUN_CONTAINER_UUID = R.CONTAINER_UUID");
	buildStatement();
    }
}

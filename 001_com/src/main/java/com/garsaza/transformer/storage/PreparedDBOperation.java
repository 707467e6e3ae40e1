/*
 * Base for operations run as prepared statements; it binds the parameter values held by
 * DBOperation onto a statement in vector order.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.SQLException;
import java.util.Vector;

public abstract class PreparedDBOperation extends DBOperation {

	PreparedDBOperation( String sSQLSql ) {
		super( sSQLSql );
	}

	PreparedDBOperation( String sSQLSql, Vector vParams ) {
		super( sSQLSql, vParams );
	}

	protected void setPreparedStatementParameters(DBPreparedStatement ps) throws SQLException {
		Param  param  = null;
		Vector vParams = super.getParameterValues();
		// Each non-null entry is bound at its vector index i, which starts at 0; a null entry is
		// skipped and leaves that position unbound.
		for (int i=0; i<vParams.size(); i++) {
			param = (Param)vParams.elementAt(i);
			if (param != null) {
				param.setParamOnPreparedStatement(ps, i);
			}
		}
	}
}

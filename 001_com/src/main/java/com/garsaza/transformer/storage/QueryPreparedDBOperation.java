package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.TransformerException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class QueryPreparedDBOperation extends PreparedDBOperation implements QueryDBOperation {

	QueryPreparedDBOperation( String sSQLSql ) {
		super( sSQLSql );
	}

	protected QueryPreparedDBOperation( String sSQLSql, Vector vParams ) {
		super( sSQLSql, vParams );
	}

	/**
	 * Copies the parameter list, so setting values on the clone leaves this list unchanged; the
	 * Param objects themselves are shared.
	 */
	public Object clone() {
		return new QueryPreparedDBOperation(getSQL(), (Vector)super.getParameterValues().clone());
	}

	Vector fetch(DBTransaction transaction, JDBCConstructor jc, int maxToFetch) throws SQLException, TransformerException {
		ResultSet      rs      = null;
		DBPreparedStatement    ps      = null;
		Vector         v       = null;

		try {
			// create the statement object
			ps = transaction.getDBConnection().createPreparedStatement(getSQL());

			//call the superclass to set the prepared statement params
			super.setPreparedStatementParameters(ps);
			// execute the query
			rs = ps.execute();

			// retrieve the results
			v = Storage.retrieveData(rs, jc, transaction, maxToFetch);

		} catch (SQLException e) {
			throw e;
		}
		finally {
			// clean up the result set and statement
			if (ps != null) {
				// The result set is closed before its statement, and both only when the statement
				// was created.
				DBPreparedStatement.close(rs);
				ps.close();
			}
		}
		return v;
	}
}

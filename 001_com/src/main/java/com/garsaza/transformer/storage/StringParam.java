/*
 * Holds a string parameter tagged as VARCHAR. The quoted SQL literal for dynamic SQL is built once
 * in the constructor, while prepared statements bind the raw value.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;

import java.sql.SQLException;

class StringParam extends Param {

	private String m_x = null;
	private String m_sSQLFormattedStringValue = null;

	StringParam( String x ) {
		super.setSQLType(java.sql.Types.VARCHAR);
		m_x = x;
		if( m_x != null ) {
			StringBuffer sb = new StringBuffer( m_x );

			if ( m_x.indexOf( '\'' ) >= 0 ) {
				// Double every single quote so it is escaped in SQL.
				for ( int i = sb.length() - 1 ; i >= 0; i-- ) {
					if ( sb.charAt( i ) == '\'' ) {
						sb.insert( i, '\'' );
					}
				}
			}
			m_sSQLFormattedStringValue = "'" + sb.toString() + "'";
		} else {
			// null becomes SQL NULL
			m_sSQLFormattedStringValue = "NULL";
		}
	}

	String getDynamicSQLRepresentation() {
		return m_sSQLFormattedStringValue;
	}

	String getValue() {
		return m_x;
	}

	void setParamOnPreparedStatement(DBPreparedStatement ps, int pos)
		throws SQLException {
		ps.setStringParameter(pos, getValue());
	}

	public String toString() {
		// A non-null value is shown in its quoted SQL form.
		String sDisplay = "null";
		if( m_x != null ) {
			sDisplay = "STRING, " + m_sSQLFormattedStringValue;
		} else {
			sDisplay = "STRING, null";
		}
		return sDisplay;
	}
}

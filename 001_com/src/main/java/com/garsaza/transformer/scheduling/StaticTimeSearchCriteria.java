/*
 * Builds a time-range WHERE clause for one column with the bounds written inline as quoted
 * timestamp literals rather than "?" placeholders, so the string can run without parameter
 * binding. It reads the start, end and include-nulls fields inherited from TimeSearchCriteria.
 */
package com.garsaza.transformer.scheduling;

public class StaticTimeSearchCriteria extends TimeSearchCriteria
{
	public StaticTimeSearchCriteria() {
		super();
	}

	public String constructWhereClause( String columnName )
	{
		// same logic as the super class, except that the time bounds are
		// written into the clause as quoted java.sql.Timestamp literals
		// instead of "?" parameters
		java.sql.Timestamp startTime = null;
		java.sql.Timestamp endTime = null;
		if ( m_startTime != null )
			startTime = new java.sql.Timestamp( m_startTime.getTime() );
		if ( m_endTime != null )
			endTime = new java.sql.Timestamp( m_endTime.getTime() );
		if ( ( m_startTime == null ) && ( m_endTime == null ) )
			return null;

		StringBuffer ret = new StringBuffer( 256 );
		if ( ( m_startTime != null ) && ( m_endTime != null ) )
			ret.append( "(" );
		if ( m_startTime != null )
		{
			ret.append( columnName );
			ret.append( " >= " );
			// Timestamp.toString() gives the yyyy-mm-dd hh:mm:ss.fffffffff form, which is placed
			// between single quotes as a string literal.
			ret.append( "'" + startTime.toString() + "'" );
		}
		if ( ( m_startTime != null ) && ( m_endTime != null ) )
			ret.append( " AND " );
		if ( m_endTime != null )
		{
			ret.append( columnName );
			ret.append( " <= " );
			ret.append( "'" + endTime.toString() + "'" );
		}
		if ( ( m_startTime != null ) && ( m_endTime != null ) )
			ret.append( ")" );
		
		if ( m_includeNulls ){
			// The earlier null return means at least one bound was written, so this is always true
			// here and the result takes the form (... OR col IS NULL ).
			boolean usedMainCriteria = ret.length() != 0;
			ret.insert( 0, "(" );
			if ( usedMainCriteria ){
				ret.append( " OR " );
			}
			ret.append( columnName );
			ret.append( " IS NULL " );
			ret.append( ")" );
		}

		return ret.toString();
	}
}

/*
 * Holds an optional start and end time plus an include-nulls flag, and turns them into a range
 * condition on a column using "?" placeholders for the bounds. Callers set the fields through the
 * constructor or setters, build the clause, then bind the non-null bounds in start-then-end order.
 * The same fields are sent and received over TRCP and summarised by toString and
 * criterionToString.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;

import java.io.File;
import java.util.Date;

public class TimeSearchCriteria extends AbstractSearchCriteria
{
	/**
	 * BETWEEN equals AFTER plus BEFORE, matching the codes criterionToString reports for
	 * start-only, end-only and both bounds.
	 */
	public static final int AFTER = 1;
	public static final int BEFORE = 2;
	public static final int BETWEEN = 3;

	/**
	 * Subclasses such as StaticTimeSearchCriteria read these protected fields directly when
	 * building their own clauses.
	 */
	protected Date m_startTime = null;
	protected Date m_endTime = null;
	protected boolean m_includeNulls = false;

	/**
	 * Take the given <code>sc</code> and transform it into a
	 * WHERE clause based on column given by <code>columnName</code>.
	 *
	 * @param sc an existing, already populated search criteria
	 * @param columnName the column name in which the WHERE clause should operate
	 * 
	 * @return the equivalent WHERE clause or null if the passed in
	 * 		criteria doesn't define one
	 */
	public static String constructWhereClause( TimeSearchCriteria sc, String columnName )
	{
		return ( sc == null ) ? null : sc.constructWhereClause( columnName );
	}

	public TimeSearchCriteria()
	{
	}

	public TimeSearchCriteria( Date startTime, Date endTime )
	{
		m_startTime = startTime;
		m_endTime = endTime;
	}

	public void setStartTime( Date startTime )
	{
		m_startTime = startTime;
	}

	public void setEndTime( Date endTime )
	{
		m_endTime = endTime;
	}

	public void setIncludeNulls( boolean include )
	{
		m_includeNulls = include;
	}

	public Date getStartTime()
	{
		return m_startTime;
	}

	public Date getEndTime()
	{
		return m_endTime;
	}

	public boolean getIncludeNulls()
	{
		return m_includeNulls;
	}

	public String constructWhereClause( String columnName )
	{
		// With no bounds the method returns null even when include-nulls is set.
		if ( ( m_startTime == null ) && ( m_endTime == null ) )
			return null;

		StringBuffer ret = new StringBuffer( 256 );
		if ( ( m_startTime != null ) && ( m_endTime != null ) )
			ret.append( "(" );
		if ( m_startTime != null )
		{
			ret.append( columnName );
			ret.append( " >= " );
			ret.append( "?" );
		}
		if ( ( m_startTime != null ) && ( m_endTime != null ) )
			ret.append( " AND " );
		if ( m_endTime != null )
		{
			ret.append( columnName );
			ret.append( " <= " );
			ret.append( "?" );
		}
		if ( ( m_startTime != null ) && ( m_endTime != null ) )
			ret.append( ")" );
		
		// This is reached only with at least one bound, so the OR always follows. A start-only
		// criterion with nulls included on column C gives (C >= ? OR C IS NULL ).
		if ( m_includeNulls ){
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

	public void marshal( TRCP trcp ) throws Exception
	{
		super.marshal( trcp );
		trcp.sendDate( m_startTime );
		trcp.sendDate( m_endTime );
		trcp.sendBoolean( new Boolean( m_includeNulls ) );
	}

	public void unmarshal( TRCP trcp, File basePath ) throws Exception
	{
		super.unmarshal( trcp, basePath );
		m_startTime = trcp.receiveDate();
		m_endTime = trcp.receiveDate(); 
		// A null Boolean from the stream leaves m_includeNulls at its current value.
		Boolean include = trcp.receiveBoolean();
		if ( include != null )
		 	m_includeNulls = include.booleanValue();
	}

	public void print( int nest )
	{
		super.print( nest );
		printLine( nest, "m_includeNulls: ", Boolean.toString( m_includeNulls ) );
		if ( m_startTime != null )
			super.printDate( nest, "m_startTime: ", m_startTime );
		if ( m_endTime != null )
			super.printDate( nest, "m_endTime: ", m_endTime );
	}

	public String toString()
	{
		// Millisecond values are joined by a bar with any missing bound left empty, so an end time
		// of 1000 alone gives "|1000".
		return ( ( m_startTime != null ) ? ( "" + m_startTime.getTime() ) : "" ) +
			"|" + ( ( m_endTime != null ) ? ( "" + m_endTime.getTime() ) : "" );
	}

	public String criterionToString()
	{
		if ( ( m_startTime != null ) && ( m_endTime != null ) )
			return "3";
		if ( m_startTime != null )
			return "1";
		if ( m_endTime != null )
			return "2";

		return "0";
	}

}

/*
 * Turns a piece of text and a bit-flag criterion into a case-insensitive SQL condition on a given
 * column, escaping apostrophes and inlining the text as a national-character string literal. The
 * criterion and text are set through the constructor or setters, sent and received over TRCP after
 * the inherited fields, and printed for debugging.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;

import java.io.File;

public class TextSearchCriteria extends AbstractSearchCriteria
{
    /**
     * Criterion values are bit flags, and NOT may be OR-ed with any of them to negate the test.
     */
    public static final int EQUALS = 1;
    public static final int CONTAINS = 2;
    public static final int BEGINS_WITH = 4;
    public static final int ENDS_WITH = 8;
    public static final int NOT = 4096; // inverter

    private static final String m_NOT = " NOT ";
    private static final String m_LIKE = " LIKE ";
    private static final String m_SQL_WILDCARD = "%";
    private static final String m_EQUALS = " = ";
    private static final String m_NOTEQUALS = " != ";
    private static final String m_UPPER = "UPPER";

	private int m_criterion = EQUALS;
	private String m_text = null;

	public TextSearchCriteria()
	{
	}

	public TextSearchCriteria( String text, int criterion )
	{
		setText( text );
		setCriterion( criterion );
	}

	public String constructWhereClause( String columnName )
	{
		if ( ( m_text == null ) || ( m_text.length() == 0 ) )
			return null;

		// guaranty apostrophies in m_text don't break query
		// by doubling each apostrophie
		String tmpText = m_text;
		// Doubling each apostrophe keeps the literal closed where intended, so O'Brien becomes
		// O''Brien.
		if ( m_text.indexOf( '\'' ) >= 0 )
		{
			StringBuffer subBuff = new StringBuffer( m_text.length() + 16 );
			for ( int i = 0; i < m_text.length(); i++ )
			{
				char c = m_text.charAt( i );
				if ( c == '\'' )
					subBuff.append( '\'' );
				subBuff.append( c );
			}
			tmpText = subBuff.toString();
		}

		// Both sides are wrapped in UPPER so matching ignores case.
		StringBuffer ret = new StringBuffer( m_UPPER );
		ret.append( "(" );
		ret.append( columnName );
		ret.append( ")" );
		ret.append( ' ' );

		// Flags are tested in the order CONTAINS, BEGINS_WITH, ENDS_WITH, so 6
		// (CONTAINS|BEGINS_WITH) yields a contains match, and 0 or any unrecognised value falls to
		// equals. For example NOT|BEGINS_WITH (4100) with text O'Brien on column NAME gives
		// UPPER(NAME)  NOT  LIKE UPPER(N'O''Brien%').
		if ( ( m_criterion & CONTAINS ) != 0 )
		{
			if ( ( m_criterion & NOT ) != 0 )
				ret.append( m_NOT );
			ret.append( m_LIKE );
			ret.append( m_UPPER );
			// The N prefix makes the literal a national-character string.
			ret.append( "(N'" );
			ret.append( m_SQL_WILDCARD );
			ret.append( tmpText );
			ret.append( m_SQL_WILDCARD );
			ret.append( "')" );
		}
		else if ( ( m_criterion & BEGINS_WITH ) != 0 )
		{
			if ( ( m_criterion & NOT ) != 0 )
				ret.append( m_NOT );
			ret.append( m_LIKE );
			ret.append( m_UPPER );
			ret.append( "(N'" );
			ret.append( tmpText );
			ret.append( m_SQL_WILDCARD );
			ret.append( "')" );
		}
		else if ( ( m_criterion & ENDS_WITH ) != 0 )
		{
			if ( ( m_criterion & NOT ) != 0 )
				ret.append( m_NOT );
			ret.append( m_LIKE );
			ret.append( m_UPPER );
			ret.append( "(N'" );
			ret.append( m_SQL_WILDCARD );
			ret.append( tmpText );
			ret.append( "')" );
		}
		else // default is equals
		{
			if ( ( m_criterion & NOT ) != 0 )
				ret.append( m_NOTEQUALS );
			else
				ret.append( m_EQUALS );
			ret.append( m_UPPER );
			ret.append( "(N'" );
			ret.append( tmpText );
			ret.append( "')" );
		}
		return ret.toString();
	}

	public void marshal( TRCP trcp ) throws Exception
	{
		super.marshal( trcp );
		// Fields go out after the superclass fields in the order unmarshal reads them back, so
		// changing one side alone misreads the stream.
		trcp.sendinteger( m_criterion );
		trcp.sendString( m_text );
	}

	public void unmarshal( TRCP trcp, File basePath ) throws Exception
	{
		super.unmarshal( trcp, basePath );
		m_criterion = trcp.receiveinteger();
		m_text = trcp.receiveString();
	}

	public void print( int nest )
	{
		super.print( nest );
		printLine( nest, "m_text: ", m_text );
		printLine( nest, "m_criterion: ", String.valueOf( m_criterion ) );
	}

	/**
	 * @return Returns the criterion.
	 */
	public int getCriterion()
	{
		return m_criterion;
	}

	/**
	 * @param criterion The criterion to set.
	 */
	public void setCriterion( int criterion )
	{
		m_criterion = criterion;
	}

	/**
	 * @return Returns the text.
	 */
	public String getText()
	{
		return m_text;
	}

	/**
	 * @param text The text to set.
	 */
	public void setText( String text )
	{
		m_text = text;
	}

	public String toString()
	{
		return getText();
	}

	public String criterionToString()
	{
		return "" + getCriterion();
	}

}

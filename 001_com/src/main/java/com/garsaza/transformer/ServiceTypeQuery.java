/*
 * Builds the select over V8_SATYPE for four columns and wraps the raw result so callers can read
 * those columns by name.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ServiceTypeQuery extends QueryStatement
{
	private        int       m_search_type;
	private final  int       m_search_for_all = 0;
	
	ServiceTypeQuery( )
	{
		super();

		m_search_type  = m_search_for_all;
		
		buildQuery();
	}

	public QueryResult execute( DBStatement stmt )
											throws TransformerException
	{
		return( new ServiceTypeQueryResult( super.execute( stmt ) ) );
	}
	
	private void buildQuery() 
	{
		String         from = "V8_SATYPE";
		Vector         ft = new Vector();
		Vector         fc = new Vector( 5, 5);
		String         where = null;

		ft.addElement( from );
		
		setTable( ft );

		// This column order fixes the indices 0 to 3 that ServiceTypeQueryResult reads, so a
		// reorder here must be matched there.
		fc.addElement( "SA_TYPE" );
		fc.addElement( "CONFIG_JAVA_CLASS" );
		fc.addElement( "INST_JAVA_CLASS" );
		fc.addElement( "SA_TYPE_JAVA_CLASS" );
		setColName( fc );		

		// Only the search-all mode exists, and it gives an empty where clause.
		switch( m_search_type )
		{
			case m_search_for_all:
				where = "";
				break;
		}

		setWhere( where );

		buildStatement();
	}

}

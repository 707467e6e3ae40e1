/*
 * Describes a query on V8_DOMAIN_PROPS that selects the NAME and VALUE columns with an empty where
 * clause. The query is assembled once in the constructor. execute wraps the base result in a
 * DomainPropertiesQueryResult so callers get named accessors.
 */
package com.garsaza.transformer;

import java.util.Vector;

class DomainPropertiesQuery extends QueryStatement
{
    private int m_search_type;
    private final int m_search_for_all = 0;

    DomainPropertiesQuery()
    {
	// The search type must be set before buildQuery, because buildQuery's switch reads it.
	m_search_type = m_search_for_all;
	buildQuery();
    }

    public QueryResult execute (DBStatement db_statement)
	throws TransformerException
    {
	return new DomainPropertiesQueryResult (super.execute
						(db_statement));
    }

    private void buildQuery()
    {
	String table_name = "V8_DOMAIN_PROPS";
	String column_name;
	Vector table_vector = new Vector();
	Vector column_vector = new Vector (5,5);
	String where_clause = null;

	// set the table names
	table_vector.addElement (table_name);
	setTable (table_vector);

	// set the column names
	column_name = "NAME";
	column_vector.addElement (column_name);
	column_name = "VALUE";
	column_vector.addElement (column_name);
	setColName (column_vector);

	// set the where clause
	switch (m_search_type)
	    {
	    // Only the search-for-all case is handled; any other type leaves where_clause null.
	    case m_search_for_all:
		where_clause = "";
		break;
	    default:
		break;
	    }
	setWhere (where_clause);
	// Called last, so the table, columns and where clause set above are all in place.
	buildStatement();
    }
} // end DomainPropertiesQuery class

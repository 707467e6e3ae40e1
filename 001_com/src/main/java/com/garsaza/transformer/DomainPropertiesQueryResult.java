/*
 * Gives named access to a query result row, reading column 0 as the name and column 1 as the
 * value, in the NAME, VALUE order that DomainPropertiesQuery selects.
 */
package com.garsaza.transformer;

class DomainPropertiesQueryResult extends QueryResult
{
    private final int m_name = 0;
    private final int m_value = 1;
    private final int m_description = 2;

    DomainPropertiesQueryResult (QueryResult qr)
    {
	super (qr);
    }

    public String getDescription()
    {
	return (String)value (m_description);
    }

    public String getValue()
    {
	return (String)value (m_value);
    }

    public String getName()
    {
	return (String)value (m_name);
    }
}

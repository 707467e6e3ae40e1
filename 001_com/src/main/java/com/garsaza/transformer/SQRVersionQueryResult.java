/*
 * Reads name, object identifier and class name from a query result by column position, matching
 * the order SQRVersionQuery selects them in.
 */
package com.garsaza.transformer;

class SQRVersionQueryResult extends QueryResult
{
    private final int m_name_column = 0;
    private final int m_object_id_column = m_name_column + 1;
    private final int m_class_name_column = m_object_id_column + 1;
    

    SQRVersionQueryResult(QueryResult qr)
    {
	super(qr);
    }

    /**
     * Builds a new Identifier from the string value on each call.
     */
    public Identifier getObjectID()
    {
        return new Identifier((String) value(m_object_id_column));
    }

    public String getClassName()
    {
        return (String) value(m_class_name_column);
    }
    
    public String getName()
    {
	return (String) value(m_name_column);
    }
}

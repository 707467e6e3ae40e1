/*
 * Builds a query over the SQR_VERSIONS table for all rows or for one object identifier. It wraps
 * the raw result in SQRVersionQueryResult, whose column positions depend on the column order set
 * here.
 */
package com.garsaza.transformer;

import java.util.Vector;

class SQRVersionQuery extends QueryStatement
{
    private Identifier m_identifier;
    private int m_search_type;

    private final int m_search_for_all = 0;
    private final int m_search_by_object_id = m_search_for_all + 1;
    
 
    SQRVersionQuery()
    {
        m_search_type = m_search_for_all;
        buildQuery();
    }

    /**
     * Switches the search type and rebuilds the statement at once, replacing the all-rows query
     * built by the constructor.
     */
    public void searchByObjectID (Identifier identifier)
    {
        m_identifier = identifier;
        m_search_type = m_search_by_object_id;
        buildQuery ();
    }
    
    public QueryResult execute(DBStatement stmt)
	throws TransformerException
    {
	QueryResult qr = super.execute(stmt);
	return new SQRVersionQueryResult(qr);
    }
    
    /**
     * Columns are added as NAME, OBJECT_ID, CLASS_NAME; SQRVersionQueryResult reads them by
     * positions 0, 1 and 2, so both must change together.
     */
    private void buildQuery()
    {
    	String table = "SQR_VERSIONS";
	Vector tables = new Vector();
    	Vector vector = new Vector(5, 5);
    	String clause = null;
    	tables.addElement(table);
    	setTable(tables);
    	vector.addElement("NAME");
    	vector.addElement("OBJECT_ID");
	vector.addElement("CLASS_NAME");
	
    	setColName(vector);
        
        switch (m_search_type)
	{
            case m_search_for_all:
            {
                clause = "";

                break;
            }
            // For an identifier whose string is abc, the clause becomes (OBJECT_ID = 'abc').
            case m_search_by_object_id:
            {
                clause = new StringBuffer().append("(OBJECT_ID").append(" = '").
                append(m_identifier.toString()).append("')").toString();
                 
                 break;
            }
            default:
            {
                break;
            }
        }
	setWhere(clause);
	buildStatement();
    }
}

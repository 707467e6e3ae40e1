/*
 * Builds a query that returns NAME, VALUE, ICON_UUID and DESCRIPTION for every row in
 * V8_PUB_RATINGS, ordered by VALUE. The result is wrapped so that each column can be read through
 * a typed getter.
 */
package com.garsaza.transformer;

import java.util.Vector;

class 
PubRatingQuery extends QueryStatement
{
  private int           m_search_type;
  /**
   * A final int with a constant initialiser is a constant, which lets it serve as a case label in
   * buildQuery. m_search_type is only ever set to this value, so the where clause is always empty.
   */
  private final int     m_search_for_all = 0;

  PubRatingQuery()
  {  
    m_search_type = m_search_for_all;
    buildQuery();
  }

  public QueryResult execute(DBStatement s)
    throws TransformerException
  {
    QueryResult qr = super.execute(s);

       
    return new PubRatingQueryResult(qr);
  }

  private void
  buildQuery()
  {
    String 	table      = "V8_PUB_RATINGS";
    Vector 	tables     = new Vector();
    Vector 	cols       = new Vector(5, 5);
    Vector 	order      = new Vector();

    String 	where       = null;

    tables.addElement(table);
    setTable(tables);
    
    cols.addElement("NAME");
    cols.addElement("VALUE");
    cols.addElement("ICON_UUID");
    cols.addElement("DESCRIPTION");
    
    setColName(cols);
   
    order.addElement("VALUE");
    setOrderBy(order);
    
    switch (m_search_type) {
        
        case m_search_for_all:
          where = "";
          break;
        default:
          break;
    }
    
    setWhere(where);

    buildStatement();
  }
}

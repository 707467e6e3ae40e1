/*
 * Builds a query joining V8_HTML_LAYOUT with V8_CONTAINER to list each data container linked to
 * one SQR program, along with its meta type. execute wraps the raw result so callers read
 * Identifiers instead of raw values.
 */
package com.garsaza.transformer;

import java.util.Vector;

class HTMLLayoutFileQuery extends QueryStatement
{

  private Identifier m_sqr_program_id;
  /**
   * Starts at 0, the same as m_search_for_all, so buildQuery takes the join case.
   */
  private int m_search_type = 0;

  private final int m_search_for_all = 0;


  HTMLLayoutFileQuery( Identifier program_id)
  {
    m_sqr_program_id = program_id;
    buildQuery();
  }


  public QueryResult execute( DBStatement stmt )
    throws TransformerException
  {
    return new HTMLLayoutFileQueryResult( super.execute( stmt ) );
  }


  private void buildQuery()
  {
    String tbl1 = "V8_HTML_LAYOUT A";
    String tbl2 = "V8_CONTAINER B";

    Vector table = new Vector();
    Vector cols = new Vector();
    String whereCond = null;

    table.addElement( tbl1 );
    table.addElement( tbl2 );

    setTable( table );

    // This column order sets the positions 0, 1 and 2 that HTMLLayoutFileQueryResult reads.
    cols.addElement( "A.SQR_PROGRAM_UUID" );
    cols.addElement( "A.DATA_CNTNR_UUID" );
    cols.addElement( "B.META_TYPE_UUID" );

    setColName( cols);

    switch( m_search_type )
    {
      case m_search_for_all:
        // The second condition joins each layout row to its container row so the meta type can be
        // selected.
        whereCond  =  "(A.SQR_PROGRAM_UUID = '" + m_sqr_program_id.toString() + "') " +
                          "AND " +
                          "(A.DATA_CNTNR_UUID = B.CONTAINER_UUID)";

        break;
      default:
        break;
    }

    setWhere( whereCond );

    buildStatement();
  }
}

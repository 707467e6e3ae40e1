/*
 * Builds a DELETE on V8_HTML_LAYOUT that removes all rows for one SQR program, and finishes the
 * statement inside the constructor.
 */
package com.garsaza.transformer;

class HTMLLayoutFileDelete extends DeleteStatement
{

  private Identifier m_sqr_program_id;

  HTMLLayoutFileDelete( Identifier sqrprogram_id )
  {
    m_sqr_program_id = sqrprogram_id;
    buildDelete();
  }


  private void buildDelete()
  {
    setTable( "V8_HTML_LAYOUT" );
    setWhere( "(SQR_PROGRAM_UUID = '" + m_sqr_program_id.toString() + "')" );
    buildStatement();
  }

}

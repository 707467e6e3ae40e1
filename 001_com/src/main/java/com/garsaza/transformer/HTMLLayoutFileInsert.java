/*
 * Builds an INSERT of one V8_HTML_LAYOUT row linking an SQR program to one data container,
 * complete once the constructor returns.
 */
package com.garsaza.transformer;

class HTMLLayoutFileInsert extends InsertStatement
{

  private Identifier m_sqr_program_id;
  private Identifier m_data_cont_id;


  HTMLLayoutFileInsert( Identifier sqrprogram_id,
                    Identifier datacont_id  )
  {
    m_sqr_program_id = sqrprogram_id;
    m_data_cont_id = datacont_id;
    buildInsert();
  }

  private void buildInsert()
  {
    setTable( "V8_HTML_LAYOUT");

    // Each column name and type is followed by its value, which keeps names and values paired in
    // order.
    addColNameType( "SQR_PROGRAM_UUID", "varchar" );
    addColValue( m_sqr_program_id.toString() );

    addColNameType( "DATA_CNTNR_UUID", "varchar" );
    addColValue( m_data_cont_id.toString() );

    buildStatement();
  }

}

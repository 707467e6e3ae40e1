/*
 * Reads the current row of an HTMLLayoutFileQuery result as Identifiers, one getter per column.
 */
package com.garsaza.transformer;

class HTMLLayoutFileQueryResult extends QueryResult
{

  /**
   * These positions follow the column order set in HTMLLayoutFileQuery, so changing one means
   * changing the other.
   */
  private final int SQR_PROGRAM_UUID = 0;
  private final int DATA_CONT_UUID   = 1;
  private final int META_TYPE_UUID   = 2;

  HTMLLayoutFileQueryResult( QueryResult result )
  {
    super( result );
  }


  public Identifier getSQRProgramID()
  {
    return new Identifier( (String)this.value( SQR_PROGRAM_UUID ) );
  }

  public Identifier getDataContainerID()
  {
    return new Identifier( (String)this.value( DATA_CONT_UUID ) );
  }

  public Identifier getMetatypeID()
  {
    return new Identifier( (String)this.value( META_TYPE_UUID ) );
  }

}

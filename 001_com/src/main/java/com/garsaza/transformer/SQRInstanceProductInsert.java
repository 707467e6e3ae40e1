package com.garsaza.transformer;

class SQRInstanceProductInsert extends InsertStatement 
{
  private String m_sqr_executable_uuid = null;
  private String m_product_uuid        = null;
  
  /**
   * Create a new SQR Executable Product Insert object
   *
   * @param sqr_executable_uuid The UUID of the SQR Executable involved.
   * @param product_uuid The UUID of the product involved.
   */
  SQRInstanceProductInsert(Identifier sqr_executable_uuid, Identifier product_uuid)
  {
    this.m_sqr_executable_uuid   = sqr_executable_uuid.toString();
    this.m_product_uuid          = product_uuid.toString();
    this.buildInsert();
  }

  /*
   * Build the SQR Executable Product Insert Statement
   */
  private void buildInsert()
  {
    this.setTable("V8_SQRINST_PROD");
    // Each column name is added just before its value so that names and values stay paired in the
    // same order.
    this.addColNameType("SQR_INSTANCE_UUID","varchar");
    this.addColValue(this.m_sqr_executable_uuid);
    this.addColNameType("PRODUCT_UUID", "varchar");
    this.addColValue(this.m_product_uuid);
    // The statement is complete once the object is constructed.
    this.buildStatement();
  }
}
